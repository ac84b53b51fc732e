/*
 * Shows a navigation parent's children and links as one list, with children first, and reports
 * taps to the hosting activity through OnFragmentInteractionListener. Tapping a row other than the
 * selected one highlights it and sends Firebase and GTM events. A navigation with no children and
 * exactly one link opens that link, a navigation with other contents asks the host to show its
 * sub-page by name and position, and a plain link opens directly. Tapping the selected row again
 * clears the highlight and notifies the host with code -1. The row index shared by the list, the
 * adapter and selectedPosition is what ties these steps together.
 */
package com.vallelia.ajio.home.category.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.home.category.adapter.CategoryIconAdapter;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.NavigationParent;

import java.util.ArrayList;
import java.util.List;

public class CategoryIconFragment extends Fragment {

    /**
     * Passed as the source tag in onFragmentInteraction calls so the host can tell where they came
     * from.
     */
    public static String TAG = CategoryIconFragment.class.getName();
    public static String NAVIGATION = "navigation";
    public OnFragmentInteractionListener mListener;
    public CategoryIconAdapter adapter;
    public Activity mActivity;
    /**
     * -1 means no row is selected; otherwise it holds the index into the combined child-then-link
     * list.
     */
    public int selectedPosition = -1;

    public static CategoryIconFragment newInstance(NavigationParent navigation) {
        CategoryIconFragment fragment = new CategoryIconFragment();
        Bundle args = new Bundle();
        args.putParcelable(NAVIGATION, navigation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_icon, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final NavigationParent navigation = getArguments().getParcelable(NAVIGATION);

        // The ListView position indexes this list, so child details come before link details when
        // mapping a tap to its object.
        List<NavImpl> navigations = new ArrayList<>();
        if (navigation != null && navigation.getChildDetails() != null) {
            navigations.addAll(navigation.getChildDetails());
        }
        if (navigation != null && navigation.getLinkDetails() != null) {
            navigations.addAll(navigation.getLinkDetails());
        }
        final ListView icons = view.findViewById(R.id.icon_list);
        adapter = new CategoryIconAdapter(mActivity, navigations, CategoryIconAdapter.CATEGORY_MODE.ROOT_CATEGORY);
        icons.setAdapter(adapter);
        icons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                if (selectedPosition != position) {

                    // Highlights the row at once, before the object's type is known.
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    String eventAction = "";
                    final NavImpl navObject = navigations.get(position);
                    if (navObject instanceof com.vallelia.ajio.services.data.Home.Navigation) {
                        com.vallelia.ajio.services.data.Home.Navigation navigationObject = (com.vallelia.ajio.services.data.Home.Navigation) navObject;
                        eventAction = navigationObject.getName();

                        Bundle bundle = new Bundle();
                        FirebaseEvents.getInstance().sendEvent("globalNav_" + eventAction, bundle);
                        // For example, a navigation with no children and one link L opens L, then
                        // tells the host -1 with null arguments and keeps the row highlighted.
                        if ((navigationObject.getChildDetails() == null || navigationObject.getChildDetails().isEmpty())
                                && (navigationObject.getLinkDetails() != null && navigationObject.getLinkDetails().size() == 1)) {
                            LinkDetail detail = navigationObject.getLinkDetails().get(0);
                            setLinkData(detail);
                            mListener.onFragmentInteraction(TAG, -1, null);
                            selectedPosition = position;
                            adapter.setSelectedPosition(selectedPosition);
                            adapter.notifyDataSetChanged();
                        } else {
                            // The host gets the page name and the tapped position in the combined
                            // list under code 0.
                            Bundle arg = new Bundle();
                            arg.putString("page_name", navigationObject.getName());
                            arg.putInt("selected_category", position);
                            mListener.onFragmentInteraction(TAG, 0, arg);
                            selectedPosition = position;
                        }
                    } else if (navObject instanceof LinkDetail) {

                        // A direct link only opens its page; the host gets no message under TAG
                        // here.
                        LinkDetail linkDetail = (LinkDetail) navObject;
                        eventAction = linkDetail.getLinkName();

                        Bundle bundle = new Bundle();
                        FirebaseEvents.getInstance().sendEvent("globalNav_" + eventAction, bundle);
                        setLinkData(linkDetail);
                        selectedPosition = position;
                    }

                    // eventAction stays "" when the row is neither a Navigation nor a LinkDetail.
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Global Nav",eventAction,AnalyticsManager.getInstance().getGtmEvents().getScreenName());
                } else {
                    // A second tap on the selected row deselects it and tells the host -1.
                    selectedPosition = -1;
                    adapter.setSelectedPosition(selectedPosition);
                    adapter.notifyDataSetChanged();
                    mListener.onFragmentInteraction(TAG, -1, null);
                }
            }
        });
    }

    /**
     * Packs the link, its page type and a category_type flag, and sends them under the
     * "lhn_link_click" tag with code 0.
     */
    private void setLinkData(LinkDetail detail) {
        Bundle arg = new Bundle();
        arg.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", detail);
        arg.putString("page_type", detail.getPage());
        arg.putBoolean("category_type", true);
        mListener.onFragmentInteraction("lhn_link_click", 0, arg);
    }


}
