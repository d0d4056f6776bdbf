/*
 * Plays one video from intent extras with ExoPlayer and breaks into it with IMA SDK ads, following
 * an ad schedule fetched as JSON from the server. onCreate reads the extras and builds URL-encoded
 * device strings, then getURL fetches the schedule and either starts a zero-offset ad through
 * playAds or builds the content player in videoPlayer. While content is READY, a task repeating
 * every second compares the current second with the next scheduled offset, and a seek that lands
 * in an unused ten-minute window also starts an ad. playAds saves the position in time and
 * releases the player. The ad error and break-end callbacks then step through the tag list with
 * adPosition and adCount, and call videoPlayer to resume at time. Once a rewind sets isRewinded,
 * new ad starts are skipped.
 */
package com.quasadex.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quasadex.R;
import com.quasadex.constants.ApiConstants;
import com.quasadex.model.Ads.Ads;
import com.quasadex.utils.SampleVideoPlayer;
import com.quasadex.utils.SessionManager;
import com.quasadex.utils.Utils;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.util.Objects;

public class ExoPlayerActivity extends Activity implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    private static final String TAG = "ExoPlayerActivity";
    public static int current_time;
    /**
     * Public static flag that other classes can read. playAds sets it true when the ad flow takes
     * over the screen, and videoPlayer sets it false when it builds a new content player.
     */
    static public boolean add_playing = false;
    /**
     * Static handler created when the class loads; mHandlerTask reposts itself on it every 1000
     * ms.
     */
    private static Handler handler = new Handler();
    SessionManager sessionManager;
    DefaultDataSourceFactory defaultDataSourceFactory;
    /**
     * onCreate replaces this initial value with the "streamurl" intent extra before any player is
     * built.
     */
    String movie_Url = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4";
    String android_id;
    private SessionManager mSessionManager;
    HlsMediaSource hlsMediaSource;
    ProgressiveMediaSource progressiveMediaSource;
    PlayerView playerView;
    SimpleExoPlayer simpleExoPlayer;
    DataSource.Factory dataSourceFactory;
    ProgressBar progressBar;
    String username;
    String userpass;
    // video id
    private String mVideoId;
    String movieid;
    private String title;
    String ua;
    String osn;
    String mnf;
    String mdu;
    String adUrl;
    String adUrl1;
    private String device;
    String get_id, appName;

    // link to the vtt file, or null without subtitles
    private String subtitle;
    /**
     * VTT sample format built in videoPlayer when a subtitle link exists; it describes the
     * side-loaded text track merged with the video source.
     */
    private Format textFormat;
    ImageButton btnCloseCaption;
    int count = 0;
    /**
     * Manager for the current ad break. It is set in onAdsManagerLoaded and destroyed and nulled
     * before the next playAds or when content resumes; CONTENT_RESUME_REQUESTED checks whether it
     * is null.
     */
    AdsManager mAdsManager;
    AdsLoader mAdsLoader;
    ImaSdkFactory mSdkFactory;
    /**
     * Set by the STARTED ad event and cleared by COMPLETED; while it is true, the content progress
     * provider reports VIDEO_TIME_NOT_READY.
     */
    boolean mIsAdDisplayed = false;
    SampleVideoPlayer mVideoPlayer;
    private boolean playAd = false;
    private boolean finalTime = false;
    private boolean stopNow = false;
    /**
     * Playback position in milliseconds. It starts from the "time" extra, is captured just before
     * the player is released for an ad, and is the seekTo target each time videoPlayer rebuilds
     * the player.
     */
    public long time = 0;
    private String cast;
    private String category;
    /**
     * Set when content reaches STATE_ENDED, so the ad error and ad event callbacks finish the
     * activity after the post-roll instead of restarting content.
     */
    private Boolean finalAdd = false;
    private ViewGroup mAdUiContainer;
    /**
     * Whole minutes of playback position, computed on the first READY after a seek and matched
     * against the ten-minute ad windows.
     */
    private int minutes = 0;
    private int sec = 0;
    private int pastMinutes = 0;
    private int pastSec = 0;
    /**
     * Armed by onSeekProcessed and consumed by the next STATE_READY, so the minute windows are
     * checked only after a seek and not on every READY.
     */
    private Boolean readTime = false;
    /**
     * One flag per ten-minute window from 10 to 160 minutes. Each is set true when its window
     * plays an ad and is never reset in this class, so each window can trigger at most one seek
     * ad.
     */
    private Boolean ads1 = false;
    private Boolean ads2 = false;
    private Boolean ads3 = false;
    private Boolean ads4 = false;
    private Boolean ads5 = false;
    private Boolean ads6 = false;
    private Boolean ads7 = false;
    private Boolean ads8 = false;
    private Boolean ads9 = false;
    private Boolean ads10 = false;
    private Boolean ads11 = false;
    private Boolean ads12 = false;
    private Boolean ads13 = false;
    private Boolean ads14 = false;
    private Boolean ads15 = false;
    /**
     * Parsed server schedule; it stays null until the getURL response arrives, which is why the
     * timer task checks it before use.
     */
    private Ads adsList = null;
    /**
     * Index of the current ad break in the vmap list; it moves forward only when a break's tag
     * list is used up or cannot be indexed.
     */
    private int adPosition = 0;
    /**
     * Index of the next tag URI within the current break; playAds increments it, and it is reset
     * to 0 whenever adPosition advances.
     */
    private int adCount = 0;
    /**
     * Set by the rewind keys and by a playback state value of 5. While it is true, paths that
     * would start an ad skip playAds; a post-seek READY check clears it instead of playing a
     * window ad.
     */
    boolean isRewinded = false;

    /**
     * Runs once per second while content plays. It fires a mid-roll when the whole-second position
     * equals the current break's offset and that break still has tags left.
     */
    Runnable mHandlerTask = new Runnable() {

        public void run() {
            if (adsList != null && adPosition < adsList.getVmap().size()) {
                if (simpleExoPlayer != null) {
                    Log.e(TAG, "run: " + adsList.getVmap().get(adPosition).getTimeOffsetSeconds() + "  ==  " + (simpleExoPlayer.getCurrentPosition() / 1000));
                    // Integer division truncates milliseconds, so an offset of 600 matches any
                    // position from 600000 to 600999 ms; the check is exact equality, so the tick
                    // has to land within that second.
                    if (adsList.getVmap().get(adPosition).getTimeOffsetSeconds() == (simpleExoPlayer.getCurrentPosition() / 1000)) {
                        if (adCount < adsList.getVmap().get(adPosition).getAdTagURI().size()) {
                            adUrl = adsList.getVmap().get(adPosition).getAdTagURI().get(adCount);
                            // Each placeholder is replaced with the pre-encoded device strings
                            // built in onCreate or with fixed values; the OS version placeholder
                            // becomes an empty string.
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_TYPE_",device);
                            adUrl = adUrl.replace("_A_MACRO_OS_NAME_",osn);
                            adUrl = adUrl.replace("_A_MACRO_OS_VERSION_","");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MENUFACTURER_",mnf);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MODEL_",mdu);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_ID_",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_TITLE_",title);
                            adUrl = adUrl.replace("_A_MACRO_IAB_CATEGORIES_","IAB1");
                            adUrl = adUrl.replace("_A_MACRO_APP_CATEGORIES_","Movies%26TV");
                            adUrl = adUrl.replace("_A_MACRO_LIMIT_AD_TRACKING_","false");
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_PRODUCER_","Reelcrest");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_USER_AGENT_",ua);

                            // The position is saved before release so that videoPlayer can seek
                            // back to the same point after the ad.
                            time = simpleExoPlayer.getCurrentPosition();


                            // When isRewinded is true, the player is neither released nor replaced
                            // by an ad, so content keeps playing through the offset.
                            if (simpleExoPlayer != null && !isRewinded) {
                                simpleExoPlayer.release();
                            }
                            Log.e("mHandlerTask", "Is Rewinded : " + isRewinded);
                            if (!isRewinded) {
                                playAds();
                            }
                        }
                    }
                }
            }
            // Reposted on every tick, whether or not an ad fired; stopTask removes the pending
            // post to end the loop.
            handler.postDelayed(mHandlerTask, 1000);
        }


    };

    /**
     * Runs one check right away on the calling thread; the run reposts itself, so each call adds
     * another pending post, and stopTask clears all of them.
     */
    void startTask() {
        mHandlerTask.run();
    }

    void stopTask() {
        handler.removeCallbacks(mHandlerTask);
    }

    /**
     * The order of steps matters: the extras and encoded device strings must exist before getURL,
     * because its response builds ad URLs from title, osn, mnf, mdu and ua, and no player exists
     * until that response or error arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exo_player);
        mAdUiContainer = findViewById(R.id.videoPlayerWithAdPlayback);
        sessionManager = new SessionManager(getApplicationContext());
        Log.d("videoid", "iddata " + userpass + username);
        // With no "time" extra, the default 0 starts content from the beginning.
        time = getIntent().getLongExtra("time", 0);
        mVideoId = getIntent().getStringExtra("id");
        movie_Url = getIntent().getStringExtra("streamurl");
        Log.d("videoUrl", "geturl " + movie_Url);
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("vtt");
        category = getIntent().getStringExtra("category");
        cast = getIntent().getStringExtra("cast");
        get_id = "com.google.android.exoplayer2.source.hls";
        appName = this.getApplicationInfo().loadLabel(this.getPackageManager()).toString();
        get_id = "com.google.android.exoplayer2.source.hls";
        appName = this.getApplicationInfo().loadLabel(this.getPackageManager()).toString();
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device type string put into ad URLs is chosen by Utils.isFireTv.
        if (Utils.isFireTv(this)) {
            device = "Amazon";
        } else {
            device = "Android";
        }
        mSessionManager = new SessionManager(getApplicationContext());
        progressBar = findViewById(R.id.progressBar);
        playerView = findViewById(R.id.exo_player_view);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        btnCloseCaption = findViewById(R.id.btnCloseCaption);
        // The caption button is shown only when a "vtt" extra was passed, matching videoPlayer,
        // which adds a text track only in that case.
        if (subtitle != null) {
            btnCloseCaption.setVisibility(View.VISIBLE);
        } else {
            btnCloseCaption.setVisibility(View.GONE);
        }

        btnCloseCaption.setOnClickListener(view -> {
            // helps with toggling subtitles
            openSubtitleDialog();

        });

        // Spaces become %20 so the title can be placed inside an ad tag URL; for example, "My
        // Film" becomes "My%20Film".
        title = title.replaceAll(" ", "%20");
        // The base OS string is encoded character by character with replaceAll so it can go into
        // the _A_MACRO_OS_NAME_ placeholder.
        osn = Build.VERSION.BASE_OS;
        osn = osn.replaceAll( " ","%20");
        osn = osn.replaceAll( "/","%2F");
        osn = osn.replaceAll( ":","%3A");
        osn = osn.replaceAll( "-","%2D");
        Log.d("osn", "data " + osn);
        //Replace _A_MACRO_DEVICE_MENUFACTURER_ with Build.MANUFACTURER
        mnf = Build.MANUFACTURER;
        mnf = mnf.replaceAll(" ","%20");
        Log.d("mnf", "data " + mnf);
        // The model string goes through a chain of replaceAll calls whose first argument is a
        // regular expression, applied in the order written, before it fills
        // _A_MACRO_DEVICE_MODEL_.
        mdu = Build.MODEL;
        mdu = mdu.replaceAll( " ","20%");
        mdu = mdu.replaceAll( "!","21%");
        mdu = mdu.replaceAll( "-","%2D");
        mdu = mdu.replaceAll( "&","26%");
        mdu = mdu.replaceAll( "=","%3D");
        mdu = mdu.replaceAll( "#","23%");
        mdu = mdu.replaceAll( "$","24%");
        mdu = mdu.replaceAll( "%","25%");
        mdu = mdu.replaceAll( "&","26%");
        Log.d("mdu", "data " + mdu);
        // The user agent comes from the "http.agent" system property and goes through a similar
        // chain of replacements for _A_MACRO_DEVICE_USER_AGENT_.
        ua = System.getProperty("http.agent");
        ua = ua.replaceAll( " ","20%");
        ua = ua.replaceAll( "/","%2F");
        ua = ua.replaceAll( ";","%3B");
        ua = ua.replaceAll( "!","21%");
        ua = ua.replaceAll( "-","%2D");
        ua = ua.replaceAll( "&","26%");
        ua = ua.replaceAll( "=","%3D");
        ua = ua.replaceAll( "#","23%");
        ua = ua.replaceAll( "$","24%");
        ua = ua.replaceAll( "%","25%");
        ua = ua.replaceAll( "&","26%");
        Log.d("ua", "data " + ua);
        // The style's first three colors are text, background and window, so all-transparent
        // values hide captions until the user turns them on in openSubtitleDialog.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.TRANSPARENT,
                Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
        hideStatusBar();
        getURL();
    }

    /**
     * Requests the ad schedule for mVideoId with the session credentials. On success it starts
     * either a pre-roll or content; on a network error it shows a toast and starts content without
     * ads.
     */
    private void getURL() {

        // The log line masks the password, while the real request below encodes and sends it.
        Log.d("FavID", "id=== " + ApiConstants.Get_Ad_Url + mVideoId + "&user=" + sessionManager.getEmail() + "&pass=***" + "&encodedPass=true&optionalAdTagUrl=3&json=1");

        String url;
        // The two URLs differ only in the optionalAdTagUrl value, 2 or 3, chosen by
        // Utils.isFireTv.
        if (Utils.isFireTv(ExoPlayerActivity.this)) {
            url =  ApiConstants.Get_Ad_Url + mVideoId + "&user=" + Uri.encode(sessionManager.getEmail()) + "&pass=" + Uri.encode(sessionManager.getPassword()) + "&encodedPass=true&optionalAdTagUrl=2&json=1";
        } else {
            url =  ApiConstants.Get_Ad_Url + mVideoId + "&user=" + Uri.encode(sessionManager.getEmail()) + "&pass=" + Uri.encode(sessionManager.getPassword()) + "&encodedPass=true&optionalAdTagUrl=3&json=1";
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {

            // Parsed into the field so that the timer task and the ad callbacks can keep reading
            // the same schedule.
            adsList = new Gson().fromJson(response, Ads.class);
            // requireNonNull throws if the response has no vmap, so a pre-roll is considered only
            // when ads are enabled and at least one break exists.
            if (adsList.getShowAds() && Objects.requireNonNull(adsList.getVmap()).size() > 0) {
                progressBar.setVisibility(View.GONE);
                if (adPosition < adsList.getVmap().size()) {
                    // Only a break at offset 0 is a pre-roll; any other first break leaves content
                    // to start now and the timer to fire the break later.
                    if (adsList.getVmap().get(adPosition).getTimeOffsetSeconds() == 0) {
                        if (adsList.getVmap().get(adPosition).getAdTagURI().size() > 0) {
                            // adPosition and adCount are both 0 here, so this takes the first tag
                            // of the first break.
                            adUrl = adsList.getVmap().get(adPosition).getAdTagURI().get(adCount);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_TYPE_",device);
                            adUrl = adUrl.replace("_A_MACRO_OS_NAME_",osn);
                            adUrl = adUrl.replace("_A_MACRO_OS_VERSION_","");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MENUFACTURER_",mnf);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MODEL_",mdu);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_ID_",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_TITLE_",title);
                            adUrl = adUrl.replace("_A_MACRO_IAB_CATEGORIES_","IAB1");
                            adUrl = adUrl.replace("_A_MACRO_APP_CATEGORIES_","Movies%26TV");
                            adUrl = adUrl.replace("_A_MACRO_LIMIT_AD_TRACKING_","false");
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_PRODUCER_","Reelcrest");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_USER_AGENT_",ua);
                            Log.e("getURL", "Is Rewinded : " + isRewinded);
                            if (!isRewinded) {
                                playAds();
                            }
                        } else {
                            // An empty first break goes straight to content: the ad container is
                            // hidden and the player view and spinner are shown before the player
                            // is built.
                            mAdUiContainer.setVisibility(View.GONE);
                            playerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            videoPlayer();
                        }
                    } else {
                        mAdUiContainer.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        videoPlayer();
                    }
                }
            } else {
                mAdUiContainer.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                videoPlayer();
            }

        }, error -> {
            error.printStackTrace();
            Toast.makeText(getApplicationContext(), " Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
            videoPlayer();
        });
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    // A helper method to toggle subtitles
    private void openSubtitleDialog() {
        Dialog dialog = new Dialog(ExoPlayerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progressdialog);
        Button btn1 = dialog.findViewById(R.id.btn1);
        Button btn2 = dialog.findViewById(R.id.btn2);

        btn1.setOnClickListener(view -> {
            ContextThemeWrapper staticContext = new ContextThemeWrapper(this, R.style.ExoMediaButtonCaption);
            btnCloseCaption = new ImageButton(staticContext);
            // 0x80 alpha in #80000000 gives white text on a half-transparent black background.
            playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.WHITE,
                    Color.parseColor("#80000000"), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
            dialog.dismiss();
        });

        btn2.setOnClickListener(view -> {
            ContextThemeWrapper staticContext = new ContextThemeWrapper(this, R.style.ExoMediaButtonCaptionOff);
            btnCloseCaption = new ImageButton(staticContext);
            // The same all-transparent style set in onCreate, which hides the caption text.
            playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.TRANSPARENT,
                    Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Builds a new ExoPlayer every time content starts or resumes after an ad. It adds a merged
     * subtitle source when one exists and seeks to time before playing.
     */
    private void videoPlayer() {
        Log.e(TAG, "videoPlayer: " + movie_Url);
        // Static state is reset here because content is taking the screen back from the ad flow.
        current_time = 0;
        add_playing = false;
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector();
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(defaultTrackSelector).build();
        playerView.setPlayer(simpleExoPlayer);
        playerView.setUseController(true);
        playerView.requestFocus();
        // The user agent for HTTP requests comes from Utils.getUserAgent when Utils.isFireTv
        // reports true, and otherwise from the library's Util.getUserAgent with the app name.
        if (Utils.isFireTv(this)) {
            dataSourceFactory = new DefaultDataSourceFactory(this, Utils.getUserAgent(this));
        } else {
            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        }

        MediaSource textMediaSource = null;
        if (subtitle != null) {
            // subtitle track format
            textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, Format.NO_VALUE, "ar");
            textMediaSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(subtitle), textFormat, C.TIME_UNSET);
        }

        // The source type is chosen by URL substring: ".m3u8" builds HLS, ".mp4" builds
        // progressive, and any other URL falls back to HLS, so a link like ".../movie.mp4?x=1"
        // plays as progressive.
        if (movie_Url.contains(".m3u8")) {
            hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(movie_Url));
            if (subtitle != null) {
                MergingMediaSource mergingMediaSource = new MergingMediaSource(hlsMediaSource, textMediaSource);
                simpleExoPlayer.prepare(mergingMediaSource);
            } else {
                simpleExoPlayer.prepare(hlsMediaSource);
            }
            // Seeking before playback starts resumes at the position saved by playAds, onPause, or
            // the "time" extra.
            simpleExoPlayer.seekTo(time);
            simpleExoPlayer.setPlayWhenReady(true);
        } else {
            if (movie_Url.contains(".mp4")) {
                progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(movie_Url));
                if (subtitle != null) {
                    MergingMediaSource mergingMediaSource = new MergingMediaSource(progressiveMediaSource, textMediaSource);
                    simpleExoPlayer.prepare(mergingMediaSource);
                } else {
                    simpleExoPlayer.prepare(progressiveMediaSource);
                }
                simpleExoPlayer.seekTo(time);
                simpleExoPlayer.setPlayWhenReady(true);
            } else {
                hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(movie_Url));
                if (subtitle != null) {
                    MergingMediaSource mergingMediaSource = new MergingMediaSource(hlsMediaSource, textMediaSource);
                    simpleExoPlayer.prepare(mergingMediaSource);
                } else {
                    simpleExoPlayer.prepare(hlsMediaSource);
                }
                simpleExoPlayer.seekTo(time);
                simpleExoPlayer.setPlayWhenReady(true);
            }
        }

        // First listener: it marks isRewinded on a state value of 5 and stops the player on an
        // error.
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == 5) {
                    isRewinded = true;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                simpleExoPlayer.stop();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

        // Second listener, holding the main state logic: ad windows after seeks, the spinner, the
        // timer, and the post-roll at the end.
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("onPlayerStateChanged", "Is Rewinded : " + isRewinded);
                switch (playbackState) {
                    case Player.STATE_READY:

                        // readTime is cleared first, so only the first READY after a given seek is
                        // checked against the windows.
                        if (readTime) {
                            readTime = false;
                            // Position is converted to whole minutes; for example, 754000 ms gives
                            // 754 s and then 12 minutes, which falls in the 10 to 20 window and
                            // triggers ads1.
                            minutes = (int) (simpleExoPlayer.getCurrentPosition() / 1000 / 60);
                            // The bounds are strict, so exact minutes 10, 20, 30 and so on up to
                            // 160 match no window. The first unused window that matches wins, and
                            // after a rewind the window flag stays unset, so a later seek into it
                            // can still play its ad.
                            if (!ads1 && minutes > 10 && minutes < 20) {
                                if (!isRewinded) {
                                    ads1 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads2 && minutes > 20 && minutes < 30) {
                                if (!isRewinded) {
                                    ads2 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads3 && minutes > 30 && minutes < 40) {
                                if (!isRewinded) {
                                    ads3 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads4 && minutes > 40 && minutes < 50) {
                                if (!isRewinded) {
                                    ads4 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads5 && minutes > 50 && minutes < 60) {
                                if (!isRewinded) {
                                    ads5 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads6 && minutes > 60 && minutes < 70) {
                                if (!isRewinded) {
                                    ads6 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads7 && minutes > 70 && minutes < 80) {
                                if (!isRewinded) {
                                    ads7 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads8 && minutes > 80 && minutes < 90) {
                                if (!isRewinded) {
                                    ads8 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads9 && minutes > 90 && minutes < 100) {
                                if (!isRewinded) {
                                    ads9 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads10 && minutes > 100 && minutes < 110) {
                                if (!isRewinded) {
                                    ads10 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads11 && minutes > 110 && minutes < 120) {
                                if (!isRewinded) {
                                    ads11 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads12 && minutes > 120 && minutes < 130) {
                                if (!isRewinded) {
                                    ads12 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads13 && minutes > 130 && minutes < 140) {
                                if (!isRewinded) {
                                    ads13 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads14 && minutes > 140 && minutes < 150) {
                                if (!isRewinded) {
                                    ads14 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            } else if (!ads15 && minutes > 150 && minutes < 160) {
                                if (!isRewinded) {
                                    ads15 = true;
                                    playAds();
                                } else {
                                    isRewinded = false;
                                }
                            }
                        }

                        // The timer is started on every READY and stopped on every BUFFERING, so
                        // mid-roll checks run only while content can actually play.
                        progressBar.setVisibility(View.GONE);
                        startTask();

                        break;
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        stopTask();

                        break;
                    case Player.STATE_ENDED:
                        // A finished video has its resume time reset to 0, so the next open starts
                        // from the beginning.
                        if (mSessionManager != null) {
                            mSessionManager.saveResumeTime(mVideoId, 0);
                        }
                        // finalAdd is set before playAds, so when the post-roll ends or fails the
                        // activity finishes instead of rebuilding content.
                        finalAdd = true;
                        if (!isRewinded) {
                            playAds();
                        }
                        break;
                    case 5:
                        isRewinded = true;
                        break;
                    default:
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // Any playback error closes the screen, after hiding the spinner and cancelling the
            // timer.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "Video is not available");
                simpleExoPlayer.setPlayWhenReady(true);
                progressBar.setVisibility(View.GONE);
                stopTask();
                finish();

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            // Arms the one-time window check done at the next STATE_READY.
            @Override
            public void onSeekProcessed() {
                readTime = true;
            }
        });

    }

    /**
     * In landscape the window goes fullscreen and hides navigation; otherwise fullscreen is
     * cleared. The screen is kept on in both cases.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Swaps content for an ad. Before calling it, a caller must put a substituted tag in adUrl.
     */
    private void playAds() {
        Log.e("Play Ads", "YesIs Rewinded : " + isRewinded);
        stopTask();
        // adCount now points past the tag in adUrl. For a break with 3 tags, the first ad uses tag
        // 0 and leaves adCount at 1. Errors or break ends then use tags 1 and 2, and when adCount
        // reaches 3 the callbacks advance adPosition and resume content.
        adCount++;
        if (simpleExoPlayer != null) {
            // The position is captured before release so videoPlayer can resume at it; the field
            // is nulled so the timer task and lifecycle methods skip the released player.
            time = simpleExoPlayer.getCurrentPosition();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }

        readTime = false;
        pastMinutes = 500;
        pastSec = 0;
        // The previous break's manager is destroyed, so only one manager receives events at a
        // time.
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }
        add_playing = true;
        playerView.setVisibility(View.GONE);
        mAdUiContainer.setVisibility(View.VISIBLE);
        // A new loader is created on every call and registers this activity for errors; the loaded
        // listener then sets up the manager, which reports events back here.
        mSdkFactory = ImaSdkFactory.getInstance();
        mAdsLoader = mSdkFactory.createAdsLoader(this);
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
                // init() only prepares the ads; playback starts when the LOADED event calls
                // start().
                mAdsManager = event.getAdsManager();
                mAdsManager.addAdErrorListener(ExoPlayerActivity.this);
                mAdsManager.addAdEventListener(ExoPlayerActivity.this);
                mAdsManager.init();
            }
        });

        requestAds(adUrl);
        Log.d("playads", "adsurl" + adUrl);
    }

    /**
     * Builds an IMA request whose display container is the ad UI view group.
     */
    private void requestAds(String url) {
        AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(mAdUiContainer);

        AdsRequest request = mSdkFactory.createAdsRequest();
        // The second setAdTagUrl replaces the first with the adUrl field; every caller here passes
        // adUrl, so the two values are the same.
        request.setAdTagUrl(url);
        request.setAdTagUrl(adUrl);
        request.setAdDisplayContainer(adDisplayContainer);
        request.setContentProgressProvider(new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // Progress is reported only when mVideoPlayer exists with a positive duration and
                // no ad is showing; otherwise the SDK receives VIDEO_TIME_NOT_READY.
                if (mIsAdDisplayed || mVideoPlayer == null || mVideoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(mVideoPlayer.getCurrentPosition(),
                        mVideoPlayer.getDuration());
            }
        });

        mAdsLoader.requestAds(request);
    }

    /**
     * Error path for a failed load or playback of an ad. After the content has ended it closes the
     * screen; otherwise it tries the next tag of the current break, or moves on to the next break
     * and resumes content.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.e("onAdError", "Is Rewinded : " + isRewinded);
        if (finalAdd) {
            finish();
        } else if (adPosition < adsList.getVmap().size()) {
            // adCount was already incremented by playAds, so this reads the tag after the one that
            // failed.
            if (adCount < adsList.getVmap().get(adPosition).getAdTagURI().size()) {
                adUrl = adsList.getVmap().get(adPosition).getAdTagURI().get(adCount);
                adUrl = adUrl.replace("_A_MACRO_DEVICE_TYPE_",device);
                adUrl = adUrl.replace("_A_MACRO_OS_NAME_",osn);
                adUrl = adUrl.replace("_A_MACRO_OS_VERSION_","");
                adUrl = adUrl.replace("_A_MACRO_DEVICE_MENUFACTURER_",mnf);
                adUrl = adUrl.replace("_A_MACRO_DEVICE_MODEL_",mdu);
                adUrl = adUrl.replace("_A_MACRO_DEVICE_ID_",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                adUrl = adUrl.replace("_A_MACRO_CONTENT_TITLE_",title);
                adUrl = adUrl.replace("_A_MACRO_IAB_CATEGORIES_","IAB1");
                adUrl = adUrl.replace("_A_MACRO_APP_CATEGORIES_","Movies%26TV");
                adUrl = adUrl.replace("_A_MACRO_LIMIT_AD_TRACKING_","false");
                adUrl = adUrl.replace("_A_MACRO_CONTENT_PRODUCER_","Reelcrest");
                adUrl = adUrl.replace("_A_MACRO_DEVICE_USER_AGENT_",ua);

                if (!isRewinded) {
                    playAds();
                }
            } else {
                // The break has no tags left: the schedule moves to the next break with its tag
                // index reset, and videoPlayer rebuilds content at the saved time.
                adPosition++;
                adCount = 0;
                mAdUiContainer.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                videoPlayer();
            }
        } else {
            adPosition++;
            adCount = 0;
            mAdUiContainer.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            videoPlayer();
        }
    }

    /**
     * Two switches run in sequence for each event. The first handles the end of a break, and the
     * second handles load, content resume and ad display state.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.e("onAdEvent", "Is Rewinded : " + isRewinded);
        switch (adEvent.getType()) {
            // Handled only while a manager exists, because this branch and
            // CONTENT_RESUME_REQUESTED both advance the schedule and use a null manager to tell
            // which of them acts.
            case AD_BREAK_ENDED:
                if (finalAdd) {
                    finish();
                    return;
                }

                if (mAdsManager != null) {
                    if (adPosition < adsList.getVmap().size()) {
                        // Another tag in this break means another ad from the same break;
                        // otherwise the manager is destroyed and nulled before content is rebuilt.
                        if (adCount < adsList.getVmap().get(adPosition).getAdTagURI().size()) {
                            adUrl = adsList.getVmap().get(adPosition).getAdTagURI().get(adCount);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_TYPE_",device);
                            adUrl = adUrl.replace("_A_MACRO_OS_NAME_",osn);
                            adUrl = adUrl.replace("_A_MACRO_OS_VERSION_","");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MENUFACTURER_",mnf);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MODEL_",mdu);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_ID_",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_TITLE_",title);
                            adUrl = adUrl.replace("_A_MACRO_IAB_CATEGORIES_","IAB1");
                            adUrl = adUrl.replace("_A_MACRO_APP_CATEGORIES_","Movies%26TV");
                            adUrl = adUrl.replace("_A_MACRO_LIMIT_AD_TRACKING_","false");
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_PRODUCER_","Reelcrest");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_USER_AGENT_",ua);

                            if (!isRewinded) {
                                playAds();
                            }
                        } else {
                            adPosition++;
                            adCount = 0;
                            // current_time is reset along with the tag index whenever content
                            // resumes after a break.
                            current_time = 0;
                            mAdsManager.destroy();
                            mAdsManager = null;
                            mAdUiContainer.setVisibility(View.GONE);
                            playerView.setVisibility(View.VISIBLE);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            videoPlayer();
                        }
                    } else {
                        adPosition++;
                        adCount = 0;
                        current_time = 0;
                        mAdsManager.destroy();
                        mAdsManager = null;
                        mAdUiContainer.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        videoPlayer();
                    }
                }
                break;
            case AD_PROGRESS:
                break;

            default:
                break;
        }

        switch (adEvent.getType()) {
            // LOADED starts the ad and hides the spinner that was shown while the request was
            // pending.
            case LOADED:
                // AdEventType.LOADED will be fired when ads are ready to be played.
                // AdsManager.start() begins ad playback.
                if (mAdsManager != null) {
                    mAdsManager.start();
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
                // ad is played.
                break;
            case CONTENT_RESUME_REQUESTED:
                // AdEventType.CONTENT_RESUME_REQUESTED is fired when the ad is completed
                // and you should start playing your content.
                if (finalAdd) {
                    finish();
                }

                // Runs only when no manager exists; the AD_BREAK_ENDED branch nulls the manager
                // when it resumes content itself.
                if (mAdsManager == null) {
                    if (adPosition < adsList.getVmap().size()) {
                        if (adCount < adsList.getVmap().get(adPosition).getAdTagURI().size()) {
                            adUrl = adsList.getVmap().get(adPosition).getAdTagURI().get(adCount);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_TYPE_",device);
                            // This branch puts the raw Build values in the OS name, manufacturer
                            // and model placeholders instead of the encoded osn, mnf and mdu.
                            adUrl = adUrl.replace("_A_MACRO_OS_NAME_",Build.VERSION.BASE_OS);
                            adUrl = adUrl.replace("_A_MACRO_OS_VERSION_","");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MENUFACTURER_",Build.MANUFACTURER);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_MODEL_",Build.MODEL);
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_ID_",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_TITLE_",title);
                            adUrl = adUrl.replace("_A_MACRO_IAB_CATEGORIES_","IAB1");
                            adUrl = adUrl.replace("_A_MACRO_APP_CATEGORIES_","Movies%26TV");
                            adUrl = adUrl.replace("_A_MACRO_LIMIT_AD_TRACKING_","false");
                            adUrl = adUrl.replace("_A_MACRO_CONTENT_PRODUCER_","Reelcrest");
                            adUrl = adUrl.replace("_A_MACRO_DEVICE_USER_AGENT_",ua);

                            if (!isRewinded) {
                                playAds();
                            }
                        } else {
                            adPosition++;
                            adCount = 0;
                            current_time = 0;

                            if (mAdsManager != null) {
                                mAdsManager.destroy();
                                mAdsManager = null;
                            }
                            mAdUiContainer.setVisibility(View.GONE);
                            playerView.setVisibility(View.VISIBLE);

                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            videoPlayer();
                        }
                    } else {
                        adPosition++;
                        adCount = 0;
                        current_time = 0;

                        if (mAdsManager != null) {
                            mAdsManager.destroy();
                            mAdsManager = null;
                        }
                        mAdUiContainer.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);

                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        videoPlayer();
                    }
                }
                break;
            // STARTED and COMPLETED toggle mIsAdDisplayed, which the content progress provider in
            // requestAds reads.
            case STARTED:
                mIsAdDisplayed = true;
                break;
            case COMPLETED:
                mIsAdDisplayed = false;
                break;
            default:
                break;
        }
    }

    /**
     * On KitKat and later, immersive sticky mode hides the status and navigation bars; a swipe
     * shows them only for a moment.
     */
    private void hideStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Saves the current position under mVideoId as the resume point and releases the player; the
     * timer is stopped first so it cannot touch the released player.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // release the ExoPlayer on paused state
        stopTask();
        if (simpleExoPlayer != null) {
            time = simpleExoPlayer.getCurrentPosition();
            mSessionManager.saveResumeTime(mVideoId, time);
            simpleExoPlayer.release();
        }
    }

    /**
     * The resume time is saved after super.onBackPressed() only if a player still exists; during
     * an ad the player is null, so nothing is saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Save resume time here when back button is pressed
        if (simpleExoPlayer != null) {
            time = simpleExoPlayer.getCurrentPosition();
            mSessionManager.saveResumeTime(mVideoId, time);
        }
        stopTask();
        finish();
    }

    /**
     * Leaving the foreground finishes the activity, so a return to this screen needs a new launch
     * with fresh intent extras.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        stopTask();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        stopTask();
        finish();
    }

    /**
     * Shows the controller for 5 seconds and sets the fast-forward step to 30000 ms (30 seconds);
     * the seek itself is left to the player view's controls.
     */
    private void startContinualFastForward() {
        playerView.showController();
        playerView.setUseController(true);
        playerView.setControllerShowTimeoutMs(5000);
        playerView.setFastForwardIncrementMs(30000);
    }

    /**
     * Same controller setup with a 30-second rewind step; it also sets isRewinded, which
     * suppresses later ad starts.
     */
    private void startContinualRewind() {
        playerView.showController();
        playerView.setUseController(true);
        playerView.setControllerShowTimeoutMs(5000);
        playerView.setRewindIncrementMs(30000);

        isRewinded = true;
    }

    /**
     * Fast-forward and rewind keys are handled on key release, and every key event is still passed
     * to super, so the player view gets the key too.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    startContinualFastForward();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    isRewinded = true;
                    startContinualRewind();
                }
                break;

            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The D-pad down, center and play/pause keys bring up the controller for 5 seconds; the
     * fast-forward and rewind cases repeat the handling in dispatchKeyEvent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                playerView.showController();
                playerView.setUseController(true);
                playerView.setControllerShowTimeoutMs(5000);
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    startContinualFastForward();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    isRewinded = true;
                    startContinualRewind();
                }
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
