/*
 * Wraps one SQLite database, opened through DatabaseOpenHelper, and offers the queries and writes
 * the tablet screens use: settings and parameter lookups, menu category and item cursors, add-on
 * lookups, a basket table, and design image lookups. Every method works through the shared db
 * field, so open() or openForRead() must run before any other call, and close() releases the
 * helper afterwards. Methods that return a Cursor leave it open, and the caller must close it.
 * Methods that return values close their own cursors. Prices are shown with the currency
 * abbreviation and number pattern read from tbl_RestaurantInfo, falling back to "QR" and
 * "#,##0.00" when that table is empty.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DatabaseAdapter {

    /**
     * Database handle shared by all query and write methods. It is reassigned on every open() or
     * openForRead() call.
     */
    private SQLiteDatabase db;
    /**
     * Helper that produced db. It stays null until the first open, which is why close() checks it
     * first.
     */
    private DatabaseOpenHelper dbHelper;
    /**
     * Kept only so open() and openForRead() can build a DatabaseOpenHelper later.
     */
    private Context context;

    /**
     * Fixed table name used by dbCreateNotificationRecord.
     */
    private static final String NotificationsTable_Name = "tbl_Notifications";
    private static final String Record_ID = "_id";

    DatabaseAdapter(Context _context){this.context  = _context;}

    /**
     * Must be called before any read or write method, because they all dereference db. It declares
     * SQLException for the case where the database cannot be opened.
     */
    void open() throws SQLException {
        dbHelper = new DatabaseOpenHelper(this.context);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Gives db a handle from getReadableDatabase for callers that only run the query methods.
     */
    void openForRead() throws SQLException {
        dbHelper = new DatabaseOpenHelper(this.context);
        db = dbHelper.getReadableDatabase();
    }

    /**
     * Does nothing if neither open method has run, since dbHelper is still null then.
     */
    void close(){
        if (dbHelper != null) dbHelper.close();
    }

    // region "Insert Records"
    // #############################################################################################

    // insert a record in the given table
    // ---------------------------------------------------------------------------------------------
    void dbCreateTabletRecord(String tableName , ContentValues newData)
    {
        SQLiteDatabase myDB = db;
        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and that
        // result is not passed back to the caller.
        myDB.insert(tableName, null, newData);
    }

    // replace all records of the given table with the given ones
    // ---------------------------------------------------------------------------------------------
    void ReplaceTableRecords(String tableName , List<ContentValues> records)
    {
        // The table is emptied first, so an empty list leaves it with no rows. The inserts that
        // follow are not grouped in a transaction, so a failing insert leaves only the records
        // added before it.
        ClearTable(tableName);
        for (ContentValues record : records) {
            dbCreateTabletRecord(tableName, record);
        }
    }

    // insert a record in Table
    // ---------------------------------------------------------------------------------------------
    void dbCreateNotificationRecord(ContentValues newData)
    {
        SQLiteDatabase myDB = db;
        // Same pattern as dbCreateTabletRecord, but always writes to tbl_Notifications.
        myDB.insert(NotificationsTable_Name, null, newData);
    }

    // endregion

    // region "Read Records"
    // #############################################################################################

    // get value of Setting
    // ---------------------------------------------------------------------------------------------
    String GetSettingValue(String Parameter_Kind , String Parameter_Code)
    {
        SQLiteDatabase myDB = db;

        String SQLString = "SELECT Parameter_Value FROM tbl_Settings " +
                "Where " +
                "Parameter_Kind = ? AND " +
                "Parameter_Code = ?";

        // The kind and code are bound as parameters, so no quoting is needed on the caller's side.
        Cursor cursor = myDB.rawQuery(SQLString , new String[] {Parameter_Kind , Parameter_Code});

        String Parameter_Value;

        // moveToFirst already returns false for an empty result, so the else branch covers "no
        // matching setting".
        if ((cursor.moveToFirst()) && (cursor.getCount() > 0))
        {
            // If several rows share a kind and code, the last row SQLite returns wins. For
            // example, with values "A" then "B", "B" is returned.
            cursor.moveToLast();
            Parameter_Value = cursor.getString(cursor.getColumnIndexOrThrow("Parameter_Value"));
        }
        else
        {
            // "NA" is the sentinel for a missing setting, so callers must compare against it. It
            // passes through trim() unchanged.
            Parameter_Value = "NA";
        }
        cursor.close();
        return Parameter_Value.trim();
    }

    // get value of Parameter
    // ---------------------------------------------------------------------------------------------
    String GetParameterValue(String Parameter_Group , String Parameter_Code)
    {
        SQLiteDatabase myDB = db;

        String SQLString = "SELECT Parameter_Value FROM tbl_Parameters " +
                "Where " +
                "Parameter_Group = ? AND " +
                "Parameter_Code = ?";

        // Same lookup rules as GetSettingValue, but keyed by group and code in tbl_Parameters: the
        // last matching row wins, and "NA" means not found.
        Cursor cursor = myDB.rawQuery(SQLString , new String[] {Parameter_Group , Parameter_Code});

        String Parameter_Value;

        if ((cursor.moveToFirst()) && (cursor.getCount() > 0))
        {
            cursor.moveToLast();
            Parameter_Value = cursor.getString(cursor.getColumnIndexOrThrow("Parameter_Value"));
        }
        else
        {
            Parameter_Value = "NA";
        }
        cursor.close();
        return Parameter_Value.trim();
    }

    // endregion

    // region "Update Records"
    // #############################################################################################

    // update the value of a setting
    // ---------------------------------------------------------------------------------------------
    void dbUpdateSettingRecord(String Parameter_Kind ,String Parameter_Code , String Parameter_Value)
    {
        SQLiteDatabase myDB = db;
        String SQLString = "Update tbl_Settings Set " +
                "Parameter_Value=? " +
                "Where " +
                "Parameter_Kind=? AND " +
                "Parameter_Code=?";
        // The update touches only existing rows. If no row matches the kind and code, nothing is
        // written and nothing is inserted.
        myDB.execSQL(SQLString, new String[] {Parameter_Value , Parameter_Kind , Parameter_Code});
    }

    // endregion

    // region "Read Records"
    // #############################################################################################

    // get menu kinds
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuKinds()
    {
        SQLiteDatabase myDB = db;
        // The caller owns and must close the returned cursor. Sorting uses Menu_Kind_Display_Order
        // even though only the kind column is selected.
        String SQLString = "SELECT Distinct(Menu_Category_Kind) AS Menu_Category_Kind FROM tbl_Categories " +
                "Order By Menu_Kind_Display_Order";
        return myDB.rawQuery(SQLString, null);
    }

    // get menu cats
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuCats(String MenuCategoryKind)
    {
        SQLiteDatabase myDB = db;
        String SQLString;
        Cursor cursor;
        // "All" is matched case-insensitively and returns every category. Any other value filters
        // by kind. A null argument throws before any query runs.
        if (MenuCategoryKind.equalsIgnoreCase("All"))
        {
            // DISTINCT applies to the whole selected row, not just Menu_Category_ID. A category ID
            // therefore appears twice if its names or image differ between rows.
            SQLString = "SELECT Distinct(Menu_Category_ID) AS Menu_Category_ID, Menu_Category_Name_PL, Menu_Category_Name_SL, Category_Image_FileName " +
                    "FROM tbl_Categories " +
                    "Order By Menu_Category_Display_Order";
            cursor = myDB.rawQuery(SQLString, null);
        }
        else
        {
            SQLString = "SELECT Distinct(Menu_Category_ID) AS Menu_Category_ID, Menu_Category_Name_PL, Menu_Category_Name_SL, Category_Image_FileName " +
                    "FROM tbl_Categories " +
                    "Where " +
                    "Menu_Category_Kind = ? " +
                    "Order By Menu_Category_Display_Order";
            cursor = myDB.rawQuery(SQLString, new String[] {MenuCategoryKind});
        }
        return cursor;
    }

    // get menu cats
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuCatsNew()
    {
        SQLiteDatabase myDB = db;
        String SQLString;
        Cursor cursor;

        // Same query as the "All" branch of getMenuCats, with no kind filter.
        SQLString = "SELECT Distinct(Menu_Category_ID) AS Menu_Category_ID, Menu_Category_Name_PL, Menu_Category_Name_SL, Category_Image_FileName " +
                "FROM tbl_Categories " +
                "Order By Menu_Category_Display_Order";

        cursor = myDB.rawQuery(SQLString, null);

        return cursor;
    }

    // get menu category images
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuCatsImages()
    {
        SQLiteDatabase myDB = db;
        String SQLString;
        Cursor cursor;

        // Reads the ID and image pairs from tbl_MenuOfOutlet rather than tbl_Categories. Only
        // categories that have at least one row there appear.
        SQLString = "SELECT Distinct(Menu_Category_ID) AS Menu_Category_ID, Category_Image_FileName " +
                "FROM tbl_MenuOfOutlet";

        cursor = myDB.rawQuery(SQLString, new String[0]);

        return cursor;
    }

    // get menu items
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuItems(String Menu_Kind , String Menu_Category_ID)
    {
        SQLiteDatabase myDB = db;
        String SQLString;
        Cursor cursor;
        // The string "0" means all categories within the kind. For example, ("Food", "0") returns
        // every Food item, sorted by category order and then item order.
        if (Menu_Category_ID.equalsIgnoreCase("0"))
        {
            SQLString = "SELECT * FROM tbl_MenuOfOutlet " +
                    "Where " +
                    "Menu_Category_Kind = ? " +
                    "Order By Menu_Category_Display_Order, Menu_Item_Display_Order";

            cursor = myDB.rawQuery(SQLString , new String[] {Menu_Kind});
        }
        else
        {
            SQLString = "SELECT * FROM tbl_MenuOfOutlet " +
                    "Where " +
                    "Menu_Category_Kind = ? AND " +
                    "Menu_Category_ID = ? " +
                    "Order By Menu_Category_Display_Order, Menu_Item_Display_Order";

            cursor = myDB.rawQuery(SQLString , new String[] {Menu_Kind , Menu_Category_ID});

        }
        return cursor;
    }

    // get menu items
    // ---------------------------------------------------------------------------------------------
    Cursor getMenuItemsNew(String Menu_Category_ID)
    {
        SQLiteDatabase myDB = db;
        String SQLString;
        Cursor cursor;

        // No kind filter is applied, so items are sorted only by their own display order within
        // the category.
        SQLString = "SELECT * FROM tbl_MenuOfOutlet " +
                "Where " +
                "Menu_Category_ID = ? " +
                "Order By Menu_Item_Display_Order";

        cursor = myDB.rawQuery(SQLString , new String[] {Menu_Category_ID});

        return cursor;
    }

    // get menu item data to show on Item Info screen
    // ---------------------------------------------------------------------------------------------
    Cursor getItemInfo(String Menu_Item_ID)
    {
        SQLiteDatabase myDB = db;
        // Returns every matching row, which can be zero or more than one. The caller decides which
        // row to read and closes the cursor.
        String SQLString = "SELECT * FROM tbl_MenuOfOutlet Where Menu_Item_ID = ?";
        return myDB.rawQuery(SQLString , new String[] {Menu_Item_ID});
    }

    // get item tags
    // ---------------------------------------------------------------------------------------------
    Cursor getItemTags(String Menu_Item_ID)
    {
        SQLiteDatabase myDB = db;
        // Ordering by Tag_Code gives the tags a stable display order.
        String SQLString = "SELECT * FROM tbl_ItemsTags Where Menu_Item_ID = ? Order By Tag_Code";
        return myDB.rawQuery(SQLString, new String[] {Menu_Item_ID});
    }

    // get a new unused record ID for a table
    // ---------------------------------------------------------------------------------------------
    int GetNewRecordID(String TableName, String IDfieldName){
        SQLiteDatabase myDB = db;
        int Q_RecordID = 1;
        int Last_RecordID = 0;
        // No ORDER BY is used, so the id taken is from whatever row SQLite returns last. The
        // result is unused only when that row holds the largest id.
        Cursor myCursor = myDB.query(TableName,
                new String[]{IDfieldName},null ,null,null, null, null);
        if ((myCursor.moveToFirst()) && (myCursor.getCount() != 0))
        {
            myCursor.moveToLast();
            Last_RecordID = myCursor.getInt(myCursor.getColumnIndexOrThrow(IDfieldName));
            // Example: ids returned as 1, 2, 5 give 6. An empty table gives 1.
            Q_RecordID = Last_RecordID +1;
            myCursor.close();
        }
        else
        {
            Q_RecordID = 1;
            myCursor.close();
        }
        return  Q_RecordID;
    }

    // get Table info
    // ---------------------------------------------------------------------------------------------
    Cursor GetTableData(String TableName){
        SQLiteDatabase myDB = db;
        // Selects all columns of all rows. The caller closes the cursor.
        Cursor myCursor = myDB.query(TableName,null, null,null,null,null, null);
        return myCursor;
    }

    // get Table records Count
    // ---------------------------------------------------------------------------------------------
    int GetTableCount(String TableName)
    {
        SQLiteDatabase myDB = db;
        // Table names cannot be bound as parameters, so TableName is concatenated into the SQL
        // text and must be a valid table name. COUNT(*) always yields one row, holding 0 for an
        // empty table.
        String SQLString = "SELECT COUNT(*) AS Q_QTY FROM " + TableName;
        int TableCount = 0;
        Cursor cursor = myDB.rawQuery(SQLString, null);
        if ((cursor.moveToFirst()) && (cursor.getCount() != 0))
        {
            cursor.moveToLast();
            TableCount = cursor.getInt(cursor.getColumnIndexOrThrow("Q_QTY"));
            cursor.close();
        }
        else
        {
            TableCount = 0;
        }
        return TableCount;
    }

    // Delete all records from a table.
    // ---------------------------------------------------------------------------------------------
    void ClearTable(String TableName)
    {
        SQLiteDatabase myDB = db;
        // A null where clause deletes every row but keeps the table itself.
        myDB.delete(TableName, null, null);
    }

    // get add-ons names with prices
    // ---------------------------------------------------------------------------------------------
    String[] getAddOns_Names(String Language , String Menu_Item_ID)
    {
        SQLiteDatabase myDB = db;

        // Defaults used when tbl_RestaurantInfo has no rows.
        String Currency_Abbreviations = "QR";
        String Currency_String_Format = "#,##0.00";

        // The language code "en" selects the _PL currency column, and any other code selects the
        // _SL column.
        String SQLString1 = "Select " +
                "Case ? " +
                "When 'en' then Currency_Abbreviations_PL " +
                "else Currency_Abbreviations_SL " +
                "End as Currency_Abbreviations, " +
                "Currency_String_Format From tbl_RestaurantInfo";

        Cursor cursor1 = myDB.rawQuery(SQLString1 , new String[] {Language});

        if ((cursor1.moveToFirst()) && (cursor1.getCount() > 0))
        {
            // Walks every row of tbl_RestaurantInfo, so with several rows the last one's
            // abbreviation and format are kept.
            while (!cursor1.isAfterLast())
            {
                Currency_Abbreviations = cursor1.getString(cursor1.getColumnIndexOrThrow("Currency_Abbreviations"));
                Currency_String_Format = cursor1.getString(cursor1.getColumnIndexOrThrow("Currency_String_Format"));
                cursor1.moveToNext();
            }
        }
        cursor1.close();

        List<String> strList = new ArrayList<>();

        // The same "en" versus other choice picks between AddOn_Name_PL and AddOn_Name_SL.
        String SQLString2 = "Select " +
                "Case ? " +
                "When 'en' then AddOn_Name_PL " +
                "else AddOn_Name_SL " +
                "End as AddOn_Name, " +
                "AddOn_Price " +
                "From tbl_ItemsAddOns " +
                "Where " +
                "Menu_Item_ID = ?";

        Cursor cursor2 = myDB.rawQuery(SQLString2, new String[] {Language , Menu_Item_ID});

        if ((cursor2.moveToFirst()) && (cursor2.getCount() > 0))
        {
            while (!cursor2.isAfterLast())
            {
                // Add-on Name
                String ADD_ON_DISPLAY_STR = cursor2.getString(cursor2.getColumnIndexOrThrow("AddOn_Name"));

                // Add-on Price
                Double ADD_ON_PRICE_FLOAT = Double.parseDouble(cursor2.getString(cursor2.getColumnIndexOrThrow("AddOn_Price")));
                // DecimalFormat built from a pattern uses the device's default locale for its
                // grouping and decimal symbols.
                DecimalFormat ADD_ON_DECIMAL_FORMAT = new DecimalFormat(Currency_String_Format);

                // Builds "name, price currency". For example, name "Cheese", price "5" and the
                // default format give "Cheese, 5.00 QR". A price that Double.parseDouble cannot
                // read throws out of this method.
                ADD_ON_DISPLAY_STR = ADD_ON_DISPLAY_STR + ", " + ADD_ON_DECIMAL_FORMAT.format(ADD_ON_PRICE_FLOAT) + " " + Currency_Abbreviations;

                strList.add(ADD_ON_DISPLAY_STR);
                cursor2.moveToNext();
            }
            cursor2.close();
            return strList.toArray(new String[strList.size()]);
        }
        else
        {
            cursor2.close();
            // An item with no add-ons gives a zero-length array, never null.
            return strList.toArray(new String[0]);
        }
    }

    // get add-on Price and Cost
    // ---------------------------------------------------------------------------------------------
    ContentValues getAddOnPriceCost(String AddOn_ID)
    {
        SQLiteDatabase myDB = db;
        ContentValues newData = new ContentValues();

        Double AddOn_Price = 0.0;
        Double AddOn_Cost = 0.0;

        String SQLString = "Select AddOn_Price, AddOn_Cost From tbl_ItemsAddOns Where AddOn_ID = ?";
        Cursor cursor = myDB.rawQuery(SQLString, new String[] {AddOn_ID});
        // Missing add-on: both values stay 0.0 and are still put into the result, so callers
        // always find both keys.
        if ((cursor.moveToFirst()) && (cursor.getCount() != 0))
        {
            // If several rows share the AddOn_ID, the last one returned is used.
            cursor.moveToLast();

            try
            {
                AddOn_Price = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("AddOn_Price")));
                AddOn_Cost = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("AddOn_Cost")));
            }
            catch (NumberFormatException e)
            {
                // If either price or cost fails to parse, both are reset to zero rather than
                // keeping a half-read pair.
                AddOn_Price = 0.0;
                AddOn_Cost = 0.0;
            }
            cursor.close();
            newData.put("AddOn_Price", AddOn_Price);
            newData.put("AddOn_Cost", AddOn_Cost);
            return newData;
        }
        else
        {
            cursor.close();
            newData.put("AddOn_Price", AddOn_Price);
            newData.put("AddOn_Cost", AddOn_Cost);
            return newData;
        }
    }

    // get add-ons Ids for a menu item
    // ---------------------------------------------------------------------------------------------
    String[] getAddOns_IDs(String Menu_Item_ID)
    {
        SQLiteDatabase myDB = db;

        List<String> strList = new ArrayList<>();

        String SQLString = "Select AddOn_ID From tbl_ItemsAddOns Where Menu_Item_ID = ?";
        Cursor cursor = myDB.rawQuery(SQLString, new String[] {Menu_Item_ID});
        if ((cursor.moveToFirst()) && (cursor.getCount() > 0))
        {
            while (!cursor.isAfterLast())
            {
                // The id is read as an int and turned back into a string. This is the same string
                // form that dbCreateBasketRecord binds when looking up add-on names.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("AddOn_ID"));
                strList.add(String.valueOf(id));
                cursor.moveToNext();
            }
            cursor.close();
            return strList.toArray(new String[strList.size()]);
        }
        else
        {
            cursor.close();
            return strList.toArray(new String[0]);
        }
    }
    // endregion

    // region "Basket"
    // #############################################################################################

    // Add an item to the basket
    // ---------------------------------------------------------------------------------------------
    void dbCreateBasketRecord(String Menu_Item_ID , int QTY, double Price, double Cost, String Instructions, List<String> AddOnsIDs)
    {
        SQLiteDatabase myDB = db;

        String TableName = "tbl_Basket";
        String TableID = "_id";

        String SQLString = "SELECT * FROM tbl_MenuOfOutlet " +
                "Where " +
                "Menu_Item_ID = ?";

        // The menu item must exist. If the cursor is empty, moveToLast fails and the getInt and
        // getString calls below throw.
        Cursor cursor = myDB.rawQuery(SQLString,  new String[] {Menu_Item_ID});
        cursor.moveToLast();

        ContentValues newData = new ContentValues();

        // The basket row id comes from GetNewRecordID, so it is the last id SQLite returns plus
        // one, or 1 for an empty basket.
        newData.put(TableID , GetNewRecordID(TableName,TableID));
        newData.put("Menu_Item_ID" , cursor.getInt(cursor.getColumnIndexOrThrow("Menu_Item_ID")));
        newData.put("Menu_Category_Kind" , cursor.getString(cursor.getColumnIndexOrThrow("Menu_Category_Kind")));
        newData.put("Menu_Category_ID" , cursor.getInt(cursor.getColumnIndexOrThrow("Menu_Category_ID")));
        newData.put("Menu_Item_Name_PL" , cursor.getString(cursor.getColumnIndexOrThrow("Menu_Item_Name_PL")));
        newData.put("Menu_Item_Name_SL" , cursor.getString(cursor.getColumnIndexOrThrow("Menu_Item_Name_SL")));

        // Cost is stored per unit. getBasketValueCostQty multiplies it by the quantity when it
        // totals cost.
        newData.put("Ordered_Item_Cost" , Cost);
        newData.put("Ordered_Item_Price" , Price);
        newData.put("Ordered_Item_Qty" , QTY);
        // The line total is stored here, so later quantity changes must also update it. Example:
        // QTY 3 at Price 12.5 stores 37.5.
        newData.put("Ordered_Item_Total" , QTY * Price);
        // Currency_String_Format is copied from the menu row so each basket line keeps its own
        // display pattern.
        newData.put("Currency_String_Format" , cursor.getString(cursor.getColumnIndexOrThrow("Currency_String_Format")));

        newData.put("Ordered_Item_Instructions" ,Instructions );

        if (AddOnsIDs.size() > 0)
        {
            StringBuilder strBuilderENG = new StringBuilder();
            // The second-language block starts with its own header line, and its add-on lines are
            // appended below.
            StringBuilder strBuilderSL  = new StringBuilder("الإضافات:" + "\n");
            strBuilderENG.append("Add-Ons:").append("\n");
            for (int i = 0; i < AddOnsIDs.size(); i++)
            {
                String SQLString1 = "Select AddOn_Name_PL, AddOn_Name_SL From tbl_ItemsAddOns Where AddOn_ID = ?";
                Cursor cursor1 = myDB.rawQuery(SQLString1, new String[] {AddOnsIDs.get(i)});
                // An add-on id with no matching row adds no name line. It still appears in the
                // stored id list.
                if ((cursor1.moveToFirst()) && (cursor1.getCount() > 0))
                {
                    cursor1.moveToLast();
                    // Columns 0 and 1 are the PL and SL names, in the order of the select list
                    // above.
                    strBuilderENG.append("• ").append(cursor1.getString(0)).append("\n");
                    strBuilderSL.append("• ").append(cursor1.getString(1)).append("\n");
                }
                cursor1.close();
            }
            // Removes the trailing newline from the English block only. The second-language block
            // keeps its final newline.
            strBuilderENG.deleteCharAt(strBuilderENG.length() - 1);
            newData.put("Ordered_Item_AddOns_Names_PL", strBuilderENG.toString());
            newData.put("Ordered_Item_AddOns_Names_SL", strBuilderSL.toString());
            // Example: ids ["4", "7"] are stored as "4,7", and the English block becomes
            // "Add-Ons:", then "• " and each found name, one per line.
            newData.put("Ordered_Item_AddOns_IDs", TextUtils.join(",", AddOnsIDs));
        }
        else
        {
            // With no add-ons, empty strings are stored rather than nulls, so readers of these
            // columns never see NULL from this method.
            newData.put("Ordered_Item_AddOns_Names_PL", "");
            newData.put("Ordered_Item_AddOns_Names_SL", "");
            newData.put("Ordered_Item_AddOns_IDs","" );
        }

        long rowID = myDB.insert(TableName ,null, newData);
        // insert returns -1 on failure, and that value is only logged.
        Log.d("Insert to Basket", String.format("Row ID: %d", rowID));

        // The menu cursor stays open until after the insert because its values are read while
        // newData is built.
        cursor.close();
    }

    // delete a record from basket
    // ---------------------------------------------------------------------------------------------
    void dbDeleteBasketRecord(String BasketRecordID)
    {
        SQLiteDatabase myDB = db;
        // Deletes by the basket row _id. An id that matches nothing changes nothing.
        myDB.delete("tbl_Basket", "_id=?", new String[] {BasketRecordID});
    }

    // Update a record in the basket
    // ---------------------------------------------------------------------------------------------
    void dbIncDecBasketRecord(String BasketRecordID, String Ordered_Item_Qty, String Ordered_Item_Total )
    {
        SQLiteDatabase myDB = db;
        String SQLString = "Update tbl_Basket Set " +
                "Ordered_Item_Qty=?, Ordered_Item_Total=? " +
                "Where " +
                "_id=?";
        // Quantity and total are written exactly as given, and the total is not recomputed. The
        // caller must keep Ordered_Item_Total equal to quantity times unit price.
        myDB.execSQL(SQLString, new String[] {Ordered_Item_Qty , Ordered_Item_Total ,BasketRecordID});
    }

    // get Value & Total Qty of the items in Basket
    // ---------------------------------------------------------------------------------------------
    ContentValues getBasketValueCostQty(String Language)
    {
        SQLiteDatabase myDB = db;

        String Currency_Abbreviations = "QR";
        String Currency_String_Format = "#,##0.00";

        String SQLString1 = "Select " +
                "Case ? " +
                "When 'en' then Currency_Abbreviations_PL " +
                "else Currency_Abbreviations_SL " +
                "End as Currency_Abbreviations, " +
                "Currency_String_Format From tbl_RestaurantInfo";

        // Same currency lookup as getAddOns_Names: the defaults apply when the table is empty, and
        // the last row wins otherwise.
        Cursor cursor1 = myDB.rawQuery(SQLString1 , new String[] {Language});

        if ((cursor1.moveToFirst()) && (cursor1.getCount() > 0))
        {
            while (!cursor1.isAfterLast())
            {
                Currency_Abbreviations = cursor1.getString(cursor1.getColumnIndexOrThrow("Currency_Abbreviations"));
                Currency_String_Format = cursor1.getString(cursor1.getColumnIndexOrThrow("Currency_String_Format"));
                cursor1.moveToNext();
            }
        }
        cursor1.close();

        ContentValues newData = new ContentValues();

        double total_Bill_Double = 0.0;
        int total_Qty = 0;
        double total_Cost_Double = 0.0;

        Cursor cursor = myDB.rawQuery("SELECT Ordered_Item_Total, Ordered_Item_Qty, Ordered_Item_Cost FROM tbl_Basket", null);
        if (cursor.moveToFirst())
        {
            do
            {
                double Ordered_Item_Total;
                double Ordered_Item_Cost;
                int Ordered_Item_Qty;
                // All three values are read as text and parsed. If any one fails, the whole row
                // counts as zero quantity, total and cost.
                try{
                    Ordered_Item_Total = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("Ordered_Item_Total")));
                    Ordered_Item_Qty = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("Ordered_Item_Qty")));
                    Ordered_Item_Cost = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("Ordered_Item_Cost")));
                }
                catch(NumberFormatException e){
                    Ordered_Item_Total = 0.0;
                    Ordered_Item_Qty = 0;
                    Ordered_Item_Cost = 0.0;
                }

                total_Bill_Double = total_Bill_Double + Ordered_Item_Total;
                total_Qty = total_Qty + Ordered_Item_Qty;
                // The bill sums the stored line totals, but cost is rebuilt as quantity times unit
                // cost. Example: rows (total 25, qty 2, cost 4) and (10, 1, 3) give bill 35, qty
                // 3, cost 11.
                total_Cost_Double = total_Cost_Double + (Ordered_Item_Qty * Ordered_Item_Cost);
            }
            while (cursor.moveToNext());}
        cursor.close();

        DecimalFormat Decimal_Format = new DecimalFormat(Currency_String_Format);

        newData.put("total_Bill_Double" , total_Bill_Double);
        // With the default currency, the bill string for 35 is "35.00 QR". The cost string below
        // has no currency suffix.
        newData.put("total_Bill_String" , Decimal_Format.format(total_Bill_Double) + " " + Currency_Abbreviations);
        newData.put("total_Qty" , total_Qty);
        newData.put("total_Cost_Double" , total_Cost_Double);
        newData.put("total_Cost_String" , Decimal_Format.format(total_Cost_Double));

        return newData;
    }

    // get Basket records
    // ---------------------------------------------------------------------------------------------
    JSONArray getBasketJason(){
        SQLiteDatabase myDB = this.db;
        String selectQuery = "SELECT * FROM tbl_Basket";
        Cursor cursor = myDB.rawQuery( selectQuery, null );

        JSONArray resultSet = new JSONArray();

        // An empty basket leaves the cursor after the last row at once, so an empty JSON array is
        // returned.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();
            for (int i = 0; i < totalColumn ; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {

                        // Every column is exported as a string. A NULL column makes replace throw;
                        // the catch below logs it, and that column is left out of the row object.
                        String x = cursor.getString(i);
                        // Each " & " in every value becomes a single space before the value goes
                        // into the JSON.
                        x = x.replace(" & ", " ");
                        rowObject.put(cursor.getColumnName(i), x );
                    }
                    catch (Exception e) {
                        Log.d("ContentValues", e.getMessage());
                    }
                }
            }
            resultSet.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        return resultSet ;
    }

    // get design image of the given type
    // ---------------------------------------------------------------------------------------------
    ContentValues getDesignImage(String ImageType){
        SQLiteDatabase myDB = db;
        String Image_FileName = "";
        String Image_Tile = "False";

        final String SQLString1 = "SELECT Image_FileName, Image_Tile FROM tbl_RestaurantImages Where Image_Type=?";
        Cursor cursor1 = myDB.rawQuery(SQLString1 , new String[] {ImageType});

        // If several rows share the image type, the last one returned wins. With no rows, the file
        // name stays empty and tiling stays false.
        if(cursor1.moveToFirst())
        {
            do
            {
                Image_FileName = cursor1.getString(cursor1.getColumnIndexOrThrow("Image_FileName"));
                Image_Tile = cursor1.getString(cursor1.getColumnIndexOrThrow("Image_Tile"));

            }while (cursor1.moveToNext());
        }

        ContentValues newData = new ContentValues();
        newData.put("Image_FileName" , Image_FileName);
        // Tiling is true only when the stored text is exactly "True"; the check is case-sensitive,
        // so "true" gives false.
        newData.put("Image_Tile" , Image_Tile.contentEquals("True"));

        cursor1.close();
        return newData;
    }

    // endregion
}
