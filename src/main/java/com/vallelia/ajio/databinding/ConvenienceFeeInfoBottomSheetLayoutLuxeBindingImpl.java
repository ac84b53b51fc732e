/*
 * Binds the Luxe variant of the convenience fee bottom sheet, using the same 16-slot layout as the
 * non-Luxe binding. The included rows, descriptions and total are wrapped in their Luxe binding
 * classes instead. mapBindings fills the slots from the id table, and the private constructor
 * casts them into the superclass fields. With no declared variables, the only state is a dirty bit
 * set by invalidateAll and cleared by executeBindings.
 */
package com.vallelia.ajio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.ajio.R;

public class ConvenienceFeeInfoBottomSheetLayoutLuxeBindingImpl extends ConvenienceFeeInfoBottomSheetLayoutLuxeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 15. The root ConstraintLayout in slot 0 and the LinearLayout in
        // slot 1 have no entry and are found through their data binding tags.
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

    public ConvenienceFeeInfoBottomSheetLayoutLuxeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 16 sizes the array to hold slots 0 through 15. An id missing from the inflated
        // tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ConvenienceFeeInfoBottomSheetLayoutLuxeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot yields a null child binding. For example, if total_fee_layout (slot 5) is
        // absent, the total field gets null instead of a TotalConvenienceLayoutLuxeBinding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (bindings[8] != null) ? ConvenienceFeeDescLayoutLuxeBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[4] != null) ? EachConveniencePopupRowLayoutLuxeBinding.bind((android.view.View) bindings[4]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[12]
            , (bindings[6] != null) ? ConvenienceFeeDescLayoutLuxeBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[2] != null) ? EachConveniencePopupRowLayoutLuxeBinding.bind((android.view.View) bindings[2]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[13]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[7] != null) ? ConvenienceFeeDescLayoutLuxeBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[3] != null) ? EachConveniencePopupRowLayoutLuxeBinding.bind((android.view.View) bindings[3]) : null
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[14]
            , (com.vallelia.ajio.customviews.widgets.AjioTextView) bindings[11]
            , (bindings[5] != null) ? TotalConvenienceLayoutLuxeBinding.bind((android.view.View) bindings[5]) : null
            );
        parentLayout.setTag(null);
        parentSummaryLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets to just bit 1 rather than all bits, since only one flag exists. The write is
        // locked against the read in hasPendingBindings.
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
        // Accepts every id without storing it, so a caller setting a variable sees success but
        // nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so executing only clears the flag. Included child
        // bindings are not touched here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
