/*
 * Full-screen settings screen with five tabs: About, Privacy Policy, Terms of Use, Opt Out and
 * Contact Info. Each tab is bound to one shared onClick, which shows that tab's content panel and
 * hides the others. The privacy and terms scroll views are set up so they can take focus
 * themselves.
 */
package com.quasadex.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;

import com.quasadex.R;
import com.quasadex.databinding.ActivitySettingBinding;
import com.quasadex.utils.Screens;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding settingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflates the layout and returns a binding whose fields are the layout's views with IDs,
        // used below in place of findViewById.
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        addHeaderOptions(Screens.SETTINGS.toString());


        ScrollView scrollViewPrivacy = findViewById(R.id.scrollPrivacy);
        ScrollView scrollViewTerms = findViewById(R.id.scrollTerms);

        // FOCUS_BEFORE_DESCENDANTS gives the scroll view itself focus ahead of its children, so
        // D-pad keys scroll the text rather than jumping into it.
        scrollViewTerms.setFocusableInTouchMode(true);
        scrollViewTerms.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        scrollViewPrivacy.setFocusableInTouchMode(true);
        scrollViewPrivacy.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // All five tabs share this activity's onClick, which tells them apart by view ID.
        settingBinding.about.setOnClickListener(this);
        settingBinding.privacypolicy.setOnClickListener(this);
        settingBinding.termsofuses.setOnClickListener(this);
        settingBinding.optOut.setOnClickListener(this);
        settingBinding.contactInfo.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each tab case shows its own panel and hides the other four, so at most one of the five
        // panels stays visible; an ID with no case changes nothing.
        switch (v.getId()) {
            // This case shows the parental control panel and hides only the about panel.
            case R.id.parentalcontrol:
                settingBinding.layoutparentalcontrol.setVisibility(View.VISIBLE);
                settingBinding.layoutabout.setVisibility(View.GONE);
                break;
            case R.id.about:
                settingBinding.layoutabout.setVisibility(View.VISIBLE);
                settingBinding.layouttermofuses.setVisibility(View.GONE);
                settingBinding.layoutprivacypolicy.setVisibility(View.GONE);
                settingBinding.layoutContactInfo.setVisibility(View.GONE);
                settingBinding.layoutoptOut.setVisibility(View.GONE);
                break;
            case R.id.privacypolicy:
                settingBinding.layoutprivacypolicy.setVisibility(View.VISIBLE);
                settingBinding.layoutabout.setVisibility(View.GONE);
                settingBinding.layouttermofuses.setVisibility(View.GONE);
                settingBinding.layoutContactInfo.setVisibility(View.GONE);
                settingBinding.layoutoptOut.setVisibility(View.GONE);
                break;
            case R.id.termsofuses:
                settingBinding.layouttermofuses.setVisibility(View.VISIBLE);
                settingBinding.layoutabout.setVisibility(View.GONE);
                settingBinding.layoutprivacypolicy.setVisibility(View.GONE);
                settingBinding.layoutContactInfo.setVisibility(View.GONE);
                settingBinding.layoutoptOut.setVisibility(View.GONE);
                break;
            case R.id.opt_out:
                settingBinding.layoutoptOut.setVisibility(View.VISIBLE);
                settingBinding.layoutabout.setVisibility(View.GONE);
                settingBinding.layouttermofuses.setVisibility(View.GONE);
                settingBinding.layoutContactInfo.setVisibility(View.GONE);
                settingBinding.layoutprivacypolicy.setVisibility(View.GONE);
                break;
            case R.id.contactInfo:
                settingBinding.layoutContactInfo.setVisibility(View.VISIBLE);
                settingBinding.layoutoptOut.setVisibility(View.GONE);
                settingBinding.layoutprivacypolicy.setVisibility(View.GONE);
                settingBinding.layouttermofuses.setVisibility(View.GONE);
                settingBinding.layoutabout.setVisibility(View.GONE);
                break;
        }

    }
}
