/*
 * Checks rules that sit below the screens: colour parsing in Common, how PostCall reports a failed
 * request, and what LicenceHelper answers with no licence, and offline with a recent or an old
 * last check. Licence re-checks run on AsyncTask's serial executor, so afterBackgroundChecks
 * queues a marker behind them and waits for it before the preferences are read.
 */
package com.IxdaRo.OnTablet;

import static com.IxdaRo.OnTablet.TestSupport.context;
import static com.IxdaRo.OnTablet.TestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rules and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String daysAgo(int days) {
        // Gives the current time minus the given days in the stored yyyy-MM-dd HH:mm:ss form; the
        // long literal keeps the product from overflowing int, e.g. 3 days is 259,200,000 ms.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** Waits for the licence re-checks started so far: AsyncTask runs them one after another. */
    private static void afterBackgroundChecks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in the order they were queued, so the countdown happens
        // only after the checks queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails instead of hanging if the checks take longer than 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void coloursAreReadAsAarrggbbAndAMissingOneIsRed() {
        // The string is read as AARRGGBB: 80 gives alpha 128, then red 255, green 0 and blue 0.
        assertEquals(Color.argb(128, 255, 0, 0), Common.HexToColor("#80FF0000"));
        assertEquals(Color.argb(255, 255, 0, 0), Common.HexToColor("NA"));
    }

    @Test
    public void anUnreachableServerAnswersAsAnErrorCode() {
        // The call returns an error document naming the exception instead of throwing, so callers
        // can parse failures like any other answer.
        String answer = new PostCall().performPostCall("http://unknown-host.example/x", new HashMap<>());
        assertTrue(answer, answer.startsWith("<root><response><Code>Error</Code><Desc>java.net.UnknownHostException"));
    }

    @Test
    public void withoutNetworkALicenceLastCheckedOverAWeekAgoTurnsInvalid() throws Exception {
        // Before any activation, the status is Invalid and the message says the licence was not
        // found.
        ContentValues none = new LicenceHelper().getLicenceStatus(context());
        assertEquals("Invalid", none.getAsString("Licence_Status"));
        assertTrue(none.getAsString("Licence_Message").contains("Licence was not found!"));

        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the licence check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestSupport.activated(TestSupport.LICENCE_CODE);
        preferences().edit().putString("Legal_Status_LastChecked", daysAgo(3)).commit();
        // Offline with a check three days old, the answer is still OK, and the background check
        // leaves the stored status Active.
        assertEquals("OK", new LicenceHelper().getLicenceStatus(context()).getAsString("Licence_Status"));
        afterBackgroundChecks();
        assertEquals("Active", preferences().getString("Licence_Status", ""));

        // A check eight days old, still offline, turns the stored status Invalid, and the next
        // call then answers Invalid as well.
        preferences().edit().putString("Legal_Status_LastChecked", daysAgo(8)).commit();
        new LicenceHelper().getLicenceStatus(context());
        afterBackgroundChecks();
        assertEquals("Invalid", preferences().getString("Licence_Status", ""));
        assertEquals("Invalid", new LicenceHelper().getLicenceStatus(context()).getAsString("Licence_Status"));
    }
}
