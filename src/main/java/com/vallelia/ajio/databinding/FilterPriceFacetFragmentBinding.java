/*
 * Keeps the LinearLayout root of a layout and its single required list view, found once by ID.
 * inflate loads the layout and passes the root to bind, which returns the holder or throws a
 * NullPointerException naming the missing ID.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

public final class FilterPriceFacetFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView priceFilterList;

    private FilterPriceFacetFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ListView priceFilterList) {
        this.rootView = rootView;
        this.priceFilterList = priceFilterList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterPriceFacetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterPriceFacetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view manually makes root this layout's own
        // root, which bind needs.
        View root = inflater.inflate(R.layout.filter_price_facet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterPriceFacetFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, so a break from this block can only mean the price list view was not
        // found.
        missingId: {
            id = R.id.price_filter_list;
            ListView priceFilterList = ViewBindings.findChildViewById(rootView, id);
            if (priceFilterList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which fails with ClassCastException for any other
            // view type.
            return new FilterPriceFacetFragmentBinding((LinearLayout) rootView, priceFilterList);
        }
        // Resolves the numeric ID to its resource name so the exception states which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
