/*
 * Wraps the packet-code help layout in typed references. inflate builds the view tree from
 * R.layout.fragment_find_packet_code and passes it to bind. bind looks up the close icon, the okay
 * button and the four text views by id, in field order. It builds the binding only when all six
 * are present and casts the root to LinearLayout. Callers set texts and click handlers on the
 * exposed fields and show getRoot() as the sheet's content.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * The packet-code help sheet (fragment_find_packet_code): its texts, the close icon and the okay button.
 */
public final class FragmentFindPacketCodeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final Button okayButton;

    @NonNull
    public final TextView popupDescriptionTv;

    @NonNull
    public final TextView popupQuestionDescriptionTv;

    @NonNull
    public final TextView popupQuestionTitleTv;

    @NonNull
    public final TextView popupTitleTv;

    private FragmentFindPacketCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog, @NonNull Button okayButton, @NonNull TextView popupDescriptionTv, @NonNull TextView popupQuestionDescriptionTv, @NonNull TextView popupQuestionTitleTv, @NonNull TextView popupTitleTv) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.okayButton = okayButton;
        this.popupDescriptionTv = popupDescriptionTv;
        this.popupQuestionDescriptionTv = popupQuestionDescriptionTv;
        this.popupQuestionTitleTv = popupQuestionTitleTv;
        this.popupTitleTv = popupTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindPacketCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container: the root is not attached and gets no
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindPacketCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root's layout params come from the
        // container, while the returned view stays the inflated root. The manual addView then
        // attaches it only when asked, so bind always receives the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_find_packet_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static FragmentFindPacketCodeBinding bind(@NonNull View rootView) {
        // Reused for each lookup, so when a check fails it still holds the id of the missing view
        // for the error message.
        int id;
        id = R.id.close_dialog;
        // ViewBindings.findChildViewById searches the root's children and their descendants. The
        // generic result is cast to ImageView on assignment, so a view with this id but another
        // class throws ClassCastException here instead of returning null.
        ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
        if (closeDialog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Declared as Button, so the view with id okayButton must be a Button or one of its
        // subclasses.
        id = R.id.okayButton;
        Button okayButton = ViewBindings.findChildViewById(rootView, id);
        if (okayButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.popupDescriptionTv;
        TextView popupDescriptionTv = ViewBindings.findChildViewById(rootView, id);
        if (popupDescriptionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.popupQuestionDescriptionTv;
        TextView popupQuestionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
        if (popupQuestionDescriptionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.popupQuestionTitleTv;
        TextView popupQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (popupQuestionTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.popupTitleTv;
        TextView popupTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (popupTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all six lookups succeed. The LinearLayout cast requires the layout's
        // top element to be a LinearLayout.
        return new FragmentFindPacketCodeBinding((LinearLayout) rootView, closeDialog, okayButton, popupDescriptionTv, popupQuestionDescriptionTv, popupQuestionTitleTv, popupTitleTv);
    }
}
