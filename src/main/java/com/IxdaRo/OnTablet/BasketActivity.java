package com.IxdaRo.OnTablet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the rows of tbl_Basket with their totals and the table number, in the language passed in
 * the "Current_Language" extra.
 */
public class BasketActivity extends AppCompatActivity {


    private String Current_Language = "en";
    private Boolean HeaderAdded = false;
    private Boolean Show_Total_Value = true;
    private TextView tv_Table_Number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before the first setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ChangeDirection inflates this layout again after switching the locale, so every view
        // lookup that matters happens after that second inflation.
        setContentView(R.layout.activity_basket);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Retrieves variables from the activity that starts this activity
        Current_Language = getIntent().getStringExtra("Current_Language");

        // This method sets the right to left or left to right depending on the language selected
        ChangeDirection();

        // Must run after ChangeDirection: ApplyTexts sets Show_Total_Value, which this method
        // reads, and the views it fills come from the relocalised layout.
        FillListsWithFav();

        tv_Table_Number = findViewById(R.id.tv_Table_Number);
        tv_Table_Number.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChangeTableNumber();
                // Returning false leaves the long click unconsumed, so other click handling on the
                // view may still run.
                return false;
            }
        });
    }

    @SuppressWarnings("UnusedParameters")
    public void Go_Back(View view) {
        finish();
    }

    @SuppressWarnings("UnusedParameters")
    public void Go_ClearFav(View view) {
        // Deletes every basket row, then redraws, which leaves a null adapter and totals from the
        // now empty table.
        DatabaseAdapter favAdapter = new DatabaseAdapter(getApplicationContext());
        favAdapter.open();
        favAdapter.ClearTable("tbl_Basket");
        favAdapter.close();
        FillListsWithFav();
    }

    /**
     * Fills the lists with information from the database
     */
    @SuppressWarnings("AccessStaticViaInstance")
    void FillListsWithFav() {
        // A header is inflated on every refresh but added only once per activity, because of
        // HeaderAdded.
        @SuppressLint("InflateParams") View header = getLayoutInflater().inflate(R.layout.row_basket_header, null);

        // Variables
        ListView lv_Items;
        int ItemCount;

        //An ArrayList with BasketItemsSearch objects
        ArrayList<BasketItemsSearch> Items = new ArrayList<>();
        BasketItemsSearch ItemSearch;

        //Database record cursor
        Cursor dbCursor;

        // Opens the database to retrieve the basket items
        DatabaseAdapter dbAdapter = new DatabaseAdapter(getApplicationContext());
        dbAdapter.openForRead();

        dbCursor = dbAdapter.GetTableData("tbl_Basket");
        // moveToFirst is false on an empty table, so Items stays empty and the else branch below
        // clears the list.
        if (dbCursor.moveToFirst())  // records were found
        {
            do
            {
                //Creates a single object of type BasketItemsSearch and fills it from the record
                ItemSearch = new BasketItemsSearch();

                ItemSearch.setRec_ID(dbCursor.getInt(dbCursor.getColumnIndexOrThrow("_id")));
                // The category is only logged and is not stored in the item.
                Log.d("Category_ID", String.valueOf(dbCursor.getInt(dbCursor.getColumnIndexOrThrow("Menu_Category_ID"))));
                ItemSearch.setMenu_Item_ID(dbCursor.getInt(dbCursor.getColumnIndexOrThrow("Menu_Item_ID")));

                // "en" in any case selects the _PL columns; every other language selects the _SL
                // columns.
                if(Current_Language.equalsIgnoreCase("en")){
                    ItemSearch.setMenu_Item_Name(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Menu_Item_Name_PL")));
                    ItemSearch.setOrdered_Item_AddOns_Names(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Ordered_Item_AddOns_Names_PL")));
                } else {
                    ItemSearch.setMenu_Item_Name(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Menu_Item_Name_SL")));
                    ItemSearch.setOrdered_Item_AddOns_Names(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Ordered_Item_AddOns_Names_SL")));
                }
                ItemSearch.setOrdered_Item_Instructions(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Ordered_Item_Instructions")));
                ItemSearch.setOrdered_Item_Price(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Ordered_Item_Price")));
                ItemSearch.setOrdered_Item_Qty(dbCursor.getInt(dbCursor.getColumnIndexOrThrow("Ordered_Item_Qty")));
                ItemSearch.setOrdered_Item_Total(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Ordered_Item_Total")));
                ItemSearch.setCurrency_String_Format(dbCursor.getString(dbCursor.getColumnIndexOrThrow("Currency_String_Format")));

                //Adds the BasketItemsSearch object (a single basket item) to the ArrayList
                Items.add(ItemSearch);
            } while(dbCursor.moveToNext());
        }
        dbCursor.close();

        ContentValues Basket_Value_Cost_Qty;
        // The totals are read after the cursor loop from a separate query, so they cover the whole
        // table and not only the rows that loaded.
        Basket_Value_Cost_Qty = dbAdapter.getBasketValueCostQty(Current_Language);

        String total_Bill_String = Basket_Value_Cost_Qty.getAsString("total_Bill_String");
        int total_Qty = Basket_Value_Cost_Qty.getAsInteger("total_Qty");
        // For example, 3 items and a bill string of "12.50" give "3 <prefix> 12.50 <suffix>". %d
        // uses the default locale, which ChangeDirection has set.
        String finalText = String.format("%d %s %s %s", total_Qty, getString(R.string.txt_ItemInList_Prefix_With_Price), total_Bill_String, getString(R.string.txt_ItemInList_Suffix));
        // When the screen setting hides totals, only the count and the plain prefix are shown.
        if (!Show_Total_Value) {
            finalText = String.format("%d %s", total_Qty, getString(R.string.txt_ItemInList_Prefix));
        }
        TextView tv_Total = findViewById(R.id.tv_TotalItems);
        tv_Total.setText(finalText);

        // Closes the database connections
        dbAdapter.close();


        // If basket items were read from the database
        if(!Items.isEmpty())
        {

            //The adapter holds the basket items read from the database
            BasketItemsAdapter adapter = new BasketItemsAdapter(BasketActivity.this, Items, tv_Total, Current_Language);

            // Retrieves reference to the ListView
            lv_Items = findViewById(R.id.lv_BasketItems);

            // This method runs again after every clear, increment and decrement, so without the
            // flag each refresh would stack one more header. The header is added before
            // setAdapter.
            if (!HeaderAdded){
                lv_Items.addHeaderView(header);
                HeaderAdded = true;
            }

            // Sets the adapter in the ListView
            lv_Items.setAdapter(adapter);
        } else
        {
            // the basket is empty
            lv_Items = findViewById(R.id.lv_BasketItems);
            // Set a null adapter for the ListView
            lv_Items.setAdapter(null);

        }
    }

    // Applies the selected language to the resources and reloads the layout
    private void ChangeDirection(){
        // Set's the language
        Locale locale = new Locale(Current_Language);
        // This changes the process-wide default locale, which String.format here and DecimalFormat
        // in BasketItemsSearch use for separators.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        // Sets Right to Left or Left to Right
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // The layout is inflated again so its strings and layout direction follow the new
        // configuration.
        setContentView(R.layout.activity_basket);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // These steps all work on the views from the inflation above. LoadSettings also sets
        // tv_Table_Number before onCreate attaches the long-click listener.
        LoadSettings();
        ApplyColors();
        ApplyTexts();
        LoadImages();

    }

    private void ApplyColors(){
        String BarBackgroundColor;
        String ButtonsBackgroundColor;
        String ButtonsTintColor;

        // Wraps the side bar drawables so they can be tinted
        Drawable Rectangle;
        Rectangle = ResourcesCompat.getDrawable(getResources(), R.drawable.frame_side_bar, null);
        // Wrapped so that DrawableCompat.setTint also works on older API levels.
        Rectangle = DrawableCompat.wrap(Rectangle);

        Drawable ButtonRectangle;
        ButtonRectangle = ResourcesCompat.getDrawable(getResources(), R.drawable.frame_sidebar_button, null);
        // One drawable instance becomes the background of both buttons, so both always show the
        // same tint.
        ButtonRectangle = DrawableCompat.wrap(ButtonRectangle);

        // Opens the database to retrieve the design parameters
        DatabaseAdapter dbAdapter = new DatabaseAdapter(this);
        dbAdapter.openForRead();

        // Reads the colors from Tablet Design Colors
        BarBackgroundColor = dbAdapter.GetParameterValue("Tablet Design Colors", "Side Bar Background Color");
        ButtonsBackgroundColor = dbAdapter.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Background Color");
        ButtonsTintColor = dbAdapter.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Tint Color");

        // Closes the database connections
        dbAdapter.close();

        DrawableCompat.setTint(ButtonRectangle, Common.HexToColor(ButtonsBackgroundColor));
        DrawableCompat.setTint(Rectangle, Common.HexToColor(BarBackgroundColor));

        RelativeLayout pageButtonsBar = findViewById(R.id.Page_Buttons_Bar);
        pageButtonsBar.setBackground(Rectangle);
        ImageButton btn_Back = findViewById(R.id.btn_Back);
        ImageButton btn_Clear_Basket = findViewById(R.id.btn_Clear_Basket);
        btn_Back.setBackground(ButtonRectangle);
        btn_Clear_Basket.setBackground(ButtonRectangle);
        btn_Back.setColorFilter(Common.HexToColor(ButtonsTintColor));
        btn_Clear_Basket.setColorFilter(Common.HexToColor(ButtonsTintColor));
    }

    private void ApplyTexts(){
        String Bottom_Line_PL;
        String Bottom_Line_SL;

        // Opens the database to retrieve the screen parameters
        DatabaseAdapter dbAdapter = new DatabaseAdapter(this);
        dbAdapter.openForRead();

        // Reads the texts from Tablet Basket Screen
        Bottom_Line_PL = dbAdapter.GetParameterValue("Tablet Basket Screen", "Bottom Line (PL)");
        Bottom_Line_SL = dbAdapter.GetParameterValue("Tablet Basket Screen", "Bottom Line (SL)");
        // Only "Yes", in any case, shows the money total. Any other value shows the item count
        // alone.
        Show_Total_Value = dbAdapter.GetParameterValue("Tablet Basket Screen", "Show Total Value").equalsIgnoreCase("Yes");

        // Closes the database connections
        dbAdapter.close();

        TextView tv_Call_Waiter = findViewById(R.id.tv_Call_Waiter);
        // Displays the message in the chosen language
        if (Current_Language.equals("en")) {
            tv_Call_Waiter.setText(Bottom_Line_PL);
        } else {
            tv_Call_Waiter.setText(Bottom_Line_SL);
        }
    }

    // On API 21-25 the resources are fetched before the override configuration is applied
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    private void LoadImages(){
        GenerateBackGroundImage GBGI = new GenerateBackGroundImage();
        ImageView Image_View;
        Image_View = findViewById(R.id.img_Page_Background);
        GBGI.Inner_BG_Tiled(this, Image_View);
    }


    // When the user selects to change table number
    private void ChangeTableNumber(){
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle(R.string.LocationDialog_Title);
        builder.setMessage(R.string.LocationDialog_Message);
        // Creates a new EditText and sets its properties
        final EditText input = new EditText(this);
        // Specifies the type of text input method should be
        // in this case only number input is allowed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Places the EditText within the AlertDialog
        builder.setView(input);
        builder.setPositiveButton(R.string.btn_Confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty or whitespace-only entry keeps the previous number and shows a toast.
                // Only the trimmed text is saved.
                if (input.getText().toString().trim().length() > 0) {
                    String Location = input.getText().toString().trim();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("Table_Number", Location);
                    // apply() writes in the background, and the label below updates at once.
                    editor.apply();
                    tv_Table_Number.setText(getString(R.string.tv_Table_Number, Location));
                } else {
                    Common common = new Common();
                    common.ShowToast(BasketActivity.this, "Table Number is Empty");
                }
            }
        });
        builder.setNegativeButton(R.string.btn_Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // 3. Creates and displays the dialog
        builder.show();

    }

    /**
     * Loads the separate setting from the SharedPreferences
     */
    protected void LoadSettings()
    {
        // Strings
        String Table_Number;

        // Settings object that contains all the app settings
        SharedPreferences preferences;

        // Retrieves a reference to all the settings of the app
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //Table Number
        Table_Number = preferences.getString("Table_Number", "999");
        tv_Table_Number = findViewById(R.id.tv_Table_Number);
        // Until a table number has been saved, "999" is shown.
        tv_Table_Number.setText(getString(R.string.tv_Table_Number, Table_Number));
    }

}
