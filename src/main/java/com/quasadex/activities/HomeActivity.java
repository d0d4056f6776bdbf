/*
 * Runs the home screen of a TV app: it fetches the category list, fills a horizontal category
 * strip from it, and then loads one swim lane of videos per category, strictly one request after
 * another, handing each lane to the embedded HomeFragment. In parallel with each lane, a larger
 * request reads that category's total video count and stores it in the "VideoCount" preferences,
 * which are wiped every time the activity is created. The fragment reports the focused video back
 * through onSelected, which fills the detail panel and background. onKeyDown moves D-pad focus
 * between the top browse button and the fragment and hides the category strip.
 */
package com.quasadex.activities;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quasadex.R;
import com.quasadex.adapter.CategoryAdapter;
import com.quasadex.constants.ApiConstants;
import com.quasadex.fragment.HomeFragment;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.helpers.DataHolder;
import com.quasadex.interfaces.FragmentToActivityInterfaceCall;
import com.quasadex.model.AdsInfo;
import com.quasadex.model.home.CategoryResultInfo;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoResponse;
import com.quasadex.model.video.VideoResult;
import com.quasadex.model.video.VideoRow;
import com.quasadex.network.ApiClient;
import com.quasadex.network.Service;
import com.quasadex.utils.Screens;
import com.quasadex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the fragment's row-selection listener and as its activity callback, so the fragment
 * drives the detail panel through onSelected.
 */
