/*
 * Turns typed text into a video search. startSearch trims and checks the phrase, hides the
 * no-results text, shows the spinner and hands the phrase to SearchHelper. SearchHelper reports
 * back through onSearchResult or onSearchFailure on this activity. Both callbacks hide the
 * spinner, but only a result refreshes the grid and decides whether the no-results text shows.
 */
package com.quasadex.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quasadex.R;
import com.quasadex.fragment.SeeMoreFragment;
import com.quasadex.model.video.VideoRow;
import com.quasadex.utils.Screens;
import com.quasadex.utils.SearchHelper;

import java.util.List;

/**
 * Search screen: the phrase typed in the box is sent by SearchHelper when the search button or
 * the keyboard's search action is pressed, and the matching videos fill the grid below.
 */
public class SearchsActivity extends BaseActivity implements SearchHelper.SearchListener {

    private EditText mSearchEditText;
    private ProgressBar mProgressBar;
    private SearchHelper mSearchHelper;
    private SeeMoreFragment seeMoreFragment;
    private TextView txtNoSearchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_searchs);
        addHeaderOptions(Screens.SEARCH.toString());

        mSearchEditText = findViewById(R.id.search_edit_text);
        mProgressBar = findViewById(R.id.search_progress);
        txtNoSearchInfo = findViewById(R.id.txt_no_search_info);
        Button buttonSearch = findViewById(R.id.search_button);
        // The layout must hold a SeeMoreFragment under R.id.search_fragment, because
        // onSearchResult uses this reference without a null check.
        seeMoreFragment = (SeeMoreFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // The activity implements SearchHelper.SearchListener and is passed in here to receive the
        // callbacks.
        mSearchHelper = new SearchHelper(this);

        buttonSearch.setOnClickListener(view -> startSearch());
        mSearchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the keyboard's search action starts a search and is consumed; other actions
            // return false so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
    }

    private void startSearch() {
        // Trimming means "   " counts as empty and gets the toast, while "  cats " is sent as
        // "cats".
        String phrase = mSearchEditText.getText().toString().trim();
        if (phrase.isEmpty()) {
            Toast.makeText(this, "Please enter something to search", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hidden up front so that a no-results message left from the previous search does not show
        // during the new one.
        txtNoSearchInfo.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mSearchHelper.search(phrase);
    }

    @Override
    public void onSearchResult(List<VideoRow> videoRows) {
        mProgressBar.setVisibility(View.GONE);
        seeMoreFragment.setupFragment(videoRows);
        // An empty list is still passed to the fragment, and it makes the no-results text visible.
        txtNoSearchInfo.setVisibility(videoRows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchFailure() {
        mProgressBar.setVisibility(View.GONE);
        // The grid keeps whatever it showed before, and the no-results text stays hidden because
        // startSearch already hid it.
        Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
    }
}
