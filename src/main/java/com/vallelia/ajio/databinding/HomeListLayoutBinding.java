/*
 * Gives typed access to the general list layout: a ConstraintLayout root that holds a
 * RecyclerView. Inflating passes the root to bind. bind takes cmsParent as the root itself and
 * finds the RecyclerView by ID, throwing a NullPointerException that names the ID if it is absent.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * AUTO-BOUND CLASS (ViewBinding), FOR GENERAL LIST LAYOUT
 * SEE : res/layout/home_list_layout.xml
 */

public final class HomeListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cmsParent;

    @NonNull
    public final RecyclerView hList;

    private HomeListLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout cmsParent, @NonNull RecyclerView hList) {
        this.rootView = rootView;
        this.cmsParent = cmsParent;
        this.hList = hList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of this call so bind always gets the layout's root, while the
        // parent only supplies layout params. If attachToParent is true, parent must be non-null
        // or addView below throws.
        View root = inflater.inflate(R.layout.home_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.

        int id;
        missingId: {
            // cmsParent and the view returned by getRoot are the same object. A root that is not a
            // ConstraintLayout throws a ClassCastException here, before any lookup.
            ConstraintLayout cmsParent = (ConstraintLayout) rootView;
            id = R.id.hList;
            RecyclerView hList = ViewBindings.findChildViewById(rootView, id);
            // hList is the only view found by ID, so a failure here always leaves id equal to
            // R.id.hList for the message below.
            if (hList == null) {
                break missingId;
            }

            return new HomeListLayoutBinding((ConstraintLayout) rootView, cmsParent, hList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
