/*
 * Concrete data binding for rto_bottom_sheet: it collects the layout's views into a fifteen-slot
 * array and passes them in order to the abstract parent's constructor. The layout declares no
 * variables or observable fields, so rebinding has no work beyond bookkeeping. A single dirty-flag
 * word records whether a rebind is pending; invalidateAll sets one bit and schedules a rebind, and
 * executeBindings just clears it again.
 */
package com.vallelia.ajio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public class RtoBottomSheetBindingImpl extends RtoBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is not listed here and holds
        // the root, which becomes scrollRto.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.rvProductImages, 4);
        sViewsWithIds.put(R.id.tvReason, 5);
        sViewsWithIds.put(R.id.rvReasons, 6);
        sViewsWithIds.put(R.id.tvError, 7);
        sViewsWithIds.put(R.id.txtSubmit, 8);
        sViewsWithIds.put(R.id.layoutReason, 9);
        sViewsWithIds.put(R.id.editReason, 10);
        sViewsWithIds.put(R.id.tvCount, 11);
        sViewsWithIds.put(R.id.layoutSuccess, 12);
        sViewsWithIds.put(R.id.imgSuccess, 13);
        sViewsWithIds.put(R.id.txtSuccess, 14);
    }

    public RtoBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen IDs listed above; any slot left null
        // passes through the casts below unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RtoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (AjioTextView) bindings[8]
            , (TextView) bindings[14]
            );
        // Clears the tag left on the root by the inflated layout, and setRootTag then attaches
        // this binding to the root view.
        this.scrollRto.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so it starts out pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; writing under the lock keeps it consistent with
                // hasPendingBindings and executeBindings, which read and clear it on the same
                // monitor.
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
        // This layout has no variables, yet every variable ID is reported as accepted and the
        // value is dropped.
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
            // With nothing to bind, a rebind only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
