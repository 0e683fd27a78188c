/*
 * Builds MainActivity directly with Robolectric and checks that it starts full screen with its
 * layout views and a SlideMedia folder in external storage, and that it requests landscape unless
 * the "orientation" setting is "vertical", which gives portrait.
 */
package com.veltelio.sliderdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen starts full screen with its slide area, folder and orientation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsSlideAreaCreatesFolderAndTakesOrientation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checks the full-screen bit in the window flags.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.findViewById(R.id.layout));
        assertNotNull(activity.findViewById(R.id.framelayout));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SlideMedia").isDirectory());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Written to the same "MySharedPref" file the screen reads; it only takes effect on a
        // newly built activity.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .edit().putString("orientation", "vertical").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
