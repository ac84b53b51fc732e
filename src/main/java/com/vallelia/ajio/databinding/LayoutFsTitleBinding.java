/*
 * Binds the title layout, a single TextView that is also its root. Both inflate overloads inflate
 * the layout unattached and pass it to bind. bind null-checks the root and stores it twice, as
 * rootView and as lfstTvTitle.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallelia.ajio.R;

public final class LayoutFsTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView; bind never searches for a child.
     */
    @NonNull
    public final TextView lfstTvTitle;

    private LayoutFsTitleBinding(@NonNull TextView rootView, @NonNull TextView lfstTvTitle) {
        this.rootView = rootView;
        this.lfstTvTitle = lfstTvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the TextView rather than the parent;
        // attaching, when asked for, follows as a separate addView.
        View root = inflater.inflate(R.layout.layout_fs_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView.
        TextView lfstTvTitle = (TextView) rootView;

        return new LayoutFsTitleBinding((TextView) rootView, lfstTvTitle);
    }
}
