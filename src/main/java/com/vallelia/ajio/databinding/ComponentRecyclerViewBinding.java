/*
 * View binding for a layout whose root is itself the RecyclerView. inflate creates the view and
 * passes it to bind. bind does no child lookup: it stores the same object as both the root and the
 * public field.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class ComponentRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView componentRecyclerView;

    private ComponentRecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView componentRecyclerView) {
        this.rootView = rootView;
        this.componentRecyclerView = componentRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passes parent only for layout params; the view is added below so it is attached at most
        // once.
        View root = inflater.inflate(R.layout.component_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentRecyclerViewBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at runtime, so a null from a caller
        // would otherwise surface later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field is the root itself, not a child. A root that is not a RecyclerView throws
        // ClassCastException here.
        RecyclerView componentRecyclerView = (RecyclerView) rootView;

        return new ComponentRecyclerViewBinding((RecyclerView) rootView, componentRecyclerView);
    }
}
