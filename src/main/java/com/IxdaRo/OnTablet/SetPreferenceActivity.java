/*
 * Drives a settings screen that hosts PrefsFragment and, from button clicks, refreshes app data
 * from a remote server and media files from Amazon S3. Go_DownloadAssets runs the ordered Get
 * calls of GetLatestFiles on a background thread. The two image buttons collect file names from
 * the local database in prepareListOfFilesAndDownload and fetch each missing file with
 * downloadFileFromAWS. The four FilesToDownload counters are shared: the existence check and the
 * transfer listeners raise them, while the rDownloads runnable polls their sum every half second
 * to update, and finally dismiss, the shared ProgressDialog pd. Go_Choose_Menu fetches the
 * outlet's menus with GetMenus, offers them in a spinner dialog and saves the pick to the default
 * shared preferences.
 */
package com.IxdaRo.OnTablet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SetPreferenceActivity extends FragmentActivity {

    /**
     * Holds the result of GetMenuItems.Get from the last GetLatestFiles run; onPostExecute shows
     * its "Desc" entry, so it has to be set before that task finishes.
     */
    private ContentValues callResult;
    /**
     * Time of the last accepted image-download click, in SystemClock.elapsedRealtime milliseconds.
     * Both image buttons read and set it, so an accepted click on one blocks both for ten seconds.
     * Starting at 0 lets the first click pass once the device has been up for more than ten
     * seconds.
     */
    private long mLastClickTime = 0;
    private PrefsFragment pf;
    private Context ctx;
    /**
     * Built once in onCreate and handed to every S3 client that downloadFileFromAWS creates.
     */
    private BasicAWSCredentials aws_credentials;
    /**
     * Created in onCreate on the main thread, so both runnables run on the UI thread, the same
     * thread as the click handlers.
     */
    private Handler hDownloads, hDelete;
    private Runnable rDownloads, rDelete;
    /**
     * Total is the number of files the current run expects. Exists, Success and Failed each count
     * one settled file, and rDownloads treats the run as finished when their sum equals Total.
     */
    private int FilesToDownload_Total, FilesToDownload_Exists, FilesToDownload_Failed, FilesToDownload_Success;
    /**
     * One dialog is shared by every flow, and each flow replaces it with a new one. rDelete waits
     * until it is showing, and rDownloads dismisses it and sets it to null when the run ends.
     */
    private ProgressDialog pd;
    /**
     * Filled by GetMenus and read by index in pairs: the spinner listener uses the same position
     * for both, so entry i of the IDs belongs to entry i of the names.
     */
    private  ArrayList<String> menus_IDs, menus_Names;
    private ContentValues getMenusCallResults;
    /**
     * Holds the spinner's current pick until Confirm writes it to preferences in UpdateMenuID.
     */
    private String Temp_Menu_ID, Temp_Menu_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fragment is attached so that the window is already fullscreen when the
        // settings appear.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        pf = new PrefsFragment();
        // The fragment replaces android.R.id.content, the activity's root view, so the screen has
        // no layout of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, pf).commit();

        ctx = this;

        //Initialize the AWS Credentials
        DatabaseAdapter mDbHelper = new DatabaseAdapter(ctx);
        mDbHelper.openForRead();

        // The keys come from the "Global" group of the local settings table rather than from the
        // AWS configuration file; the helper is closed right after the two reads.
        String access_key = mDbHelper.GetSettingValue("Global", "AWS_Access_Key");
        String secret_key = mDbHelper.GetSettingValue("Global", "AWS_Secret_Key");

        mDbHelper.close();

        //Assign Credentials

        aws_credentials = new BasicAWSCredentials(access_key, secret_key);


        // A Handler built without a Looper binds to the current thread's looper, here the main
        // thread's.
        hDownloads = new Handler();
        // Progress poll for a media run. Remaining is Total minus the settled files; for example
        // Total 10, Exists 3, Success 5 and Failed 1 gives 1 remaining, shown as "1 out of 10".
        // The poll re-posts itself every 500 ms until the remaining count reaches 0.
        rDownloads = new Runnable() {
            public void run() {

                int TotalDownloadedFiles = FilesToDownload_Success + FilesToDownload_Failed + FilesToDownload_Exists;
                int RemainingFiles = FilesToDownload_Total - TotalDownloadedFiles;

                Log.d("Runnable", String.format("Remaining Files to Download: %d" , RemainingFiles)  );

                if (RemainingFiles == 0)
                {
                    // The running copy has already been taken off the queue, so this clears any
                    // other copies still queued, such as one posted by a second run.
                    hDownloads.removeCallbacks(rDownloads);

                    // Setting pd to null after dismissing means a later flow or tick finds no
                    // dialog to update.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                        pd = null;
                    }

                    Common.ShowDialogToast(ctx, String.format(Locale.ENGLISH,
                            "Total files to download: %d\n" +
                                    "Already Existing Files: %d\n" +
                                    "Files Downloaded Successfully: %d\nFailed to Download: %d",
                            FilesToDownload_Total, FilesToDownload_Exists, FilesToDownload_Success, FilesToDownload_Failed));

                }
                else
                {
                    // The dialog is updated only while it is showing; the poll keeps going either
                    // way.
                    if (pd != null && pd.isShowing()) {
                        pd.setMessage( String.format(Locale.ENGLISH,
                                "Remaining files to download %d out of %d",
                                RemainingFiles,
                                FilesToDownload_Total) );
                    }
                    hDownloads.postDelayed(rDownloads, 500);
                }
            }
        };


        hDelete = new Handler();
        // Deletion step of a full refresh, run on the main thread. It polls every 500 ms until pd
        // is showing, then clears the files directory and builds the download list.
        rDelete = new Runnable() {
            public void run() {

                if (pd != null && pd.isShowing()) {
                    Log.d("Waiting", "Progress Dialog is Showing, we can start deleting and downloading");

                    // This stops any extra queued copies from deleting and downloading a second
                    // time.
                    hDelete.removeCallbacks(rDelete);

                    // listFiles is not recursive and returns null when the path is not a readable
                    // directory. File.delete fails on a non-empty subdirectory, and the printed
                    // boolean shows whether each delete succeeded.
                    String path = getFilesDir().toString() + "/";
                    File directory = new File(path);
                    File[] files = directory.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            System.out.println(files[i].getAbsolutePath());
                            System.out.println(files[i].delete());
                        }
                    }

                    // After the deletion, the existence check in downloadFileFromAWS finds nothing
                    // for files that were removed, so those files are downloaded again rather than
                    // counted as Exists.
                    prepareListOfFilesAndDownload();

                } else {
                    Log.d("Waiting", "Waiting For Progress Dialog to Show");
                    hDelete.postDelayed(rDelete, 500);
                }
            }
        };
    }


    /**
     * Starts a text-data refresh. With no network it only shows a toast and does not start the
     * task.
     */
    public void Go_DownloadAssets(View view)
    {
        if (!Common.isNetworkAvailable(this))
        {
            Common c = new Common();
            c.ShowToast(this, getString(R.string.msg_No_Internet));
        }
        else {
            // Reset before each run. doInBackground then replaces it with the result of
            // GetMenuItems.
            callResult = new ContentValues();

            new GetLatestFiles().execute();
        }
    }


    //Deletes all local media files and downloads every image/video again
    public void Go_DownloadImages(View view)
    {
        //Ignore clicks within ten seconds of the last accepted one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 10000){
            // A click that is too early is dropped without any feedback.
            return;
        }

        if (!Common.isNetworkAvailable(this))
        {
            Common c = new Common();
            c.ShowToast(this, getString(R.string.msg_No_Internet));
        }
        else
        {
            // The time is stamped only after the network check passes, so a click made while
            // offline does not start the ten-second window.
            mLastClickTime = SystemClock.elapsedRealtime();

            DownloadAllImages();
        }
    }



    //Downloads only the media files that don't exist locally yet
    public void Go_DownloadUpdatedImages(View view)
    {
        //Ignore clicks within ten seconds of the last accepted one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 10000){
            return;
        }

        if (!Common.isNetworkAvailable(this))
        {
            Common c = new Common();
            c.ShowToast(this, getString(R.string.msg_No_Internet));
        }
        else
        {
            mLastClickTime = SystemClock.elapsedRealtime();

            DownloadUpdatedImages();
        }
    }


    /**
     * Runs a refresh that keeps existing files. It shows the dialog, zeroes the counters and
     * builds the list right away on the main thread; files already on disk end up counted as
     * Exists.
     */
    private void DownloadUpdatedImages()
    {
        pd = new ProgressDialog(this);
        pd.setTitle(getResources().getString(R.string.msg_Working_on_it));
        pd.setMessage("Checking Existing Files");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // The reset is required because prepareListOfFilesAndDownload only adds to Total with +=
        // and ++, and rDownloads compares Total against the other three counters.
        FilesToDownload_Total = 0;
        FilesToDownload_Exists = 0;
        FilesToDownload_Failed = 0;
        FilesToDownload_Success = 0;

        prepareListOfFilesAndDownload();
    }


    /**
     * Runs a full refresh. It sets up the same dialog and counters as DownloadUpdatedImages but
     * hands the work to rDelete, which deletes the local files before building the list.
     */
    private void DownloadAllImages()
    {
        pd = new ProgressDialog(this);
        pd.setTitle(getResources().getString(R.string.msg_Working_on_it));
        pd.setMessage("Deleting Existing Files");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        FilesToDownload_Total = 0;
        FilesToDownload_Exists = 0;
        FilesToDownload_Failed = 0;
        FilesToDownload_Success = 0;

        hDelete.postDelayed(rDelete, 500);
    }


    /**
     * Collects the media file names from five tables, sets Total, starts the progress poll and
     * then requests each file. Every query gets its own openForRead/close pair on the same helper.
     */
    private void prepareListOfFilesAndDownload()
    {
        //Preparing Array List of all the files needed

        ArrayList<String> designTemplateImages_Files = new ArrayList<>();
        ArrayList<String> categoriesImages_Files = new ArrayList<>();
        ArrayList<String> itemImages_Files = new ArrayList<>();
        ArrayList<String> itemVideos_Files = new ArrayList<>();
        ArrayList<String> AnnouncementImages_Files = new ArrayList<>();

        // An empty string means there is no logo or outlet image to fetch; the blank test at the
        // end checks for this.
        String Logo_FileName = "";
        String Outlet_Image_FileName = "";


        DatabaseAdapter mDbHelper;
        mDbHelper = new DatabaseAdapter(ctx);
        mDbHelper.openForRead();

        // A row is skipped when its name is blank; trim() makes a whitespace-only name count as
        // blank too.
        Cursor restaurantImages_Cursor = mDbHelper.GetTableData("tbl_RestaurantImages");
        Log.d("Design Image", "Rows Count:" + String.valueOf(restaurantImages_Cursor.getCount()));
        if (restaurantImages_Cursor.moveToFirst()) {
            do {

                Log.d("Design Image",  restaurantImages_Cursor.getString(restaurantImages_Cursor.getColumnIndexOrThrow("Image_FileName")) );

                if (!restaurantImages_Cursor.getString(restaurantImages_Cursor.getColumnIndexOrThrow("Image_FileName")).trim().equals(""))
                {
                    designTemplateImages_Files.add(restaurantImages_Cursor.getString(restaurantImages_Cursor.getColumnIndexOrThrow("Image_FileName")));
                }

            } while (restaurantImages_Cursor.moveToNext());
        }
        restaurantImages_Cursor.close();

        //Close DB for reads
        mDbHelper.close();




        mDbHelper.openForRead();

        // Category image names come from the helper's getMenuCatsImages query rather than from a
        // whole-table read.
        Cursor menuCategoriesImages_Cursor = mDbHelper.getMenuCatsImages();
        if (menuCategoriesImages_Cursor.moveToFirst()) {
            do {

                if (!menuCategoriesImages_Cursor.getString(menuCategoriesImages_Cursor.getColumnIndexOrThrow("Category_Image_FileName")).trim().equals(""))
                {
                    categoriesImages_Files.add(menuCategoriesImages_Cursor.getString(menuCategoriesImages_Cursor.getColumnIndexOrThrow("Category_Image_FileName")));
                }

            } while (menuCategoriesImages_Cursor.moveToNext());
        }
        menuCategoriesImages_Cursor.close();

        mDbHelper.close();


        mDbHelper.openForRead();

        // Each menu item row is tested for its image and its video separately, so one row adds
        // zero, one or two files.
        Cursor itemsImagesAndVideos_Cursor = mDbHelper.GetTableData("tbl_MenuOfOutlet");
        if (itemsImagesAndVideos_Cursor.moveToFirst()) {
            do {

                if (!itemsImagesAndVideos_Cursor.getString(itemsImagesAndVideos_Cursor.getColumnIndexOrThrow("Menu_Image_FileName")).trim().equals(""))
                {
                    itemImages_Files.add(itemsImagesAndVideos_Cursor.getString(itemsImagesAndVideos_Cursor.getColumnIndexOrThrow("Menu_Image_FileName")));
                }



                if (!itemsImagesAndVideos_Cursor.getString(itemsImagesAndVideos_Cursor.getColumnIndexOrThrow("Menu_Video_FileName")).trim().equals(""))
                {
                    itemVideos_Files.add(itemsImagesAndVideos_Cursor.getString(itemsImagesAndVideos_Cursor.getColumnIndexOrThrow("Menu_Video_FileName")));
                }


            } while (itemsImagesAndVideos_Cursor.moveToNext());
        }


        itemsImagesAndVideos_Cursor.close();
        mDbHelper.close();




        mDbHelper.openForRead();

        Cursor announcementImages_Cursor = mDbHelper.GetTableData("tbl_MenuAnnouncements");
        if (announcementImages_Cursor.moveToFirst()) {
            do {

                if (!announcementImages_Cursor.getString(announcementImages_Cursor.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName")).trim().equals(""))
                {
                    AnnouncementImages_Files.add(announcementImages_Cursor.getString(announcementImages_Cursor.getColumnIndexOrThrow("MenuAnnouncement_Image_FileName")));
                }

            } while (announcementImages_Cursor.moveToNext());
        }
        announcementImages_Cursor.close();

        mDbHelper.close();





        mDbHelper.openForRead();

        // The logo and outlet image are single names, not lists, so they are counted into Total
        // here, one for each row with a non-blank value.
        Cursor info_Cursor = mDbHelper.GetTableData("tbl_RestaurantInfo");
        if (info_Cursor.moveToFirst()) {
            do {

                if (!info_Cursor.getString(info_Cursor.getColumnIndexOrThrow("Logo_FileName")).trim().equals(""))
                {
                    Logo_FileName = info_Cursor.getString(info_Cursor.getColumnIndexOrThrow("Logo_FileName"));
                    FilesToDownload_Total++;
                }

                if (!info_Cursor.getString(info_Cursor.getColumnIndexOrThrow("Outlet_Image_FileName")).trim().equals(""))
                {
                    Outlet_Image_FileName = info_Cursor.getString(info_Cursor.getColumnIndexOrThrow("Outlet_Image_FileName"));
                    FilesToDownload_Total++;
                }

            } while (info_Cursor.moveToNext());
        }
        info_Cursor.close();

        mDbHelper.close();


//Done Preparing. Now We have 5 Arrays to download


        FilesToDownload_Total += designTemplateImages_Files.size();
        FilesToDownload_Total += categoriesImages_Files.size();
        FilesToDownload_Total += itemImages_Files.size();
        FilesToDownload_Total += itemVideos_Files.size();
        FilesToDownload_Total += AnnouncementImages_Files.size();



        //Counting Files in each type
        Log.d("Design_Images", String.valueOf(designTemplateImages_Files.size()));
        Log.d("Categories_Images", String.valueOf(categoriesImages_Files.size()));
        Log.d("Items_images", String.valueOf(itemImages_Files.size()));
        Log.d("Items_videos", String.valueOf(itemVideos_Files.size()));
        Log.d("Announcements_Images", String.valueOf(AnnouncementImages_Files.size()));
        Log.d("Extra_Images", String.valueOf(2));
        Log.d("Total Files", String.valueOf(FilesToDownload_Total));

        //End Counting Files in each type


        if (pd != null && pd.isShowing()) {
            pd.setTitle("Downloading Media");
            pd.setMessage( String.format(Locale.ENGLISH,
                    "Remaining files to download %d out of %d",
                    FilesToDownload_Total,
                    FilesToDownload_Total) );
        }

        // The poll is posted before the downloads are requested, which works because this method
        // runs on the main thread, the same thread as hDownloads. The first tick can only run
        // after this method returns, when every existing file has already been counted. If Total
        // is 0, that tick shows a summary of zeros.
        hDownloads.postDelayed(rDownloads, 500);



        Log.d("Download Media", String.format("Files To Download (Total): %d",FilesToDownload_Total ));


        //Downloading All Sub-Lists
        if (!designTemplateImages_Files.isEmpty())
        {
            for(int x=0; x<designTemplateImages_Files.size(); x++)
            {
                downloadFileFromAWS("DesignImages", designTemplateImages_Files.get(x));
            }
        }

        if (!categoriesImages_Files.isEmpty())
        {
            for(int x=0; x<categoriesImages_Files.size(); x++)
            {
                downloadFileFromAWS("CategoriesImages", categoriesImages_Files.get(x));
            }
        }

        if (!itemImages_Files.isEmpty())
        {
            for(int x=0; x< itemImages_Files.size(); x++)
            {
                downloadFileFromAWS("ItemsImages",  itemImages_Files.get(x));
            }
        }

        if (!itemVideos_Files.isEmpty())
        {
            for(int x=0; x< itemVideos_Files.size(); x++)
            {
                downloadFileFromAWS("ItemsVideos",  itemVideos_Files.get(x));
            }
        }


        if (!AnnouncementImages_Files.isEmpty())
        {
            for(int x=0; x< AnnouncementImages_Files.size(); x++)
            {
                downloadFileFromAWS("AnnouncementsImages",  AnnouncementImages_Files.get(x));
            }
        }


        // This uses the same blank test as the counting loop, so a name that was counted into
        // Total is also requested.
        if (!Logo_FileName.trim().equals(""))
        {
            downloadFileFromAWS("RestaurantsLogos",  Logo_FileName);
        }

        if (!Outlet_Image_FileName.trim().equals(""))
        {
            downloadFileFromAWS("OutletImages",  Outlet_Image_FileName);
        }

    }


    /**
     * Settles one file: it either counts it as Exists right away or starts an asynchronous S3
     * transfer whose listener later counts a Success or a Failed.
     */
    private void downloadFileFromAWS(String folder_name, String file_name)
    {

        // Every folder downloads into the one flat files directory. The local file name alone
        // decides whether a file is skipped, whatever folder it comes from; a failed download
        // leaves no file.
        File destinationFile = new File(getFilesDir().toString() + "/" + file_name);
        if (!destinationFile.exists())
        {
            // A new client and TransferUtility are built for every file. Each uses the credentials
            // from onCreate together with the AWSMobileClient configuration.
            final AmazonS3Client s3 = new AmazonS3Client(aws_credentials);
            // This is the same path as destinationFile, built the other way, with the directory
            // and the name as separate arguments.
            final File file = new File(getFilesDir().toString(), file_name);

            TransferUtility transferUtility = TransferUtility.builder()
                    .context(this)
                    .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                    .s3Client(s3)
                    .build();


            // The object key is the folder and file name joined by a slash, e.g.
            // "ItemsImages/x.jpg".
            // The listener goes in with the request, so it hears a transfer that ends at once.
            transferUtility.download(folder_name + "/" + file_name, file, new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {

                    // Only COMPLETED and FAILED change the counters. Other states leave them as
                    // they are, so the poll sees progress only when a transfer ends in one of
                    // these two.
                    if (TransferState.COMPLETED == state) {
                        FilesToDownload_Success++;
                        // %S prints the file name in upper case in the log.
                        Log.d("Download Media", String.format("Task %d - File %S Downloaded Successfully", id, file_name) );
                    }

                    if (TransferState.FAILED == state) {
                        FilesToDownload_Failed++;
                        // A part written before the failure would pass for the whole file later
                        file.delete();
                        Log.d("Download Media", String.format("Task %d - File %S Failed to Download", id, file_name));
                    }

                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    // Not counted here: the FAILED state that follows counts the failure once.
                    Log.d("Download Media", String.format("Task %d - Error Downloading File %S\nError Message:\n%s", id, file_name, ex.getMessage()));
                    ex.printStackTrace();
                }

            });
        }
        else
        {
            // Counted synchronously while the list is being walked, so every existing file is
            // already in the sum when the first poll tick runs.
            FilesToDownload_Exists++;
            Log.d("Download Media", String.format("File %S Already Exists, No Need To Download", file_name));
        }
    }


    //Empties the basket table
    public void Go_ClearFav(View view)
    {
        // The table is cleared on the main thread, and the confirmation is shown after ClearTable
        // returns.
        DatabaseAdapter mDbHelper = new DatabaseAdapter(getApplicationContext());

        mDbHelper.open();
        mDbHelper.ClearTable("tbl_Basket");
        mDbHelper.close();

        Common.ShowDialogToast(this, getString(R.string.msg_Basket_is_empty_now));
    }

    public void Go_Choose_Menu(View view)
    {
        //Get The Menus From Remote Server
        //On success -> Show a Choose Menu Dialog, otherwise show the error

        if (!Common.isNetworkAvailable(this)) {
            // Unlike the other buttons, the no-network case here uses a dialog toast.
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        } else {
            // Reset before each run. GetMenus then replaces it with the result of
            // GetMenusOfOutlet.
            getMenusCallResults = new ContentValues();

            new GetMenus().execute();
            Log.d("Choose Menus", "Clicked");
        }
    }

    /**
     * Requires menus_IDs and menus_Names to hold at least one entry each, because the first entry
     * is read before the user makes any choice.
     */
    private void ShowMenuChooserDialog()
    {
        // An array of one lets the anonymous button listeners null the dialog reference, which a
        // plain local would not allow because captured locals must be effectively final.
        Dialog[] chooseMenuDialog = new Dialog[1];

        chooseMenuDialog[0] = new Dialog(this);
        chooseMenuDialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseMenuDialog[0].setContentView(R.layout.dialog_choose_menu);

        // The transparent window background lets the layout's own background show, and the hidden
        // soft-input state keeps the keyboard closed while the dialog is open.
        chooseMenuDialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        chooseMenuDialog[0].getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        Spinner sp_Menus = chooseMenuDialog[0].findViewById(R.id.sp_Menus);

        Button btn_Confirm = chooseMenuDialog[0].findViewById(R.id.btn_Confirm_Choose_Menu);
        Button btn_Cancel = chooseMenuDialog[0].findViewById(R.id.btn_Cancel_Choose_Menu);


            // The two overrides only cast the inherited views to TextView and change nothing else.
            ArrayAdapter<String> menu_adapter = new ArrayAdapter<String>(this,R.layout.spinner_layout_white , menus_Names) {
                @Override
                public TextView getView(int position, View convertView, ViewGroup parent) {
                    return (TextView) super.getView(position, convertView, parent);
                }

                @Override
                public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
                    return (TextView) super.getDropDownView(position, convertView, parent);
                }
            };
            menu_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            sp_Menus.setAdapter(menu_adapter);
            sp_Menus.setSelection(0);

            // Preset to the first entry, so pressing Confirm without touching the spinner saves
            // the first menu.
            Temp_Menu_ID = menus_IDs.get(0);
            Temp_Menu_Name = menus_Names.get(0);


            Log.d("Selected_Station_ID", Temp_Menu_ID);


            sp_Menus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The same position indexes both lists, which keeps the ID and the name of the
                    // pick together.
                    Temp_Menu_ID = menus_IDs.get(position);
                    Temp_Menu_Name = menus_Names.get(position);

                    Log.d("Selected_Menu_ID", Temp_Menu_ID);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            btn_Confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed before the pick is saved; UpdateMenuID reads the
                    // Temp_ fields as the spinner last set them.
                    chooseMenuDialog[0].dismiss();
                    chooseMenuDialog[0] = null;

                    UpdateMenuID();
                }
            });


            btn_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel writes nothing to preferences. The Temp_ fields keep the last pick
                    // until the next dialog resets them to the first entry.
                    chooseMenuDialog[0].dismiss();
                    chooseMenuDialog[0] = null;

                }
            });


            chooseMenuDialog[0].show();

    }


    /**
     * Runs the text-data download. onPreExecute shows pd on the UI thread, doInBackground runs the
     * Get calls one after another on a worker thread, onProgressUpdate relays each step's label to
     * pd, and onPostExecute dismisses pd.
     */
    private  class GetLatestFiles extends AsyncTask<Void, String, Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(SetPreferenceActivity.this);
            pd.setTitle(getResources().getString(R.string.msg_Working_on_it));
            pd.setMessage(getString(R.string.msg_Downloading_Text_Files));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            //Render Text Assets From Remote Server, in order:
            //restaurant parameters and info, design images, menu categories,
            //menu items, add-ons, tags and announcements

            publishProgress(getString(R.string.msg_Downloading_Restaurant_Info));

            Log.d("Downloading", "Restaurant Parameters");
            GetRestaurantParameters GRP  = new GetRestaurantParameters();
            GRP.Get(SetPreferenceActivity.this);

            publishProgress(getString(R.string.msg_Downloading_Restaurant_Info));
            Log.d("Downloading", "Restaurant Info");
            GetRestaurantInfo GRI = new GetRestaurantInfo();
            GRI.Get(SetPreferenceActivity.this);


            publishProgress(getString(R.string.msg_Downloading_Restaurant_Design_Images));
            Log.d("Downloading", "Restaurant Images Attributes");
            GetRestaurantImages GRIA = new GetRestaurantImages();
            GRIA.Get(SetPreferenceActivity.this);

            publishProgress("Downloading Menu Categories");
            Log.d("Downloading", "Menu Categories");
            GetMenuCategories GMC = new GetMenuCategories();
            GMC.Get(SetPreferenceActivity.this);

            publishProgress(getString(R.string.msg_Downloading_Items));
            Log.d("Downloading", "Menu Items");
            GetMenuItems getMenuItems = new GetMenuItems();
            // This is the only step whose result is kept; the results of the other Get calls are
            // discarded.
            callResult = getMenuItems.Get(SetPreferenceActivity.this);

            publishProgress(getString(R.string.msg_Downloading_Items_AddOns));
            Log.d("Downloading", "Add-Ons");
            GetItemsAddOns GIA = new GetItemsAddOns();
            GIA.Get(SetPreferenceActivity.this);

            publishProgress(getString(R.string.msg_Downloading_Items_Tags));
            Log.d("Downloading", "Tags");
            GetItemsTags GIT = new GetItemsTags();
            GIT.Get(SetPreferenceActivity.this);

            publishProgress(getString(R.string.msg_Downloading_Announcement));
            Log.d("Downloading", "Announcement");
            GetMenuAnnouncements getMenuAnnouncements = new GetMenuAnnouncements();
            getMenuAnnouncements.Get(SetPreferenceActivity.this);


            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // pd is the dialog created in onPreExecute, unless another flow has replaced the
            // shared field since then.
            pd.setMessage(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.dismiss();

            // The closing message is the "Desc" entry from the menu items step, whatever the other
            // steps returned.
            Common.ShowDialogToast(SetPreferenceActivity.this, callResult.getAsString("Desc"));
        }
    }

    /**
     * Saves the pick under the keys "Menu_ID" and "Menu_Name" in the app's default shared
     * preferences.
     */
    private void UpdateMenuID()
    {
        SharedPreferences sp_preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        SharedPreferences.Editor spEditor  = sp_preferences.edit();

        spEditor.putString("Menu_ID",Temp_Menu_ID);
        spEditor.putString("Menu_Name", Temp_Menu_Name);

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        spEditor.apply();
    }


    /**
     * Fetches the outlet's menus off the UI thread. On "OK" it opens the chooser; otherwise it
     * shows the returned "Desc" as a toast.
     */
    private class GetMenus extends AsyncTask<Void, String, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(SetPreferenceActivity.this);
            pd.setTitle(getString(R.string.msg_Working_on_it));
            pd.setMessage("Getting Menus From Server");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            // New lists are made for each run and passed to GetMenusOfOutlet.Get. AsyncTask makes
            // fields set here visible to onPostExecute, where the chooser reads them.
            menus_IDs = new ArrayList<>();
            menus_Names = new ArrayList<>();

            GetMenusOfOutlet getMenusOfOutlet = new GetMenusOfOutlet();
            getMenusCallResults = getMenusOfOutlet.Get(SetPreferenceActivity.this, menus_IDs, menus_Names);



            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.dismiss();

            // Success is recognised only by the exact code "OK".
            if (getMenusCallResults.getAsString("Code").equals("OK"))
            {
                //Success, Open The Choose Menu Dialog
                ShowMenuChooserDialog();
            }
            else
            {
                //Show an error with the message
                Common c = new Common();
                c.ShowToast(SetPreferenceActivity.this, getMenusCallResults.getAsString("Desc"));
            }

        }
    }

}
