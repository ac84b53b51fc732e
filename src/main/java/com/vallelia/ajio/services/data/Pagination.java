package com.vallelia.ajio.services.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging state of a list answer: the current page (counted from 0), page size, number of pages and
 * of results, and the sort used. Missing keys leave 0 (sort null).
 */
public class Pagination {

    @SerializedName("currentPage")
    @Expose
    private int currentPage;

    @SerializedName("pageSize")
    @Expose
    private int pageSize;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    @SerializedName("totalResults")
    @Expose
    private int totalResults;

    @SerializedName("sort")
    @Expose
    private String sort;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
