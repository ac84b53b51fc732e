/*
 * Binds the load_more_layout, a RelativeLayout root holding one ProgressBar. The inflate overloads
 * create the view and pass it to bind. bind needs only one lookup, so it checks that ID directly
 * instead of using a labeled block. The root is exposed twice, once through getRoot and once as
 * footerCategory.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class LoadMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout footerCategory;

    @NonNull
    public final ProgressBar loadMore;

    private LoadMoreLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout footerCategory, @NonNull ProgressBar loadMore) {
        this.rootView = rootView;
        this.footerCategory = footerCategory;
        this.loadMore = loadMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.load_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the footer layout
        RelativeLayout footerCategory = (RelativeLayout) rootView;

        // loadMore is the only child looked up, and a null result goes straight to the exception
        // naming that ID.
        int id = R.id.loadMore;
        ProgressBar loadMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loadMore == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same view is passed as both rootView and footerCategory, so getRoot() and
        // footerCategory always point to one object, and a change made through either shows in
        // both.
        return new LoadMoreLayoutBinding((RelativeLayout) rootView, footerCategory, loadMore);
    }
}
