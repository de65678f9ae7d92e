/*
 * Drives SetPreferenceActivity on a tall screen after syncing data, reading summaries from its
 * first fragment and tapping the buttons inside preference rows. The download buttons fetch text
 * data or media files and report the result in a dialog, which awaitMessage polls for; the media
 * buttons also need the main looper's clock moved on ten seconds before a tap counts. Reports are
 * checked against the files in the app's files directory and the rows in the database, and the
 * menu chooser's stored choice is checked against what a later download and CatsActivity show.
 */
package com.IxdaRo.OnTablet;

import static com.IxdaRo.OnTablet.TestSupport.context;
import static com.IxdaRo.OnTablet.TestSupport.latestDialogMessage;
import static com.IxdaRo.OnTablet.TestSupport.preferences;
import static com.IxdaRo.OnTablet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.time.Duration;

/** Job 12: the settings screen, opened as MainActivity opens it after the password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class SettingsTest {
    private SetPreferenceActivity settings;
    private PreferenceFragmentCompat fragment;

    @Before
    public void open() {
        TestSupport.syncedLaunch(TestSupport.LICENCE_CODE);
        settings = TestSupport.start(SetPreferenceActivity.class, new Intent(context(), SetPreferenceActivity.class));
        // The preference fragment is the first fragment in the activity's fragment manager.
        fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
    }

    private String summary(String key) {
        return fragment.findPreference(key).getSummary().toString();
    }

    /** Taps the button a row shows, as a user does. */
    private void tap(int title) {
        RecyclerView rows = fragment.getListView();
        // Only rows the list has laid out are searched, so a row that is off screen ends in the
        // AssertionError below.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView rowTitle = row.findViewById(android.R.id.title);
            if (rowTitle != null && rowTitle.getText().toString().equals(settings.getString(title))) {
                ((ViewGroup) row.findViewById(android.R.id.widget_frame)).getChildAt(0).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + settings.getString(title));
    }

    /** The media buttons ignore taps within ten seconds of the last one taken, counted from boot. */
    private static void afterTenSecondsUp() {
        // Idling the main looper for ten seconds moves the emulated uptime forward, so the next
        // media tap is past the ten-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private String awaitMessage(String starting) {
        // Polls until the latest dialog starts with the prefix, so dialogs with other text that
        // appear first are passed over.
        waitFor(starting, () -> latestDialogMessage() != null && latestDialogMessage().startsWith(starting));
        return latestDialogMessage();
    }

    private static String[] mediaFiles() {
        // Only .png and .mp4 files count as media here.
        return context().getFilesDir().list((dir, name) -> name.endsWith(".png") || name.endsWith(".mp4"));
    }

    @Test
    public void showsVersionLicenceAndMediaCount() {
        assertEquals("Application Version is: 3.8.1", summary("App_Version"));
        assertEquals(TestSupport.LICENCE_CODE, summary("Licence_Code"));
        assertEquals("Active", summary("Licence_Status"));
        assertEquals(preferences().getString("Legal_Status_LastChecked", ""), summary("Legal_Status_LastChecked"));
        // The synced data names 16 media files.
        assertEquals("Media Files Count: 16", summary("Images_Count"));
    }

    @Test
    public void downloadAssetsFetchesTheTextDataAgain() {
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.open();
        // Emptying the table first means the 4 rows counted below come from the download alone.
        db.ClearTable("tbl_MenuOfOutlet");
        db.close();
        tap(R.string.btn_Download_Assets);
        assertEquals("4 records", awaitMessage("4 records"));
        db.openForRead();
        assertEquals(4, db.GetTableCount("tbl_MenuOfOutlet"));
        db.close();
    }

    @Test
    public void downloadAllMediaDeletesAndFetchesEveryFile() {
        File logo = new File(context().getFilesDir(), "logo.png");
        // Setting the time to zero makes a rewrite of the file detectable below.
        assertTrue(logo.setLastModified(0));
        afterTenSecondsUp();
        tap(R.string.btn_Download_Images);
        // "Already Existing Files: 0" shows that this button fetches all 16 files again, even
        // those already present.
        assertEquals("Total files to download: 16\nAlready Existing Files: 0\nFiles Downloaded Successfully: 16\nFailed to Download: 0",
                awaitMessage("Total files"));
        assertEquals(16, mediaFiles().length);
        assertTrue(logo.lastModified() > 0);
    }

    @Test
    public void downloadUpdatedMediaFetchesOnlyWhatIsMissing() {
        // With one file removed, the updated-media download counts 15 existing and fetches only
        // the missing one.
        assertTrue(new File(context().getFilesDir(), "soup.png").delete());
        afterTenSecondsUp();
        tap(R.string.btn_Download_Updated_Images);
        assertEquals("Total files to download: 16\nAlready Existing Files: 15\nFiles Downloaded Successfully: 1\nFailed to Download: 0",
                awaitMessage("Total files"));
        assertTrue(new File(context().getFilesDir(), "soup.png").exists());
        int shown = ShadowDialog.getShownDialogs().size();
        // This tap comes within ten seconds of the previous one, so no new dialog may appear.
        tap(R.string.btn_Download_Images);
        assertEquals("a tap within ten seconds is ignored", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aMediaFileTheBucketLacksCountsAsOneFailure() {
        // Adds a 17th expected file that the server cannot supply, so the report counts 16
        // existing and 1 failed.
        TestSupport.storeAnImageTheBucketLacks();
        afterTenSecondsUp();
        tap(R.string.btn_Download_Updated_Images);
        assertEquals("Total files to download: 17\nAlready Existing Files: 16\nFiles Downloaded Successfully: 0\nFailed to Download: 1",
                awaitMessage("Total files"));
    }

    @Test
    public void clearBasketEmptiesIt() {
        DatabaseAdapter db = new DatabaseAdapter(context());
        db.open();
        // The basket row is written straight to the database, without any screen.
        db.dbCreateBasketRecord("3001", 1, 8.0, 2.0, "", new ArrayList<>());
        db.close();
        tap(R.string.btn_Clear_Basket);
        assertEquals(settings.getString(R.string.msg_Basket_is_empty_now), latestDialogMessage());
        db.openForRead();
        assertEquals(0, db.GetTableCount("tbl_Basket"));
        db.close();
    }

    @Test
    public void chooseMenuStoresTheChoiceAndTheDownloadsFollowIt() {
        tap(R.string.btn_Choose_Menu);
        // The menu list arrives later, so the test waits until the dialog holding the spinner is
        // shown.
        waitFor("the menus", () -> ShadowDialog.getLatestDialog().findViewById(R.id.sp_Menus) != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_Cancel_Choose_Menu).performClick();
        // Cancelling stores no menu choice.
        assertFalse(preferences().contains("Menu_ID"));

        tap(R.string.btn_Choose_Menu);
        // Requires a different dialog from the cancelled one, so the old chooser cannot satisfy
        // the wait.
        waitFor("the menus", () -> ShadowDialog.getLatestDialog() != chooser
                && ShadowDialog.getLatestDialog().findViewById(R.id.sp_Menus) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        Spinner menus = again.findViewById(R.id.sp_Menus);
        assertEquals(2, menus.getAdapter().getCount());
        // Selecting entry 1 and idling lets the selection callback run before Confirm reads it.
        menus.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btn_Confirm_Choose_Menu).performClick();
        assertEquals("102", preferences().getString("Menu_ID", ""));
        assertEquals("Dessert menu", preferences().getString("Menu_Name", ""));

        // With the default menu turned off, downloads follow the chosen menu, which holds one
        // record.
        preferences().edit().putBoolean("Use_Default_Menu", false).commit();
        tap(R.string.btn_Download_Assets);
        assertEquals("1 records", awaitMessage("1 records"));
        CatsActivity cats = Robolectric.buildActivity(CatsActivity.class,
                new Intent(context(), CatsActivity.class).putExtra("Current_Language", "en")).setup().get();
        ViewGroup kinds = cats.findViewById(R.id.ly_Category_Kinds);
        // That menu shows kind 4 and hides kind 1, and its grid holds a single category.
        assertEquals(View.VISIBLE, kinds.getChildAt(4).getVisibility());
        assertEquals(View.GONE, kinds.getChildAt(1).getVisibility());
        assertEquals(1, ((RecyclerView) cats.findViewById(R.id.rv_Categories)).getAdapter().getItemCount());
    }
}
