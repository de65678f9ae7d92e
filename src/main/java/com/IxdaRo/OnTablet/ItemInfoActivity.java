/*
 * Shows one menu item's detail card on a tablet and lets the user switch language, play the item's
 * video or go on to add the item to the basket. The intent supplies the language, the item id and
 * the promotion flag. Each onResume runs ChangeDirection, which applies the locale, re-inflates
 * the layout, draws the background and applies colours read from the database. FillItemCard then
 * loads the item row into itemInfo, fills the views and ends by rebuilding the tag chips in
 * drawWarningSigns. ChangeDirection replaces the content view, so it must run before FillItemCard,
 * and the language toggle repeats the same pair; PlayVideo later reads the video file name from
 * the itemInfo built by the last fill.
 */
package com.IxdaRo.OnTablet;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class ItemInfoActivity extends AppCompatActivity {

    /**
     * Language code that picks the _PL columns when it is "en" and the _SL columns otherwise; it
     * starts as "en", onCreate replaces it with the intent extra, and Go_LanguageFlipper toggles
     * it between "en" and "ar".
     */
    private String Current_Language = "en";
    /**
     * Item key kept as a string, passed unchanged to both database queries and forwarded to the
     * basket screen.
     */
    private String Selected_Item_ID = "0";

    /**
     * Chooses between the promotion price and the regular price, and whether the promotion label
     * shows; it is set only from the intent and forwarded to the basket screen.
     */
    private boolean isUnderPromotion;
    /**
     * Column values of the shown item, keyed by neutral names with the language suffix dropped; it
     * is rebuilt on every FillItemCard and read afterwards by PlayVideo for the video file name.
     */
    private ContentValues itemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide Status bar and Title Bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to run before this first setContentView; the layout set
        // here is inflated again by ChangeDirection on every onResume.
        setContentView(R.layout.activity_item_info);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent i = getIntent();
        Current_Language = i.getStringExtra("Current_Language");
        Selected_Item_ID = i.getStringExtra("Selected_Item_ID");
        // A missing boolean extra defaults to false, so the regular price is shown unless the
        // caller asks for the promotion.
        isUnderPromotion = i.getBooleanExtra("isUnderPromotion", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: ChangeDirection swaps in a fresh layout, and FillItemCard then looks up
        // and fills views in that layout. Running both on every resume also reloads the item from
        // the database when the user comes back from another screen.
        ChangeDirection();
        FillItemCard();
    }

    public void Go_Back(View view) {

        finish();
    }

    public void Go_AddToBasket(View view) {

        Intent i = new Intent(this, AddToBasketActivity.class);
        i.putExtra("Current_Language", Current_Language);
        i.putExtra("Selected_Item_ID", Selected_Item_ID);
        i.putExtra("isUnderPromotion", isUnderPromotion);
        // With CLEAR_TOP, an AddToBasketActivity already in the task is brought forward and the
        // activities above it are finished, rather than a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void FillItemCard() {

        // A new map on each call, so values from an earlier language or item do not linger.
        itemInfo = new ContentValues();

        DatabaseAdapter db = new DatabaseAdapter(getApplicationContext());
        db.openForRead();

        Cursor ItemCur = db.getItemInfo(Selected_Item_ID);

        // Every matching row overwrites the same keys, so when the query returns several rows the
        // last row's values stay. The display code below reads every key and so relies on at least
        // one row having been found.
        if (ItemCur.moveToFirst()) {
            do {

                // Case-insensitive here: "en" or "EN" take the _PL columns, and any other code,
                // such as "ar" from the language toggle, takes the _SL columns.
                if (Current_Language.equalsIgnoreCase("en")) {
                    this.itemInfo.put("Menu_Category_Name", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Category_Name_PL")));
                    itemInfo.put("Menu_Item_Name", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Item_Name_PL")));
                    itemInfo.put("Menu_Item_Desc", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Item_Desc_PL")));
                    itemInfo.put("Menu_Meat_Origin", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Meat_Origin_PL")));
                    itemInfo.put("Currency_Abbreviations", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Currency_Abbreviations_PL")));
                } else {
                    itemInfo.put("Menu_Category_Name", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Category_Name_SL")));
                    itemInfo.put("Menu_Item_Name", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Item_Name_SL")));
                    itemInfo.put("Menu_Item_Desc", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Item_Desc_SL")));
                    itemInfo.put("Menu_Meat_Origin", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Meat_Origin_SL")));
                    itemInfo.put("Currency_Abbreviations", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Currency_Abbreviations_SL")));
                }

                // Flags are kept as text and compared later against "True", ignoring case.
                itemInfo.put("Menu_Show_New_Meal", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_New_Meal")));
                itemInfo.put("Menu_Show_Special", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_Special")));
                itemInfo.put("Menu_Dinein_Only", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Dinein_Only")));

                itemInfo.put("Menu_Preparation_Period", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Preparation_Period")));

                itemInfo.put("Menu_Show_Image", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_Image")));
                itemInfo.put("Menu_Image_FileName", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Image_FileName")));
                itemInfo.put("Menu_Show_Video", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_Video")));
                itemInfo.put("Menu_Video_FileName", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Video_FileName")));

                itemInfo.put("Menu_Taxed_Price", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Taxed_Price")));
                itemInfo.put("Menu_Promotion_Taxed_Price", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Promotion_Taxed_Price")));

                itemInfo.put("Menu_Show_Meat_Origin", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_Meat_Origin")));

                itemInfo.put("Menu_Show_Nutrition_Values", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Show_Nutrition_Values")));
                itemInfo.put("Menu_Calories", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Calories")));
                itemInfo.put("Menu_Total_Fat", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Total_Fat")));
                itemInfo.put("Menu_Saturated_Fat", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Saturated_Fat")));
                itemInfo.put("Menu_Cholesterol", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Cholesterol")));
                itemInfo.put("Menu_Sodium", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Sodium")));
                itemInfo.put("Menu_Carbonhydrates", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Carbonhydrates")));
                itemInfo.put("Menu_Sugars", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Sugars")));
                itemInfo.put("Menu_Fiber", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Fiber")));
                itemInfo.put("Menu_Protein", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Menu_Protein")));

                itemInfo.put("Currency_String_Format", ItemCur.getString(ItemCur.getColumnIndexOrThrow("Currency_String_Format")));
            } while (ItemCur.moveToNext());
        }
        // Cursor and database are closed before any view work, so the rest of the method uses only
        // the copied values.
        ItemCur.close();
        db.close();

        LinearLayout ly_MeatOrigin = findViewById(R.id.ly_MeatOrigin);
        LinearLayout ly_Nutrition = findViewById(R.id.ly_Nutrition);

        ImageView itemImg = findViewById(R.id.item_iconImg);
        ImageView imgCamera = findViewById(R.id.img_Camera);

        TextView catname = findViewById(R.id.cat_nameTxt);
        TextView itemname = findViewById(R.id.item_nameTxt);
        TextView itemabout = findViewById(R.id.item_aboutTxt);
        TextView tv_New_Item = findViewById(R.id.tv_New_Item);
        TextView tv_Chef_Special = findViewById(R.id.tv_Chef_Special);
        TextView tv_Dinein_Only = findViewById(R.id.tv_Dinein_Only);
        TextView meatOrigin = findViewById(R.id.item_MeatOriginTxt);
        TextView underPromotion = findViewById(R.id.item_UnderPromotion);
        TextView itemPrice = findViewById(R.id.tv_Item_Price);

        // The image shows only when its flag is "True" in any case and the file name is not blank.
        // The camera marker can appear only alongside a shown image, and then it follows the video
        // flag; every other combination hides both views.
        if (itemInfo.getAsString("Menu_Show_Image").equalsIgnoreCase("True")) {
            if (itemInfo.getAsString("Menu_Image_FileName").trim().equals("")) {
                imgCamera.setVisibility(View.GONE);
                itemImg.setVisibility(View.GONE);
            } else {
                itemImg.setVisibility(View.VISIBLE);
                AssignImage(itemImg, itemInfo.getAsString("Menu_Image_FileName"));

                if (itemInfo.getAsString("Menu_Show_Video").equalsIgnoreCase("True")) {
                    imgCamera.setVisibility(View.VISIBLE);
                } else {
                    imgCamera.setVisibility(View.GONE);
                }
            }
        } else {
            imgCamera.setVisibility(View.GONE);
            itemImg.setVisibility(View.GONE);
        }

        catname.setText(itemInfo.getAsString("Menu_Category_Name"));
        itemname.setText(itemInfo.getAsString("Menu_Item_Name"));
        itemabout.setText(itemInfo.getAsString("Menu_Item_Desc").trim());

        // A blank description hides the view instead of leaving an empty gap; the text is trimmed
        // for both the display and this test.
        if (itemInfo.getAsString("Menu_Item_Desc").trim().isEmpty()) {
            itemabout.setVisibility(View.GONE);
        } else {
            itemabout.setVisibility(View.VISIBLE);
        }

        // The pattern comes from the database row. For example, with a pattern "0.00" and a stored
        // price "12.5", the text becomes "12.50" followed by a space and the currency
        // abbreviation; Double.parseDouble throws if the stored price is not numeric.
        DecimalFormat formatter = new DecimalFormat(itemInfo.getAsString("Currency_String_Format"));

        if (isUnderPromotion) {
            underPromotion.setVisibility(View.VISIBLE);
            itemPrice.setText(formatter.format(Double.parseDouble(itemInfo.getAsString("Menu_Promotion_Taxed_Price"))) + " " + itemInfo.getAsString("Currency_Abbreviations"));
        } else {
            underPromotion.setVisibility(View.GONE);
            itemPrice.setText(formatter.format(Double.parseDouble(itemInfo.getAsString("Menu_Taxed_Price"))) + " " + itemInfo.getAsString("Currency_Abbreviations"));
        }

        // Each badge follows its own flag, and only "True" in any case shows it.
        if (itemInfo.getAsString("Menu_Show_New_Meal").equalsIgnoreCase("True")) {
            tv_New_Item.setVisibility(View.VISIBLE);
        } else {
            tv_New_Item.setVisibility(View.GONE);
        }

        if (itemInfo.getAsString("Menu_Show_Special").equalsIgnoreCase("True")) {
            tv_Chef_Special.setVisibility(View.VISIBLE);
        } else {
            tv_Chef_Special.setVisibility(View.GONE);
        }

        if (itemInfo.getAsString("Menu_Dinein_Only").equalsIgnoreCase("True")) {
            tv_Dinein_Only.setVisibility(View.VISIBLE);
        } else {
            tv_Dinein_Only.setVisibility(View.GONE);
        }

        // When the origin is hidden the text view is left unchanged, because the whole row is
        // hidden with its container.
        if (itemInfo.getAsString("Menu_Show_Meat_Origin").equalsIgnoreCase("True")) {
            meatOrigin.setText(itemInfo.getAsString("Menu_Meat_Origin").trim());
            ly_MeatOrigin.setVisibility(View.VISIBLE);
        } else {
            ly_MeatOrigin.setVisibility(View.GONE);
        }

        if (itemInfo.getAsString("Menu_Show_Nutrition_Values").equalsIgnoreCase("True")) {

            TextView item_Calories = findViewById(R.id.item_CaloriesTxt);
            TextView item_Total_Fat = findViewById(R.id.item_Total_FatTxt);
            TextView item_Saturated_Fat = findViewById(R.id.item_Saturated_FatTxt);
            TextView item_Cholesterol = findViewById(R.id.item_CholesterolTxt);
            TextView item_Sodium = findViewById(R.id.item_SodiumTxt);
            TextView item_Carbonhydrates = findViewById(R.id.item_CarbohydratesTxt);
            TextView item_Sugars = findViewById(R.id.item_SugarsTxt);
            TextView item_Fiber = findViewById(R.id.item_FiberTxt);
            TextView item_Protein = findViewById(R.id.item_ProteinTxt);

            // Each value is hidden by an exact text match with "0.00", so a stored "0" or "0.0"
            // would still show; non-zero values fill a formatted string resource. The container is
            // shown whenever the flag is set, even if all nine rows end up hidden.
            if (itemInfo.getAsString("Menu_Calories").equals("0.00")) {
                item_Calories.setVisibility(View.GONE);
            } else {
                item_Calories.setText(getString(R.string.tv_item_CaloriesTxt, itemInfo.getAsString("Menu_Calories")));
                item_Calories.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Total_Fat").equals("0.00")) {
                item_Total_Fat.setVisibility(View.GONE);
            } else {
                item_Total_Fat.setText(getString(R.string.tv_item_Total_FatTxt, itemInfo.getAsString("Menu_Total_Fat")));
                item_Total_Fat.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Saturated_Fat").equals("0.00")) {
                item_Saturated_Fat.setVisibility(View.GONE);
            } else {
                item_Saturated_Fat.setText(getString(R.string.tv_item_Saturated_FatTxt, itemInfo.getAsString("Menu_Saturated_Fat")));
                item_Saturated_Fat.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Cholesterol").equals("0.00")) {
                item_Cholesterol.setVisibility(View.GONE);
            } else {
                item_Cholesterol.setText(getString(R.string.tv_item_CholesterolTxt, itemInfo.getAsString("Menu_Cholesterol")));
                item_Cholesterol.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Sodium").equals("0.00")) {
                item_Sodium.setVisibility(View.GONE);
            } else {
                item_Sodium.setText(getString(R.string.tv_item_SodiumTxt, itemInfo.getAsString("Menu_Sodium")));
                item_Sodium.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Carbonhydrates").equals("0.00")) {
                item_Carbonhydrates.setVisibility(View.GONE);
            } else {
                item_Carbonhydrates.setText(getString(R.string.tv_item_CarbohydratesTxt, itemInfo.getAsString("Menu_Carbonhydrates")));
                item_Carbonhydrates.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Sugars").equals("0.00")) {
                item_Sugars.setVisibility(View.GONE);
            } else {
                item_Sugars.setText(getString(R.string.tv_item_SugarsTxt, itemInfo.getAsString("Menu_Sugars")));
                item_Sugars.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Fiber").equals("0.00")) {
                item_Fiber.setVisibility(View.GONE);
            } else {
                item_Fiber.setText(getString(R.string.tv_item_FiberTxt, itemInfo.getAsString("Menu_Fiber")));
                item_Fiber.setVisibility(View.VISIBLE);
            }

            if (itemInfo.getAsString("Menu_Protein").equals("0.00")) {
                item_Protein.setVisibility(View.GONE);
            } else {
                item_Protein.setText(getString(R.string.tv_item_ProteinTxt, itemInfo.getAsString("Menu_Protein")));
                item_Protein.setVisibility(View.VISIBLE);
            }

            ly_Nutrition.setVisibility(View.VISIBLE);
        } else {
            ly_Nutrition.setVisibility(View.GONE);
        }

        // Tags are drawn last, into the layout that ChangeDirection has just created.
        drawWarningSigns();
    }

    private void drawWarningSigns() {

        FlexboxLayout ly_signs = findViewById(R.id.ly_signs);
        // Clears chips left by an earlier call, so that toggling the language does not add a
        // second set.
        ly_signs.removeAllViews();


        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // Width of tag view
                ViewGroup.LayoutParams.WRAP_CONTENT); // Height of tag view
        // One params object is shared by all chips; setMargins takes pixels, giving 5 px on the
        // left and right and none above or below.
        llp.setMargins(5, 0, 5, 0);

        DatabaseAdapter db = new DatabaseAdapter(this);
        db.openForRead();
        Cursor TagsCur = db.getItemTags(Selected_Item_ID);
        // With no tags the whole strip is hidden; otherwise each row becomes one inflated chip.
        if (TagsCur.getCount() == 0) {
            ly_signs.setVisibility(View.GONE);
        } else {

            String DescriptionEn;
            String DescriptionSl;

            if (TagsCur.moveToFirst()) {
                int Counter = 0;
                do {

                    DescriptionEn = TagsCur.getString(TagsCur.getColumnIndexOrThrow("Tag_Description_PL"));
                    DescriptionSl = TagsCur.getString(TagsCur.getColumnIndexOrThrow("Tag_Description_SL"));
                    String Type = TagsCur.getString(TagsCur.getColumnIndexOrThrow("Tag_Kind"));
                    String Code = TagsCur.getString(TagsCur.getColumnIndexOrThrow("Tag_Code"));

                    // Each chip is a fresh inflation of the tag layout with no parent, so the
                    // shared params set below decide its size.
                    RelativeLayout rl = (RelativeLayout) View.inflate(this, R.layout.ly_tag_general, null);
                    TextView tvWarning = rl.findViewById(R.id.tv_Tag_Text);

                    // An exact match with "en" picks the _PL description; any other code picks the
                    // _SL one.
                    if (Current_Language.equals("en")) {
                        tvWarning.setText(DescriptionEn);
                    } else {
                        tvWarning.setText(DescriptionSl);
                    }

                    // Kind "Warning" turns the text red and "Info" turns it green; any other kind
                    // keeps the colour set in the chip layout.
                    if (Type.equals("Warning")) {
                        tvWarning.setTextColor(getResources().getColor(R.color.Bridge_Text_Color_Red));
                    }

                    if (Type.equals("Info")) {
                        tvWarning.setTextColor(getResources().getColor(R.color.Bridge_Text_Color_Green));
                    }


                    // Assign the tag's drawable icon to the view

                    int resID = getResources().getIdentifier(Code.toLowerCase(), "drawable", getPackageName());
                    // The drawable is the one named as the lowercased code; getIdentifier returns 0
                    // when none matches, and the tag then shows without an icon.
                    Drawable drawable = resID == 0 ? null : getResources().getDrawable(resID);

                    ImageView iconImage = rl.findViewById(R.id.img_Tag_Icon);
                    iconImage.setImageDrawable(drawable);

                    rl.setLayoutParams(llp);
                    // Counter gives the chips ids 0, 1, 2 and so on, and inserting at index
                    // Counter keeps them in cursor order: three tags become children 0, 1 and 2.
                    rl.setId(Counter);
                    ly_signs.addView(rl, Counter);
                    Counter += 1;

                    Log.d("Tag Added", Code);

                } while (TagsCur.moveToNext());
            }
            ly_signs.setVisibility(View.VISIBLE);
        }
        // Cursor and database are closed whether or not any tags were found.
        TagsCur.close();
        db.close();
    }

    public void PlayVideo(View view) {

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The dialog takes 96% of the screen width and a 16:9 height, using integer arithmetic: on
        // a screen 1280 pixels wide, 1280 * .96 = 1228.8 truncates to 1228, and 1228 * 9 / 16 =
        // 11052 / 16 = 690.
        int videoWidth = (int) (screenWidth * .96);
        int videoHeight = videoWidth * 9 / 16;

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dialog layout visible.
        ColorDrawable Transparent = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(Transparent);
        dialog.setContentView(R.layout.dialog_show_mp4);

        final VideoView MP4_Preview = dialog.findViewById(R.id.mp4_Preview);
        final ImageView imgClose = dialog.findViewById(R.id.img_Close);

        // The video is looked up by file name in the app's internal files directory, the same
        // folder AssignImage reads pictures from.
        File mp4File = new File(getFilesDir().toString() + "/" + itemInfo.getAsString("Menu_Video_FileName"));

        if (mp4File.exists()) {
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            MP4_Preview.setVideoURI(Uri.fromFile(mp4File));

            // Playback starts only once the media is prepared, and looping is turned off so the
            // clip plays once.
            MP4_Preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(false);
                    MP4_Preview.start();
                }
            });

            dialog.show();
            // The window is sized after show() to the 16:9 box computed above.
            dialog.getWindow().setLayout(videoWidth, videoHeight);
        } else {
            // When the file is missing no dialog is shown, and the user gets a toast instead.
            new Common().ShowToast(this, "Sorry, We did not find the needed file!");
        }
    }

    public void Go_LanguageFlipper(View view) {

        // Any code other than "en" goes back to "en", so the toggle cycles between these two
        // languages only.
        if (Current_Language.equals("en")) {
            Current_Language = "ar";
        } else {
            Current_Language = "en";
        }

        // Same order as onResume: the new layout first, then the item and its tags in the newly
        // chosen language.
        ChangeDirection();
        FillItemCard();
    }

    private void ChangeDirection() {

        Locale locale = new Locale(Current_Language);
        // Sets the process-wide default locale and updates the base context's resources, so later
        // string and layout lookups, including text direction, follow the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Reload page based on Language Direction
        setContentView(R.layout.activity_item_info);

        // Hide the action bar if any
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        // Re-inflating discarded the earlier background and colours, so both are applied again to
        // the new views.
        LoadImages();
        ApplyColors();
    }

    private void ApplyColors() {

        // Read From DataBase
        DatabaseAdapter db = new DatabaseAdapter(this);
        db.openForRead();

        // All five values come from the "Tablet Design Colors" parameter group and are turned into
        // colours by Common.HexToColor below.
        String Side_Bar_Background_Color = db.GetParameterValue("Tablet Design Colors", "Side Bar Background Color");
        String Side_Bar_Buttons_Background_Color = db.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Background Color");
        String Side_Bar_Buttons_Tint_Color = db.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Tint Color");
        String Confirm_Button_Text_Color = db.GetParameterValue("Tablet Design Colors", "Confirm Button Text Color");
        String Confirm_Button_Background_Color = db.GetParameterValue("Tablet Design Colors", "Confirm Button Background Color");

        db.close();

        // Apply Colors Dynamically
        Drawable btnBack = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_sidebar_button, null));
        // Both drawables are wrapped with DrawableCompat so that they can be tinted on every API
        // level.
        Drawable Side_Bar_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_side_bar, null));

        // Tints are set before the drawables are attached as backgrounds.
        DrawableCompat.setTint(btnBack, Common.HexToColor(Side_Bar_Buttons_Background_Color));
        DrawableCompat.setTint(Side_Bar_Background, Common.HexToColor(Side_Bar_Background_Color));

        RelativeLayout Page_Buttons_Bar = findViewById(R.id.Page_Buttons_Bar);
        Page_Buttons_Bar.setBackground(Side_Bar_Background);

        ImageButton btn_Back = findViewById(R.id.btn_Back);
        ImageButton btn_Flipper = findViewById(R.id.btn_Flipper);
        btn_Back.setBackground(btnBack);
        // The same tinted drawable object is the background of both side-bar buttons, so the two
        // always share one colour.
        btn_Flipper.setBackground(btnBack);

        // The colour filter tints the button icons, separately from their backgrounds.
        btn_Back.setColorFilter(Common.HexToColor(Side_Bar_Buttons_Tint_Color));
        btn_Flipper.setColorFilter(Common.HexToColor(Side_Bar_Buttons_Tint_Color));

        Button btn_Add = findViewById(R.id.btn_Add);
        btn_Add.setTextColor(Common.HexToColor(Confirm_Button_Text_Color));
        btn_Add.setBackgroundColor(Common.HexToColor(Confirm_Button_Background_Color));
    }

    // On API 21-25, touch the resources before the override configuration is applied
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only within this range is getResources called before the superclass applies the
        // override; on other levels the override passes straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    private void LoadImages() {
        ImageView IMG_Page_Background = findViewById(R.id.img_Page_Background);

        // Draws the tiled page background into the background view of the freshly inflated layout.
        new GenerateBackGroundImage().Inner_BG_Tiled(
                this,
                IMG_Page_Background);
    }

    private void AssignImage(ImageView ItemImage, String File_Name) {

        // Assign Image File to View
        File sourceFile = new File(getFilesDir().toString() + "/" + File_Name);
        // Files are read from the app's internal files directory and decoded at full size; a
        // missing file gets the tiled placeholder instead of an empty view.
        if (sourceFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
            ItemImage.setImageBitmap(myBitmap);
        } else {
            GenerateBackGroundImage.Item_PlaceHolder_Tiled(this, ItemImage);
        }
    }
}
