/*
 * Lists a NavigationParent's child categories followed by its links in one ListView, using
 * CategoryIconAdapter in ROOT_CATEGORY mode, and reports taps to the host activity. A category
 * with children sends action 0 with its name and position. A category with exactly one link, or a
 * plain link, sends that link under "lhn_link_click". Tapping the selected row again clears the
 * selection and sends action -1 with no bundle.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryIconFragment extends Fragment {
    /**
     * Sent as the source tag with every interaction from the list.
     */
    public static String TAG = "com.vallelia.ajio.view.home.category.CategoryIconFragment";
    private static String NAVIGATION = "navigation";
    private Activity mActivity;
    private OnFragmentInteractionListener mListener;
    private CategoryIconAdapter adapter;
    /**
     * Last tapped position, or -1 for none; used to tell a new selection from a second tap on the
     * same row.
     */
    private int selectedPosition = -1;

    public static CategoryIconFragment newInstance(NavigationParent navigation) {
        CategoryIconFragment fragment = new CategoryIconFragment();
        Bundle args = new Bundle();
        args.putParcelable(NAVIGATION, navigation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NavigationParent navigation = getArguments().getParcelable(NAVIGATION);
        View setting = View.inflate(mActivity, R.layout.category_icon, null);
        List<NavImpl> navigations = new ArrayList<>();
        // Children are added before links, so list positions index the combined list: with 3
        // children and 2 links, positions 3 and 4 are links.
        if(navigation != null && navigation.getChildDetails() != null) {
            navigations.addAll(navigation.getChildDetails());
        }
        if(navigation != null && navigation.getLinkDetails() != null) {
            navigations.addAll(navigation.getLinkDetails());
        }

        ListView settings = setting.findViewById(R.id.icon_list);
        adapter = new CategoryIconAdapter(mActivity, navigations, CategoryIconAdapter.CATEGORY_MODE.ROOT_CATEGORY);
        settings.setAdapter(adapter);
        settings.setOnItemClickListener((parent, view, position, id) -> {
            String name = "";
            if(selectedPosition != position) {
                // The adapter highlights the tapped row at once, before the item type decides what
                // is sent.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                NavImpl o = navigations.get(position);
                if(o instanceof Navigation) {
                    Navigation nav = (Navigation) o;
                    name = nav.getName();

                    // A category with no children and exactly one link acts as that link; the
                    // extra -1 interaction follows the link data.
                    if((nav.getChildDetails() == null || nav.getChildDetails().isEmpty())
                            && nav.getLinkDetails() != null && nav.getLinkDetails().size() == 1) {
                        LinkDetail linkDetail = nav.getLinkDetails().get(0);
                        setLinkData(linkDetail);
                        mListener.onFragmentInteraction(TAG, -1, null);
                        selectedPosition = position;
                        adapter.setSelectedPosition(selectedPosition);
                        adapter.notifyDataSetChanged();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("page_name", nav.getName());
                        bundle.putInt("selected_category", position);
                        mListener.onFragmentInteraction(TAG, 0, bundle);
                        // The adapter highlight was already set above, so only the local position
                        // is stored.
                        selectedPosition = position;
                    }
                } else if(o instanceof LinkDetail) {
                    LinkDetail linkDetail = (LinkDetail) o;
                    name = linkDetail.getLinkName();
                    setLinkData(linkDetail);
                    selectedPosition = position;
                }
                // Sent for every new selection; the name stays empty for an item that is neither
                // type.
                GTMUtil.pushButtonTapEvent("Global Nav", name, GTMUtil.getScreenName());
            } else {
                // A second tap on the same row clears both selections and sends -1 with no bundle.
                selectedPosition = -1;
                adapter.setSelectedPosition(selectedPosition);
                adapter.notifyDataSetChanged();
                mListener.onFragmentInteraction(TAG, -1, null);
            }

        });
        return setting;
    }

    /**
     * Packs the link, its page type and a true category flag, and sends them as action 0 under the
     * "lhn_link_click" tag.
     */
    private void setLinkData(LinkDetail linkDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", linkDetail);
        bundle.putString("page_type", linkDetail.getPage());
        bundle.putBoolean("category_type", true);
        mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
    }
}
