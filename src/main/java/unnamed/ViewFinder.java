package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the view of a binding: the view with the id among the root's descendants, not the root
 * itself (null when none has it).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
