/*
 * Runs with the Fire TV system feature turned on in the package manager before each test. One test
 * checks that the account screen shows only its sign-in form; the other puts an advertising id and
 * limit flag in secure settings, starts home and reads what home stored in DataHolder.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.helpers.DataHolder;
import com.quasadex.model.AdsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FireTvTest {

    @Before
    public void setUp() throws Exception {
        StubApi.start();
        // Sets the "amazon.hardware.fire_tv" system feature for every test in this class.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("amazon.hardware.fire_tv", true);
    }

    @Test
    public void accountScreenShowsSignInFormOnly() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The sign-up form and the indicator are hidden; only sign-in is shown.
        assertEquals(View.GONE, login.findViewById(R.id.sign_up_android).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_android).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void homeStoresAdvertisingIdAndLimitFlag() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Home reads these two secure-settings keys; a limit value of 1 should read back as true.
        Settings.Secure.putString(cr, "advertising_id", "fire-ad-42");
        Settings.Secure.putInt(cr, "limit_ad_tracking", 1);
        // Cleared first, so the values checked can only come from this home start.
        DataHolder.setAdsInfo(null);
        Robolectric.setupActivity(HomeActivity.class);
        AdsInfo info = DataHolder.getAdsInfo();
        assertEquals("fire-ad-42", info.getAdvertisingID());
        assertTrue(info.isLimitAdTracking());
    }
}
