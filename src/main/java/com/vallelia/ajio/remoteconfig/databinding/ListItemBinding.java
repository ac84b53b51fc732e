/*
 * Declares the views and bound variables of one list row: two text views plus a Data item, an
 * ItemClickListener and the row position. The setters are abstract so that the concrete binding
 * can record each change as a dirty bit and schedule a rebind, while the getters here just return
 * the stored fields. Static inflate and bind methods create or attach a binding for
 * R.layout.list_item, in the same way as the editor binding.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.R;
import com.vallelia.ajio.remoteconfig.devsettings.Data;
import com.vallelia.ajio.remoteconfig.devsettings.ItemClickListener;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView  key;

    @NonNull
    public final TextView  value;

    /**
     * Holds the row's item. It is null until setData is called and is passed unchanged to the
     * click listener.
     */
    @Bindable
    protected Data         mData;

    /**
     * When this is null, the concrete binding ignores clicks on the row.
     */
    @Bindable
    protected ItemClickListener  mItemClickListener;

    /**
     * Defaults to 0 before setPosition runs, so a row clicked before then reports position 0.
     */
    @Bindable
    protected int          mPosition;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView key, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.key = key;
        this.value = value;
    }

    /**
     * Implementations must also mark the binding dirty and request a rebind, which assigning mData
     * directly would skip.
     */
    public abstract void setData(@Nullable Data data);

    @Nullable
    public Data getData() {
        return mData;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the component-only variant, with the list_item
        // layout id fixed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item, null, false, component);
    }

    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from list_item.
        return (ListItemBinding)ViewDataBinding.bind(component, view, R.layout.list_item);
    }
}
