/*
 * Turns each ItemsSearch entry into a menu card row. Colours come from the ContentValues by fixed
 * keys, and the texts and badge flags come from the item. Each bind also redraws a row of tags
 * queried from the database for the item's ID. Taps open AddToBasketActivity or ItemInfoActivity
 * with the same three extras, or a video dialog. Image and video files are looked up by file name
 * under the app's internal files directory.
 */
package com.IxdaRo.OnTablet;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemsViewHolder> {

    /**
     * Used for resources, the files directory, the database and for starting the two activities.
     */
    private final Context ctx;
    /**
     * Held by reference, so getItemCount and every bind read the caller's current list contents.
     */
    private final List<ItemsSearch> itemsList;

    /**
     * Sent to both activities as an extra, and picks the tag text column: exactly "en"
     * (case-sensitive) selects Tag_Description_PL, and any other value selects Tag_Description_SL.
     */
    private final String Current_Language;
    /**
     * Keys read from it are "Item Card Background Color", "Item Name Text Color", "Add Button Tint
     * Color", "Add Button Background Color", "Info Button Tint Color" and "Info Button Background
     * Color". Each value is a hex string converted by Common.HexToColor.
     */
    private final ContentValues Item_Card_Colors;

    ItemsAdapter(Context context, List<ItemsSearch> itemsList, String cur_lang, ContentValues cv){
        ctx = context;
        Current_Language=cur_lang;
        this.itemsList = itemsList;
        Item_Card_Colors=cv;
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, final int pos){

        Drawable addButtonBackground;
        Drawable infoButtonBackground;

        // One colour serves all the texts on the card, including the badges and the price.
        int itemNameColor = Common.HexToColor(Item_Card_Colors.getAsString("Item Name Text Color"));

        holder.ly_Item_Card_Background.setBackgroundColor(Common.HexToColor(Item_Card_Colors.getAsString("Item Card Background Color")));
        holder.cat_nameTxt.setTextColor(Common.HexToColor(Item_Card_Colors.getAsString("Item Name Text Color")));
        holder.item_nameTxt.setTextColor(Common.HexToColor(Item_Card_Colors.getAsString("Item Name Text Color")));
        holder.item_descTxt.setTextColor(Common.HexToColor(Item_Card_Colors.getAsString("Item Name Text Color")));
        holder.priceTxt.setTextColor(itemNameColor);
        holder.item_UnderPromotion.setTextColor(itemNameColor);
        holder.tv_New_Item.setTextColor(itemNameColor);
        holder.tv_Chef_Special.setTextColor(itemNameColor);

        //Button backgrounds, tinted below
        addButtonBackground = ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.frame_item_card_add_button, null);
        infoButtonBackground = ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.frame_item_card_info_button, null);
        // Wrapped so the DrawableCompat.setTint calls near the end of this method can tint them.
        addButtonBackground = DrawableCompat.wrap(addButtonBackground);
        infoButtonBackground = DrawableCompat.wrap(infoButtonBackground);

        holder.cat_nameTxt.setText(itemsList.get(pos).getMenu_Category_Name());
        holder.item_nameTxt.setText(itemsList.get(pos).getMenu_Item_Name());
        holder.item_descTxt.setText(itemsList.get(pos).getMenu_Item_Desc());
        holder.priceTxt.setText(itemsList.get(pos).getMenu_Item_Price_String());

        // The description must not be null, since trim() is called on it. A description that is
        // empty or only whitespace hides the view.
        if (itemsList.get(pos).getMenu_Item_Desc().trim().equalsIgnoreCase("")) {
            holder.item_descTxt.setVisibility(View.GONE);
        } else {
            holder.item_descTxt.setVisibility(View.VISIBLE);
        }

        if (itemsList.get(pos).getMenu_Active_Promotion()) {
            holder.item_UnderPromotion.setVisibility(View.VISIBLE);
        }else{
            holder.item_UnderPromotion.setVisibility(View.GONE);
        }

        if (itemsList.get(pos).getMenu_Show_New_Meal()) {
            holder.tv_New_Item.setVisibility(View.VISIBLE);
        }else{
            holder.tv_New_Item.setVisibility(View.GONE);
        }

        if (itemsList.get(pos).getMenu_Show_Special()) {
            holder.tv_Chef_Special.setVisibility(View.VISIBLE);
        }else{
            holder.tv_Chef_Special.setVisibility(View.GONE);
        }

        String Image_FileName = itemsList.get(pos).getMenu_Image_FileName();
        final String Video_FileName = itemsList.get(pos).getMenu_Video_FileName();

        // The image is decoded and given a click handler only when the flag is set. Otherwise the
        // view is removed from the layout.
        if (itemsList.get(pos).getMenu_Show_Image()) {
            AssignImage(holder.item_iconImg,Image_FileName);
            holder.item_iconImg.setVisibility(View.VISIBLE);
            holder.item_iconImg.setOnClickListener(arg0 -> ShowItemInfo(pos));
        }else{
            holder.item_iconImg.setVisibility(View.GONE);
        }

        // The lambdas capture pos. They are reassigned on every bind, so a recycled holder opens
        // the item it currently shows.
        holder.img_Order.setOnClickListener(v->ShowQtyDialog(pos));
        holder.img_Share.setOnClickListener(v->ShowItemInfo(pos));
        // The video button needs both the image flag and the video flag. With images off, the
        // button stays hidden even if the item has a video.
        if (itemsList.get(pos).getMenu_Show_Image() && itemsList.get(pos).getMenu_Show_Video()) {
            holder.img_Camera.setVisibility(View.VISIBLE);
            holder.img_Camera.setOnClickListener (v->ShowMP4Dialog(Video_FileName));
        }else{
            holder.img_Camera.setVisibility(View.GONE);
        }

        // Runs a database query on every bind and rebuilds the tag row from scratch.
        drawWarningSigns(holder.ly_signs,String.valueOf(itemsList.get(pos).getMenu_Item_ID()));

        Log.d("Items Adapter", "Before Tint");
        // The icon itself gets a colour filter, while its background drawable gets a separate tint
        // colour.
        holder.img_Order.setColorFilter(Common.HexToColor(Item_Card_Colors.getAsString("Add Button Tint Color")));
        DrawableCompat.setTint(addButtonBackground,Common.HexToColor(Item_Card_Colors.getAsString("Add Button Background Color")));
        holder.img_Order.setBackground(addButtonBackground);

        holder.img_Share.setColorFilter(Common.HexToColor(Item_Card_Colors.getAsString("Info Button Tint Color")));
        DrawableCompat.setTint(infoButtonBackground,Common.HexToColor(Item_Card_Colors.getAsString("Info Button Background Color")));
        holder.img_Share.setBackground(infoButtonBackground);
        Log.d("Items Adapter", "After Tint");

    }

    //Inflate the Layout Design into an ItemsViewHolder Object and return it
    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params in row_item are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false);
        return new ItemsViewHolder(view);
    }

    /**
     * Despite the name, this starts AddToBasketActivity rather than showing a dialog. The item ID
     * is sent as a String and the promotion flag as a boolean. setFlags replaces any existing
     * flags with CLEAR_TOP, so if the activity is already in the task, the activities above it are
     * finished.
     */
    private void ShowQtyDialog(int pos){
        Intent intent = new Intent(ctx,AddToBasketActivity.class);
        intent.putExtra("Current_Language", Current_Language);
        intent.putExtra("isUnderPromotion",itemsList.get(pos).getMenu_Active_Promotion());
        intent.putExtra("Selected_Item_ID",String.valueOf(itemsList.get(pos).getMenu_Item_ID()));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * Sends the same extras and flag as ShowQtyDialog; only the target activity differs.
     */
    private void ShowItemInfo(int pos){
        //Show Item Info Activity to Show Full Details of Any Meal
        Intent intent = new Intent(ctx,ItemInfoActivity.class);
        intent.putExtra("Current_Language", Current_Language);
        intent.putExtra("isUnderPromotion",itemsList.get(pos).getMenu_Active_Promotion());
        intent.putExtra("Selected_Item_ID",String.valueOf(itemsList.get(pos).getMenu_Item_ID()));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * Opens the database for reading and fetches the item's tags. It clears the container first,
     * so a recycled holder never keeps an earlier item's tags. It hides the container when there
     * are no rows. Otherwise it inflates one ly_tag_general view per row, in cursor order, and
     * then shows the container. The cursor and the database are closed in both cases.
     */
    private void drawWarningSigns(final FlexboxLayout mParent, String mItem_ID ){

        DatabaseAdapter myDb = new DatabaseAdapter(ctx);
        myDb.openForRead();
        Cursor cr = myDb.getItemTags(mItem_ID);

        //Remove all Old Views
        mParent.removeAllViews();

        Log.d("Tags Count",String.valueOf(cr.getCount()));

        if ( cr.getCount() == 0) {
            mParent.setVisibility(View.GONE);
        } else {

            // One params object is reused for every tag view. setMargins takes pixels, so the gaps
            // are 5 px on the left and right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);

            // Serves as both the child index and the view ID: the first tag is added at index 0
            // with ID 0, the next at 1, and so on, so tags keep cursor order.
            int i=0;
            if (cr.moveToFirst()) {
                do {

                    String List_Name_PL;
                    String List_Name_SL;
                    String List_Code;
                    String List_Kind;

                    List_Name_PL = cr.getString(cr.getColumnIndexOrThrow("Tag_Description_PL"));
                    List_Name_SL = cr.getString(cr.getColumnIndexOrThrow("Tag_Description_SL"));
                    List_Kind = cr.getString(cr.getColumnIndexOrThrow("Tag_Kind"));

                    List_Code = cr.getString(cr.getColumnIndexOrThrow("Tag_Code"));

                    RelativeLayout rel = (RelativeLayout) View.inflate(ctx, R.layout.ly_tag_general, null);

                    TextView tv = rel.findViewById(R.id.tv_Tag_Text);

                    if (Current_Language.equals("en")) {
                        tv.setText(List_Name_PL);
                    } else {
                        tv.setText(List_Name_SL);
                    }

                    // Only the kinds "Warning" (red) and "Info" (green) recolour the text. Any
                    // other kind keeps the colour from the layout.
                    if (List_Kind.equals("Warning")){
                        tv.setTextColor(ctx.getResources().getColor(R.color.Bridge_Text_Color_Red));
                    }

                    if (List_Kind.equals("Info")){
                        tv.setTextColor(ctx.getResources().getColor(R.color.Bridge_Text_Color_Green));
                    }


                    // The tag code is lowercased and looked up as a drawable name in this package.
                    // For example, code "Nuts" looks for drawable "nuts".
                    int imageResource = ctx.getResources().getIdentifier(List_Code.toLowerCase(), "drawable", ctx.getPackageName());

                    // A code with no drawable of its name (0) shows the tag without an icon
                    Drawable res = imageResource == 0 ? null : ctx.getResources().getDrawable(imageResource);
                    ImageView imgView = rel.findViewById(R.id.img_Tag_Icon);

                    imgView.setImageDrawable(res);

                    rel.setLayoutParams(layoutParams);
                    rel.setId(i);

                    mParent.addView(rel, i);

                    i=i+1;

                    Log.d("Tag Added", List_Code);

                } while (cr.moveToNext());
            }

            mParent.setVisibility(View.VISIBLE);
        }
        cr.close();
        myDb.close();
    }

    /**
     * Sizes the video window to 96% of the screen width with a 16:9 height. For example, a 1000 px
     * wide screen gives 960 x 540. If the file is absent, a toast is shown and no dialog opens.
     */
    private void ShowMP4Dialog(String Filename) {
        final Dialog dialog;

        final VideoView videoHolder;
        int width = (int) (ctx.getResources().getDisplayMetrics().widthPixels *0.96);
        int height = (width * 9)/16;

        dialog= new Dialog(ctx);
        // requestWindowFeature must be called before setContentView, so this order has to stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_show_mp4);

        videoHolder = dialog.findViewById(R.id.mp4_Preview);
        ImageView close = dialog.findViewById(R.id.img_Close);

        // The video is expected directly under the app's internal files directory, by the same
        // name stored on the item.
        String path = ctx.getFilesDir().toString()+"/"+Filename;

        File file = new File(path);

        if (file.exists()) {

            close.setOnClickListener(arg0 -> dialog.dismiss());

            videoHolder.setVideoURI(Uri.fromFile(file));

            // Playback is started only after preparation and only when canSeekForward is true. It
            // plays once, without looping.
            videoHolder.setOnPreparedListener(mp -> {
                mp.setLooping(false);
                Log.d("Video Player", "I am prepared");
                if (videoHolder.canSeekForward()) {
                    videoHolder.start();
                }
            });

            dialog.show();
            dialog.getWindow().setLayout(width, height);

        } else {
            Common cm = new Common();
            cm.ShowToast(ctx,"Sorry, We did not find the needed file!");
        }

    }


    private void AssignImage(ImageView img, String Filename){

        // When the file exists but BitmapFactory cannot decode it, decodeFile returns null and the
        // ImageView is left empty. A missing file gets the tiled placeholder instead.
        File imgFile = new File(ctx.getFilesDir().toString()+"/"+Filename);

        if(imgFile.exists())
        {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            img.setImageBitmap(myBitmap);

        }else{
            GenerateBackGroundImage.Item_PlaceHolder_Tiled(ctx,img);
        }
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding does no findViewById
     * calls.
     */
    static class ItemsViewHolder extends RecyclerView.ViewHolder {

        final TextView  cat_nameTxt;
        final LinearLayout ly_Price;
        final RelativeLayout ly_Item_Card_Background;
        final TextView  item_nameTxt;
        final TextView  item_descTxt;
        final TextView  priceTxt;
        final TextView  item_UnderPromotion;
        final TextView  tv_New_Item;
        final TextView  tv_Chef_Special;
        final ImageView item_iconImg;
        final ImageView img_Camera;
        final ImageView img_Share;
        final ImageView img_Order;
        final FlexboxLayout ly_signs;

        ItemsViewHolder(View v) {
            super(v);
            
            ly_Item_Card_Background = v.findViewById(R.id.ly_Item_Card_Background);
            ly_Price = v.findViewById(R.id.ly_Price);
            cat_nameTxt = v.findViewById(R.id.tv_Category_Name);
            item_nameTxt = v.findViewById(R.id.item_nameTxt);
            item_descTxt = v.findViewById(R.id.item_descTxt);
            priceTxt = v.findViewById(R.id.tv_Item_Price);
            item_UnderPromotion = v.findViewById(R.id.item_UnderPromotion);
            tv_New_Item = v.findViewById(R.id.tv_New_Item);
            tv_Chef_Special = v.findViewById(R.id.tv_Chef_Special);
            item_iconImg = v.findViewById(R.id.item_iconImg);
            img_Camera = v.findViewById(R.id.img_Camera);
            img_Share = v.findViewById(R.id.img_Share);
            img_Order = v.findViewById(R.id.img_Order);
            ly_signs = v.findViewById(R.id.ly_signs);
        }
    }

}
