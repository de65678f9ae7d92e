/*
 * Collects a guest's feedback mark, optional remarks and contact details, and posts them in the
 * background. onCreate reads the language from the intent and calls ChangeDirection, which
 * re-inflates the layout, reloads the table number, colours, background and mark buttons, and
 * re-attaches a long-press handler for changing the table number. Tapping a mark button stores its
 * index in Selected_NPS and redraws the row; Go_Send checks the mark and the network, then starts
 * PostTheMark, which shows a progress dialog, calls RegNPS off the UI thread and clears the screen
 * on an "OK" reply.
 */
package com.IxdaRo.OnTablet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class RestaurantRatingsActivity extends AppCompatActivity {

    private String Current_Language = "en";
    /**
     * Index of the chosen child in ly_NPS_Buttons, which is also the mark that is sent; -1 means
     * nothing is chosen and makes Go_Send refuse to post.
     */
    private int Selected_NPS = -1;
    /**
     * Set from preferences by LoadSettings ("NA" if never stored) and by the table dialog;
     * PostTheMark sends it as Col_Source.
     */
    private String Table_Number = "0";
    /**
     * Created by PostTheMark before the request and dismissed when it returns; it lives on the
     * activity so the static task can reach it through its weak reference.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_restaurant_ratings);
        // Make the Activity Full Screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Make it Always Hide the Navigation Bar and StatusBar
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Receive Passed Data
        Intent inc = getIntent();
        Current_Language = inc.getStringExtra("Current_Language");

        ChangeDirection();

    }

    /**
     * Repaints every button in the row black, then colours only the selected one by its index:
     * below 7 red, 7 or 8 orange, above 8 green. For example, tapping the tenth child sets
     * Selected_NPS to 9, paints it green and later posts Mark "9". With Selected_NPS at -1 no
     * button is coloured, and listeners are attached again on each pass.
     */
    private void ResetNPS() {

        final LinearLayout ly_NPS_Buttons = findViewById(R.id.ly_NPS_Buttons);

        int NPS_Buttons_count = ly_NPS_Buttons.getChildCount();

        for (int i = 0; i < NPS_Buttons_count; i++) {

            View v = ly_NPS_Buttons.getChildAt(i);
            v.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_btn_black));


            if (i == Selected_NPS && i < 7) {
                v.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_btn_red));
            }
            if (i == Selected_NPS && (i >= 7 && i <= 8)) {
                v.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_btn_orange));
            }
            if (i == Selected_NPS && i > 8) {
                v.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_btn_green));
            }

            //Set On Click Event
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The index is read from the layout at click time, then the whole row is
                    // redrawn so the previous choice returns to black.
                    Selected_NPS = ly_NPS_Buttons.indexOfChild(v);
                    Log.d("Selected Child", String.valueOf(Selected_NPS));

                    ResetNPS();
                }
            });
        }
    }

    /**
     * Asks for a number; a non-blank trimmed entry replaces Table_Number and is saved under
     * "Table_Number" with apply(), which updates the in-memory preferences at once and writes to
     * disk later. A blank entry only shows a toast and keeps the old value, and Cancel changes
     * nothing.
     */
    private void ChangeTableNumber() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.LocationDialog_Title);
        alert.setMessage(R.string.LocationDialog_Message);

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);

        alert.setPositiveButton(R.string.btn_Confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (input.getText().toString().trim().length() > 0) {

                    Table_Number = input.getText().toString().trim();

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("Table_Number", Table_Number);
                    editor.apply();

                } else {
                    new Common().ShowToast(RestaurantRatingsActivity.this, "Location is Empty");
                }
            }
        });

        alert.setNegativeButton(R.string.btn_Cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }

    // Change Language Direction
    private void ChangeDirection() {

        Log.d("Language_Flipper", "Changing Language To: " + Current_Language);

        // Sets both the default locale and the base context's resources so the inflation below
        // picks strings in the new language.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Refresh the View
        setContentView(R.layout.activity_restaurant_ratings);

        // Hide the Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // LoadSettings, ApplyColors, LoadImages and ResetNPS all run after the re-inflation, since
        // setContentView threw away the views they would otherwise work on.
        LoadSettings();
        ApplyColors();

        LoadImages();

        // Selected_NPS is not cleared here, so a chosen mark stays highlighted across a language
        // flip.
        ResetNPS();

        // Attached on every inflation, so that the listener lands on the view that was inflated
        // last.
        final TextView tv_NPS_Question = findViewById(R.id.tv_NPS_Question);
        tv_NPS_Question.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                ChangeTableNumber();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

    }

    /**
     * Styles the same side bar as the info screen, plus the Send button's text and background
     * colours from two further parameters; the adapter is closed once all five values are read.
     */
    private void ApplyColors() {

        final DatabaseAdapter dba = new DatabaseAdapter(this);
        dba.openForRead();

        String Side_Bar_Background_Color = dba.GetParameterValue("Tablet Design Colors", "Side Bar Background Color");
        String Sidebar_Buttons_Background = dba.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Background Color");
        String Sidebar_Buttons_Tint_Color = dba.GetParameterValue("Tablet Design Colors", "Side Bar Buttons Tint Color");
        String Confirm_Button_Text_Color = dba.GetParameterValue("Tablet Design Colors", "Confirm Button Text Color");
        String Confirm_Button_Background_Color = dba.GetParameterValue("Tablet Design Colors", "Confirm Button Background Color");


        dba.close();

        //Drawable
        Drawable Buttons_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_sidebar_button, null));
        Drawable Bar_Background = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.frame_side_bar, null));

        DrawableCompat.setTint(Buttons_Background, Common.HexToColor(Sidebar_Buttons_Background));
        DrawableCompat.setTint(Bar_Background, Common.HexToColor(Side_Bar_Background_Color));

        findViewById(R.id.Page_Buttons_Bar).setBackground(Bar_Background);

        ImageButton btn_Back = findViewById(R.id.btn_Back);
        ImageButton btn_Flipper = findViewById(R.id.btn_Flipper);
        Button btn_Send = findViewById(R.id.btn_Send);

        btn_Back.setBackground(Buttons_Background);
        // Both buttons share one Drawable object, so a tint or state change on it affects both.
        btn_Flipper.setBackground(Buttons_Background);

        //PorterDuff.Mode.SRC_ATOP
        btn_Back.setColorFilter(Common.HexToColor(Sidebar_Buttons_Tint_Color));
        btn_Flipper.setColorFilter(Common.HexToColor(Sidebar_Buttons_Tint_Color));

        btn_Send.setTextColor(Common.HexToColor(Confirm_Button_Text_Color));
        btn_Send.setBackgroundColor(Common.HexToColor(Confirm_Button_Background_Color));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only on API levels 21 through 25 is getResources() touched before delegating to super;
        // the result is discarded, so only the call's side effect counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // Button Action: Go back to the Parent Activity
    public void Go_Back(View view) {
        finish();
    }

    // Language Flipper
    public void Go_LanguageFlipper(View view) {

        // Any value other than "en" becomes "en", so taps alternate between the two languages.
        if (Current_Language.equals("en")) {
            Current_Language = "ar";
        } else {
            Current_Language = "en";
        }

        // Fill the Elements within the View and Set Language
        ChangeDirection();
    }

    //POST IT!
    public void Go_Send(View view) {

        //Warn User if he forgot the Mark!
        int CurrentNPS = Selected_NPS;
        // -1 means no button was tapped since the screen loaded or was last cleared; the dialog
        // asks for a value and nothing is sent.
        if (CurrentNPS == -1) {
            Common.ShowDialogToast(RestaurantRatingsActivity.this, getString(R.string.msg_Please_Choose_Value_between_0_10));
            return;
        }

        String Mark = String.valueOf(CurrentNPS);

        final EditText edt_Remarks = findViewById(R.id.edt_Remarks);
        final EditText edt_Guest_Name = findViewById(R.id.edt_Guest_Name);
        final EditText edt_Guest_Phone = findViewById(R.id.edt_Guest_Phone);
        final EditText edt_Guest_Email = findViewById(R.id.edt_Guest_Email);

        // Line breaks in the remarks are replaced by "#", so a two-line entry "Good" and "Fast" is
        // sent as "Good#Fast".
        String Remarks = edt_Remarks.getText().toString().trim().replace("\n", "#");
        String Guest_Name = edt_Guest_Name.getText().toString().trim();
        String Guest_Phone = edt_Guest_Phone.getText().toString().trim();
        String Guest_Email = edt_Guest_Email.getText().toString().trim();

        // The flag is "1" only when the trimmed remarks are non-empty, and "0" otherwise.
        String WithRemarks = "0";
        if (!Remarks.equals("")) {
            WithRemarks = "1";
        }

        if (Common.isNetworkAvailable(RestaurantRatingsActivity.this)) {
            // The argument order must match the indices doInBackground reads: mark, remarks flag,
            // remarks, name, phone, email.
            new PostTheMark(RestaurantRatingsActivity.this).execute(Mark, WithRemarks, Remarks, Guest_Name, Guest_Phone, Guest_Email);
        }else{
            Common.ShowDialogToast(RestaurantRatingsActivity.this, getString(R.string.msg_No_Internet));
        }

    }

    /**
     * Resets only the remarks box and the selected mark; the guest name, phone and email fields
     * keep their text for the next entry.
     */
    private void ClearScreen() {

        final EditText edt_Remarks = findViewById(R.id.edt_Remarks);

        edt_Remarks.setText("");

        Selected_NPS = -1;

        ResetNPS();


    }

    private void LoadImages() {
        //BackGround
        final ImageView img_Page_Background = findViewById(R.id.img_Page_Background);
        new GenerateBackGroundImage().Inner_BG_Tiled(this, img_Page_Background);
    }

    protected void LoadSettings() {
        //Get Table Number
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "NA" is used when no table number has ever been saved.
        Table_Number = pref.getString("Table_Number", "NA");
    }

    /**
     * Holds the activity only through a WeakReference, so a running task does not keep a closed
     * activity from being collected.
     */
    private static class PostTheMark extends AsyncTask<Object, String, ContentValues> {

        private WeakReference<RestaurantRatingsActivity> activityReference;

        PostTheMark(RestaurantRatingsActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            final RestaurantRatingsActivity activity = activityReference.get();

            // Kept on the activity so onProgressUpdate and onPostExecute can find it; it cannot be
            // cancelled by the guest while the post is running.
            activity.pd = new ProgressDialog(activity);
            activity.pd.setTitle(activity.getString(R.string.msg_Working_on_it));
            activity.pd.setMessage(activity.getString(R.string.msg_Registering_your_Feedback));
            activity.pd.setCancelable(false);
            activity.pd.setCanceledOnTouchOutside(false);
            activity.pd.show();
        }

        @Override
        protected ContentValues doInBackground(Object... arg0) {
            final RestaurantRatingsActivity activity = activityReference.get();

            // The casts follow the order in which Go_Send passes its six strings.
            String Mark = (String) arg0[0];
            String WithRemarks = (String) arg0[1];
            String Remarks = (String) arg0[2];
            String Guest_Name = (String) arg0[3];
            String Guest_Mobile = (String) arg0[4];
            String Guest_Email = (String) arg0[5];

            // Changing the Message
            publishProgress(activity.getString(R.string.msg_Registering_your_Feedback));

            // Runs on the background thread, so the network call and XML parsing inside RegNPS do
            // not block the UI.
            RegNPS rm = new RegNPS();
            // The table number is sent in the Col_Source slot.
            return rm.Post(activity, activity.Table_Number, Mark, WithRemarks, Remarks, Guest_Name, Guest_Mobile, Guest_Email);

        }

        @Override
        protected void onProgressUpdate(String... update) {
            activityReference.get().pd.setMessage(update[0]);
        }

        @Override
        protected void onPostExecute(ContentValues cReg_NPS) {
            final RestaurantRatingsActivity activity = activityReference.get();
            // If the activity is gone or finishing, the result is dropped without touching any
            // views.
            if (activity == null || activity.isFinishing()) return;

            activity.pd.dismiss();

            // Comparing from the literal side tolerates a missing Code; when nothing was parsed,
            // both values are null and the else branch shows "null, null".
            if ("OK".equals(cReg_NPS.getAsString("Code"))) {
                // Clear the Screen if Posted OK
                activity.ClearScreen();
                Common.ShowDialogToast(activity, activity.getString(R.string.msg_Thanks_for_your_feed_back));
            } else {
                Common.ShowDialogToast(activity, String.format("%s, %s", cReg_NPS.getAsString("Code"), cReg_NPS.getAsString("Desc")));
            }
        }
    }
}
