/*
 * Tests ExoPlayerActivity against the server: the ad-map request, ad tag requests under /ads,
 * content start at a resume time, mid-roll and closing ads, a blank tag and a failing ad map, MP4
 * with merged WebVTT subtitles and the caption-style dialog. start() builds the player intent with
 * the extras the details screen passes, and run() moves the main looper's clock forward in fixed
 * steps until a condition holds, so playback time only advances while a test polls. setUp records
 * how many /ads requests the server already logged, and ads() returns only later ones, so counts
 * are per test. The controller field lets tearDown pause, stop and destroy whatever player a test
 * left running.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.util.MimeTypes;
import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.constants.ApiConstants;
import com.quasadex.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Ads around the content, HLS and MP4 with subtitles, resume times and the CC dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);
    private StubServer server;
    private ActivityController<ExoPlayerActivity> controller;
    private ExoPlayerActivity player;
    /**
     * Length of the server's /ads request log when the test began; ads() skips that many entries.
     */
    private int adsBefore;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
        adsBefore = server.requests("/ads").size();
        // Gives Settings.Secure.ANDROID_ID a fixed value before any player starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @After
    public void tearDown() {
        // Null when the test already destroyed the player itself, so it is not destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the player with the extras DetailsActivity.moveToPlayer gives. */
    private void start(String id, String stream, String vtt, long time) {
        // A null vtt stays null instead of becoming the server address followed by "null".
        Intent intent = new Intent(app, ExoPlayerActivity.class).putExtra("streamurl", server.url() + stream)
                .putExtra("id", id).putExtra("vtt", vtt == null ? null : server.url() + vtt)
                .putExtra("title", "Harbor Lights").putExtra("category", "Action")
                .putExtra("producer", "Ana Reyes, Tom Hale").putExtra("time", time);
        controller = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        player = controller.get();
    }

    /** Lets the player's clock run, step ms at a time, until the condition holds. */
    private static void run(String what, long step, BooleanSupplier until) throws InterruptedException {
        StubApi.waitFor(what, () -> {
            // Each poll advances the looper by step ms, so a step of 5 lets positions be checked
            // to within about 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            return until.getAsBoolean();
        });
    }

    /** The ad requests of this test. */
    private List<String> ads() {
        List<String> all = server.requests("/ads");
        // A view of the log from adsBefore on, taken fresh on each call.
        return all.subList(adsBefore, all.size());
    }

    private SimpleExoPlayer ready() throws InterruptedException {
        // simpleExoPlayer is null until the content player exists, hence the null check before
        // reading its state.
        run("content ready", 5, () -> player.simpleExoPlayer != null
                && player.simpleExoPlayer.getPlaybackState() == Player.STATE_READY);
        return player.simpleExoPlayer;
    }

    @Test
    public void prerollThenContentFromResumeTimeThenClosingAdAndFinish() throws Exception {
        // The password's "&" and "+" must reach the ad-map URL percent-encoded.
        session.createLoginSession("viewer@example.com", "p&w+1");
        session.saveResumeTime("101", 2000);
        start("101", "/media/clip.m3u8", "/media/subs.vtt", 2000);
        // Exactly one ad request before content plays is the pre-roll.
        StubApi.waitFor("pre-roll request", () -> ads().size() == 1);
        List<String> adMaps = server.requests("/plugin/API/get.json.php?APIName=vmap&videos_id=101&");
        // The last ad-map request for video 101; the trailing "&" in the prefix keeps other ids
        // such as 1010 out.
        String adMap = adMaps.get(adMaps.size() - 1);
        // "@", "&" and "+" are sent as %40, %26 and %2B, so the server reads the user and password
        // whole.
        assertTrue(adMap, adMap.contains("&user=viewer%40example.com&pass=p%26w%2B1&"));
        String tag = ads().get(0);
        assertTrue(tag, tag.contains("break=1&device_type=Android&"));
        assertTrue(tag, tag.contains("&content_title=Harbor%20Lights&"));
        // Every macro placeholder in the tag has been replaced before the request is sent.
        assertFalse(tag, tag.contains("_A_MACRO_"));

        SimpleExoPlayer content = ready();
        // Content comes ready between 2000 and 2100 ms: the resume time plus at most a few 5 ms
        // steps.
        assertTrue(content.getCurrentPosition() >= 2000 && content.getCurrentPosition() < 2100);
        // An .m3u8 stream is played through the HLS media source.
        assertNotNull(player.hlsMediaSource);

        // 50 ms steps until the activity finishes: content ends, the closing ad plays, then the
        // player finishes.
        run("end of content", 50, player::isFinishing);
        assertNull("no content player after the closing ad", player.simpleExoPlayer);
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the player again.
        controller = null;
        // Playing to the end resets the saved resume time to 0.
        assertEquals(0, session.getResumeTime("101"));
        assertEquals(2, ads().size());
        // The closing ad's request is identical to the pre-roll's tag.
        assertEquals(tag, ads().get(1));
    }

    @Test
    public void midrollAtItsOffsetResumesThereAndPauseSavesPosition() throws Exception {
        // Starts at 1500 ms with no subtitles and no pre-roll check.
        start("101", "/media/clip.m3u8", null, 1500);
        // the content comes ready at 1.5 s, inside the mid-roll's second
        run("mid-roll request", 5, () -> ads().size() == 2);
        // The second ad request is the second break, the mid-roll.
        assertTrue(ads().get(1).contains("break=2&"));
        long askedAt = player.time;
        // player.time is the position the mid-roll was requested at; any value from 1000 to 1999
        // ms gives 1 here.
        assertEquals(1, askedAt / 1000);

        SimpleExoPlayer content = ready();
        // After the mid-roll, content resumes within 100 ms of where it was left.
        assertTrue(content.getCurrentPosition() >= askedAt && content.getCurrentPosition() < askedAt + 100);
        // the position at pause itself: read as the pause begins, before onPause runs
        long[] atPause = {-1};
        // A dynamic proxy implements every lifecycle callback, returns null from each since they
        // are all void, and acts only on onActivityPrePaused, which runs before the activity's
        // onPause.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onActivityPrePaused")) {
                        atPause[0] = content.getCurrentPosition();
                    }
                    return null;
                }));
        controller.pause();
        // The saved resume time equals the position at the moment the pause began.
        assertEquals(atPause[0], session.getResumeTime("101"));
    }

    @Test
    public void rewoundContentPlaysOnPastTheMidroll() throws Exception {
        start("101", "/media/clip.m3u8", null, 0);
        StubApi.waitFor("pre-roll request", () -> ads().size() == 1);
        SimpleExoPlayer content = ready();
        // The rewind key reaches the activity through dispatchKeyEvent as a key-up.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_REWIND));
        // back into the mid-roll's second: it comes ready there
        content.seekTo(1500);
        // 20 ms steps until playback passes 2000 ms.
        run("past the mid-roll's second", 20, () -> content.getCurrentPosition() >= 2000);
        // Only the pre-roll was ever requested: playing back through the mid-roll's second after a
        // rewind asks for no mid-roll.
        assertEquals(1, ads().size());
    }

    @Test
    public void blankAdTagFallsBackToTheNextAndFailedAdMapStillPlaysContent() throws Exception {
        // One-element array so the handler can be switched later; its first tag is blank and its
        // second points at /ads?break=9.
        String[] tags = {"\"\",\"" + server.url() + "/ads?break=9\""};
        // Port 0 lets the system choose a free port.
        HttpServer vmap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        vmap.createContext("/", ex -> {
            byte[] body = ("{\"showAds\":true,\"vmap\":[{\"timeOffset_seconds\":0,\"adTagURI\":[" + tags[0] + "]}]}")
                    .getBytes(StandardCharsets.UTF_8);
            // A null tag list makes the handler answer 500 with no body; -1 tells HttpServer there
            // is none.
            ex.sendResponseHeaders(tags[0] == null ? 500 : 200, tags[0] == null ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(tags[0] == null ? new byte[0] : body);
            }
        });
        vmap.start();
        // Get_Ad_Url is a static field, so it is saved here and put back in finally for the tests
        // that follow.
        String adMap = ApiConstants.Get_Ad_Url;
        // The URL ends in "videos_id=" so the player can append the video id.
        ApiConstants.Get_Ad_Url = "http://127.0.0.1:" + vmap.getAddress().getPort() + "/?videos_id=";
        try {
            start("101", "/media/clip.m3u8", null, 0);
            ready();
            // Once the ad is done, the ad view is hidden and the content view shown.
            assertEquals(View.GONE, player.findViewById(R.id.videoPlayerWithAdPlayback).getVisibility());
            assertEquals(View.VISIBLE, player.findViewById(R.id.exo_player_view).getVisibility());
            // The blank tag was skipped and only the second one was requested.
            assertEquals(List.of("/ads?break=9"), ads());

            // the ad map fails: the content plays on past its first second
            controller.pause().stop().destroy();
            // From here on the ad-map server answers 500.
            tags[0] = null;
            start("101", "/media/clip.m3u8", null, 0);
            SimpleExoPlayer content = ready();
            run("content past a second", 20, () -> content.getCurrentPosition() >= 1500);
        } finally {
            // Restored even when an assertion fails, and the extra server is stopped.
            ApiConstants.Get_Ad_Url = adMap;
            vmap.stop(0);
        }
    }

    @Test
    public void mp4WithSubtitlesMergesTextTrackAndCcDialogSetsStyle() throws Exception {
        // An .mp4 stream with a subtitle file, starting at 0.
        start("103", "/media/clip.mp4", "/media/subs.vtt", 0);
        SimpleExoPlayer content = ready();
        // MP4 is played through the progressive media source.
        assertNotNull(player.progressiveMediaSource);
        TrackGroupArray groups = content.getCurrentTrackGroups();
        boolean vtt = false;
        for (int i = 0; i < groups.length; i++) {
            // Checks the first format of each track group; any WebVTT group means the subtitles
            // were merged into playback.
            vtt |= MimeTypes.TEXT_VTT.equals(groups.get(i).getFormat(0).sampleMimeType);
        }
        assertTrue("vtt track merged", vtt);

        View cc = player.findViewById(R.id.btnCloseCaption);
        assertEquals(View.VISIBLE, cc.getVisibility());
        // Pairs of dialog button id and the foreground colour that button should apply.
        int[][] choices = {{R.id.btn1, Color.WHITE}, {R.id.btn2, Color.TRANSPARENT}};
        for (int[] choice : choices) {
            // The dialog is reopened on each round, since choosing an option closes it.
            cc.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(choice[0]).performClick();
            assertFalse(dialog.isShowing());
            // The SubtitleView keeps its applied style in a field named style, which reflection
            // reads to compare the foreground colour.
            CaptionStyleCompat style = ReflectionHelpers.getField(player.playerView.getSubtitleView(), "style");
            assertEquals(choice[1], style.foregroundColor);
        }
    }
}
