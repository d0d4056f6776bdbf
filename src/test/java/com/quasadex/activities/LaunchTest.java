/*
 * Checks that the app declares exactly one launcher activity, that it is HomeActivity, and that
 * opening it with the launcher intent leaves the movie button selected and the search button not.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.quasadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOpensHomeWithHomeSelected() throws Exception {
        // Limiting the query to the app's own package keeps launcher activities of other installed
        // packages out of the count.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // The resolved name is loaded by reflection, so the activity started below is whatever the
        // manifest declares rather than a class the test picks.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        assertEquals(HomeActivity.class, launcher);

        Activity home = Robolectric.buildActivity(launcher, main).setup().get();
        assertTrue(home.findViewById(R.id.btnmovie).isSelected());
        assertFalse(home.findViewById(R.id.btn_search).isSelected());
    }
}
