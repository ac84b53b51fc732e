/*
 * Backs an expandable category menu in which each group is a key of the given map and its children
 * are that key's list. Both levels hold either LinkDetail or Navigation entries: LinkDetail rows
 * show as orange links and may have their url and page rewritten from the stored redirect
 * preference, while Navigation rows show in dark cyan. Tapping a child records the chosen name
 * through OnCategoryItemSelection, redraws to move the grey highlight, logs analytics, stores the
 * breadcrumb path and hands a Bundle to the hosting activity. The selected name is read back from
 * that callback on every bind, so highlight state lives outside the adapter.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the selected row's name outside the adapter; rows compare their shown name with it to
     * pick the grey highlight, so entries sharing a name are highlighted together.
     */
    public interface OnCategoryItemSelection {
        String getSelectedCategoryName();

        void setSelectedCategoryName(String selectedCategoryName);
    }

    private OnCategoryItemSelection mOnCategoryItemSelection;
    private OnFragmentInteractionListener mListener;
    /**
     * Snapshot of the map's keys taken in the constructor; group positions index into it, so group
     * order is the key set's iteration order at that moment.
     */
    private List<NavImpl> keys = new ArrayList<>();
    private String mCategoryName;
    private Map<NavImpl, List<? extends NavImpl>> maps;
    /**
     * Maps a store key (the url part after "/shop/" and before the first hyphen) to an image url
     * shown beside store landing groups; when null, no store image is shown.
     */
    private HashMap<String, String> storeUrlMap = null;


    public ExpandableListAdapter(OnCategoryItemSelection categoryItemSelection, Activity context,
                                  Map<NavImpl, List<? extends NavImpl>> items, String categoryName, HashMap<String, String> map) {

        mOnCategoryItemSelection = categoryItemSelection;
        // The activity must implement OnFragmentInteractionListener or this cast throws
        // ClassCastException; click results are delivered to it.
        mListener =  (OnFragmentInteractionListener) context;
        mCategoryName = categoryName;
        maps = items;
        keys.addAll(items.keySet());
        this.storeUrlMap = map;

    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Returns null when the group's key maps to no list; getChildView and the click handler
        // then leave the row without label or action.
        NavImpl key = keys.get(listPosition);
        if (maps.get(key) != null)
            return maps.get(key).get(expandedListPosition);
        else
            return null;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Ids are only the child's position inside its group, so they repeat across groups;
        // hasStableIds reports false accordingly.
        return expandedListPosition;
    }

    @Override
    public View getChildView(final int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final NavImpl child = (NavImpl) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            // A recycled row keeps the previous row's indicator, background and text color, so
            // each branch below sets all three again.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajio_expandable_list_item, null);
        }

        TextView expandedListTextView = (TextView) convertView
                .findViewById(R.id.expandedListItem);
        String linkName = "";
        AjioAspectRatioImageView mIndicatorView = (AjioAspectRatioImageView) convertView.findViewById(R.id.next_arrow);
        if (child != null && child instanceof LinkDetail) {
            // The "url_redirect" preference is a JSON object keyed by link URL, with values of the
            // form "url:page". For example, "/a" mapped to "/b:listing" sets the url to "/b" and
            // the page to "listing". The page follows the last colon, and a
            // value with no colon is ignored. The flag stops the lookup from repeating on later
            // binds.
            if(!((LinkDetail) child).isURLUpdated()) {
                String existingHashMap = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
                try {
                    JSONObject obj = new JSONObject(existingHashMap);
                    if (obj.has(((LinkDetail) child).getUrl())) {
                        String value = obj.getString(((LinkDetail) child).getUrl());
                        int sep = value.lastIndexOf(':');
                        if (sep >= 0 && sep < value.length() - 1) {
                            ((LinkDetail) child).setUrl(value.substring(0, sep));
                            ((LinkDetail) child).setPage(value.substring(sep + 1));
                            ((LinkDetail) child).setURLUpdated(true);
                        }
                    }
                } catch (JSONException e) {
                    //No Json to parse
                }
            }
            // The same string feeds the label and the selection check, so the highlight follows
            // exactly what the user sees.
            linkName = ((LinkDetail) child).getLinkName();
            mIndicatorView.setVisibility(View.GONE);
            convertView.setBackgroundColor(UiUtils.getColor(linkName.equals(mOnCategoryItemSelection.getSelectedCategoryName()) ? R.color.light_grey : android.R.color.transparent));
            expandedListTextView.setTextColor(UiUtils.getColor(R.color.orange_text_color));
        } else if (child != null && child instanceof Navigation) {
            linkName = ((Navigation) child).getName();
            mIndicatorView.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            expandedListTextView.setTextColor(UiUtils.getColor(R.color.dark_cyan));
        }
        expandedListTextView.setText(linkName);
        // A new listener is set on every bind so it captures this row's child and group position,
        // not those of the row the view was recycled from.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle _data = null;
                // Only a Navigation group supplies a name; a LinkDetail group leaves parentName
                // empty, giving a path such as "Men>>Shirts".
                NavImpl parent = (NavImpl) getGroup(listPosition);
                String parentName = "";
                if (parent instanceof Navigation)
                    parentName = ((Navigation) parent).getName();

                String name = "";
                String element = "";
                if (child instanceof LinkDetail) {
                    _data = new Bundle();
                    name = ((LinkDetail) child).getLinkName();
                    // Breadcrumb joining category, group and link, e.g. "Men", "Clothing" and
                    // "Shirts" give "Men>Clothing>Shirts", used as page_name, GTM label and stored
                    // hierarchy.
                    element = mCategoryName + ">" + parentName + ">" + name;
                    mOnCategoryItemSelection.setSelectedCategoryName(((LinkDetail) child).getLinkName());
                    // Redraws every row so the grey highlight moves from the previous selection to
                    // this one.
                    notifyDataSetChanged();
                    _data.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", (LinkDetail) child);
                    _data.putString("page_type", ((LinkDetail) child).getPage());
                    _data.putBoolean("category_type", true);
                    _data.putString("page_name", element);

                    Bundle bundle=new Bundle();
                    bundle.putString("category_name",((LinkDetail) child).getLinkName());
                    // Firebase gets "->" between only the top two levels, e.g. "Men->Clothing",
                    // with the link name sent separately as category_name.
                    bundle.putString("Category_L1_L2",mCategoryName+"->"+parentName);
                    Firebase.getInstance().sendEvent("navigation_used",bundle);


                    Map<String,String> dataMap=new HashMap<>();
                    dataMap.put("Event","MenuSelection");
                    dataMap.put("PageType","");
                    dataMap.put("PageId","");
                    dataMap.put("LinkName",element);

                    DataGrinchUtil.pushCustomEvent(dataMap);
                } else if (child instanceof Navigation) {
                    _data = new Bundle();
                    name = ((Navigation) child).getName();
                    element = mCategoryName + ">" + parentName + ">" +name;
                    mOnCategoryItemSelection.setSelectedCategoryName(((Navigation) child).getName());
                    notifyDataSetChanged();
                    _data.putParcelable("INTENT_MENU_EXTRA_CHILD_DETAILS", (Navigation) child);
                    _data.putBoolean("category_type", false);
                    _data.putString("page_name", element);
                }
                // element stays empty when the child is null or of neither type, so nothing is
                // logged, stored or sent for such a row.
                if (!TextUtils.isEmpty(element)) {
                    GTMUtil.pushButtonTapEvent("Global Nav", element, GTMUtil.getScreenName());
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY", element);
                }
                // The activity receives "lhn_link_click" with the link or the navigation under its
                // own key, and category_type tells which one is present.
                if (_data != null) {
                    mListener.onFragmentInteraction("lhn_link_click", 0, _data);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // A key with a null list counts as childless, which hides the group's expand indicator in
        // getGroupView.
        if (maps.get(keys.get(listPosition)) != null)
            return maps.get(keys.get(listPosition)).size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int listPosition) {
        return keys.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return maps.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(final int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final NavImpl listTitle = (NavImpl) getGroup(listPosition);
        String linkName = "";
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajio_expandable_list_group, null);
        }
        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
        ImageView aelg_iv_store = (ImageView)convertView.findViewById(R.id.aelg_iv_store);
        // The store image is hidden first on every bind so a recycled row never keeps another
        // group's logo; only the store branch below shows it again.
        aelg_iv_store.setVisibility(View.GONE);
        listTitleTextView.setVisibility(View.VISIBLE);
        AjioAspectRatioImageView mIndicatorView = (AjioAspectRatioImageView) convertView.findViewById(R.id.indicator);
        if (listTitle != null && listTitle instanceof LinkDetail) {
            // Same url_redirect rewrite as in getChildView, applied to group entries; once the
            // flag is set the preference is not read again for this entry.
            if(!((LinkDetail) listTitle).isURLUpdated()) {
                String existingHashMap = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
                try {
                    JSONObject obj = new JSONObject(existingHashMap);
                    if (obj.has(((LinkDetail) listTitle).getUrl())) {
                        String value = obj.getString(((LinkDetail) listTitle).getUrl());
                        int sep = value.lastIndexOf(':');
                        if (sep >= 0 && sep < value.length() - 1) {
                            if(!((LinkDetail) listTitle).isURLUpdated()) {
                                ((LinkDetail) listTitle).setUrl(value.substring(0, sep));
                                ((LinkDetail) listTitle).setPage(value.substring(sep + 1));
                                ((LinkDetail) listTitle).setURLUpdated(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    //No Json to parse
                }
            }
            linkName = ((LinkDetail) listTitle).getLinkName();
            String page = ((LinkDetail) listTitle).getPage();
            listTitleTextView.setTextColor(UiUtils.getColor(R.color.orange_text_color));

            // Store landing groups may carry a logo: url "/shop/levis-123" loses "/shop/" to give
            // "levis-123", is cut at the first hyphen to "levis", and "levis" is looked up in
            // storeUrlMap; a url without "/shop/" gets no image.
            if(!TextUtils.isEmpty(page) && page.equals("storelandingpage")){
                // This hiding is overridden by the child count check at the end, which sets the
                // indicator's final state.
                mIndicatorView.setVisibility(View.GONE);
                listTitleTextView.setVisibility(View.VISIBLE);
                listTitleTextView.setText(((LinkDetail) listTitle).getLinkName());
                String storeUrlPrefix = "/shop/";
                String url = ((LinkDetail) listTitle).getUrl();
                if(url.contains(storeUrlPrefix)){
                    url = url.replace(storeUrlPrefix, "");
                    if(url.contains("-")){
                        url = url.split("-")[0];
                    }
                    if(!TextUtils.isEmpty(url) && storeUrlMap != null){
                        String imageUrl = storeUrlMap.get(url);
                        if(!TextUtils.isEmpty(imageUrl)){
                            aelg_iv_store.setVisibility(View.VISIBLE);
                            GlideAssist.getInstance().loadSrcImageTransarent(AJIOApplication.getContext(),imageUrl,aelg_iv_store);
                        }
                    }
                }
            }
            // A LinkDetail group turns grey only when its name is non-empty and equals the
            // selected name, whereas Navigation groups below are always grey.
            convertView.setBackgroundColor(UiUtils.getColor((TextUtils.isEmpty(linkName) || !linkName.equals(mOnCategoryItemSelection.getSelectedCategoryName())) ? android.R.color.transparent : R.color.light_grey));
        } else if (listTitle != null && listTitle instanceof Navigation) {
            linkName = ((Navigation) listTitle).getName();
            listTitleTextView.setTextColor(UiUtils.getColor(R.color.dark_cyan));
            convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
        }
        listTitleTextView.setText(linkName);
        // Groups with children show a minus icon when expanded and a plus when collapsed;
        // childless groups hide the indicator and clear its image.
        int childCount = getChildrenCount(listPosition);
        if (childCount > 0) {
            mIndicatorView.setVisibility(View.VISIBLE);
            mIndicatorView.setImageResource(isExpanded ? R.drawable.ic_remove_24dp : R.drawable.ic_add_24dp);
        } else {
            mIndicatorView.setVisibility(View.GONE);
            mIndicatorView.setImageResource(android.R.color.transparent);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child reports selectable; taps are handled by the row's own click listener set in
        // getChildView.
        return true;
    }

}
