package com.IxdaRo.OnTablet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Common functions
 */
class Common {

    /**
     * Check if Network Connection Exists
     * @param context The Context of the Activity
     * @return True if Network Available, false if not
     */
    static boolean isNetworkAvailable(Context context) {
        // A null ConnectivityManager counts as no network.
        ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // CHECK IF SDK HIGHER THAN 22
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityMgr != null) {
                Network network = connectivityMgr.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityMgr.getNetworkCapabilities(network);
                    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                }
            }
            return false;
        } else {
            if (connectivityMgr != null) {
                NetworkInfo activeNetworkInfo = connectivityMgr.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Get the current Date
     * @return Date String yyyy-MM-dd HH:mm:ss
     */
    static String getUTCDate(){
        // Locale.ENGLISH keeps Western digits even after CatsActivity sets the default locale to
        // "ar". The pattern uses 24-hour HH.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }

    /**
     * Get the current Date
     * @return Date String yyyy-MM-dd HH:mm:ss
     */
    static String getDeviceDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Same format as getUTCDate, but in the device's default time zone.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * Shows double T on the layout using custome Toast Layout
     * @param context The activity's context
     * @param Msg Message to be shown
     */
    static void showToastInThread(final Context context, final String Msg) {
        // Posts to the main looper, so this can be called from background threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run () {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so layout params on the XML root are not applied.
                @SuppressLint("InflateParams")
                View layout = inflater.inflate(R.layout.toast_custom, null);
                TextView tv_Toast = layout.findViewById(R.id.tv_Toast);
                tv_Toast.setText(Msg);
                Toast toast = new Toast(context);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL , 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        });
    }

    /**
     * Shows double T on the layout using custome Toast Layout
     * @param Msg Message to be shown
     */
    void ShowToast(Context context, String Msg) {
        // Not posted anywhere, so it must be called on the main thread.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.toast_custom, null);
        TextView tv_Toast = layout.findViewById(R.id.tv_Toast);
        tv_Toast.setText(Msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Show Toast with a dialog
     * @param context The Context where this is called
     * @param Msg The Message to be shown
     */
    static void ShowDialogToast(final Context context, String Msg){
        final Dialog toastDialog = new Dialog(context);
        toastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        toastDialog.setContentView(R.layout.dialog_toast);
        // A transparent window background lets only the layout's own shape show.
        toastDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_Dialog_Message = toastDialog.findViewById(R.id.tv_Dialog_Message);
        tv_Dialog_Message.setText(Msg);

        Button btn_Back = toastDialog.findViewById(R.id.btn_Close);
        btn_Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toastDialog.dismiss();
            }
        });
        toastDialog.show();
    }

    /**
     * Takes HexColor value and returns an int
     * @param Color The Color in HexValue "#AARRGGBB"
     * @return The Color in int form
     */
    static int HexToColor(String Color){
        // "NA" is treated as colour not found and is replaced with opaque red.
        if(Color.equals("NA")){
            Log.d("HexToColor","Color Not Found");
            Color = "#FFFF0000";
        }
        // Needs exactly "#AARRGGBB" with character 0 skipped. For example, "#80FF0000" gives
        // argb(128, 255, 0, 0), which is half-transparent red. A six-digit "#RRGGBB" throws
        // StringIndexOutOfBoundsException, non-hex digits throw NumberFormatException, and null
        // throws NullPointerException.
        return android.graphics.Color.argb(
                Integer.valueOf( Color.substring( 1, 3 ), 16 ),
                Integer.valueOf( Color.substring( 3, 5 ), 16 ),
                Integer.valueOf( Color.substring( 5, 7 ), 16 ),
                Integer.parseInt( Color.substring( 7, 9 ), 16 ) );
    }

}
