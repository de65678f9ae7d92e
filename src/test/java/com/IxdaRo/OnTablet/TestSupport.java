package com.IxdaRo.OnTablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the state a successful activation leaves, and waiting on the app. */
final class TestSupport {
    static final String LICENCE_CODE = "0d5c7e1a-2b3c-4d5e-8f90-123456789abc";

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** Preferences as SplashActivity's ActivateLicenceCode stores them on an answer of OK. */
    static void activated(String licenceCode) {
        preferences().edit()
                .putString("isFirstRun", "False")
                .putString("Customer_ID", "3")
                .putString("Restaurant_ID", "7")
                .putString("Outlet_ID", "12")
                .putString("Licence_Code", licenceCode)
                .putString("Licence_Status", "Active")
                .putString("Licence_Message", "Active")
                .putString("Legal_Status_LastChecked", Common.getDeviceDate())
                .commit();
    }

    /** A design image row naming a file that the stand-in bucket does not hold. */
    static void storeAnImageTheBucketLacks() {
        ContentValues missing = new ContentValues();
        missing.put("Image_Type", "On Tablet# Spare");
        missing.put("Image_FileName", "missing.png");
        missing.put("Image_Tile", "False");
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.open();
        db.dbCreateTabletRecord("tbl_RestaurantImages", missing);
        db.close();
    }

    /** Runs the main looper, its clock going on, until the condition holds; background work runs meanwhile. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Activates, launches the app and waits until its sync from the stand-ins opens the main screen. */
    static Intent syncedLaunch(String licenceCode) {
        activated(licenceCode);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and shows the activity, then lets its first layout and posts run. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that the given one started, checking that it is the one expected. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** Types into the EditText of the latest AlertDialog and presses its positive button. */
    static void answerPrompt(String answer) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(answer);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_Dialog_Message);
        return message == null ? null : message.getText().toString();
    }

    static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_Toast)).getText().toString();
    }
}
