/*
 * Checks the stored licence by posting the licence code, device token and device info from default
 * SharedPreferences (each defaulting to "NA") with a fixed service ID through PostCall. Only the
 * Code and Desc elements of the XML reply are copied into the returned ContentValues. callResult
 * is recreated on each Check call before parsing. Errors are logged, and it keeps only the keys
 * read before the error.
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
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class LicenceCheck {

    private ContentValues callResult;

    ContentValues Check(Context ctx){

        callResult = new ContentValues();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        String Device_Token = prefs.getString("firebase_Token","NA");
        String Device_Info = prefs.getString("Device_Info","NA");
        // With no saved licence, the literal "NA" is sent as the code.
        String Licence_Code = prefs.getString("Licence_Code","NA");

        HashMap<String, String> postData = new HashMap<>();
        postData.put("Licence_Code",Licence_Code);
        postData.put("Device_Token",Device_Token);
        postData.put("Device_Info",Device_Info);
        postData.put("Service_ID","Menu_On_Tablet");

        PostCall pc = new PostCall();
        String result = pc.performPostCall("http://services.example/bridgeservices/Common/LicencingAPI.asmx/CheckLicenceStatus", postData);

        Log.d("LicenceCheck", result);

        //Parse Result
        ParseResponse(result);

        return callResult;
    }

    /**
     * Keeps the last TEXT value seen and copies it when a Code or Desc element closes. For
     * example, <Code>X</Code> stores Code = "X". Other elements are read but ignored.
     */
    private void ParseResponse(String result){

        try {

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            ByteArrayInputStream is = new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf8"),8192);

            xpp.setInput(reader);

            int eventType = xpp.getEventType();
            String currentValue = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tag.equalsIgnoreCase("Licence")) {
                        }
                        break;

                    case XmlPullParser.TEXT:
                        currentValue =   xpp.getText();
                        break;

                    // Names are compared ignoring case, so <code> and <CODE> both fill the "Code"
                    // key.
                    case XmlPullParser.END_TAG:
                        if (tag.equalsIgnoreCase("Licence")) {
                        } else if (tag.equalsIgnoreCase("Code")) {
                            callResult.put("Code",currentValue);
                        } else if (tag.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc",currentValue);
                        }
                        break;
                    default:
                        break;
                }

                eventType = xpp.next();

            }

        }catch (Exception e){
            // Any failure, including a null response string, is caught here; the caller then gets
            // whatever keys were stored so far.
            Log.e("LicenceCheck","Parsing Error " + e.getMessage());
        }
    }


}
