package com.drarorel.uilib.widgets.enums;

/**
 * How the toolbar shows its title (attribute titleDisplayMode).
 */
public enum ToolbarTitleState {
    TEXT, LOGO, NONE;

    /** The state for an attribute value; an unknown value gives TEXT. */
    public static ToolbarTitleState fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : TEXT;
    }
}
