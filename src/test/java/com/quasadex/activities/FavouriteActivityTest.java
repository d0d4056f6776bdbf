/*
 * Tests the favourites screen for a signed-in user with favourites, a newly signed-up user with
 * none, and no user at all. openAs() optionally saves a session, builds FavouriteActivity and
 * waits until its progress view is gone, meaning the load has ended either way. message() returns
 * the empty-state text only when it is visible, so null means the list was shown instead.
 */
package com.quasadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.quasadex.R;
import com.quasadex.StubApi;
import com.quasadex.constants.ApiConstants;
import com.quasadex.model.video.VideoRow;
import com.quasadex.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept; the app's URLs in ApiConstants are enough for these
        // tests.
        StubApi.start();
    }

    private static FavouriteActivity openAs(String user, String pass) throws Exception {
        // A null user skips sign-in, so no session is saved by this test.
        if (user != null) {
            new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(user, pass);
        }
        FavouriteActivity a = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Polls because the favourites load finishes after setup returns.
        StubApi.waitFor("favourites", () -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
        return a;
    }

    private static String message(FavouriteActivity a) {
        TextView text = a.findViewById(R.id.txtNoFvrtText);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    @Test
    public void signedInUserSeesFavouritesRow() throws Exception {
        FavouriteActivity a = openAs("viewer@example.com", "secret+1&23");
        ObjectAdapter rows = ((RowsSupportFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.fav_fragment)).getAdapter();
        // One row, holding the user's favourites.
        assertEquals(1, rows.size());
        ListRow row = (ListRow) rows.get(0);
        // The header name ends with a space.
        assertEquals("Favorites ", row.getHeaderItem().getName());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().size(); i++) {
            ids.add(((VideoRow) row.getAdapter().get(i)).getId());
        }
        // Video 104 is among this user's favourites; the full id list is printed if it is not.
        assertTrue(ids.toString(), ids.contains("104"));
        assertEquals(null, message(a));
    }

    @Test
    public void userWithoutFavouritesSeesNoItems() throws Exception {
        // nanoTime makes the address new on each run, so the account starts with no favourites.
        String user = "empty" + System.nanoTime() + "@example.com";
        // Signs the user up directly on the server; the stream is opened and closed only to send
        // the request, with "&" and "+" encoded as %26 and %2B.
        new URL(ApiConstants.SIGN_UP_URL + user + "&pass=p%26w%2B1").openStream().close();
        assertEquals("No items in favorites.", message(openAs(user, "p&w+1")));
    }

    @Test
    public void signedOutIsRefused() throws Exception {
        // Signed out, the screen shows the sign-in message in place of the list.
        assertEquals("Sign In or create Free Account to access favorites.", message(openAs(null, null)));
    }
}
