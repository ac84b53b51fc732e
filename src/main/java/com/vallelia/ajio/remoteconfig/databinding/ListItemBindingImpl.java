/*
 * Concrete list row binding that turns a tap on the row's root layout into an ItemClickListener
 * call carrying the row's Data and position. Each of the three setters stores its value, sets a
 * dirty bit and requests a rebind, and executeBindings later reads and clears those bits under the
 * same lock. The root's click handler is a single OnClickListener that calls back into
 * _internalCallbackOnClick, which reads the current fields at click time, so later setter calls
 * take effect without reattaching the handler.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.BR;
import com.vallelia.ajio.remoteconfig.R;
import com.vallelia.ajio.remoteconfig.devsettings.Data;
import com.vallelia.ajio.remoteconfig.devsettings.ItemClickListener;
import com.vallelia.ajio.remoteconfig.generated.callback.OnClickListener;

public class ListItemBindingImpl extends ListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and key and value take slots 1 and 2, which is why
     * mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value, 2);
    }
    @NonNull
    public final LinearLayout mRootLayout;
    /**
     * Created once per binding with source id 1. The click callback ignores that id because the
     * row has one clickable view.
     */
    public final OnClickListener mRootClickCallback;

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        mRootClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind, and bits 0x1, 0x2 and 0x4 belong to position,
                // listener and data.
                mDirtyFlags = 0x8L;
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
            if (BR.position == variableId) {
                // The unboxing cast needs a non-null Integer, and a null value throws
                // NullPointerException.
                setPosition((int) variable);
            }
            else if (BR.itemClickListener == variableId) {
                setItemClickListener((ItemClickListener) variable);
            }
            else if (BR.data == variableId) {
                setData((Data) variable);
            }
            else {
                // An unknown id leaves all state untouched and returns false.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: right after construction the flags are 0x8, and setData makes them 0xC. The
            // next executeBindings sees 0x8 and attaches the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // This bit alone changes no view, since executeBindings acts only on 0x8. For example,
            // flags of 0x1 give 0x1 & 0x8 == 0, and nothing is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means that a setter running during
            // binding sets a fresh bit, which the next pass then sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mRootClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Data data = mData;
        boolean itemClickListenerNotNull = false;
        ItemClickListener itemClickListener = mItemClickListener;
        int position = mPosition;

        // Without a listener the click is dropped. Data may still be null and is passed as it is.
        itemClickListenerNotNull = (itemClickListener) != (null);
        if (itemClickListenerNotNull) {
            itemClickListener.onClick(data, position);
        }
    }

    /**
     * Only a start value: instance initializers run after the superclass constructor returns and
     * before the constructor body, whose invalidateAll then replaces this value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
