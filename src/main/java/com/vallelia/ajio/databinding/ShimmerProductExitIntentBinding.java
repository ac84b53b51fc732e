/*
 * Wraps the inflated exit-intent shimmer layout, whose LinearLayout root holds one required
 * ShimmerFrameLayout. Callers either use an inflate overload, which always ends in bind, or pass
 * an already inflated view straight to bind. getRoot then returns the root for adding to a view
 * hierarchy.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class ShimmerProductExitIntentBinding implements RootViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShimmerFrameLayout productShimmerPdp;

    private ShimmerProductExitIntentBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout productShimmerPdp) {
        this.rootView = rootView;
        this.productShimmerPdp = productShimmerPdp;
    }

    @NonNull
    public static ShimmerProductExitIntentBinding bind(@NonNull View rootView) {
        // The id is kept in a local so that the failure message can resolve it to its resource
        // name.
        int i = R.id.product_shimmer_pdp;
        ShimmerFrameLayout productShimmerPdp = (ShimmerFrameLayout) ViewFinder.findViewById(i, rootView);
        if (productShimmerPdp != null) {
            // The root is cast without a check, so a root that is not a LinearLayout fails here
            // with ClassCastException rather than with the missing-view exception.
            return new ShimmerProductExitIntentBinding((LinearLayout) rootView, productShimmerPdp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ShimmerProductExitIntentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerProductExitIntentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout params from the parent
        // without attaching the view, so attaching happens only in the step below; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_product_exit_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // unnamed.RootViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
