/*
 * Builds a two-level expandable category list for one section of a NavigationParent and turns taps
 * on its entries into navigation requests. newInstance packs the parent, the section index, the
 * store name and a store URL map into the arguments, and onCreateView unpacks them. It then groups
 * the section's plain links and sub-navigations into an ordered map and hands that map to
 * ExpandableListAdapter, with the fragment as the adapter's selection callback. When a childless
 * link group is clicked, the fragment records the selection, saves a hierarchy key in
 * AppPreferences, sends analytics and forwards a bundle to the host activity. Group clicks also
 * keep the selected name that the adapter reads back.
 */
package com.vallelia.ajio.home.category.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.home.category.adapter.ExpandableListAdapter;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StringHelper;

/**
 * Implements the adapter's OnCategoryItemSelection, so the adapter can read and overwrite
 * selectedCategoryName through the getter and setter below.
 */
public class ExpandableCategoryFragment extends Fragment implements ExpandableListAdapter.OnCategoryItemSelection {
    /**
     * Argument keys used by newInstance and onCreateView; the store name uses the literal
     * "CATEGORY_NAME" key instead of a constant.
     */
    public static final String NAVIGATION = "navigation";
    public static final String POSITION = "position";
    public static final String STOREURLMAP = "storeurlmap";
    public static final String TAG = "ExpandableCategoryFragment";
    public OnFragmentInteractionListener mListener;
    public NavigationParent navigationParent;
    public HashMap<String, String> storeUrlMap;
    public int position;
    public Activity mActivity;
    public String mCategoryName;
    /**
     * Stays null until a group is clicked or the adapter calls setSelectedCategoryName.
     */
    public String selectedCategoryName = null;
    public AppPreferences appPreferences;

    /**
     * The map goes in with putSerializable and the parent with putParcelable, so both are rebuilt
     * from the arguments on each onCreateView.
     */
    public static ExpandableCategoryFragment newInstance(NavigationParent navigationParent, int position, String storename, HashMap<String, String> storeurlMap) {
        ExpandableCategoryFragment fragment = new ExpandableCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelable(NAVIGATION, navigationParent);
        args.putSerializable(STOREURLMAP, storeurlMap);
        args.putString("CATEGORY_NAME", storename);
        fragment.setArguments(args);
        return fragment;
    }

    public ExpandableCategoryFragment() {
        // Built from the application context in the constructor, so preferences can be used before
        // the fragment is attached.
        appPreferences = new AppPreferences(AJIOApplication.getContext());
    }

    @Override
    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    @Override
    public void setSelectedCategoryName(String selectedCategoryName) {
        this.selectedCategoryName = selectedCategoryName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt(POSITION);
            navigationParent = bundle.getParcelable(NAVIGATION);
            storeUrlMap = (HashMap<String, String>) bundle.getSerializable(STOREURLMAP);
            mCategoryName = bundle.getString("CATEGORY_NAME");
        }

        // An empty name keeps keys such as "-Tops" from reading "null-Tops".
        if (mCategoryName == null) {
            mCategoryName = "";
        }

