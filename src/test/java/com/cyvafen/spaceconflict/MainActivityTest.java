/*
 * Robolectric test that starts MainActivity and checks the manifest's launcher entry, the first
 * view on screen and the application's label, icon, banner and theme.
 */
package com.cyvafen.spaceconflict;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way Android does: the manifest's launcher activity, under the application's label, icon and theme. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherActivityShowsHello() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Resolved from the manifest's launcher intent filter, so this fails if a different
        // activity is the launcher.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The content frame holds what setContentView added; its first child is the main layout's
        // root, expected to be a TextView.
        TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Hello, space!", screen.getText().toString());

        ApplicationInfo app = activity.getApplicationInfo();
        assertEquals("Space Conflict", app.loadLabel(activity.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
    }
}
