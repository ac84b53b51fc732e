package com.vallelia.ajio.services.data.Home;

/**
 * A category link of the navigation: its name, and the page, query and URL it opens; URLUpdated is set once the app has rewritten the URL for the current store.
 */
public class LinkDetail implements NavImpl, android.os.Parcelable {

    private String linkName;
    private String name;
    private String page;
    private String query;
    private String url;
    private boolean URLUpdated;

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isURLUpdated() {
        return URLUpdated;
    }

    public void setURLUpdated(boolean URLUpdated) {
        this.URLUpdated = URLUpdated;
    }

    @Override
    public String getThisName() {
        return linkName;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    // Parcelled as its JSON, as NavigationParent parcels its children.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final Creator<LinkDetail> CREATOR = new Creator<LinkDetail>() {
        @Override
        public LinkDetail createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), LinkDetail.class);
        }

        @Override
        public LinkDetail[] newArray(int size) {
            return new LinkDetail[size];
        }
    };
}
