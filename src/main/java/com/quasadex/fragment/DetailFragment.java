/*
 * Shows a single horizontal row of cards under the details screen, either related videos or a
 * series' episodes, and keeps the DetailsActivity screen in step with the focused card. A display
 * method builds the row and resets DetailsActivity.changeMovie to false. While that flag is false,
 * focus changes are ignored. Once it is true, each newly selected VideoRow or Play card copies its
 * title, stream URL, tags, subtitle and image into DetailsActivity's static fields, updates the "n
 * of m" counter, and asks the activity to refresh. Clicking a VideoRow opens a new details screen
 * and finishes the current one.
 */
package com.quasadex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.quasadex.helpers.ContentHelper;
import com.quasadex.model.series_java.Play;
import com.quasadex.model.video.VideoResponse;
import com.quasadex.model.video.VideoRow;
import com.quasadex.presenter.CardPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailFragment extends RowsSupportFragment {

    static final String TAG = "DetailFragment";
    private ArrayObjectAdapter arrayObjectAdapter,cardRowAdapterSelected;
    /**
     * Grows by one entry per displayBottomList call and is never cleared. The selection listener
     * indexes it with the selected row position to get the counter's total.
     */
    private ArrayList<VideoResponse>dataList=new ArrayList<>();
    /**
     * Holds the list last passed to displaySeriesList, and its size is the counter total for
     * episodes.
     */
    private List<Play>episodeList=new ArrayList<>();



    public DetailFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpEventListners();

    }


    private void setUpEventListners() {
        setOnItemViewClickedListener(new ItemViewClickedListner());
        setOnItemViewSelectedListener(new ItemViewSelectedListner());
    }

    public void displayBottomList(VideoResponse data,String currentPosition,String categoryname) {

        //displaying movie category list
                dataList.add(data);
        // The adapter is rebuilt on each call, so an earlier row is replaced, not appended to.
        arrayObjectAdapter = new ArrayObjectAdapter(new ListRowPresenter(3, true));
        CardPresenter cardPresenter = new CardPresenter();
        HeaderItem headerItem = new HeaderItem(0, "YOU MIGHT ALSO LIKE");
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);
        // When data is null or has no rows, no ListRow is added, so an empty adapter is set and
        // the counter reads "1 of 0".
        if (data != null && data.getmRows() != null && data.getmRows().size() > 0) {
            listRowAdapter.addAll(0, data.getmRows());
            arrayObjectAdapter.add(new ListRow(headerItem, listRowAdapter));
        }
        setAdapter(arrayObjectAdapter);
        // Resetting this flag makes the selection listener ignore the focus events caused by the
        // adapter change.
        DetailsActivity.changeMovie = false;
        DetailsActivity.numCount.setText("1" + " of " + listRowAdapter.size());
        int currentpos=0;
        try{
            // A value that is not a number, such as "abc", is caught and leaves currentpos at 0.
            // The value selects a row position, not a card within the row.
            currentpos=Integer.parseInt(currentPosition);
        }catch (Exception e){e.printStackTrace();}
        setSelectedPosition(currentpos, true);
        // Moving focus to the Play button keeps the initial focus off the card row.
        DetailsActivity.mButtonPlay.requestFocus();
    }



    /**
     * The currentPosition and categoryname parameters are not read. The first card is not
     * selected, and the counter starts at "1 of" the episode count.
     */
    public void displaySeriesList(List<Play> playList, String currentPosition,String categoryname) {
        arrayObjectAdapter = new ArrayObjectAdapter(new ListRowPresenter(3, true));
        episodeList = playList;
        CardPresenter cardPresenter = new CardPresenter();
        HeaderItem headerItem = new HeaderItem(0, "Episode");
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);
        if (playList != null && playList.size() > 0) {
            listRowAdapter.addAll(0, playList);
            arrayObjectAdapter.add(new ListRow(headerItem, listRowAdapter));
        }

        setAdapter(arrayObjectAdapter);
        DetailsActivity.mButtonPlay.requestFocus();
        DetailsActivity.changeMovie = false;

        DetailsActivity.numCount.setText("1" + " of " + listRowAdapter.size());

    }



    /**
     * Format a duration (given in minutes) like 77 to a duration string like "1 hr 17 min"
     */
    public String formatHoursAndMinutes(int totalMinutes) {
        // For 65 minutes, 65 % 60 gives "5", which is padded to "05", and 65 / 60 gives 1, so the
        // result is "1 hr 05 min". A negative input such as -5 gives "0 hr -5 min", because "-5"
        // is two characters and is not padded.
        String minutes = Integer.toString(totalMinutes % 60);
        minutes = minutes.length() == 1 ? "0" + minutes : minutes;
        return (totalMinutes / 60) + " hr " + minutes + " min";
    }

    private class ItemViewClickedListner implements OnItemViewClickedListener {


        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Only VideoRow cards open a new screen. Play episode cards do nothing when clicked.
            if (item instanceof VideoRow) {
                VideoRow video = ((VideoRow) item);
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                startActivity(ContentHelper.createIntent(intent,video));
                // The current details screen is finished so the new one replaces it.
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
            }
        }
    }

    private class ItemViewSelectedListner implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof VideoRow) {
                if (DetailsActivity.changeMovie){
                    // The row's id is used as an index into the outer adapter. Both display
                    // methods give the header id 0, which matches the single row at index 0.
                    cardRowAdapterSelected=(ArrayObjectAdapter)((ListRow)arrayObjectAdapter.get((int)row.getId())).getAdapter();
                    if (dataList!=null&&dataList.size()>0) {
                        // The position shows as the card's index plus one, for example "3 of 10".
                        // The total comes from the dataList entry at the selected row position,
                        // not from the row adapter's own size.
                        DetailsActivity.numCount.setText((cardRowAdapterSelected.indexOf(item) + 1)+ " of " + (dataList.get(getSelectedPosition()).getmRows().size()));
                    }
                    VideoRow videoRow = ((VideoRow) item);
                    DetailsActivity.title = videoRow.getTitle();
                    // cast is written only when the starring list is non-empty. Otherwise
                    // DetailsActivity keeps the previously selected video's cast.
                    if (videoRow.getVideoTagsObject().getStarring()!=null&&videoRow.getVideoTagsObject().getStarring().size()>0)
                    DetailsActivity.cast = TextUtils.join(", ", videoRow.getVideoTagsObject().getStarring());

                    DetailsActivity.ratting = videoRow.getRrating();

                    DetailsActivity.streamurl = videoRow.getVideos().getM3u8().getUrl();

                    DetailsActivity.description = videoRow.getDescription();
                    // Running time is formatted by ContentHelper, and the year is taken as the
                    // first release-date tag.
                    DetailsActivity.duration = ContentHelper.formatRunningTime(videoRow.getVideoTagsObject().getRunningTime());
                    DetailsActivity.year = ContentHelper.firstTag(videoRow.getVideoTagsObject().getReleaseDate());
                // Like cast, the genre text is kept from the previous selection when this video
                // has no genres.
                if (videoRow.getVideoTagsObject().getGenres()!=null&&videoRow.getVideoTagsObject().getGenres().size()>0)
                    DetailsActivity.genere = TextUtils.join(", ", videoRow.getVideoTagsObject().getGenres());

                    DetailsActivity.category = videoRow.getCategory();
                    // Unlike cast and genre, the subtitle is reset to null when there are none, so
                    // an earlier subtitle URL is not carried over.
                    if (videoRow.getSubtitles()!=null&&videoRow.getSubtitles().size()>0) {
                        DetailsActivity.subtitle = videoRow.getSubtitles().get(0).getSrc();
                    }else {
                        DetailsActivity.subtitle=null;
                    }
                    DetailsActivity.language = TextUtils.join(", ", videoRow.getVideoTagsObject().getLanguage());
                    DetailsActivity.imageUrl = videoRow.getImages().getPosterPortrait();
                    // The favourite state is checked only for a logged-in session, and it happens
                    // before mVideoId is changed to this video's id.
                    if(DetailsActivity.sessionManager.isLoggedIn()) {
                        ((DetailsActivity)getActivity()).checkFav();
                    }
                    DetailsActivity.mVideoId = videoRow.getId();
                    ((DetailsActivity)getActivity()).updateData();

                }



            } else if (item instanceof Play){
                if (DetailsActivity.changeMovie){
                    cardRowAdapterSelected=(ArrayObjectAdapter)((ListRow)arrayObjectAdapter.get((int)row.getId())).getAdapter();
                    if (episodeList!=null&&episodeList.size()>0) {
                        // For episodes, the total is the size of the whole list passed to
                        // displaySeriesList.
                        DetailsActivity.numCount.setText((cardRowAdapterSelected.indexOf(item) + 1)+ " of " + (episodeList.size()));
                    }

                Play play = ((Play) item);
                DetailsActivity.title = play.getTitle();
                if (play.getVideoTagsObject().getStarring()!=null&&play.getVideoTagsObject().getStarring().size()>0)
                DetailsActivity.cast = TextUtils.join(", ", play.getVideoTagsObject().getStarring());

                DetailsActivity.ratting = play.getRrating();
                DetailsActivity.streamurl = play.getVideos().getM3u8().getUrl();
                DetailsActivity.description = play.getDescription();
                // Episodes always get a duration of "0". The running-time tag is not read here.
                DetailsActivity.duration = "0";
                DetailsActivity.year = ContentHelper.firstTag(play.getVideoTagsObject().getReleaseDate());
                if (play.getVideoTagsObject().getGenres()!=null&&play.getVideoTagsObject().getGenres().size()>0)
                DetailsActivity.genere = TextUtils.join(", ", play.getVideoTagsObject().getGenres());
                  if (play.getSubtitles()!=null&&play.getSubtitles().size()>0) {
                      DetailsActivity.subtitle = play.getSubtitles().get(0).getSrc();
                  } else{
                      DetailsActivity.subtitle=null;
                  }
                DetailsActivity.language = TextUtils.join(", ", play.getVideoTagsObject().getLanguage());
                DetailsActivity.imageUrl = play.getImages().getPosterPortrait();
                if(DetailsActivity.sessionManager.isLoggedIn()) {
                    ((DetailsActivity)getActivity()).checkFav();

                }
                // Episodes take their id from getVideosId, converted to a string, rather than from
                // a getId value as videos do.
                DetailsActivity.mVideoId = play.getVideosId().toString();
                ((DetailsActivity)getActivity()).updateData();
                }
            }
        }
    }
    }
