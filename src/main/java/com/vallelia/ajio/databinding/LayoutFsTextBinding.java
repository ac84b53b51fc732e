/*
 * Binds the text layout, whose root view is itself the TextView. bind needs no id lookup: it
 * null-checks the root and stores the same TextView as both rootView and lfstTvText.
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

public final class LayoutFsTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, since bind assigns the root to both fields; setting text through
     * either one changes the single view.
     */
    @NonNull
    public final TextView lfstTvText;

    private LayoutFsTextBinding(@NonNull TextView rootView, @NonNull TextView lfstTvText) {
        this.rootView = rootView;
        this.lfstTvText = lfstTvText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fs_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsTextBinding bind(@NonNull View rootView) {
        // No lookup would dereference rootView, so a null root is rejected here before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView lfstTvText = (TextView) rootView;

        return new LayoutFsTextBinding((TextView) rootView, lfstTvText);
    }
}
