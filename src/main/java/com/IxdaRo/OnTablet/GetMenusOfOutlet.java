/*
 * Fetches the list of menus available to the configured outlet and hands them back through two
 * caller-supplied lists. Get posts the stored Outlet_ID through PostCall and passes the XML reply
 * to ParseIncomingXML, which fills the callResult field and the caller's lists. Nothing is written
 * to the database; the caller reads the lists after Get returns, along with the Code and Desc
 * status.
 */
package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class GetMenusOfOutlet {
    private ContentValues callResult;

    /**
     * The two lists are filled in place and are not cleared first, so new entries follow whatever
     * the caller put there. Index i of each list refers to the same menu only when every menu
     * element carries both Menu_ID and Display_Name.
     */
    ContentValues Get(final Context _context, final ArrayList<String> array_Menus_IDs, final ArrayList<String> array_Menus_Names) {
        callResult = new ContentValues();

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(_context);
        // Without a stored outlet the request posts "0".
        final String outlet_id = mPrefs.getString("Outlet_ID", "0");

        final HashMap<String, String> postDataParams = new HashMap<>(1);
        postDataParams.put("Outlet_ID", outlet_id);
        final String IncomingString = new PostCall().performPostCall("http://menu-service.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetMenusOfOutlet", postDataParams);
        ParseIncomingXML(IncomingString, array_Menus_IDs, array_Menus_Names);

        return callResult;
    }

    /**
     * Appends the text of each Menu_ID end tag to the ID list and of each Display_Name end tag to
     * the name list, in document order. Code and Desc go into callResult. An exception sets Code
     * to "Error", and entries appended before the failure stay in the lists.
     */
    private void ParseIncomingXML(final String xmlString, final ArrayList<String> array_Menus_IDs, final ArrayList<String> array_Menus_Names) {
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
                        if (tagname.equalsIgnoreCase("Menu")) {
                        }
                        // Resetting text on every start tag makes an empty element yield "" rather
                        // than the previous element's text.
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("Menu")) {
                        } else if (tagname.equalsIgnoreCase("Code")) {
                            callResult.put("Code", text);
                        } else if (tagname.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", text);
                        } else if (tagname.equalsIgnoreCase("Menu_ID")) {
                            array_Menus_IDs.add(text);
                        } else if (tagname.equalsIgnoreCase("Display_Name")) {
                            array_Menus_Names.add(text);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            Log.e("Get Menus", "Parsing Failed", e);
            callResult.put("Code", "Error");
            callResult.put("Desc", e.toString());
        }
    }
}
