package com.quasadex.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.quasadex.activities.DetailsActivity;
import com.quasadex.activities.HomeActivity;
import com.quasadex.activities.SeeMoreActivity;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoResponse;
import com.quasadex.model.video.VideoRow;
import com.quasadex.presenter.CardPresenter;
import com.quasadex.presenter.LoadCardPresenter;

/**
 * The home rows: one row per category with videos, its video cards followed by the category
 * itself as the "load more" card. Rows are only added for categories with videos, so a row's
 * position matches the category's position in HomeActivity's strip.
 */
public class HomeFragment extends RowsSupportFragment {

    private final ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    private final ClassPresenterSelector mCardPresenterSelector = new ClassPresenterSelector()
            .addClassPresenter(VideoRow.class, new CardPresenter())
            .addClassPresenter(CategoryRow.class, new LoadCardPresenter());
    private HomeFragmentRowSelectedListener mListener;

    public interface HomeFragmentRowSelectedListener {
        void onSelected(VideoRow video);
    }

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdapter(mRowsAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    public void setRowSelectedListener(HomeFragmentRowSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Adds the category's row at the end. index is the category's position in the server's list;
     * it becomes the header id only, since categories without videos get no row.
     */
    public void showSwimLane(CategoryRow category, VideoResponse response, int index) {
        if (response.getmRows() == null || response.getmRows().isEmpty()) {
            return;
        }
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        listRowAdapter.addAll(0, response.getmRows());
        listRowAdapter.add(category);
        mRowsAdapter.add(new ListRow(new HeaderItem(index, category.getmName()), listRowAdapter));
    }

    private class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof VideoRow) {
                VideoRow video = (VideoRow) item;
                startActivity(ContentHelper.createIntent(new Intent(getActivity(), DetailsActivity.class), video));
            } else if (item instanceof CategoryRow) {
                CategoryRow category = (CategoryRow) item;
                Intent intent = new Intent(getActivity(), SeeMoreActivity.class);
                intent.putExtra("id", category.getmId());
                intent.putExtra("title", category.getmName());
                intent.putExtra("cleanTitle", category.getmCleanName());
                intent.putExtra("category", category.getmName());
                startActivity(intent);
            }
        }
    }

    private class ItemViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof VideoRow) {
                VideoRow video = (VideoRow) item;
                if (mListener != null) {
                    mListener.onSelected(video);
                }
                // The category card is the last item of every row; its clean name keys the video
                // count that HomeActivity stores. Until that count arrives, the row's own card
                // count is shown.
                ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) ((ListRow) row).getAdapter();
                CategoryRow category = (CategoryRow) listRowAdapter.get(listRowAdapter.size() - 1);
                SharedPreferences pref = requireActivity().getApplicationContext()
                        .getSharedPreferences("VideoCount", Context.MODE_PRIVATE);
                String count = pref.getString(category.getmCleanName(), String.valueOf(listRowAdapter.size() - 1));
                HomeActivity.numCount.setText((listRowAdapter.indexOf(item) + 1) + " of " + count);
            }
        }
    }
}
