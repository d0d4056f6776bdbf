/*
 * A leanback vertical grid presenter that keeps the most recently bound grid holder, so callers
 * can focus the grid, read its id or move its selection. It lays the grid out left-aligned with
 * 40-pixel spacing and padding. setRequestFocus, getId and setScrollToPosition use vh, which is
 * only assigned in onBindViewHolder, so a bind must happen before any of them is called.
 */
package com.quasadex.presenter;

import android.view.Gravity;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridPresenter extends VerticalGridPresenter {

    private ViewHolder vh;

    public CustomVerticalGridPresenter() {
        // The no-argument form uses zoom factor 3 and then turns shadows off.
        this(3);
        setShadowEnabled(false);
    }

    public CustomVerticalGridPresenter(int gridZoomFactor) {
        super(gridZoomFactor, false);
    }

    public CustomVerticalGridPresenter(int gridZoomFactor, boolean enableShadow) {
        super(gridZoomFactor, false);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        super.onBindViewHolder(holder, item);
        vh = (VerticalGridPresenter.ViewHolder) holder;
    }

    public void setRequestFocus() {
        vh.getGridView().requestFocus();
    }

    public int getId(){
        return vh.getGridView().getId();
    }

    public void setScrollToPosition(int position) {
        // The second argument is the grid's extra scroll offset in pixels applied when moving to
        // the position.
        vh.getGridView().setSelectedPosition(position, 1);
    }


    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {
        super.initializeGridViewHolder(vh);

        VerticalGridView gridView = vh.getGridView();
        gridView.setHorizontalSpacing(40);
        gridView.setVerticalSpacing(40);
        gridView.setGravity(Gravity.LEFT);
        gridView.setPadding(40,40,40,40);
    }

}
