package com.IxdaRo.OnTablet;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the licence state cached in default shared preferences and answers at once. Any server
 * re-check runs in the background and only affects later calls.
 */
class LicenceHelper {


    private static int daysAllowed = 7;
    private int minutesAllowed = 60 ;

    private Context ctx;

    public ContentValues getLicenceStatus(Context context) {

        this.ctx = context ;

        ContentValues result = new ContentValues() ;
        result.put("Licence_Status" , "Unknown") ;
        result.put("Licence_Message" , "\nLicence Status\n\nWe Could Not Check For Licence Status\nPlease Contact Account Manager") ;


        //get Licence Status
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // "NA" is the fallback for every key, so a key that was never written reads as "NA".
        String current_Licence_Code = sharedPref.getString("Licence_Code", "NA");
        String current_Licence_Status = sharedPref.getString("Licence_Status", "NA");
        String current_Licence_Message = sharedPref.getString("Licence_Message", "NA");
        String current_licence_LastCheck = sharedPref.getString("Legal_Status_LastChecked", "NA");

        // Without a stored code the result is Invalid and no re-check is started.
        if (current_Licence_Code.equals("NA")) {
            result.put("Licence_Status" , "Invalid") ;
            result.put("Licence_Message" , "\nLicence Status\n\nLicence was not found!\nPlease Contact Account Manager") ;

            return result ;
        }


        if (current_Licence_Status.equalsIgnoreCase("Active")) {
            Log.d("Licence Checker" , "Found Active Licence");

            //Calculate the elapsed time ... more than X minutes
            long Minutes = GetElapsedMinutes (current_licence_LastCheck) ;
            // Example: a last check 90 minutes ago gives 5,400,000 ms / 60,000 = 90, which is
            // above 60, so a re-check starts. An unreadable or "NA" time counts as 1000 minutes
            // and always triggers one.
            if (Minutes > minutesAllowed) {
                Log.d("Licence Checker" , "Last Check more than " + minutesAllowed + " minutes");
                new checkLicenceAgainThread().execute(ctx, current_licence_LastCheck) ;
            }


            // Still reported OK while the re-check runs. A changed status only shows on a later
            // call, once the preferences are updated.
            result.put("Licence_Status" , "OK") ;
            result.put("Licence_Message" , "Everything is OK") ;

        } else {
            //Not active: report invalid and re-check in the background
            Log.d("Licence Checker" , "Found NON Active Licence");
            result.put("Licence_Status" , "Invalid") ;
            result.put("Licence_Message" , String.format("\nLicence Status\n\n%s\n%s\n%s" , current_Licence_Status , current_Licence_Message , current_Licence_Code )) ;

            // While the licence is not active, every call re-checks, whatever the last check time.
            new checkLicenceAgainThread().execute(ctx, current_licence_LastCheck) ;

        }

        return result ;
    }


    private long GetElapsedMinutes(String LastCheckTime) {
        long Minutes = 0 ;


        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date LastCheckDateTime = dateFormat.parse(LastCheckTime);
            Date today = new Date();

            Minutes = (today.getTime() - LastCheckDateTime.getTime()) / (60 * 1000);


        } catch (ParseException ex) {

            Log.d("Licence Checker" , "Failed to Parse Supplied Date\n" + ex.getMessage());
            // 1000 is above minutesAllowed, so a failed parse forces a re-check.
            Minutes = 1000 ;
            return Minutes ;
        }

        return Minutes ;
    }


    /**
     * Arguments are (Context, last check time string) in that order; doInBackground casts them by
     * position.
     */
    private static class checkLicenceAgainThread extends AsyncTask<Object, String, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Object... objects) {

            Context context = (Context) objects[0];
            String current_licence_LastCheck = (String) objects[1] ;

            Log.d("Licence Checker" , "Checking Licence Again");

            if (Common.isNetworkAvailable(context)) {

                Log.d("Licence Checker", "We Have Network");

                ContentValues response = new LicenceCheck().Check(context);

                // On "Error" the stored status and last check time are left unchanged.
                if (!response.getAsString("Code").equals("Error")) {

                    Log.d("Licence Checker", "Response From Server - Code" + response.getAsString("Code"));
                    Log.d("Licence Checker", "Response From Server - Desc" + response.getAsString("Desc"));

                    //Passing true also stores the time of this check
                    updatePreference(context, response.getAsString("Code") , response.getAsString("Desc") , true);

                } else {
                    Log.d("Licence Checker", "Something went wrong while connecting to the server:\n" + response.getAsString("Desc"));
                }

            } else {
                Log.d("Licence Checker", "Network is Off!");

                //Calculate the elapsed time ... more than X days
                long days = getElapsedDays (current_licence_LastCheck) ;
                Log.d("Licence Checker" , "Days Elapsed from Last Check:" + days ) ;

                if (days > daysAllowed) {
                    Log.d("Licence Checker" , "Last Check more than 2 Days");

                    // false keeps the old check time, so the elapsed days keep growing until an
                    // online check succeeds.
                    updatePreference(context, "Invalid", "We could not check your licence status\nPlease connect the tablet to internet", false) ;
                }

            }


            return null;
        }

        private void updatePreference(Context context, String licenceStatus, String licenceStatusMessage, boolean updateLastCheck) {

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor sharedPrefEdit = sharedPref.edit();
            sharedPrefEdit.putString("Licence_Status", licenceStatus);
            sharedPrefEdit.putString("Licence_Message", licenceStatusMessage);

            if (updateLastCheck) {
                // The elapsed-time parsers expect "yyyy-MM-dd HH:mm:ss". Any other format from
                // Common.getDeviceDate would count as 1000 minutes or days.
                sharedPrefEdit.putString("Legal_Status_LastChecked", Common.getDeviceDate());
            }

            sharedPrefEdit.apply();

            Log.d("Licence Checker", "Licence Status Updated into Preference");
        }

        private long getElapsedDays(String LastCheckTime) {

            long days = 0;

            try {


                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date LastCheckDateTime = dateFormat.parse(LastCheckTime);
                Date today = new Date();

                // Integer division truncates, so 7 days 23 hours gives 7, which is not above
                // daysAllowed; a full 8 days is needed. An unparseable time gives 1000 and turns
                // the licence Invalid at once.
                days = (today.getTime() - LastCheckDateTime.getTime()) / (24 * 60 * 60 * 1000);


            } catch (ParseException e) {
                e.printStackTrace();

                Log.d("Licence Checker", "Failed to Parse Supplied Date\n" + e.getMessage());
                days = 1000;
            }

            return days;
        }


        @Override
        protected void onPostExecute(Void aVoid) {


        }
    }
}
