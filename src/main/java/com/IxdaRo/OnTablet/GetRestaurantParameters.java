/*
 * Fetches this restaurant's parameters from a web service, parses the XML reply and stores the
 * parameter rows in tbl_Parameters. Get posts the Restaurant_ID from the default shared
 * preferences and hands the response text to ParseItems. ParseItems fills two shared fields:
 * callResult with Code and Desc, and records with one ContentValues per Parameter element. Get
 * replaces the table from records and returns callResult to the caller.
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

class GetRestaurantParameters {

   private Context           context;
   private ContentValues     callResult;
   private ArrayList<ContentValues> records;
   private DatabaseAdapter   databaseAdapter;
   private String            Table_Name = "tbl_Parameters";
   private String            Node_Name = "Parameter";

   ContentValues Get(Context context) {

      // get the web service's response, and parse it

      this.context = context;

      callResult = new ContentValues();
      // Both fields are created anew on each call, so repeated calls never add rows left from an
      // earlier reply.
      records = new ArrayList<>();

      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      // With no saved ID the string "0" is sent unchanged.
      String restaurantID = prefs.getString ("Restaurant_ID", "0");

      HashMap<String,String> values = new HashMap<>();
      values.put("Restaurant_ID", restaurantID);

      PostCall request = new PostCall();
      String response = request.performPostCall("http://api.tablet-menu.example/bridgeservices/On_Tablet/OnTabletAPI.asmx/GetRestaurantParameters", values );

      Log.d("Parameter", response);

      this.ParseItems(response);

      // replace all old parameters, only with a whole answer whose Code is OK

      if ("OK".equals(callResult.getAsString("Code"))) {
         databaseAdapter = new DatabaseAdapter(this.context);
         databaseAdapter.open();
         // After a parse failure the catch block sets Code to "Error", so rows parsed before the
         // failure are never written.
         databaseAdapter.ReplaceTableRecords(this.Table_Name, records);
         databaseAdapter.close();
      }

      return callResult;
   }


   private void ParseItems(String xmlContent) {

      // Starts with an empty row so that parameter fields found before any Parameter start tag are
      // written into this row.
      ContentValues itemValues = new ContentValues();

      try {

         XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
         XmlPullParser parser = pullParserFactory.newPullParser();
         ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlContent.getBytes(StandardCharsets.UTF_8));
         parser.setInput(new BufferedReader(new InputStreamReader( xmlStream, "utf8"), 8192));

         // text of the current element, stored on the matching end tag
         String valueText = "";
         int eventType = parser.getEventType();

         while (eventType != XmlPullParser.END_DOCUMENT) {
            // getName gives no tag name for TEXT events, so name is only used in the tag branches.
            String name = parser.getName();
            switch (eventType) {
               case XmlPullParser.START_TAG:
                  if (name.equalsIgnoreCase(Node_Name)) {
                     itemValues = new ContentValues();
                  }
                  // Clearing on every start tag makes an empty element such as <Desc/> store ""
                  // rather than the previous element's text.
                  valueText = "";
                  break;
               case XmlPullParser.TEXT:
                  // Whitespace between tags also arrives here, but only the text just before an
                  // end tag is stored.
                  valueText = parser.getText();
                  break;
               case XmlPullParser.END_TAG:
                  if (name.equalsIgnoreCase(Node_Name)) {
                     records.add(itemValues);
                  } else if (name.equalsIgnoreCase("Code")) {
                     callResult.put("Code", valueText);
                  } else if (name.equalsIgnoreCase("Desc")) {
                     callResult.put("Desc", valueText);
                  } else if (name.equalsIgnoreCase("Parameter_Group")) {
                     itemValues.put("Parameter_Group", valueText);
                  } else if (name.equalsIgnoreCase("Parameter_Kind")) {
                     itemValues.put("Parameter_Kind", valueText);
                  } else if (name.equalsIgnoreCase("Parameter_Name")) {
                     // The element Parameter_Name is stored in the Parameter_Code column.
                     itemValues.put("Parameter_Code", valueText);
                  } else if (name.equalsIgnoreCase("Parameter_Value")) {
                     itemValues.put("Parameter_Value", valueText);
                  }
                  break;
            }
            eventType = parser.next();
         }
      } catch (Exception e) {
         Log.e("Get Parameters", "Parsing Failed", e);
         // Any failure, such as malformed XML, overwrites Code and puts the exception text in
         // Desc.
         callResult.put("Code", "Error");
         callResult.put("Desc", e.toString());
      }

   }
}
