/*
 * Checks the shared header buttons: BUTTONS and SCREENS are parallel arrays, and the button at
 * index i should open the screen at index i with FLAG_ACTIVITY_CLEAR_TOP set. From the settings
 * screen each button is clicked, the started intent checked, and for the middle three screens the
 * new screen is built and must mark only its own button as selected. A second test checks the
 * sign-in button's label once a session exists.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    /**
     * Same order and length as SCREENS; index 0 is home and index 4 is settings.
     */
    private static final int[] BUTTONS = {R.id.btnmovie, R.id.btn_search, R.id.buttonSignIN, R.id.btn_fav, R.id.btnabout};
    private static final Class<?>[] SCREENS = {HomeActivity.class, SearchsActivity.class, LoginActivity.class,
            FavouriteActivity.class, SettingActivity.class};

    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

    @Test
    public void buttonsOpenTheirScreensWhichSelectTheirOwnButton() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // With no session the button reads "Sign-IN".
        assertEquals("Sign-IN", ((Button) settings.findViewById(R.id.buttonSignIN)).getText().toString());
        for (int i = 0; i < BUTTONS.length; i++) {
            settings.findViewById(BUTTONS[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
            // Masks out the other flags so only CLEAR_TOP is compared.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (i == 0 || i == 4) {
                continue; // home and settings selection: LaunchTest, SettingActivityTest
            }
            // asSubclass gives buildActivity an Activity type from the Class<?> array.
            Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), next).setup().get();
            for (int b = 0; b < BUTTONS.length; b++) {
                // The expected value is true only when b equals i; the message names the screen
                // and button index.
                assertEquals(SCREENS[i].getSimpleName() + " button " + b, b == i, screen.findViewById(BUTTONS[b]).isSelected());
            }
        }
    }

    @Test
    public void signInButtonReadsSignOutWhenSignedIn() {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("viewer@example.com", "secret+1&23");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // When signed in the same button reads "Sign Out " with a trailing space.
        assertEquals("Sign Out ", ((Button) settings.findViewById(R.id.buttonSignIN)).getText().toString());
    }
}
