/*
 * Drives a two-level expandable menu built from a map of group entries to their child entries.
 * Groups and children can each be a LinkDetail or a Navigation, and each type is styled
 * differently. The selected name lives in the OnCategoryItemSelection owner and is used to
 * highlight matching rows. Tapping a child records that name, redraws the list and sends analytics
 * events. It also stores the breadcrumb in preferences and hands a bundle to the hosting activity
 * through onFragmentInteraction with the "lhn_link_click" tag. The activity passed in must
 * implement OnFragmentInteractionListener, or the cast in the constructor throws
 * ClassCastException.
 */
package com.vallelia.ajio.home.category.adapter;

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
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.home.category.UrlRedirectManager;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringHelper;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups with a null list are treated as having no children by getChild and getChildrenCount.
     */
    public Map<NavImpl, List<? extends NavImpl>> maps;
    public String mCategoryName;
    public OnFragmentInteractionListener fragmentInteractionListener;
    /**
     * Group positions index into this list. Its order is the map's key-set iteration order at
     * construction time, and later changes to the map are not copied into it.
     */
    public List<NavImpl> keys = new ArrayList<>();
    public OnCategoryItemSelection mOnCategoryItemSelection;
    public HashMap<String, String> storeUrlMap;
    /**
     * Built once per adapter from the application context. It receives the navigation breadcrumb
     * on each child tap.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());

    public interface OnCategoryItemSelection {
        String getSelectedCategoryName();

        void setSelectedCategoryName(String categoryName);
    }

    public ExpandableListAdapter(OnCategoryItemSelection onCategoryItemSelection, Activity context, Map<NavImpl, List<? extends NavImpl>> maps, String categoryName, HashMap<String, String> storeUrlMap) {
        mOnCategoryItemSelection = onCategoryItemSelection;
        fragmentInteractionListener = (OnFragmentInteractionListener) context;
        this.mCategoryName = categoryName;
        this.maps = maps;
        keys.addAll(maps.keySet());
        this.storeUrlMap = storeUrlMap;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        NavImpl key = keys.get(listPosition);
        if (maps.get(key) != null) {
            // Returns null when the group has no child list. getChildrenCount then reports 0, so
            // no child views are requested for that group.
            return maps.get(key).get(expandedListPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Only the child index is returned, so children at the same index in different groups
        // share an id.
        return expandedListPosition;
    }

    @Override
    public View getChildView(final int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final NavImpl obj = (NavImpl) getChild(listPosition, expandedListPosition);
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rowView = inflater.inflate(R.layout.ajio_expandable_list_item, parent, false);
            rowView.setTag(obj);
        }
        TextView expandedListTextView = rowView.findViewById(R.id.expandedListItem);
        ImageView arrow = (AjioAspectRatioImageView) rowView.findViewById(R.id.next_arrow);
        final String categoryName;
        // Link children are grey when their name equals the shared selected name, and transparent
        // otherwise, with no arrow.
        if (obj instanceof LinkDetail) {
            LinkDetail detail = (LinkDetail) obj;
            UrlRedirectManager.handleRedirectForLinkDetail(detail);
            categoryName = detail.getLinkName();
            arrow.setVisibility(View.GONE);
            if (categoryName.equals((mOnCategoryItemSelection.getSelectedCategoryName()))) {
                rowView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
            } else {
                rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            }
            expandedListTextView.setTextColor(UiUtils.getColor(R.color.orange_text_color));
        } else if (obj instanceof Navigation) {
            Navigation cd = (Navigation) obj;
            categoryName = cd.getName();
            arrow.setVisibility(View.VISIBLE);
            rowView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            expandedListTextView.setTextColor(UiUtils.getColor(R.color.dark_cyan));
        } else {
            categoryName = "";
        }

        expandedListTextView.setText(categoryName);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = null;
                // The group's name becomes the middle part of the breadcrumb. A LinkDetail group
                // contributes an empty string.
                NavImpl parent = (NavImpl) getGroup(listPosition);
                String group = "";
                if (parent instanceof Navigation) {
                    group = ((Navigation) parent).getName();
                }
                String mPageName = "";
                if (obj instanceof LinkDetail) {
                    bundle = new Bundle();
                    LinkDetail cd = (LinkDetail) obj;
                    String child = cd.getLinkName();
                    // The breadcrumb joins the top category, the group and the child with ">". For
                    // example, "Men", "Clothing" and "Jeans" give "Men>Clothing>Jeans".
                    mPageName = mCategoryName + ">" + group + ">" + child;
                    mOnCategoryItemSelection.setSelectedCategoryName(((LinkDetail) obj).getLinkName());
                    // The list is redrawn right after the selection changes so the grey highlight
                    // moves to the tapped row.
                    notifyDataSetChanged();
                    bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", (LinkDetail) obj);
                    bundle.putString("page_type", ((LinkDetail) obj).getPage());
                    bundle.putBoolean("category_type", true);
                    bundle.putString("page_name", mPageName);

                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("category_name", ((LinkDetail) obj).getLinkName());
                    // Uses "->" rather than ">". With the example above this gives
                    // "Men->Clothing".
                    eventBundle.putString("Category_L1_L2", mCategoryName + "->" + group);
                    FirebaseEvents.getInstance().sendEvent("navigation_used",
                            eventBundle);

                    // The menu-selection event is sent with empty PageType and PageId. Only the
                    // breadcrumb identifies the link.
                    HashMap<String, String> gTMMap = new HashMap<>();
                    gTMMap.put("Event", "MenuSelection");
                    gTMMap.put("PageType", "");
                    gTMMap.put("PageId", "");
                    gTMMap.put("LinkName", mPageName);
                    AnalyticsManager.getInstance().getDg().pushCustomEvent(gTMMap);

                } else if (obj instanceof Navigation) {
                    bundle = new Bundle();
                    Navigation parentTemp = (Navigation) obj;
                    String child = parentTemp.getName();

                    // A Navigation tap sends the child object with category_type false and no
                    // page_type. It skips the Firebase event and the MenuSelection event.
                    mPageName = mCategoryName + ">" + group + ">" + child;
                    mOnCategoryItemSelection.setSelectedCategoryName(((Navigation) obj).getName());
                    notifyDataSetChanged();
                    bundle.putParcelable("INTENT_MENU_EXTRA_CHILD_DETAILS", (Navigation) obj);
                    bundle.putBoolean("category_type", false);
                    bundle.putString("page_name", mPageName);
                }


                // Both branches always build a breadcrumb containing ">", so this is empty only
                // when the child is neither type. In that case no Global Nav event or preference
                // write happens.
                if (!TextUtils.isEmpty(mPageName)) {
                    StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(), "Global Nav", mPageName);
                    appPreferences.setNavigationKeyHierarchy(mPageName);
                }

                // The bundle is null only for unknown child types, and then the activity is not
                // called.
                if (bundle != null) {
                    fragmentInteractionListener.onFragmentInteraction("lhn_link_click",
                            0, bundle);
                }
            }
        });
        return rowView;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        if (maps.get(keys.get(listPosition)) != null) {
            return (maps.get(keys.get(listPosition))).size();
        }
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
    public View getGroupView(final int listPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        NavImpl parentObject = (NavImpl) getGroup(listPosition);

        if (convertView == null) {
            convertView = StringHelper.inflate(parent, R.layout.ajio_expandable_list_group, parent, false);
        }
        TextView parentTextView = convertView.findViewById(R.id.listTitle);
        ImageView storeImageView = convertView.findViewById(R.id.aelg_iv_store);
        // The store image is hidden and the title shown on every bind, because a recycled group
        // view may still show a store logo.
        storeImageView.setVisibility(View.GONE);
        parentTextView.setVisibility(View.VISIBLE);
        AjioAspectRatioImageView indicator = convertView.findViewById(R.id.indicator);
        String title = "";
        if (parentObject instanceof LinkDetail) {

            LinkDetail linkDetail = (LinkDetail) parentObject;
            UrlRedirectManager.handleRedirectForLinkDetail(linkDetail);
            title = linkDetail.getLinkName();
            String page = linkDetail.getPage();
            parentTextView.setTextColor(UiUtils.getColor(R.color.orange_text_color));
            // Store landing page groups try to show a store image chosen from the link URL.
            if (!TextUtils.isEmpty(page) && page.equals("storelandingpage")) {
                indicator.setVisibility(View.GONE);
                parentTextView.setVisibility(View.VISIBLE);
                parentTextView.setText(linkDetail.getLinkName());
                String imageUrl = linkDetail.getUrl();
                // The store key is the URL with "/shop/" removed, cut at the first "-". For
                // example, "/shop/abc-123" becomes "abc", and that key is looked up in
                // storeUrlMap.
                if (imageUrl.contains("/shop/")) {
                    imageUrl = imageUrl.replace("/shop/", "");
                    if (imageUrl.contains("-")) {
                        imageUrl = imageUrl.split("-")[0];
                    }

                    // store key from the url is mapped to the store's image url
                    if (!TextUtils.isEmpty(imageUrl) && null != storeUrlMap) {
                        imageUrl = storeUrlMap.get(imageUrl);
                        // The image appears only when the map holds a non-empty URL for the key.
                        // Otherwise it stays hidden from the reset above.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            storeImageView.setVisibility(View.VISIBLE);
                            AjioImageLoader.getInstance().loadSrcImageTransarent(imageUrl, storeImageView);
                        }
                    }

                }
            }

            // Link groups are grey when their non-empty title matches the shared selected name,
            // and transparent otherwise.
            if (!TextUtils.isEmpty(title) && title.equals((mOnCategoryItemSelection.getSelectedCategoryName()))) {
                convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
            } else {
                convertView.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            }
        } else if (parentObject instanceof Navigation) {
            Navigation navigation = (Navigation) parentObject;
            title = navigation.getName();
            parentTextView.setTextColor(UiUtils.getColor(R.color.dark_cyan));
            // Navigation groups always get a grey background and dark cyan text, whatever the
            // selection.
            convertView.setBackgroundColor(UiUtils.getColor(R.color.light_grey));
        }
        parentTextView.setText(title);

        // This runs after the type-specific styling, so it decides the indicator for every group,
        // including store groups hidden earlier. The icon is minus when expanded and plus when
        // collapsed, and it is hidden when there are no children.
        if (getChildrenCount(listPosition) > 0) {
            indicator.setVisibility(View.VISIBLE);
            if (isExpanded) {
                indicator.setImageResource(R.drawable.ic_remove_24dp);
            } else {
                indicator.setImageResource(R.drawable.ic_add_24dp);
            }

        } else {
            indicator.setVisibility(View.GONE);
            indicator.setImageResource(android.R.color.transparent);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
