/*
 * Exercises SearchsActivity against the stub API. Typing a phrase and pressing the search button
 * sends a video query, and the results fill a leanback vertical grid fragment whose cards open
 * DetailsActivity. Each test compares the stub's count of search requests before and after, so
 * refused input is shown to send nothing.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.model.video.VideoRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchsActivityTest {

    private StubServer server;
    private SearchsActivity search;

    @Before
    public void setUp() throws Exception {
        server = StubApi.start();
        search = Robolectric.setupActivity(SearchsActivity.class);
    }

    private int searches() {
        // The path ends at searchPhrase=, so requests for every phrase are counted together.
        return server.requests("/plugin/API/get.json.php?APIName=video&rowCount=500&searchPhrase=").size();
    }

    private VerticalGridSupportFragment grid() {
        // The results grid is the fragment placed in search_fragment, and its adapter holds the
        // cards.
        return (VerticalGridSupportFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
    }

    private void searchFor(String phrase) throws Exception {
        int before = searches();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(phrase);
        search.findViewById(R.id.search_button).performClick();
        // The wait ends only when a new request has been seen and the progress view is hidden
        // again, so the results have been handled before the caller reads the grid.
        StubApi.waitFor("search", () -> searches() > before
                && search.findViewById(R.id.search_progress).getVisibility() == View.GONE);
    }

    @Test
    public void phraseListsMatchingCardsThatOpenDetails() throws Exception {
        searchFor("river");
        // Titles are read through a cast to VideoRow, so every adapter item must be a VideoRow.
        ObjectAdapter cards = grid().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            titles.add(((VideoRow) cards.get(i)).getTitle());
        }
        // The whole list is compared as one string, which checks both which titles match "river"
        // and their order.
        assertEquals("[River Tales, River Tales: The Delta, River Tales: The Source]", titles.toString());
        assertEquals(View.GONE, search.findViewById(R.id.txt_no_search_info).getVisibility());

        VerticalGridView gridView = grid().requireView().findViewById(R.id.browse_grid);
        // Children exist only after the grid lays out, so the test waits for all three before
        // clicking one.
        StubApi.waitFor("cards laid out", () -> gridView.getChildCount() == 3);
        // The second card must open details for "River Tales: The Delta", with its item ID "107"
        // passed as a string extra.
        gridView.getChildAt(1).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("River Tales: The Delta", details.getStringExtra("title"));
        assertEquals("107", details.getStringExtra("itemID"));
    }

    @Test
    public void emptyPhraseIsRefusedAndNothingSent() {
        int before = searches();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("   ");
        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter something to search", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.search_progress).getVisibility());
        assertEquals(before, searches());
    }

    @Test
    public void noMatchShowsNoResults() throws Exception {
        // A phrase with no matches must leave the grid empty and show the no-results text.
        searchFor("zzzz");
        assertEquals(0, grid().getAdapter().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_no_search_info).getVisibility());
    }
}
