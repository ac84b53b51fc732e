package com.vallelia.ajio.view.home.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A menu entry of the category drawer: its id, its name and its kind (-1 opens the product
 * listing of the category). Handed to the listing screen as the "INTENT_EXTRA_CATEGORY_MAIN" extra.
 */
public class Category implements Parcelable {

    private String id;
    private String name;
    private int type;

    public Category() {
    }

    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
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
