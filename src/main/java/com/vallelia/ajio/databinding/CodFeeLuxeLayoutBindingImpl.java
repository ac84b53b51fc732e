/*
 * Data binding for a layout whose views are all fixed and have no binding expressions. mapBindings
 * collects 14 views into an array, and the constructor passes them to the superclass.
 * invalidateAll and executeBindings share a single dirty-flag field, guarded by
 * synchronized(this). The constructor's call to invalidateAll schedules a rebind, and that rebind
 * only clears the flag again.
 */
package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.R;

public class CodFeeLuxeLayoutBindingImpl extends CodFeeLuxeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is not
        // listed because it is taken by the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.id_cod_title, 2);
        sViewsWithIds.put(R.id.id_cod_sub_text, 3);
        sViewsWithIds.put(R.id.id_layout1, 4);
        sViewsWithIds.put(R.id.id_item_total, 5);
        sViewsWithIds.put(R.id.id_layout2, 6);
        sViewsWithIds.put(R.id.id_cash_on_delivery_fee_free, 7);
        sViewsWithIds.put(R.id.id_cash_on_delivery_fee, 8);
        sViewsWithIds.put(R.id.id_cash_on_delivery_fee_strike, 9);
        sViewsWithIds.put(R.id.id_layout3, 10);
        sViewsWithIds.put(R.id.id_amount_payable, 11);
        sViewsWithIds.put(R.id.id_cod_confirm_order, 12);
        sViewsWithIds.put(R.id.id_cod_choose_other_paymode, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CodFeeLuxeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array size: slots 1 to 13 from sViewsWithIds plus slot 0 for the root. It
        // must grow if an id entry is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CodFeeLuxeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index in the superclass constructor's parameter order, not in
        // slot order. For example, slot 11 is passed second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[11]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[8]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[7]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the inflated root carried before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables to track separately. Plain
                // assignment drops the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, and also before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, because no variable feeds any view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view. Clearing the flags is the whole binding step, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
