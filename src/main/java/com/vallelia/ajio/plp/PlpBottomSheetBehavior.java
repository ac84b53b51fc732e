package com.vallelia.ajio.plp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom-sheet behaviour of the listing's sort and filter sheets. Besides the material
 * behaviour it knows the sheet's list (the facet values, the store categories): while the filter
 * list is active and that list can still scroll up, a drag that starts on the list scrolls the list
 * rather than moving the sheet.
 */
public class PlpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private ListView listView;

    private boolean isFilterListActive;

    public PlpBottomSheetBehavior() {
        super();
    }

    public PlpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list shown in the sheet now. */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /** Whether the sheet shows its list now (the filter values rather than the facet names). */
    public void setIsFilterListActive(boolean isFilterListActive) {
        this.isFilterListActive = isFilterListActive;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (isFilterListActive && listView != null && listView.canScrollVertically(-1)
                && parent.isPointInChildBounds(listView, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /** Called back on the sheet's state changes and slides. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    /** The PlpBottomSheetBehavior of a view laid out in a CoordinatorLayout with that behaviour. */
    @SuppressWarnings("unchecked")
    public static <V extends View> PlpBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof PlpBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with PlpBottomSheetBehavior");
        }
        return (PlpBottomSheetBehavior<V>) behavior;
    }
}
