/*
 * Downloads the design images for the configured restaurant and stores their descriptions in the
 * local images table. Get posts the stored Restaurant_ID through PostCall and passes the XML reply
 * to ParseItems, which fills the shared callResult and records fields. Each Image element becomes
 * one row with type, file name and tile columns. Get replaces the table only when the parse ends
 * with Code equal to OK, and returns callResult either way.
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

class GetRestaurantImages {
    private String Table_Name = "tbl_RestaurantImages";
    /**
     * Element that bounds one stored row; a matching start tag begins a new ContentValues, and the
     * end tag appends it to records.
     */
    private String Node_Name = "Image";
    private ContentValues callResult;
    private ArrayList<ContentValues> records;
    private DatabaseAdapter databaseAdapter;
    private Context context;

    /**
     * Resets callResult and records before parsing, so each call reflects only the current reply.
     * Unlike the outlet-based fetches, this one is keyed by Restaurant_ID, which falls back to "0"
     * when unset.
     */
    ContentValues Get(final Context _context) {
        context = _context;
        callResult = new ContentValues();
        records = new ArrayList<>();

        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String restaurant_id = mPrefs.getString("Restaurant_ID", "0");

        final HashMap<String, String> postDataParams = new HashMap<>(1);
        postDataParams.put("Restaurant_ID", restaurant_id);
        final String IncomingString = new PostCall().performPostCall("http://menu-service.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetDesignImages", postDataParams);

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
     * Maps end-tag text to columns of the current row, or to callResult for Code and Desc. Any
     * exception, including a null reply at getBytes, sets Code to "Error" with the exception text.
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
                        // Until the first Image start tag, values is an object that never reaches
                        // records, so fields outside any Image are dropped.
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            values = new ContentValues();
                        }
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase(Node_Name)) {
                            records.add(values);
                        } else if (tagname.equalsIgnoreCase("Code")) {
                            callResult.put("Code", text);
                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", text);
                        } else if (tagname.equalsIgnoreCase("Image_Type")) {
                            // Every comma in the type list is stored as "#", so "a,b" is saved as
                            // "a#b".
                            values.put("Image_Type", text.replace(",", "#"));
                        } else if (tagname.equalsIgnoreCase("Image_FileName")) {
                            values.put("Image_FileName", text);
                        } else if (tagname.equalsIgnoreCase("Image_Tile")) {
                            values.put("Image_Tile", text);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            Log.e("Get Restaurant Images", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.toString());
        }
    }


}
