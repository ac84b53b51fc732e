/*
 * View binding for a placeholder layout of two image holders, an image area and a text area.
 * inflate inflates the layout resource and hands the result to bind. bind can also be called
 * directly on a view that is already inflated. bind looks up five child views by id and wraps them
 * with the root; if any one is absent, it throws instead of returning a partly filled binding.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class CollectionShimmerLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container2;

    @NonNull
    public final View imageContainer;

    @NonNull
    public final ImageView roundHolder1;

    @NonNull
    public final ImageView roundHolder2;

    @NonNull
    public final View textHolder;

    private CollectionShimmerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container2,
                                           @NonNull View imageContainer, @NonNull ImageView roundHolder1, @NonNull ImageView roundHolder2,
                                           @NonNull View textHolder) {
        this.rootView = rootView;
        this.container2 = container2;
        this.imageContainer = imageContainer;
        this.roundHolder1 = roundHolder1;
        this.roundHolder2 = roundHolder2;
        this.textHolder = textHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes cannot be turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates unattached, using parent only to build layout params, then adds the view once
        // itself. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.collection_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionShimmerLayoutBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block straight to the error. The
        // constructor is reached only when all five views are found.
        missingId: {
            id = R.id.container_2;
            // findChildViewById searches below rootView, and its generic return type assigns to
            // RelativeLayout without a cast.
            RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }

            id = R.id.image_container;
            View imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.round_holder_1;
            ImageView roundHolder1 = ViewBindings.findChildViewById(rootView, id);
            if (roundHolder1 == null) {
                break missingId;
            }

            id = R.id.round_holder_2;
            ImageView roundHolder2 = ViewBindings.findChildViewById(rootView, id);
            if (roundHolder2 == null) {
                break missingId;
            }

            id = R.id.text_holder;
            View textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; binding any other view
            // throws ClassCastException.
            return new CollectionShimmerLayoutBinding((RelativeLayout) rootView, container2, imageContainer,
                    roundHolder1, roundHolder2, textHolder);
        }
        // Turns the id into its resource name of the form package:type/entry. For example, a
        // layout lacking the text_holder id reports that name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
