/*
 * Defines the schema of the app's local SQLite database and lets Android's helper create or
 * migrate it. SQLiteOpenHelper compares the version stored in the file with databaseVersion. It
 * calls onCreate for a new file and onUpgrade for an older one, and onUpgrade rebuilds only the
 * tag table before rerunning onCreate. Column names are private constants shared by several CREATE
 * statements, so one name, such as Menu_Item_ID or Currency_String_Format, can appear in more than
 * one table. Only table creation is defined here, with no reads or writes.
 */
package com.IxdaRo.OnTablet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    /**
     * File name handed to the framework; the database lives under this name in the app's database
     * directory, so renaming it opens a new, empty database and leaves the old file unused.
     */
    private static final String databaseName = "OnTablet_DB" ;
    /**
     * Schema version recorded in the file. Raising it makes the next open of an older file run
     * onUpgrade, while a file already at this version runs neither onCreate nor onUpgrade.
     * Lowering it below a file's stored version makes the open fail, because no onDowngrade is
     * overridden and the framework's default throws.
     */
    private static final int databaseVersion = 4;

    /**
     * Image_Type, Image_FileName and Image_Tile are the same keys GenerateBackGroundImage reads
     * from the ContentValues returned by getDesignImage, so renaming them here means renaming them
     * there too.
     */
    private static final String RestaurantImages_Name = "tbl_RestaurantImages" ;
    private static final String Image_Type = "Image_Type" ;
    private static final String Image_FileName = "Image_FileName" ;
    private static final String Image_Tile = "Image_Tile" ;

    /**
     * Every restaurant info column, including the Show_Social_ flags, is declared TEXT, so flag
     * values are kept as strings rather than integers.
     */
    private static final String RestaurantInfo_Name = "tbl_RestaurantInfo" ;
    private static final String Restaurant_Name_PL = "Restaurant_Name_PL" ;
    private static final String Restaurant_Name_SL = "Restaurant_Name_SL" ;
    private static final String Outlet_Name_PL = "Outlet_Name_PL" ;
    private static final String Outlet_Name_SL = "Outlet_Name_SL" ;
    private static final String Restaurant_Slogan_PL = "Restaurant_Slogan_PL" ;
    private static final String Restaurant_Slogan_SL = "Restaurant_Slogan_SL" ;
    private static final String Restaurant_Story_PL = "Restaurant_Story_PL" ;
    private static final String Restaurant_Story_SL = "Restaurant_Story_SL" ;
    private static final String Logo_FileName = "Logo_FileName" ;
    private static final String Show_Social_Facebook = "Show_Social_Facebook" ;
    private static final String Social_Facebook = "Social_Facebook" ;
    private static final String Social_Facebook_ID = "Social_Facebook_ID" ;
    private static final String Show_Social_Twitter = "Show_Social_Twitter" ;
    private static final String Social_Twitter = "Social_Twitter" ;
    private static final String Show_Social_Instagram = "Show_Social_Instagram" ;
    private static final String Social_Instagram = "Social_Instagram" ;
    private static final String Outlet_Image_FileName = "Outlet_Image_FileName" ;
    private static final String Outlet_Phone = "Outlet_Phone" ;

    private static final String CategoriesTable_Name = "tbl_Categories" ;
    /**
     * Named _id, the column name Android's cursor adapters expect. Each table that declares it
     * INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert without it gets the
     * next free number.
     */
    private static final String Record_ID = "_id" ;

    private static final String MenuOfOutletTable_Name = "tbl_MenuOfOutlet" ;

    /**
     * Category columns are shared by tbl_Categories and tbl_MenuOfOutlet. tbl_Categories holds
     * only these, while tbl_MenuOfOutlet repeats them on every item row.
     */
    private static final String Menu_Category_Kind = "Menu_Category_Kind" ;
    private static final String Menu_Category_Kind_Desc_PL = "Menu_Category_Kind_Desc_PL" ;
    private static final String Menu_Category_Kind_Desc_SL = "Menu_Category_Kind_Desc_SL" ;
    private static final String Category_Image_FileName = "Category_Image_FileName" ;
    private static final String Menu_Kind_Display_Order = "Menu_Kind_Display_Order" ;

    private static final String Menu_Category_ID = "Menu_Category_ID" ;
    private static final String Menu_Category_Name_PL = "Menu_Category_Name_PL" ;
    private static final String Menu_Category_Name_SL = "Menu_Category_Name_SL" ;

    /**
     * Display order columns are INTEGER in every table, so ORDER BY on them sorts by value,
     * putting 2 before 10, where a TEXT column would put "10" before "2".
     */
    private static final String Menu_Category_Display_Order = "Menu_Category_Display_Order" ;

    private static final String Menu_Item_ID = "Menu_Item_ID" ;
    private static final String Menu_Item_Name_PL = "Menu_Item_Name_PL" ;
    private static final String Menu_Item_Name_SL = "Menu_Item_Name_SL" ;
    private static final String Menu_Item_Desc_PL = "Menu_Item_Desc_PL" ;
    private static final String Menu_Item_Desc_SL = "Menu_Item_Desc_SL" ;
    private static final String Menu_Meat_Origin_PL = "Menu_Meat_Origin_PL" ;
    private static final String Menu_Meat_Origin_SL = "Menu_Meat_Origin_SL" ;

    private static final String Menu_Item_Display_Order = "Menu_Item_Display_Order" ;

    /**
     * Show flags, like the other yes/no style columns below, are stored as TEXT, so readers
     * compare strings rather than numbers.
     */
    private static final String Menu_Show_New_Meal = "Menu_Show_New_Meal" ;
    private static final String Menu_Show_Special = "Menu_Show_Special" ;
    private static final String Menu_Preparation_Period = "Menu_Preparation_Period" ;

    private static final String Menu_Show_Image = "Menu_Show_Image" ;
    private static final String Menu_Image_FileName = "Menu_Image_FileName" ;

    private static final String Menu_Show_Video = "Menu_Show_Video" ;
    private static final String Menu_Video_FileName = "Menu_Video_FileName" ;

    private static final String Menu_Under_Promotion = "Menu_Under_Promotion" ;
    private static final String Menu_Promotion_Full_Day = "Menu_Promotion_Full_Day" ;
    /**
     * Promotion dates and start time are TEXT, while the duration is INTEGER.
     */
    private static final String Menu_Promotion_Start_Date = "Menu_Promotion_Start_Date" ;
    private static final String Menu_Promotion_End_Date = "Menu_Promotion_End_Date" ;
    private static final String Menu_Promotion_Start_Time = "Menu_Promotion_Start_Time" ;
    private static final String Menu_Promotion_Duration = "Menu_Promotion_Duration" ;
    /**
     * Prices and costs, here and in the basket and add-on tables, are TEXT columns. SQLite stores
     * numbers given to them as text, so ORDER BY or comparisons on them are textual, and "10"
     * sorts before "9" unless cast to a number.
     */
    private static final String Menu_Taxed_Price = "Menu_Taxed_Price" ;
    private static final String Menu_Promotion_Taxed_Price = "Menu_Promotion_Taxed_Price" ;

    private static final String Menu_Dinein_Only = "Menu_Dinein_Only" ;
    private static final String Menu_isFiller = "Menu_isFiller" ;

    private static final String Menu_Show_AddOns = "Menu_Show_AddOns" ;
    private static final String Menu_AddOns_Multiple = "Menu_AddOns_Multiple" ;
    private static final String Menu_AddOns_Mandatory = "Menu_AddOns_Mandatory" ;

    private static final String Menu_Show_Meat_Origin = "Menu_Show_Meat_Origin" ;
    private static final String Menu_Show_Nutrition_Values = "Menu_Show_Nutrition_Values" ;
    private static final String Menu_Cost = "Menu_Cost" ;
    private static final String Menu_Calories = "Menu_Calories" ;
    private static final String Menu_Total_Fat = "Menu_Total_Fat" ;
    private static final String Menu_Saturated_Fat = "Menu_Saturated_Fat" ;
    private static final String Menu_Cholesterol = "Menu_Cholesterol" ;
    private static final String Menu_Sodium = "Menu_Sodium" ;
    private static final String Menu_Carbonhydrates = "Menu_Carbonhydrates" ;
    private static final String Menu_Sugars = "Menu_Sugars" ;
    private static final String Menu_Fiber = "Menu_Fiber" ;
    private static final String Menu_Protein = "Menu_Protein" ;

    /**
     * The currency columns appear in both tbl_RestaurantInfo and tbl_MenuOfOutlet, and
     * Currency_String_Format also appears in tbl_Basket, so each basket row carries its own format
     * string.
     */
    private static final String Currency_Abbreviations_PL = "Currency_Abbreviations_PL" ;
    private static final String Currency_Abbreviations_SL = "Currency_Abbreviations_SL" ;
    private static final String Currency_String_Format = "Currency_String_Format" ;

    /**
     * In the basket, Ordered_Item_Qty is INTEGER while cost, price and total are TEXT. The chosen
     * add-ons of a row are kept in the single TEXT fields of the AddOns_ columns rather than in a
     * child table.
     */
    private static final String BasketTable_Name = "tbl_Basket" ;
    private static final String Ordered_Item_Cost = "Ordered_Item_Cost" ;
    private static final String Ordered_Item_Price = "Ordered_Item_Price" ;
    private static final String Ordered_Item_Qty = "Ordered_Item_Qty" ;
    private static final String Ordered_Item_Total = "Ordered_Item_Total" ;
    private static final String Ordered_Item_Instructions = "Ordered_Item_Instructions" ;
    private static final String Ordered_Item_AddOns_Names_PL = "Ordered_Item_AddOns_Names_PL" ;
    private static final String Ordered_Item_AddOns_Names_SL = "Ordered_Item_AddOns_Names_SL" ;
    private static final String Ordered_Item_AddOns_IDs = "Ordered_Item_AddOns_IDs" ;

    /**
     * The add-on and tag tables have no primary key and link to items only through Menu_Item_ID,
     * so the schema does not prevent duplicate rows for one item.
     */
    private static final String ItemsAddOnsTable_Name = "tbl_ItemsAddOns" ;
    private static final String AddOn_ID = "AddOn_ID" ;
    private static final String AddOn_Name_PL = "AddOn_Name_PL" ;
    private static final String AddOn_Name_SL = "AddOn_Name_SL" ;
    private static final String AddOn_Price = "AddOn_Price" ;
    private static final String AddOn_Cost = "AddOn_Cost" ;

    private static final String ItemsTagsTable_Name = "tbl_ItemsTags" ;
    private static final String Tag_Code = "Tag_Code" ;

    private static final String MenuAnnouncementsTable_Name = "tbl_MenuAnnouncements" ;
    private static final String MenuAnnouncement_Image_FileName = "MenuAnnouncement_Image_FileName" ;

    /**
     * tbl_Settings and tbl_Parameters share the Parameter_Kind, Parameter_Code and Parameter_Value
     * columns, and tbl_Parameters adds Parameter_Group in front of them.
     */
    private static final String SettingsTable_Name = "tbl_Settings" ;
    private static final String Parameter_Kind = "Parameter_Kind" ;
    private static final String Parameter_Code = "Parameter_Code" ;
    private static final String Parameter_Value = "Parameter_Value" ;

    private static final String ParametersTable_Name = "tbl_Parameters" ;
    private static final String Parameter_Group = "Parameter_Group" ;

    /**
     * Passes a null CursorFactory so queries use the default cursor. The file is not opened here:
     * the framework opens it, running onCreate or onUpgrade as needed, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    DatabaseOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Runs when the file is first created, inside a transaction the framework opens, so a failing
     * statement leaves no partial schema. Every statement uses IF NOT EXISTS, which lets onUpgrade
     * call this method on a database where most tables already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // No key column, so nothing stops the same Image_Type from being stored in more than one
        // row.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + RestaurantImages_Name + " ("
                + Image_Type + " TEXT, "
                + Image_FileName + " TEXT, "
                + Image_Tile + " TEXT);"
        );

        // Holds restaurant and outlet texts, social settings and currency settings side by side in
        // one keyless table.
        database.execSQL("CREATE TABLE IF NOT EXISTS  " + RestaurantInfo_Name + " ("
                + Restaurant_Name_PL + " TEXT, "
                + Restaurant_Name_SL + " TEXT, "
                + Outlet_Name_PL + " TEXT, "
                + Outlet_Name_SL + " TEXT, "
                + Restaurant_Slogan_PL + " TEXT, "
                + Restaurant_Slogan_SL + " TEXT, "
                + Restaurant_Story_PL + " TEXT, "
                + Restaurant_Story_SL + " TEXT, "
                + Logo_FileName + " TEXT, "
                + Show_Social_Facebook + " TEXT, "
                + Social_Facebook + " TEXT, "
                + Social_Facebook_ID + " TEXT, "
                + Show_Social_Twitter + " TEXT, "
                + Social_Twitter + " TEXT, "
                + Show_Social_Instagram + " TEXT, "
                + Social_Instagram + " TEXT, "
                + Outlet_Image_FileName + " TEXT, "
                + Outlet_Phone + " TEXT, "
                + Currency_Abbreviations_PL + " TEXT,"
                + Currency_Abbreviations_SL + " TEXT,"
                + Currency_String_Format + " TEXT);"
        );

        // Here _id is INTEGER PRIMARY KEY, so its values are unique and are assigned on insert
        // when not supplied.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + CategoriesTable_Name + " ("
                + Record_ID + " INTEGER PRIMARY KEY, "
                + Menu_Category_Kind + " TEXT, "
                + Menu_Category_Kind_Desc_PL + " TEXT, "
                + Menu_Category_Kind_Desc_SL + " TEXT, "
                + Category_Image_FileName + " TEXT, "
                + Menu_Kind_Display_Order + " INTEGER, "
                + Menu_Category_ID + " INTEGER, "
                + Menu_Category_Name_PL + " TEXT, "
                + Menu_Category_Name_SL + " TEXT, "
                + Menu_Category_Display_Order + " INTEGER);"
        );

        // Each item row repeats all category columns of tbl_Categories, so a category's name or
        // order is held in both tables and both must change together.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + MenuOfOutletTable_Name + " ("
                + Record_ID + " INTEGER PRIMARY KEY, "
                + Menu_Category_Kind + " TEXT, "
                + Menu_Category_Kind_Desc_PL + " TEXT, "
                + Menu_Category_Kind_Desc_SL + " TEXT, "
                + Category_Image_FileName + " TEXT, "
                + Menu_Kind_Display_Order + " INTEGER, "
                + Menu_Category_ID + " INTEGER, "
                + Menu_Category_Name_PL + " TEXT, "
                + Menu_Category_Name_SL + " TEXT, "
                + Menu_Item_ID + " INTEGER, "
                + Menu_Item_Name_PL + " TEXT, "
                + Menu_Item_Name_SL + " TEXT, "
                + Menu_Category_Display_Order + " INTEGER, "
                + Menu_Item_Display_Order + " INTEGER, "
                + Menu_Show_New_Meal + " TEXT, "
                + Menu_Show_Special + " TEXT, "
                + Menu_Preparation_Period + " INTEGER, "
                + Menu_Show_Image + " TEXT, "
                + Menu_Image_FileName + " TEXT, "
                + Menu_Show_Video + " TEXT, "
                + Menu_Video_FileName + " TEXT, "
                + Menu_Under_Promotion + " TEXT, "
                + Menu_Promotion_Full_Day + " TEXT, "
                + Menu_Promotion_Start_Date + " TEXT, "
                + Menu_Promotion_End_Date + " TEXT, "
                + Menu_Promotion_Start_Time + " TEXT, "
                + Menu_Promotion_Duration + " INTEGER, "
                + Menu_Taxed_Price + " TEXT, "
                + Menu_Promotion_Taxed_Price + " TEXT,"
                + Menu_Item_Desc_PL + " TEXT,"
                + Menu_Item_Desc_SL + " TEXT,"
                + Menu_Meat_Origin_PL + " TEXT,"
                + Menu_Meat_Origin_SL + " TEXT,"
                + Menu_Dinein_Only + " TEXT,"
                + Menu_isFiller + " TEXT,"
                + Menu_Show_AddOns + " TEXT,"
                + Menu_AddOns_Multiple + " TEXT,"
                + Menu_AddOns_Mandatory + " TEXT,"
                + Menu_Show_Meat_Origin + " TEXT,"
                + Menu_Show_Nutrition_Values + " TEXT,"
                + Menu_Cost + " TEXT,"
                + Menu_Calories + " TEXT,"
                + Menu_Total_Fat + " TEXT,"
                + Menu_Saturated_Fat + " TEXT,"
                + Menu_Cholesterol + " TEXT,"
                + Menu_Sodium + " TEXT,"
                + Menu_Carbonhydrates + " TEXT,"
                + Menu_Sugars + " TEXT,"
                + Menu_Fiber + " TEXT,"
                + Menu_Protein + " TEXT,"
                + Currency_Abbreviations_PL + " TEXT,"
                + Currency_Abbreviations_SL + " TEXT,"
                + Currency_String_Format + " TEXT);"
        );

        // Copies item identity and names from the menu into each basket row, so a basket line
        // keeps its own names and prices independent of later menu rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + BasketTable_Name + " ("
                + Record_ID + " INTEGER PRIMARY KEY, "
                + Menu_Category_Kind + " TEXT, "
                + Menu_Category_ID + " INTEGER, "
                + Menu_Item_ID + " INTEGER, "
                + Menu_Item_Name_PL + " TEXT, "
                + Menu_Item_Name_SL + " TEXT, "
                + Ordered_Item_Cost + " TEXT, "
                + Ordered_Item_Price + " TEXT, "
                + Ordered_Item_Qty + " INTEGER, "
                + Ordered_Item_Total + " TEXT, "
                + Currency_String_Format + " TEXT, "
                + Ordered_Item_Instructions + " TEXT, "
                + Ordered_Item_AddOns_Names_PL + " TEXT, "
                + Ordered_Item_AddOns_Names_SL + " TEXT, "
                + Ordered_Item_AddOns_IDs + " TEXT);"
        );

        // One row per add-on of an item, joined to items only through Menu_Item_ID.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + ItemsAddOnsTable_Name + " ("
                + Menu_Item_ID + " INTEGER, "
                + AddOn_ID + " INTEGER, "
                + AddOn_Name_PL + " TEXT, "
                + AddOn_Name_SL + " TEXT, "
                + AddOn_Price + " TEXT, "
                + AddOn_Cost + " TEXT);"
        );

        // Tag_Description_PL, Tag_Description_SL and Tag_Kind are written as literals with no
        // constants, so renaming them means editing this statement. This is the only table
        // onUpgrade drops, so its rows are lost and its columns rebuilt on each version change.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + ItemsTagsTable_Name + " ("
                + Menu_Item_ID + " INTEGER, "
                + "Tag_Description_PL" + " TEXT, "
                + "Tag_Description_SL" + " TEXT, "
                + "Tag_Kind" + " TEXT, "
                + Tag_Code + " TEXT);"
        );

        // A single-column list of announcement image file names with no key.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + MenuAnnouncementsTable_Name + " ("
                + MenuAnnouncement_Image_FileName + " TEXT);"
        );

        database.execSQL("CREATE TABLE IF NOT EXISTS " + SettingsTable_Name + " ("
                + Parameter_Kind + " TEXT, "
                + Parameter_Code + " TEXT, "
                + Parameter_Value + " TEXT);"
        );

        // Same columns as tbl_Settings plus Parameter_Group.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + ParametersTable_Name + " ("
                + Parameter_Group + " TEXT, "
                + Parameter_Kind + " TEXT, "
                + Parameter_Code + " TEXT, "
                + Parameter_Value + " TEXT);"
        );
    }

    /**
     * Runs for any lower stored version, without looking at oldVersion. tbl_ItemsTags is dropped
     * with its data, then onCreate recreates it and adds any table still missing. Tables that
     * already exist keep their old columns and rows, because CREATE TABLE IF NOT EXISTS leaves
     * them untouched, so a column added to their CREATE text only appears in newly created files.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + ItemsTagsTable_Name);
        onCreate(database);
    }
}
