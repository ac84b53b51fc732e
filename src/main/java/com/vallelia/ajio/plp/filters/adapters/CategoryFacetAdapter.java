/*
 * Lists category filter rows in one of two modes, chosen by categoryLevel. In "CATEGORY_L1" mode
 * each row is a gender string from categoryGendersList, with its count from l1itemsCount and an
 * indicator when any value mapped to it in facetMapValues is selected. Otherwise rows are
 * FacetValues from mFacetList. When mSelectedList is non-empty they are preceded by a header, the
 * selected values and an "All" header. Each bind tags nameTv with the row's string or FacetValue,
 * and onClick reads that tag back to call the matching listener method.
 */
package com.vallelia.ajio.plp.filters.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallelia.ajio.R;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.StringHelper;

/**
 * Adapter for the category facet, showing either L1 gender categories or category values
 *
 */
public class CategoryFacetAdapter extends BaseAdapter implements View.OnClickListener{
   
    public ArrayList<FacetValue> mFacetList;
    public FilterView mFilterView;
    public String mFacetName;
    public Drawable mCheckedDrawable;
    public Drawable mUnCheckedDrawable;
    public Drawable mSelectedDrawable;
    public int mTitleTextColor;
    public HashMap<String, Integer> l1itemsCount;
    public OnCategoryFacetClickListener mOnFacetClickListener;
    public String categoryLevel;
    public boolean mIsHalfCardView;
    public ArrayList<String> categoryGendersList;
    public ArrayList<FacetValue> mSelectedList;
	public HashMap<String, ArrayList<FacetValue>> facetMapValues;
    
    /**
     * Receives taps: L1 rows report their gender string, and value rows report their FacetValue.
     */
    public interface OnCategoryFacetClickListener {
        void onCategoryClick(FacetValue facetValue);

        void onCategoryL1FilterClick(String filterValue, boolean isChecked);
    }

    public CategoryFacetAdapter(FilterView baseViewRef, OnCategoryFacetClickListener onListener, ArrayList<FacetValue> mSelectedList
    		,ArrayList<FacetValue> values, String facetName, ArrayList<String> categoryGendersList
    		, String categoryLevel, HashMap<String, Integer> mapCategoryItemsCount, boolean isHalfCardView) {
    	this.mIsHalfCardView = isHalfCardView;
    	this.mFacetList = values;
    	this.mSelectedList = mSelectedList;
        this.mFilterView = baseViewRef;
        this.mFacetName = facetName;

        // The counts map is copied, so later changes to the caller's map do not show here.
        this.l1itemsCount = new HashMap<>(mapCategoryItemsCount);
        this.mOnFacetClickListener = onListener;
        
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mSelectedDrawable =  UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
        
        this.categoryGendersList = categoryGendersList;
        this.categoryLevel = categoryLevel;
    }
    
    /**
     * Only this constructor sets facetMapValues, which isL3Selected reads, so L1 mode needs it.
     */
    public CategoryFacetAdapter(FilterView baseViewRef, OnCategoryFacetClickListener onListener, ArrayList<FacetValue> mSelectedList
    		,ArrayList<FacetValue> values, String facetName, ArrayList<String> categoryGendersList
    		, String categoryLevel, HashMap<String, Integer> mapCategoryItemsCount, HashMap<String, ArrayList<FacetValue>> facetMapValues, boolean isHalfCardView) {
    	this.mIsHalfCardView = isHalfCardView;
    	this.facetMapValues = facetMapValues;
    	this.mFacetList = values;
    	this.mSelectedList = mSelectedList;
        this.mFilterView = baseViewRef;
        this.mFacetName = facetName;

        this.l1itemsCount = new HashMap<>(mapCategoryItemsCount);
        this.mOnFacetClickListener = onListener;
        
        mCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_selected);
        mUnCheckedDrawable = UiUtils.getDrawable(R.drawable.filter_facet_unselected);
        mSelectedDrawable =  UiUtils.getDrawable(R.drawable.ajio_lefthand_filter_tabitem_usedindicator_checked);
        mTitleTextColor = UiUtils.getColor(R.color.orange_text_color);
        
