/*
 * Backs an expandable navigation menu whose groups are the keys of a NavImpl map and whose
 * children are each key's mapped list, copied once into a list so positions can index them. Group
 * and child rows are drawn differently for LinkDetail and Navigation entries, and LinkDetail rows
 * turn light grey when their name equals the name held by the OnCategoryItemSelection callback.
 * Tapping a child stores its name through that callback and redraws the list. It then pushes a
 * "Global Nav" tap event labelled "category>group>child" and passes a Bundle to the host
 * activity's fragment-interaction listener.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Snapshot of the map's keys taken once in the constructor; group positions index this list,
     * so group order is the map's iteration order.
     */
    private List<NavImpl> keys = new ArrayList<>();
    /**
     * Group key to its children; a key mapped to null counts as a group with no children.
     */
    private Map<NavImpl, List<? extends NavImpl>> maps;
    private OnCategoryItemSelection mOnCategoryItemSelection;
    private OnFragmentInteractionListener mListener;
    /**
     * First segment of the tracking label built on child clicks.
     */
    private String mCategoryName;

    public ExpandableListAdapter(OnCategoryItemSelection onCategoryItemSelection, Activity mActivity, Map<NavImpl, List<? extends NavImpl>> maps, String CategoryName) {
        mOnCategoryItemSelection = onCategoryItemSelection;
        // The activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException at construction.
        this.mListener = (OnFragmentInteractionListener) mActivity;
        this.mCategoryName = CategoryName;
        this.maps = maps;
        this.keys.addAll(maps.keySet()) ;
    }

    /**
     * Returns null when the group maps to a null list, otherwise the list element, which throws if
     * the child position is out of range.
     */
    public Object getChild(int listPosition, int expandedListPosition) {
        NavImpl impl = this.keys.get(listPosition);
        return (maps.get(impl) != null) ? this.maps.get(impl).get(expandedListPosition) : null;
    }

    /**
     * Child ids are positions within one group, so two groups share the same ids; hasStableIds
     * reports false accordingly.
     */
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    public View getChildView(final int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final NavImpl obj = (NavImpl) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) AJIOApplication.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.ajio_expandable_list_item, null);
            // The layout's original text colours are kept in the tag once per inflated row, so a
            // recycled row that last showed an orange LinkDetail can be reset to them when it
            // shows a Navigation.
            convertView.setTag(((TextView) convertView.findViewById(R.id.expandedListItem)).getTextColors());
        }

        TextView tvExpandedListItem = (TextView) convertView.findViewById(R.id.expandedListItem);
        AjioAspectRatioImageView next_arrow = (AjioAspectRatioImageView) convertView.findViewById(R.id.next_arrow);

        String categoryName = "";
        // LinkDetail children are leaf links shown with no arrow and orange text, and highlighted
        // when selected; Navigation children show the arrow, use the default colours and never get
        // the highlight.
        if (obj != null && obj instanceof LinkDetail) {
            categoryName = ((LinkDetail) obj).getLinkName();
            next_arrow.setVisibility(View.GONE);
            // Exact, case-sensitive match against the callback's current selection, so the
            // highlight follows whatever name the last click stored.
            if(categoryName.equals(mOnCategoryItemSelection.getSelectedCategoryName())){
                convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
            }else {
                convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            }
            tvExpandedListItem.setTextColor(UiUtils.getColor(R.color.orange_text_color));
        } else if (obj != null && obj instanceof Navigation) {
            categoryName = ((Navigation) obj).getName();
            next_arrow.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            tvExpandedListItem.setTextColor((ColorStateList) convertView.getTag());
        }
        tvExpandedListItem.setText(categoryName);

        // A new listener is attached on every bind because rows are recycled; the captured obj and
        // positions always belong to the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String parentName = "";
                String gtmLable = "";

                // parentName is filled only for a Navigation group, so with category "Men", group
                // "Clothing" and child "Shirts" the label is "Men>Clothing>Shirts", while a
                // LinkDetail group gives "Men>>Shirts".
                NavImpl impl = (NavImpl) getGroup(listPosition);
                if (impl instanceof Navigation) {
                    parentName = ((Navigation) impl).getName();
                }
                Bundle bundle = new Bundle();
                if (obj instanceof LinkDetail) {
                    String childName = ((LinkDetail) obj).getLinkName();
                    gtmLable = mCategoryName + ">" + parentName + ">" + childName;

                    mOnCategoryItemSelection.setSelectedCategoryName(((LinkDetail)obj).getLinkName());
                    // Redraws all rows so the grey highlight moves to the newly selected name.
                    notifyDataSetChanged();
                    bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", (LinkDetail) obj);
                    bundle.putString("page_type", ((LinkDetail) obj).getPage());
                    bundle.putBoolean("category_type", true);

                } else {
                    // Any child that is not a LinkDetail is treated as a Navigation here; its
                    // bundle carries the full label under CATEGORY_NAME and category_type false.
                    String childName = ((Navigation) obj).getName();
                    gtmLable = mCategoryName + ">" + parentName + ">" + childName;

                    mOnCategoryItemSelection.setSelectedCategoryName(((Navigation)obj).getName());
                    notifyDataSetChanged();
                    bundle.putParcelable("INTENT_MENU_EXTRA_CHILD_DETAILS", (Navigation) obj);
                    bundle.putString("CATEGORY_NAME", gtmLable);
                    bundle.putBoolean("category_type", false);
                }

                GTMUtil.pushButtonTapEvent("Global Nav", gtmLable, GTMUtil.getScreenName());

                // The host receives the "lhn_link_click" action with 0 and the bundle built above.
                mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
            }
        });

        return convertView;
    }

    /**
     * A null child list counts as zero children, which getGroupView turns into a blank indicator.
     */
    public int getChildrenCount(int listPosition) {
        return (this.maps.get(this.keys.get(listPosition)) != null) ?
                this.maps.get(this.keys.get(listPosition)).size() : 0;
    }

    public Object getGroup(int listPosition) {
        return this.keys.get(listPosition);
    }

    public int getGroupCount() {
        return this.maps.size();
    }

    public long getGroupId(int listPosition) {
        return listPosition;
    }

    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final NavImpl obj = (NavImpl) getGroup(listPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) AJIOApplication.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.ajio_expandable_list_group, null);
        }

        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
        AjioAspectRatioImageView indicator = (AjioAspectRatioImageView) convertView.findViewById(R.id.indicator);

        String categoryName = "";
        // LinkDetail groups get orange text and the selection highlight; Navigation groups get
        // dark cyan text on an always light grey background.
        if (obj instanceof LinkDetail) {
            categoryName = ((LinkDetail) obj).getLinkName();
            listTitleTextView.setTextColor(UiUtils.getColor(R.color.orange_text_color));
            if(categoryName.equals(mOnCategoryItemSelection.getSelectedCategoryName())){
                convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
            }else {
                convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            }
        } else if (obj instanceof Navigation) {
            categoryName = ((Navigation) obj).getName();
            listTitleTextView.setTextColor(UiUtils.getColor(R.color.dark_cyan));
            convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
        }
        listTitleTextView.setText(categoryName);
        // Shows a minus when expanded and a plus when collapsed; for example a group mapped to
        // null or to an empty list shows a transparent indicator.
        if (getChildrenCount(listPosition) > 0) {
            if (isExpanded) {
                indicator.setImageResource(R.drawable.ic_remove_24dp);
            } else {
                indicator.setImageResource(R.drawable.ic_add_24dp);
            }
        } else {
            indicator.setImageResource(android.R.color.transparent);
        }

        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    /**
     * Following is the interface to get the selected category name and to set the
     * current selected name of the category available
     */
    public interface OnCategoryItemSelection {

        /**
         * Read on every row bind to decide the highlight.
         */
        String getSelectedCategoryName();

        /**
         * Called by a child click just before the list is redrawn.
         */
        void setSelectedCategoryName(String name);
    }
}
