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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Lists one category's menu items in a single column, with promotion-aware prices, a basket
 * indicator, an en/ar toggle and a rotating announcement dialog.
 */
public class ItemsActivity extends AppCompatActivity {

    //Initializing Global variables
    private String Current_Language="en";
    /**
     * Category key passed to getMenuItemsNew to select the items listed.
     */
    private String Cat_ID="0";
    /**
     * Rebuilt by ApplyColors and handed to ItemsAdapter, so it must be filled before
     * FillListWithItems runs.
     */
    private ContentValues Item_Card_Colors;
    /**
     * Empty until ApplyColors runs; CheckBasket tints with it.
     */
    private String Sidebar_Button_Tint_Color="";


    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Request NO Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Proceed with previous steps
        setContentView(R.layout.activity_items);
        // Fullscreen, with the soft keyboard kept hidden.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Get Parameters
        Intent intent = getIntent();
        // Both extras are required. An absent extra overwrites the field default with null, and a
        // null language then fails in ChangeDirection.
        Current_Language=intent.getStringExtra("Current_Language");
        Cat_ID = intent.getStringExtra("Cat_ID");

        //Apply the Language Direction
        ChangeDirection();

    }

    /*----------------------------------------Activity lifecycle events...START----------------------------------------*/
    @Override
    protected void onResume() {
        // Refreshes the cart icon when returning from BasketActivity, where the basket may have
        // changed.
        super.onResume();

        //Check Basket Status
        CheckBasket();

    }
    /*----------------------------------------Activity lifecycle events...END----------------------------------------*/

    /*----------------------------------------Fill Items RecyclerView...START----------------------------------------*/
    private void FillListWithItems() {

        //Cast the RecyclerView
        RecyclerView rv_Menu_Items = findViewById(R.id.items_gridview);

        //Create and Set the GridLayout Manager
        int intColNum=1;
        int intOrientation=GridLayoutManager.VERTICAL;//Default
        boolean boolReverseLayout=false;//Default
        // One column in a vertical, non-reversed grid, so items stack as a single list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,intColNum,intOrientation,boolReverseLayout);

        //Set RecyclerView Properties
        rv_Menu_Items.setHasFixedSize(false);
        rv_Menu_Items.setLayoutManager(gridLayoutManager);
        // Spacing of 10 between item cards.
        rv_Menu_Items.addItemDecoration(new ItemDecoration_Spacing(10));

        //Initializing the Arraylist
        ArrayList<ItemsSearch> ItemsList = new ArrayList<>();

        //Load the GridView Data
        DatabaseAdapter dbHelper= new DatabaseAdapter(ItemsActivity.this);
        dbHelper.openForRead();
        Cursor MyCursor = dbHelper.getMenuItemsNew(Cat_ID);//Get all Data from database
        // An empty cursor skips the loop and leaves the list empty.
        if (MyCursor.moveToFirst()) {
            do {

                //Create in intermediate container
                //Initializing the Object
                ItemsSearch Item = new ItemsSearch();

                //Pass Title and Description according to Language
                if (Current_Language.equalsIgnoreCase("en")) {
                    // "en" reads the _PL columns. Every other language reads the _SL columns.
                    Item.setMenu_Category_Name(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Category_Name_PL")));
                    Item.setMenu_Item_Name(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Item_Name_PL")));
                    Item.setMenu_Item_Desc(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Item_Desc_PL")));
                    Item.setCurrency_Abbreviations(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Currency_Abbreviations_PL")));
                } else {
                    Item.setMenu_Category_Name(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Category_Name_SL")));
                    Item.setMenu_Item_Name(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Item_Name_SL")));
                    Item.setMenu_Item_Desc(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Item_Desc_SL")));
                    Item.setCurrency_Abbreviations(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Currency_Abbreviations_SL")));
                }

                //Pass the rest of the Data
                Item.setMenu_Item_ID(MyCursor.getInt(MyCursor.getColumnIndexOrThrow("Menu_Item_ID")));
                Item.setMenu_Show_New_Meal(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Show_New_Meal")));
                Item.setMenu_Show_Special(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Show_Special")));
                Item.setMenu_Preparation_Period(MyCursor.getInt(MyCursor.getColumnIndexOrThrow("Menu_Preparation_Period")));
                Item.setMenu_Show_Image(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Show_Image")));
                Item.setMenu_Image_FileName(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Image_FileName")));
                Item.setMenu_Show_Video(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Show_Video")));
                Item.setMenu_Video_FileName(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Video_FileName")));

                //Handling price according to promotion
                String Under_Promotion=MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Under_Promotion"));
                // Only the text "True", in any case, marks an item as possibly promoted. Any other
                // value uses the regular price.
                if(Under_Promotion.equalsIgnoreCase("True")){//Check if the Item under passible promotion

                    //Pass promotion parameters
                    String Promotion_Start_Date=MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Promotion_Start_Date"));
                    String Promotion_End_Date=MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Promotion_End_Date"));
                    String promotion_Full_Day=MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Promotion_Full_Day"));
                    String Promotion_Start_Time=MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Promotion_Start_Time"));
                    // Duration is in minutes; it is only used when the promotion is not full-day.
                    int Promotion_Duration=MyCursor.getInt(MyCursor.getColumnIndexOrThrow("Menu_Promotion_Duration"));

                    //Check if current date time within promotions range or not
                    boolean Promotion_Active=CheckPromotionDateTime(Promotion_Start_Date,Promotion_End_Date,promotion_Full_Day.equalsIgnoreCase("True"),Promotion_Start_Time,Promotion_Duration);

                    // Price and the "True"/"False" flag always change together, so the adapter can
                    // mark promotional prices.
                    if(Promotion_Active){//Promotion type 'TRUE'

                        //Flag the price as promotional
                        Item.setMenu_Active_Promotion("True");

                        //Get promotional price
                        Item.setMenu_Item_Price(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Promotion_Taxed_Price")));

                    }else{//Promotion type 'FALSE'

                        //Flag the price as not promotional
                        Item.setMenu_Active_Promotion("False");

                        //Get original price
                        Item.setMenu_Item_Price(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Taxed_Price")));

                    }

                }else{//Item under promotion 'FALSE'

                    //Flag the price as not promotional
                    Item.setMenu_Active_Promotion("False");

                    //Get original price
                    Item.setMenu_Item_Price(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Menu_Taxed_Price")));

                }

                Log.d("Currency_String_Format",MyCursor.getString(MyCursor.getColumnIndexOrThrow("Currency_String_Format")));
                Item.setCurrency_String_Format(MyCursor.getString(MyCursor.getColumnIndexOrThrow("Currency_String_Format")));

                //Add the Object to the Array
                ItemsList.add(Item);

            } while (MyCursor.moveToNext());
        }

        //Close the cursor
        MyCursor.close();
        //Close the db
        dbHelper.close();

        //Assign the ArrayList to the Adapter
        if(ItemsList.isEmpty()){
            // No rows means no adapter, so the list shows nothing.
            rv_Menu_Items.setAdapter(null);
        }else{
            ItemsAdapter Adapter = new ItemsAdapter(ItemsActivity.this, ItemsList, Current_Language,Item_Card_Colors);
            rv_Menu_Items.setAdapter(Adapter);
        }
    }
    /*----------------------------------------Fill Items RecyclerView...END----------------------------------------*/

    /*----------------------------------------Check Promotion Date Time...START----------------------------------------*/
    private boolean CheckPromotionDateTime(String Promotion_Start_Date, String Promotion_End_Date,boolean promotion_Full_Day,String Promotion_Start_Time, int Promotion_Duration_Minutes) {

        //Result value
        boolean valid = false;

        //Prepare the formatter
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        // Both formats are fixed to Locale.US so parsing does not follow the default locale, which
        // ChangeDirection switches between en and ar.
        SimpleDateFormat mdTimeformat = new SimpleDateFormat("HH:mm:ss",Locale.US);

        // Only ParseException is caught, and it leaves the result false. A start time shorter than
        // 11 characters throws StringIndexOutOfBoundsException out of this method and out of
        // FillListWithItems.
        try {

            //Read current date and time
            Date Now = new Date();

            //Prepare promotion dates
            Date StartDate = mdformat.parse(Promotion_Start_Date);
            // Both dates parse to midnight at the start of that day, and so does today below, so
            // a promotion runs from its start date through its end date, both days included.
            Date StopDate = mdformat.parse(Promotion_End_Date);
            Date Today = mdformat.parse(mdformat.format(Now));

            //Prepare promotion start time from server
            String Time_Start= Promotion_Start_Time.substring(11);
            // The parsed time lands on the epoch day, so only its hour and minute are used later,
            // never its date.
            Date TimeStart = mdTimeformat.parse(Time_Start);

            //Valid only if within day range of promotion
            if (!Today.before(StartDate) && !Today.after(StopDate)){

                //Check if promotion is Full Day
                if(promotion_Full_Day){

                    //No need to check time
                    valid = true;

                }else{//Full day is False

                    //Load calendar instance
                    //Initialize calendar with received time
                    Calendar Time_Start_Calendar = Calendar.getInstance();
                    Time_Start_Calendar.setTime(TimeStart);

                    //Initialize calendar with now time
                    Calendar TimeNow_Calendar = Calendar.getInstance();
                    TimeNow_Calendar.setTime(Now);

                    //Load a new calendar instance with received time
                    Calendar Time_Stop_Calendar = Calendar.getInstance();
                    // The stop time is start time plus duration. HOUR_OF_DAY wraps at 24, so the
                    // stop minutes come out lower than the start minutes past midnight.
                    Time_Stop_Calendar.setTime(TimeStart);

                    //Calculate promotion stop Time
                    Time_Stop_Calendar.add(Calendar.MINUTE,Promotion_Duration_Minutes);

                    //1- Calculate Time Start total minutes
                    int hours_Start = Time_Start_Calendar.get(Calendar.HOUR_OF_DAY); //24 Hour Format
                    int minutes_Start = Time_Start_Calendar.get(Calendar.MINUTE);
                    // Times are compared as minutes since midnight, with seconds dropped. For
                    // example, a start of 10:30 gives 630, and a duration of 90 gives a stop of
                    // 12:00, or 720. A time of 11:15 (675) then falls inside, with both ends
                    // inclusive.
                    int total_Minutes_Start = hours_Start * 60 + minutes_Start;
                    //2- Calculate Current Time total minutes
                    int hours_Now = TimeNow_Calendar.get(Calendar.HOUR_OF_DAY); //24 hour format
                    int minutes_Now = TimeNow_Calendar.get(Calendar.MINUTE);
                    int total_Minutes_Now = hours_Now * 60 + minutes_Now;
                    //3- Calculate Time Stop total minutes
                    int hours_Stop = Time_Stop_Calendar.get(Calendar.HOUR_OF_DAY); //24 hour format
                    int minutes_Stop = Time_Stop_Calendar.get(Calendar.MINUTE);
                    int total_Minutes_Stop = hours_Stop * 60 + minutes_Stop;

                    Log.d("Calc", String.format("timeStart: %d, TimeNow: %d, timeStop: %d", total_Minutes_Start, total_Minutes_Now, total_Minutes_Stop));

                    //4-Compare Start and Current times (a stop past midnight wraps)
                    if ((total_Minutes_Start <= total_Minutes_Now) && (total_Minutes_Now <= total_Minutes_Stop)
                            || (total_Minutes_Stop < total_Minutes_Start) && (total_Minutes_Start <= total_Minutes_Now || total_Minutes_Now <= total_Minutes_Stop)) {

                        valid = true;

                    }

                }

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }
    /*----------------------------------------Check Promotion Date Time...END----------------------------------------*/

    /*----------------------------------------Prepare Announcement Dialog...START----------------------------------------*/
    private void PrepareAnnouncements(){

        //Initialize MYSQLite adapter
        DatabaseAdapter obj_db = new DatabaseAdapter(getApplicationContext());
        // Opened writable rather than read-only, because the rotation index is written back to
        // tbl_Settings.
        obj_db.open();

        //Get Announcements
        Cursor MyCursor= obj_db.GetTableData("tbl_MenuAnnouncements");
        int Ans_Count= MyCursor.getCount();
        Log.d("Promo Count:",String.valueOf(Ans_Count));

        //Get last Shown Announcement
        String last_Shown_Promo=obj_db.GetSettingValue("Local_Parameter","Last_Shown_Promo");
        Log.d("last_Shown_Promo 1:",String.valueOf(last_Shown_Promo));

        //Check Announcements
        if(Ans_Count==0){
            // With no rows there is nothing to show. The cursor and db are closed here because the
            // normal close at the end is skipped.
            MyCursor.close();
            obj_db.close();
            return;
        }

        //Check Settings record
        if(last_Shown_Promo.equals("NA")){
            // "NA" is treated as "no settings record yet". Creating it with "0" makes the first
            // run show row 0.
            ContentValues dVal = new ContentValues();
            dVal.put("Parameter_Kind", "Local_Parameter");
            dVal.put("Parameter_Code", "Last_Shown_Promo");
            dVal.put("Parameter_Value", "0");
            obj_db.dbCreateTabletRecord("tbl_Settings", dVal);
        }

        //Check the last shown Announcement
        int last_Shown_Promo_Flag=Integer.parseInt(obj_db.GetSettingValue("Local_Parameter","Last_Shown_Promo"));
        // The stored value is the index of the next announcement row to show. With 3 rows it goes
        // 0 -> row 0, store 1; 1 -> row 1, store 2; 2 -> row 2, store 3; 3 -> row 0, store 1. A
        // value of -1 shows row 0 and stores 1, the same as wrapping.
        if(last_Shown_Promo_Flag==-1){//Never been shown

            Log.d("last_Shown_Promo 2:",String.valueOf(last_Shown_Promo_Flag));

            //Load the Master Array
            MyCursor.moveToFirst();

            //Get Announcement Image FileName
           String Announcement_Image= MyCursor.getString(MyCursor.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName"));
            Log.d("Announcement_Image",Announcement_Image);
            //Show the Image Dialog
            ShowAnnouncementDialog(Announcement_Image);
            //Update DB
            obj_db.dbUpdateSettingRecord("Local_Parameter","Last_Shown_Promo", "1");

        }else if(last_Shown_Promo_Flag>=0 && last_Shown_Promo_Flag<Ans_Count){//Within array range

            Log.d("last_Shown_Promo 3:",String.valueOf(last_Shown_Promo_Flag));

            //Load the Master Array
            MyCursor.moveToFirst();

            //Scroll to required Index
            for (int i=0;i<last_Shown_Promo_Flag;i++){MyCursor.moveToNext();}

            //Get Announcement Image FileName
            String Announcement_Image= MyCursor.getString(MyCursor.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName"));
            Log.d("Announcement_Image",Announcement_Image);
            //Show the Image Dialog
            ShowAnnouncementDialog(Announcement_Image);
            //Update DB
            int next_Promo=last_Shown_Promo_Flag+1;
            // next_Promo can equal Ans_Count, which sends the next call into the wrap-around
            // branch below.
            obj_db.dbUpdateSettingRecord("Local_Parameter","Last_Shown_Promo",String.valueOf(next_Promo));

        }else if(last_Shown_Promo_Flag>=Ans_Count){//Exceeded array range

            // This covers both normal wrap-around and an index left too high after rows were
            // removed. Row 0 is shown now, so 1 is stored.
            Log.d("last_Shown_Promo 4:",String.valueOf(last_Shown_Promo_Flag));

            //Load the Master Array
            MyCursor.moveToFirst();

            //Get Announcement Image FileName
            String Announcement_Image= MyCursor.getString(MyCursor.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName"));
            Log.d("Announcement_Image",Announcement_Image);
            //Show the Image Dialog
            ShowAnnouncementDialog(Announcement_Image);
            //Update DB
            obj_db.dbUpdateSettingRecord("Local_Parameter","Last_Shown_Promo", "1");

        }

        //Close resources
        MyCursor.close();
        obj_db.close();

    }
    /*----------------------------------------Prepare Announcement Dialog...END----------------------------------------*/

    /*----------------------------------------Show Announcement Dialog...START----------------------------------------*/
    private void ShowAnnouncementDialog(String Announcement_Image) {

        //Get the device Width and set Dialog width (WRT device width)
        // 96% of the screen width, truncated. For example, 1280 px gives 1228.
        int displayWidth = (int) (getResources().getDisplayMetrics().widthPixels*0.96);

        //Set the Height
        //Height WRT 16:9 ratio
        int displayHeight=displayWidth*9/16 ;

        //Initialize the Dialog
        final Dialog dlgShowPromo =new Dialog(this);
        // Must come before setContentView; window features cannot be requested once content is
        // set.
        dlgShowPromo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgShowPromo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlgShowPromo.setContentView(R.layout.dialog_show_announcement);

        // set the custom dialog components - images
        ImageView img_Close= dlgShowPromo.findViewById(R.id.img_Close);
        ImageView img_Promotion= dlgShowPromo.findViewById(R.id.img_Promotion);

        img_Close.setOnClickListener((v) -> dlgShowPromo.dismiss());

        //Load the Image
        AssignImage(img_Promotion, Announcement_Image);

        //Show the dialog
        dlgShowPromo.show();
        // The 16:9 size is applied to the window after show(). With 1228 wide, the height is
        // 1228*9/16 = 690.
        dlgShowPromo.getWindow().setLayout(displayWidth, displayHeight);

    }

    private void AssignImage(ImageView img,String Image_FileName){

        File imgFile = new File(getFilesDir().toString() + "/" + Image_FileName);

        // Images are read from the app's internal files directory. A missing file gets the tiled
        // placeholder instead.
        if (imgFile.exists()) {
            // decodeFile returns null for undecodable data, which leaves the view without a
            // bitmap.
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            img.setImageBitmap(myBitmap);
        }else{
            GenerateBackGroundImage.Item_PlaceHolder_Tiled(this,img);
        }

    }
    /*----------------------------------------Show Announcement Dialog...END----------------------------------------*/

    /*----------------------------------------Go to Basket Page...START----------------------------------------*/
    public void Go_Basket(View view){

        Intent myIntent = new Intent(ItemsActivity.this, BasketActivity.class);
        // Passes the current language so the basket page opens in the same language.
        myIntent.putExtra("Current_Language", Current_Language);
        ItemsActivity.this.startActivity(myIntent);

    }
    /*----------------------------------------Go to Basket Page...END----------------------------------------*/

    /*----------------------------------------Check Basket Status...START----------------------------------------*/
    private void CheckBasket(){

        int Total_Qty=0;
        ContentValues Val;
        ImageButton btn_Go_Basket=findViewById(R.id.btn_Go_Basket);

        //Load basket Contents
        DatabaseAdapter obj_db = new DatabaseAdapter(getApplicationContext());
        obj_db.openForRead();
        Val=obj_db.getBasketValueCostQty(Current_Language);
        obj_db.close();

        // Unboxing requires "total_Qty" to be present in the returned values.
        Total_Qty=Val.getAsInteger("total_Qty");
        // Any positive quantity shows the full-cart icon; zero or less shows the empty one.
        if(Total_Qty>0){
            btn_Go_Basket.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_cart_full));
        }else{
            btn_Go_Basket.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_cart_empty));
        }

        // Relies on ApplyColors having run first. Until then the tint color string is empty.
        btn_Go_Basket.setColorFilter(Common.HexToColor(Sidebar_Button_Tint_Color));

    }
    /*----------------------------------------Check Basket Status...END----------------------------------------*/

    /*---------------------------------------Language Direction...START--------------------------------------------*/
    private void ChangeDirection(){

        // Applies the locale, then rebuilds the page in a fixed order. ApplyColors must precede
        // CheckBasket, which reads the tint color, and FillListWithItems, which passes the card
        // colors to the adapter.
        Log.d("Language_Flipper","Changing Language To: "+Current_Language);

        Locale locale = new Locale(Current_Language);//Define the selected locale By Spelling Code (ar arabic -- en english)
        // This sets the default for the whole process, not just this activity.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());//Change the current locale

        // Re-inflated after the configuration change so that strings and layout direction come
        // from the new locale. It also yields a fresh RecyclerView, so item decorations never
        // accumulate.
        setContentView(R.layout.activity_items);

        //Hide Action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //Read Items Card Colors
        ApplyColors();

        //Load BackGround Images
        LoadImages();

        //Check Basket Status
        CheckBasket();

        //Fill the ListView with Items Details
        FillListWithItems();

        //Prepare announcements
        PrepareAnnouncements();

    }


    /**
     * On API 21 to 25 only, resources are fetched before the override is applied. Other levels go
     * straight to super.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    /*---------------------------------------Language Direction...END--------------------------------------------*/

    /*---------------------------------------Go Page Back...START--------------------------------------------*/
    public void Go_Back(View view){this.finish();}
    /*---------------------------------------Go Page Back...END--------------------------------------------*/

    /*---------------------------------------Changing Language...START--------------------------------------------*/
    public void Go_LanguageFlipper(View view){
        // Only en and ar alternate. Any value other than "en" switches to "en".
        if(Current_Language.equals("en")){
            Current_Language="ar";
        }else{
            Current_Language="en";
        }

        // This rebuilds the whole page. Items reload in the new language, and PrepareAnnouncements
        // runs again, so every toggle shows a dialog and advances the announcement index.
        ChangeDirection();

    }
    /*---------------------------------------Changing Language...END--------------------------------------------*/

    /*---------------------------------------Load BackGround Images...START----------------------------------------*/
    private void LoadImages(){

        GenerateBackGroundImage Img= new GenerateBackGroundImage();
        ImageView img_Page_Background=findViewById(R.id.img_Page_Background);

        Img.Inner_BG_Tiled(this,img_Page_Background);


    }
    /*---------------------------------------Load BackGround Images...END----------------------------------------*/

    /*------------------------------Read Items Card Colors...START------------------------------*/
    private void ApplyColors(){

        // A new map on each call, so a language switch rereads all card colors.
        Item_Card_Colors=new ContentValues();

        DatabaseAdapter dbh=new DatabaseAdapter(this);
        dbh.openForRead();

        //SIDEBAR
        String SideBar_Background_Color=dbh.GetParameterValue("Tablet Design Colors","Side Bar Background Color");
        String SideBar_Buttons_Background_Color=dbh.GetParameterValue("Tablet Design Colors","Side Bar Buttons Background Color");
        String SideBar_Buttons_Tint_Color=dbh.GetParameterValue("Tablet Design Colors","Side Bar Buttons Tint Color");

        //ITEM CARDS
        Item_Card_Colors.put("Item Card Background Color",dbh.GetParameterValue("Tablet Design Colors","Item Card Background Color"));
        Item_Card_Colors.put("Add Button Background Color",dbh.GetParameterValue("Tablet Design Colors","Add Button Background Color"));
        Item_Card_Colors.put("Add Button Tint Color",dbh.GetParameterValue("Tablet Design Colors","Add Button Tint Color"));
        Item_Card_Colors.put("Info Button Background Color",dbh.GetParameterValue("Tablet Design Colors","Info Button Background Color"));
        Item_Card_Colors.put("Info Button Tint Color",dbh.GetParameterValue("Tablet Design Colors","Info Button Tint Color"));
        Item_Card_Colors.put("Item Name Text Color",dbh.GetParameterValue("Tablet Design Colors","Item Name Text Color"));

        //Read Sidebar Buttons Tint Color
        Sidebar_Button_Tint_Color=dbh.GetParameterValue("Tablet Design Colors","Side Bar Buttons Tint Color");

        dbh.close();

        // Wrapped so setTint applies on every API level.
        Drawable Btn_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(),R.drawable.frame_sidebar_button,null));
        Drawable View_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(),R.drawable.frame_side_bar,null));

        DrawableCompat.setTint(Btn_Background, Common.HexToColor(SideBar_Buttons_Background_Color));
        DrawableCompat.setTint(View_Background, Common.HexToColor(SideBar_Background_Color));

        RelativeLayout Page_Buttons_Bar= findViewById(R.id.Page_Buttons_Bar);
        Page_Buttons_Bar.setBackground(View_Background);

        ImageButton btn_Back=findViewById(R.id.btn_Back);
        ImageButton btn_Go_Basket=findViewById(R.id.btn_Go_Basket);
        ImageButton btn_Flipper=findViewById(R.id.btn_Flipper);

        btn_Back.setBackground(Btn_Background);
        btn_Go_Basket.setBackground(Btn_Background);
        btn_Flipper.setBackground(Btn_Background);

        btn_Back.setColorFilter(Common.HexToColor(SideBar_Buttons_Tint_Color));
        btn_Flipper.setColorFilter(Common.HexToColor(SideBar_Buttons_Tint_Color));

    }
    /*------------------------------Read Items Card Colors...END------------------------------*/

}