public class HomeActivity extends BaseActivity implements
        HomeFragment.HomeFragmentRowSelectedListener, FragmentToActivityInterfaceCall {
    private static final String TAG = "HOMEACTIVITY";
    private ImageView mButtonCaption;
    private TextView mTextViewTitle;
    private TextView mTextViewDesc;
    private TextView mTextViewYear;
    private TextView mTextViewRating;
    private TextView mTextViewGenre;
    private TextView mTextViewDuration;
    private RelativeLayout mHomeBackGroundImage;
    private HomeFragment homeFragment;
    private RelativeLayout relfull;
    private HorizontalGridView horizontalGridView;
    /**
     * Last child position chosen in the category grid; it stays -1 until the user selects one and
     * is applied again after the adapter is replaced.
     */
    private int selected = -1;
    SharedPreferences pref;
    SharedPreferences.Editor prefEditor;
    private View mTopButtonBrowse;
    private RelativeLayout mRelativeLayoutCateLayout;
    private CategoryAdapter categoryAdapter;
    /**
     * Static, so other classes can reach these views; they point at whichever HomeActivity ran
     * onCreate last.
     */
    public static TextView numCount;
    public static ProgressBar progressBar;
    /**
     * Index of the next category row in the sequential lane chain; it only grows, once per
     * finished or failed lane.
     */
    private int mApiCount = 0;
    /**
     * Number of category rows in the response, including rows with a zero total that the strip
     * leaves out, so every row gets a lane request.
     */
    private int mJobCount = 0;
    /**
     * Kept in a field so that the lane callbacks can look up the next row by mApiCount.
     */
    private CategoryResultInfo categoryResultInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, so the status bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        addHeaderOptions(Screens.HOME.toString());
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.home_browse_fragment);
        if (homeFragment != null) {
            homeFragment.setRowSelectedListener(this);
        }
        relfull = findViewById(R.id.relfull);
        mTopButtonBrowse = findViewById(R.id.btnmovie);
        mRelativeLayoutCateLayout = findViewById(R.id.categorylayout);
        horizontalGridView = findViewById(R.id.horizontalgridview);
        horizontalGridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE);
        horizontalGridView.setWindowAlignmentOffsetPercent(35.0f);
        horizontalGridView.setSelectedPosition(0);
        horizontalGridView.setOnChildSelectedListener((parent, view, position, id) ->
                selected = position);
        mTextViewTitle = findViewById(R.id.title);
        mTextViewDesc = findViewById(R.id.description);
        mTextViewYear = findViewById(R.id.txtHomeyear);
        mTextViewRating = findViewById(R.id.textHomeRetting);
        mTextViewGenre = findViewById(R.id.textHomeGenre);
        mTextViewDuration = findViewById(R.id.txtHomeduration);
        mHomeBackGroundImage = findViewById(R.id.relfull);
        mButtonCaption = findViewById(R.id.btnHCCaption);
        numCount = findViewById(R.id.count);
        progressBar = findViewById(R.id.progress_bar);
        // The counts are cleared on each creation, so entries only exist for categories whose
        // count request succeeded during this run.
        pref = getApplicationContext().getSharedPreferences("VideoCount", MODE_PRIVATE);
        prefEditor = pref.edit();
        prefEditor.clear();
        prefEditor.apply();
        // Categories load first; setAdsInfo does not depend on them.
        getCategories();
        setAdsInfo();
    }

    private void setAdsInfo() {
        // On Fire TV the advertising ID and the tracking limit come straight from secure settings.
        if (Utils.isFireTv(getApplicationContext())) {
            try {
                AdsInfo adsInfo = new AdsInfo();
                ContentResolver cr = getContentResolver();
                String advertisingId = Settings.Secure.getString(cr, "advertising_id");
                adsInfo.setAdvertisingID(advertisingId);
                adsInfo.setAfai("afai");
                // getInt throws SettingNotFoundException when the setting is absent; the partly
                // filled AdsInfo is then never passed to DataHolder.
                boolean limitAdTracking = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0;
                adsInfo.setLimitAdTracking(limitAdTracking);
                DataHolder.setAdsInfo(adsInfo);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Every other device takes this branch and does not set ads info here.
            LongOperation longOperation = new LongOperation();
            longOperation.execute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Up always hides the category strip. Focus only jumps to the browse button when the
        // fragment holds focus on its first row, otherwise the default handling moves it.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            mRelativeLayoutCateLayout.setVisibility(View.GONE);
            if (homeFragment.requireView().hasFocus() && homeFragment.getSelectedPosition() == 0) {
                mRelativeLayoutCateLayout.setVisibility(View.GONE);
                mTopButtonBrowse.requestFocus();
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Down from the browse button hands focus to the fragment and consumes the event, so
            // default focus search does not move it a second time.
            if (mTopButtonBrowse.hasFocus()) {
                if (mRelativeLayoutCateLayout.getVisibility() == View.VISIBLE) {
                    mRelativeLayoutCateLayout.setVisibility(View.GONE);
                }
                homeFragment.requireView().requestFocus();
                return true;
            } else if (mRelativeLayoutCateLayout.isShown()) {
                mRelativeLayoutCateLayout.setVisibility(View.GONE);

            }
        }
        // Apart from Down from the browse button, the event is not consumed here, so the default
        // focus handling still runs after these visibility changes.
        return super.onKeyDown(keyCode, event);
    }

    public void getCategories() {
        // Shown until the category response or failure arrives; the lane requests then toggle it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        Service apiService = ApiClient.getClient().create(Service.class);
        Call<CategoryResultInfo> call = apiService.getCategoryResult(ApiConstants.CategoryUrl);
        call.enqueue(new Callback<CategoryResultInfo>() {
            @Override
            public void onResponse(Call<CategoryResultInfo> call, Response<CategoryResultInfo> response) {
                progressBar.setVisibility(View.GONE);
                categoryResultInfo = response.body();
                List<String> categoryItem = new ArrayList<>();
                // A null body or a null response object leaves the strip empty and starts no
                // lanes.
                if ((categoryResultInfo != null ? categoryResultInfo.getmResponse() : null) != null) {
                    for (int i = 0; i < categoryResultInfo.getmResponse().getmRows().size(); i++) {
                        // Only categories with at least one video are shown in the strip.
                        if (categoryResultInfo.getmResponse().getmRows().get(i).getmTotal() > 0) {
                            categoryItem.add(categoryResultInfo.getmResponse().getmRows().get(i).getmName());
                        }
                    }
                    mJobCount = categoryResultInfo.getmResponse().getmRows().size();
                    categoryAdapter = new CategoryAdapter(categoryItem, HomeActivity.this,
                            position -> {
                                homeFragment.setSelectedPosition(position, true);
                                mRelativeLayoutCateLayout.setVisibility(View.GONE);
                                homeFragment.getView().requestFocus();
                            });
                    horizontalGridView.setAdapter(categoryAdapter);
                    horizontalGridView.setSelectedPosition(selected);
                    // Starts the chain with the first row, if any. Each response fetches the next one.
                    if (mJobCount > 0) {
                        getSwimLane(categoryResultInfo.getmResponse().getmRows().get(mApiCount));
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryResultInfo> call, Throwable t) {
                // After a failure the spinner is hidden and nothing retries.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches up to 13 tiles for one category; each callback starts the next row, so lanes arrive
     * in order and at most one lane request is pending at a time.
     */
    private void getSwimLane(final CategoryRow category) {
        progressBar.setVisibility(View.VISIBLE);
        // The count request runs independently and can finish before or after this one; either
        // callback may hide the spinner.
        getCategorieVideoCount(category);
        // The clean name is URI-encoded so that spaces or ampersands in it cannot break the query
        // string.
        String finalapiurl = ApiConstants.VIDEO_URL + "catName="
                + Uri.encode(category.getmCleanName()) + "&rowCount=13&APISecret=YOUR_API_SECRET&sort[created]=DESC";
        Service apiServices = ApiClient.getClient().create(Service.class);
        Call<VideoResult> call = apiServices.getSwimLaneTiles(finalapiurl, category.getmId());
        call.enqueue(new Callback<VideoResult>() {
            @Override
            public void onResponse(Call<VideoResult> call, Response<VideoResult> response) {
                progressBar.setVisibility(View.GONE);
                // relfull is only set in onCreate, so this guard skips work if the layout lookup
                // failed.
                if (relfull != null) {
                    // An error status or an empty body skips the lane, as a failure does.
                    if (response.body() != null && response.body().getResponse() != null) {
                        VideoResponse videoResponse = response.body().getResponse();
                        // mApiCount is passed as the lane index before it is incremented, so the
                        // lanes are numbered 0, 1, 2 in request order.
                        homeFragment.showSwimLane(category, videoResponse, mApiCount);
                        mApiCount++;
                        // With 3 rows, the third response raises mApiCount to 3, which equals
                        // mJobCount, and the chain stops.
                        if (mApiCount != mJobCount) {
                            getSwimLane(categoryResultInfo.getmResponse().getmRows().get(mApiCount));
                        }
                    } else {
                        onFailure(call, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoResult> call, Throwable t) {
                // The check before the increment keeps mApiCount from going past mJobCount; the
                // check after it keeps get() in range. With 3 rows, a failure on row 2 gives
                // mApiCount 3 and no further request.
                if (relfull != null && mApiCount < mJobCount) {
                    mApiCount++;
                    if (mApiCount < mJobCount) {
                        getSwimLane(categoryResultInfo.getmResponse().getmRows().get(mApiCount));
                    }
                }
            }
        });
    }

    /**
     * Asks for up to 1000 rows but reads only the total row count from the response, storing it as
     * a string under the category's clean name.
     */
    private void getCategorieVideoCount(CategoryRow category) {
        String finalapiurl = ApiConstants.VIDEO_URL + "catName="
                + Uri.encode(category.getmCleanName()) + "&rowCount=1000&APISecret=YOUR_API_SECRET&sort[created]=DESC";
        Service apiServices = ApiClient.getClient().create(Service.class);
        Call<VideoResult> call = apiServices.getSwimLaneTiles(finalapiurl, category.getmId());
        call.enqueue(new Callback<VideoResult>() {
            @Override
            public void onResponse(Call<VideoResult> call, Response<VideoResult> response) {
                progressBar.setVisibility(View.GONE);
                // Errors or an empty body store nothing, and onFailure ignores failures too, so a
                // missing key means the count is unknown.
                if (relfull != null && response.body() != null && response.body().getResponse() != null) {
                    long count = response.body().getResponse().getmTotalRows();
                    prefEditor.putString(category.getmCleanName(), String.valueOf(count));
                    prefEditor.apply();
                }
            }

            @Override
            public void onFailure(Call<VideoResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onSelected(VideoRow video) {
        // The caption button only appears when at least one subtitle track exists.
        if (video.getSubtitles() != null && video.getSubtitles().size() > 0) {
            mButtonCaption.setVisibility(View.VISIBLE);
        } else {
            mButtonCaption.setVisibility(View.GONE);

        }
        // Html.fromHtml turns entities and tags into plain text before display.
        mTextViewTitle.setText(Html.fromHtml(video.getTitle()).toString());
        mTextViewDesc.setText((Html.fromHtml(video.getDescription()).toString()));
        // A missing release date or running time shows as empty.
        mTextViewYear.setText(ContentHelper.firstTag(video.getVideoTagsObject().getReleaseDate()));

        // An empty rating shows "Not Rated"; otherwise, for example, "pg-13" becomes "PG-13".
        if (video.getRrating().isEmpty()) {
            mTextViewRating.setText("Not Rated");
        } else {
            mTextViewRating.setText(video.getRrating().toUpperCase());
        }
        mTextViewGenre.setText(TextUtils.join(", ", video.getVideoTagsObject().getGenres()));
        String duration = ContentHelper.firstTag(video.getVideoTagsObject().getRunningTime());
        // The first space-separated token is whole minutes. For "95 min" that is 95, which
        // shows as "1 hr 35 min". Anything non-numeric is shown as given.
        String[] seperate = duration.split(" ");
        String rawMinutes = seperate[0];
        // The regex only accepts digits, so a value such as "1h 30m" fails the match and is shown
        // unchanged.
        String wholeDuration = rawMinutes.matches("\\d+") ? formatHoursAndMinutes(Integer.parseInt(rawMinutes)) : duration;
        // The language list follows the duration after two spaces, as in "1 hr 35 min  English,
        // Spanish".
        mTextViewDuration.setText(wholeDuration + "  " + TextUtils.join(", ", video.getVideoTagsObject().getLanguage()));
        // The poster is loaded as a Drawable and set as the panel background once ready;
        // onLoadCleared does nothing, so the previous background stays in place.
        Glide.with(getApplicationContext()).load(video.getImages().getPoster()).error(R.drawable.thumbnail).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource,
                                        Transition<? super Drawable> transition) {
                mHomeBackGroundImage.setBackground(resource);
            }
        });
    }

    /**
     * Whole hours come from integer division and minutes are padded to two digits: 65 gives "1 hr
     * 05 min", and 45 gives "0 hr 45 min".
     */
    public String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + " hr " + minutes + " min";
    }


    @Override
    public boolean onComplete() {
        return false;
    }

    /**
     * The background work only returns a fixed string, and onPostExecute ignores it.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }
}
