/*
 * Gives typed access to the views of a bottom-sheet layout that has no bound variables. The static
 * table maps six child view IDs to slots 1 to 6, mapBindings fills a seven-slot array from the
 * root, and the private constructor hands each slot to the superclass as a typed view. A
 * dirty-flag field tracks whether a bind pass is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it because there is no data to copy into views.
 */
package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.ajio.R;

public class FilterApplyDiscardBottomSheetBindingImpl extends FilterApplyDiscardBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, which is why mapBindings is asked for 7 slots while
        // the IDs here fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_image_search_close_dialog, 1);
        sViewsWithIds.put(R.id.layout_parent_image_search, 2);
        sViewsWithIds.put(R.id.id_image_search_title, 3);
        sViewsWithIds.put(R.id.id_image_search_sub_text, 4);
        sViewsWithIds.put(R.id.layout_discard, 5);
        sViewsWithIds.put(R.id.layout_apply, 6);
    }

    public FilterApplyDiscardBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FilterApplyDiscardBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.mainLyt.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here and read in hasPendingBindings and executeBindings under the
        // same lock on this object.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or observed fields, the bind pass only resets the flags, which
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
