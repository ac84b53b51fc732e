package com.vallelia.ajio.services.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product list or search a listing screen shows (see QueryProducts), with what the search
 * service also takes: the brand of a brand store, the device and session ids, and whether urgency
 * drivers ("only few left" ...) are wanted.
 */
public class ProductListQuery extends QueryProducts {
    private String brandCode;
    private String deviceid;
    private String sessionId;
    private boolean urgencyDriverEnabled;

    public ProductListQuery() {
    }

    public ProductListQuery(Parcel in) {
        super(in);
        brandCode = in.readString();
        deviceid = in.readString();
        sessionId = in.readString();
        urgencyDriverEnabled = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(brandCode);
        dest.writeString(deviceid);
        dest.writeString(sessionId);
        dest.writeInt(urgencyDriverEnabled ? 1 : 0);
    }

    public static final Parcelable.Creator<ProductListQuery> CREATOR = new Parcelable.Creator<ProductListQuery>() {
        @Override
        public ProductListQuery createFromParcel(Parcel in) {
            return new ProductListQuery(in);
        }

        @Override
        public ProductListQuery[] newArray(int size) {
            return new ProductListQuery[size];
        }
    };

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isUrgencyDriverEnabled() {
        return urgencyDriverEnabled;
    }

    public void setUrgencyDriverEnabled(boolean urgencyDriverEnabled) {
        this.urgencyDriverEnabled = urgencyDriverEnabled;
    }

    /** The listing's size as its last page answered: all results and the number of pages. */
    private int totalResults;
    private int totalPages;

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /** The home widget the listing is loaded for, when a widget asked (its position marks the result). */
    private com.vallelia.ajio.services.data.Product.WidgetRecord widgetRecord;

    public com.vallelia.ajio.services.data.Product.WidgetRecord getWidgetRecord() {
        return widgetRecord;
    }

    public void setWidgetRecord(com.vallelia.ajio.services.data.Product.WidgetRecord widgetRecord) {
        this.widgetRecord = widgetRecord;
    }

    /** Whether the next page of results may carry ads (null: not told, sent as false). */
    private Boolean showAdsOnNextPage;

    public Boolean getShowAdsOnNextPage() {
        return showAdsOnNextPage;
    }

    public void setShowAdsOnNextPage(Boolean showAdsOnNextPage) {
        this.showAdsOnNextPage = showAdsOnNextPage;
    }
}
