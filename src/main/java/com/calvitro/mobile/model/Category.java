package com.calvitro.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product category of the catalogue: its code and display name. It travels in a Parcel inside a
 * product query (the category the list is filtered by).
 */
public class Category implements Parcelable {

    private String code;
    private String name;

    public Category() {
    }

    protected Category(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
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
}
