/*
 * Binding for the activity_config_edit layout, holding its toolbar and the binding of the nested
 * content layout. Every bind and inflate overload ends in the ViewDataBinding helper bind or
 * inflateInternal with R.layout.activity_config_edit. The overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.R;

public abstract class ActivityConfigEditBinding extends ViewDataBinding {
    /**
     * Binding of the included content layout, so its views are reached as container.back,
     * container.list and so on.
     */
    @NonNull
    public final ContentConfigEditBinding container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives views already resolved by the implementing subclass, and passes _localFieldCount
     * through to ViewDataBinding.
     */
    public ActivityConfigEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContentConfigEditBinding container
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public static ActivityConfigEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from activity_config_edit, since bind is asked
        // for that layout id.
        return (ActivityConfigEditBinding) bind(component, view, R.layout.activity_config_edit);
    }

    @NonNull
    public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the inflated view is returned unattached.
        return (ActivityConfigEditBinding) inflateInternal(inflater, R.layout.activity_config_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so the caller decides whether the view
        // is added to root.
        return (ActivityConfigEditBinding) inflateInternal(inflater, R.layout.activity_config_edit, root, attachToRoot, component);
    }
}
