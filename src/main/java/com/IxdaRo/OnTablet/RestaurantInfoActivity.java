/*
 * Shows the restaurant's logo, name, slogan and story in English or a second language, with themed
 * side-bar colours and a tiled background. onCreate takes the starting language from the intent
 * and calls ChangeDirection, which sets the locale, re-inflates the layout and then re-runs
 * colour, data and image setup on the fresh views. The language button flips Current_Language
 * between "en" and "ar" and goes through ChangeDirection again, so every refresh of the screen
 * follows that one path.
 */
package com.IxdaRo.OnTablet;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.util.Locale;

public class RestaurantInfoActivity extends AppCompatActivity {

    /**
     * Decides which column set FillData reads: "en" picks the _PL columns and any other value the
     * _SL columns.
     */
    private String Current_Language = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This first inflation is replaced when ChangeDirection calls setContentView again with
        // the chosen locale.
        setContentView(R.layout.activity_restaurant_info);
        // Make the Activity Full Screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Make it Always Hide the Navigation Bar and StatusBar
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Receive Passed Data
        Intent inc = getIntent();
        Current_Language = inc.getStringExtra("Current_Language");

        ChangeDirection();

    }

    /**
     * Reads tbl_RestaurantInfo and fills the views; the logo comes from the first row only, while
     * the texts are set for every row, so with several rows the last one wins. With no rows the
     * views keep their layout defaults and only the cursor and adapter are closed.
     */
    private void FillData() {

        ImageView img_Restaurant_Logo = findViewById(R.id.img_Restaurant_Logo);
        TextView tv_Restaurant_Name = findViewById(R.id.tv_Restaurant_Name);
        TextView tv_Restaurant_Slogan = findViewById(R.id.tv_Restaurant_Slogan);
        TextView tv_Restaurant_Story = findViewById(R.id.tv_Restaurant_Story);

        // Fetch the Data
        DatabaseAdapter dba = new DatabaseAdapter(this);
        dba.open();
        Cursor dbCursor = dba.GetTableData("tbl_RestaurantInfo");

        Log.d("Fill Data", "Cursor Rows:" + dbCursor.getCount());
        if (dbCursor.moveToFirst()) {
            String Outlet_Logo = dbCursor.getString(dbCursor.getColumnIndexOrThrow("Outlet_Image_FileName"));
            AssignImage(img_Restaurant_Logo, Outlet_Logo);

            do {
                if (Current_Language.equals("en")) {
                    tv_Restaurant_Name.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Name_PL")));
                    tv_Restaurant_Slogan.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Slogan_PL")));
                    tv_Restaurant_Story.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Story_PL")));
                } else {
                    tv_Restaurant_Name.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Name_SL")));
                    tv_Restaurant_Slogan.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Slogan_SL")));
                    tv_Restaurant_Story.setText(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Restaurant_Story_SL")));
                }
            } while (dbCursor.moveToNext());
        }

        dbCursor.close();
        dba.close();
    }

    // Change Language Direction
    private void ChangeDirection() {

        Log.d("Language_Flipper", "Changing Language To: " + Current_Language);

        // Sets both the default locale and the base context's resource configuration, so strings
        // resolved by the next inflation use the new language.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Refresh the View
        setContentView(R.layout.activity_restaurant_info);

        // Hide the Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Colours, data and images are applied only after the re-inflation because setContentView
        // discarded the previous views; running them earlier would style views that are no longer
        // shown.
        ApplyColors();
        FillData();

        LoadImages();

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only on API levels 21 through 25 is getResources() touched before delegating to super;
        // its return value is discarded, so the call is made just for its side effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // Button Action: Go back to the Parent Activity
    public void Go_Back(View view) {
        finish();
    }

    // Language Flipper
    public void Go_LanguageFlipper(View view) {

        // Any value other than "en", including "ar", becomes "en", so repeated taps alternate
        // between the two languages.
        if (Current_Language.equals("en")) {
            Current_Language = "ar";
        } else {
            Current_Language = "en";
        }

        // Fill the Elements within the View and Set Language
        ChangeDirection();
    }

    private void LoadImages() {
        //BackGround
        ImageView img_Page_Background = findViewById(R.id.img_Page_Background);
        new GenerateBackGroundImage().Inner_BG_Tiled(this, img_Page_Background);
    }

    /**
     * Reads three colour parameters, closes the adapter, then tints the side-bar and button frame
     * drawables and applies the tint colour as a filter on both buttons' icons.
     */
    private void ApplyColors() {

        final DatabaseAdapter dba = new DatabaseAdapter(this);
        dba.openForRead();

        String Side_Bar_Background_Color = dba.GetParameterValue("Tablet Design Colors", "Side Bar Background Color");
        String Sidebar_Buttons_Background = dba.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Background Color");
        String Sidebar_Buttons_Tint_Color = dba.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Tint Color");


        // Closed as soon as the three values are read; the rest of the method only works with
        // views and drawables.
        dba.close();

        //Drawable
        Drawable Buttons_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_sidebar_button, null));
        Drawable Bar_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_side_bar, null));

        DrawableCompat.setTint(Buttons_Background, Common.HexToColor(Sidebar_Buttons_Background));
        DrawableCompat.setTint(Bar_Background, Common.HexToColor(Side_Bar_Background_Color));

        findViewById(R.id.Page_Buttons_Bar).setBackground(Bar_Background);

        ImageButton btn_Back = findViewById(R.id.btn_Back);
        ImageButton btn_Flipper = findViewById(R.id.btn_Flipper);

        // Both buttons receive the same Drawable object, so any tint or state change on it shows
        // on both.
        btn_Back.setBackground(Buttons_Background);
        btn_Flipper.setBackground(Buttons_Background);

        //PorterDuff.Mode.SRC_ATOP
        btn_Back.setColorFilter(Common.HexToColor(Sidebar_Buttons_Tint_Color));
        btn_Flipper.setColorFilter(Common.HexToColor(Sidebar_Buttons_Tint_Color));
    }

    /**
     * Looks for the file by name directly under the app's internal files directory, so "logo.png"
     * resolves to getFilesDir()/logo.png; if that file is missing the view gets the tiled
     * placeholder instead of staying empty.
     */
    private void AssignImage(ImageView ImageContainer, String ImageFileName) {
        File Image_File = new File(getFilesDir().toString() + "/" + ImageFileName);
        if (Image_File.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(Image_File.getAbsolutePath());
            ImageContainer.setImageBitmap(bitmap);
        } else {
            GenerateBackGroundImage.Item_PlaceHolder_Tiled(this, ImageContainer);
        }
    }

}
