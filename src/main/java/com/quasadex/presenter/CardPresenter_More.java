/*
 * Builds taller leanback ImageCardViews that show a portrait poster. For a VideoRow they also show
 * a title and an HTML-formatted detail block of year, running time, rating, a subtitle marker and
 * genres. onCreateViewHolder stores colours in fields shared by all its cards. It also installs a
 * focus listener that lets the title wrap to two lines while the card has focus. onBindViewHolder
 * assembles the detail text and picks the HTML form by API level, and onUnbindViewHolder drops the
 * images when the card is recycled.
 */
package com.quasadex.presenter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * It contains an ImageCardView.
 */
public class CardPresenter_More extends Presenter {
    public static boolean visible = false;
    private int mSelectedBackgroundColor = -1;
    private int mDefaultBackgroundColor = -1;
    int drawableResourceId;
    float density;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Context context = parent.getContext();
        density = context
                .getResources()
                .getDisplayMetrics()
                .density;
        drawableResourceId = context.getResources().getIdentifier("ic_viewmore","drawable",context.getPackageName());
        // Focused and unfocused colours are the same black, so a focus change alters only the
        // title's line count.
        mDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), android.R.color.black); // unfocused color
        mSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), android.R.color.black);
        ImageCardView cardView = new ImageCardView(context) ;

        // On focus the title may wrap to two lines. Losing focus returns it to the single line
        // that onBindViewHolder also sets.
        cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                View textGroup = v.findViewById(R.id.info_field);
                if (hasFocus) {
                    textGroup.setBackgroundColor(mSelectedBackgroundColor);
                    TextView textView = cardView.findViewById(R.id.title_text);
                    textView.setMaxLines(2);
                } else {
                    textGroup.setBackgroundColor(mDefaultBackgroundColor);
                    TextView textView = cardView.findViewById(R.id.title_text);
                    textView.setMaxLines(1);
                }

            }
        });

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setBackgroundColor(mSelectedBackgroundColor);
        // The info area is coloured as well as the card itself, so the text block is black before
        // any focus change.
        cardView.setInfoAreaBackgroundColor(mSelectedBackgroundColor);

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
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Reset on every bind because the holder may be reused for a different item.
        cardView.setBackgroundColor(mSelectedBackgroundColor);
        if (item instanceof VideoRow) {
            VideoRow movie = (VideoRow) item;
            // With adjust-view-bounds on, the image view keeps the poster's aspect ratio inside
            // the 240x360 box.
            cardView.setMainImageAdjustViewBounds(true);
            cardView.setMainImageDimensions(240,360);

            Glide.with(cardView.getContext()).load(movie.getImages().getPosterPortrait()).into(cardView.getMainImageView());
            String title = movie.getTitle();
            List<Subtitles> subtitlesList = movie.getSubtitles();
            // The marker is a dash when there are no subtitles and CC when there is at least one
            // subtitle track.
            String isSubtitleEnable = "-";
            if(subtitlesList != null && subtitlesList.size()>0)
                isSubtitleEnable = "CC";
            // Only the first space-separated token of the first running-time entry is used; for
            // example "95 min" gives 95. A missing or non-numeric entry is shown as given.
            String time = ContentHelper.formatRunningTime(movie.getVideoTagsObject().getRunningTime());
            String rating = movie.getRrating().toUpperCase();
            String year = ContentHelper.firstTag(movie.getVideoTagsObject().getReleaseDate());
            String genres = TextUtils.join(", ", movie.getVideoTagsObject().getGenres());
            if(!genres.isEmpty())
            {

                // Genre text longer than 14 characters is cut to 14 and gets two dots. For
                // example, "Action, Comedy, Drama" (21 characters) becomes "Action, Comedy..".
                genres = genres.length() > 14 ? genres.substring(0,14)+ ".." : genres;
            }
            else {
                // When the genre list joins to an empty string, the category is shown instead,
                // without truncation.
                genres = movie.getCategory();
            }

            // An empty rating becomes a dash so the rating badge is never blank.
            if(rating.isEmpty()) rating = "-";
            String txt_content = "";
            // The fromHtml overload that takes a flags argument exists only from API 24, and that
            // path draws the rating and marker as background-coloured spans. Older versions fall
            // back to coloured font tags.
            if(Build.VERSION.SDK_INT >= 24)
            {
                if(!isSubtitleEnable.isEmpty() )
                {
                    // The two br tags split the text into three lines: year and time, then the
                    // rating and subtitle badges, then genres.
                    txt_content = year + ", "+time+"<br/><span style=\"background-color:#ff0000;\">&nbsp; "+rating+" &nbsp;</span> "+" , <span style=\"background-color:#FF0000;\">&nbsp; "+isSubtitleEnable+" &nbsp;</span><br/>"+genres;

                }
                else {
                    txt_content = year + ", "+time+"<br/><span style=\"background-color:#FF0000;\">&nbsp; "+rating+"&nbsp;</span> "+"<span style=\"background-color:#000000;\">&nbsp; "+isSubtitleEnable+"&nbsp;</span><br/>"+genres;

                }
                cardView.setContentText(Html.fromHtml(txt_content,Html.FROM_HTML_MODE_LEGACY));
            }
            else {
                txt_content = year + ", "+time+"<br/><font color='#FF0000'>"+rating+"</font>"+" , <font color='#FF0000'>"+isSubtitleEnable+"</font><br/>"+genres;
                cardView.setContentText(Html.fromHtml(txt_content));

            }

            // The title is reset to one line on every bind, and the focus listener widens it while
            // the card is focused.
            TextView textView = cardView.findViewById(R.id.title_text);
            textView.setMaxLines(1);
            TextView txtContent = cardView.findViewById(R.id.content_text);
            // Four content lines leave room for the three-line detail block built above.
            txtContent.setMaxLines(4);
            cardView.setTitleText(title);


        }else if (item instanceof Play) {
            // Play items bind only the poster, with no title or content text.
            Play movie = (Play) item;
            cardView.setMainImageAdjustViewBounds(false);
            cardView.setMainImageDimensions(240,360);
            Glide.with(cardView.getContext()).load(movie.getImages().getPosterPortrait()).into(cardView.getMainImageView());
        }

    }


    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
