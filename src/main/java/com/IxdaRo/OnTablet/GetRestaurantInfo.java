/*
 * Downloads the restaurant and outlet details for the configured outlet and stores them in the
 * local restaurant info table. Get posts the stored Outlet_ID through PostCall, and ParseItems
 * turns each Restaurant element of the XML reply into one ContentValues row in records. Code and
 * Desc from the reply, or an Error status from a parse exception, land in callResult. Get replaces
 * the table only when Code is OK, so a failed or partial reply keeps the previous data, then
 * returns callResult.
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

class GetRestaurantInfo {
    /**
     * Table whose whole contents ReplaceTableRecords swaps for the parsed rows.
     */
    private String Table_Name = "tbl_RestaurantInfo";
    /**
     * Element that delimits one stored row; tag matching ignores case.
     */
    private String Node_Name = "Restaurant";
    private ContentValues callResult;
    private ArrayList<ContentValues> records;
    private DatabaseAdapter databaseAdapter;
    private Context context;

    // fetch the data from the web
    ContentValues Get(final Context _context) {
        context = _context;
        callResult = new ContentValues();
        records = new ArrayList<>();

        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset outlet posts "0".
        final String outlet_id = mPrefs.getString("Outlet_ID", "0");

        final HashMap<String, String> postDataParams = new HashMap<>(1);
        postDataParams.put("Outlet_ID", outlet_id);
        final String IncomingString = new PostCall().performPostCall("http://menu-service.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetRestaurantInfo", postDataParams);
        ParseItems(IncomingString);

        //Replace the table only with a whole answer whose Code is OK
        if ("OK".equals(callResult.getAsString("Code"))) {
            databaseAdapter = new DatabaseAdapter(context);
            databaseAdapter.open();
            databaseAdapter.ReplaceTableRecords(Table_Name, records);
            databaseAdapter.close();
        }

        return callResult;
    }

    /**
     * Walks the pull events, keeps the latest text and, on each end tag, writes it to the current
     * row or to callResult. The row object changes only at a Restaurant start tag. Every column
     * here is stored as a string, so unlike the menu parser no numeric conversion can fail.
     */
    private void ParseItems(final String xmlString) {

        ContentValues values = new ContentValues();
        try {
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream stream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            parser.setInput(new BufferedReader(new InputStreamReader(stream, "utf8"), 8 * 1024));

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                final String tagname = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            values = new ContentValues();
                        }
                        // Clearing text at each start tag makes an empty element store "" instead
                        // of the text of the element before it.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            // The same object is appended that later fields of this element were
                            // written to; a new one is created at the next Restaurant start tag.
                            records.add(values);
                        } else if (tagname.equalsIgnoreCase("Code")) {
                            callResult.put("Code", text);
                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Name_PL")) {
                            values.put("Restaurant_Name_PL", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Name_SL")) {
                            values.put("Restaurant_Name_SL", text);
                        } else if (tagname.equalsIgnoreCase("Outlet_Name_PL")) {
                            values.put("Outlet_Name_PL", text);
                        } else if (tagname.equalsIgnoreCase("Outlet_Name_SL")) {
                            values.put("Outlet_Name_SL", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Slogan_PL")) {
                            values.put("Restaurant_Slogan_PL", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Slogan_SL")) {
                            values.put("Restaurant_Slogan_SL", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Story_PL")) {
                            values.put("Restaurant_Story_PL", text);
                        } else if (tagname.equalsIgnoreCase("Restaurant_Story_SL")) {
                            values.put("Restaurant_Story_SL", text);
                        } else if (tagname.equalsIgnoreCase("Logo_FileName")) {
                            // The logo file name is also sent to the debug log.
                            values.put("Logo_FileName", text);
                            Log.d("Logo_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Show_Social_Facebook")) {
                            values.put("Show_Social_Facebook", text);
                        } else if (tagname.equalsIgnoreCase("Social_Facebook")) {
                            values.put("Social_Facebook", text);
                        } else if (tagname.equalsIgnoreCase("Social_Facebook_ID")) {
                            values.put("Social_Facebook_ID", text);
                        } else if (tagname.equalsIgnoreCase("Show_Social_Twitter")) {
                            values.put("Show_Social_Twitter", text);
                        } else if (tagname.equalsIgnoreCase("Social_Twitter")) {
                            values.put("Social_Twitter", text);
                        } else if (tagname.equalsIgnoreCase("Show_Social_Instagram")) {
                            values.put("Show_Social_Instagram", text);
                        } else if (tagname.equalsIgnoreCase("Social_Instagram")) {
                            values.put("Social_Instagram", text);
                        } else if (tagname.equalsIgnoreCase("Image_FileName")) {
                            // The reply's Image_FileName is stored under the Outlet_Image_FileName
                            // column, so the outlet image and the logo are kept in separate
                            // columns.
                            values.put("Outlet_Image_FileName", text);
                            Log.d("Outlet_Image_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Outlet_Phone")) {
                            values.put("Outlet_Phone", text);
                        } else if (tagname.equalsIgnoreCase("Currency_Abbreviations_PL")) {
                            values.put("Currency_Abbreviations_PL", text);
                        } else if (tagname.equalsIgnoreCase("Currency_Abbreviations_SL")) {
                            values.put("Currency_Abbreviations_SL", text);
                        } else if (tagname.equalsIgnoreCase("Currency_String_Format")) {
                            values.put("Currency_String_Format", text);
                        }
                }
                // The walk ends at END_DOCUMENT; malformed input throws from next instead and
                // reaches the catch.
                eventType = parser.next();
            }

        } catch (Exception e) {
            // Any exception, whether from parser creation, malformed XML or a null reply, is
            // logged, and Code becomes "Error" with the exception text in Desc.
            Log.e("Get Restaurant Info", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.toString());
        }
    }
}
