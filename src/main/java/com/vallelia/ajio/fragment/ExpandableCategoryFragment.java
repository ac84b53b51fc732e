/*
 * Builds the category list shown for one entry of the navigation drawer. The Navigation at the
 * given position is split into groups: each plain link becomes a group with no child list, and
 * each nested navigation becomes a group whose children are its links followed by its
 * sub-navigations. A LinkedHashMap keeps that order for ExpandableListAdapter. Tapping a childless
 * link group records it as selected, sends an analytics tap and passes the link to the host
 * through onFragmentInteraction. Tapping a group with children only records the selection and tap.
 * The adapter reads and writes the selected name through the OnCategoryItemSelection methods.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.ExpandableListAdapter;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment to display the categories in the navigation drawer
 *
 */
public class ExpandableCategoryFragment extends Fragment implements ExpandableListAdapter.OnCategoryItemSelection {

    /**
     * Bundle keys for the parcelable NavigationParent and for the index of its child to display.
     */
    public static final String NAVIGATION = "navigation";
    public static final String POSITION = "position";
    public static final String TAG = ExpandableCategoryFragment.class.getName();
    private NavigationParent navigationParent;
    private int position;
    private Activity mActivity;
    private OnFragmentInteractionListener mListener;
    /**
     * Stays null until a group is tapped or the adapter sets it; a tap notifies the adapter so it
     * can redraw.
     */
    private String selectedCategoryName = null;
    private String mCategoryName;

    public ExpandableCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * The category name is stored under "CATEGORY_NAME" and used as the prefix of analytics
     * labels.
     */
    public static ExpandableCategoryFragment newInstance(NavigationParent navigationParent, int position, String categoryName) {
        ExpandableCategoryFragment expandableCategoryFragment = new ExpandableCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putParcelable(NAVIGATION, navigationParent);
        bundle.putString("CATEGORY_NAME", categoryName);
        expandableCategoryFragment.setArguments(bundle);
        return expandableCategoryFragment;
    }

    @Override
    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener; otherwise the cast
        // throws.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt(POSITION);
            navigationParent = arguments.getParcelable(NAVIGATION);
            mCategoryName = arguments.getString("CATEGORY_NAME");
        }

        // A missing name becomes "", so a tap on "Shirts" is reported as ">Shirts" rather than
        // "null>Shirts".
        if (mCategoryName == null) {
            mCategoryName = "";
        }

        View view = View.inflate(mActivity, R.layout.category_expandable_list, null);

        if (navigationParent != null) {
            // position must be a valid index into the parent's child list; otherwise get throws.
            Navigation nav = navigationParent.getChildDetails().get(position);

            // get all parent items and their childrens
            List<LinkDetail> parentLinkDetails = nav.getLinkDetails();
            List<Navigation> childLinkDetails = nav.getChildDetails();

            // adding all items in a linkedhashMap (item as key and its children in list)
            final Map<NavImpl, List<? extends NavImpl>> linkedHashMap = new LinkedHashMap<>();

            if (parentLinkDetails != null) {
                for (LinkDetail parent : parentLinkDetails) {
                    // at first all childlist will be null
                    List<NavImpl> childList = null;
                    // A key equal to an earlier one replaces its list but keeps its first place in
                    // the order.
                    linkedHashMap.put(parent, childList);
                }
            }

            if (childLinkDetails != null) {
                for (Navigation child : childLinkDetails) {
                    // now add children of each child in childlist
                    List<NavImpl> childList = new ArrayList<NavImpl>();

                    if (child.getLinkDetails() != null) {
                        childList.addAll(child.getLinkDetails());
                    }
                    if (child.getChildDetails() != null) {
                        childList.addAll(child.getChildDetails());
                    }
                    linkedHashMap.put(child, childList);
                }
            }

            final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            final ExpandableListAdapter adapter = new ExpandableListAdapter(this, mActivity, linkedHashMap, mCategoryName);
            View.inflate(mActivity, R.layout.categories_header, null);

            expandableListView.setAdapter(adapter);
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // A group with no children acts as a direct link, and only LinkDetail groups
                    // are passed on to the host.
                    int count = adapter.getChildrenCount(groupPosition);
                    if (count == 0) {
                        NavImpl link = ((NavImpl) adapter.getGroup(groupPosition));
                        if (link instanceof LinkDetail) {
                            Bundle mBundle = new Bundle();
                            if (link instanceof LinkDetail) {
                                selectedCategoryName = ((LinkDetail) link).getLinkName();
                                GTMUtil.pushButtonTapEvent("Global Nav",mCategoryName+">"+selectedCategoryName,GTMUtil.getScreenName());
                                adapter.notifyDataSetChanged();
                                mBundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", (LinkDetail) link);
                                mBundle.putString("page_type", ((LinkDetail) link).getPage());
                                mBundle.putBoolean("category_type", true);
                            }
                            // The bundle carries the link, its page type and a category flag,
                            // under the "lhn_link_click" action.
                            mListener.onFragmentInteraction("lhn_link_click", 0, mBundle);
                        }
                    } else {
                        NavImpl nav = (NavImpl) adapter.getGroup(groupPosition);
                        if (nav instanceof Navigation) {
                            selectedCategoryName = ((Navigation) nav).getName();
                            GTMUtil.pushButtonTapEvent("Global Nav",mCategoryName+">"+selectedCategoryName,GTMUtil.getScreenName());
                        }
                    }
                    // Returning false leaves the list's default group handling, expanding or
                    // collapsing, in place.
                    return false;
                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Child taps are not handled here; returning false leaves the default handling
                    // in place.
                    return false;
                }
            });


            expandableListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                	
                	// Runs on every layout pass, placing the group indicator in the last 80 pixels
                	// of the current width. A width of 1080 gives bounds 1000 to 1080.
                	expandableListView.setIndicatorBounds(expandableListView.getWidth() - 80, expandableListView.getWidth());
                	
                }
            });
        }
        return view;
    }

    /**
     * Set Category Name Selected
     *
     * @param selectedCategoryName selected category name
     */
    @Override
    public void setSelectedCategoryName(String selectedCategoryName) {
        // Called by the adapter to mark a category as selected, without notifying it again.
        this.selectedCategoryName = selectedCategoryName;
    }

}
