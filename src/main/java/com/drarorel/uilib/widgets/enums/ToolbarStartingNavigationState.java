package com.drarorel.uilib.widgets.enums;

/**
 * What the toolbar shows at its start (attribute startingToolbarNavigationSetup).
 */
public enum ToolbarStartingNavigationState {
    NONE, BACK, MENU;

    /** The state for an attribute value; an unknown value gives NONE. */
    public static ToolbarStartingNavigationState fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : NONE;
    }
}