        this.categoryGendersList = categoryGendersList;
        this.categoryLevel = categoryLevel;
    }
    
    /**
     * Position 0 is the header, so selected value i sits at position i + 1.
     */
    private Object getItemSelected(int position){
		return mSelectedList.get(position-1);
	}
    
    /**
     * True when any value listed under this gender in facetMapValues is in the selected set. Both
     * facetMapValues.get(name) and the selected set must be non-null here.
     */
    private boolean isL3Selected(String name){
		boolean retVal = false;
		HashSet<String> mSelectedFacets = mFilterView.getSelectedFacetSet(mFacetName);
		for (FacetValue val : facetMapValues.get(name)) {
			if (mSelectedFacets.contains(val.getName())) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}
    
    private void setCategoryL1Data(CategoryViewHolder holder, String facetValueName) {
    	
    	// Unboxing requires every gender in categoryGendersList to have a count in l1itemsCount.
    	int count = l1itemsCount.get(facetValueName);
    	
    	holder.nameTv.setText(facetValueName);
        holder.nameCount.setText("("+count+")");
        holder.nameTv.setSelected(true);
        holder.nameTv.setTag(facetValueName);
        
        if(isL3Selected(facetValueName)){
        	holder.selectedImv.setVisibility(View.VISIBLE);
        	holder.selectedImv.setImageDrawable(mSelectedDrawable);
        } else {
        	holder.selectedImv.setVisibility(View.INVISIBLE);
        }
        holder.row.setOnClickListener(this);
    		 
    }
    
    private void setCategoryL3Data(CategoryViewHolder holder, FacetValue facetValue) {
    	
    	String title = facetValue.getDisplayName();
    	
    	HashSet<String> mSelectedFacets = mFilterView.getSelectedFacetSet(mFacetName);
    	// Size, font, colour and icon visibility are reset on every bind. The recycled view may
    	// last have shown a separator, which changes all four.
    	holder.statusImv.setVisibility(View.VISIBLE);
    	holder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        UiUtils.setFontType(holder.nameTv, 5);   
        holder.nameTv.setTextColor(UiUtils.getColor(R.color.general_list_font_color));

        if (mSelectedFacets != null && mSelectedFacets.contains(facetValue.getName())) {
            holder.statusImv.setImageDrawable(mCheckedDrawable);
        } else {
            holder.statusImv.setImageDrawable(mUnCheckedDrawable);
        }  
    	
        if (!TextUtils.isEmpty(title)) {
            if (facetValue.getCount() > 0) {
                title = StringHelper.createBuilder(title, "(").append(facetValue.getCount()).append(")").toString();
            }
        }
        
        // Title facets override the colour set above.
        if(facetValue.isTitleFacet()){
        	holder.nameTv.setTextColor(mTitleTextColor);
        }
        
        holder.nameTv.setText(title);
        // onClick reads this tag to find the tapped FacetValue.
        holder.nameTv.setTag(facetValue);
        holder.nameTv.setSelected(true);
        
        holder.row.setOnClickListener(this);
    		
    }
    
    
    /**
     * Header rows hide the checkbox and drop the click listener, so tapping them does nothing.
     */
    private void setCategoryL3DataSeperator(CategoryViewHolder holder, String val) {

        holder.statusImv.setVisibility(View.GONE);
        holder.nameTv.setText(val);
        
        holder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        UiUtils.setFontType(holder.nameTv, 7);   
        holder.nameTv.setTextColor(UiUtils.getColor(R.color.black));
        holder.nameTv.setSelected(true);
        holder.row.setOnClickListener(null);
        
    }
    
    /**
     * Callers must call notifyDataSetChanged after replacing either list for the row layout to
     * follow.
     */
    public void setSelectedFacetList(ArrayList<FacetValue> mSelectedList) {
		this.mSelectedList = mSelectedList;
	}
    
    public ArrayList<FacetValue> getmFacetList() {
		return mFacetList;
	}
    
    public void setmFacetList(ArrayList<FacetValue> mFacetList) {
		this.mFacetList = mFacetList;
	}

    @Override
    public int getCount() {
    	
    	if(categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
    		int size = 0;
    		if(categoryGendersList != null){
    			size = categoryGendersList.size();
    		}
    		return size;
    	} else {
    		int listSize = 0;
    		int selectedListSize = 0;
    		if(mFacetList != null){
    			listSize = mFacetList.size();
    		}
    		if(mSelectedList != null){
    			selectedListSize = mSelectedList.size();
    		}
    		
    		// The selected block adds its S values plus two header rows. With 5 facets and 2
    		// selected, the count is 5 + 2 + 2 = 9.
    		if(selectedListSize > 0){
    			listSize += (selectedListSize+2);
    		}
    		return listSize;
    	}
        
    }

    @Override
    public Object getItem(int position) {
    	
    	if(categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
    		return categoryGendersList.get(position);
    	} else {
    		int index = position;
    		if(mSelectedList != null && mSelectedList.size() > 0){
    			// Shifts past the header, the selected values and the "All" header, so with 2
    			// selected, position 4 maps to mFacetList index 0. Positions below S + 2 would
    			// give a negative index, so getView resolves those rows itself and only calls
    			// getItem beyond them.
    			index = (position - mSelectedList.size() - 2);	
    		}
    		
            return mFacetList.get(index);
    	}
    	
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertVw = convertView;
        CategoryViewHolder categoryViewHolder;
        // Both modes share CategoryViewHolder but inflate different row layouts.
        if(categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
        	if(convertVw == null){
        		convertVw = StringHelper.inflate(parent, R.layout.row_category_l1, parent, false);
        		categoryViewHolder = new CategoryViewHolder(convertVw);
        		convertVw.setTag(categoryViewHolder);
        	} else {
        		categoryViewHolder = (CategoryViewHolder) convertVw.getTag();
        	}
        	String val = (String) getItem(position);
        	setCategoryL1Data(categoryViewHolder, val);
        } else {
        	if (convertVw == null) {
        		convertVw = StringHelper.inflate(parent, R.layout.row_category_facet, parent, false);
        		categoryViewHolder = new CategoryViewHolder(convertVw);
        		convertVw.setTag(categoryViewHolder);
            } else {
            	categoryViewHolder = (CategoryViewHolder) convertVw.getTag();
            }
        	
        	// Rows in the selected block: position 0 is the header, 1 to S are the selected
        	// values, and S + 1 is the "All" header. Later rows fall through to mFacetList.
        	if(mSelectedList != null && mSelectedList.size() > 0 && position < (mSelectedList.size()+2)){
        		if(position == 0){
        			// The top header reads "Top Categories" in the half card and "Selected"
        			// otherwise. setIsHalfCardView changes it on the next bind.
        			if(mIsHalfCardView){
        				String mPrefTitle = "Top Categories";
        				setCategoryL3DataSeperator(categoryViewHolder, mPrefTitle);
        			} else {
        				String mSelected = "Selected";
            			setCategoryL3DataSeperator(categoryViewHolder, mSelected);
        			}
        		} else if(position < (mSelectedList.size()+1)){
        			FacetValue facetValue = (FacetValue) getItemSelected(position);
                	setCategoryL3Data(categoryViewHolder, facetValue);
        		} else {
        			String mSelected = "All";
        			setCategoryL3DataSeperator(categoryViewHolder, mSelected);
        		}
        	} else {
        		FacetValue facetValue = (FacetValue) getItem(position);
            	setCategoryL3Data(categoryViewHolder, facetValue);
        	}
        }
        
        return convertVw;
    }
    
    @Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// v is the row view, whose tag must be the CategoryViewHolder that getView set. The
		// holder's nameTv tag then holds a String in L1 mode and a FacetValue otherwise.
		if(categoryLevel.equalsIgnoreCase("CATEGORY_L1")){
			CategoryViewHolder holder = (CategoryViewHolder) v.getTag();
			Object obj = holder.nameTv.getTag();
			String item = (String) obj;
			if (null != mOnFacetClickListener) {
				mOnFacetClickListener.onCategoryL1FilterClick(item, true);
			}
		} else {
			CategoryViewHolder holder = (CategoryViewHolder) v.getTag();
			Object obj = holder.nameTv.getTag();
			FacetValue item = (FacetValue) obj;
			if (null != mOnFacetClickListener) {
				mOnFacetClickListener.onCategoryClick(item);
			}
		}
	}

	/**
	 * Takes effect only when rows are rebound, for example after notifyDataSetChanged.
	 */
	public void setIsHalfCardView(boolean isHalfCardView) {
		this.mIsHalfCardView = isHalfCardView;
	}
    
}
