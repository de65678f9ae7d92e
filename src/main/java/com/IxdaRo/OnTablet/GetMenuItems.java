/*
 * Downloads the menu items for the configured outlet or menu from a web service and stores them in
 * the local menu table. Get reads the IDs from default shared preferences, posts one of them
 * through PostCall, and hands the XML reply to ParseItems. ParseItems fills the shared callResult
 * and records fields, turning each Item element into one ContentValues row whose keys are local
 * column names. Get replaces the table contents only when parsing leaves Code equal to OK, then
 * returns callResult so the caller sees the server's Code and Desc or the parse error.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class GetMenuItems {
    /**
     * Target table passed to ReplaceTableRecords; its whole contents are swapped for the rows
     * parsed in one call.
     */
    private String Table_Name = "tbl_MenuOfOutlet";
    /**
     * Element name that bounds one row: its start tag begins a fresh ContentValues, and its end
     * tag appends that object to records. Matching ignores case.
     */
    private String Node_Name = "Item";
    /**
     * Status handed back to the caller; ParseItems writes Code and Desc here, either from the
     * response or as "Error" plus the exception text.
     */
    private ContentValues callResult;
    /**
     * Rows collected by ParseItems and read by Get; Get creates a new list on each call, so rows
     * from an earlier call never mix in.
     */
    private ArrayList<ContentValues> records;
    private DatabaseAdapter databaseAdapter;
    private Context context;

    /**
     * Runs the network call, the parse and the table write in sequence on the calling thread, and
     * returns the status from callResult. ParseItems depends on Get having reset callResult and
     * records first.
     */
    ContentValues Get(final Context _context) {
        context = _context;
        // Both fields are recreated before parsing, so a reused instance starts with no stale Code
        // or rows.
        callResult = new ContentValues();

        records = new ArrayList<>();

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference falls back to "0", which is then posted as the ID.
        final String outlet_id = mPrefs.getString("Outlet_ID", "0");
        final String menu_id = mPrefs.getString("Menu_ID", "0");

        // With no stored flag this defaults to true, so the outlet's default menu is fetched
        // unless a preference turns it off.
        final Boolean use_default_menu = mPrefs.getBoolean("Use_Default_Menu", true);
        // Chooses the endpoint and its single parameter: true posts Outlet_ID to GetMenuItems,
        // false posts Menu_ID to GetMenuItemsByMenu_ID. Both replies are parsed the same way.
        if (use_default_menu) {
            final HashMap<String, String> postDataParams = new HashMap<>(1);
            postDataParams.put("Outlet_ID", outlet_id);
            String IncomingString = new PostCall().performPostCall("http://menu-service.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetMenuItems", postDataParams);
            ParseItems(IncomingString);
        } else {
            final HashMap<String, String> postDataParams = new HashMap<>(1);
            postDataParams.put("Menu_ID", menu_id);
            String IncomingString = new PostCall().performPostCall("http://menu-service.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetMenuItemsByMenu_ID", postDataParams);
            ParseItems(IncomingString);
        }

        //Replace the table only with a whole answer whose Code is OK
        if ("OK".equals(callResult.getAsString("Code"))) {
            // The adapter is opened just for the replace and closed straight after;
            // ReplaceTableRecords runs between open and close.
            databaseAdapter = new DatabaseAdapter(context);
            databaseAdapter.open();
            databaseAdapter.ReplaceTableRecords(Table_Name, records);
            databaseAdapter.close();
        }

        // Holds Code and Desc as sent by the server, or Code "Error" with the exception text; if
        // neither Code nor an exception appears, Code stays absent.
        return callResult;
    }

    /**
     * Walks the XML reply as a stream of pull events, keeping only the text of the most recent
     * element. Each END_TAG maps that text to a callResult entry or to a column of the current
     * row. Any exception stops the walk, keeps the rows added so far in records, and marks
     * callResult as Error.
     */
    private void ParseItems(final String xmlString) {

        // Starts with an object that is not in records, so fields that appear before the first
        // Item are collected but never stored.
        ContentValues values = new ContentValues();
        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The reply is encoded as UTF-8 bytes and decoded again as UTF-8, read through an 8 KB
            // buffer. A null reply throws here, and the catch reports it as Error.
            InputStream stream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(stream, "utf8"), 8 * 1024));
            int eventType = parser.getEventType();


            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName gives null for TEXT events, but tagname is only dereferenced in the
                // START_TAG and END_TAG branches.
                final String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            values = new ContentValues();
                        }
                        // Clearing text on every start tag means an empty element such as <Desc/>
                        // stores "" rather than the previous element's text.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest TEXT event is kept, so each END_TAG sees the text
                        // directly inside the element it closes.
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            // The row object itself is added, not a copy; the next Item start tag
                            // swaps in a new object before any further fields are written.
                            records.add(values);
                        } else if (tagname.equalsIgnoreCase("Code")) {
                            // Code and Desc can sit anywhere in the reply; a later occurrence
                            // overwrites an earlier one.
                            callResult.put("Code", text);
                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", text);
                        } else if (tagname.equalsIgnoreCase("Category_Kind")) {
                            values.put("Menu_Category_Kind", text);
                        } else if (tagname.equalsIgnoreCase("Category_Kind_Desc_PL")) {
                            values.put("Menu_Category_Kind_Desc_PL", text);
                        } else if (tagname.equalsIgnoreCase("Category_Kind_Desc_SL")) {
                            values.put("Menu_Category_Kind_Desc_SL", text);
                        } else if (tagname.equalsIgnoreCase("Kind_Display_Order")) {
                            // The numeric columns go through Integer.parseInt. An empty or
                            // non-integer value such as "" or "2.5" throws NumberFormatException,
                            // which ends the parse with Code "Error", so the table is not
                            // replaced.
                            values.put("Menu_Kind_Display_Order", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Category_ID")) {
                            values.put("Menu_Category_ID", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Category_Name_PL")) {
                            values.put("Menu_Category_Name_PL", text);
                        } else if (tagname.equalsIgnoreCase("Category_Name_SL")) {
                            values.put("Menu_Category_Name_SL", text);
                        } else if (tagname.equalsIgnoreCase("Category_Image_FileName")) {
                            values.put("Category_Image_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Item_ID")) {
                            values.put("Menu_Item_ID", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Item_Name_PL")) {
                            values.put("Menu_Item_Name_PL", text);
                        } else if (tagname.equalsIgnoreCase("Item_Name_SL")) {
                            values.put("Menu_Item_Name_SL", text);
                        } else if (tagname.equalsIgnoreCase("Category_Display_Order")) {
                            values.put("Menu_Category_Display_Order", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Item_Display_Order")) {
                            values.put("Menu_Item_Display_Order", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Show_New_Meal")) {
                            values.put("Menu_Show_New_Meal", text);
                        } else if (tagname.equalsIgnoreCase("Show_Special")) {
                            values.put("Menu_Show_Special", text);
                        } else if (tagname.equalsIgnoreCase("Preparation_Period")) {
                            values.put("Menu_Preparation_Period", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Show_Image")) {
                            values.put("Menu_Show_Image", text);
                        } else if (tagname.equalsIgnoreCase("Image_FileName")) {
                            values.put("Menu_Image_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Show_Video")) {
                            values.put("Menu_Show_Video", text);
                        } else if (tagname.equalsIgnoreCase("Video_FileName")) {
                            values.put("Menu_Video_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Taxed_Price")) {
                            // Prices, flags and nutrition values are stored as the raw strings
                            // from the reply, so their format is whatever the server sends.
                            values.put("Menu_Taxed_Price", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_Taxed_Price")) {
                            values.put("Menu_Promotion_Taxed_Price", text);
                        } else if (tagname.equalsIgnoreCase("Under_Promotion")) {
                            values.put("Menu_Under_Promotion", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_Full_Day")) {
                            values.put("Menu_Promotion_Full_Day", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_Start_Date")) {
                            values.put("Menu_Promotion_Start_Date", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_End_Date")) {
                            values.put("Menu_Promotion_End_Date", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_Start_Time")) {
                            values.put("Menu_Promotion_Start_Time", text);
                        } else if (tagname.equalsIgnoreCase("Promotion_Duration")) {
                            values.put("Menu_Promotion_Duration", Integer.parseInt(text));
                        } else if (tagname.equalsIgnoreCase("Item_Desc_PL")) {
                            values.put("Menu_Item_Desc_PL", text);
                        } else if (tagname.equalsIgnoreCase("Item_Desc_SL")) {
                            values.put("Menu_Item_Desc_SL", text);
                        } else if (tagname.equalsIgnoreCase("Meat_Origin_PL")) {
                            values.put("Menu_Meat_Origin_PL", text);
                        } else if (tagname.equalsIgnoreCase("Meat_Origin_SL")) {
                            values.put("Menu_Meat_Origin_SL", text);
                        } else if (tagname.equalsIgnoreCase("Dinein_Only")) {
                            values.put("Menu_Dinein_Only", text);
                        } else if (tagname.equalsIgnoreCase("isFiller")) {
                            values.put("Menu_isFiller", text);
                        } else if (tagname.equalsIgnoreCase("Show_AddOns")) {
                            values.put("Menu_Show_AddOns", text);
                        } else if (tagname.equalsIgnoreCase("AddOns_Multiple")) {
                            values.put("Menu_AddOns_Multiple", text);
                        } else if (tagname.equalsIgnoreCase("AddOns_Mandatory")) {
                            values.put("Menu_AddOns_Mandatory", text);
                        } else if (tagname.equalsIgnoreCase("Show_Meat_Origin")) {
                            values.put("Menu_Show_Meat_Origin", text);
                        } else if (tagname.equalsIgnoreCase("Show_Nutrition_Values")) {
                            values.put("Menu_Show_Nutrition_Values", text);
                        } else if (tagname.equalsIgnoreCase("Cost")) {
                            values.put("Menu_Cost", text);
                        } else if (tagname.equalsIgnoreCase("Calories")) {
                            values.put("Menu_Calories", text);
                        } else if (tagname.equalsIgnoreCase("Total_Fat")) {
                            values.put("Menu_Total_Fat", text);
                        } else if (tagname.equalsIgnoreCase("Saturated_Fat")) {
                            values.put("Menu_Saturated_Fat", text);
                        } else if (tagname.equalsIgnoreCase("Cholesterol")) {
                            values.put("Menu_Cholesterol", text);
                        } else if (tagname.equalsIgnoreCase("Sodium")) {
                            values.put("Menu_Sodium", text);
                        } else if (tagname.equalsIgnoreCase("Carbonhydrates")) {
                            values.put("Menu_Carbonhydrates", text);
                        } else if (tagname.equalsIgnoreCase("Sugars")) {
                            values.put("Menu_Sugars", text);
                        } else if (tagname.equalsIgnoreCase("Fiber")) {
                            values.put("Menu_Fiber", text);
                        } else if (tagname.equalsIgnoreCase("Protein")) {
                            values.put("Menu_Protein", text);
                        } else if (tagname.equalsIgnoreCase("Currency_Abbreviations_PL")) {
                            values.put("Currency_Abbreviations_PL", text);
                        } else if (tagname.equalsIgnoreCase("Currency_Abbreviations_SL")) {
                            values.put("Currency_Abbreviations_SL", text);
                        } else if (tagname.equalsIgnoreCase("Currency_String_Format")) {
                            values.put("Currency_String_Format", text);
                        }
                }
                // The loop ends only at END_DOCUMENT. Malformed XML makes next throw instead,
                // which the catch handles.
                eventType = parser.next();
            }

        } catch (Exception e) {
            // Catching Exception covers parser setup errors, malformed XML, a null reply and
            // number format failures alike.
            Log.e("Get Menu", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.toString());
        }
    }

}
