/*
 * Holds a shared match-parent layout params object with zero margins and checks whether any layout
 * transition is running anywhere in a view tree.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionUtils {
    public static final ViewGroup.MarginLayoutParams zeroMarginParams;

    static {
        // MATCH_PARENT for both sides, and all four margins are zero. Every caller shares
        // this one instance.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        marginLayoutParams.setMargins(0, 0, 0, 0);
        zeroMarginParams = marginLayoutParams;
    }

    /**
     * Searches depth first and stops at the first group whose transition is changing layout; a
     * view that is not a ViewGroup gives false.
     */
    public static boolean isLayoutTransitionRunning(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isLayoutTransitionRunning(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout manager argument is not used.
     */
    public LayoutTransitionUtils(LinearLayoutManager linearLayoutManager) {
    }
}
