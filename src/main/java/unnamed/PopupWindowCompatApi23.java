/*
 * Static @DoNotInline wrappers that pass straight through to PopupWindow's overlap-anchor and
 * window-layout-type getters and setters, keeping these API 23 calls in their own class.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowCompatApi23 {
    public PopupWindowCompatApi23() {
    }

    @DoNotInline
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    @DoNotInline
    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    @DoNotInline
    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    @DoNotInline
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
