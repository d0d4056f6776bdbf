/*
 * Tests the details screen the way a viewer reaches it: open() uses HomeActivityTest's helpers to
 * click a home card, builds DetailsActivity from the intent that click started, and waits until
 * the DetailFragment's adapter holds its single bottom row. The tests then read the title, rating,
 * "n of m" count and caption button, move the selection inside that row, and check the
 * related-videos and episode rows. Favourites are checked both on screen and by querying the
 * server's favourite list over HTTP with the same credentials the session holds. The fragment(),
 * row() and text() helpers look views up again on each call, so they always reflect the current
 * screen.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.fragment.DetailFragment;
import com.quasadex.model.series_java.Play;
import com.quasadex.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Replaced before every test by setUp; its url() is the base for the direct favourites query.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
    }

    /** Clicks a home card and starts the details screen with the intent the app built. */
    private DetailsActivity open(int row, int item) throws Exception {
        HomeActivity home = HomeActivityTest.openHome(server);
        HomeActivityTest.card(home, row, item).performClick();
        // Takes the intent the click produced, so DetailsActivity is built with exactly the extras
        // the app put in.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        DetailFragment f = fragment(details);
        // The fragment fills its adapter after loading, so this polls until exactly one row
        // (related videos or episodes) is present.
        StubApi.waitFor("details row", () -> f.getAdapter() != null && f.getAdapter().size() == 1);
        return details;
    }

    private static DetailFragment fragment(DetailsActivity details) {
        // Throws ClassCastException if the layout's details_fragment slot holds some other
        // fragment.
        return (DetailFragment) details.getSupportFragmentManager().findFragmentById(R.id.details_fragment);
    }

    private static ListRow row(DetailsActivity details) {
        // Index 0 is the only row once open() has returned.
        return (ListRow) fragment(details).getAdapter().get(0);
    }

    private static String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void cardOpensDetailsWithRelatedRowAndSelectionUpdatesIt() throws Exception {
        // Card 0 of row 0 is Harbor Lights, the same video the home tests show first.
        DetailsActivity details = open(0, 0);
        assertEquals("Harbor Lights", text(details, R.id.title));
        assertEquals("PG-13", text(details, R.id.textRetting));
        assertEquals("YOU MIGHT ALSO LIKE", row(details).getHeaderItem().getName());
        assertEquals(3, row(details).getAdapter().size());
        // The count is the 1-based selected position over the row's size: item 0 of 3 gives "1 of
        // 3".
        assertEquals("1 of 3", text(details, R.id.count));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnCCaption).getVisibility());

        // The key goes through the activity's own handler first; the fragment then selects item 1
        // of row 0 directly, which the count shows as "2 of 3".
        details.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        fragment(details).setSelectedPosition(0, false, new ListRowPresenter.SelectItemViewHolderTask(1));
        // The title changes only after the selection is handled, so this polls rather than
        // asserting at once.
        StubApi.waitFor("Night Shift", () -> text(details, R.id.title).equals("Night Shift"));
        assertEquals("2 of 3", text(details, R.id.count));
        assertEquals("NC17", text(details, R.id.textRetting));
        // The caption button follows the selected video: visible for Harbor Lights, hidden for
        // Night Shift.
        assertEquals(View.GONE, details.findViewById(R.id.btnCCaption).getVisibility());

        // no related videos, no episodes: no row, and the count says so
        fragment(details).displayBottomList(null, "0", null);
        // A null list with "0" empties the adapter, and the count reads "1 of 0" because its first
        // number is not lowered when there are no items.
        assertEquals(0, fragment(details).getAdapter().size());
        assertEquals("1 of 0", text(details, R.id.count));
        // Passing nulls for episodes leaves the count text as it was.
        fragment(details).displaySeriesList(null, null, null);
        assertEquals("1 of 0", text(details, R.id.count));
    }

    @Test
    public void playlistVideoShowsItsEpisodes() throws Exception {
        // Card 1 of row 1 is a playlist video, so the bottom row is titled "Episode" instead of
        // holding related videos.
        DetailsActivity details = open(1, 1);
        assertEquals("Episode", row(details).getHeaderItem().getName());
        assertEquals(2, row(details).getAdapter().size());
        // Episode rows hold Play objects, not VideoRow, so the items are cast to Play.
        assertEquals("River Tales: The Source", ((Play) row(details).getAdapter().get(0)).getTitle());
        assertEquals("River Tales: The Delta", ((Play) row(details).getAdapter().get(1)).getTitle());

        details.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        fragment(details).setSelectedPosition(0, false, new ListRowPresenter.SelectItemViewHolderTask(1));
        // Selecting the second episode swaps the title and rating to that episode's own values.
        StubApi.waitFor("episode 2", () -> text(details, R.id.title).equals("River Tales: The Delta"));
        assertEquals("TV-PG", text(details, R.id.textRetting));
    }

    @Test
    public void favouritesAddAndRemoveWhenSignedInOnly() throws Exception {
        DetailsActivity details = open(0, 0);
        details.findViewById(R.id.btnaddtofav).performClick();
        // With no session saved, the add button only shows this toast.
        assertEquals("Sign In or create Free Account to access favorites.", ShadowToast.getTextOfLatestToast());

        // The password holds "+" and "&", which favourites() must send as %2B and %26 so the
        // server parses it whole.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("viewer@example.com", "secret+1&23");
        // The screen is opened again so it picks up the session just saved.
        details = open(0, 0);
        details.findViewById(R.id.btnaddtofav).performClick();
        // Polls the server's own favourite list until video 101 appears in its JSON.
        StubApi.waitFor("added", () -> favourites().contains("\"videos_id\":101"));
        // A fresh screen reads the server state: 101 is now a favourite, so Remove shows and Add
        // is hidden.
        DetailsActivity again = open(0, 0);
        StubApi.waitFor("Remove shown", () -> again.findViewById(R.id.btremovetofav).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.btnaddtofav).getVisibility());
        again.findViewById(R.id.btremovetofav).performClick();
        StubApi.waitFor("removed", () -> !favourites().contains("\"videos_id\":101"));
        // Video 104 stays in the list, so removing 101 did not clear the user's other favourites.
        assertEquals(true, favourites().contains("\"videos_id\":104"));
    }

    /**
     * Reads the favourites straight from the server, not through the app; any I/O failure becomes
     * an AssertionError and fails the test.
     */
    private String favourites() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url()
                    + "/plugin/API/get.json.php?APIName=favorite&user=viewer@example.com&pass=secret%2B1%2623").openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
