/*
 * Shows facet values as a list or a grid of selectable rows, each with a title and a selected or
 * deselected icon. In grid mode with a category id, each row also loads a picture through Glide
 * from a URL built from the category id and the encoded value name. Tapping a row flips that
 * value's selected flag in place and redraws the list. getRefinedValues returns the same list, so
 * callers read the current choices from those flags. The constructor also gathers the initially
 * selected values into selectedFacets, which clicks do not change and setRefinedValues empties.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.List;

public class FactesSubcategoryAdapter extends ArrayAdapter<FacetValue> {
    /**
     * Values that were selected when the adapter was built.
     */
    List<FacetValue> selectedFacets = new ArrayList<FacetValue>();
    private final List<FacetValue> objects;
    private Activity activity;
    private String refinedValue = "";
    private String facetName = "";
    private String categoryId;
    /**
     * True picks the plain list row; false picks the grid row with an image.
     */
    private boolean isList = false;

    public FactesSubcategoryAdapter(Activity activity, String categoryId, int textViewResourceId,
                                    List<FacetValue> objects, String facetName, boolean isList) {
        super(activity, textViewResourceId, objects);
        this.objects = objects;
        this.activity = activity;
        this.facetName = facetName;
        this.categoryId = categoryId;
        this.isList = isList;
        setFacetSelection();
    }

    private void setFacetSelection() {
        for (FacetValue temp : objects) {
            if (temp.getSelected()) {
                selectedFacets.add(temp);
            }
        }
    }

    /**
     * Returns the backing list itself, so selection changes made by clicks are visible to the
     * caller.
     */
    public List<FacetValue> getRefinedValues() {
        return objects;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            if (isList)
                convertView = LayoutInflater.from(this.activity)
                        .inflate(R.layout.facets_categories_layout_item, null);
            else
                convertView = LayoutInflater.from(this.activity)
                        .inflate(R.layout.facets_categories_layout_item_grid, null);
            // Only the grid layout has an image view; holder.image stays null in list mode, which
            // the load below checks for.
            if (!isList) {
                holder.image = (ImageView) convertView.findViewById(R.id.style_image);
            }
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.selectionIcon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FacetValue value = objects.get(position);


        if (!isList && categoryId != null) {
            // Builds BASE_URL + "/_ui/desktop/theme-rilfnl/images/" + categoryId + "/" + name +
            // ".png". The name is URL-encoded as a path segment, for example & becomes %26.
            String name = Uri.encode(value.getName());
            String url = HTTPConstants.BASE_URL + "/_ui/desktop/theme-rilfnl/images/" + categoryId + "/" + name + ".png";
            if (holder.image != null) {
                // Caches the downloaded source data on disk, skips the memory cache and loads
                // without animation, centre-cropped.
                Glide.with(getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .dontTransform()
                        .dontAnimate()
                        .centerCrop()
                        .into(holder.image);
            }
        }
        holder.selectionIcon.setImageResource(value.getSelected() ? R.drawable.sortby_filters_selected : R.drawable.sortby_filters_deselected);


        holder.title.setText(value.getName());

        // Rebound on every getView call so the captured value and position match the row currently
        // displayed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared object, writes it back at the same position and
                // redraws so the icon reflects the new state.
                if (value.getSelected()) {
                    value.setSelected(false);
                    objects.set(position, value);

                } else {
                    value.setSelected(true);
                    objects.set(position, value);
                }
                notifyDataSetChanged();

            }
        });

        return convertView;
    }

    /**
     * Only empties selectedFacets; the argument, the refinedValue field and the backing list are
     * left as they are.
     */
    public void setRefinedValues(String refinedValue) {
        selectedFacets.clear();
    }

    /**
     * Cached in the row's tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView title;
        ImageView image;
        ImageView selectionIcon;
    }
}
