/*
 * Starts the app the way a launcher would and reports where it ends up. The launcher activity is
 * resolved from the manifest through the package manager. The main looper is then stepped, and
 * each activity that the one in front starts is built in turn. Afterwards the front activity, or
 * the latest dialog if it is still showing, is named on standard output and drawn into a PNG. The
 * fixed landscape qualifiers and native graphics mode set the size and rendering of that picture.
 */
package com.IxdaRo.OnTablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README, run.sh), not a test: launches the manifest's launcher activity as Android
 * would, runs its main looper for a while, says which screen and dialog are in front and saves a
 * picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Depth-first search in child order for the first TextView with non-empty text; it returns an
     * empty string when there is none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(TestSupport.context().getPackageName());
        // Takes the first match; if no launcher activity is declared, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = TestSupport.context().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        // 100 rounds of 100 ms advance the looper clock by 10 seconds in all, while the real 20 ms
        // sleep gives background threads time to post. Each round follows at most one started
        // intent, and the activity it replaces is not finished.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        View front = activity.getWindow().getDecorView();
        System.out.println("Screen in front: " + activity.getClass().getSimpleName());
        // The latest dialog may belong to an earlier activity; only one that is still showing
        // replaces the activity's window in the report.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            front = dialog.getWindow().getDecorView();
            System.out.println("Dialog in front: " + firstText(front));
        }
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(front.getWidth(), front.getHeight(), Bitmap.Config.ARGB_8888);
        front.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png (" + front.getWidth() + "x" + front.getHeight() + ")");
    }
}
