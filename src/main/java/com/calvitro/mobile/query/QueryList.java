package com.calvitro.mobile.query;

import android.os.Parcel;

/**
 * Base of the queries that ask for one page of a list (products, orders, stores): the page asked
 * for and its size, and the page and result counts the answer reported. In a Parcel these four
 * come first, before the subclass's own fields.
 */
public abstract class QueryList implements Query {

    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalResults;

    public QueryList() {
    }

    public QueryList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        totalPages = in.readInt();
        totalResults = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(totalPages);
        dest.writeInt(totalResults);
    }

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
}
