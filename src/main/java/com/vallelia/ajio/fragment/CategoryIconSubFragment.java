/*
 * Shows one second-level category, as the Navigation's child categories followed by its links,
 * under a header that shows the category's name. Tapping the header removes the fragment
 * registered under TAG. Tapping a link row highlights it, sends the link to the host activity
 * under "lhn_link_click", and pushes an analytics event labelled with the parent category name and
 * the link name. The host activity must implement OnFragmentInteractionListener, and its
 * application must be an AJIOApplication.
 */
package com.vallelia.ajio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.CategoryIconAdapter;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.cz;
import unnamed.de;

public class CategoryIconSubFragment extends Fragment {
    public static String TAG = CategoryIconSubFragment.class.getName();
	private static String NAVIGATION = "navigation"; 
	private AppCompatActivity mActivity;
	private Navigation navigationParent;
	private AJIOApplication application;
	private OnFragmentInteractionListener mListener;
	private String mCategoryName;

	CategoryIconAdapter adapter;
	
    /**
     * The category name is used only as the prefix of the analytics label.
     */
    public static CategoryIconSubFragment newInstance(Navigation navigation, String categoryName){
    	CategoryIconSubFragment fragment = new CategoryIconSubFragment();
        Bundle args = new Bundle();
        args.putParcelable(NAVIGATION, navigation);
        args.putString("CATEGORY_NAME", categoryName);
		fragment.setArguments(args);
        return fragment; 
    }
    public CategoryIconSubFragment() {
        // Required empty public constructor
    }
    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Each cast throws ClassCastException if the host activity or its application is not of
		// the expected type.
		mActivity = (AppCompatActivity) getActivity();
		application = (AJIOApplication) mActivity.getApplication(); 
		mListener = (OnFragmentInteractionListener) mActivity;
	}
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The navigation argument must be present; its methods are called without a null check.
		navigationParent = getArguments().getParcelable(NAVIGATION);
		mCategoryName = getArguments().getString("CATEGORY_NAME");
		View view = View.inflate(mActivity, R.layout.category_icon, null);
		final List<NavImpl> classList = new ArrayList<NavImpl>();
		if(navigationParent.getChildDetails()!=null)
		classList.addAll(navigationParent.getChildDetails());
		if(navigationParent.getLinkDetails()!=null)
		classList.addAll(navigationParent.getLinkDetails());
		// A missing name becomes "", so the label reads ">Shirts" and not "null>Shirts".
		if(mCategoryName==null)mCategoryName="";
		ListView mList = (ListView) view.findViewById(R.id.icon_list);
	     adapter = new CategoryIconAdapter(mActivity, classList,CategoryIconAdapter.CATEGORY_MODE.SUB_CATEGORY);
		 View mHeader=View.inflate(mActivity, R.layout.categories_header, null);
		 AjioTextView headerText = (AjioTextView) mHeader.findViewById(R.id.header_title);
	     headerText.setText(navigationParent.getName());
		 mHeader.setOnClickListener(new View.OnClickListener() {
			
			// tapping the header removes this fragment with a slide-out animation
			@Override
			public void onClick(View v) {
				cz fragmentManager = mActivity.getSupportFragmentManager();
				de beginTransaction = fragmentManager.a();
				Fragment findFragmentByTag = fragmentManager.a(TAG);
				beginTransaction.a(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque);
				if(findFragmentByTag!=null)
					beginTransaction.a(findFragmentByTag).c();
				
			}
		});
		// The header takes list position 0, so taps on real rows arrive one ahead of their
		// classList index. getItemAtPosition allows for that offset.
		mList.addHeaderView(mHeader);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only LinkDetail rows are handled here. A child Navigation row is ignored.
				Object item = parent.getItemAtPosition(position);
				if (!(item instanceof LinkDetail)) return;
				LinkDetail detail = (LinkDetail)item;
				Bundle bundle = new Bundle();
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
				bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", detail);
				bundle.putString("page_type", detail.getPage());
				bundle.putBoolean("category_type", true);
				mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
				// With category "Men" and link "Shirts", the label sent is "Men>Shirts".
				GTMUtil.pushButtonTapEvent("Global Nav", mCategoryName + ">" + detail.getLinkName(), GTMUtil.getScreenName());
			}
		});
		return view;
	}
}
