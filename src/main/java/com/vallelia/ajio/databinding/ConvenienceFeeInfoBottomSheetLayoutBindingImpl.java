/*
 * Binds the convenience fee bottom sheet layout. mapBindings uses the static id table to place
 * each identified view in a slot of a 16-slot array. The private constructor casts those slots
 * into typed fields and wraps each included row or description view in its own binding. No
 * variables are declared, so binding work reduces to one dirty bit that invalidateAll sets,
 * hasPendingBindings reports and executeBindings clears.
 */
package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.ajio.R;

public class ConvenienceFeeInfoBottomSheetLayoutBindingImpl extends ConvenienceFeeInfoBottomSheetLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id takes a fixed slot from 2 to 15. Slots 0 and 1 have no entry, so the root and
        // the LinearLayout are filled from their data binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delivery_layout, 2);
        sViewsWithIds.put(R.id.platform_convenience_fee_layout, 3);
        sViewsWithIds.put(R.id.cod_fee_layout, 4);
        sViewsWithIds.put(R.id.total_fee_layout, 5);
        sViewsWithIds.put(R.id.delivery_fee_desc_layout, 6);
        sViewsWithIds.put(R.id.pcf_fee_desc_layout, 7);
        sViewsWithIds.put(R.id.cod_fee_desc_layout, 8);
        sViewsWithIds.put(R.id.close_dialog, 9);
        sViewsWithIds.put(R.id.acc_page_name_lyt, 10);
        sViewsWithIds.put(R.id.top_title, 11);
        sViewsWithIds.put(R.id.convFeeValue, 12);
        sViewsWithIds.put(R.id.note_tv, 13);
        sViewsWithIds.put(R.id.policy_text, 14);
        sViewsWithIds.put(R.id.okay_btn, 15);
    }

    public ConvenienceFeeInfoBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ConvenienceFeeInfoBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match the table above. For example, the cod_fee_layout id maps to
        // slot 4, so bindings[4] becomes an EachConveniencePopupRowLayoutBinding. A null slot
        // gives a null child binding rather than an exception.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (bindings[8] != null) ? ConvenienceFeeDescLayoutBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[4] != null) ? EachConveniencePopupRowLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[12]
            , (bindings[6] != null) ? ConvenienceFeeDescLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[2] != null) ? EachConveniencePopupRowLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[13]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[7] != null) ? ConvenienceFeeDescLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[3] != null) ? EachConveniencePopupRowLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[14]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[11]
            , (bindings[5] != null) ? TotalConvenienceLayoutBinding.bind((android.view.View) bindings[5]) : null
            );
        // Clears the data binding tags that located slots 0 and 1, once those views have been
        // found.
        parentLayout.setTag(null);
        parentSummaryLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 1 is used because there are no variables to track separately. The lock pairs
        // this write with the read in hasPendingBindings and the clear in executeBindings.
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

    /**
     * Returns true for any id and stores nothing, as no field holds a layout variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever requests a rebind.
     */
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
