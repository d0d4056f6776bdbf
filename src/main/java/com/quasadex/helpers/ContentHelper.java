package com.quasadex.helpers;

import android.content.Intent;
import android.text.TextUtils;

import com.quasadex.model.video.Subtitles;
import com.quasadex.model.video.VideoRow;

import java.util.List;

public class ContentHelper {


    /**
     * Builds the detail-screen extras from a row. When the row holds a playlist, every video field
     * comes from its first entry, while DataHolder and the category extras keep the playlist row.
     */
    public static Intent createIntent(Intent intent, VideoRow data) {
        VideoRow mProgram = data;

        if (data.getPlayListVideoRows() != null && data.getPlayListVideoRows().size() > 0) {

            mProgram = data.getPlayListVideoRows().get(0);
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

        // The first running-time entry must start with a whole minute count followed by a space,
        // e.g. "95 min" gives "1 hr 35 min". Any other start throws NumberFormatException.
        String duration = formatHoursAndMinutes(Integer.parseInt(mProgram.getVideoTagsObject().getRunningTime().get(0).split(" ")[0]));

        intent.putExtra("image", mProgram.getImages().getPosterPortrait());
        intent.putExtra("title", mProgram.getTitle());
        // An id of "1" makes itemID come from getVideos_id() instead of the row id.
        if (mProgram.getId().equalsIgnoreCase("1")) {
            intent.putExtra("itemID", mProgram.getVideos_id());
        } else {
            intent.putExtra("itemID", mProgram.getId());
        }
        intent.putExtra("retting", mProgram.getRrating().toUpperCase());
        intent.putExtra("itemurl", mProgram.getVideos().getM3u8().getUrl());

        intent.putExtra("screen", "notfav");
        intent.putExtra("description", mProgram.getDescription());
        intent.putExtra("duration", duration);
        intent.putExtra("year", mProgram.getVideoTagsObject().getReleaseDate().get(0));
        intent.putExtra("genere", TextUtils.join(", ",mProgram.getVideoTagsObject().getGenres()));
        intent.putExtra("vdoUrl", mProgram.getVideos().getM3u8().getUrl());
        List<String> cast = mProgram.getVideoTagsObject().getGenres();
        intent.putExtra("cast", TextUtils.join(", ",cast));

        intent.putExtra("cast", TextUtils.join(", ",mProgram.getVideoTagsObject().getStarring()));

        intent.putExtra("SelectedPosition", intent.getStringExtra("SelectedPosition"));

        if (mProgram.getSubtitles() != null && mProgram.getSubtitles().size() > 0) {
            intent.putExtra("subtitle", mProgram.getSubtitles().get(0).getSrc());
        }

        if(cast!=null && cast.size()>0)
        {
            intent.putExtra("playlists_id", cast.get(0) );
        }

        intent.putExtra("language", TextUtils.join(", ",mProgram.getVideoTagsObject().getLanguage()));


        return intent;
    }


    /**
     * Minutes are padded to two digits and hours are not capped: 65 gives "1 hr 05 min" and 0
     * gives "0 hr 00 min".
     */
    public static String formatHoursAndMinutes(int totalMinutes) {
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + " hr " + minutes + " min";
    }

}
