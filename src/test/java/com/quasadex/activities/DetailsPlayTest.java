/*
 * Tests Play, the mature-rating warning and Resume on the details screen without going through
 * home. open() fetches one video's JSON from the server, takes its first row and lets
 * ContentHelper.createIntent put in the same extras a card click would, then starts
 * DetailsActivity with them. Each test clicks the details buttons and reads the ExoPlayerActivity
 * intent that was started, checking its id, start time, stream, subtitle and title extras. A
 * resume time saved through SessionManager before opening is what makes Resume appear.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.constants.ApiConstants;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.model.video.VideoResult;
import com.quasadex.model.video.VideoRow;
import com.quasadex.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.URL;

import stub.StubServer;

/** Play, the mature-rating warning and Resume on the details screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPlayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
    }

    /** Opens details with the extras a card click gives, for the stub's answer on one video. */
    private DetailsActivity open(String id) throws Exception {
        // VIDEO_URL ends in a query string, so the id is appended after "videos_id=".
        URL url = new URL(ApiConstants.VIDEO_URL + "videos_id=" + id);
        VideoRow row;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            // Only the first row of the response is used; an empty response throws here.
            row = new Gson().fromJson(in, VideoResult.class).getResponse().getmRows().get(0);
        }
        Intent intent = ContentHelper.createIntent(new Intent(app, DetailsActivity.class), row);
        // setup() takes the activity through create, start and resume, so its buttons can be
        // clicked at once.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void matureRatingWarnsAndOkPlaysCancelCloses() throws Exception {
        // Video 102 carries a rating that makes Play show the warning instead of starting the
        // player.
        DetailsActivity details = open("102");
        ShadowActivity shadow = shadowOf(details);
        View warning = details.findViewById(R.id.layout_Warning);

        details.findViewById(R.id.btnplay).performClick();
        assertEquals(View.VISIBLE, warning.getVisibility());
        details.findViewById(R.id.buttonCancle).performClick();
        assertEquals(View.GONE, warning.getVisibility());
        // Cancel hides the warning and starts nothing.
        assertNull(shadow.getNextStartedActivity());

        details.findViewById(R.id.btnplay).performClick();
        details.findViewById(R.id.buttonOK).performClick();
        assertEquals(View.GONE, warning.getVisibility());
        Intent play = shadow.getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("102", play.getStringExtra("id"));
        // With no saved resume time Play starts at 0; the default of -1 would show that the extra
        // was missing.
        assertEquals(0L, play.getLongExtra("time", -1));
    }

    @Test
    public void savedResumeTimeShowsResumeThatPlaysFromIt() throws Exception {
        // Saved before the screen opens, so details sees a 2000 ms resume point for video 101.
        new SessionManager(app).saveResumeTime("101", 2000);
        DetailsActivity details = open("101");
        ShadowActivity shadow = shadowOf(details);

        // PG-13: Play starts at once, from the start
        details.findViewById(R.id.btnplay).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.layout_Warning).getVisibility());
        // Play ignores the saved time and starts at 0.
        assertEquals(0L, shadow.getNextStartedActivity().getLongExtra("time", -1));

        View resume = details.findViewById(R.id.btnresume);
        // Resume is shown only because a resume time exists for this video.
        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2000L, play.getLongExtra("time", -1));
        // The stream and subtitle URLs come from the server's video data, so both start with the
        // server's own address.
        assertEquals(server.url() + "/media/clip.m3u8", play.getStringExtra("streamurl"));
        assertEquals(server.url() + "/media/subs.vtt", play.getStringExtra("vtt"));
        assertEquals("Harbor Lights", play.getStringExtra("title"));
    }
}
