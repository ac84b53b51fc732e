/*
 * Maps the library's four layout resource ids to their binding classes. getDataBinder turns a
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root
 * view's tag names the same layout before building the binding. getLayoutId goes the other way,
 * from a tag string to a resource id through LayoutLookup. convertBrIdToString turns a BR id into
 * its name through InnerBrLookup, and collectDependencies adds the base adapters mapper so that
 * its bindings resolve as well.
 */
package com.vallelia.ajio.remoteconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.ajio.remoteconfig.databinding.ActivityConfigEditBindingImpl;
import com.vallelia.ajio.remoteconfig.databinding.ContentConfigEditBindingImpl;
import com.vallelia.ajio.remoteconfig.databinding.FragmentConfigEditorBindingImpl;
import com.vallelia.ajio.remoteconfig.databinding.ListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote config library's data-binding mapper (the data-binding compiler writes it): its layouts' ids to their
 * bindings, made for a view whose root tag names that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
     * mean that a layout is not one of these four.
     */
    private static final int LAYOUT_ACTIVITYCONFIGEDIT = 1;
    private static final int LAYOUT_CONTENTCONFIGEDIT = 2;
    private static final int LAYOUT_FRAGMENTCONFIGEDITOR = 3;
    private static final int LAYOUT_LISTITEM = 4;

    /**
     * Keys are R.layout ids and values are the local codes above; the capacity of 4 matches the
     * four puts.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_edit, LAYOUT_ACTIVITYCONFIGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_config_edit, LAYOUT_CONTENTCONFIGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_editor, LAYOUT_FRAGMENTCONFIGEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.list_item yields 4 and reaches the LAYOUT_LISTITEM case. An id
        // from another module yields 0, skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A tagless root is refused before any case runs, because the tag is the only proof of
            // which layout the view came from.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCONFIGEDIT:
                    // Only the exact tag string of this layout matches. A view tagged for another
                    // layout, or carrying a non-String tag, throws instead of being bound with the
                    // wrong class.
                    if ("layout/activity_config_edit_0".equals(tag)) {
                        return new ActivityConfigEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_config_edit is invalid. Received: " + tag);
                case LAYOUT_CONTENTCONFIGEDIT:
                    if ("layout/content_config_edit_0".equals(tag)) {
                        return new ContentConfigEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_config_edit is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCONFIGEDITOR:
                    if ("layout/fragment_config_editor_0".equals(tag)) {
                        return new FragmentConfigEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_config_editor is invalid. Received: " + tag);
                case LAYOUT_LISTITEM:
                    if ("layout/list_item_0".equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
            }
        }
        // Reached only for ids that are not in the lookup.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root, so none binds several views.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
        // the result is null either way.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutLookup.layoutIdsByKey.get(tag);
        // An absent key unboxes to nothing and 0 is returned instead, so callers can test the
        // result against 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside the six registered below.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Bindings declared in the base adapters library are resolved by its own mapper, which is
        // listed here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Capacity 6 matches the six BR ids put below.
         */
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
