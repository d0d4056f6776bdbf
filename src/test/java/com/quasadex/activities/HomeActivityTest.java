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

import com.quasadex.R;
import com.quasadex.StubApi;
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
        return home.getApplicationContext().getSharedPreferences("VideoCount", Context.MODE_PRIVATE).getAll();
    }

    /** The card view at item of row, after the row is selected and laid out. */
    static View card(HomeActivity home, int row, int item) throws Exception {
        HomeFragment f = fragment(home);
        f.setSelectedPosition(row, false, new ListRowPresenter.SelectItemViewHolderTask(item));
        StubApi.waitFor("card", () -> f.getRowViewHolder(row) != null);
        RecyclerView grid = ((ListRowPresenter.ViewHolder) f.getRowViewHolder(row)).getGridView();
        StubApi.waitFor("card view", () -> grid.findViewHolderForAdapterPosition(item) != null);
        return ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(item)).getViewHolder().view;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsCategoriesWithVideosAndTheirRowsInOrder() throws Exception {
        HomeActivity home = openHome(server);
        HorizontalGridView strip = home.findViewById(R.id.horizontalgridview);
        assertEquals(2, strip.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ListRow row = (ListRow) rows(home).get(i);
            assertEquals(i == 0 ? "Action" : "Drama", row.getHeaderItem().getName());
            ObjectAdapter cards = row.getAdapter();
            assertEquals(i == 0 ? 4 : 5, cards.size());
            assertEquals(i == 0 ? "Action" : "Drama", ((CategoryRow) cards.get(cards.size() - 1)).getmName());
        }
        assertEquals("3", counts(home).get("action"));
        assertEquals("4", counts(home).get("drama"));

        ImageCardView first = (ImageCardView) card(home, 0, 0);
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
        assertEquals("1 hr 35 min  English", text(home, R.id.txtHomeduration));
        assertEquals("1 of 3", text(home, R.id.count));
        card(home, 0, 2);
        assertEquals("Not Rated", text(home, R.id.textHomeRetting));
        assertEquals("3 of 3", text(home, R.id.count));

        // As on a TV: window focus, no touch mode, keys through the window's input path.
        ViewRootImpl window = home.getWindow().getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        assertTrue(home.findViewById(R.id.btnmovie).requestFocus());
        window.dispatchKeyFromIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        StubApi.waitFor("rows focused", () -> fragment(home).requireView().hasFocus());
        assertEquals(0, fragment(home).getSelectedPosition());
        assertEquals("Open Road", text(home, R.id.title));

        home.findViewById(R.id.btnmovie).performClick();
        StubApi.waitFor("strip", () -> ((HorizontalGridView) home.findViewById(R.id.horizontalgridview)).getChildCount() == 2);
        View strip = home.findViewById(R.id.categorylayout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        HorizontalGridView grid = home.findViewById(R.id.horizontalgridview);
        assertEquals("Drama", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        StubApi.waitFor("row 1", () -> fragment(home).getSelectedPosition() == 1);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void loadMoreCardOpensTheCategoryGrid() throws Exception {
        HomeActivity home = openHome(server);
        card(home, 0, 3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, next).setup().get();
        assertEquals("Action", ((TextView) more.findViewById(R.id.tvCategory)).getText().toString());
        SeeMoreFragment grid = (SeeMoreFragment) more.getSupportFragmentManager().findFragmentById(R.id.seemore_fragment);
        StubApi.waitFor("grid", () -> grid.getAdapter().size() == 3);
        String titles = "";
        for (int i = 0; i < 3; i++) {
            titles += ((VideoRow) grid.getAdapter().get(i)).getTitle() + ";";
        }
        assertEquals("Harbor Lights;Night Shift;Open Road;", titles);
    }
}
