/*
 * Binds a row layout of a divider line, a container and three image-and-text entries, each entry
 * in its own ConstraintLayout, to typed fields of the superclass. The static table gives each view
 * id a slot in the array that mapBindings fills. The private constructor casts those slots to the
 * superclass fields. The dirty-flag methods drive the rebind cycle, but the binding takes no
 * variables, so executeBindings only clears the flags.
 */
package com.vallelia.ajio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.R;

public class RowPdpImageTrustMarkerNewBindingImpl extends RowPdpImageTrustMarkerNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included layouts.
        sIncludes = null;
        // Slot 0 holds the root; these ids take slots 1 through 11, which must match the bindings
        // indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.trust_image_parent, 2);
        sViewsWithIds.put(R.id.constraint_view1, 3);
        sViewsWithIds.put(R.id.trust_image1, 4);
        sViewsWithIds.put(R.id.trust_content1, 5);
        sViewsWithIds.put(R.id.constraint_view2, 6);
        sViewsWithIds.put(R.id.trust_image2, 7);
        sViewsWithIds.put(R.id.trust_content2, 8);
        sViewsWithIds.put(R.id.constraint_view3, 9);
        sViewsWithIds.put(R.id.trust_image3, 10);
        sViewsWithIds.put(R.id.trust_content3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPdpImageTrustMarkerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowPdpImageTrustMarkerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[5]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[8]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[11]
            , (com.vallelia.ajio.customviews.widgets.AjioImageView) bindings[4]
            , (com.vallelia.ajio.customviews.widgets.AjioImageView) bindings[7]
            , (com.vallelia.ajio.customviews.widgets.AjioImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag now that its view is captured, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
