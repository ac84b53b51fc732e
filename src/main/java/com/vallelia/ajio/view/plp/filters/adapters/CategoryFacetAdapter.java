/*
 * Feeds a category filter list that runs in one of two modes, chosen by categoryLevel. In
 * "CATEGORY_L1" mode, it shows one row per string in categoryGendersList, with a count from
 * l1itemsCount and an indicator when any child value under that string is selected. In every other
 * mode, it shows FacetValue rows, and when the selected list is non-empty they are prefixed with a
 * header row, the selected values and an "All" header. Checked state is read from the FilterView's
 * selected set for mFacetName each time a row is bound. Taps come back through onClick, which
 * recovers the item from the name TextView's tag and passes it to OnCategoryFacetClickListener.
 */
package com.vallelia.ajio.view.plp.filters.adapters;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.FilterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class CategoryFacetAdapter extends BaseAdapter implements View.OnClickListener {
    private FilterView mFilterView;
    private OnCategoryFacetClickListener mOnFacetClickListener;
    private ArrayList<FacetValue> mFacetList;
    private ArrayList<FacetValue> mSelectedList;
    private HashMap<String, ArrayList<FacetValue>> facetMapValues;
    private String mFacetName;
    private Drawable mCheckedDrawable;
    private Drawable mUnCheckedDrawable;
    private Drawable mSelectedDrawable;
    private int mTitleTextColor;
    private HashMap<String, Integer> l1itemsCount;
    private ArrayList<String> categoryGendersList;
    private String categoryLevel;
    private boolean mIsHalfCardView;

    /**
     * This is the only constructor that stores facetMapValues, and isL3Selected needs that map to
     * mark L1 rows.
     */
    public CategoryFacetAdapter(FilterView filterView, OnCategoryFacetClickListener listener, ArrayList<FacetValue> selectedCategories , ArrayList<FacetValue> categoryFacets, String facetName, ArrayList<String> categoryGenders,
                                String categoryLevel, HashMap<String, Integer> itemsCount, HashMap<String, ArrayList<FacetValue>> facetMapValues, boolean isHalfCardView) {
        mIsHalfCardView = isHalfCardView;
        this.facetMapValues = facetMapValues;
        mFacetList = categoryFacets;
        mSelectedList = selectedCategories;
        mFilterView = filterView;
        mFacetName = facetName;
        // The counts map is copied, so later edits to the caller's map are not seen here.
        // itemsCount must be non-null, because the HashMap copy constructor throws on null.
        l1itemsCount = new HashMap(itemsCount);
        mOnFacetClickListener = listener;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mSelectedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
        this.categoryGendersList = categoryGenders;
        this.categoryLevel = categoryLevel;
    }

    public CategoryFacetAdapter(FilterView filterView, OnCategoryFacetClickListener listener, ArrayList<FacetValue> selectedCategories , ArrayList<FacetValue> categoryFacets, String facetName, ArrayList<String> categoryGenders,
                                String categoryLevel, HashMap<String, Integer> itemsCount, boolean isHalfCardView) {
        mIsHalfCardView = isHalfCardView;
        mFacetList = categoryFacets;
        mSelectedList = selectedCategories;
        mFilterView = filterView;
        mFacetName = facetName;
        l1itemsCount = new HashMap(itemsCount);
        mOnFacetClickListener = listener;
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mSelectedDrawable = UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
        this.categoryGendersList = categoryGenders;
        this.categoryLevel = categoryLevel;
    }

    /**
     * Position 0 is the header row, hence the minus one. For example, with two selected values,
     * rows 1 and 2 map to indices 0 and 1.
     */
    private Object getItemSelected(int position) {
        return mSelectedList.get(position - 1);
    }

    /**
     * Returns true as soon as any value listed under parentCategory in facetMapValues is in the
     * FilterView's selected set. Both the map entry and the selected set must exist.
     */
    private boolean isL3Selected(String parentCategory) {
        HashSet<String> selectedSet = mFilterView.getSelectedFacetSet(mFacetName);
        ArrayList<FacetValue> l3Items = facetMapValues.get(parentCategory);
        for (FacetValue fv : l3Items) {
            if (selectedSet.contains(fv.getName())) {
                return true;
            }
        }
        return false;
    }

    private void setCategoryL1Data(CategoryViewHolder viewHolder, String item) {

        // The count is auto-unboxed, so every L1 string must have an entry in l1itemsCount.
        int itemCount = l1itemsCount.get(item);
        viewHolder.nameTv.setText(item);
        viewHolder.nameCount.setText("("+itemCount+")");
        viewHolder.nameTv.setSelected(true);
        // onClick reads the L1 string back from this tag.
        viewHolder.nameTv.setTag(item);
        if (isL3Selected(item)) {
            // VISIBLE and INVISIBLE are toggled rather than GONE, so the indicator keeps its space
            // and rows stay aligned.
            viewHolder.selectedImv.setVisibility(View.VISIBLE);
            viewHolder.selectedImv.setImageDrawable(mSelectedDrawable);
        } else {
            viewHolder.selectedImv.setVisibility(View.INVISIBLE);
        }
        viewHolder.row.setOnClickListener(this);
    }

    private void setCategoryL3Data(CategoryViewHolder viewHolder, FacetValue item) {

        String name = item.getDisplayName();
        HashSet<String> facetSet = mFilterView.getSelectedFacetSet(mFacetName);

        // Size, font, colour and the status icon are reset on every bind because separator rows
        // use the same layout and change all of them on recycled views.
        viewHolder.statusImv.setVisibility(View.VISIBLE);
        viewHolder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        UiUtils.setFontType(viewHolder.nameTv, 5);
        viewHolder.nameTv.setTextColor(UiUtils.getColor(R.color.general_list_font_color));

        if (facetSet != null && facetSet.contains(item.getName())) {
            viewHolder.statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            viewHolder.statusImv.setImageDrawable(mUnCheckedDrawable);
        }
        if (!TextUtils.isEmpty(name) && item.getCount() > 0) {
            name = name + '(' + item.getCount() + ')';
        }
        // Title facets override the default text colour set above.
        if (item.isTitleFacet()){
            viewHolder.nameTv.setTextColor(mTitleTextColor);
        }
        viewHolder.nameTv.setText(name);
        //Tag would be used to get FacetValue model
        viewHolder.nameTv.setTag(item);
        viewHolder.nameTv.setSelected(true);
        viewHolder.row.setOnClickListener(this);
    }

    // Non-clickable header row that separates the selected items from the rest
    private void setCategoryL3DataSeperator(CategoryViewHolder viewHolder, String item) {
        viewHolder.statusImv.setVisibility(View.GONE);
        viewHolder.nameTv.setText(item);
        viewHolder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        UiUtils.setFontType(viewHolder.nameTv, 7);
        viewHolder.nameTv.setTextColor(UiUtils.getColor(R.color.black));
        viewHolder.nameTv.setSelected(true);
        // Removing the listener makes header rows ignore taps, so onClick never meets a header.
        viewHolder.row.setOnClickListener(null);
    }

    @Override
    public int getCount() {
        // The mode test is case-insensitive and repeats in getItem, getView and onClick, so all
        // four must agree on the mode string.
        if (categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
            if(categoryGendersList == null){
                return 0;
            }
            return categoryGendersList.size();
        } else {
            int count = mFacetList != null ? mFacetList.size() : 0;
            int selectedCount = mSelectedList != null ? mSelectedList.size() : 0;// this is for selected facet values
            // The two extra rows are the top header and the "All" header. For example, 3 selected
            // and 10 facets give 15 rows, while 0 selected gives just the 10 facet rows.
            return (selectedCount > 0 ? selectedCount + count + 2 : count);   // if no items are selected
        }
    }

    @Override
    public Object getItem(int position) {
        if (categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
            return categoryGendersList.get(position);
        } else {
            if (mSelectedList != null && mSelectedList.size() > 0) {
                // This shifts past the header, selected and "All" rows. For example, with 3
                // selected, position 5 maps to mFacetList index 0. getView only calls this for
                // positions at or beyond selected size plus 2.
                position = position - mSelectedList.size() - 2; // adjusting with selected count
            }
            return mFacetList.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
            Object item = null;
            CategoryViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_category_l1, viewGroup, false);
                viewHolder = new CategoryViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) view.getTag();
            }
            item = getItem(i);
            setCategoryL1Data(viewHolder, (String) item);
        } else {
            Object item = null;
            CategoryViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_category_facet, viewGroup, false);
                viewHolder = new CategoryViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) view.getTag();
            }

            if (mSelectedList != null && mSelectedList.size() > 0) {
                // Rows in this range are laid out as follows: row 0 is the top header, rows 1 to
                // size are selected values, and row size+1 is the "All" header. Only the selected
                // rows fall through to normal binding.
                if (i < mSelectedList.size() + 2) {
                    boolean selectedCaseFlag = true;
                    if (i == 0) {
                        // Half-card views label the top header differently from the full view.
                        item = mIsHalfCardView?"Top Categories":"Selected";
                    } else if (i >= mSelectedList.size() + 1) {
                        item = "All";
                    } else {
                        item = getItemSelected(i);
                        selectedCaseFlag = false;
                    }
                    if (selectedCaseFlag) {
                        setCategoryL3DataSeperator(viewHolder, (String)item);
                        return view;
                    }
                }
            }

            // item is still null only for rows outside the selected block, which are then read
            // from mFacetList through getItem.
            if (item == null) {
                item = getItem(i);
            }

            setCategoryL3Data(viewHolder, (FacetValue) item);
        }
        return view;
    }

    public ArrayList<FacetValue> getmFacetList() {
        return mFacetList;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The tag type depends on the mode: a String for L1 rows and a FacetValue otherwise,
        // matching what the bind methods store. The cast of view.getTag() relies on row being the
        // same view that getView tagged with the holder.
        if (categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
            CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
            String item = (String) viewHolder.nameTv.getTag();
            if (mOnFacetClickListener != null) {
                // L1 clicks always report true for isSelected.
                mOnFacetClickListener.onCategoryL1FilterClick(item, true);
            }
        } else {
            CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
            FacetValue item = (FacetValue) viewHolder.nameTv.getTag();
            if (mOnFacetClickListener != null) {
                mOnFacetClickListener.onCategoryClick(item);
            }
        }
    }

    /**
     * One holder type serves both row layouts, and findViewById leaves a field null when a layout
     * lacks that id.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView nameCount;
        ImageView statusImv;
        View row;
        ImageView selectedImv;

        CategoryViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.row_category_facet);
            nameTv = itemView.findViewById(R.id.row_category_facet_tv_name);
            nameCount = itemView.findViewById(R.id.row_category_facet_tv_name_count);
            statusImv = itemView.findViewById(R.id.row_category_facet_imv_status);
            selectedImv = itemView.findViewById(R.id.row_category_filter_imv_indicator);
        }
    }

    public interface OnCategoryFacetClickListener {
        void onCategoryClick(FacetValue item);
        void onCategoryL1FilterClick(String item, boolean isSelected);

    }

    /**
     * Neither setter refreshes the list, so callers must call notifyDataSetChanged afterwards.
     */
    public void setmFacetList(ArrayList<FacetValue> mFacetList) {
        this.mFacetList = mFacetList;
    }

    public void setSelectedFacetList(ArrayList<FacetValue> mSelectedFacetList) {
        this.mSelectedList = mSelectedFacetList;
    }

    public void setIsHalfCardView(boolean isViewForHalfCard) {
        mIsHalfCardView = isViewForHalfCard;
    }

}
