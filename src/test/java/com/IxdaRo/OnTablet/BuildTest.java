/*
 * Checks that the app's pieces run under Robolectric: ManageSpaceActivity starts and then
 * finishes, MainActivity opens without any synced data, and each class in the databinding source
 * folder inflates a layout that has a root view. The binding check finds its classes by listing
 * that folder through a relative path, so the test has to run from the module directory.
 */
package com.IxdaRo.OnTablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;

/** The build's own jobs: the manifest's activities start, and every layout binds. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void manageSpaceShowsItsLayoutAndFinishes() {
        // setup() takes the activity through create, start and resume, so a finish() called in any
        // of those steps shows up in isFinishing().
        ActivityController<ManageSpaceActivity> controller = Robolectric.buildActivity(ManageSpaceActivity.class).setup();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void everyViewBindingInflatesAndBindsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before anything is inflated so that layouts referring to theme
        // attributes can resolve them.
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File folder = new File("src/main/java/com/IxdaRo/OnTablet/databinding");
        String[] names = folder.list();
        // This pins the folder to exactly 29 files, so adding or removing a binding source means
        // changing this number.
        assertEquals(29, names.length);
        for (String name : names) {
            // Stripping ".java" turns the file name into the class name, so any file in the folder
            // that is not a binding class fails here.
            Class<?> binding = Class.forName("com.IxdaRo.OnTablet.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            // inflate is static, which is why it is invoked with a null receiver.
            Object bound = inflate.invoke(null, inflater);
            assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
        }
    }

    @Test
    public void mainScreenOpensOnAnEmptyDatabase() {
        // Unlike the other screen tests, this launch has no synced intent, and the title must
        // still bind from resources.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.tv_Our_Menu), ((TextView) main.findViewById(R.id.tv_Our_Menu)).getText().toString());
    }
}
