/*
 * Robolectric tests that pin down rules of the app's helpers: how ContentHelper.createIntent maps
 * a VideoRow to intent extras, how DataHolder hands its values out, how DataBinderMapperImpl
 * resolves layout tags, and how minutes become an hours-and-minutes string. Rows are parsed with a
 * plain Gson, as ApiClient's converter does.
 */
package com.quasadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.quasadex.activities.HomeActivity;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.helpers.DataHolder;
import com.quasadex.model.AdsInfo;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * One playlist entry template with two %s slots, id then title; single quotes keep it
     * readable, and row() turns them into double quotes.
     */
    private static final String ENTRY = "{'id':'%s','videos_id':'106','playlists_id':'7','title':'%s','rrating':'tv-pg',"
            + "'images':{'posterPortrait':'p.png'},'videos':{'m3u8':{'url':'s.m3u8'}},'subtitles':[{'src':'s.vtt'}],"
            + "'videoTagsObject':{'Release_Date':['2022'],'Running_Time':['125 min'],'Genres':['Drama','Doc'],"
            + "'Language':['English','Welsh'],'Starring':['Nia Ford','Joe Lin']}}";

    private static VideoRow row(String json) {
        // Test strings must not contain apostrophes, since every single quote becomes a double
        // quote.
        return new Gson().fromJson(json.replace('\'', '"'), VideoRow.class);
    }

    @Test
    public void createIntentTakesPlaylistsFirstEntryAndIdOneTakesVideosId() {
        // A playlist row whose first entry has id "1" and whose second has id "107"; the extras
        // are expected to come from the first entry.
        VideoRow playlist = row("{'id':'105','title':'River Tales','category':'Drama','clean_category':'drama','playlist':["
                + String.format(ENTRY, "1", "The Source") + "," + String.format(ENTRY, "107", "The Delta") + "]}");
        Intent i = ContentHelper.createIntent(new Intent(), playlist);
        assertEquals("The Source", i.getStringExtra("title"));
        // The first entry's id is "1", so itemID is expected to be its videos_id "106" instead.
        assertEquals("106", i.getStringExtra("itemID"));
        assertEquals("Drama", i.getStringExtra("category"));
        assertEquals("drama", i.getStringExtra("cleanTitle"));
        assertEquals("p.png", i.getStringExtra("image"));
        // rrating "tv-pg" comes back upper-cased, and Running_Time "125 min" becomes "2 hr 05 min"
        // below.
        assertEquals("TV-PG", i.getStringExtra("retting"));
        assertEquals("s.m3u8", i.getStringExtra("itemurl"));
        assertEquals("s.m3u8", i.getStringExtra("vdoUrl"));
        assertEquals("2 hr 05 min", i.getStringExtra("duration"));
        assertEquals("2022", i.getStringExtra("year"));
        assertEquals("Drama, Doc", i.getStringExtra("genere"));
        assertEquals("Nia Ford, Joe Lin", i.getStringExtra("cast"));
        assertEquals("English, Welsh", i.getStringExtra("language"));
        assertEquals("s.vtt", i.getStringExtra("subtitle"));
        assertEquals("notfav", i.getStringExtra("screen"));
        assertEquals("7", i.getStringExtra("playlists_id"));
        // createIntent also stores the row it was given, the playlist rather than its entry, in
        // DataHolder.
        assertSame(playlist, DataHolder.getData());

        // An entry parsed on its own with id "107" keeps that id as itemID.
        VideoRow single = row(String.format(ENTRY, "107", "The Delta"));
        i = ContentHelper.createIntent(new Intent(), single);
        assertEquals("107", i.getStringExtra("itemID"));
        assertEquals("The Delta", i.getStringExtra("title"));
        assertSame(single, DataHolder.getData());

        // no release date, a running time in words
        i = ContentHelper.createIntent(new Intent(), row(String.format(ENTRY, "107", "The Delta")
                .replace("'Release_Date':['2022'],'Running_Time':['125 min']", "'Running_Time':['about 2 hours']")));
        // A missing Release_Date gives an empty year, and a Running_Time in words is passed
        // through unchanged.
        assertEquals("", i.getStringExtra("year"));
        assertEquals("about 2 hours", i.getStringExtra("duration"));
    }

    @Test
    public void dataHolderRowsAreReadOnceAdsInfoStays() {
        // getData and getCategoryRow return what was set once and then null; getAdsInfo keeps
        // returning the same object.
        VideoRow video = row("{'id':'101'}");
        DataHolder.setData(video);
        assertSame(video, DataHolder.getData());
        assertNull(DataHolder.getData());
        CategoryRow category = new Gson().fromJson("{\"id\":\"1\"}", CategoryRow.class);
        DataHolder.setCategoryRow(category);
        assertSame(category, DataHolder.getCategoryRow());
        assertNull(DataHolder.getCategoryRow());
        AdsInfo ads = new AdsInfo();
        DataHolder.setAdsInfo(ads);
        assertSame(ads, DataHolder.getAdsInfo());
        assertSame(ads, DataHolder.getAdsInfo());
    }

    @Test
    public void bindingMapperChecksTagsAndLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // An untagged view must fail with exactly RuntimeException; the class check below rules
        // out a subclass.
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_favourite));
        assertEquals(RuntimeException.class, untagged.getClass());
        view.setTag("layout/activity_home_0");
        // A tag naming a different layout from the one requested must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_favourite));
        // activity_login has no mapping, so the mapper returns null for it and its tag resolves to
        // 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_login));
        assertEquals(R.layout.activity_favourite, mapper.getLayoutId("layout/activity_favourite_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_login_0"));
    }

    @Test
    public void hoursAndMinutesPadMinutes() {
        // HomeActivity and ContentHelper must agree; the minutes are split into hours and
        // remaining minutes padded to two digits, so 125 gives 2 hr 05 min and 0 gives 0 hr 00
        // min.
        HomeActivity home = new HomeActivity();
        int[] minutes = {125, 60, 45, 0};
        String[] expected = {"2 hr 05 min", "1 hr 00 min", "0 hr 45 min", "0 hr 00 min"};
        for (int k = 0; k < minutes.length; k++) {
            assertEquals(expected[k], ContentHelper.formatHoursAndMinutes(minutes[k]));
            assertEquals(expected[k], home.formatHoursAndMinutes(minutes[k]));
        }
    }
}
