/*
 * Data binding for the luxe bottom-sheet layout, which declares no variables or expressions, so
 * its only work is placing the layout's views in the base binding's fields. The static table gives
 * each view with an ID a slot in the array that mapBindings fills, with the root at slot 0, and
 * the private constructor casts those slots to the base class's parameter types. The long
 * mDirtyFlags records a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it, all while holding the instance lock.
 */
package com.vallelia.ajio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.R;

public class RowAjioGwpBottomSheetLuxeBindingImpl extends RowAjioGwpBottomSheetLuxeBinding {

    /**
     * Null, since the layout embeds no included layouts that need separate bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view ID its position in the bindings array; position 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.dlprLayoutContent, 2);
        sViewsWithIds.put(R.id.id_cart_gwp_img, 3);
        sViewsWithIds.put(R.id.id_cart_gwp_title, 4);
        sViewsWithIds.put(R.id.id_constraint_gwp_list, 5);
        sViewsWithIds.put(R.id.id_cart_gwp_list, 6);
        sViewsWithIds.put(R.id.id_combo_root_view, 7);
        sViewsWithIds.put(R.id.id_cart_gwp_combo, 8);
        sViewsWithIds.put(R.id.id_cart_gwp_combo_list, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowAjioGwpBottomSheetLuxeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root and the nine registered IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowAjioGwpBottomSheetLuxeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked. The arguments are in the base
        // constructor's order, not slot order; for example, slot 9 comes fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables exist; non-zero means a rebind is due.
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
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this just marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
