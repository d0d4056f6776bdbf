/*
 * Builds cards from the custom MyImageCardView layout and fills its separate text views instead of
 * one HTML block. For a VideoRow it loads the poster with Glide and writes the title, a
 * year-and-time line, a CC marker, the rating and a trimmed genre string. For a Play it loads the
 * poster and title and blanks the other fields. Each onCreateViewHolder reads the colours into
 * fields that all cards share.
 */
package com.quasadex.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.quasadex.R;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.model.series_java.Play;
import com.quasadex.model.video.Subtitles;
import com.quasadex.model.video.VideoRow;

import java.util.List;

/*
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains a MyImageCardView.
 */
public class CardPresenter_More_v1 extends Presenter {

    private int mSelectedBackgroundColor = -1;
    private int mDefaultBackgroundColor = -1;
    int drawableResourceId;
    public static boolean visible = false;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Context context = parent.getContext();
        drawableResourceId = context.getResources().getIdentifier("ic_viewmore","drawable",context.getPackageName());
        mDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), android.R.color.black); // unfocused color
        mSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), android.R.color.black);
        // MyImageCardView inflates its own layout, so binding goes through its getters rather than
        // ImageCardView's title and content setters.
        MyImageCardView cardView = new MyImageCardView(context) ;

        cardView.setFocusable(true);

        cardView.setFocusableInTouchMode(true);

        cardView.setBackgroundColor(mSelectedBackgroundColor);

        return new ViewHolder(cardView);
    }


    private void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? mSelectedBackgroundColor : mDefaultBackgroundColor;
        // Both background colors should be set because the view's background is temporarily visible
        // during animations.
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        MyImageCardView cardView = (MyImageCardView) viewHolder.view;
        // Reset on every bind because the holder may have been used for another item.
        cardView.setBackgroundColor(mSelectedBackgroundColor);
        if (item instanceof VideoRow) {
            VideoRow movie = (VideoRow) item;
            Glide.with(cardView.getContext()).load(movie.getImages().getPosterPortrait()).into(cardView.get_imageView());
            String title = movie.getTitle();

            List<Subtitles> subtitlesList = movie.getSubtitles();
            // With no subtitles the CC view is left empty here rather than showing a dash.
            String isSubtitleEnable = "";
            if(subtitlesList != null && subtitlesList.size()>0)
                isSubtitleEnable = "CC";
            // Only the first token of the first running-time entry is parsed, so "95 min" gives
            // 95. A missing or non-numeric entry is shown as given.
            String time = ContentHelper.formatRunningTime(movie.getVideoTagsObject().getRunningTime());
            String rating = movie.getRrating().toUpperCase();
            String year = ContentHelper.firstTag(movie.getVideoTagsObject().getReleaseDate());
            String genres = TextUtils.join(", ", movie.getVideoTagsObject().getGenres());
            if(!genres.isEmpty())
            {

                // Joined genres over 14 characters become their first 14 plus two dots. For
                // example, "Action, Comedy, Drama" gives "Action, Comedy..".
                genres = genres.length() > 14 ? genres.substring(0,14)+ ".." : genres;
            }
            else {
                // Falls back to the category when the genre list joins to an empty string.
                genres = movie.getCategory();
            }

            // An empty rating is shown as a dash instead of a blank view.
            if(rating.isEmpty()) rating = "-";
            cardView.getTitle().setText(title);
            // Year and running time share one view, joined by a comma and a space.
            cardView.get_tvyear().setText(year + ", "+time);
            cardView.get_tvcc().setText(isSubtitleEnable);
            cardView.get_tvratting().setText(rating);

            cardView.get_tvgener().setText(genres);

        }else if (item instanceof Play) {
            Play movie = (Play) item;
            Glide.with(cardView.getContext()).load(movie.getImages().getPosterPortrait()).into(cardView.get_imageView());
            cardView.getTitle().setText(movie.getTitle());
            // Each detail view is cleared because a recycled card may still hold text from an
            // earlier VideoRow.
            cardView.get_tvyear().setText("");
            cardView.get_tvcc().setText("");
            cardView.get_tvratting().setText("");
            cardView.get_tvgener().setText("");
        }

    }


    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Only the main image is cleared here. The text views keep their values until the next
        // bind overwrites them.
        MyImageCardView cardView = (MyImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setMainImage(null);
    }
}
