/*
 * Runs the DAG video player, both as DAGVideoPlayerActivity and as DAGVideoPlayerFragment inside a
 * plain host activity, against the stub's /dag playlists. Requests to the test DAG host go through
 * the stub acting as an HTTP proxy, which is set before each test and cleared after. Playback is
 * moved along by hand: each clip shows a loading dialog, and the test fires the VideoView's
 * completion or error listener through Robolectric shadows. The stub's log of /dag/track requests
 * shows which trackers were fetched, and the activity's result or the fragment's delegate calls
 * show how each run ended.
 */
package com.telbedex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.quasadex.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.StubServer;

/** The DAG player activity and fragment against the stub's /dag playlists. */
@RunWith(RobolectricTestRunner.class)
public class DAGPlayerTest {

    /**
     * Requests to this host only succeed through the proxy that proxyToStub sets.
     */
    private static final String DAG = "http://dag-test.mediahub.example";
    private StubServer server;

    @Before
    public void proxyToStub() throws Exception {
        server = StubApi.start();
        // DAG hosts only resolve through the stub as proxy; the playlist's 127.0.0.1 entries bypass it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is the stub's own, so proxied requests land in its request log.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void clearProxy() {
        // These are JVM-wide system properties, so clearing them keeps the proxy out of tests that
        // run later in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private Activity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DAGVideoPlayerActivity.class)
                .putExtra("URL", url);
        return Robolectric.buildActivity(DAGVideoPlayerActivity.class, intent).setup().get();
    }

