package com.vallelia.ajio.services.query;

import android.os.Parcel;

/**
 * Paging of a list request (page number from 0 and page size) with the page type and store it is
 * for. A Parcel holds these fields first, before those of the subclass.
 */
class QueryList {
    private int currentPage;
    private int pageSize;
    private String pageType;
    private String storeId;

    public QueryList() {
    }

    public QueryList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        pageType = in.readString();
        storeId = in.readString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeString(pageType);
        parcel.writeString(storeId);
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

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
