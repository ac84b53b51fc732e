/*
 * Feeds an expandable filter list in which each group is a header title and its children are the
 * strings mapped to that title. Tapping a child finds the matching facet through masterFilterData
 * and opens a FacetsSubCategoriesScreen for it, passing this adapter as the listener. That screen
 * can hand chosen facet values back through refinedText, which stores them for getRefinedQuery to
 * return. setFacets and setFilterData replace the lists the click handler reads, so index i in the
 * filter data must name the facet at index i.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.activity.FacetsSubCategoriesScreen;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefinedExpandableListAdapter extends BaseExpandableListAdapter implements FacetsSubCategoriesScreen.RefinedListener {

    /**
     * Last selection reported through refinedText; null until the first report.
     */
    List<FacetValue> selectedFacets = null;

    private Activity _context;
    private List<String> _listDataHeader; // header titles
    /**
     * Keyed by header title; every title in _listDataHeader needs an entry here, or getChild and
     * getChildrenCount fail on the missing list.
     */
    private HashMap<String, List<String>> _listDataChild;
    private String queryString = "";
    private List<Facet> facetValues = new ArrayList<>();
    private String refinedQuery = "";
    private List<String> masterFilterData = null;
    private String mCategoryId = null;


    public RefinedExpandableListAdapter(Activity context, String categoryId,
                                        List<String> listDataHeader,
                                        HashMap<String, List<String>> listChildData, List<Facet> facetValues) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.facetValues = facetValues;
        this.mCategoryId = categoryId;

    }

    public void clearQueryString() {
        this.queryString = "";
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the group's title first, then indexes into that title's child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        ChildHolder holder = null;

        // Rows are recycled: a new view and ChildHolder are made only when convertView is null,
        // otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.refined_list_item, null);

            holder = new ChildHolder();
            holder.txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);

            convertView.setTag(holder);

        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.txtListChild.setText(childText);

        // A fresh click listener is attached on every bind so that it captures this row's child
        // text.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The child text is looked up in masterFilterData and that index selects the
                // facet; with filter data ["Brand", "Size"], a tap on "Size" gives 1 and opens the
                // facet at index 1. Without filter data, the first facet is used.
                int groupIndex = 0;
                if (masterFilterData != null) {
                    groupIndex = masterFilterData.indexOf(childText);
                }

                // Passing this adapter as the RefinedListener lets the sub-category screen report
                // selections back into selectedFacets.
                FacetsSubCategoriesScreen facetsSubCategoriesScreen =
                        FacetsSubCategoriesScreen.newInstance(facetValues.get(groupIndex).getName(),
                                mCategoryId, RefinedExpandableListAdapter.this);

                ((BaseActivity) _context).addFragment(facetsSubCategoriesScreen,
                        "refind_sub_category", true);

            }

        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.refined_lv_header, null);
        }

        final TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        ImageView imgView = (ImageView) convertView
                .findViewById(R.id.lblListHeaderIcon);

        // The header icon switches between the collapse and expand drawables according to the
        // group's state.
        if (isExpanded) {

            imgView.setBackgroundResource(R.drawable.advc_filters_collapse);

        } else {

            imgView.setBackgroundResource(R.drawable.advc_filters_xpand);
        }

        return convertView;
    }

    @Override
    public List<FacetValue> getRefinedQuery() {

        return selectedFacets;
    }

    /**
     * Ids are plain positions, so they do not stay stable when the data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    final class ChildHolder {
        TextView txtListChild;
    }

    @Override
    public void refinedText(List<FacetValue> selectedFacetList) {
        selectedFacets = selectedFacetList;
    }

    /**
     * Replaces the facet list that the click handler indexes into; the change takes effect on the
     * next tap.
     */
    public void setFacets(List<Facet> facets) {
        facetValues = facets;

    }

    public void setFilterData(List<String> masterandFilterData) {
        this.masterFilterData = masterandFilterData;
    }
}
