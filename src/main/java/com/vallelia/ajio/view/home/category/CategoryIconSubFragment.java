/*
 * Shows one navigation node as a list screen: the node's child navigations, then its links, under
 * a header that carries the node's name. Tapping the header removes the fragment registered under
 * TAG from the host activity's support fragment manager, with a slide-out animation. Tapping a
 * link row marks it selected in the adapter and passes it to the host activity as an
 * "lhn_link_click" interaction. The same tap records the choice in GTM, in shared preferences and
 * in a Firebase event. The navigation and the category name arrive only through the arguments
 * bundle that newInstance builds, so onCreateView relies on that factory.
 */
package com.vallelia.ajio.view.home.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryIconSubFragment extends Fragment {

    /**
     * The header click looks up the fragment by this tag, so the fragment must have been added
     * under it for the header to close it.
     */
    public static String TAG = "com.vallelia.ajio.view.home.category.CategoryIconSubFragment";

    private AppCompatActivity mActivity;
    private OnFragmentInteractionListener mListener;
    private static String NAVIGATION = "navigation";
    private CategoryIconAdapter adapter;
    private String mCategoryName;

    public CategoryIconSubFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle because the framework rebuilds a fragment with the
     * empty constructor and restores only its arguments.
     */
    public static CategoryIconSubFragment newInstance(Navigation navigation, String categoryName) {
        CategoryIconSubFragment fragment = new CategoryIconSubFragment();
        Bundle args = new Bundle();
        args.putParcelable(NAVIGATION, navigation);
        args.putString("CATEGORY_NAME",categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity that also implements
        // OnFragmentInteractionListener, or these casts throw ClassCastException on attach.
        mActivity = (AppCompatActivity) this.getActivity();
        mListener = (OnFragmentInteractionListener) mActivity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Needs the arguments set by newInstance; without them getArguments() returns null.
        Navigation navigation = getArguments().getParcelable(NAVIGATION);
        mCategoryName = getArguments().getString("CATEGORY_NAME");
        View view = View.inflate(mActivity, R.layout.category_icon, null);

        List<NavImpl> navImpls = new ArrayList<>();

        // Child navigations are added before links, which fixes the row order: 2 children and 3
        // links give children at rows 0–1 and links at rows 2–4.
        if (navigation != null && navigation.getChildDetails() != null) {
            navImpls.addAll(navigation.getChildDetails());
        }

        if (navigation != null && navigation.getLinkDetails() != null) {
            navImpls.addAll(navigation.getLinkDetails());
        }

        // An empty name keeps the later concatenations from producing the text "null".
        if(mCategoryName == null){
            mCategoryName = "";
        }

        ListView listView = (ListView) view.findViewById(R.id.icon_list);
        adapter = new CategoryIconAdapter(mActivity, navImpls, CategoryIconAdapter.CATEGORY_MODE.SUB_CATEGORY);
        View viewHeader = View.inflate(mActivity, R.layout.categories_header, null);
        AjioTextView headerTextView = (AjioTextView) viewHeader.findViewById(R.id.header_title);
        // The header is blank when the navigation is missing or its name is empty.
        headerTextView.setText(navigation != null && !TextUtils.isEmpty(navigation.getName()) ? navigation.getName() : "");
        viewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                Fragment iconFragment = fragmentManager.findFragmentByTag(TAG);
                fragTransaction.setCustomAnimations(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque);
                if (iconFragment != null) {
                    // commitAllowingStateLoss lets the removal run even after the activity has
                    // saved its state, where commit would throw IllegalStateException.
                    fragTransaction.remove(iconFragment).commitAllowingStateLoss();
                }

            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(viewHeader);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only LinkDetail rows are handled here. A child Navigation row is ignored.
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof LinkDetail)) return;
                LinkDetail selectedLinkDetails = (LinkDetail) item;
                Bundle bundle = new Bundle();
                // The click position counts header rows, so the header count is subtracted to get
                // the adapter index: with one header, tapping the first data row gives position 1
                // and selected index 0.
                adapter.setSelectedPosition(position - listView.getHeaderViewsCount());
                adapter.notifyDataSetChanged();
                bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", selectedLinkDetails);
                bundle.putString("page_type", selectedLinkDetails.getPage());
                bundle.putBoolean("category_type", true);
                mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
                // The GTM label joins category and link with ">", for example "Men>Shirts".
                GTMUtil.pushButtonTapEvent("Global Nav", mCategoryName+">"+selectedLinkDetails.getLinkName(),GTMUtil.getScreenName());
                // The hierarchy uses "-" as its separator and overwrites any value stored earlier
                // under this key.
                String hierarchy = mCategoryName+"-"+selectedLinkDetails.getLinkName();
                AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(),"NAVIGATION_HIERARCHY_KEY",hierarchy);

                //Firebase: Navigation
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("category_name",selectedLinkDetails.getLinkName());
                // A name such as "Men>Shirts" becomes "Men->Shirts"; a name without ">" is sent
                // unchanged.
                String category_L1_L2 = mCategoryName.contains(">")?mCategoryName.replace(">","->"):mCategoryName;
                firebaseBundle.putString("Category_L1_L2",category_L1_L2);
                Firebase.getInstance().sendEvent("navigation_used",firebaseBundle);
            }
        });
        return view;
    }
}
