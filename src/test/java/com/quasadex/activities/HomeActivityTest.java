/*
 * Tests the home screen and supplies the static helpers the details tests use: openHome() starts
 * home as the launcher does and waits for the Family row request, three stored category counts and
 * two rows, and card() selects a row and item and waits for the card view to be laid out. The
 * tests check row order and card counts with a trailing load-more card, the info panel that
 * follows selection, DPAD focus from the header into the rows, the category strip, the load-more
 * grid, and a proxy server that fails one lane and rewrites one video's tags. ApiConstants URLs
 * are static, so the last test saves and restores them.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.constants.ApiConstants;
import com.quasadex.fragment.HomeFragment;
import com.quasadex.fragment.SeeMoreFragment;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
    }

    /** Starts home as the launcher does and waits for every row request, Family's included. */
    static HomeActivity openHome(StubServer server) throws Exception {
        // Counted before starting so an earlier Family request cannot end the wait too soon.
        int before = server.requests("/plugin/API/get.json.php?APIName=video&catName=family&rowCount=13").size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        StubApi.waitFor("rows", () -> server.requests(
                "/plugin/API/get.json.php?APIName=video&catName=family&rowCount=13").size() > before
                && counts(home).size() == 3 && rows(home).size() == 2);
        return home;
    }

    static HomeFragment fragment(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_browse_fragment);
    }

    static ObjectAdapter rows(HomeActivity home) {
        return fragment(home).getAdapter();
    }

    static java.util.Map<String, ?> counts(HomeActivity home) {
        // The "VideoCount" preferences hold each category's video count as a string under its
        // lower-case name.
        return home.getApplicationContext().getSharedPreferences("VideoCount", Context.MODE_PRIVATE).getAll();
    }

    /** The card view at item of row, after the row is selected and laid out. */
    static View card(HomeActivity home, int row, int item) throws Exception {
        HomeFragment f = fragment(home);
        // Selecting first makes the row bind its views; they appear asynchronously, hence the two
        // waits.
        f.setSelectedPosition(row, false, new ListRowPresenter.SelectItemViewHolderTask(item));
        StubApi.waitFor("card", () -> f.getRowViewHolder(row) != null);
        RecyclerView grid = ((ListRowPresenter.ViewHolder) f.getRowViewHolder(row)).getGridView();
        StubApi.waitFor("card view", () -> grid.findViewHolderForAdapterPosition(item) != null);
        // Unwraps the bridge view holder to the presenter's own card view.
        return ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(item)).getViewHolder().view;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsCategoriesWithVideosAndTheirRowsInOrder() throws Exception {
        HomeActivity home = openHome(server);
        HorizontalGridView strip = home.findViewById(R.id.horizontalgridview);
        // The strip lists the two categories that have rows.
        assertEquals(2, strip.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ListRow row = (ListRow) rows(home).get(i);
            assertEquals(i == 0 ? "Action" : "Drama", row.getHeaderItem().getName());
            ObjectAdapter cards = row.getAdapter();
            // 4 and 5 cards are the 3 Action and 4 Drama videos plus a load-more CategoryRow at
            // the end, matching the stored counts "3" and "4".
            assertEquals(i == 0 ? 4 : 5, cards.size());
            assertEquals(i == 0 ? "Action" : "Drama", ((CategoryRow) cards.get(cards.size() - 1)).getmName());
        }
        assertEquals("3", counts(home).get("action"));
        assertEquals("4", counts(home).get("drama"));

        ImageCardView first = (ImageCardView) card(home, 0, 0);
        // The poster loads asynchronously and ends up as a BitmapDrawable.
        StubApi.waitFor("poster", () -> first.getMainImageView().getDrawable() instanceof BitmapDrawable);
        assertFalse(server.requests("/media/poster.png").isEmpty());
    }

    @Test
    public void selectingCardsShowsTheirDetailsAndTheStripJumpsToRows() throws Exception {
        HomeActivity home = openHome(server);
        card(home, 0, 0);
        assertEquals("Harbor Lights", text(home, R.id.title));
        assertEquals("2019", text(home, R.id.txtHomeyear));
        assertEquals("PG-13", text(home, R.id.textHomeRetting));
        assertEquals("Action, Adventure", text(home, R.id.textHomeGenre));
        // Running time and language are separated by two spaces.
        assertEquals("1 hr 35 min  English", text(home, R.id.txtHomeduration));
        // The count leaves out the load-more card: 4 items in the row give "1 of 3".
        assertEquals("1 of 3", text(home, R.id.count));
        card(home, 0, 2);
        // The third card has no rating and shows "Not Rated".
        assertEquals("Not Rated", text(home, R.id.textHomeRetting));
        assertEquals("3 of 3", text(home, R.id.count));

        // As on a TV: window focus, no touch mode, keys through the window's input path.
        ViewRootImpl window = home.getWindow().getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Focus starts on the header's movie button.
        assertTrue(home.findViewById(R.id.btnmovie).requestFocus());
        // DPAD down from the header moves focus into the rows, which keep row 0's last selection,
        // item 2, so the title reads Open Road.
        window.dispatchKeyFromIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        StubApi.waitFor("rows focused", () -> fragment(home).requireView().hasFocus());
        assertEquals(0, fragment(home).getSelectedPosition());
        assertEquals("Open Road", text(home, R.id.title));

        // The movie button opens the category strip; its two entries are laid out asynchronously.
        home.findViewById(R.id.btnmovie).performClick();
        StubApi.waitFor("strip", () -> ((HorizontalGridView) home.findViewById(R.id.horizontalgridview)).getChildCount() == 2);
        View strip = home.findViewById(R.id.categorylayout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        HorizontalGridView grid = home.findViewById(R.id.horizontalgridview);
        assertEquals("Drama", ((TextView) grid.getChildAt(1)).getText().toString());
        // Clicking Drama jumps to row 1 and hides the strip again.
        grid.getChildAt(1).performClick();
        StubApi.waitFor("row 1", () -> fragment(home).getSelectedPosition() == 1);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void loadMoreCardOpensTheCategoryGrid() throws Exception {
        HomeActivity home = openHome(server);
        // Item 3 of row 0 is the load-more card after the three Action videos.
        card(home, 0, 3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, next).setup().get();
        assertEquals("Action", ((TextView) more.findViewById(R.id.tvCategory)).getText().toString());
        SeeMoreFragment grid = (SeeMoreFragment) more.getSupportFragmentManager().findFragmentById(R.id.seemore_fragment);
        // The grid holds the three Action videos in the same order as the home row.
        StubApi.waitFor("grid", () -> grid.getAdapter().size() == 3);
        String titles = "";
        for (int i = 0; i < 3; i++) {
            titles += ((VideoRow) grid.getAdapter().get(i)).getTitle() + ";";
        }
        assertEquals("Harbor Lights;Night Shift;Open Road;", titles);
    }

    @Test
    public void failedLaneShortCategoryListAndOddVideoTagsStillShowHome() throws Exception {
        // In front of the stub: the Action lane answers 500, and Drama's newest video has no
        // release date and a running time in words.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request except the Action lane is forwarded to the server; that lane gets 500 with
        // no body.
        front.createContext("/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = new byte[0];
            int status = 500;
            if (!query.contains("catName=action&rowCount=13")) {
                // The raw path and query are forwarded unchanged.
                String json = new String(new URL(server.url() + ex.getRequestURI()).openStream().readAllBytes(),
                        StandardCharsets.UTF_8);
                if (query.contains("catName=drama&rowCount=")) {
                    // Only Drama's first video has its tags rewritten.
                    JsonObject o = new JsonParser().parse(json).getAsJsonObject();
                    JsonObject tags = o.getAsJsonObject("response").getAsJsonArray("rows").get(0)
                            .getAsJsonObject().getAsJsonObject("videoTagsObject");
                    tags.remove("Release_Date");
                    JsonArray time = new JsonArray();
                    time.add("about 2 hours");
                    tags.add("Running_Time", time);
                    json = o.toString();
                }
                body = json.getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            // A length of -1 sends no body with the 500.
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        front.start();
        String url = "http://127.0.0.1:" + front.getAddress().getPort();
        // Both URLs are static and are put back in finally.
        String categories = ApiConstants.CategoryUrl;
        String videos = ApiConstants.VIDEO_URL;
        // two rows of the three that the server counts
        ApiConstants.CategoryUrl = ApiConstants.CategoryUrl.replace(server.url(), url).replace("rowCount=500", "rowCount=2");
        // Video requests also go through the front server.
        ApiConstants.VIDEO_URL = ApiConstants.VIDEO_URL.replace(server.url(), url);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            // The failed Action lane leaves a single row, Drama.
            StubApi.waitFor("drama row", () -> rows(home) != null && rows(home).size() == 1);
            assertEquals("Drama", ((ListRow) rows(home).get(0)).getHeaderItem().getName());
            card(home, 0, 0);
            // With no release date the year field is empty.
            assertEquals("", text(home, R.id.txtHomeyear));
            // A running time given in words is shown as it is, before the language.
            assertEquals("about 2 hours  English", text(home, R.id.txtHomeduration));

            // Opens the Drama grid directly with the extras the load-more card would pass.
            Intent next = new Intent(home, SeeMoreActivity.class).putExtra("category", "Drama").putExtra("cleanTitle", "drama");
            SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, next).setup().get();
            RecyclerView grid = more.findViewById(androidx.leanback.R.id.browse_grid);
            StubApi.waitFor("grid cards", () -> grid.findViewHolderForAdapterPosition(0) != null);
            ImageCardView first = (ImageCardView) ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0)).getViewHolder().view;
            // The card's content text starts with a comma and the running-time words, with nothing
            // in front of them.
            assertTrue(first.getContentText().toString(), first.getContentText().toString().startsWith(", about 2 hours"));

            // no categories at all
            ApiConstants.CategoryUrl = ApiConstants.CategoryUrl.replace("rowCount=2", "rowCount=0");
            HomeActivity empty = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            // The progress bar going away marks the end of the category load.
            StubApi.waitFor("categories", () -> empty.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            // With no categories the strip has no entries.
            assertEquals(0, ((HorizontalGridView) empty.findViewById(R.id.horizontalgridview)).getAdapter().getItemCount());
        } finally {
            ApiConstants.CategoryUrl = categories;
            ApiConstants.VIDEO_URL = videos;
            front.stop(0);
        }
    }
}
