/*
 * Binds activity_ajio_cash: under a ConstraintLayout root it looks up a FrameLayout container and
 * an included toolbar, which it binds in turn as a ToolbarNewActivityBinding. Views are looked up
 * in order, and the first one missing ends binding with a NullPointerException that names its
 * resource id.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ActivityAjioCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarNewActivityBinding header;

    private ActivityAjioCashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ToolbarNewActivityBinding header) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjioCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjioCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ajio_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjioCashBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path, with id
        // still holding the lookup that failed. If container is missing, header is never searched
        // for.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header view is handed to ToolbarNewActivityBinding.bind, so the toolbar's fields
            // come from that binding rather than this one.
            ToolbarNewActivityBinding binding_header = ToolbarNewActivityBinding.bind(header);

            return new ActivityAjioCashBinding((ConstraintLayout) rootView, container, binding_header);
        }
        // Turns the numeric id into its resource name, so the message identifies the view by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
