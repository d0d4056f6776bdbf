/*
 * Fills an Android Intent with the extras a detail or player screen reads for one video, and
 * stores the chosen row in DataHolder so that screen can take the full object. When the row has a
 * playlist, the extras describe the playlist's first video while DataHolder keeps the whole row.
 * The static helpers turn tag lists into display strings, such as a running time in hours and
 * minutes.
 */
package com.quasadex.helpers;

import android.content.Intent;
import android.text.TextUtils;

import com.quasadex.model.video.Subtitles;
import com.quasadex.model.video.VideoRow;

import java.util.List;

public class ContentHelper {


    /**
     * Writes extras onto the given intent and returns that same intent. Values are read straight
     * from the row's nested objects, so images, videos, m3u8 and the tags object must all be
     * present.
     */
    public static Intent createIntent(Intent intent, VideoRow data) {
        VideoRow program = data;

        // With a non-empty playlist, the extras below come from the first entry, but category and
        // cleanTitle still come from the outer row.
        if (data.getPlayListVideoRows() != null && data.getPlayListVideoRows().size() > 0) {

            program = data.getPlayListVideoRows().get(0);
            // DataHolder.getData clears the row once read, so only the first reader on the next
            // screen receives it.
            DataHolder.setData(data);
            intent.putExtra("category",data.getCategory());
            intent.putExtra("cleanTitle",data.getCleanCategory());

        } else if (data != null) {

            DataHolder.setData(data);
            intent.putExtra("category",data.getCategory());
            intent.putExtra("cleanTitle",data.getCleanCategory());

        } else {
            DataHolder.setData(null);
        }

        // A first running-time entry that starts with whole minutes, e.g. "95 min", gives
        // "1 hr 35 min"; any other entry is kept as given.
        String duration = formatRunningTime(program.getVideoTagsObject().getRunningTime());

        intent.putExtra("image", program.getImages().getPosterPortrait());
        intent.putExtra("title", program.getTitle());
        // A row whose id is "1" is sent with its videos_id as itemID instead.
        if (program.getId().equalsIgnoreCase("1")) {
            intent.putExtra("itemID", program.getVideos_id());
        } else {
            intent.putExtra("itemID", program.getId());
        }
        intent.putExtra("retting", program.getRrating().toUpperCase());
        // The same m3u8 URL is also sent under "vdoUrl" below.
        intent.putExtra("itemurl", program.getVideos().getM3u8().getUrl());

        intent.putExtra("screen", "notfav");
        intent.putExtra("description", program.getDescription());
        intent.putExtra("duration", duration);
        intent.putExtra("year", firstTag(program.getVideoTagsObject().getReleaseDate()));
        intent.putExtra("genere", TextUtils.join(", ",program.getVideoTagsObject().getGenres()));
        intent.putExtra("vdoUrl", program.getVideos().getM3u8().getUrl());
        // Genres are kept in a local so the playlists_id check below can reuse them.
        List<String> genres = program.getVideoTagsObject().getGenres();
        intent.putExtra("cast", TextUtils.join(", ",genres));

        // Intent extras keep the last value put for a key, so "cast" ends up holding the starring
        // names.
        intent.putExtra("cast", TextUtils.join(", ",program.getVideoTagsObject().getStarring()));

        intent.putExtra("SelectedPosition", intent.getStringExtra("SelectedPosition"));

        // Only the first subtitle's source is sent.
        if (program.getSubtitles() != null && program.getSubtitles().size() > 0) {
            intent.putExtra("subtitle", program.getSubtitles().get(0).getSrc());
        }

        // playlists_id is added only when the genre list is non-empty.
        if(genres!=null && genres.size()>0)
        {
            intent.putExtra("playlists_id", program.getPlaylists_id());
        }

        intent.putExtra("language", TextUtils.join(", ",program.getVideoTagsObject().getLanguage()));


        return intent;
    }


    /**
     * Pads minutes to two digits: 95 gives "1 hr 35 min" and 65 gives "1 hr 05 min".
     */
    public static String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + " hr " + minutes + " min";
    }

    /** The first entry of a tag list, or "" when the list is missing or empty. */
    public static String firstTag(List<String> tags) {
        return tags != null && tags.size() > 0 ? tags.get(0) : "";
    }

    /**
     * The first running-time entry in hours and minutes when it starts with whole minutes, such
     * as "95 min"; otherwise the entry as given, or "" when there is none.
     */
    public static String formatRunningTime(List<String> runningTime) {
        String time = firstTag(runningTime);
        // Takes the text before the first space, so "95 min" yields "95" while "1h 35m" yields
        // "1h", which fails the digit test and is returned as given; an empty entry stays "".
        String minutes = time.split(" ")[0];
        return minutes.matches("\\d+") ? formatHoursAndMinutes(Integer.parseInt(minutes)) : time;
    }

}
