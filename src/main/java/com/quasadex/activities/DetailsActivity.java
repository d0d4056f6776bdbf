/*
 * Shows one video's detail screen for D-pad navigation. onCreate copies the launching Intent's
 * extras into static fields and updateData paints them into the views. A network load then fills
 * the DetailFragment: getSeriesData (Volley plus hand-parsed JSON) when DataHolder's row has
 * playlist rows, otherwise getSwimLane (Retrofit). Play, Resume and the mature-rating confirmation
 * all go through moveToPlayer, which forwards the static fields to ExoPlayerActivity. Favorites
 * are shown by toggling two buttons locally and sending add, remove or list requests with the
 * session credentials, while onComplete reruns updateData to repaint from the current static
 * fields.
 */
package com.quasadex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.quasadex.R;
import com.quasadex.constants.ApiConstants;
import com.quasadex.fragment.DetailFragment;
import com.quasadex.helpers.DataHolder;
import com.quasadex.helpers.VolleyHelper;
import com.quasadex.interfaces.FragmentToActivityInterfaceCall;
import com.quasadex.interfaces.VolleyResponse;
import com.quasadex.model.series_java.Images;
import com.quasadex.model.series_java.M3u8;
import com.quasadex.model.series_java.Play;
import com.quasadex.model.series_java.SeriesData;
import com.quasadex.model.series_java.Subtitle;
import com.quasadex.model.series_java.VideoTagsObject;
import com.quasadex.model.series_java.Videos;
import com.quasadex.model.video.VideoResponse;
import com.quasadex.model.video.VideoResult;
import com.quasadex.model.video.VideoRow;
import com.quasadex.network.ApiClient;
import com.quasadex.network.Service;
import com.quasadex.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

/**
 * Serves as its own click listener for every button, and as the FragmentToActivityInterfaceCall
 * target whose onComplete repaints the views.
 */
public class DetailsActivity extends FragmentActivity implements View.OnClickListener, FragmentToActivityInterfaceCall
{

    /**
     * Public static views and strings are shared state visible to other classes; each onCreate and
     * updateData overwrites them with the latest instance's views and values.
     */
    public static Button mButtonPlay;
    private Button mButtonResume;
    private Button mButtonFav;
    private Button mButtonRemoveFav;
    public static TextView mTextViewTitle;
    public static TextView mTextViewRating;
    public static TextView mTextViewGenre;
    public static TextView mTextViewDuration;
    public static TextView mTextViewYear;
    public static TextView mTextViewDesc;
    public static TextView mTextViewCast;
    public static String mVideoId;
    public static ImageView mButtonCaption;
    public static ImageView mImageBanner;
    private View mWaringLayout;
    private Button mButtonOk;
    public static String streamurl;
    private VolleyHelper volleyHelper;
    public static String title;
    public static String category;
    public static String cast;
    public static String ratting;
    public static String description;
    public static String genere;
    public static String year;
    public static String duration;
    public static String imageUrl;
    public static String subtitle;
    public static String language;
    private String currentlySelectedItemId;
    private DetailFragment detailFragment;
    /**
     * Set to true by every key press in onKeyDown; nothing in this class sets it back to false.
     */
    public static Boolean  changeMovie = false;
    public static ProgressBar progressBar;
    public static TextView numCount;

