/*
 * Runs at app start. It loads stored preferences, and on a first run with no stored licence it
 * asks for a licence code and activates it in the background. Otherwise, when online mode is on
 * and the network is up, it refreshes settings and menu data, downloads the listed media files
 * from S3, and then opens MainActivity. The nested AsyncTasks finish on the UI thread, where each
 * onPostExecute starts the next step: ActivateLicenceCode leads to GetLatestFiles, which leads to
 * downloadUpdateImages. The FilesToDownload_* counters are raised by transfer listeners and polled
 * every 500 ms by a Handler runnable, which opens MainActivity once the finished, failed and
 * existing counts add up to the total.
 */
package com.IxdaRo.OnTablet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SplashActivity extends AppCompatActivity {
    /**
     * The activity itself, passed as the Context to DatabaseAdapter and to the Get* helpers run
     * inside GetLatestFiles.
     */
    private Context context = this;
    /**
     * Holds the text "True" or "False". LoadSettings overwrites this default, turning a missing
     * preference into "True".
     */
    private String isFirstRun = "True";
    /**
     * Overwritten by LoadSettings, where a missing "workOnline" preference gives false rather than
     * this default.
     */
    private boolean workOnline = true;
    /**
     * Result of GetAppSettings.Get. Its "Code" must be "OK" both for the data fetches in
     * doInBackground and for the media download in onPostExecute.
     */
    private ContentValues appSettingsResults;
    private BasicAWSCredentials aws_credentials;
    private Handler handler;
    /**
     * Created in downloadUpdateImages, which must run before prepareListOfFilesAndDownload posts
     * downloadsProgressRunnable on it.
     */
    private Handler downloadsHandler;
    private Runnable startMainRunnable,downloadsProgressRunnable;
    /**
     * Total is fixed in prepareListOfFilesAndDownload, and the other three rise as each file
     * resolves. Downloading counts as done when Success + Failed + Exists equals Total.
     */
    private int FilesToDownload_Exists, FilesToDownload_Failed, FilesToDownload_Success, FilesToDownload_Total;
    /**
     * Supplied_Licence_Code keeps the last code typed, so a reopened activation dialog shows it
     * again and ActivateLicenceCode can read it.
     */
    private String Licence_Code, Stored_firebase_Token, Supplied_Licence_Code;
    /**
     * Created only by ActivateLicenceCode, so it stays null on launches that skip activation.
     */
    private ProgressDialog progressDialog;
    /**
     * Preset to "NA" values before activation, then replaced by the map that
     * LicenceActivation.Activate returns.
     */
    private ContentValues postingResult;
    TextView tv_Download_Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With false as the last argument, defaults from the preferences XML are applied only if
        // they were not applied on an earlier launch.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        DatabaseAdapter db_Adapter = new DatabaseAdapter(getApplicationContext());
        db_Adapter.open();
        db_Adapter.close();
        // downloadFileFromAWS later reads this client's configuration for TransferUtility, so
        // initialisation must happen before any download.
        AWSMobileClient.getInstance().initialize(this).execute();
        tv_Download_Status = findViewById(R.id.tv_Download_Status);
        tv_Download_Status.setText("");
        // Must run before the next two calls, since both test isFirstRun, which only LoadSettings
        // sets from storage.
        LoadSettings();
        GenerateFirebaseToken();
        GetDeviceInfo();
        handler = new Handler();
        // finish() removes the splash screen from the back stack, so pressing back in MainActivity
        // does not return here.
        startMainRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // The activation dialog appears only when both hold. For example, isFirstRun "True" with a
        // stored Licence_Code still takes the else branch.
        if (isFirstRun.equalsIgnoreCase("True") && Licence_Code.equalsIgnoreCase("NA")) {
            if (Common.isNetworkAvailable(SplashActivity.this)) {
                Show_Activation_Dialog();
            } else {
                // On a first run without network nothing else is scheduled, so the splash screen
                // stays with this message.
                Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
            }
        } else {
            //Continue Execution
            if (workOnline) {
                if (Common.isNetworkAvailable(SplashActivity.this)) {
                    // Reset before the task so the field is not left null before doInBackground
                    // fills it.
                    appSettingsResults = new ContentValues();
                    new GetLatestFiles().execute();
                } else {
                    handler.postDelayed(startMainRunnable, 5000L);
                }
            } else {
                handler.postDelayed(startMainRunnable, 5000L);
            }
        }
    }

    /**
     * Each call builds and shows a fresh dialog. Validation failures in the confirm handler call
     * this method again, and the retyped code survives through Supplied_Licence_Code.
     */
    private void Show_Activation_Dialog() {
        if (!Common.isNetworkAvailable(SplashActivity.this)) {
            Common common = new Common();
            common.ShowToast(SplashActivity.this, getResources().getString(R.string.msg_No_Internet));
            return;
        }
        final Dialog dialog_Activate_Licence = new Dialog(SplashActivity.this);
        dialog_Activate_Licence.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_Activate_Licence.setContentView(R.layout.dialog_activate_licence);
        final EditText edt_Licence_Code = (EditText) dialog_Activate_Licence.findViewById(R.id.edt_Licence_Code);
        Button btn_Confirm_Activation = (Button) dialog_Activate_Licence.findViewById(R.id.btn_Confirm_Activation);
        Button btn_Cancel_Activation = (Button) dialog_Activate_Licence.findViewById(R.id.btn_Cancel_Activation);
        // Prefills the box with a previously entered code; a null or blank value leaves the box
        // empty.
        if (Supplied_Licence_Code != null && !Supplied_Licence_Code.trim().equalsIgnoreCase("")) {
            edt_Licence_Code.setText(Supplied_Licence_Code);
        }
        edt_Licence_Code.setFocusable(true);
        edt_Licence_Code.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                // Posting to the view's queue shows the keyboard after the focus change has been
                // handled, which is triggered by requestFocus at the end of this method.
                edt_Licence_Code.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edt_Licence_Code, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        btn_Confirm_Activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before checking, so a code with surrounding spaces is accepted if its
                // inner text is exactly 36 characters. For example, "abc" fails the length test
                // and reopens the dialog.
                Supplied_Licence_Code = edt_Licence_Code.getText().toString().trim();
                if (Supplied_Licence_Code.equals("")) {
                    Common common = new Common();
                    common.ShowToast(SplashActivity.this, "Licence Code is Empty");
                    Show_Activation_Dialog();
                } else if (Supplied_Licence_Code.length() != 36) {
                    Common common = new Common();
                    common.ShowToast(SplashActivity.this, "Licence Code should be 36 character");
                    Show_Activation_Dialog();
                } else {
                    dialog_Activate_Licence.dismiss();
                    // Preset so postingResult already holds Code and Desc entries before
                    // ActivateLicenceCode replaces it in the background.
                    postingResult = new ContentValues();
                    postingResult.put("Code", "NA");
                    postingResult.put("Desc", "NA");
                    new ActivateLicenceCode().execute();
                }
            }
        });
        btn_Cancel_Activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Activate_Licence.dismiss();
            }
        });
        dialog_Activate_Licence.show();
        edt_Licence_Code.requestFocus();
    }

    /**
     * Stores a random UUID string under "firebase_Token". isFirstRun only becomes "False" after
     * activation succeeds, so every launch before that replaces the stored value.
     * Stored_firebase_Token was read earlier in LoadSettings, so it still holds the previous
     * value.
     */
    private void GenerateFirebaseToken() {
        if (isFirstRun.equalsIgnoreCase("True")) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            UUID uuid = UUID.randomUUID();
            String randomUUIDString = uuid.toString();
            Log.d("Generated Token", randomUUIDString);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("firebase_Token", randomUUIDString);
            editor.apply();
        }
    }

    private void GetDeviceInfo() {
        // Builds "KEY: value;" pairs from android.os.Build and saves them under "Device_Info".
        // Like the token, this is rewritten on each launch until activation stores isFirstRun as
        // "False".
        if (isFirstRun.equalsIgnoreCase("True")) {
            StringBuilder sb = new StringBuilder();
            sb.append("MODEL: ").append(android.os.Build.MODEL).append(";");
            sb.append("ID: ").append(Build.ID).append(";");
            sb.append("MANUFACTURER: ").append(Build.MANUFACTURER).append(";");
            sb.append("BRAND: ").append(Build.BRAND).append(";");
            sb.append("TYPE: ").append(Build.TYPE).append(";");
            sb.append("USER: ").append(Build.USER).append(";");
            sb.append("VERSION_CODES.BASE: ").append(android.os.Build.VERSION_CODES.BASE).append(";");
            sb.append("VERSION.INCREMENTAL: ").append(Build.VERSION.INCREMENTAL).append(";");
            sb.append("BOARD: ").append(Build.BOARD).append(";");
            sb.append("HOST: ").append(Build.HOST).append(";");
            sb.append("VERSION.RELEASE: ").append(Build.VERSION.RELEASE).append(";");

            Log.d("Device Info", sb.toString());
            Log.d("Device Info Length", String.valueOf(sb.toString().length()));

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("Device_Info", sb.toString());
            editor.apply();

        }
    }

    //Load Settings
    protected void LoadSettings() {
        // Reads isFirstRun, workOnline, the token and Licence_Code. It runs again in
        // GetLatestFiles.onPostExecute so values saved since launch are picked up.
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        isFirstRun = settings.getString("isFirstRun", "NA");
        workOnline = settings.getBoolean("workOnline", false);
        Stored_firebase_Token = settings.getString("firebase_Token", "NA");
        Licence_Code = settings.getString("Licence_Code", "NA");
        Log.d("isFirstRun", isFirstRun);
        // A missing key comes back as "NA", meaning no launch has stored it. It becomes "True" and
        // is written back, so later launches read "True" until activation stores "False".
        if (isFirstRun.equalsIgnoreCase("NA")) {
            isFirstRun = "True";
            SharedPreferences settings_Temp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = settings_Temp.edit();
            editor.putString("isFirstRun", isFirstRun);
            editor.apply();
        }
    }

    /**
     * Resets all counters, builds credentials from the keys stored under "Global" in the local
     * settings table, defines the polling runnable, and then starts listing and requesting files.
     */
    private void downloadUpdateImages() {
        FilesToDownload_Total = 0;
        FilesToDownload_Exists = 0;
        FilesToDownload_Failed = 0;
        FilesToDownload_Success = 0;
        DatabaseAdapter db_Adapter = new DatabaseAdapter(context);
        db_Adapter.openForRead();
        String AWS_Access_Key = db_Adapter.GetSettingValue("Global", "AWS_Access_Key");
        String AWS_Secret_Key = db_Adapter.GetSettingValue("Global", "AWS_Secret_Key");
        db_Adapter.close();
        aws_credentials = new BasicAWSCredentials(AWS_Access_Key, AWS_Secret_Key);
        downloadsHandler = new Handler();
        downloadsProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: Total 10, Success 6, Failed 1, Exists 2 gives 1 remaining, so the label
                // shows "1 out of 10" and the check runs again in 500 ms. At 0 the polling stops
                // and MainActivity opens after a further 500 ms.
                int FilesRemaining = FilesToDownload_Total - (FilesToDownload_Success + FilesToDownload_Failed + FilesToDownload_Exists);
                Log.d("Runnable", String.format("Remaining Files to Download: %d", FilesRemaining));
                if (FilesRemaining == 0) {
                    // Clears any post of this runnable still queued, so the poll stops here.
                    downloadsHandler.removeCallbacks(downloadsProgressRunnable);
                    String Downloads_Summary = String.format(Locale.ENGLISH,
                            "Total files to download: %d\nAlready Existing Files: %d\nFiles Downloaded Successfully: %d\nFailed to Download: %d",
                            FilesToDownload_Total, FilesToDownload_Exists, FilesToDownload_Success, FilesToDownload_Failed);
                    Log.d("Updated Images", Downloads_Summary);
                    handler.postDelayed(startMainRunnable, 500L);
                } else {
                    tv_Download_Status.setText(String.format(Locale.ENGLISH,
                            "Downloading Media, Remaining files to download %d out of %d",
                            FilesRemaining, FilesToDownload_Total));
                    downloadsHandler.postDelayed(downloadsProgressRunnable, 500L);
                }
            }
        };
        // The runnable must be defined before this call, because the next method posts it.
        prepareListOfFilesAndDownload();
    }

    /**
     * Reads file-name columns from five tables, skipping names that are blank after trimming, and
     * sets FilesToDownload_Total. It then asks downloadFileFromAWS for each name, grouped by S3
     * folder. The adapter is reopened for each table and closed once its cursor is closed.
     */
    private void prepareListOfFilesAndDownload() {
        List<String> imagesFiles = new ArrayList<>();
        List<String> categoriesImages_List = new ArrayList<>();
        List<String> menuItemsImages_List = new ArrayList<>();
        List<String> menuItemsVideos_List = new ArrayList<>();
        List<String> announcementImages_List = new ArrayList<>();
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context);

        //Get Restaurant General Images
        databaseAdapter.openForRead();
        Cursor c_RestaurantImages = databaseAdapter.GetTableData("tbl_RestaurantImages");
        // An empty table gives false here, so its list stays empty and adds nothing to the total.
        if (c_RestaurantImages.moveToFirst()) {
            do {
                // The blank test uses the trimmed value, but the name is stored as read,
                // untrimmed.
                if (!c_RestaurantImages.getString(c_RestaurantImages.getColumnIndexOrThrow("Image_FileName")).trim().equals(""))
                    imagesFiles.add(c_RestaurantImages.getString(c_RestaurantImages.getColumnIndexOrThrow("Image_FileName")));
            } while (c_RestaurantImages.moveToNext());
        }
        c_RestaurantImages.close();
        databaseAdapter.close();

        //Get Menu Categories Main Images
        databaseAdapter.openForRead();
        Cursor c_CategoriesImages = databaseAdapter.getMenuCatsImages();
        if (c_CategoriesImages.moveToFirst()) {
            do {
                if (!c_CategoriesImages.getString(c_CategoriesImages.getColumnIndexOrThrow("Category_Image_FileName")).trim().equals(""))
                    categoriesImages_List.add(c_CategoriesImages.getString(c_CategoriesImages.getColumnIndexOrThrow("Category_Image_FileName")));
            } while (c_CategoriesImages.moveToNext());
        }
        c_CategoriesImages.close();
        databaseAdapter.close();

        //Get Menu Items data (Images & Videos)
        databaseAdapter.openForRead();
        Cursor c_MenuItems = databaseAdapter.GetTableData("tbl_MenuOfOutlet");
        if (c_MenuItems.moveToFirst()) {
            do {
                if (!c_MenuItems.getString(c_MenuItems.getColumnIndexOrThrow("Menu_Image_FileName")).trim().equals(""))
                    menuItemsImages_List.add(c_MenuItems.getString(c_MenuItems.getColumnIndexOrThrow("Menu_Image_FileName")));
                if (!c_MenuItems.getString(c_MenuItems.getColumnIndexOrThrow("Menu_Video_FileName")).trim().equals(""))
                    menuItemsVideos_List.add(c_MenuItems.getString(c_MenuItems.getColumnIndexOrThrow("Menu_Video_FileName")));
            } while (c_MenuItems.moveToNext());
        }
        c_MenuItems.close();
        databaseAdapter.close();

        //Get Announcements Images
        databaseAdapter.openForRead();
        Cursor c_Announcements = databaseAdapter.GetTableData("tbl_MenuAnnouncements");
        if (c_Announcements.moveToFirst()) {
            do {
                if (!c_Announcements.getString(c_Announcements.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName")).trim().equals(""))
                    announcementImages_List.add(c_Announcements.getString(c_Announcements.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName")));
            } while (c_Announcements.moveToNext());
        }
        c_Announcements.close();
        databaseAdapter.close();

        //Get Logo & Outlet Image
        String restaurant_Logo_FileName = "";
        String OutletImage_FileName = "";
        databaseAdapter.openForRead();
        Cursor c_RestaurantInfo = databaseAdapter.GetTableData("tbl_RestaurantInfo");
        // Each non-blank logo or outlet name raises the total here, while the lists below add
        // their sizes further on.
        if (c_RestaurantInfo.moveToFirst()) {
            do {
                if (!c_RestaurantInfo.getString(c_RestaurantInfo.getColumnIndexOrThrow("Logo_FileName")).trim().equals("")) {
                    restaurant_Logo_FileName = c_RestaurantInfo.getString(c_RestaurantInfo.getColumnIndexOrThrow("Logo_FileName"));
                    FilesToDownload_Total++;
                }
                if (!c_RestaurantInfo.getString(c_RestaurantInfo.getColumnIndexOrThrow("Outlet_Image_FileName")).trim().equals("")) {
                    OutletImage_FileName = c_RestaurantInfo.getString(c_RestaurantInfo.getColumnIndexOrThrow("Outlet_Image_FileName"));
                    FilesToDownload_Total++;
                }
            } while (c_RestaurantInfo.moveToNext());
        }
        c_RestaurantInfo.close();
        databaseAdapter.close();

        // Example: 1 logo, 0 outlet image, 3 general images, 4 categories, 5 item images, 2 videos
        // and 1 announcement give a total of 16.
        FilesToDownload_Total = FilesToDownload_Total + imagesFiles.size() + categoriesImages_List.size() +
                menuItemsImages_List.size() + menuItemsVideos_List.size() + announcementImages_List.size();

        // Shows a message only if an activation progress dialog exists and is still on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setTitle("Downloading Media");
            progressDialog.setMessage(String.format(Locale.ENGLISH, "Remaining files to download %d out of %d", FilesToDownload_Total, FilesToDownload_Total));
        }
        // The first check runs 500 ms later on the same thread, after the loops below have
        // returned. By then every file found locally is already in FilesToDownload_Exists.
        downloadsHandler.postDelayed(downloadsProgressRunnable, 500L);
        Log.d("Download Media", String.format("Files To Download (Total): %d", FilesToDownload_Total));

        if (!imagesFiles.isEmpty()) {
            // Download General Images
            for (int i = 0; i < imagesFiles.size(); i++) {
                downloadFileFromAWS("DesignImages", imagesFiles.get(i));
            }
        }
        if (!categoriesImages_List.isEmpty()) {
            // Download Categories Images
            for (int i = 0; i < categoriesImages_List.size(); i++) {
                downloadFileFromAWS("CategoriesImages", categoriesImages_List.get(i));
            }
        }
        if (!menuItemsImages_List.isEmpty()) {
            // Download Items Images
            for (int i = 0; i < menuItemsImages_List.size(); i++) {
                downloadFileFromAWS("ItemsImages", menuItemsImages_List.get(i));
            }
        }
        if (!menuItemsVideos_List.isEmpty()) {
            // Download Items Videos
            for (int i = 0; i < menuItemsVideos_List.size(); i++) {
                downloadFileFromAWS("ItemsVideos", menuItemsVideos_List.get(i));
            }
        }
        if (!announcementImages_List.isEmpty()) {
            // Download Announcements Images
            for (int i = 0; i < announcementImages_List.size(); i++) {
                downloadFileFromAWS("AnnouncementsImages", announcementImages_List.get(i));
            }
        }
        if (!restaurant_Logo_FileName.trim().equals("")) {
            downloadFileFromAWS("RestaurantsLogos", restaurant_Logo_FileName);
        }
        if (!OutletImage_FileName.trim().equals("")) {
            downloadFileFromAWS("OutletImages", OutletImage_FileName);
        }
    }

    /**
     * A file already in the app's files directory only raises FilesToDownload_Exists. Otherwise it
     * is downloaded from the key Folder_Name/File_Name into that same path, and the listener
     * counts the result. A new S3 client and TransferUtility are built for every file.
     */
    private void downloadFileFromAWS(String Folder_Name, final String File_Name) {
        //Check If file already exists
        if (!new File(getFilesDir().toString() + "/" + File_Name).exists()) {
            AmazonS3Client s3Client;
            s3Client = new AmazonS3Client(aws_credentials);
            final File file = new File(getFilesDir().toString(), File_Name);
            TransferUtility transferUtility = TransferUtility.builder()
                    .context(this)
                    .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                    .s3Client(s3Client)
                    .build();
            // Get file and save it
            // The listener goes in with the request, so it is attached before the transfer can
            // report a state; one attached afterwards misses a transfer that ends first.
            transferUtility.download(Folder_Name + "/" + File_Name, file, new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // A COMPLETED state is counted once, and the polling runnable reads the
                    // counter.
                    if (TransferState.COMPLETED == state) {
                        // Handle a completed download.
                        FilesToDownload_Success += 1;
                        Log.d("Download Media", String.format("Task %d - File %S Downloaded Successfully", id, File_Name));
                    }
                    if (TransferState.FAILED == state) {
                        // Handle a failed download.
                        FilesToDownload_Failed += 1;
                        // A part written before the failure would pass for the whole file later
                        file.delete();
                        Log.d("Download Media", String.format("Task %d - File %S Failed to Download", id, File_Name));
                    }

                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Example: 512 of 2048 bytes gives 25. The value is only logged, and a
                    // bytesTotal of 0 yields a non-finite float that the int cast turns into 0 or
                    // a limit value.
                    float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                    int percentDone = (int) percentDonef;

                    Log.d("download file", File_Name + " |"
                            + "ID:" + id + "|"
                            + "bytesCurrent: " + bytesCurrent + "|"
                            + "bytesTotal: " + bytesTotal + "|"
                            + percentDone + "%");
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Not counted here: the FAILED state that follows counts the failure once.
                    Log.d("Download Media", String.format("Task %d - Error Downloading File %S\nError Message:\n%s", id, File_Name,ex.getMessage()));
                    // Nothing else is done here, so the download's final state decides which
                    // counter moves.
                    ex.printStackTrace();
                }

            });
        }else {
            //File already exists
            FilesToDownload_Exists++;
            // Counted at once, so the polling runnable treats this file as resolved.
            Log.d("Download Media", String.format("File %S Already Exists, No Need To Download", File_Name));
        }
    }

    /**
     * Fetches app settings and, only when they return "OK", runs eight data fetches in sequence on
     * a background thread. Each stage publishes a label that onProgressUpdate shows on the UI
     * thread.
     */
    private class GetLatestFiles extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            GetAppSettings getAppSettings = new GetAppSettings();
            appSettingsResults = getAppSettings.Get(context);
            // When Code is not "OK", none of the fetches run and onPostExecute shows the error
            // instead.
            if (appSettingsResults.getAsString("Code").equals("OK")) {
                publishProgress(getString(R.string.msg_Downloading_Restaurant_Info));
                Log.d("Downloading", "Restaurant Parameters");
                GetRestaurantParameters restaurant_Parameters = new GetRestaurantParameters();
                restaurant_Parameters.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Restaurant_Info));
                Log.d("Downloading", "Restaurant Info");
                GetRestaurantInfo restaurantInfo = new GetRestaurantInfo();
                restaurantInfo.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Restaurant_Design_Images));
                Log.d("Downloading", "Restaurant Images Attributes");
                GetRestaurantImages getRestaurantImages = new GetRestaurantImages();
                getRestaurantImages.Get(context);
                publishProgress("Downloading Menu Categories");
                Log.d("Downloading", "Menu Categories");
                GetMenuCategories getMenuCategories = new GetMenuCategories();
                getMenuCategories.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Items));
                Log.d("Downloading", "Menu Items");
                GetMenuItems getMenuItems = new GetMenuItems();
                getMenuItems.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Items_AddOns));
                Log.d("Downloading", "Add-Ons");
                GetItemsAddOns getItemsAddOns = new GetItemsAddOns();
                getItemsAddOns.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Items_Tags));
                Log.d("Downloading", "Tags");
                GetItemsTags getItemsTags = new GetItemsTags();
                getItemsTags.Get(context);
                publishProgress(getString(R.string.msg_Downloading_Announcement));
                Log.d("Downloading", "Announcement");
                GetMenuAnnouncements getMenuAnnouncements = new GetMenuAnnouncements();
                getMenuAnnouncements.Get(context);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the UI thread, which lets the worker's messages update the TextView.
            tv_Download_Status.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void result) {
            // Re-reads settings so values stored by the fetches are in the fields, then starts the
            // media download. On any other code the error is shown and nothing is scheduled, so
            // the splash screen stays.
            if (appSettingsResults.getAsString("Code").equals("OK")) {
                LoadSettings();
                downloadUpdateImages();
            } else {
                Common.ShowDialogToast(SplashActivity.this,
                        String.format("%s\n%s", appSettingsResults.getAsString("Code"), appSettingsResults.getAsString("Desc")));
            }
        }

    }
    /**
     * Shows a progress dialog that cannot be cancelled, sends the entered code through
     * LicenceActivation.Activate in the background, and acts on the returned map's "Code".
     */
    private class ActivateLicenceCode extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SplashActivity.this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setMessage("Activating Licence, Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            LicenceActivation licenceActivation = new LicenceActivation();
            postingResult = licenceActivation.Activate(SplashActivity.this, Supplied_Licence_Code);
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            progressDialog.setMessage(values[0]);
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // "OK" means the returned map carries the IDs and subscription fields read below.
            if (postingResult.get("Code").equals("OK")) {
                Log.d("Customer_ID", postingResult.getAsString("Customer_ID"));
                Log.d("Restaurant_ID", postingResult.getAsString("Restaurant_ID"));
                Log.d("Outlet_ID", postingResult.getAsString("Outlet_ID"));
                Log.d("Restaurant_Name_PL", postingResult.getAsString("Restaurant_Name_PL"));
                Log.d("Outlet_Name_PL", postingResult.getAsString("Outlet_Name_PL"));
                Log.d("Service_Name", postingResult.getAsString("Service_Name"));
                Log.d("Subscription_Status", postingResult.getAsString("Subscription_Status"));
                Log.d("Subscription_Message", postingResult.getAsString("Subscription_Message"));
                SharedPreferences settings_Temp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = settings_Temp.edit();
                // Storing "False" makes later launches skip the activation dialog and stops the
                // token and device info from being regenerated.
                editor.putString("isFirstRun", "False");
                editor.putString("Customer_ID", postingResult.getAsString("Customer_ID"));
                editor.putString("Restaurant_ID", postingResult.getAsString("Restaurant_ID"));
                editor.putString("Outlet_ID", postingResult.getAsString("Outlet_ID"));
                editor.putString("Licence_Code", Supplied_Licence_Code);
                editor.putString("Licence_Status", postingResult.getAsString("Subscription_Status"));
                editor.putString("Licence_Message", postingResult.getAsString("Subscription_Message"));
                // Records the device date on which the licence status was last checked.
                editor.putString("Legal_Status_LastChecked",Common.getDeviceDate());
                editor.apply();
                // Starts the data refresh directly, without the workOnline test that onCreate
                // applies on other launches.
                appSettingsResults = new ContentValues();
                new GetLatestFiles().execute();
            } else {
                // Reopens the dialog with the code entered before and shows the returned Code and
                // Desc, so the user can retry.
                Show_Activation_Dialog();
                Common.ShowDialogToast(SplashActivity.this,
                        String.format("%s, %s", postingResult.getAsString("Code"), postingResult.getAsString("Desc")));
            }
        }

    }

}
