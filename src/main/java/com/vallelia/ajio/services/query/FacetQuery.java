package com.vallelia.ajio.services.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The query a facet value (or a listing's current state) stands for: the server's url for it and
 * the query string itself ({@code query.value}, e.g. ":relevance:brand:Levis").
 */
public class FacetQuery implements Parcelable, Serializable {

    private String url;

    private Query query;

    public FacetQuery() {
    }

    /** A query of the given query string. */
    public FacetQuery(String value) {
        this.query = new Query(value);
    }

    protected FacetQuery(Parcel in) {
        url = in.readString();
        String value = in.readString();
        query = value == null ? null : new Query(value);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(query == null ? null : query.getValue());
    }

    public static final Creator<FacetQuery> CREATOR = new Creator<FacetQuery>() {
        @Override
        public FacetQuery createFromParcel(Parcel in) {
            return new FacetQuery(in);
        }

        @Override
        public FacetQuery[] newArray(int size) {
            return new FacetQuery[size];
        }
    };

    /** The query string of a {@link FacetQuery}. */
    public static class Query implements Serializable {

        private String value;

        public Query() {
        }

        public Query(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
