/*
 * Binds activity_config_edit, which holds a LinearLayout root, a toolbar and an included
 * content_config_edit binding. The public constructor has mapBindings fill a three-slot array, and
 * the private one takes the views from it. mDirtyFlags records pending work under this object's
 * lock: invalidateAll and onFieldChange set it, and executeBindings clears it. Every step is also
 * passed on to the included binding, because this layout binds nothing of its own.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vallelia.ajio.remoteconfig.BR;
import com.vallelia.ajio.remoteconfig.R;

/**
 * The binding the data-binding compiler writes for activity_config_edit: the toolbar, and the included
 * content_config_edit as its own binding (slot 1), observed as the activity's one local field.
 */
public class ActivityConfigEditBindingImpl extends ActivityConfigEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, which carries the include at index 1, and 2 is the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_config_edit"}, new int[] {1},
                new int[] {R.layout.content_config_edit});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it only takes a slot and gets a field.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: the included binding changed; 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ActivityConfigEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityConfigEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included container is field 0.
        super(bindingComponent, root, 1, (ContentConfigEditBinding) bindings[1], (Toolbar) bindings[2]);
        // Registers the container so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.container);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapped, the layout tag is cleared from the LinearLayout, and setRootTag then marks
        // the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so any earlier flags give way to a full rebind.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too; otherwise it would keep its old values.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock, so pending work in the included binding also counts.
        return container.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables of its own.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of field 0 marks this binding dirty; any other field id is
        // ignored and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the container rebinds, so a change made during that pass
            // sets them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(container);
    }
}
