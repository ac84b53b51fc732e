/*
 * Holds one breadcrumb filter so it can move between Android components as a Parcel, or through
 * Java serialization. writeToParcel writes the name and then the remove query. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.vallelia.ajio.services.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ajio.services.query.FacetQuery;

import java.io.Serializable;

/**
 * One applied filter of a product list, as the server's breadcrumbs list it: the facet value's
 * name and the query that lists the products again without it.
 */
public class BreadcrumbsItems implements Parcelable, Serializable {

    private String facetValueName;
    private FacetQuery removeQuery;

    public BreadcrumbsItems() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would
     * misalign the Parcel.
     */
    protected BreadcrumbsItems(Parcel in) {
        facetValueName = in.readString();
        // Needs FacetQuery's class loader to rebuild the nested Parcelable; a null query that was
        // written reads back as null.
        removeQuery = in.readParcelable(FacetQuery.class.getClassLoader());
    }

    public String getFacetValueName() {
        return facetValueName;
    }

    public void setFacetValueName(String facetValueName) {
        this.facetValueName = facetValueName;
    }

    public FacetQuery getRemoveQuery() {
        return removeQuery;
    }

    public void setRemoveQuery(FacetQuery removeQuery) {
        this.removeQuery = removeQuery;
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facetValueName);
        dest.writeParcelable(removeQuery, flags);
    }

    public static final Creator<BreadcrumbsItems> CREATOR = new Creator<BreadcrumbsItems>() {
        @Override
        public BreadcrumbsItems createFromParcel(Parcel in) {
            return new BreadcrumbsItems(in);
        }

        @Override
        public BreadcrumbsItems[] newArray(int size) {
            return new BreadcrumbsItems[size];
        }
    };
}
