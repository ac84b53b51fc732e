/*
 * Declares the typed view handles of the config editor layout and the static entry points that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_config_editor, and bind attaches to a view that already holds that layout. The
 * data binding runtime builds the concrete subclass, which fills the eight final fields once in
 * the constructor. Callers then read views through these fields instead of looking them up by id.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.R;

/**
 * Abstract so that the subclass owns the dirty-flag state and rebind logic, while this class only
 * stores the views.
 */
public abstract class FragmentConfigEditorBinding extends ViewDataBinding {

    @NonNull
    public final Button    cancelTv;

    @NonNull
    public final EditText  edit;

    @NonNull
    public final CardView  editCard;

    @NonNull
    public final Button    key;

    @NonNull
    public final Button    save;

    @NonNull
    public final Space     space;

    @NonNull
    public final TextView  value;

    @NonNull
    public final CardView  valueCard;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the editor
     * subclass passes 0. The view arguments must match the layout, since each field is final and
     * set only here.
     */
    public FragmentConfigEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button cancelTv, EditText edit, CardView editCard, Button key, Button save,
                                       Space space, TextView value, CardView valueCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.edit = edit;
        this.editCard = editCard;
        this.key = key;
        this.save = save;
        this.space = space;
        this.value = value;
        this.valueCard = valueCard;
    }

    @NonNull
    public static FragmentConfigEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the view tree is inflated detached
        // (null root, attachToRoot false) through the overload that takes only a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentConfigEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConfigEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters and does
        // not add the inflated view to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_config_editor, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentConfigEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_config_editor, null, false, component);
    }

    public static FragmentConfigEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfigEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_config_editor, because the
        // runtime picks the binding class from that layout id.
        return (FragmentConfigEditorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_config_editor);
    }
}
