/*
 * Keeps the LinearLayout root of a layout and its one required child, a list view, found once by
 * ID. inflate loads the layout and calls bind, which either returns the holder or throws a
 * NullPointerException that names the missing list's resource ID.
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

public final class FilterGeneralFacetFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView filterGeneralFacetList;

    private FilterGeneralFacetFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ListView filterGeneralFacetList) {
        this.rootView = rootView;
        this.filterGeneralFacetList = filterGeneralFacetList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterGeneralFacetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterGeneralFacetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps root pointing at this layout's root
        // rather than at the parent.
        View root = inflater.inflate(R.layout.filter_general_facet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterGeneralFacetFragmentBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so leaving this block always means the list view was absent.
        missingId: {
            id = R.id.filter_general_facet_list;
            ListView filterGeneralFacetList = ViewBindings.findChildViewById(rootView, id);
            if (filterGeneralFacetList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new FilterGeneralFacetFragmentBinding((LinearLayout) rootView, filterGeneralFacetList);
        }
        // The resource name of the absent ID goes into the message so the failing view can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