    /** Waits for the n-th clip (each shows a loading dialog), checks its URL, and completes it. */
    private void completeClip(Activity host, int n) throws Exception {
        // Shown dialogs are counted across the whole test, so clip n has been reached when the
        // n-th dialog appears.
        StubApi.waitFor("clip " + n, () -> ShadowDialog.getShownDialogs().size() == n);
        VideoView video = host.findViewById(R.id.videoView1);
        // Every clip in the playlist is expected to point at the same media file served by the
        // stub.
        assertEquals(server.url() + "/media/clip.mp4", shadowOf(video).getVideoURIString());
        // Robolectric does not play video, so calling the completion listener directly is what
        // moves the player to its next entry.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    private static Map<String, String> query(String request) {
        Map<String, String> out = new HashMap<>();
        // Everything after the first '?' is split on '&', or the whole string if there is no '?'.
        // For example, "p?a=1&b" gives a=1 and b with an empty value.
        for (String pair : request.substring(request.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return out;
    }

    @Test
    public void activityWalksTrackerAdTrackerContentAndReturnsOk() throws Exception {
        // Granted at install on a device; DAGURLRequest then adds ct.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        int before = server.requests("/dag/track").size();
        Activity player = start(DAG + "/dag");
        // The expected order is tracker, ad, tracker, content, so the start tracker must be
        // fetched before the ad's dialog is awaited.
        StubApi.waitFor("start tracker", () -> server.requests("/dag/track").size() == before + 1);
        completeClip(player, 1);
        StubApi.waitFor("content tracker", () -> server.requests("/dag/track").size() == before + 2);
        completeClip(player, 2);
        // After the last clip completes, the activity finishes itself with RESULT_OK.
        StubApi.waitFor("finish", player::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // Only the two tracker requests this test caused are taken, starting at the count recorded
        // before launch.
        List<String> hits = server.requests("/dag/track").subList(before, before + 2);
        Map<String, String> start = query(hits.get(0));
        assertEquals("start", start.get("event"));
        assertEquals("content", query(hits.get(1)).get("event"));
        // The tracker URL has a query, so DAGURLRequest appends the app and device parameters.
        assertEquals("android", start.get("os"));
        assertEquals("com.quasadex", start.get("appid"));
        assertEquals("Quasadex", start.get("name"));
        assertEquals("1.0", start.get("ver"));
        // ifa must equal the ID that DAGUUID gives for the same application context.
        assertEquals(DAGUUID.id(player.getApplicationContext()), start.get("ifa"));
        assertEquals("aaid", start.get("ifa_type"));
        assertEquals("0", start.get("lat"));
        assertEquals("android_sdk_2.3.1", start.get("vsdk"));
        // osv, make, model and ct vary by device, so only their presence is checked, with the raw
        // request as the failure message.
        assertTrue(hits.get(0), start.keySet().containsAll(Arrays.asList("osv", "make", "model", "ct")));
        // The playlist URL has no query: it gets them all.
        assertEquals("com.quasadex", query(server.requests("/dag?").get(0)).get("appid"));
    }

    @Test
    public void activityFailuresFinishCanceledWithTheirExtras() throws Exception {
        // A URL outside the DAG hosts fails at once: the activity is already finishing when setup
        // returns, with a message and no errorCode extra.
        Activity invalid = start("http://example.com/dag");
        assertTrue(invalid.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(invalid).getResultCode());
        Intent result = shadowOf(invalid).getResultIntent();
        assertEquals("The input URL is not a DAG URL.", result.getStringExtra("errorMessage"));
        assertFalse(result.hasExtra("errorCode"));

        // The stub has no /missing playlist, and the player reports errorCode 1 with a connection
        // message.
        Activity missing = start(DAG + "/missing");
        StubApi.waitFor("404 result", missing::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(missing).getResultCode());
        result = shadowOf(missing).getResultIntent();
        assertEquals(1, result.getIntExtra("errorCode", -1));
        assertEquals("Could not connect to the server.", result.getStringExtra("errorMessage"));

        // A playlist with no playable entries cancels with errorCode 0 and no message.
        Activity empty = start(DAG + "/dag/empty");
        StubApi.waitFor("empty result", empty::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        result = shadowOf(empty).getResultIntent();
        assertEquals(0, result.getIntExtra("errorCode", -1));
        assertNull(result.getStringExtra("errorMessage"));

        // an ad that fails before it is prepared: its dialog closes as the next entry's opens
        Activity failing = start(DAG + "/dag");
        StubApi.waitFor("ad", () -> ShadowDialog.getShownDialogs().size() == 1);
        // The error fires before the ad clip is prepared, and the player must move on to the next
        // entry.
        shadowOf((VideoView) failing.findViewById(R.id.videoView1)).getOnErrorListener().onError(null, 1, 0);
        StubApi.waitFor("content", () -> ShadowDialog.getShownDialogs().size() == 2);
        // The ad's dialog must be closed once the content's dialog is shown, so the failed ad
        // leaves no loading dialog behind.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    /** Records the delegate's calls in order. */
    private static class Recorder implements DAGDelegate {
        /**
         * Calls are appended as they arrive, for example ["ready", "error INVALID_URL"], so tests
         * compare whole lists.
         */
        final List<String> calls = new ArrayList<>();

        public boolean showPlaybackProgressDialog() {
            // Returning true makes the fragment show the loading dialogs that completeClip counts.
            return true;
        }

        public void onPlaybackError(DAGError error) {
            // The error is recorded in its string form, which the tests match against names such
            // as INVALID_URL.
            calls.add("error " + error);
        }

        public void onPlaybackReady() {
            calls.add("ready");
        }

        public void onPlaybackFinish() {
            calls.add("finish");
        }
    }

    private DAGVideoPlayerFragment attach(Activity host, Recorder recorder) {
        DAGVideoPlayerFragment fragment = new DAGVideoPlayerFragment();
        // The delegate is set before the fragment is added, because attaching already reports
        // ready to it.
        fragment.delegate = recorder;
        // commitNow attaches the fragment synchronously, so its view and its first delegate call
        // exist when attach returns.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fragmentReportsReadyThenFinishAfterTheLastEntryAndPlaysALoadAgainFromItsStart() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        DAGVideoPlayerFragment fragment = attach(host, recorder);
        assertEquals(Arrays.asList("ready"), recorder.calls);

        int before = server.requests("/dag/track").size();
        fragment.load(DAG + "/dag");
        completeClip(host, 1);
        StubApi.waitFor("content tracker", () -> server.requests("/dag/track").size() == before + 2);
        completeClip(host, 2);
        // Finish is reported once, after the last entry, as the second call.
        StubApi.waitFor("finish", () -> recorder.calls.size() == 2);
        assertEquals(Arrays.asList("ready", "finish"), recorder.calls);

        // A second load on the same fragment starts the playlist again from its first tracker.
        fragment.load(DAG + "/dag");
        // The count before + 3 is the first run's two tracker requests plus the new start tracker.
        StubApi.waitFor("start tracker again", () -> server.requests("/dag/track").size() == before + 3);
        // Three dialogs means the first run's two clips plus the new ad.
        StubApi.waitFor("ad again", () -> ShadowDialog.getShownDialogs().size() == 3);
        // the ad fails before it is prepared: its dialog closes as the content's opens
        shadowOf((VideoView) host.findViewById(R.id.videoView1)).getOnErrorListener().onError(null, 1, 0);
        StubApi.waitFor("content again", () -> ShadowDialog.getShownDialogs().size() == 4);
        assertFalse(ShadowDialog.getShownDialogs().get(2).isShowing());
        // removed while the content loads: no dialog is left
        host.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment must close the content's loading dialog.
        assertFalse(ShadowDialog.getShownDialogs().get(3).isShowing());
    }

    @Test
    public void fragmentReportsInvalidUrlAndNetworkErrors() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        DAGVideoPlayerFragment fragment = attach(host, recorder);
        // This URL is rejected by the URL check, and the error reaches the delegate before load
        // returns.
        fragment.load("https://vsar.mediahub.example.com/dag");
        assertEquals(Arrays.asList("ready", "error INVALID_URL"), recorder.calls);

        fragment.load(DAG + "/missing");
        StubApi.waitFor("network error", () -> recorder.calls.size() == 3);
        // The missing playlist reaches the delegate as the NETWROK error.
        assertEquals("error NETWROK", recorder.calls.get(2));
    }
}
