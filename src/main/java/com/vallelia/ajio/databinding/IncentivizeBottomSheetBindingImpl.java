/*
 * Binds the views of an incentive bottom sheet layout to typed fields, with no bound variables or
 * expressions. The static block maps each view id to a slot index. The public constructor has the
 * data binding runtime walk the root view and fill a 46-slot array, which the private constructor
 * casts slot by slot into the superclass fields. Binding state is one dirty-flag word guarded by
 * the instance lock: construction and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.vallelia.ajio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.rj0;

/**
 * Unwrapped Binding for the Databinding tool
 */
public class IncentivizeBottomSheetBindingImpl extends IncentivizeBottomSheetBinding {

    private static final ViewDataBinding.h sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array, covering slots 2 through 45.
     * Slots 0 and 1 are not listed here, yet the constructor still reads them, as the root layout
     * and the seek bar container.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending; it is read and written only inside synchronized
     * blocks on this instance.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // No included layouts are declared through this table, yet slot 2 is still wrapped as an
        // IncentiviseSeekBarLayoutBinding in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvp_seek_bar_layout_view, 2);
        sViewsWithIds.put(R.id.close_dialog, 3);
        sViewsWithIds.put(R.id.dlprLayoutContent, 4);
        sViewsWithIds.put(R.id.id_title, 5);
        sViewsWithIds.put(R.id.lottie_animation, 6);
        sViewsWithIds.put(R.id.id_sub_title, 7);
        sViewsWithIds.put(R.id.returns_breakup_view, 8);
        sViewsWithIds.put(R.id.id_loss_text, 9);
        sViewsWithIds.put(R.id.guideline_1, 10);
        sViewsWithIds.put(R.id.cv_non_refund_fee, 11);
        sViewsWithIds.put(R.id.non_refundable_price, 12);
        sViewsWithIds.put(R.id.id_refundable_text, 13);
        sViewsWithIds.put(R.id.id_refundable_viewmore, 14);
        sViewsWithIds.put(R.id.cl_non_refund_fee_details, 15);
        sViewsWithIds.put(R.id.rv_non_refund, 16);
        sViewsWithIds.put(R.id.id_refundable_viewless, 17);
        sViewsWithIds.put(R.id.cl_discount_fee, 18);
        sViewsWithIds.put(R.id.tv_discount_price, 19);
        sViewsWithIds.put(R.id.tv_discount_text, 20);
        sViewsWithIds.put(R.id.id_discount_viewmore, 21);
        sViewsWithIds.put(R.id.cl_discount_fee_details, 22);
        sViewsWithIds.put(R.id.rv_discount_fee, 23);
        sViewsWithIds.put(R.id.id_discount_viewless, 24);
        sViewsWithIds.put(R.id.cl_horizental_refundable_fee_view, 25);
        sViewsWithIds.put(R.id.horizontal_refundable_price, 26);
        sViewsWithIds.put(R.id.horizontal_refundable_text, 27);
        sViewsWithIds.put(R.id.horizontal_viewmore, 28);
        sViewsWithIds.put(R.id.cl_horizental_refundable_details, 29);
        sViewsWithIds.put(R.id.rv_horizental_refundable_details, 30);
        sViewsWithIds.put(R.id.horizental_refundable_viewless, 31);
        sViewsWithIds.put(R.id.tv_consider_high, 32);
        sViewsWithIds.put(R.id.tv_per_product_return_fee, 33);
        sViewsWithIds.put(R.id.shimmer_view, 34);
        sViewsWithIds.put(R.id.view1, 35);
        sViewsWithIds.put(R.id.view2, 36);
        sViewsWithIds.put(R.id.view3, 37);
        sViewsWithIds.put(R.id.view4, 38);
        sViewsWithIds.put(R.id.view5, 39);
        sViewsWithIds.put(R.id.cl_return_fee_layout, 40);
        sViewsWithIds.put(R.id.tv_return_fee_title, 41);
        sViewsWithIds.put(R.id.tv_return_fee_desc, 42);
        sViewsWithIds.put(R.id.barrier_buttons, 43);
        sViewsWithIds.put(R.id.tv_proceed_return, 44);
        sViewsWithIds.put(R.id.tv_proceed_exchange, 45);
    }

    public IncentivizeBottomSheetBindingImpl(rj0 bindingComponent, @NonNull View view) {
        // The array size 46 is one past the highest slot index used, 45.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    private IncentivizeBottomSheetBindingImpl(rj0 bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false. If slot 2 is null the seek bar binding is passed as null instead of
        // being bound, while the other slots are cast straight through.
        super(bindingComponent, view, 0, (Barrier) bindings[43], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[40], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[4], (Guideline) bindings[10],
                (AjioTextView) bindings[31], (AjioTextView) bindings[26], (AjioTextView) bindings[27],
                (AjioTextView) bindings[28], (AjioTextView) bindings[24], (AjioTextView) bindings[21],
                (AjioTextView) bindings[9], (AjioTextView) bindings[13], (AjioTextView) bindings[17],
                (AjioTextView) bindings[14], (AjioTextView) bindings[7], (AjioTextView) bindings[5],
                (LottieAnimationView) bindings[6], (AjioTextView) bindings[12], (CardView) bindings[8],
                (RecyclerView) bindings[23], (RecyclerView) bindings[30], (RecyclerView) bindings[16],
                bindings[2] != null ? IncentiviseSeekBarLayoutBinding.bind((View) bindings[2]) : null,
                (ShimmerFrameLayout) bindings[34], (AjioTextView) bindings[32], (AjioTextView) bindings[19],
                (AjioTextView) bindings[20], (AjioTextView) bindings[33], (AjioTextView) bindings[45], (AjioTextView) bindings[44],
                (AjioTextView) bindings[42], (AjioTextView) bindings[41], (View) bindings[35], (View) bindings[36], (View) bindings[37], (View) bindings[38],
                (View) bindings[39]);
        // Setting -1 turns on every bit, so the binding reports pending work even before
        // invalidateAll below overwrites it with 1.
        this.mDirtyFlags = -1;
        // Clears the tag on the seek bar container; the root's tag is cleared the same way below,
        // and setRootTag then links this binding to the view passed in.
        this.clSeekBarLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables or expressions to evaluate, a pass only clears the flag, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the flag update and the rebind request are not done
        // atomically.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value, so a caller's set appears to
        // succeed even though nothing is stored or bound.
        return true;
    }
}
