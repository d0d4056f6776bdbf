/*
 * Builds a shared header of five navigation buttons for the activities that extend this class, and
 * sends their clicks to other screens. A subclass calls addHeaderOptions once its layout holding
 * these button ids is in place; that wires one shared click listener and records the current tab
 * in lastSelectedScreen. The click handler, the home button's focus listener and dispatchKeyEvent
 * all read or change that field, and each calls equalsIgnoreCase on it, so it must be set before
 * they run. Every navigation launches its target activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quasadex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;

import com.quasadex.R;
import com.quasadex.utils.SessionManager;

public class BaseActivity extends FragmentActivity {

    private Button btnHome, btnSearch, btnSignIn, btnFav, btnSettings;
    private HorizontalGridView horizontalGridView;
    private RelativeLayout mCategoryLayout;
    private String lastSelectedScreen;
    private SessionManager mSessionManager;

    /**
     * Only the persistable overload is overridden, and it just forwards to super; the header is
     * set up in addHeaderOptions instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /**
     * lastSelected must be non-null. It is compared case-insensitively with Screens names to pick
     * which button is selected, focused and stored in lastSelectedScreen. A value matching none of
     * them leaves lastSelectedScreen unchanged.
     */
    public void addHeaderOptions(String lastSelected) {
        mSessionManager = new SessionManager(getApplicationContext());
        btnHome = findViewById(R.id.btnmovie);
        btnSearch = findViewById(R.id.btn_search);
        btnSignIn = findViewById(R.id.buttonSignIN);
        btnFav = findViewById(R.id.btn_fav);
        btnSettings = findViewById(R.id.btnabout);

        // The label is chosen once, from the login state at the time of this call.
        if (mSessionManager.isLoggedIn()) {
            btnSignIn.setText("Sign Out ");
        } else {
            btnSignIn.setText("Sign-IN");
        }

        btnHome.setOnClickListener(btnOnClickListener);
        btnSearch.setOnClickListener(btnOnClickListener);
        btnFav.setOnClickListener(btnOnClickListener);
        btnSignIn.setOnClickListener(btnOnClickListener);
        btnSettings.setOnClickListener(btnOnClickListener);

        // Either lookup returns null if the current layout lacks the id; the home click branch
        // checks mCategoryLayout for null before using it.
        mCategoryLayout = findViewById(R.id.categorylayout);
        horizontalGridView = findViewById(R.id.horizontalgridview);
        if (lastSelected.equalsIgnoreCase(com.quasadex.utils.Screens.SEARCH.toString())) {
            btnSearch.setSelected(true);
            btnSearch.requestFocus();
            lastSelectedScreen = com.quasadex.utils.Screens.SEARCH.toString();
        } else if (lastSelected.equalsIgnoreCase(com.quasadex.utils.Screens.HOME.toString())) {
            btnHome.setSelected(true);
            btnHome.requestFocus();
            lastSelectedScreen = com.quasadex.utils.Screens.HOME.toString();
        } else if (lastSelected.equalsIgnoreCase(com.quasadex.utils.Screens.FAVOURITE.toString())) {
            btnFav.setSelected(true);
            btnFav.requestFocus();
            lastSelectedScreen = com.quasadex.utils.Screens.FAVOURITE.toString();
        } else if (lastSelected.equalsIgnoreCase(com.quasadex.utils.Screens.SETTINGS.toString())) {
            btnSettings.setSelected(true);
            btnSettings.requestFocus();
            lastSelectedScreen = com.quasadex.utils.Screens.SETTINGS.toString();
        } else if (lastSelected.equalsIgnoreCase(com.quasadex.utils.Screens.PROFILE.toString())) {
            btnSignIn.setSelected(true);
            btnSignIn.requestFocus();
            lastSelectedScreen = com.quasadex.utils.Screens.PROFILE.toString();
        }

        // Only btnHome gets this listener: when it gains focus, focus is passed on to the button
        // for lastSelectedScreen. For example, with SETTINGS stored, moving focus onto btnHome
        // sends it on to btnSettings.
        btnHome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    checkLastSelectedTab();
                }
            }
        });
    }

    View.OnClickListener btnOnClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_fav:
                    displayFavourite();
                    break;
                case R.id.btn_search:
                    displaySearch();
                    break;
                case R.id.buttonSignIN:
                    displayProfile();
                    break;
                case R.id.btnabout:
                    displaySettings();
                    break;

                case R.id.btnmovie:
                    // Pressing home while already on the home screen shows the category row and
                    // focuses its first item instead of relaunching. From any other screen it
                    // launches HomeActivity and hides the row if the row is there.
                    if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.HOME.toString()) && null != mCategoryLayout) {
                        mCategoryLayout.setVisibility(View.VISIBLE);
                        horizontalGridView.requestFocus();
                        horizontalGridView.setSelectedPosition(0);
                    } else {
                        displayHome();
                        if (null != mCategoryLayout) {
                            mCategoryLayout.setVisibility(View.GONE);
                        }
                    }
                    break;


            }
        }
    };


    private void displaySettings() {
        launchActivity(new SettingActivity());
    }

    private void displayHome() {
        launchActivity(new HomeActivity());
    }

    private void displaySearch() {
        launchActivity(new SearchsActivity());
    }

    private void displayFavourite() {
        launchActivity(new FavouriteActivity());
    }

    private void displayProfile() {
        launchActivity(new LoginActivity());
    }


    /**
     * The instance is created only so its class can be read for the Intent.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing copy of the target in the task to the front and
     * finishes the activities above it.
     */
    private void launchActivity(FragmentActivity toBeLaunched) {
        Intent intent = new Intent(BaseActivity.this, toBeLaunched.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Selects and focuses the button for lastSelectedScreen without changing the field; a value
     * that matches no screen does nothing.
     */
    private void checkLastSelectedTab() {
        if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.HOME.toString())) {
            btnHome.setSelected(true);
            btnHome.requestFocus();
        } else if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.FAVOURITE.toString())) {
            btnFav.setSelected(true);
            btnFav.requestFocus();
        } else if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.SETTINGS.toString())) {
            btnSettings.setSelected(true);
            btnSettings.requestFocus();
        } else if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.SEARCH.toString())) {
            btnSearch.setSelected(true);
            btnSearch.requestFocus();
        } else if (lastSelectedScreen.equalsIgnoreCase(com.quasadex.utils.Screens.PROFILE.toString())) {
            btnSignIn.setSelected(true);
            btnSignIn.requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When D-pad left is pressed on btnabout, HOME is stored before the event goes on to
        // super. If focus then lands on btnHome, its focus listener keeps it there instead of
        // sending it back to settings. The event is never consumed here.
        if (getCurrentFocus() == findViewById(R.id.btnabout)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        lastSelectedScreen = com.quasadex.utils.Screens.HOME.toString();
                        break;
                }
        }
        return super.dispatchKeyEvent(event);
    }

}