        // If there is no navigation parent, the inflated layout is returned with no adapter set.
        View view = View.inflate(mActivity, R.layout.category_expandable_list, null);
        if (navigationParent != null) {
            // The position must be a valid index into the parent's children, or get throws
            // IndexOutOfBoundsException.
            Navigation section = navigationParent.getChildDetails().get(position);

            List<LinkDetail> linkDetails = section.getLinkDetails();
            List<Navigation> navigationList = section.getChildDetails();

            // LinkedHashMap keeps insertion order, so plain links come first and then
            // sub-navigations, each in source order; a duplicate key keeps its first slot but
            // takes the later value.
            LinkedHashMap<NavImpl, List<? extends NavImpl>> expandableDetailList = new LinkedHashMap<>();

            if (linkDetails != null)
                for (LinkDetail linkDetail : linkDetails) {

                    // A null value marks a link as a group with no children.
                    expandableDetailList.put(linkDetail, null);
                }

            if (navigationList != null)
                for (Navigation navigation : navigationList) {

                    // Children are the sub-navigation's own links followed by its child
                    // navigations; if both are null, the list stays empty.
                    List<NavImpl> subCategoryDetails = new ArrayList<>();
                    if (navigation.getLinkDetails() != null) {
                        subCategoryDetails.addAll(navigation.getLinkDetails());
                    }
                    if (navigation.getChildDetails() != null) {
                        subCategoryDetails.addAll(navigation.getChildDetails());
                    }
                    expandableDetailList.put(navigation, subCategoryDetails);

                }

            ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            final ExpandableListAdapter adapter = new ExpandableListAdapter(this, mActivity, expandableDetailList, mCategoryName, storeUrlMap);
            expandableListView.setAdapter(adapter);

            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {

                    // When the adapter reports no children for the group, the group is a leaf.
                    // Only LinkDetail leaves navigate; other leaves keep the previous selected
                    // name.
                    if (adapter.getChildrenCount(groupPosition) == 0) {
                        Bundle bundle = new Bundle();
                        NavImpl object = ((NavImpl) adapter.getGroup(groupPosition));


                        if (object instanceof LinkDetail) {
                            LinkDetail linkDetail = (LinkDetail) object;
                            selectedCategoryName = linkDetail.getLinkName();
                            String selectedCategoryName = linkDetail.getLinkName();


                            // GTM Nav Click
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Global Nav", mCategoryName + ">" + ExpandableCategoryFragment.this.selectedCategoryName, AnalyticsManager.getInstance().getGtmEvents().getScreenName());

                            // preserve the selected category

                            String selectedKeys = mCategoryName + "-" + selectedCategoryName;
                            // Stores a key such as "Women-Tops", then redraws the list.
                            appPreferences.setNavigationKeyHierarchy(selectedKeys);
                            adapter.notifyDataSetChanged();

                            // The host receives the link, its page type and a category flag
                            // through onFragmentInteraction, with the id "lhn_link_click".
                            bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", linkDetail);
                            bundle.putString("page_type", linkDetail.getPage());
                            bundle.putBoolean("category_type", true);

                            Bundle firebaseBundle = new Bundle();
                            firebaseBundle.putString("category_name", ExpandableCategoryFragment.this.selectedCategoryName);
                            firebaseBundle.putString("Category_L1_L2", mCategoryName);
                            FirebaseEvents.getInstance().sendEvent("navigation_used", firebaseBundle);

                            //Core Analytics Events
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Event", "MenuSelection");
                            map.put("PageType", "");
                            map.put("PageId", "");
                            // The analytics path uses ">" as a separator, for example
                            // "Women>Tops".
                            map.put("LinkName", mCategoryName + ">" + ExpandableCategoryFragment.this.selectedCategoryName);
                            AnalyticsManager.getInstance().getDg().pushCustomEvent(map);

                            mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
                        }

                    } else {
                        NavImpl object = ((NavImpl) adapter.getGroup(groupPosition));
                        if (object instanceof Navigation) {
                            Navigation navigation = (Navigation) object;
                            selectedCategoryName = navigation.getName();

                            // GTM Nav Click
                            StringHelper.pushButtonTapEvent(AnalyticsManager.getInstance().getGtmEvents(), "Global Nav", mCategoryName + ">" + ExpandableCategoryFragment.this.selectedCategoryName);

                        }
                    }

                    // Runs for every group click, so the saved key always reflects the current
                    // selectedCategoryName.
                    String selectedKeys = mCategoryName + "-" + selectedCategoryName;
                    appPreferences.setNavigationKeyHierarchy(selectedKeys);

                    // Returning false lets ExpandableListView perform its default expand or
                    // collapse.
                    return false;
                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Child clicks are not consumed here and keep the list's default handling.
                    return false;
                }
            });

            // Places the group indicator at the right side.
            expandableListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Puts the indicator in the rightmost 80 pixels and recomputes it on every
                    // layout pass; for a width of 1080, the bounds are 1000 to 1080.
                    expandableListView.setIndicatorBounds(
                            expandableListView.getWidth() - 80,
                            expandableListView.getWidth());
                }
            });
        }
        return view;
    }
}
