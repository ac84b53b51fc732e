package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the view of a binding: the view with the id among the root's descendants, not the root
 * itself (null when none has it). The bindings call it under several names, all the same search.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return findViewById(id, rootView);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return findViewById(id, rootView);
    }

    public static <T extends View> T find(int id, View rootView) {
        return findViewById(id, rootView);
    }
}
