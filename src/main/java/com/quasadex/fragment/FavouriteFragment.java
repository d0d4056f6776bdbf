/*
 * Fetches the signed-in user's favourites over Retrofit and shows them as one leanback row of
 * cards. loadRows builds a request URL from the stored email and password and enqueues it. The
 * response callback either fills the row or shows an empty-state message, and the failure callback
 * shows a sign-in prompt. Both callbacks write to FavouriteActivity's static favBinding, so that
 * binding must exist before a response arrives. Clicking a card opens the details screen for that
 * video.
 */
package com.quasadex.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.quasadex.activities.DetailsActivity;
import com.quasadex.activities.FavouriteActivity;
import com.quasadex.constants.ApiConstants;
import com.quasadex.helpers.ContentHelper;
import com.quasadex.helpers.VolleyHelper;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoRow;
import com.quasadex.network.ApiClient;
import com.quasadex.network.Service;
import com.quasadex.presenter.CardPresenter;
import com.quasadex.utils.SessionManager;
import com.quasadex.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FavouriteFragment extends RowsSupportFragment {
    Context mContext;
    VolleyHelper volleyHelper;
    FavouriteActivity favouriteActivity;
    FavouriteItemViewSelectedListener callback ;
    public String visibility="invisible";

    public FavouriteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This FavouriteActivity instance is created directly with new and is not the activity
        // hosting this fragment.
        favouriteActivity=new FavouriteActivity();
        mContext=getActivity();
        volleyHelper = new VolleyHelper(mContext);
        setupUIElements();
        setupEventListeners();
    }


    private void setupEventListeners() {


        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        setOnItemViewClickedListener(new ItemViewClickedListener());


    }


    public void loadRows() {
        String url;
        SessionManager session = new SessionManager(getActivity());
        // Uri.encode percent-encodes reserved characters, so an email like "a+b@x" is sent as
        // "a%2Bb%40x" and cannot break the query string. getActivity must be non-null here, so
        // loadRows needs an attached fragment.
        url = ApiConstants.GET_ALL_FAVOURITE + Uri.encode(session.getEmail()) + "&pass=" + Uri.encode(session.getPassword()) + "&encodedPass=false";

        Retrofit retrofit = ApiClient.getClient();
        CardPresenter cardPresenter = new CardPresenter();
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);
        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        Service service = retrofit.create(Service.class);

        // enqueue runs the request off the main thread and, on Android, delivers onResponse and
        // onFailure on the main thread, where the views can be changed.
        Call<List<CategoryRow>> call = service.getSearchSwimLaneTiles(url);

        call.enqueue(new Callback<List<CategoryRow>>() {
            @Override
            public void onResponse(Call<List<CategoryRow>> call, Response<List<CategoryRow>> response) {
                HeaderItem headerItem;

                // Only the first CategoryRow in the response is used. A null or empty body, a null
                // first entry, or an empty video list all lead to the empty-state branch.
                if (response.body() == null || response.body().isEmpty() || response.body().get(0) == null || response.body().get(0).getVideoRow() == null || response.body().get(0).getVideoRow().size()==0) {

                        headerItem = new HeaderItem(0, " ");
                        // An empty row with a blank header is still set, so the fragment always
                        // has an adapter after a response.
                        rowAdapter.add(new ListRow(headerItem, listRowAdapter));
                        setAdapter(rowAdapter);

                    FavouriteActivity.favBinding.progress.setVisibility(View.GONE);
                    FavouriteActivity.favBinding.txtNoFvrtText.setText("No items in favorites.");
                    FavouriteActivity.favBinding.txtNoFvrtText.setVisibility(View.VISIBLE);

                } else {
                    headerItem = new HeaderItem(0, "Favorites ");
                    // All videos of the first category go into the single "Favorites " row,
                    // starting at index 0.
                    listRowAdapter.addAll(0, response.body().get(0).getVideoRow());

                        rowAdapter.add(new ListRow(headerItem, listRowAdapter));
                        setAdapter(rowAdapter);

                    FavouriteActivity.favBinding.txtNoFvrtText.setVisibility(View.GONE);
                    FavouriteActivity.favBinding.progress.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<List<CategoryRow>> call, Throwable t) {
                // Any transport or parsing failure is shown as a sign-in prompt, and Fire TV
                // devices get shorter wording.
                FavouriteActivity.favBinding.progress.setVisibility(View.GONE);
                FavouriteActivity.favBinding.txtNoFvrtText.setVisibility(View.VISIBLE);
                if (Utils.isFireTv(getActivity())) {
                    FavouriteActivity.favBinding.txtNoFvrtText.setText("Sign In to access favorites.");

                } else {
                    FavouriteActivity.favBinding.txtNoFvrtText.setText("Sign In or create Free Account to access favorites.");

                }
            }

        });
    }


    /**
     * The interface declares no methods, so the stored callback is never invoked.
     */
    public interface FavouriteItemViewSelectedListener {
    }



    public void setFavouriteItemViewSelectedListener(FavouriteItemViewSelectedListener callback) {
        this.callback = callback;
    }

    private void setupUIElements() {

    }


    private class ItemViewClickedListener implements OnItemViewClickedListener {


        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {


            // The cast assumes every card is a VideoRow. That holds for the rows loadRows builds,
            // but any other item type would throw ClassCastException.
            VideoRow video = ((VideoRow) item);

            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            startActivity(ContentHelper.createIntent(intent,video));

        }
    }



    private class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            // A selected VideoRow is only cast, and no other state or view is updated.
            if (item instanceof VideoRow) {
                VideoRow video = (VideoRow) item;
            }
        }
    }


}