    public static SessionManager sessionManager;
   /**
    * Holds the "SelectedPosition" extra, which getSwimLane hands to the fragment as the selected
    * item id.
    */
   String  selectedPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are applied before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_details);
         // Must exist before updateData and onResume, which read the resume time and login state
         // from it.
         sessionManager=new SessionManager(getApplicationContext());
        mWaringLayout=findViewById(R.id.layout_Warning);
        mButtonOk=findViewById(R.id.buttonOK);

        mImageBanner=findViewById(R.id.imgmain);
        View mButtonCancel=findViewById(R.id.buttonCancle);
        numCount=findViewById(R.id.count);

        volleyHelper = new VolleyHelper(this);

        //getting data using getIntent method

        currentlySelectedItemId = getIntent().getStringExtra("itemID");
        // Starts equal to currentlySelectedItemId, but only currentlySelectedItemId is replaced in
        // getSwimLane; mVideoId stays the id used for favorites, resume time and playback.
        mVideoId = getIntent().getStringExtra("itemID");
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");
        cast = getIntent().getStringExtra("cast");
        // The extra key is "retting" and must match the key the sending screen uses.
        ratting = getIntent().getStringExtra("retting");
        streamurl = getIntent().getStringExtra("vdoUrl");
        description = getIntent().getStringExtra("description");
        duration = getIntent().getStringExtra("duration");
        year = getIntent().getStringExtra("year");
        genere = getIntent().getStringExtra("genere");
        String swimlaneid = getIntent().getStringExtra("playlists_id");
        subtitle = getIntent().getStringExtra("subtitle");
        language = getIntent().getStringExtra("language");
        imageUrl = getIntent().getStringExtra("image");
        selectedPosition = getIntent().getStringExtra("SelectedPosition");

        // Looked up before any network call, because both load callbacks push their results into
        // this fragment.
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.details_fragment);
        String cleaned_title = getIntent().getStringExtra("cleanTitle");
        progressBar = findViewById(R.id.progress_bar);
        //finding ids using findViewById and implementing click listener

        mButtonPlay=findViewById(R.id.btnplay);
        mButtonPlay.setOnClickListener(this);
        mButtonResume=findViewById(R.id.btnresume);
        mButtonResume.setOnClickListener(this);
        mButtonFav=findViewById(R.id.btnaddtofav);
        mButtonCancel.setOnClickListener(this);
        mButtonOk.setOnClickListener(this);
        mButtonFav.setOnClickListener(this);
        mButtonRemoveFav=findViewById(R.id.btremovetofav);
        mButtonRemoveFav.setOnClickListener(this);
        // Initial D-pad focus lands on Play.
        mButtonPlay.requestFocus();

        // A row with playlist rows is treated as a series and fetched by its id. Otherwise a
        // category list is loaded by cleanTitle when that is non-empty, else by playlists_id; for
        // example cleanTitle "" and playlists_id "12" gives getSwimLane("12").
        VideoRow videoRow = DataHolder.getData();

        if (videoRow != null && videoRow.getPlayListVideoRows() != null && videoRow.getPlayListVideoRows().size() > 0) {
            String itemID = videoRow.getId();
            getSeriesData(itemID);
        } else {
            if (videoRow != null) {
                getSwimLane((cleaned_title != null && cleaned_title.length() != 0) ? cleaned_title : swimlaneid);
            } else {
                getSwimLane((cleaned_title != null && cleaned_title.length() != 0) ? cleaned_title : swimlaneid);
            }
        }


        // Paints the Intent values right away, while the list request is still pending.
        updateData();

    }

    /**
     * Re-finds every view on each call, so repeated calls from onComplete rebind the same views
     * and re-run the favorite check.
     */
    public void updateData() {

        //setting title to textview

        Glide.with(this).load(imageUrl).error(R.drawable.thumbnail).into(mImageBanner);
        mTextViewTitle = findViewById(R.id.title);
        mTextViewTitle.setText(title);

        mTextViewRating = findViewById(R.id.textRetting);

        // A null or empty rating shows "Not Rated"; any other rating is upper-cased, and that text
        // is what onClick compares with "NC17" and "MA", so "ma" still triggers the warning.
        if (ratting == null  || ratting.isEmpty()) {
            mTextViewRating.setText("Not Rated");
        } else {
            mTextViewRating.setText(ratting.toUpperCase());
        }

        mTextViewGenre = findViewById(R.id.textGenre);
        mTextViewGenre.setText(genere);

        mTextViewDuration = findViewById(R.id.txtduration);
        // Joined with four spaces; a null duration or language shows as the text "null" by Java
        // string concatenation.
        mTextViewDuration.setText(duration + "    " + language);

        mTextViewYear =findViewById(R.id.txtyear);
        mTextViewYear.setText(year);

        mTextViewDesc = findViewById(R.id.description);
        // description must be non-null, since replaceAll on null throws. The prompt phrases are
        // stripped before and after decoding, and the double fromHtml turns entity-escaped markup
        // such as "&lt;b&gt;" into "<b>" and then into plain text.
        String des = description.replaceAll("To access this content,", "");
        String plainText = Html.fromHtml(Html.fromHtml(des).toString()).toString();
        String desc = plainText.replaceAll("you must purchase Subscriber.", "");
        // Decoded twice again and set as a Spanned so any remaining markup renders as formatting.
        mTextViewDesc.setText(Html.fromHtml(Html.fromHtml(desc).toString()));


        mTextViewCast = findViewById(R.id.textCast);
        mTextViewCast.setText("Starring : " + cast);

        // Resume appears only when a positive resume time is stored for this video; onResume
        // repeats this check.
        if (sessionManager.getResumeTime(mVideoId) > 0) {
            mButtonResume.setVisibility(View.VISIBLE);
        } else {
            mButtonResume.setVisibility(View.GONE);
        }

        mButtonCaption=findViewById(R.id.btnCCaption);

        // The caption icon shows whenever the subtitle extra is non-null, even if it is empty.
        if (subtitle != null) {
            mButtonCaption.setVisibility(View.VISIBLE);
        }else
        {
            mButtonCaption.setVisibility(View.GONE);
        }

        // Logged-in users start with "add" visible, and checkFav flips to "remove" asynchronously
        // if the video is found; logged-out users keep the layout's default visibility.
        if (sessionManager.isLoggedIn()) {
            mButtonFav.setVisibility(View.VISIBLE);
            mButtonRemoveFav.setVisibility(View.GONE);
            checkFav();
        }

        mButtonPlay.requestFocus();

    }

    /**
     * Builds the series playlist from a Volley GET. Only the first row's "playlist" array is read.
     * Each entry becomes a Play with its ids, title, rating, first subtitle, m3u8 stream info,
     * description, tag lists, duration and images. The getX calls throw JSONException on any
     * missing key, which stops parsing and leaves the progress bar visible, because hiding it
     * follows displaySeriesList.
     */
    private void getSeriesData(String videoId) {
        progressBar.setVisibility(View.VISIBLE);
        // Uses its own helper on the application context instead of the volleyHelper field.
        VolleyHelper vh = new VolleyHelper(getApplicationContext());
         vh.getRequest(ApiConstants.VIDEO_URL + "videos_id=" + videoId + "&APISecret=" + "YOUR_API_SECRET", new VolleyResponse() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.e(TAG, "onSuccess: " + response);
                JSONObject jsonObject = new JSONObject(response);
                SeriesData seriesData = new SeriesData();
                seriesData.setError(jsonObject.getBoolean("error"));
                seriesData.setMessage(jsonObject.getString("message"));
                // rows[0] must exist; an empty "rows" array throws here.
                JSONArray array = jsonObject.getJSONObject("response").getJSONArray("rows").getJSONObject(0).getJSONArray("playlist");
                List<Play> playList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        Play play = new Play();
                        JSONObject object = array.getJSONObject(i);
                        play.setPlaylistsId(object.getInt("playlists_id"));
                        play.setVideosId(object.getInt("videos_id"));
                        play.setOrder(object.getInt("order"));
                        play.setId(object.getInt("id"));
                        play.setTitle(object.getString("title"));
                        play.setRrating(object.getString("rrating"));
                        JSONArray subtitlesArray = object.getJSONArray("subtitles");
                        // Only the first subtitle entry is kept, even when the array holds
                        // several.
                        if (subtitlesArray != null && subtitlesArray.length() > 0) {
                            List<Subtitle> subtitleList = new ArrayList<>();
                            Subtitle subtitle = new Subtitle();
                            String src = subtitlesArray.getJSONObject(0).getString("src");
                            String srclang = subtitlesArray.getJSONObject(0).getString("srclang");
                            String filename = subtitlesArray.getJSONObject(0).getString("filename");
                            String label = subtitlesArray.getJSONObject(0).getString("label");
                            String desc = subtitlesArray.getJSONObject(0).getString("desc");
                            subtitle.setSrc(src);
                            subtitle.setDesc(desc);
                            subtitle.setFilename(filename);
                            subtitle.setLabel(label);
                            subtitle.setLabel(label);
                            subtitle.setSrclang(srclang);
                            subtitleList.add(subtitle);
                            play.setSubtitles(subtitleList);
                        }

                        JSONObject videoObj = object.getJSONObject("videos");
                        JSONObject m3u8Object = videoObj.getJSONObject("m3u8");
                        String filename = m3u8Object.getString("filename");
                        String path = m3u8Object.getString("path");
                        String url = m3u8Object.getString("url");
                        String urlNoCdn = m3u8Object.getString("url_noCDN");
                        String type = m3u8Object.getString("type");
                        String format = m3u8Object.getString("format");
                        String resolution = m3u8Object.getString("resolution");
                        M3u8 m3u = new M3u8();
                        m3u.setFilename(filename);
                        m3u.setPath(path);
                        m3u.setFormat(format);
                        m3u.setType(type);
                        m3u.setResolution(resolution);
                        m3u.setUrl(url);
                        m3u.setUrlNoCDN(urlNoCdn);
                        Videos videos = new Videos();
                        videos.setM3u8(m3u);
                        play.setVideos(videos);
                        String desc = object.getString("description");
                        play.setDescription(desc);
                        JSONObject videoTagsobj = object.getJSONObject("videoTagsObject");
                        // Each tag array is copied element by element into a string list; an empty
                        // array yields an empty list.
                        JSONArray jsonArray = videoTagsobj.getJSONArray("Starring");
                        JSONArray jsonArrayGenres = videoTagsobj.getJSONArray("Genres");
                        JSONArray jsonArrayLanguage = videoTagsobj.getJSONArray("Language");
                        JSONArray jsonArrayRelease_Date = videoTagsobj.getJSONArray("Release_Date");
                        JSONArray jsonArrayRunning_Time = videoTagsobj.getJSONArray("Running_Time");
                        List<String> starring = new ArrayList<>();
                        for (int a = 0; a < jsonArray.length(); a++) {
                            starring.add(jsonArray.getString(a));
                        }
                        List<String> genres = new ArrayList<>();
                        for (int a = 0; a < jsonArrayGenres.length(); a++) {
                            genres.add(jsonArrayGenres.getString(a));
                        }
                        List<String> language = new ArrayList<>();
                        for (int a = 0; a < jsonArrayLanguage.length(); a++) {
                            language.add(jsonArrayLanguage.getString(a));
                        }
                        List<String> releaseDate = new ArrayList<>();
                        for (int a = 0; a < jsonArrayRelease_Date.length(); a++) {
                            releaseDate.add(jsonArrayRelease_Date.getString(a));
                        }
                        List<String> rTime = new ArrayList<>();
                        for (int a = 0; a < jsonArrayRunning_Time.length(); a++) {
                            rTime.add(jsonArrayRunning_Time.getString(a));
                        }
                        VideoTagsObject tagsObject = new VideoTagsObject();
                        tagsObject.setStarring(starring);
                        tagsObject.setGenres(genres);
                        tagsObject.setLanguage(language);
                        tagsObject.setReleaseDate(releaseDate);
                        tagsObject.setRunningTime(rTime);
                        play.setVideoTagsObject(tagsObject);
                        String duration = object.getString("duration");
                        play.setDuration(duration);
                        JSONObject objImage = object.getJSONObject("images");
                        Images images = new Images();
                        images.setPoster(objImage.getString("poster"));
                        images.setGifPortrait(objImage.getBoolean("gifPortrait"));
                        images.setPosterLandscape(objImage.getString("posterLandscape"));
                        images.setPosterLandscapePath(objImage.getString("posterLandscapePath"));
                        images.setPosterPortrait(objImage.getString("posterPortrait"));
                        images.setPosterPortraitPath(objImage.getString("posterPortraitPath"));
                        images.setPosterLandscapeThumbs(objImage.getString("posterLandscapeThumbs"));
                        images.setPosterLandscapeThumbsSmall(objImage.getString("posterLandscapeThumbsSmall"));
                        images.setPosterPortraitThumbs(objImage.getString("posterPortraitThumbs"));
                        images.setPosterPortraitThumbsSmall(objImage.getString("posterPortraitThumbsSmall"));
                        images.setThumbsJpg(objImage.getString("thumbsJpg"));
                        images.setThumbsJpgSmall(objImage.getString("thumbsJpgSmall"));
                        images.setSpectrumSource(objImage.getBoolean("spectrumSource"));
                        play.setImages(images);
                        playList.add(play);
                    }
                }

                // Hands the fragment the parsed list, the original itemID extra and the "search"
                // extra.
                detailFragment.displaySeriesList(playList, currentlySelectedItemId, getIntent().getStringExtra("search"));
                progressBar.setVisibility(View.GONE);
            }

            @Override
              public void onFailure(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onInternetFailure() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches up to 500 videos of one category through Retrofit, newest first by creation date.
     */
    private void getSwimLane(String swimLane) {
        progressBar.setVisibility(View.VISIBLE);
        // Uri.encode escapes the category name, so "Action & Drama" becomes "Action%20%26%20Drama"
        // and cannot break the query string.
        String url = ApiConstants.VIDEO_URL +
                "catName=" + Uri.encode(swimLane) +
                "&rowCount=500" +
                "&APISecret=" + "YOUR_API_SECRET" + "&sort[created]=DESC";

        Call<VideoResult> call = ApiClient.getClient()
                .create(Service.class)
                .getSuggestionList(url);

        call.enqueue(new Callback<VideoResult>() {
            @Override
            public void onResponse(Call<VideoResult> call, Response<VideoResult> response) {
                // A missing body or response only hides the progress bar, with no toast, unlike
                // onFailure.
                if (response.body() == null || response.body().getResponse() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                VideoResponse videoResponse = response.body().getResponse();
                // For category lists the selected id passed to the fragment becomes the
                // SelectedPosition extra instead of itemID.
                currentlySelectedItemId = selectedPosition;

                 detailFragment.displayBottomList(videoResponse, currentlySelectedItemId, getIntent().getStringExtra("search"));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<VideoResult> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DetailsActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every key sets changeMovie. D-pad up while focus is inside the fragment moves focus out to
     * the favorite button. super still runs, so default key handling is kept.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        changeMovie = true;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && detailFragment.getView().hasFocus()) {
            detailFragment.getView().clearFocus();
            mButtonFav.requestFocus();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnaddtofav:
                // The toast shows before the request finishes, so "Added To Favorites" appears
                // even if the request fails.
                if (sessionManager.isLoggedIn()) {
                    displayToast("Added To Favorites");
                    addInFav(mVideoId);
                } else {
                    displayToast("Sign In or create Free Account to access favorites.");
                }

                break;
            case R.id.btremovetofav:
                if (sessionManager.isLoggedIn()) {
                    displayToast("Removed From Favorites");
                    removeFav(mVideoId);
                } else {
                    displayToast("Sign In or create Free Account to access favorites.");

                }
                break;
            case R.id.btnplay:
                // Compares the displayed rating text, so it depends on updateData's upper-casing.
                // NC17 or MA opens the warning overlay instead of playing; OK then plays from 0
                // and Cancel only hides the overlay.
                if (mTextViewRating.getText().toString().equals("NC17") || mTextViewRating.getText().toString().equals("MA")) {
                    // mature rating: ask for confirmation before playing
                    mWaringLayout.setVisibility(View.VISIBLE);
                    mButtonOk.requestFocus();
                    mButtonOk.setFocusable(true);
                    break;
                }
                Log.d("CCC", "Details    " +  mVideoId);

                moveToPlayer(0);
                break;
            case R.id.btnresume:
                // Passes the stored resume time through unchanged as the player's "time" extra.
                moveToPlayer(sessionManager.getResumeTime(mVideoId));
                break;
            case R.id.buttonOK:
                moveToPlayer(0);
                mWaringLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonCancle:
                mWaringLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the static fields when called, so playback uses whatever they hold then rather than
     * the values from onCreate. cast travels under the "producer" key.
     */
    private void moveToPlayer(long resumeTime) {
        Intent intent = new Intent(DetailsActivity.this, ExoPlayerActivity.class);
        intent.putExtra("streamurl", streamurl);
        intent.putExtra("id", mVideoId);
        intent.putExtra("vtt", subtitle);
        intent.putExtra("title", title);
        intent.putExtra("category", category);
        intent.putExtra("producer", cast);
        intent.putExtra("time", resumeTime);
        startActivity(intent);
    }

    private void displayToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // Centered horizontally and shifted 100 pixels down from the center.
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }

    /**
     * Swaps the buttons before the request; the response is only logged, and a failure does not
     * swap them back.
     */
    private void removeFav(String favId) {
        mButtonFav.setVisibility(View.VISIBLE);
        mButtonRemoveFav.setVisibility(View.GONE);
        Log.d("FavID", "id===" + favId + "&user=" + sessionManager.getEmail());

        // The id is appended raw, while email and password are URL-encoded into the query.
        volleyHelper.getRequest(ApiConstants.REMOVE_FAV + favId + "&user=" + Uri.encode(sessionManager.getEmail()) + "&pass=" + Uri.encode(sessionManager.getPassword()),   new VolleyResponse() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.e("Favtag", "response+++" + response);

            }

            @Override
            public void onFailure(VolleyError error) {

                Log.e("tag", "error+++" + error);

            }

            @Override
            public void onInternetFailure() {

            }
        });
    }

    /**
     * Re-checks the resume time on every return to this screen, so a time stored while it was in
     * the background makes Resume appear.
     */
    @Override
    protected void onResume() {
        if (sessionManager.getResumeTime(mVideoId) > 0) {
            mButtonResume.setVisibility(View.VISIBLE);
        } else {
            mButtonResume.setVisibility(View.GONE);
        }

        mButtonPlay.requestFocus();
        super.onResume();
    }

    /**
     * Mirrors removeFav: the buttons swap first and the outcome does not change them.
     */
    private void addInFav(String favId) {

        mButtonFav.setVisibility(View.GONE);
        mButtonRemoveFav.setVisibility(View.VISIBLE);
        volleyHelper.getRequest(ApiConstants.ADD_FAVOURITE+favId+"&user="+Uri.encode(sessionManager.getEmail())+"&pass="+Uri.encode(sessionManager.getPassword()) ,   new VolleyResponse() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.e("Favtag", "response+++" + response);
                if (response != null) {
                    // only checks that the response parses as JSON
                    new JSONObject(response);
                }
            }

            @Override
            public void onFailure(VolleyError error) {

                Log.e("tag", "error+++" + error);

            }

            @Override
            public void onInternetFailure() {

            }
        });
    }

    /**
     * Fetches all of the user's favorites. The response must be a JSON array of objects, each with
     * a "videos" array. A case-insensitive videos_id match with mVideoId flips to "remove". An
     * empty "[]", no match or a failure leaves the buttons as updateData set them. break exits
     * only the inner loop, but later matches set the same state.
     */
    public void checkFav()
    {

        volleyHelper.getRequest(ApiConstants.GET_ALL_FAVOURITE+"&user="+Uri.encode(sessionManager.getEmail())+"&pass="+Uri.encode(sessionManager.getPassword()) ,   new VolleyResponse() {
            @Override
            public void onSuccess(String response) throws JSONException {
               if(response!=null && !response.equals("[]"))
               {
                   JSONArray jsonArray=new JSONArray(response);
                   if (jsonArray.length()!=0)
                   {
                       for(int i=0;i<jsonArray.length();i++)
                       {
                           JSONArray videosArray=jsonArray.getJSONObject(i).getJSONArray("videos");
                           for(int j=0;j<videosArray.length();j++)
                           {
                               String id=videosArray.getJSONObject(j).getString("videos_id");
                               if (id.equalsIgnoreCase(mVideoId))
                               {
                                   mButtonFav.setVisibility(View.GONE);
                               mButtonRemoveFav.setVisibility(View.VISIBLE);
                               break;
                               }
                           }
                       }


                   }
                }
            }

            @Override
            public void onFailure(VolleyError error) {



            }

            @Override
            public void onInternetFailure() {

            }
        });

    }

    /**
     * Called through FragmentToActivityInterfaceCall; repaints all views from the static fields
     * and reports the event as handled.
     */
    @Override
    public boolean onComplete() {
        updateData();
        return true;
    }
}
