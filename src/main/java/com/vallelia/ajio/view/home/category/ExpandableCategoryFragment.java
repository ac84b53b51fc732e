/*
 * Shows one branch of a navigation tree as an expandable list. newInstance packs the tree, a
 * branch index, a category name and a store URL map into arguments; onCreateView unpacks them and
 * takes the child at that index. The groups are ordered with the branch's direct links first, each
 * without children, then each sub-navigation, whose children are its links followed by its child
 * navigations. A group click records the chosen name, sends analytics events and saves a
 * "category-selection" key in shared preferences; a childless link group also reports
 * "lhn_link_click" to the hosting activity. The adapter reads the selected name back through the
 * getter overrides.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExpandableCategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExpandableCategoryFragment extends Fragment implements ExpandableListAdapter.OnCategoryItemSelection {
    public static final String TAG = ExpandableCategoryFragment.class.getName();
    /**
     * Argument keys; the category name uses the literal "CATEGORY_NAME" instead.
     */
    private static final String POSITION = "position";
    private static final String NAVIGATION = "navigation";
    private static final String STOREURLMAP = "storeurlmap";

    /**
     * Index into navigationParent's child details, naming the branch this fragment shows.
     */
    private int position;
    private OnFragmentInteractionListener mListener;
    private NavigationParent navigationParent;
    private HashMap<String, String> storeUrlMap;
    private String mCategoryName;
    private Activity mActivity;
    /**
     * Null until the first group click; the adapter reads and writes it through the overrides
     * below.
     */
    private String selectedCategoryName = null;

    public ExpandableCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ExpandableCategoryFragment.
     */
    public static ExpandableCategoryFragment newInstance(NavigationParent navigation, int position, String categoryName, HashMap<String, String> storeUrlMap) {
        ExpandableCategoryFragment fragment = new ExpandableCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelable(NAVIGATION, navigation);
        // HashMap is Serializable, so the map can travel in the Bundle.
        args.putSerializable(STOREURLMAP, storeUrlMap);
        args.putString("CATEGORY_NAME", categoryName);
        fragment.setArguments(args);
        return fragment;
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
        // The cast throws ClassCastException unless the hosting activity implements
        // OnFragmentInteractionListener.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read again each time the view is created; with no bundle the position
            // stays 0 and the other fields stay null.
            position = bundle.getInt(POSITION);
            navigationParent = bundle.getParcelable(NAVIGATION);
            storeUrlMap = (HashMap<String, String>) bundle.getSerializable(STOREURLMAP);
            mCategoryName = bundle.getString("CATEGORY_NAME");
        }
        // An empty name keeps "null" out of the concatenated analytics labels and the preference
        // key.
        if (mCategoryName == null) {
            mCategoryName = "";
        }
        final View view = View.inflate(mActivity, R.layout.category_expandable_list, null);

        // Without a navigation tree the layout is returned with no adapter, so the list stays
        // empty.
        if (navigationParent != null) {

            // The position must be a valid index into the child details, otherwise get throws
            // IndexOutOfBoundsException.
            final Navigation subNavigationList = navigationParent.getChildDetails().get(position);
            final List<LinkDetail> linkDetailList = subNavigationList.getLinkDetails();
            final List<Navigation> navigationList = subNavigationList.getChildDetails();


            // LinkedHashMap keeps insertion order, so the groups appear in source order; a key put
            // twice keeps its first position but takes the later value.
            LinkedHashMap<NavImpl, List<? extends NavImpl>> listLinkedHashMap = new LinkedHashMap<>();
            if (linkDetailList != null) {
                for (LinkDetail linkDetail : linkDetailList) {
                    // A null value marks a link group that has no child list.
                    listLinkedHashMap.put(linkDetail, null);

                }
            }
            if (navigationList != null) {
                for (Navigation subNavigation : navigationList) {
                    // Each sub-navigation always gets a list, which is empty if it has neither
                    // links nor children.
                    List<NavImpl> navImpluniList = new ArrayList<>();
                    if (subNavigation.getLinkDetails() != null) {
                        navImpluniList.addAll(subNavigation.getLinkDetails());

                    }
                    if (subNavigation.getChildDetails() != null) {
                        navImpluniList.addAll(subNavigation.getChildDetails());

                    }

                    listLinkedHashMap.put(subNavigation, navImpluniList);

                }
            }

            final ExpandableListView expandableListView = view.findViewById(R.id.expandableListView);

            final ExpandableListAdapter adapter = new ExpandableListAdapter(this, mActivity, listLinkedHashMap, mCategoryName, storeUrlMap);
            expandableListView.setAdapter(adapter);


            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    // A leaf group only leads to a page when it is a LinkDetail; other leaf groups
                    // change nothing here.
                    if (adapter.getChildrenCount(groupPosition) == 0) {
                        NavImpl according = (NavImpl) adapter.getGroup(groupPosition);

                        if (according instanceof LinkDetail) {
                            Bundle bundle = new Bundle();
                            // The name is set before notifyDataSetChanged so the adapter redraws
                            // using the new selection.
                            selectedCategoryName = ((LinkDetail) according).getLinkName();
                            GTMUtil.pushButtonTapEvent("Global Nav", (mCategoryName + ">" + selectedCategoryName), GTMUtil.getScreenName());
                            // Example: category "Men" and link "Shirts" give the key "Men-Shirts";
                            // the same key is written again after the branch.
                            String key = mCategoryName + "-" + selectedCategoryName;
                            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY", key);

                            adapter.notifyDataSetChanged();
                            bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", (LinkDetail) according);
                            bundle.putString("page_type", ((LinkDetail) according).getPage());
                            bundle.putBoolean("category_type", true);

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("category_name", selectedCategoryName);
                            bundle1.putString("Category_L1_L2", mCategoryName);
                            Firebase.getInstance().sendEvent("navigation_used", bundle1);

                            HashMap<String, String> eventPropertiesMap = new HashMap<String, String>();
                            eventPropertiesMap.put("Event", "MenuSelection");
                            eventPropertiesMap.put("PageType", "");
                            eventPropertiesMap.put("PageId", "");
                            eventPropertiesMap.put("LinkName", (mCategoryName + ">" + selectedCategoryName));
                            DataGrinchUtil.pushCustomEvent(eventPropertiesMap);

                            // The bundle carries the link, its page type and category_type true
                            // for the activity to act on.
                            mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
                        }

                    } else {
                        // A group with children records its name only when it is a Navigation.
                        NavImpl group = (NavImpl) adapter.getGroup(groupPosition);
                        if (group instanceof Navigation) {
                            selectedCategoryName = ((Navigation) group).getName();
                            GTMUtil.pushButtonTapEvent("Global Nav", (mCategoryName + ">" + selectedCategoryName), GTMUtil.getScreenName());

                        }
                    }

                    // This runs for every group click; a click on a leaf that is not a link,
                    // before any selection, stores a key ending in "-null".
                    String key = mCategoryName + "-" + selectedCategoryName;
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY", key);
                    // Returning false lets the list run its default expand or collapse for the
                    // group.
                    return false;
                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Child clicks are not consumed and nothing else happens for them here.
                    return false;
                }
            });

            // The listener is never removed, so the bounds are recomputed on every layout pass.
            // Example: a 1080 px wide list puts the indicator between 1000 and 1080 px.
            expandableListView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            expandableListView.setIndicatorBounds(expandableListView.getWidth() - 80, expandableListView.getWidth());
                        }
                    });
        }

        return view;
    }
}
