/*
 * Runs the app end to end against the stub server and prints what the home screen shows. It points
 * the app's URLs at the stub and starts the manifest's launcher activity. After waiting on the
 * main looper until the home rows and the selected card have loaded, it reads the header, the
 * category strip, every row's cards and the selected card's details from the views and prints
 * them. A wait that times out fails the test with an AssertionError naming what was awaited.
 */
package com.quasadex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/**
 * The start (mvn -B test -Pstart): the stub server, the app pointed at it, the manifest's launcher
 * activity started as Android would, and what its home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Must run before the activity starts, so that its first requests already go to the stub.
        StubServer server = StubApi.start();
        System.out.println("Stub server: " + server.url());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher the way Android would, limited to this package, and starts the
        // first match.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("Launcher activity: " + launcher.activityInfo.name);
        // setup() drives the activity through create, start and resume, so its loading has begun
        // when this returns.
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        HorizontalGridView strip = home.findViewById(R.id.horizontalgridview);
        RowsSupportFragment rows = (RowsSupportFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_browse_fragment);
        // Loaded means the strip has an adapter and the rows fragment holds one row per strip
        // entry.
        StubApi.waitFor("the home rows", () -> strip.getAdapter() != null
                && rows.getAdapter().size() == strip.getAdapter().getItemCount());
        StubApi.waitFor("the selected card", () -> text(home, R.id.title).length() > 0);

        System.out.println("Header: Home | Search | " + text(home, R.id.buttonSignIN) + " | Favorites | Settings"
                + " (selected: " + (home.findViewById(R.id.btnmovie).isSelected() ? "Home" : "?") + ")");
        StringBuilder names = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> strips = (RecyclerView.Adapter<RecyclerView.ViewHolder>) strip.getAdapter();
        for (int i = 0; i < strips.getItemCount(); i++) {
            // Binding a fresh holder for each position reads every label, including entries the
            // grid has not laid out on screen.
            RecyclerView.ViewHolder item = strips.createViewHolder(strip, 0);
            strips.bindViewHolder(item, i);
            names.append(i == 0 ? "" : " | ").append(((TextView) item.itemView.findViewById(R.id.categoryName)).getText());
        }
        System.out.println("Category strip: " + names);
        for (int r = 0; r < rows.getAdapter().size(); r++) {
            ListRow row = (ListRow) rows.getAdapter().get(r);
            ObjectAdapter cards = row.getAdapter();
            StringBuilder line = new StringBuilder("Row \"" + row.getHeaderItem().getName() + "\":");
            for (int c = 0; c < cards.size(); c++) {
                Object card = cards.get(c);
                // A card that is not a VideoRow is taken to be the row's CategoryRow "More" card
                // and printed by its name.
                line.append(c == 0 ? " " : " | ").append(card instanceof VideoRow ? ((VideoRow) card).getTitle()
                        : "[More: " + ((CategoryRow) card).getmName() + "]");
            }
            System.out.println(line);
        }
        System.out.println("Selected: " + text(home, R.id.title) + " (" + text(home, R.id.count) + ")");
        System.out.println("  " + text(home, R.id.txtHomeyear) + "  " + text(home, R.id.textHomeRetting) + "  "
                + text(home, R.id.txtHomeduration) + "  " + text(home, R.id.textHomeGenre));
        System.out.println("  " + text(home, R.id.description));
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
