/*
 * Builds leanback ImageCardView cards that show only a portrait poster, and binds either a
 * VideoRow or a Play item into them. onCreateViewHolder reads the card colours into fields that
 * every card from this presenter shares. The overridden setSelected repaints a card from those
 * fields whenever its selection changes. onBindViewHolder loads the poster with Glide, and
 * onUnbindViewHolder clears the images when the card is recycled.
 */
package com.quasadex.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.quasadex.R;
import com.quasadex.model.series_java.Play;
import com.quasadex.model.video.VideoRow;

/*
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an ImageCardView.
 */
public class CardPresenter extends Presenter {

    private int mSelectedBackgroundColor = -1;
    private int mDefaultBackgroundColor = -1;
    int drawableResourceId;
    public static boolean visible = false;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        Context context = parent.getContext();
        drawableResourceId = context.getResources().getIdentifier("ic_viewmore","drawable",context.getPackageName());
        // Both colours come from the same resource, so selected and unselected cards look alike.
        // Point one of them at another colour to make selection visible.
        mDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.app_red);
        mSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.app_red);
        // The anonymous subclass routes every selection change through updateCardBackgroundColor.
        // The colour fields are assigned just above, so they hold resource colours rather than -1
        // when this runs.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
                updateCardBackgroundColor(this, selected);
            }
        };

        cardView.setFocusable(true);
        // MAIN_ONLY limits the card to its main image region, so no title or content text is
        // shown.
        cardView.setCardType(ImageCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusableInTouchMode(true);
        // Applies the unselected colour up front, so a new card is coloured before its first
        // selection change.
        updateCardBackgroundColor(cardView, false);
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

        // Items that are neither a VideoRow nor a Play bind nothing and leave the card without a
        // poster.
        if (item instanceof VideoRow) {
            VideoRow movie = (VideoRow) item;
            cardView.setMainImageAdjustViewBounds(false);
            // A fixed 200x300 box with adjust-view-bounds off makes the poster fill a 2:3 portrait
            // slot whatever the image's own size.
            cardView.setMainImageDimensions(200,300);
            Glide.with(cardView.getContext()).load(movie.getImages().getPosterPortrait()).into(cardView.getMainImageView());

        }else if (item instanceof Play) {
            Play movie = (Play) item;
            cardView.setMainImageAdjustViewBounds(false);
            cardView.setMainImageDimensions(200,300);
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
