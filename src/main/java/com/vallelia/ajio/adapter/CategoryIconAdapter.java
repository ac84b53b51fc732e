/*
 * Supplies rows for a category list built from a mixed list of NavImpl items. Navigation items
 * show a title with an optional icon and arrow, and LinkDetail items show an orange link name with
 * no icon. Rows are recycled through a ViewHolder stored as the view tag, so each getView call
 * resets every property it may have changed while showing an earlier item. The mode given at
 * construction decides whether Navigation rows show the arrow, and selectedPosition, set from
 * outside, drives the highlighting the next time rows are drawn.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

public class CategoryIconAdapter extends ArrayAdapter<NavImpl> {
    
    /**
     * Fixed at construction; only ROOT_CATEGORY shows the next arrow on Navigation rows that don't
     * act as a single direct link.
     */
    private CATEGORY_MODE currentCategoryMode;
    /**
     * Index of the highlighted item, -1 for none. Navigation rows compare it with their own
     * position, and LinkDetail rows compare it with position + 1.
     */
    private int selectedPosition = -1;
    
    public CategoryIconAdapter(Activity context, List<NavImpl> list, CATEGORY_MODE currentCategoryMode) {
        super(context, R.layout.category_icon_adapter, list);
        this.currentCategoryMode = currentCategoryMode;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        View rowView = convertView;
        
        ViewHolder viewHolder;
        // reuse views
        if (rowView == null) {
            // Inflated from the application context with no parent, so the new row is not attached
            // anywhere here; ArrayAdapter's list places it.
            LayoutInflater inflater = (LayoutInflater) AJIOApplication.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.category_icon_adapter, null);
            // configure view holder
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        
        NavImpl object = getItem(position);

		if (object instanceof Navigation) {
			Navigation navigation = (Navigation) object;
            // Reset to transparent because a recycled view may still carry the light grey
            // background of a LinkDetail row.
            rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            // A Navigation with no children and exactly one link acts as a direct link: it shows
            // that link's name in orange and no arrow, like a LinkDetail row.
            if ((navigation.getChildDetails() == null || navigation.getChildDetails().isEmpty())
                    && navigation.getLinkDetails()!=null && navigation.getLinkDetails().size() == 1) {
                viewHolder.arrow.setVisibility(View.GONE);
                viewHolder.title.setText(navigation.getLinkDetails().get(0).getLinkName());
                viewHolder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));
            } else {
                String name = navigation.getName();
                viewHolder.title.setText(name);
                // Restores the colors captured when the holder was built, undoing any orange left
                // on a recycled row.
                viewHolder.title.setTextColor(viewHolder.defaultTitleColors);

                if (currentCategoryMode == CATEGORY_MODE.ROOT_CATEGORY) {
                    viewHolder.arrow.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrow.setVisibility(View.GONE);
                }
            }

            // Set icon
            String url2 = navigation.getImageUrl2();
            // A missing second image hides the icon with INVISIBLE rather than GONE, so it keeps
            // its space and the title stays in line with rows that have an icon.
            if (url2 != null) {
                url2 = HTTPConstants.BASE_URL + url2;
                viewHolder.icon.setVisibility(View.VISIBLE);
                Glide.with(AJIOApplication.getContext()).load(url2).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).skipMemoryCache(false).placeholder(android.R.color.transparent).
                        into(viewHolder.icon);
            } else {
                viewHolder.icon.setVisibility(View.INVISIBLE);
                viewHolder.icon.setClickable(false);
            }

            // Icon Hylightening
            if (selectedPosition == position) {
                String url = navigation.getImageUrl();
                url = HTTPConstants.BASE_URL + url;
                viewHolder.icon.setBackgroundColor(UiUtils.getColor(R.color.blue));
                Glide.with(AJIOApplication.getContext()).load(url).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).skipMemoryCache(false).placeholder(
                        android.R.color.transparent).into(viewHolder.icon);

            } else {
                viewHolder.icon.setBackgroundColor(UiUtils.getColor(R.color.white));
            }

        } else if (object instanceof LinkDetail) {
            // A LinkDetail row is shaded when the selection is the next position; for example,
            // selectedPosition 5 shades the link at position 4.
            if (selectedPosition == position + 1) {
                rowView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
            } else {
                rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            }

            // Icon and arrow are GONE here, so link rows give their space to the text, and a
            // recycled Navigation row loses both.
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.title.setText(((LinkDetail) object).getLinkName());
            viewHolder.title.setTextColor(UiUtils.getColor(R.color.orange_text_color));
        }

        return rowView;
    }
    
    @Override
    public boolean hasStableIds() {
        return false;
    }
    
    /**
     * Only stores the index. Rows already on screen keep their look until getView runs for them
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public enum CATEGORY_MODE {
        ROOT_CATEGORY, SUB_CATEGORY
    }
    
    /**
     * Caches a row's child views once per inflated row. defaultTitleColors is read before any
     * setTextColor call, so it holds the layout's own title colors.
     */
    class ViewHolder {
        
        View divider;
        AjioAspectRatioImageView icon;
        AjioTextView title;
        AjioAspectRatioImageView arrow;
        ColorStateList defaultTitleColors;
        
        public ViewHolder(View view) {
            this.divider = view.findViewById(R.id.custom_divider);
            this.icon = (AjioAspectRatioImageView) view.findViewById(R.id.category_icon);
            this.title = (AjioTextView) view.findViewById(R.id.title);
            this.defaultTitleColors = this.title.getTextColors();
            this.arrow = (AjioAspectRatioImageView) view.findViewById(R.id.next_arrow);
        }
    }
}
