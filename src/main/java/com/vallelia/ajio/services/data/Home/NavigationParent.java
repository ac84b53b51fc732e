/*
 * Parcels one navigation response field by field: the two menu lists as Gson JSON strings, then
 * the CMS tree's children as a typed Parcelable list, then a byte that says whether data existed,
 * then the four strings. The Parcel constructor reads the same items in the same order, so any
 * field added to one side must be added to the other at the same place.
 */
package com.vallelia.ajio.services.data.Home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The root of a navigation response: the old menu's submenus and links (childDetails,
 * linkDetails), the CMS navigation tree (data) with its version v, and the switch-to-store banner
 * fields that the category screen copies onto it. It travels in fragment arguments, so it is
 * parcelled; the menu lists go as JSON since their rows are plain objects.
 */
public class NavigationParent implements Parcelable {

    private ArrayList<Navigation> childDetails;
    private ArrayList<LinkDetail> linkDetails;
    private NavigationDataClass data;
    private String v;
    private String switchtoStoreIcon;
    private String switchtoStoreId;
    private String altText;

    /**
     * Lets callers build an empty instance and fill it through the setters.
     */
    public NavigationParent() {
    }

    protected NavigationParent(Parcel in) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds Navigation objects rather than
        // generic maps; a list written as null reads back as null.
        childDetails = gson.fromJson(in.readString(), new TypeToken<ArrayList<Navigation>>() { }.getType());
        linkDetails = gson.fromJson(in.readString(), new TypeToken<ArrayList<LinkDetail>>() { }.getType());
        // Read before the presence byte because writeToParcel writes the list first; a list
        // written as null comes back null.
        ArrayList<CMSNavigation> cmsChildren = in.createTypedArrayList(CMSNavigation.CREATOR);
        // Zero means data was null when written, so data stays null; one rebuilds it, even when
        // its child list is null.
        if (in.readByte() != 0) {
            data = new NavigationDataClass();
            data.setChildDetails(cmsChildren);
        }
        v = in.readString();
        switchtoStoreIcon = in.readString();
        switchtoStoreId = in.readString();
        altText = in.readString();
    }

    public static final Creator<NavigationParent> CREATOR = new Creator<NavigationParent>() {
        @Override
        public NavigationParent createFromParcel(Parcel in) {
            return new NavigationParent(in);
        }

        @Override
        public NavigationParent[] newArray(int size) {
            return new NavigationParent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Gson gson = new Gson();
        dest.writeString(gson.toJson(childDetails));
        dest.writeString(gson.toJson(linkDetails));
        // writeTypedList accepts null, so a missing data and a data with no children both write a
        // null list; the byte after it tells those two cases apart.
        dest.writeTypedList(data != null ? data.getChildDetails() : null);
        dest.writeByte((byte) (data != null ? 1 : 0));
        dest.writeString(v);
        dest.writeString(switchtoStoreIcon);
        dest.writeString(switchtoStoreId);
        dest.writeString(altText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Navigation> getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(ArrayList<Navigation> childDetails) {
        this.childDetails = childDetails;
    }

    public ArrayList<LinkDetail> getLinkDetails() {
        return linkDetails;
    }

    public void setLinkDetails(ArrayList<LinkDetail> linkDetails) {
        this.linkDetails = linkDetails;
    }

    public NavigationDataClass getData() {
        return data;
    }

    public void setData(NavigationDataClass data) {
        this.data = data;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getSwitchtoStoreIcon() {
        return switchtoStoreIcon;
    }

    public void setSwitchtoStoreIcon(String switchtoStoreIcon) {
        this.switchtoStoreIcon = switchtoStoreIcon;
    }

    public String getSwitchtoStoreId() {
        return switchtoStoreId;
    }

    public void setSwitchtoStoreId(String switchtoStoreId) {
        this.switchtoStoreId = switchtoStoreId;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }
}
