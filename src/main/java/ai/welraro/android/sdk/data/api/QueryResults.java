/*
 * Holds one query result, with a title, caption, meta, code, action, image URL and a QueryPayload.
 * Gson fills it, and it is passed between components as a Parcelable. The wrapper class carries a
 * list of these results together with a should_cache flag.
 */
package ai.welraro.android.sdk.data.api;

import ai.welraro.android.sdk.data.api.hsl.QueryPayload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class QueryResults implements Parcelable {
    @Keep
    public String title;

    @Keep
    public String meta;

    @Keep
    public String code;

    @Keep
    public String caption;

    @Keep
    public String action;

    @Keep
    public QueryPayload payload;

    @SerializedName("image_url")
    @Keep
    public String imageUrl;

    public QueryResults() {
    }

    /**
     * Reads caption before meta, mirroring writeToParcel rather than the order the fields are
     * declared in; both sides must change together.
     */
    public QueryResults(Parcel in) {
        this.title = in.readString();
        this.caption = in.readString();
        this.meta = in.readString();
        this.code = in.readString();
        this.action = in.readString();
        this.imageUrl = in.readString();
        // The payload's own class loader is passed so that the nested Parcelable can be recreated.
        this.payload = in.readParcelable(QueryPayload.class.getClassLoader());
    }

    public QueryResults(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(caption);
        parcel.writeString(meta);
        parcel.writeString(code);
        parcel.writeString(action);
        parcel.writeString(imageUrl);
        parcel.writeParcelable(payload, flags);
    }

    public static final Creator<QueryResults> CREATOR = new Creator<QueryResults>() {
        @Override
        public QueryResults createFromParcel(Parcel in) {
            return new QueryResults(in);
        }

        @Override
        public QueryResults[] newArray(int size) {
            return new QueryResults[size];
        }
    };

    /**
     * Top-level shape of a results response: the data list and whether the client should cache it.
     */
    public static class QueryResultsWrapper {
        @Keep
        public ArrayList<QueryResults> data;

        @SerializedName("should_cache")
        @Keep
        public boolean shouldCache;
    }
}
