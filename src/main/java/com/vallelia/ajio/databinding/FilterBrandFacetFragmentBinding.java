/*
 * Keeps direct references to four required child views of a LinearLayout root, a list view, an
 * inner linear layout, an edit text and a text view, so callers avoid repeated ID lookups. Both
 * inflate overloads load the layout and pass its root to bind. bind looks each child up in a fixed
 * order and either builds the holder or throws, naming the first ID it could not find. The root is
 * cast to LinearLayout, so bind also needs a root of that type.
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
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class FilterBrandFacetFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView filterBrandFacetList;

    @NonNull
    public final LinearLayout filterBrandLayoutSearch;

    @NonNull
    public final AjioEditText searchText;

    @NonNull
    public final AjioTextView tvSearchTextClear;

    private FilterBrandFacetFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ListView filterBrandFacetList, @NonNull LinearLayout filterBrandLayoutSearch,
            @NonNull AjioEditText searchText, @NonNull AjioTextView tvSearchTextClear) {
        this.rootView = rootView;
        this.filterBrandFacetList = filterBrandFacetList;
        this.filterBrandLayoutSearch = filterBrandLayoutSearch;
        this.searchText = searchText;
        this.tvSearchTextClear = tvSearchTextClear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBrandFacetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBrandFacetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false and added by hand afterwards,
        // because inflating with attach true would return the parent instead of this layout's
        // root, and bind needs the root.
        View root = inflater.inflate(R.layout.filter_brand_facet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBrandFacetFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block can report it; reaching the return means all four
        // views were found.
        missingId: {
            id = R.id.filter_brand_facet_list;
            ListView filterBrandFacetList = ViewBindings.findChildViewById(rootView, id);
            if (filterBrandFacetList == null) {
                break missingId;
            }

            id = R.id.filter_brand_layout_search;
            LinearLayout filterBrandLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (filterBrandLayoutSearch == null) {
                break missingId;
            }

            id = R.id.search_text;
            AjioEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.tv_search_text_clear;
            AjioTextView tvSearchTextClear = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchTextClear == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout.
            return new FilterBrandFacetFragmentBinding((LinearLayout) rootView, filterBrandFacetList,
                    filterBrandLayoutSearch, searchText, tvSearchTextClear);
        }
        // Turns the numeric ID into its full resource name so the exception message names the
        // absent view, for example the search_text entry if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
