/*
 * Sends one guest feedback mark to a remote service and turns the XML reply into a small key-value
 * result. Post gathers the stored customer, restaurant and outlet IDs, adds the caller's mark and
 * guest details, hands them to PostCall, and passes the reply text to ParseItems. ParseItems
 * writes any Code and Desc values it finds into the shared callResult field, which Post then
 * returns, so the two methods must run in that order on one instance.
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
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class RegNPS {

    /**
     * Recreated at the start of every Post call, so a reused instance never carries keys from an
     * earlier reply; it stays empty if the reply holds no Code or Desc element.
     */
    private ContentValues callResult;

    // post Mark
    ContentValues Post(Context context,
                       String Col_Source,
                       String Mark,
                       String WithRemarks,
                       String Remarks,
                       String Guest_Name,
                       String Guest_Mobile,
                       String Guest_Email) {

        callResult = new ContentValues();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Each of the three IDs falls back to "0" when it has never been stored in the default
        // preferences.
        String Customer_ID = pref.getString("Customer_ID", "0");
        String Restaurant_ID = pref.getString("Restaurant_ID", "0");
        String Outlet_ID = pref.getString("Outlet_ID", "0");

        // Handle Request using the Post Handler
        PostCall ph = new PostCall();
        String Post_URL = "https://services.menuvendor.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/PostNPS";
        HashMap<String, String> params = new HashMap<>();
        params.put("Col_Source", Col_Source);
        params.put("Customer_ID", Customer_ID);
        params.put("Restaurant_ID", Restaurant_ID);
        params.put("Outlet_ID", Outlet_ID);
        params.put("Mark", Mark);
        params.put("withRemarks", WithRemarks);
        params.put("Remarks", Remarks);
        params.put("Guest_Name", Guest_Name);
        params.put("Guest_Mobile", Guest_Mobile);
        params.put("Guest_Email", Guest_Email);

        // The reply text returned here is what ParseItems reads.
        String HTTP_Response = ph.performPostCall(Post_URL, params);

        // Log the Results
        Log.d("Posting NPS", HTTP_Response);

        // Must run before the return, since it is the only step that fills callResult.
        ParseItems(HTTP_Response);

        return callResult;
    }

    /**
     * Walks the reply with a pull parser; a Code or Desc end tag, matched ignoring case, stores
     * the last text seen inside it. For example, a Root holding Code OK and Desc Done yields Code
     * = "OK" and Desc = "Done", while an empty Code element yields "" because its start tag
     * cleared the text. Any exception is logged and swallowed, leaving whatever keys were stored
     * before it.
     */
    private void ParseItems(String xml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            // Convert the String to InputStream
            InputStream stream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));

            xpp.setInput(new BufferedReader(new InputStreamReader(stream, "utf8"), 8192));

            int eventType = xpp.getEventType();
            String startTag = "";
            String value = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                startTag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (startTag.equalsIgnoreCase("Root")) {
                        }
                        value = "";
                        break;
                    case XmlPullParser.TEXT:
                        // Holds the text of the current element, reset at each start tag; the
                        // closing Code or Desc tag stores whatever this holds at that moment.
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (startTag.equalsIgnoreCase("Root")) {
                        } else if (startTag.equalsIgnoreCase("Code")) {
                            callResult.put("Code", value);
                        } else if (startTag.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", value);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            Log.e("Reg NPS", "Parsing Failed", e);
        }
    }
}
