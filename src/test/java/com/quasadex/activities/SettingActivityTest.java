/*
 * Checks that in SettingActivity each of the five settings buttons shows its own panel and hides
 * the other four, and that the about button starts selected.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quasadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * BUTTONS and PANELS are paired by index: clicking the button at i must show only the panel at
     * i.
     */
    private static final int[] BUTTONS = {R.id.about, R.id.privacypolicy, R.id.termsofuses, R.id.opt_out, R.id.contactInfo};
    private static final int[] PANELS = {R.id.layoutabout, R.id.layoutprivacypolicy, R.id.layouttermofuses,
            R.id.layoutopt_out, R.id.layoutContactInfo};

    @Test
    public void eachButtonShowsItsOwnPanelOnly() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(true, settings.findViewById(R.id.btnabout).isSelected());
        // Clicking in reverse order checks that each click hides the panel the previous click
        // showed, ending back on about.
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            settings.findViewById(BUTTONS[i]).performClick();
            for (int p = 0; p < PANELS.length; p++) {
                assertEquals("after button " + i + ", panel " + p, p == i ? View.VISIBLE : View.GONE,
                        settings.findViewById(PANELS[p]).getVisibility());
            }
        }
    }
}
