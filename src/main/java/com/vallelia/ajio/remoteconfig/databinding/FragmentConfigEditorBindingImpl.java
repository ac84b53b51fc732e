/*
 * Concrete binding for the config editor layout. It maps the layout's id'd views into a nine-slot
 * array, hands eight of them to the parent's fields and tags the root with this binding. No
 * variables or observable fields are bound, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.R;

public class FragmentConfigEditorBindingImpl extends FragmentConfigEditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * ScrollView, so indices 1 to 8 here line up with the casts in the private constructor and
     * with the size 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value_card, 2);
        sViewsWithIds.put(R.id.value, 3);
        sViewsWithIds.put(R.id.edit_card, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.cancel_tv, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 1. Any
     * nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentConfigEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConfigEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this layout observes nothing.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[5]
            , (CardView) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[8]
            , (Space) bindings[6]
            , (TextView) bindings[3]
            , (CardView) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, and then the root tag is set so that a later bind
        // on this view finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
     * Reports every variable id as accepted, although none is stored, because this layout declares
     * no variables.
     */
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
            // No view needs updating, so a rebind only marks the binding clean, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
