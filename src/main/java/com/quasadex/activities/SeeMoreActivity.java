/*
 * Shows every video of one category in a full list. The category from the launching intent becomes
 * the heading, and the intent's cleanTitle is sent as the catName query of a Retrofit call asking
 * for up to 500 videos, newest first. When a non-null response arrives, its rows go to the
 * SeeMoreFragment declared in the layout, and the progress bar is hidden. A network failure hides
 * the progress bar and shows a toast.
 */
package com.quasadex.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quasadex.R;
import com.quasadex.constants.ApiConstants;
import com.quasadex.fragment.LoadFragment;
import com.quasadex.fragment.SeeMoreFragment;
import com.quasadex.model.video.VideoResponse;
import com.quasadex.model.video.VideoResult;
import com.quasadex.model.video.VideoRow;
import com.quasadex.network.ApiClient;
import com.quasadex.network.Service;
import com.quasadex.utils.SearchHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeMoreActivity extends BaseActivity {

    private ProgressBar progressBar;
    private EditText mSearchEditText;
    private ProgressBar mProgressBar;
    private View mSearchLayoutContainer;
    private SearchHelper mSearchHelper;
    private SeeMoreFragment seeMoreFragment;
    private LinearLayout numericKeywordContainer;
    private TextView txtNoSearchInfo;

    LoadFragment loadFragment;
    private ArrayList<VideoRow> contentDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_more);

        getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        getIntent().getStringExtra("cleanTitle");
        String category = getIntent().getStringExtra("category");

        TextView textView = findViewById(R.id.tvCategory);
        textView.setText(category);

        // The request is keyed on cleanTitle, while category is only displayed.
        String name = getIntent().getStringExtra("cleanTitle");

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // rowCount=500 caps the list, and sort[created]=DESC orders it newest first.
        String url = ApiConstants.VIDEO_URL + "catName=" + Uri.encode(name) + "&rowCount=500&APISecret=YOUR_API_SECRET&sort[created]=DESC";
        Service service = ApiClient.getClient().create(Service.class);

        // The service receives the complete URL built above; the second argument is passed as an
        // empty string.
        Call<VideoResult> result = service.getSwimLaneTiles(url, "");

        result.enqueue(new Callback<VideoResult>() {
            @Override
            public void onResponse(Call<VideoResult> call, Response<VideoResult> response) {
                // If the body or its response is null, none of the branches below run, so neither
                // the fragment nor the progress bar changes.
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        VideoResponse videoResponse = response.body().getResponse();
                        if (videoResponse != null) {
                            // The fragment comes from the layout; setupFragment receives the rows
                            // before the replace transaction, and commitNow applies that
                            // transaction synchronously.
                            seeMoreFragment = (SeeMoreFragment) getSupportFragmentManager().findFragmentById(R.id.seemore_fragment);
                            seeMoreFragment.setupFragment(videoResponse.getmRows());
                            getSupportFragmentManager().beginTransaction().replace(R.id.seemore_fragment, seeMoreFragment).commitNow();
                            progressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(SeeMoreActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoResult> call, Throwable t) {
                Log.e("Error", call.toString() + "%&^&" + t.getMessage());
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SeeMoreActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes every key event straight to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes each run of letters start upper case and continue lower case, leaving other characters
     * in place: "hELLO wORLD-tv" becomes "Hello World-Tv". appendReplacement copies the text
     * between matches, and appendTail copies what follows the last match.
     */
    private String capitalizeCase(String input) {
        StringBuffer result = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            m.appendReplacement(result, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(result).toString();
    }
}
