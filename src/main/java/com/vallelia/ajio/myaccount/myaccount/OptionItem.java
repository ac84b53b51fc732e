/*
 * A navigation option with an integer value, a display name, a changeable "new" tag flag and
 * optional info text, which NavImpl sees as a leaf with no parent.
 */
package com.vallelia.ajio.myaccount.myaccount;

import com.vallelia.ajio.services.data.Home.NavImpl;

public class OptionItem implements NavImpl {

    /**
     * Value and name are fixed at construction, while info stays null until setInfo is called.
     */
    public final int value;
    public final String name;
    public boolean displayNewTag;
    public String info;

    public OptionItem(int value, String name, boolean displayNewTag) {
        this.value = value;
        this.name = name;
        this.displayNewTag = displayNewTag;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isDisplayNewTag() {
        return displayNewTag;
    }

    public void setDisplayNewTag(boolean displayNewTag) {
        this.displayNewTag = displayNewTag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public String getThisName() {
        return name;
    }

    @Override
    public String getThisParentName() {
        return null;
    }
}
