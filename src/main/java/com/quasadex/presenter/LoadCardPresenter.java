/*
 * Creates focusable, main-only LoadMoreCardView cards for the load-more slot at the end of a row.
 * Each onCreateViewHolder reads the colours from resources into fields shared by every card and
 * keeps the parent's context. The overridden setSelected passes each selection change to
 * updateCardBackgroundColor. onBindViewHolder only casts the view, so the card's look does not
 * depend on the bound item.
 */
package com.quasadex.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.quasadex.R;
import com.quasadex.utils.LoadMoreCardView;

/*
 * Presenter for the "load more" card shown at the end of a row.
 */
public class LoadCardPresenter extends Presenter {



    private static int CARD_WIDTH = 180;

    private static int CARD_HEIGHT = 270;

    /**
     * Holds the context of the parent from the most recent onCreateViewHolder call.
     */
    private Context mContext;

    private int mSelectedBackgroundColor = -1;
    private int mDefaultBackgroundColor = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        mContext = parent.getContext();
        // Unselected is transparent and selected is the app red, so the two states use different
        // colours.
        mDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), android.R.color.transparent);
        mSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.app_red);
        LoadMoreCardView cardView = new LoadMoreCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
                updateCardBackgroundColor(this, selected);
            }
        };

        cardView.setFocusable(true);
        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusableInTouchMode(true);

        // Passes the unselected state once at creation, before any selection change has happened.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        LoadMoreCardView cardView = (LoadMoreCardView) viewHolder.view;


    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    private void updateCardBackgroundColor(LoadMoreCardView view, boolean selected) {
    }
}
