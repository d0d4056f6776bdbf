/*
 * Shows a list of VideoRow items as a five-column leanback grid and opens DetailsActivity for the
 * one clicked. onCreate binds the shared adapter to the grid, together with the grid presenter and
 * the click listener, and setupFragment fills that adapter. A click becomes an intent whose extras
 * ContentHelper.createIntent fills from the clicked row.
 */
package com.quasadex.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.quasadex.activities.DetailsActivity;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.model.video.VideoRow;
import com.quasadex.presenter.CardPresenter_More;
import com.quasadex.presenter.CustomVerticalGridPresenter;

import java.util.List;

/**
 * A grid of video cards. The adapter exists from construction, so setupFragment may be called
 * before or after the fragment is created or attached; each call replaces the cards.
 */
public class SeeMoreFragment extends VerticalGridSupportFragment {

    /**
     * Twelve videos, for example, lay out as rows of 5, 5 and 2.
     */
    private static final int NUM_COLUMNS = 5;
    private final ArrayObjectAdapter mAdapter = new ArrayObjectAdapter(new CardPresenter_More());

    public SeeMoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomVerticalGridPresenter gridPresenter = new CustomVerticalGridPresenter();
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
        setAdapter(mAdapter);
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    public void setupFragment(List<VideoRow> videoRows) {
        // Clearing first means a second call replaces the cards instead of appending to them; null
        // leaves the grid empty.
        mAdapter.clear();
        if (videoRows != null) {
            mAdapter.addAll(0, videoRows);
        }
    }

    private class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Items that are not VideoRow are ignored, so nothing opens for them.
            if (item instanceof VideoRow) {
                startActivity(ContentHelper.createIntent(new Intent(getActivity(), DetailsActivity.class), (VideoRow) item));
            }
        }
    }
}
