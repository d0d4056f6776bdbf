/*
 * Hosts FavouriteFragment on a fullscreen screen with the shared header, and hides the remove
 * button and title at start. The fragment's rows are reloaded on every onResume, so favorites
 * changed on other screens show on return. D-pad up from inside the fragment moves focus to the
 * remove button.
 */
package com.quasadex.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quasadex.R;
import com.quasadex.databinding.ActivityFavouriteBinding;
import com.quasadex.fragment.FavouriteFragment;
import com.quasadex.utils.Screens;

import java.util.Objects;

public class FavouriteActivity extends BaseActivity implements FavouriteFragment.FavouriteItemViewSelectedListener {
	/**
	 * Static binding replaced by each onCreate, so it refers to the most recently created
	 * instance's layout.
	 */
	public static ActivityFavouriteBinding favBinding;
    FavouriteFragment favouriteFragment;

    private TextView mTextTitle;
    private Button mButtonRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        favBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourite);
        addHeaderOptions(Screens.FAVOURITE.toString());
        mButtonRemove = findViewById(R.id.btn_remove);
        mTextTitle = findViewById(R.id.title);

        mButtonRemove.setVisibility(View.GONE);
        mTextTitle.setVisibility(View.GONE);

        favouriteFragment = (FavouriteFragment) getSupportFragmentManager().findFragmentById(R.id.fav_fragment);
        // Registers this activity so the fragment can report item selections to it.
        favouriteFragment.setFavouriteItemViewSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        favouriteFragment.loadRows();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // requireNonNull throws if the fragment's view has not been created yet.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && Objects.requireNonNull(favouriteFragment.getView()).hasFocus()) {
        	mButtonRemove.requestFocus();
    }
        return super.onKeyDown(keyCode, event);
    }

}
