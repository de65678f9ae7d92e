/*
 * Drives SplashActivity under Robolectric through its two launch paths. One is the first-run
 * licence dialog, whose input checks and service refusal are read back from toasts and from the
 * dialog's message view. The other is the launch sync, checked through the local tables, the files
 * directory and the next started activity. Each test builds the activity itself: TestSupport
 * supplies the preferences an activation leaves, and waitFor runs the main looper until background
 * work has produced the expected dialog or started activity. Tests that need synced data first
 * call syncedLaunch, then change preferences and launch again.
 */
package com.IxdaRo.OnTablet;

import static com.IxdaRo.OnTablet.TestSupport.context;
import static com.IxdaRo.OnTablet.TestSupport.latestDialogMessage;
import static com.IxdaRo.OnTablet.TestSupport.latestToast;
import static com.IxdaRo.OnTablet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** Jobs 1 and 2: the first-run licence dialog and the launch sync. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Fills the licence field of the most recent dialog and clicks confirm; it returns the dialog
     * that was typed into, so callers can tell it apart from any dialog the click shows
     * afterwards.
     */
    private static Dialog confirmCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_Licence_Code)).setText(code);
        dialog.findViewById(R.id.btn_Confirm_Activation).performClick();
        return dialog;
    }

    @Test
    public void firstRunRefusesBadCodesAndShowsTheServiceRefusal() {
        // Robolectric gives each test a fresh application and preferences, so this launch is a
        // first run and setup() leaves the licence dialog showing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        confirmCode("  ");
        assertEquals("Licence Code is Empty", latestToast());
        // A rejected code does not stay in the same dialog: the latest dialog must be a new one.
        assertNotSame(first, ShadowDialog.getLatestDialog());

        // A non-blank code of the wrong length gets the length message: "too-short" has 9
        // characters, against 36 for a code like the one below (8+4+4+4+12 hex digits plus 4
        // hyphens).
        confirmCode("too-short");
        assertEquals("Licence Code should be 36 character", latestToast());

        String code = "ffffffff-2b3c-4d5e-8f90-123456789abc";
        Dialog asked = confirmCode(code);
        // Waits on the number of dialogs ever shown, not on the message, so this threshold has to
        // move if the activity shows more or fewer dialogs on the way to the refusal.
        waitFor("the refusal", () -> ShadowDialog.getShownDialogs().size() > 5);
        assertEquals("Refused, This licence code is not active", latestDialogMessage());
        // The dialog shown just before the refusal must be a fresh licence dialog that already
        // holds the refused code.
        Dialog again = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertNotSame(asked, again);
        assertEquals(code, ((EditText) again.findViewById(R.id.edt_Licence_Code)).getText().toString());
        // A refusal leaves the app in first-run state, unlike TestSupport.activated, which stores
        // False as an OK answer would.
        assertEquals("True", TestSupport.preferences().getString("isFirstRun", ""));
    }

    @Test
    public void launchSyncsEveryTableAndMediaFileThenOpensTheMainScreen() {
        // Only the target class of the intent queued by the splash activity is checked;
        // MainActivity itself is never built here.
        Intent main = TestSupport.syncedLaunch(TestSupport.LICENCE_CODE);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        // Settings and parameters are looked up by group and name, and the counts are exact row
        // counts, so any change to the served records changes these expected numbers.
        assertEquals("STUBACCESSKEY", db.GetSettingValue("Global", "AWS_Access_Key"));
        assertEquals("#FF263238", db.GetParameterValue("Tablet Design Colors", "Side Bar Background Color"));
        assertEquals(1, db.GetTableCount("tbl_RestaurantInfo"));
        assertEquals(5, db.GetTableCount("tbl_RestaurantImages"));
        assertEquals(3, db.GetTableCount("tbl_Categories"));
        assertEquals(4, db.GetTableCount("tbl_MenuOfOutlet"));
        assertEquals(4, db.GetTableCount("tbl_ItemsAddOns"));
        assertEquals(4, db.GetTableCount("tbl_ItemsTags"));
        assertEquals(2, db.GetTableCount("tbl_MenuAnnouncements"));
        // A blank value in the served data is stored as an empty string, as the blank image file
        // name of item 3001 below is.
        assertEquals("", db.GetSettingValue("Global", "AWS_Session_Token"));
        Cursor tea = db.getItemInfo("3001");
        assertTrue(tea.moveToFirst());
        assertEquals("", tea.getString(tea.getColumnIndexOrThrow("Menu_Image_FileName")));
        tea.close();
        db.close();

        // File.length gives 0 for an absent file as well as for an empty one, so each listed name
        // must have been downloaded with content.
        for (String name : new String[] {"main_bg_portrait.png", "item_placeholder.png", "cat_mains.png", "soup.png",
                "hummus.mp4", "promo2.png", "logo.png", "outlet.png"}) {
            assertTrue(name, new File(context().getFilesDir(), name).length() > 0);
        }
    }

    @Test
    public void answersOtherThanOkKeepTheStoredTablesAndAFileTheBucketLacksFailsOnce() {
        // The first sync fills the tables; the row added next names a file the bucket has no
        // object for, and the ids changed below make the second launch ask with restaurant 8 and
        // outlet 13 in place of 7 and 12.
        TestSupport.syncedLaunch(TestSupport.LICENCE_CODE);
        TestSupport.storeAnImageTheBucketLacks();
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        int parameters = db.GetTableCount("tbl_Parameters");
        db.close();

        TestSupport.preferences().edit().putString("Restaurant_ID", "8").putString("Outlet_ID", "13").commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reaching the main screen shows that neither those answers nor the failed download of
        // missing.png stops the launch.
        waitFor("the main screen", () -> shadowOf(splash).getNextStartedActivity() != null);
        db.openForRead();
        // Each table must keep the row count left by the first sync.
        assertEquals(parameters, db.GetTableCount("tbl_Parameters"));
        assertEquals(3, db.GetTableCount("tbl_Categories"));
        assertEquals(4, db.GetTableCount("tbl_MenuOfOutlet"));
        assertEquals(4, db.GetTableCount("tbl_ItemsAddOns"));
        assertEquals(2, db.GetTableCount("tbl_MenuAnnouncements"));
        db.close();
    }

    @Test
    public void settingsOtherThanOkShowCodeAndDescAndStay() {
        TestSupport.syncedLaunch(TestSupport.LICENCE_CODE);
        // Stores a different licence code after the first sync; the awaited message joins the Code
        // and Desc of the settings answer with a newline.
        TestSupport.activated("00000000-0000-0000-0000-000000000000");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the error", () -> ShadowDialog.getLatestDialog() != null && latestDialogMessage() != null
                && latestDialogMessage().startsWith("Not_Found\nNo GetAppSettings data"));
        // Ten more seconds of looper time start no activity, so the error keeps the user on the
        // splash screen, and the AWS key from the first sync is still stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.openForRead();
        assertEquals("STUBACCESSKEY", db.GetSettingValue("Global", "AWS_Access_Key"));
        db.close();
    }

    @Test
    public void offlineLaunchOpensTheMainScreenAfterFiveSeconds() {
        // Preferences of an earlier activation skip the licence dialog; the network is then
        // switched off for this launch.
        TestSupport.activated(TestSupport.LICENCE_CODE);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4900 ms of looper time start nothing, and 200 ms more (5100 in all) start MainActivity,
        // which pins the delay between 4.9 and 5.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
