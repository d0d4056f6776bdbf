/*
 * Gson holder for one page of video rows, with current and rowCount kept as Strings and totalRows
 * as Long. Its fields use @SerializedName without @Expose, so a Gson limited to exposed fields
 * fills none of them.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoResponse{
    @SerializedName("current")
    private String mCurrent;
    @SerializedName("rowCount")
    private String mRowCount;
    /**
     * Starts as an empty ArrayList, so a response without a "rows" key yields an empty list rather
     * than null; setmRows can still replace it with null.
     */
    @SerializedName("rows")
    private List<VideoRow> mRows = new ArrayList<>();
    @SerializedName("totalRows")
    private Long mTotalRows;
    public String getmCurrent(){
        return this.mCurrent; 
    }
    public String getmRowCount(){
        return this.mRowCount; 
    }
    public List<VideoRow> getmRows(){
        return this.mRows; 
    }
    public Long getmTotalRows(){
        return this.mTotalRows;
    }
    public void setmCurrent(String mCurrent) {
        this.mCurrent = mCurrent;
    }

    public void setmRowCount(String mRowCount) {
        this.mRowCount = mRowCount;
    }

    public void setmRows(List<VideoRow> mRows) {
        this.mRows = mRows;
    }

    public void setmTotalRows(Long mTotalRows) {
        this.mTotalRows = mTotalRows;
    }
}
