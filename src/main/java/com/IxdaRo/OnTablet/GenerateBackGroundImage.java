/*
 * Picks background and placeholder images for the app's screens from stored design settings,
 * falling back to bundled drawables. Each method builds a lookup key, opens a DatabaseAdapter only
 * for getDesignImage, then reads Image_FileName and Image_Tile from the returned ContentValues. A
 * non-empty name whose file exists in the app's internal files directory is decoded and, when
 * tiling is on, set to repeat in both directions; otherwise a resource image is used. The page
 * backgrounds come in pairs: one variant returns the drawable, and the other places it on an
 * ImageView with a matching scale type.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

class GenerateBackGroundImage {

    /**
     * Returns the main page background for the caller to place. ORIENTATION_LANDSCAPE selects the
     * Landscape key, and every other value, including undefined, keeps the Portrait key.
     */
    BitmapDrawable Main_BG_Tiled(Context context){
        int orientation = context.getResources().getConfiguration().orientation ;
        String MainPage_BackGround = "On Tablet# Main Page Background# Portrait" ;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MainPage_BackGround = "On Tablet# Main Page Background# Landscape" ;
        }

        // The adapter is closed before any decoding, so the database is held only for this one
        // lookup. getDesignImage must return non-null values for both keys, because the file name
        // is dereferenced by equals and Image_Tile is unboxed from Boolean.
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context) ;
        databaseAdapter.openForRead();
        ContentValues DesignImage = databaseAdapter.getDesignImage(MainPage_BackGround) ;
        databaseAdapter.close();

        String ImageFileName = DesignImage.getAsString("Image_FileName") ;
        boolean Tile = DesignImage.getAsBoolean("Image_Tile") ;
        BitmapDrawable BitmapDrawableImage ;

        // Path under getFilesDir(); with an empty name it resolves to the files directory itself.
        File BackgroundFile = new File(context.getFilesDir().toString() + "/" + ImageFileName) ;

        // The empty-name test comes first: for "" the path names the files directory, which
        // exists, so exists() alone would pass and a directory would reach decodeFile.
        if (!ImageFileName.equals("") && BackgroundFile.exists() ){
            // decodeFile returns null for a file that exists but cannot be decoded as an image,
            // and the drawable is then built around that null rather than switching to the
            // fallback.
            Bitmap BGImage = BitmapFactory.decodeFile(BackgroundFile.getAbsolutePath());
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
            // Repeating only shows once the drawable is drawn in bounds larger than the bitmap,
            // for example as a view background sized to that view; at the bitmap's own size it
            // looks the same as an untiled image.
            if (Tile){
                BitmapDrawableImage.setTileModeXY(
                        Shader.TileMode.REPEAT ,
                        Shader.TileMode.REPEAT);
            }
        }
        else {
            Log.i("Bg Image", "Main BG File Not Found");
            // Used when the name is empty or the file is absent; Image_Tile is ignored and the
            // bundled img_2 is returned untiled.
            Bitmap BGImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2);
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
        }

        return BitmapDrawableImage ;
    }

    /**
     * Same lookup as the returning variant, but it applies the result to imageview and chooses the
     * scale type to match.
     */
    void Main_BG_Tiled(Context context, ImageView imageview) {
        int orientation = context.getResources().getConfiguration().orientation ;
        String MainPage_BackGround = "On Tablet# Main Page Background# Portrait" ;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MainPage_BackGround = "On Tablet# Main Page Background# Landscape" ;
        }

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context) ;
        databaseAdapter.openForRead();
        ContentValues DesignImage = databaseAdapter.getDesignImage(MainPage_BackGround) ;
        databaseAdapter.close();

        String ImageFileName = DesignImage.getAsString("Image_FileName") ;
        boolean Tile = DesignImage.getAsBoolean("Image_Tile") ;
        BitmapDrawable BitmapDrawableImage ;

        File BackgroundFile = new File(context.getFilesDir().toString() + "/" + ImageFileName) ;

        if (!ImageFileName.equals("") && BackgroundFile.exists() ){
            Bitmap BGImage = BitmapFactory.decodeFile(BackgroundFile.getAbsolutePath());
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
            if (Tile){
                // Use BitmapDrawableImage TO Tile the Image, Page must be forced to FIT_XY
                BitmapDrawableImage.setTileModeXY(Shader.TileMode.REPEAT ,Shader.TileMode.REPEAT);
                // With FIT_XY, ImageView sets the drawable's bounds to the view's size instead of
                // scaling it by a matrix, which gives the repeat mode room to fill the view. With
                // CENTER_CROP the bounds stay at the bitmap's size, so no repeat would appear.
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else {
                // Untiled images are scaled uniformly until they cover the view, and the overflow
                // is cropped, so the aspect ratio is kept.
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageview.setImageDrawable(BitmapDrawableImage);
        }
        else {
            Log.i("Bg Image", "Main BG File Not Found");
            Bitmap BGImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2);
            // The fallback always uses CENTER_CROP, whatever Image_Tile holds.
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setImageDrawable(new BitmapDrawable(context.getResources(), BGImage));
        }

    }

    /**
     * Inner page counterpart of the returning Main_BG_Tiled; only the lookup keys and the log text
     * differ.
     */
    BitmapDrawable Inner_BG_Tiled(Context context) {
        int orientation = context.getResources().getConfiguration().orientation ;
        String InnerPage_BackGround = "On Tablet# Inner Page Background# Portrait" ;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            InnerPage_BackGround = "On Tablet# Inner Page Background# Landscape" ;
        }

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context) ;
        databaseAdapter.openForRead();
        ContentValues DesignImage = databaseAdapter.getDesignImage(InnerPage_BackGround) ;
        databaseAdapter.close();

        String ImageFileName = DesignImage.getAsString("Image_FileName") ;
        boolean Tile = DesignImage.getAsBoolean("Image_Tile") ;
        BitmapDrawable BitmapDrawableImage ;

        File BackgroundFile = new File(context.getFilesDir().toString() + "/" + ImageFileName) ;

        if (!ImageFileName.equals("") && BackgroundFile.exists() ){
            Bitmap BGImage = BitmapFactory.decodeFile(BackgroundFile.getAbsolutePath());
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
            if (Tile){
                BitmapDrawableImage.setTileModeXY(
                Shader.TileMode.REPEAT ,
                Shader.TileMode.REPEAT);
            }
        }
        else {
            Log.i("Bg Image", "Inner BG File Not Found");
            Bitmap BGImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2);
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
        }

        return BitmapDrawableImage ;
    }

    /**
     * Inner page counterpart of the ImageView variant of Main_BG_Tiled, with the same scale type
     * rules.
     */
    void Inner_BG_Tiled(Context context,ImageView imageview) {
        int orientation = context.getResources().getConfiguration().orientation ;
        String InnerPage_BackGround = "On Tablet# Inner Page Background# Portrait" ;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            InnerPage_BackGround = "On Tablet# Inner Page Background# Landscape" ;
        }

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context) ;
        databaseAdapter.openForRead();
        ContentValues DesignImage = databaseAdapter.getDesignImage(InnerPage_BackGround) ;
        databaseAdapter.close();

        String ImageFileName = DesignImage.getAsString("Image_FileName") ;
        boolean Tile = DesignImage.getAsBoolean("Image_Tile") ;
        BitmapDrawable BitmapDrawableImage ;

        File BackgroundFile = new File(context.getFilesDir().toString() + "/" + ImageFileName) ;

        if (!ImageFileName.equals("") && BackgroundFile.exists() ){
            Bitmap BGImage = BitmapFactory.decodeFile(BackgroundFile.getAbsolutePath());
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);
            if (Tile){
                // Use BitmapDrawableImage TO Tile the Image, Page must be forced to FIT_XY
                BitmapDrawableImage.setTileModeXY(Shader.TileMode.REPEAT ,Shader.TileMode.REPEAT);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else {
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageview.setImageDrawable(BitmapDrawableImage);
        }
        else {
            Log.i("Bg Image", "Inner BG File Not Found");
            Bitmap BGImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2);
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setImageDrawable(new BitmapDrawable(context.getResources(), BGImage));
        }

    }

    /**
     * Static, unlike the other methods, so callers need no instance. It uses one fixed key with no
     * orientation variant, and falls back to ic_item_placeholder instead of img_2.
     */
    static void Item_PlaceHolder_Tiled(Context context,ImageView imageview) {

        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context) ;
        databaseAdapter.openForRead();
        ContentValues DesignImage = databaseAdapter.getDesignImage("Item Place Holder 900x600") ;
        databaseAdapter.close();

        String ImageFileName = DesignImage.getAsString("Image_FileName") ;
        boolean Tile = DesignImage.getAsBoolean("Image_Tile") ;
        BitmapDrawable BitmapDrawableImage ;

        File BackgroundFile = new File(context.getFilesDir().toString() + "/" + ImageFileName) ;

        if (!ImageFileName.equals("") && BackgroundFile.exists() ){
            Bitmap BGImage = BitmapFactory.decodeFile(BackgroundFile.getAbsolutePath());
            BitmapDrawableImage = new BitmapDrawable(context.getResources(), BGImage);

            if (Tile){
                BitmapDrawableImage.setTileModeXY(
                        Shader.TileMode.REPEAT ,
                        Shader.TileMode.REPEAT);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else {
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageview.setImageDrawable(BitmapDrawableImage);
        }
        else {
            Log.i("Bg Image", "Item Place Holder");
            Bitmap BGImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_item_placeholder);
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setImageDrawable(new BitmapDrawable(context.getResources(), BGImage));

        }

    }

}
