/*
 * Shows a grid of menu categories for one selected menu kind, beside a side bar with kind buttons,
 * a cart button, a back button and a language flipper. onCreate reads the language from the
 * launching intent and calls ChangeDirection. ChangeDirection sets the locale, reloads the layout,
 * then runs ApplyColors, LoadImages, FillKindsBar, CheckBasket and FillListsWithCategories in that
 * order. ApplyColors goes first because it fills Category_Card_Colors and
 * Sidebar_Button_Tint_Color, which the adapter and CheckBasket read. Current_Kind decides which
 * categories are loaded, and tapping a category opens ItemsActivity for it.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CatsActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the "Current_Language" intent extra. "en" selects the _PL category
     * names and any other value selects the _SL names. Go_LanguageFlipper toggles it between "en"
     * and "ar".
     */
    private String Current_Language = "en";
    /**
     * Holds the tag of the selected kind button and is passed to getMenuCats to filter categories.
     * It stays null until FillKindsBar picks a kind.
     */
    private String Current_Kind;
    /**
     * Maps "Category Card Background Color" and "Category Text Color" to hex strings. ApplyColors
     * rebuilds it and each new CatsAdapter receives it.
     */
    private ContentValues Category_Card_Colors;
    /**
     * Tint for the cart icon, set by ApplyColors. CheckBasket reapplies it every time it swaps the
     * cart drawable.
     */
    private String Sidebar_Button_Tint_Color = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so this comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cats);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Current_Language = getIntent().getStringExtra("Current_Language");
        // ChangeDirection sets the layout again and fills every view, so this single call does all
        // of the first screen setup.
        ChangeDirection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart icon each time the activity returns to the foreground, such as coming
        // back from the basket or items screen.
        CheckBasket();
    }


    /**
     * Child positions are fixed: 1 to 7 stand for Food, Kids Menu, Beverages, Sweets, Shisha, Gift
     * and Protein, so the layout's child order must match. Every child needs a tag, because the
     * tag becomes the kind value. Child 0 is always made visible, so the first-visible search
     * always stops at child 0 and its tag becomes the starting Current_Kind.
     */
    private void FillKindsBar(){
        final LinearLayout ly_Category_Kinds = findViewById(R.id.ly_Category_Kinds);

        // One listener serves every kind button. Clicking the kind that is already selected does
        // nothing. Any other kind reloads the categories, restyles the buttons and rechecks the
        // basket.
        View.OnClickListener btn_OnClick = view -> {
            String New_Kind = view.getTag().toString();
            Log.d("New_Kind",New_Kind);
            if(!New_Kind.equals(Current_Kind)){
                Current_Kind = New_Kind;


                FillListsWithCategories();
                SetSelectedKindBackground();
                CheckBasket();
            }
        };

        // Hide All Category Kinds
        for(int i=0 ; i < ly_Category_Kinds.getChildCount() ; i++){
            View Child = ly_Category_Kinds.getChildAt(i);
            // Every kind starts hidden, so only kinds that the database returns will appear.
            Child.setVisibility(View.GONE);
            Child.setOnClickListener(btn_OnClick);
        }

        // Show All Category Kind
        ly_Category_Kinds.getChildAt(0).setVisibility(View.VISIBLE);

        DatabaseAdapter myOnTabletDB = new DatabaseAdapter(this);
        myOnTabletDB.openForRead();
        Cursor Cursor_Menu_Kinds = myOnTabletDB.getMenuKinds();
        // Each row is compared case-insensitively against the fixed names. A row with any other
        // name shows nothing, and a duplicate row just sets the same child visible again.
        if(Cursor_Menu_Kinds.moveToFirst()){
            do{
                String Menu_Category_Kind = Cursor_Menu_Kinds.getString(Cursor_Menu_Kinds.getColumnIndexOrThrow("Menu_Category_Kind"));
                if(Menu_Category_Kind.equalsIgnoreCase("Food")){
                    ly_Category_Kinds.getChildAt(1).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Kids Menu")){
                    ly_Category_Kinds.getChildAt(2).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Beverages")){
                    ly_Category_Kinds.getChildAt(3).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Sweets")){
                    ly_Category_Kinds.getChildAt(4).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Shisha")){
                    ly_Category_Kinds.getChildAt(5).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Gift")){
                    ly_Category_Kinds.getChildAt(6).setVisibility(View.VISIBLE);
                }if (Menu_Category_Kind.equalsIgnoreCase("Protein")){
                    ly_Category_Kinds.getChildAt(7).setVisibility(View.VISIBLE);
                }
            }while (Cursor_Menu_Kinds.moveToNext());
        }

        Cursor_Menu_Kinds.close();
        myOnTabletDB.close();

        // Set The First Active Kind
        for(int i=0;i<ly_Category_Kinds.getChildCount() ;i++){
            View Child = ly_Category_Kinds.getChildAt(i);
            if(Child.getVisibility()==View.VISIBLE){
                Current_Kind = Child.getTag().toString();
                break;
            }
        }

        // The new Current_Kind is needed both to highlight the right button and to load its
        // categories.
        SetSelectedKindBackground();
        FillListsWithCategories();
    }

    /**
     * Reads four colors from the "Tablet Design Colors" parameters. The button whose tag equals
     * Current_Kind (ignoring case) gets the tinted frame_category_kind_selected background and the
     * selected icon tint. Every other button gets the tinted sidebar frame and the normal tint.
     * One wrapped drawable is made per state, and that same instance is set on every button in the
     * state.
     */
    private void SetSelectedKindBackground(){
        // Set Buttons Colors
        DatabaseAdapter myDB = new DatabaseAdapter(this);
        myDB.openForRead();
        String Background_Color = myDB.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Background Color");
        String Tint_Color = myDB.GetParameterValue("Tablet Design Colors" , "Side Bar Buttons Tint Color");
        String Selected_Tint_Color = myDB.GetParameterValue("Tablet Design Colors","Selected Section Button Tint Color");
        String Selected_Background_Color = myDB.GetParameterValue("Tablet Design Colors","Selected Section Button Background Color");
        myDB.close();

        // DrawableCompat.wrap lets setTint take effect on older API levels too.
        Drawable Not_Selected_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(),R.drawable.frame_sidebar_button,null));
        DrawableCompat.setTint(Not_Selected_Background, Common.HexToColor(Background_Color));

        Drawable Selected_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(),R.drawable.frame_category_kind_selected,null));
        DrawableCompat.setTint(Selected_Background, Common.HexToColor(Selected_Background_Color));


        LinearLayout ly_Category_Kinds = findViewById(R.id.ly_Category_Kinds);
        int Kind_Count = ly_Category_Kinds.getChildCount();
        for(int i=0 ; i< Kind_Count ; i++){
            View Child = ly_Category_Kinds.getChildAt(i);
            String Child_Kind = Child.getTag().toString();
            if(Child_Kind.equalsIgnoreCase(Current_Kind)){
                Child.setBackground(Selected_Background);
                // Only ImageButton children get an icon tint. Any other child changes only its
                // background.
                if(Child instanceof ImageButton){
                    ((ImageButton) Child).setColorFilter(Common.HexToColor(Selected_Tint_Color));
                }
            }else{
                Child.setBackground(Not_Selected_Background);
                if(Child instanceof ImageButton){
                    ((ImageButton) Child).setColorFilter(Common.HexToColor(Tint_Color));
                }
            }

        }

    }


    /**
     * Uses 3 columns in landscape and 2 in portrait, and builds a new layout manager on every
     * call. Each cursor row becomes one CatsSearch holding the ID, the image file name and the
     * name for the current language. For example, with Current_Language "ar" the name comes from
     * Menu_Category_Name_SL.
     */
    private void FillListsWithCategories() {
        RecyclerView rv_Categories = findViewById(R.id.rv_Categories);

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rv_Categories.setLayoutManager(new GridLayoutManager(this, 3));
        }else{
            rv_Categories.setLayoutManager(new GridLayoutManager(this, 2));
        }

        List<CatsSearch> catsSearchList = new ArrayList<>();
        DatabaseAdapter myOnTabletDB = new DatabaseAdapter(getApplicationContext());
        myOnTabletDB.openForRead();
        Cursor Cursor_MenuCats = myOnTabletDB.getMenuCats(Current_Kind);
        Log.d("Cats Count:",String.valueOf(Cursor_MenuCats.getCount()));
        if(Cursor_MenuCats.moveToFirst()){
            do{
                CatsSearch My_Cats = new CatsSearch();
                My_Cats.setCat_ID(Cursor_MenuCats.getString(Cursor_MenuCats.getColumnIndexOrThrow("Menu_Category_ID")));
                My_Cats.setCat_Image(Cursor_MenuCats.getString(Cursor_MenuCats.getColumnIndexOrThrow("Category_Image_FileName")));
                // Only the exact value "en" uses the primary-language column.
                if(Current_Language.equals("en")){ // Default Language
                    My_Cats.setCat_Name(Cursor_MenuCats.getString(Cursor_MenuCats.getColumnIndexOrThrow("Menu_Category_Name_PL")));
                }else{ //Secondary Language
                    My_Cats.setCat_Name(Cursor_MenuCats.getString(Cursor_MenuCats.getColumnIndexOrThrow("Menu_Category_Name_SL")));
                }
                catsSearchList.add(My_Cats);
            }while (Cursor_MenuCats.moveToNext());
        }
        Cursor_MenuCats.close();
        myOnTabletDB.close();
        // With no categories the adapter is set to null, so the grid is emptied instead of keeping
        // the previous kind's cards.
        if(catsSearchList.isEmpty()){
            rv_Categories.setAdapter(null);
        }else {
            CatsAdapter catsAdapter = new CatsAdapter(this, catsSearchList,Category_Card_Colors);
            rv_Categories.setAdapter(catsAdapter);
        }
    }

    /**
     * CatsAdapter calls this when a category's name or image is tapped. It passes the language and
     * category ID as the "Current_Language" and "Cat_ID" extras.
     */
    public void Go_ToItemsActivity(String Category_ID){
        Intent itemsActivity = new Intent(this,ItemsActivity.class);
        itemsActivity.putExtra("Current_Language",Current_Language);
        itemsActivity.putExtra("Cat_ID",Category_ID);
        startActivity(itemsActivity);
    }

    /**
     * Takes a View so it can act as a click handler. It passes only the current language on to the
     * basket screen.
     */
    public void Go_Basket(View view) {
        Intent basketActivity = new Intent(this, BasketActivity.class);
        basketActivity.putExtra("Current_Language",Current_Language);
        startActivity(basketActivity);
    }

    /**
     * Reads "total_Qty" from getBasketValueCostQty. A quantity of 3 shows ic_cart_full and 0 shows
     * ic_cart_empty. The icon is then retinted, because setting a new drawable does not carry the
     * tint over.
     */
    private void CheckBasket(){
        ImageButton imgbtn_Go_Basket = findViewById(R.id.btn_Go_Basket);
        DatabaseAdapter myOnTabletDB = new DatabaseAdapter(getApplicationContext());
        myOnTabletDB.openForRead();
        ContentValues Basket_Value_Cost_Qty = myOnTabletDB.getBasketValueCostQty(Current_Language);
        myOnTabletDB.close();
        int Basket_Qty = Basket_Value_Cost_Qty.getAsInteger("total_Qty");
        if(Basket_Qty >0){
            imgbtn_Go_Basket.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_cart_full));
        }else{
            imgbtn_Go_Basket.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_cart_empty));
        }
        imgbtn_Go_Basket.setColorFilter(Common.HexToColor(Sidebar_Button_Tint_Color));
    }

    @Override
    public void applyOverrideConfiguration (Configuration overrideConfiguration) {
        // On API levels 21 through 25 only, resources are fetched before the override
        // configuration is handed to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Sets the JVM default locale and updates the base context's resources to use it. Then it
     * inflates the layout again so every view picks up strings for the new language, and reruns
     * all the color, image, kind, basket and category steps. Both onCreate and Go_LanguageFlipper
     * rely on this method to rebuild the whole screen.
     */
    private void ChangeDirection(){
        // Changing The Devices Language Entirely
        Log.d("Language_Flipper","Changing Language To: " + Current_Language);
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        // A fresh Configuration is created and only its locale is set before it is applied.
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(configuration,
                        getBaseContext().getResources().getDisplayMetrics());

        // Reset the Activity
        setContentView(R.layout.activity_cats);

        // Hide Action Bar
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }

        // ApplyColors must run before FillKindsBar and CheckBasket, because those read the colors
        // it stores. FillKindsBar already loads the categories once, and the final call loads them
        // again for the same Current_Kind.
        ApplyColors();
        LoadImages();
        FillKindsBar();
        CheckBasket();
        FillListsWithCategories();
    }

    /**
     * Ends this screen and returns to whatever is below it in the back stack.
     */
    public void Go_Back(View view) {
        finish();
    }

    /**
     * Any value other than "en" flips to "en", so the language only ever alternates between two
     * codes.
     */
    public void Go_LanguageFlipper(View view) {
        // Flip Current Language from en to ar or ar to en
        if(Current_Language.equals("en")){
            Current_Language = "ar";
        }else{
            Current_Language = "en";
        }

        ChangeDirection();
    }

    /**
     * Passes the page background ImageView to GenerateBackGroundImage.Inner_BG_Tiled to be drawn.
     */
    private void LoadImages() {
        // Background Image
        ImageView img_Page_Background = findViewById(R.id.img_Page_Background);
        GenerateBackGroundImage mybackGround = new GenerateBackGroundImage();
        mybackGround.Inner_BG_Tiled(this,img_Page_Background);
    }

    /**
     * Builds a new Category_Card_Colors map on each call and reads the side bar colors from
     * "Tablet Design Colors". It tints the side bar frame and one shared button frame. The back
     * and flipper icons are tinted here, while the cart icon's tint is left to CheckBasket, which
     * replaces that drawable.
     */
    private void ApplyColors(){
        Category_Card_Colors = new ContentValues();
        DatabaseAdapter myOnTabletDB = new DatabaseAdapter(this);
        myOnTabletDB.openForRead();
        String Side_Bar_Background_Color = myOnTabletDB.GetParameterValue("Tablet Design Colors","Side Bar Background Color");
        String  Button_Background_Color = myOnTabletDB.GetParameterValue("Tablet Design Colors","Side Bar Buttons Background Color");
        String  Button_Tint_Color = myOnTabletDB.GetParameterValue("Tablet Design Colors","Side Bar Buttons Tint Color");

        // Reads the same parameter as Button_Tint_Color, but keeps it in a field for CheckBasket
        // to use later.
        Sidebar_Button_Tint_Color = myOnTabletDB.GetParameterValue("Tablet Design Colors","Side Bar Buttons Tint Color");

        // Category Card Colors
        Category_Card_Colors.put("Category Card Background Color", myOnTabletDB.GetParameterValue("Tablet Design Colors","Category Card Background Color"));
        Category_Card_Colors.put("Category Text Color", myOnTabletDB.GetParameterValue("Tablet Design Colors","Category Text Color"));
        myOnTabletDB.close();


        Drawable Category_Frame_Button = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_sidebar_button, null));
        Drawable Category_Frame_Bar = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_side_bar, null));

        DrawableCompat.setTint(Category_Frame_Button, Common.HexToColor(Button_Background_Color));
        DrawableCompat.setTint(Category_Frame_Bar, Common.HexToColor(Side_Bar_Background_Color));

        // Establish Layouts
        RelativeLayout Side_bar_Layout = findViewById(R.id.Page_Buttons_Bar);

        // Establish Buttons
        ImageButton imgBtn_Back = findViewById(R.id.btn_Back);
        ImageButton imgBtn_Cart = findViewById(R.id.btn_Go_Basket);
        ImageButton imgBtn_Flipper = findViewById(R.id.btn_Flipper);

        // Apply Background color to the Side Bar
        Side_bar_Layout.setBackground(Category_Frame_Bar);

        // Apply Background colors to the buttons
        imgBtn_Back.setBackground(Category_Frame_Button);
        // The same tinted drawable instance backs all three side bar buttons.
        imgBtn_Cart.setBackground(Category_Frame_Button);
        imgBtn_Flipper.setBackground(Category_Frame_Button);

        // Apply Tint color to the buttons
        imgBtn_Back.setColorFilter(Common.HexToColor(Button_Tint_Color));
        // The cart button is skipped here because CheckBasket tints it after choosing its icon.
        imgBtn_Flipper.setColorFilter(Common.HexToColor(Button_Tint_Color));

    }
}
