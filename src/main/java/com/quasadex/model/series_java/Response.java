/*
 * Gson holder for a paged result, where totalRows carries the reported total count and rows the
 * list of com.quasadex.model.Series.Row entries.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("totalRows")
    @Expose
    private Integer totalRows;
    /**
     * Stays null, not empty, when the "rows" key is missing, so iterating getRows() needs a null
     * check.
     */
    @SerializedName("rows")
    @Expose
    private List<com.quasadex.model.Series.Row> rows = null;

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public List<com.quasadex.model.Series.Row> getRows() {
        return rows;
    }

    public void setRows(List<com.quasadex.model.Series.Row> rows) {
        this.rows = rows;
    }

}
