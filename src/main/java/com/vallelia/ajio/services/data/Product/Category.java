/*
 * Carries a list category between Android components as a Parcelable. writeToParcel writes code,
 * name and searchTag, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.vallelia.ajio.services.data.Product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category picked on a product list: its code, name and the search tag that narrows a search to
 * it.
 */
public class Category implements Parcelable {
    private String code;
    private String name;
    private String searchTag;

    public Category() {
    }

    protected Category(Parcel in) {
        // These reads must stay in the order writeToParcel writes; changing one side alone puts
        // values into the wrong fields.
        code = in.readString();
        name = in.readString();
        searchTag = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSearchTag() {
        return searchTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(searchTag);
    }
}
