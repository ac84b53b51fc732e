/*
 * Binds the component_view_four_image layout, whose root is a LinearLayout, to eight fields: four
 * ImageViews and four FrameLayouts named in One-to-Four sets. The inflate overloads build the tree
 * and pass it to bind. bind resolves each child by ID and either builds the binding or throws,
 * naming the first absent ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class ComponentViewFourImageBinding implements ViewBinding {

    /**
     * Root of the layout, stored only after bind has cast it to LinearLayout; callers reach it
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView componentViewImvFour;

    @NonNull
    public final ImageView componentViewImvOne;

    @NonNull
    public final ImageView componentViewImvThree;

    @NonNull
    public final ImageView componentViewImvTwo;

    /**
     * Each FrameLayout has its own ID, separate from the matching ImageView's, so the two are
     * looked up and stored independently.
     */
    @NonNull
    public final FrameLayout componentViewLayoutClickFour;

    @NonNull
    public final FrameLayout componentViewLayoutClickOne;

    @NonNull
    public final FrameLayout componentViewLayoutClickThree;

    @NonNull
    public final FrameLayout componentViewLayoutClickTwo;

    /**
     * Only bind calls this, after confirming that all eight views exist, so every argument is
     * non-null here.
     */
    private ComponentViewFourImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView componentViewImvFour, @NonNull ImageView componentViewImvOne,
            @NonNull ImageView componentViewImvThree, @NonNull ImageView componentViewImvTwo,
            @NonNull FrameLayout componentViewLayoutClickFour,
            @NonNull FrameLayout componentViewLayoutClickOne,
            @NonNull FrameLayout componentViewLayoutClickThree,
            @NonNull FrameLayout componentViewLayoutClickTwo) {
        this.rootView = rootView;
        this.componentViewImvFour = componentViewImvFour;
        this.componentViewImvOne = componentViewImvOne;
        this.componentViewImvThree = componentViewImvThree;
        this.componentViewImvTwo = componentViewImvTwo;
        this.componentViewLayoutClickFour = componentViewLayoutClickFour;
        this.componentViewLayoutClickOne = componentViewLayoutClickOne;
        this.componentViewLayoutClickThree = componentViewLayoutClickThree;
        this.componentViewLayoutClickTwo = componentViewLayoutClickTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentViewFourImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent; the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentViewFourImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value even when parent is given;
        // parent then only shapes the root's layout params.
        View root = inflater.inflate(R.layout.component_view_four_image, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view from any source; the cast to LinearLayout at construction throws
     * ClassCastException if the root is some other type.
     */
    @NonNull
    public static ComponentViewFourImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the search.
        int id;
        missingId: {
            // The ImageViews are checked before the FrameLayouts, so if an image and a click
            // layout are both missing, the image's ID is the one reported.
            id = R.id.component_view_imv_four;
            ImageView componentViewImvFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvFour == null) {
                break missingId;
            }

            id = R.id.component_view_imv_one;
            ImageView componentViewImvOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvOne == null) {
                break missingId;
            }

            id = R.id.component_view_imv_three;
            ImageView componentViewImvThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvThree == null) {
                break missingId;
            }

            id = R.id.component_view_imv_two;
            ImageView componentViewImvTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvTwo == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_four;
            FrameLayout componentViewLayoutClickFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickFour == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_one;
            FrameLayout componentViewLayoutClickOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickOne == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_three;
            FrameLayout componentViewLayoutClickThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickThree == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_two;
            FrameLayout componentViewLayoutClickTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickTwo == null) {
                break missingId;
            }

            // All eight lookups succeeded to get here, and the arguments keep the constructor's
            // parameter order.
            return new ComponentViewFourImageBinding((LinearLayout) rootView, componentViewImvFour,
                    componentViewImvOne, componentViewImvThree, componentViewImvTwo,
                    componentViewLayoutClickFour, componentViewLayoutClickOne,
                    componentViewLayoutClickThree, componentViewLayoutClickTwo);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
