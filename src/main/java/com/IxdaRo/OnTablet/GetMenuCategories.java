/*
 * Downloads the menu categories, with their kind grouping and display order, and stores them in
 * tbl_Categories. Get uses Use_Default_Menu to choose between the outlet-based and the menu-based
 * endpoint and posts the one matching id. ParseItems turns each Category element into a
 * ContentValues row, mapping reply tags to column names and parsing three of them as ints. It also
 * copies Code and Desc into callResult. Get hands the rows to DatabaseAdapter only when Code is
 * exactly OK, and returns callResult either way.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class GetMenuCategories {
    private Context context;

    private String Table_Name = "tbl_Categories";

    private String Node_Name = "Category";

    private DatabaseAdapter databaseAdapter;

    private ContentValues callResult;

    /**
     * Holds one row per Category element in reply order; Get recreates it before parsing, so calls
     * do not accumulate.
     */
    private ArrayList<ContentValues> records;

    /**
     * Runs on the calling thread and does the fetch, parse and store in that order; ParseItems
     * relies on Get having set up callResult and records first.
     */
    ContentValues Get(Context localContext) {
        context = localContext;
        //Initialise call result
        callResult = new ContentValues();
        records = new ArrayList<>();


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);


        //Call URL and process results
        String strResult = "";

        String URL;
        // With empty preferences the ids are the text 0 and the default-menu branch is taken.
        String Outlet_ID = sharedPreferences.getString("Outlet_ID", "0");
        String Menu_ID = sharedPreferences.getString("Menu_ID", "0");
        boolean useDefaultMenu = sharedPreferences.getBoolean("Use_Default_Menu", true);
        PostCall postCall = new PostCall();
        // Each branch posts a single id: Outlet_ID for the default menu, Menu_ID otherwise.
        if (useDefaultMenu) {
            URL = "http://tablet-api.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetMenuCategories";

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("Outlet_ID", Outlet_ID);

            strResult = postCall.performPostCall(URL, postDataParams);

        } else {
            URL = "http://tablet-api.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetGetMenuCategoriesByMenu_ID";

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("Menu_ID", Menu_ID);

            strResult = postCall.performPostCall(URL, postDataParams);

        }

        // ParseItems catches its own errors, so control always reaches the OK check.
        ParseItems(strResult);

        //Replace the table only with a whole answer whose Code is OK
        if ("OK".equals(callResult.getAsString("Code"))) {
            // Only a Code of exactly OK gets here; Error or a missing Code keeps the current
            // categories.
            databaseAdapter = new DatabaseAdapter(context);
            databaseAdapter.open();
            databaseAdapter.ReplaceTableRecords(Table_Name, records);
            databaseAdapter.close();
        }
        return callResult;
    }

    //region "Process results"
    private void ParseItems(String processResult) {
        String nodeName;
        int evtType;
        ContentValues params = new ContentValues();
        String textNodeValue = "";
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser xmlParser = xmlFactoryObject.newPullParser();

            ByteArrayInputStream input = new ByteArrayInputStream(processResult.getBytes(StandardCharsets.UTF_8));

            // The string is encoded and decoded as UTF-8 because the parser takes a Reader; the
            // buffer holds 8 * 1024 = 8192 chars.
            xmlParser.setInput(new BufferedReader(new InputStreamReader(input, "utf8"), 8 * 1024));

            evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                nodeName =  xmlParser.getName();
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        if (nodeName.equalsIgnoreCase(Node_Name))
                        {
                            params = new ContentValues();
                        }
                        // Clearing on every start tag makes an empty element yield "" instead of
                        // the preceding text.
                        textNodeValue = "";
                        break;

                    case XmlPullParser.TEXT:
                        textNodeValue = xmlParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // Whole-name matching keeps Category_ID, Category_Kind and the other
                        // Category_ fields from matching Category itself.
                        if (nodeName.equalsIgnoreCase(Node_Name))
                        {
                            // The finished row is stored at the closing Category tag, so its
                            // fields must appear before it.
                            records.add(params);
                        }
                        else if (nodeName.equalsIgnoreCase("Code")) {
                            callResult.put("Code", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", textNodeValue);
                        }
                        else if (nodeName.equalsIgnoreCase("Category_Kind")) {
                            // Category_Kind and Category_Kind_Desc_PL are told apart because
                            // equalsIgnoreCase compares the full name, not a prefix.
                            params.put("Menu_Category_Kind", textNodeValue);
                        }  else if (nodeName.equalsIgnoreCase("Category_Kind_Desc_PL")) {
                            params.put("Menu_Category_Kind_Desc_PL", textNodeValue);
                        }  else if (nodeName.equalsIgnoreCase("Category_Kind_Desc_SL")) {
                            params.put("Menu_Category_Kind_Desc_SL", textNodeValue);
                        }  else if (nodeName.equalsIgnoreCase("Kind_Display_Order")) {
                            // Kind_Display_Order, Category_ID and Category_Display_Order are
                            // parsed as int. A value of 3 is stored as the Integer 3, while a
                            // blank value or 3.0 throws and the whole refresh ends as Error.
                            params.put("Menu_Kind_Display_Order", Integer.parseInt(textNodeValue));
                        } else if (nodeName.equalsIgnoreCase("Category_ID")) {
                            params.put("Menu_Category_ID", Integer.parseInt(textNodeValue));
                        }  else if (nodeName.equalsIgnoreCase("Category_Name_PL")) {
                            params.put("Menu_Category_Name_PL", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Category_Name_SL")) {
                            params.put("Menu_Category_Name_SL", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Category_Image_FileName")) {
                            // Category_Image_FileName keeps its own name, while every other field
                            // gains a Menu_ prefix.
                            params.put("Category_Image_FileName", textNodeValue);
                        }   else if (nodeName.equalsIgnoreCase("Category_Display_Order")) {
                            params.put("Menu_Category_Display_Order", Integer.parseInt(textNodeValue));
                        }
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (Exception e){
            Log.e("Get Categories", "Parsing Failed", e);
            callResult.put("Code", "Error");
            // Overrides any earlier OK, so rows from a reply that breaks partway, for example on a
            // bad number, never reach the table.
            callResult.put("Desc", e.toString());
        }
    }
    //endregion
}
