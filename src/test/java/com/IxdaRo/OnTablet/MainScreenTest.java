/*
 * Drives MainActivity and the screens it opens, restaurant info and ratings, mostly on a launch
 * built by TestSupport.syncedLaunch with the shared licence code. Taps go through performClick,
 * prompts are answered with answerPrompt, and results are read from the latest dialog or toast,
 * from the next started intent, or from shared preferences. Work that finishes later, such as
 * posting a rating or re-checking the licence, is awaited with waitFor, which checks a condition
 * instead of sleeping for a fixed time. Posted ratings are checked by counting the lines of a log
 * file before and after a send.
 */
package com.IxdaRo.OnTablet;

import static com.IxdaRo.OnTablet.TestSupport.answerPrompt;
import static com.IxdaRo.OnTablet.TestSupport.follow;
import static com.IxdaRo.OnTablet.TestSupport.latestDialogMessage;
import static com.IxdaRo.OnTablet.TestSupport.latestToast;
import static com.IxdaRo.OnTablet.TestSupport.preferences;
import static com.IxdaRo.OnTablet.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Jobs 3 to 6: the main screen, restaurant info, ratings and the licence gate of "Our menu". */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A relative path, so the file is resolved from the working directory; each line holds one
     * recorded rating.
     */
    private static final File NPS_LOG = new File("target/stubs/nps.log");

    private static MainActivity syncedMain() {
        // setup() runs create, start and resume so the views exist before a test touches them.
        return Robolectric.buildActivity(MainActivity.class, TestSupport.syncedLaunch(TestSupport.LICENCE_CODE)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * In these tests the password prompt appears after three taps on the logo, which is why every
     * settings check taps exactly three times before answering.
     */
    private static void tapTheLogoThrice(MainActivity main) {
        for (int tap = 0; tap < 3; tap++) {
            main.findViewById(R.id.btn_QD_Logo).performClick();
        }
    }

    private static List<String> ratings() throws Exception {
        // A missing file counts as zero ratings, so the before and after comparison also works on
        // a fresh run.
        return NPS_LOG.exists() ? Files.readAllLines(NPS_LOG.toPath(), StandardCharsets.UTF_8) : Collections.emptyList();
    }

    @Test
    public void mainScreenShowsTheDesignFlipsLanguageAndGuardsSettings() {
        MainActivity main = syncedMain();
        // getCurrentTextColor returns a packed ARGB int, so the expected value includes the alpha
        // byte.
        assertEquals(0xFF3E2723, ((TextView) main.findViewById(R.id.tv_Our_Menu)).getCurrentTextColor());
        // The cast itself fails unless the background is a BitmapDrawable, and the width then pins
        // which bitmap was loaded.
        BitmapDrawable background = (BitmapDrawable) ((ImageView) main.findViewById(R.id.img_Page_Background)).getDrawable();
        assertEquals(48, background.getBitmap().getWidth());

        main.findViewById(R.id.btn_Flipper).performClick();
        assertEquals("قائمتنا", text(main, R.id.tv_Our_Menu));
        // A second flip returns to English, which shows the button toggles between two languages.
        main.findViewById(R.id.btn_Flipper).performClick();
        assertEquals("Our menu", text(main, R.id.tv_Our_Menu));

        tapTheLogoThrice(main);
        // A wrong password shows the error and starts no activity.
        answerPrompt("2222");
        assertEquals(main.getString(R.string.msg_Password_is_Not_Correct), latestDialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());

        tapTheLogoThrice(main);
        // With no Master_Password stored, 1111 is accepted and settings open.
        answerPrompt("1111");
        assertEquals(SetPreferenceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredPasswordReplacesTheDefault() {
        // commit() writes synchronously, so the stored password is in place before the activity is
        // launched and reads it.
        preferences().edit().putString("Master_Password", "4321").commit();
        MainActivity main = syncedMain();
        tapTheLogoThrice(main);
        answerPrompt("4321");
        assertEquals(SetPreferenceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOldVersionIsToldSo() {
        // Uses a licence code other than TestSupport.LICENCE_CODE, which the app answers with the
        // very-old-version message.
        Intent intent = TestSupport.syncedLaunch("9e8d7c6b-5a4f-4e3d-8c2b-1a0f9e8d7c6b");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.msg_This_Version_is_Very_Old), latestDialogMessage());
    }

    @Test
    public void withNoDataInfoAndMenuSayNoDataWasFound() {
        // There is no synced launch here, so there is no restaurant data, and both the info button
        // and the menu logo must refuse with a toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_Information).performClick();
        assertEquals(main.getString(R.string.tv_No_Data_Was_Found), latestToast());
        main.findViewById(R.id.ly_Restaurant_Logo).performClick();
        assertEquals(main.getString(R.string.tv_No_Data_Was_Found), latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void restaurantInfoShowsTheOutletAndFlips() {
        MainActivity main = syncedMain();
        main.findViewById(R.id.btn_Information).performClick();
        // follow returns the RestaurantInfoActivity that the tap started.
        RestaurantInfoActivity info = follow(main, RestaurantInfoActivity.class);
        assertEquals("Cedar House", text(info, R.id.tv_Restaurant_Name));
        assertEquals("Fresh every day", text(info, R.id.tv_Restaurant_Slogan));
        assertEquals(48, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.img_Restaurant_Logo)).getDrawable()).getBitmap().getWidth());
        info.findViewById(R.id.btn_Flipper).performClick();
        // After the flip the same outlet's name is shown in Arabic.
        assertEquals("بيت الأرز", text(info, R.id.tv_Restaurant_Name));
        info.findViewById(R.id.btn_Back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void ratingsArePostedAndRecordedWithTheTableNumber() throws Exception {
        MainActivity main = syncedMain();
        main.findViewById(R.id.btn_Ratings).performClick();
        RestaurantRatingsActivity ratings = follow(main, RestaurantRatingsActivity.class);
        // Counted before sending, because the log may already hold lines written by earlier tests.
        int before = ratings().size();

        ratings.findViewById(R.id.btn_Send).performClick();
        // Sending without a chosen score is refused with the 0 to 10 message.
        assertEquals(ratings.getString(R.string.msg_Please_Choose_Value_between_0_10), latestDialogMessage());

        // A long press on the question opens the table-number prompt, and the answer is stored
        // under Table_Number.
        ratings.findViewById(R.id.tv_NPS_Question).performLongClick();
        answerPrompt("14");
        assertEquals("14", preferences().getString("Table_Number", ""));

        ratings.findViewById(R.id.btn_NPS_8).performClick();
        ((EditText) ratings.findViewById(R.id.edt_Remarks)).setText("Good\nFast");
        ((EditText) ratings.findViewById(R.id.edt_Guest_Name)).setText("Sara");
        // The send completes later, so the thanks dialog is awaited instead of being read straight
        // away.
        ratings.findViewById(R.id.btn_Send).performClick();
        String thanks = ratings.getString(R.string.msg_Thanks_for_your_feed_back);
        waitFor("the thanks", () -> thanks.equals(latestDialogMessage()));

        List<String> recorded = ratings();
        assertEquals(before + 1, recorded.size());
        String line = recorded.get(recorded.size() - 1);
        // The fields are tab separated: the table number is sent as Col_Source, the score as Mark,
        // withRemarks=1 because remarks are present, and the newline in "Good\nFast" comes out as
        // '#'.
        assertTrue(line, line.contains("Col_Source=14\tMark=8\twithRemarks=1\tRemarks=Good#Fast\tGuest_Name=Sara"));
        // The line starts with the customer, restaurant and outlet ids that the synced data
        // supplies: 3, 7 and 12.
        assertTrue(line, line.startsWith("Customer_ID=3\tRestaurant_ID=7\tOutlet_ID=12"));
        // The remarks field is cleared once the rating has been sent.
        assertEquals("", ((EditText) ratings.findViewById(R.id.edt_Remarks)).getText().toString());
    }

    @Test
    public void ourMenuOpensForAnActiveLicenceCheckedWithinTheHour() {
        MainActivity main = syncedMain();
        // The licence was synced as active a moment ago, so the tap goes straight to the
        // categories.
        main.findViewById(R.id.ly_Restaurant_Logo).performClick();
        assertEquals(CatsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ourMenuShowsANonActiveLicenceAndRechecksIt() {
        MainActivity main = syncedMain();
        // A non-active status is set; the dialog then joins a header, the status, the message and
        // the licence code, with newlines between them.
        preferences().edit().putString("Licence_Status", "Suspended").putString("Licence_Message", "Unpaid").commit();
        main.findViewById(R.id.ly_Restaurant_Logo).performClick();
        assertEquals("\nLicence Status\n\nSuspended\nUnpaid\n" + TestSupport.LICENCE_CODE, latestDialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The same tap starts a re-check, and the answer written back to preferences is Refused.
        waitFor("the re-check", () -> "Refused".equals(preferences().getString("Licence_Status", "")));
    }

    @Test
    public void aStaleCheckOpensTheMenuAndRechecksInTheBackground() {
        MainActivity main = syncedMain();
        // A last-checked time years in the past makes the check stale, yet the menu still opens
        // and the re-check runs afterwards.
        preferences().edit().putString("Legal_Status_LastChecked", "2020-01-01 10:00:00").commit();
        main.findViewById(R.id.ly_Restaurant_Logo).performClick();
        assertEquals(CatsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor("the re-check", () -> "Refused".equals(preferences().getString("Licence_Status", "")));
        assertEquals("This licence code is not active", preferences().getString("Licence_Message", ""));
        // The stored times are yyyy-MM-dd HH:mm:ss strings, so comparing them as strings orders
        // them by time.
        assertTrue(preferences().getString("Legal_Status_LastChecked", "").compareTo("2020-01-01 10:00:00") > 0);
    }
}
