/*
 * Fetches the app settings from the remote service and stores them in tbl_Settings. Get reads the
 * licence code and push token from the default shared preferences and posts them through PostCall.
 * It passes the reply text to ParseItems, which fills the shared callResult and records fields
 * from the XML. Only when the parsed Code is exactly OK are the collected Parameter rows handed to
 * DatabaseAdapter. callResult is returned either way, so the caller can read Code and Desc.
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

class GetAppSettings {
    private Context context;

    private String Table_Name = "tbl_Settings";

    private String Node_Name = "Parameter";

    private DatabaseAdapter databaseAdapter;

    /**
     * Holds the Code and Desc from the reply, or Error and the exception text when parsing throws;
     * rebuilt at the start of each Get.
     */
    private ContentValues callResult;

    /**
     * Holds one ContentValues per Parameter element, in document order; Get must create it before
     * ParseItems adds to it.
     */
    private ArrayList<ContentValues> records;

    /**
     * Runs fetch, parse and store in sequence on the calling thread. If the reply has no Code
     * element, getAsString returns null, the OK check fails and the table is left as it was.
     */
    ContentValues Get(Context localContext)
    {
        context = localContext;

        //Initialise call result
        callResult = new ContentValues();
        records = new ArrayList<>();

        //Call URL and process results
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // With nothing stored, both values go to the server as the literal text NA.
        String Licence_Code = sharedPreferences.getString("Licence_Code", "NA");
        String firebase_Token = sharedPreferences.getString("firebase_Token", "NA");

        HashMap<String, String> postDataParams = new HashMap<String, String>();
        postDataParams.put("Licence_Code", Licence_Code);
        postDataParams.put("Firebase_Token", firebase_Token);

        PostCall postCall = new PostCall();
        String URL = "https://tablet-api.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetAppSettings";
        String strResult = postCall.performPostCall(URL, postDataParams);

        // ParseItems does not throw. Any failure, including a null reply reaching getBytes, ends
        // up as Code Error in callResult.
        ParseItems(strResult);

        //Replace the table only with a whole answer whose Code is OK
        if ("OK".equals(callResult.getAsString("Code"))) {
            // The OK comparison is case-sensitive, even though tag names are matched ignoring
            // case. The adapter is opened just for this one replace and closed right after.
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

            // The parser takes a Reader, so the string is encoded as UTF-8 and decoded with the
            // same charset, which gives back the same characters.
            ByteArrayInputStream input = new ByteArrayInputStream(processResult.getBytes(StandardCharsets.UTF_8));

            xmlParser.setInput(new BufferedReader(new InputStreamReader(input, "utf8"), 8 * 1024));

            evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                // getName is only used in the two tag cases, where a name exists; for text and
                // document events its value is ignored.
                nodeName =  xmlParser.getName();
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        if (nodeName.equalsIgnoreCase(Node_Name))
                        {
                            params = new ContentValues();
                        }
                        // Clearing on every start tag stops an empty element from inheriting
                        // earlier text. For an empty Desc element, START_TAG sets "", no TEXT
                        // follows, and END_TAG stores "".
                        textNodeValue = "";
                        break;

                    case XmlPullParser.TEXT:
                        // Keeps only the latest text event, so whitespace between closing tags
                        // overwrites it; each field is read at its own end tag, right after its
                        // text.
                        textNodeValue = xmlParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (nodeName.equalsIgnoreCase(Node_Name))
                        {
                            // params stays pointed at this row until the next Parameter starts, so
                            // field tags are expected only inside a Parameter element.
                            records.add(params);
                        }
                        else if (nodeName.equalsIgnoreCase("Code")) {
                            // A repeated Code or Desc overwrites the earlier value, so the last
                            // one wins.
                            callResult.put("Code", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Desc")) {
                            callResult.put("Desc", textNodeValue);
                        }
                        else if (nodeName.equalsIgnoreCase("Parameter_Kind")) {
                            params.put("Parameter_Kind", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Parameter_Code")) {
                            params.put("Parameter_Code", textNodeValue);
                        } else if (nodeName.equalsIgnoreCase("Parameter_Value")) {
                            params.put("Parameter_Value", textNodeValue);
                        }
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (Exception e){
            Log.e("Get App Settings", "Parsing Failed", e);
            // Overwriting Code here means that a reply which already said OK but fails later still
            // skips the table replace, even if records holds some rows.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.toString());
        }
    }
    //endregion
}
