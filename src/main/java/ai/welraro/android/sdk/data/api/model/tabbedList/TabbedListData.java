/*
 * Gson-mapped tabbed list: an array of tabs, an array of text-only actionables, an expiry number
 * and a selection mode string.
 */
package ai.welraro.android.sdk.data.api.model.tabbedList;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

@Keep
public class TabbedListData implements BaseSmartActionData {

    /**
     * Selection mode names that the selection string can be compared against.
     */
    public static final String SELECT_ALL = "SELECT_ALL";
    public static final String SELECT_ONE = "SELECT_ONE";

    public TabbedListTextOnlyActionable[] actionables;
    /**
     * Primitive int, so a missing expiry reads as 0 rather than null.
     */
    public int expiry;
    public String selection;
    public TabItem[] tabs;


    public TabbedListData() {
    }


    public TabbedListTextOnlyActionable[] getActionables() {
        return actionables;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getSelection() {
        return selection;
    }

    public TabItem[] getTabs() {
        return tabs;
    }

}
