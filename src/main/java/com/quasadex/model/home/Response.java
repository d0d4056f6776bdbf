/*
 * Gson model for one page of category rows together with its paging values. The setters let code
 * build or change a page after parsing.
 */
package com.quasadex.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    /**
     * current and rowCount are kept as strings exactly as they arrive.
     */
    @SerializedName("current")
    private String mCurrent;
    @SerializedName("rowCount")
    private String mRowCount;
    /**
     * Null when the reply has no "rows" key.
     */
    @SerializedName("rows")
    private List<CategoryRow> mRows;
    /**
     * A primitive int, so a missing "totalRows" reads as 0.
     */
    @SerializedName("totalRows")
    private int mTotalRows;

    public String getmCurrent() {
        return mCurrent;
    }

    public String getmRowCount() {
        return mRowCount;
    }

    public List<CategoryRow> getmRows() {
        return mRows;
    }

    public int getmTotalRows() {
        return mTotalRows;
    }

    public void setmCurrent(String mCurrent) {
        this.mCurrent = mCurrent;
    }

    public void setmRowCount(String mRowCount) {
        this.mRowCount = mRowCount;
    }

    public void setmRows(List<CategoryRow> mRows) {
        this.mRows = mRows;
    }

    public void setmTotalRows(int mTotalRows) {
        this.mTotalRows = mTotalRows;
    }
}
