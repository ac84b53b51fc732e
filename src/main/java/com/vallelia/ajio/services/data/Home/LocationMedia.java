/*
 * A plain mutable bean. Each accessor reads or writes its field unchanged and never checks it, so
 * a field that was never set reads null.
 */
package com.vallelia.ajio.services.data.Home;

/**
 * A banner's image and link for one city, shown in place of the banner's own to users there.
 */
public class LocationMedia {

    /**
     * Unlike ImageData and CategoryTextLinkDetails, this class does not implement Serializable, so
     * Java serialization of an object holding a LocationMedia in a non-transient field throws
     * NotSerializableException.
     */
    private String location;
    private String url;
    private String uid;
    /**
     * The tap target trio is named as on ImageData and CategoryTextLinkDetails.
     */
    private String urlLink;
    private String page;
    private String query;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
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
}
