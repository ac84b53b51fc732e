/*
 * Maps a layout resource id to the binding for that layout, and checks that the root view's tag
 * equals the expected "layout/<name>_0" string before building it. INTERNAL_LAYOUT_ID_LOOKUP turns
 * an R.layout id into a small local constant, where 0 means the layout is not one of these and
 * null is returned. getLayoutId and convertBrIdToString work in the other direction, from a tag to
 * a layout id and from a BR id to a property name. collectDependencies names the base adapters
 * mapper and the remoteconfig mapper.
 */
package com.vallelia.ajio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.databinding.RowPdpImageTrustMarkerNewBindingImpl;
import com.vallelia.ajio.databinding.RtoBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's data-binding mapper (the data-binding compiler writes it): a data-binding layout's id to its binding,
 * made for a view whose root tag names that layout; its libraries' mappers (remoteconfig's) are its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids start at 1 because SparseIntArray.get returns 0 for an absent key, which the >
     * 0 check below reads as "not ours".
     */
    private static final int LAYOUT_ROWPDPIMAGETRUSTMARKERNEW = 1;
    private static final int LAYOUT_RTOBOTTOMSHEET = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pdp_image_trust_marker_new, LAYOUT_ROWPDPIMAGETRUSTMARKERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rto_bottom_sheet, LAYOUT_RTOBOTTOMSHEET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.rto_bottom_sheet maps to 2 and reaches the LAYOUT_RTOBOTTOMSHEET
        // case; any other layout id maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ROWPDPIMAGETRUSTMARKERNEW:
                    // Only this exact tag is accepted; any other tag throws instead of building a
                    // binding for the wrong view.
                    if ("layout/row_pdp_image_trust_marker_new_0".equals(tag)) {
                        return new RowPdpImageTrustMarkerNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_pdp_image_trust_marker_new is invalid. Received: " + tag);
                case LAYOUT_RTOBOTTOMSHEET:
                    if ("layout/rto_bottom_sheet_0".equals(tag)) {
                        return new RtoBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rto_bottom_sheet is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root, so none binds several views.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A known layout whose first view has no tag still throws; in every other case the method
        // returns null.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.vallelia.ajio.remoteconfig.DataBinderMapperImpl());
        return result;
    }

    /**
     * Six BR ids and their property names, used by convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(6);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.data, "data");
            sKeys.put(BR.itemClickListener, "itemClickListener");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.progressVar, "progressVar");
            sKeys.put(BR.searchHandler, "searchHandler");
        }
    }
}
