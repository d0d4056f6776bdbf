package com.quasadex.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

/**
 * The "load more" card at the end of a home row: a single main view with the word "More", the
 * size of a CardPresenter poster (200x300 pixels).
 */
public class LoadMoreCardView extends BaseCardView {

    public LoadMoreCardView(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("More");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(24);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.DKGRAY);
        addView(textView, new BaseCardView.LayoutParams(200, 300));
    }
}
