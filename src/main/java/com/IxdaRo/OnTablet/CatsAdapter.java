/*
 * Fills category cards in the CatsActivity grid from a list of CatsSearch entries. Each bind sets
 * the name and its text color, loads the image from the app's files directory or falls back to a
 * placeholder, and tints the card background. Both colors come from the Category_Card_Colors map,
 * which must hold both keys. Tapping a card's name or image sends its category ID to
 * CatsActivity.Go_ToItemsActivity.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class CatsAdapter extends RecyclerView.Adapter<CatsAdapter.CatViewHolder> {

    /**
     * Looks up the image, name and card layout once per inflated row, so later binds can reuse
     * them.
     */
    static class CatViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView img_Category;
        TextView tv_Category_Name;

        RelativeLayout ly_Cat_Card;


        CatViewHolder(View itemView) {
            super(itemView);
            img_Category = itemView.findViewById(R.id.img_Category);
            tv_Category_Name = itemView.findViewById(R.id.tv_Category_Name);
            ly_Cat_Card = itemView.findViewById(R.id.ly_Cat_Card);
        }
    }

    private final List<CatsSearch> catsList;
    private final Context ctx;
    /**
     * Shared with CatsActivity by reference and read again on every bind.
     */
    private ContentValues Category_Card_Colors;

    CatsAdapter(Context ctx, List<CatsSearch> catsList,ContentValues Category_Card_Colors) {
        this.ctx = ctx;
        this.catsList = catsList;
        this.Category_Card_Colors = Category_Card_Colors;
    }

    @Override
    public int getItemCount() {
        return catsList.size();
    }

    /**
     * Returns the ID of the entry at the given adapter position. The position must be inside the
     * list.
     */
    String getCat_ID(int position){
        return catsList.get(position).getCat_ID();
    }

    @Override
    public void onBindViewHolder(@NonNull CatViewHolder holder, int position) {
        holder.tv_Category_Name.setText(catsList.get(position).getCat_Name());
        // HexToColor reads "#AARRGGBB", so "#FF000000" gives opaque black, and "NA" falls back to
        // red.
        holder.tv_Category_Name.setTextColor(Common.HexToColor(Category_Card_Colors.getAsString("Category Text Color")));

        AssignImage(holder.img_Category,catsList.get(position).getCat_Image());

        // A drawable is fetched and tinted anew on each bind.
        Drawable Frame_Category = DrawableCompat.wrap(ResourcesCompat.getDrawable(ctx.getResources(),R.drawable.frame_category_bg,null));
        DrawableCompat.setTint(Frame_Category, Common.HexToColor(Category_Card_Colors.getAsString("Category Card Background Color")));

        holder.ly_Cat_Card.setBackground(Frame_Category);

        // The captured position is used when the name is clicked. Navigation happens only when the
        // context is a CatsActivity.
        holder.tv_Category_Name.setOnClickListener(v -> {
            Log.d("Cat is Selected",getCat_ID(position));
            if(ctx instanceof CatsActivity){
                ((CatsActivity)ctx).Go_ToItemsActivity(getCat_ID(position));
            }
        });

        holder.img_Category.setOnClickListener(v -> {
            Log.d("Cat is Selected",getCat_ID(position));
            if(ctx instanceof CatsActivity){
                ((CatsActivity)ctx).Go_ToItemsActivity(getCat_ID(position));
            }
        });



    }

    @NonNull
    @Override
    public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cat, parent, false);
        return new CatViewHolder(view);
    }

    /** Assigns the Category Image
     * @param image The Image View
     * @param Image_FileName The FileName
     */
    private void AssignImage(final ImageView image, final String Image_FileName){
        // The file name is resolved inside the app's private files directory. If that file does
        // not exist, a tiled placeholder is shown instead.
        File ImagePath = new File(ctx.getFilesDir().toString()+"/"+Image_FileName);
        if(ImagePath.exists()){
            // Exist
            Bitmap bitmap = BitmapFactory.decodeFile(ImagePath.getAbsolutePath());
            image.setImageBitmap(bitmap);
        }else{
            // Doesn't exist
            GenerateBackGroundImage.Item_PlaceHolder_Tiled(ctx,image);
        }

    }


}
