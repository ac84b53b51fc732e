/*
 * Abstract binding for the content_config_edit layout. It exposes the back button, list, progress
 * bar, search field and edit toggle, plus two bindable variables: a progress flag and a
 * SearchHandler. The static bind and inflate overloads route to ViewDataBinding with
 * R.layout.content_config_edit, using DataBindingUtil's default component when none is given. The
 * setters are abstract so the implementation can mark the binding dirty and schedule a rebind. The
 * getters only read the protected fields.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.remoteconfig.R;
import com.vallelia.ajio.remoteconfig.devsettings.SearchHandler;

public abstract class ContentConfigEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchText;
    @NonNull
    public final ImageView toggleEdit;
    /**
     * Drives progress bar visibility in the implementation: true shows the bar, and false hides it
     * with GONE.
     */
    @Bindable
    protected boolean mProgressVar;
    /**
     * Receives back-button clicks. It may be null, and a click then does nothing.
     */
    @Bindable
    protected SearchHandler mSearchHandler;

    public ContentConfigEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView back
            , RecyclerView list
            , ProgressBar progressBar
            , EditText searchText
            , ImageView toggleEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.list = list;
        this.progressBar = progressBar;
        this.searchText = searchText;
        this.toggleEdit = toggleEdit;
    }

    public static ContentConfigEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentConfigEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from content_config_edit, the layout id passed to bind.
        return (ContentConfigEditBinding) bind(component, view, R.layout.content_config_edit);
    }

    @NonNull
    public static ContentConfigEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null root and no attachment, so the caller must add the returned root
        // view itself.
        return (ContentConfigEditBinding) inflateInternal(inflater, R.layout.content_config_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ContentConfigEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentConfigEditBinding) inflateInternal(inflater, R.layout.content_config_edit, root, attachToRoot, component);
    }

    /**
     * Implementations store the value and request a rebind. Writing mProgressVar directly would
     * leave the progress bar unchanged.
     */
    public abstract void setProgressVar(boolean progressVar);

    public boolean getProgressVar() {
        return this.mProgressVar;
    }

    public abstract void setSearchHandler(@Nullable SearchHandler searchHandler);

    /**
     * Null until setSearchHandler is called with a handler.
     */
    @Nullable
    public SearchHandler getSearchHandler() {
        return this.mSearchHandler;
    }
}
