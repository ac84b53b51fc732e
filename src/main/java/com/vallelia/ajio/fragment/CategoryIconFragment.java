/*
 * Shows the top level of the navigation menu as a single-selection list. The rows are the
 * NavigationParent's child categories followed by its links, and that NavigationParent comes from
 * the fragment arguments. A tap on a new row highlights it, then either opens a link or asks the
 * host activity to open a sub-category. A second tap on the selected row clears it. Every outcome
 * goes to the host through OnFragmentInteractionListener, and each new selection also pushes an
 * analytics tap event.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.CategoryIconAdapter;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.NavImpl;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryIconFragment extends Fragment {
    public static String TAG = CategoryIconFragment.class.getName();
	private static String NAVIGATION = "navigation";
	private Activity mActivity;
	private OnFragmentInteractionListener mListener;
	/**
	 * Index of the open row, or -1 when none is open. The click handler compares it with the
	 * tapped position to tell a new selection from a repeated tap.
	 */
	private int selectedPosition = -1;
	CategoryIconAdapter adapter;
	
    /**
     * The navigation goes into the arguments Bundle, so onCreateView reads it back from there.
     */
    public static CategoryIconFragment newInstance(NavigationParent navImpl) {
    	CategoryIconFragment fragment = new CategoryIconFragment();
        Bundle args = new Bundle();
        args.putParcelable(NAVIGATION, navImpl);
		fragment.setArguments(args);
        return fragment;
    }
    public CategoryIconFragment() {
        // Required empty public constructor
    }
    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = getActivity();
		// The host activity must implement OnFragmentInteractionListener; otherwise this cast
		// throws ClassCastException.
		mListener = (OnFragmentInteractionListener) mActivity;
	}
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final NavigationParent navigation = getArguments().getParcelable(NAVIGATION);
		View view = View.inflate(mActivity, R.layout.category_icon, null);
		// Children come first and links second, so a list position indexes straight into
		// classList. For example, with 3 children, position 3 is the first link.
		final List<NavImpl> classList = new ArrayList<NavImpl>();
		if(navigation!=null && navigation.getChildDetails()!=null)
		classList.addAll(navigation.getChildDetails());
		if(navigation!=null && navigation.getLinkDetails()!=null)
		classList.addAll(navigation.getLinkDetails());
	     
		ListView mList = (ListView) view.findViewById(R.id.icon_list);
	     adapter = new CategoryIconAdapter(mActivity, classList,CategoryIconAdapter.CATEGORY_MODE.ROOT_CATEGORY);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String productDetail="";
				if(selectedPosition!=position){
					// Highlights the tapped row before the type of the row is known.
					adapter.setSelectedPosition(position);
					adapter.notifyDataSetChanged();
					NavImpl navImpl = classList.get(position);
					if(navImpl instanceof Navigation){
						Navigation navigationly = (Navigation)navImpl;
						productDetail=navigationly.getName();
						// a category holding exactly one link opens that link directly
						if( (navigationly.getChildDetails()==null ||  navigationly.getChildDetails().isEmpty()) 
								&& navigationly.getLinkDetails()!=null && navigationly.getLinkDetails().size()==1){
							LinkDetail detail = navigationly.getLinkDetails().get(0);
							setLinkData(detail);
							// After sending the link bundle, reports -1 with no bundle, the same
							// signal that clearing a selection sends.
							mListener.onFragmentInteraction(TAG, -1, null);
							selectedPosition = position;
							adapter.setSelectedPosition(selectedPosition);
							adapter.notifyDataSetChanged();
							}else{
								// A category with sub-entries goes to the host under code 0, with
								// its name and list index.
								Bundle bundle = new Bundle();
								bundle.putString("page_name", navigationly.getName());
								bundle.putInt("selected_category", position);
								mListener.onFragmentInteraction(TAG, 0, bundle);
								selectedPosition = position;
							}
						}else if(navImpl instanceof LinkDetail){
							productDetail=((LinkDetail)navImpl).getLinkName();
							setLinkData((LinkDetail)navImpl);
							selectedPosition = position;
						}
					// Fires for every new selection. productDetail stays empty if the row is
					// neither type.
					GTMUtil.pushButtonTapEvent("Global Nav",productDetail, GTMUtil.getScreenName());
					}else{
						 // A repeated tap on the open row resets the selection and tells the host
						 // with -1.
						 selectedPosition = -1;
						adapter.setSelectedPosition(selectedPosition);
						adapter.notifyDataSetChanged();
						mListener.onFragmentInteraction(TAG, -1, null);
					}
			}
		});
		return view;
	}
    /**
     * Packs the link with its page type and category_type set to true, and reports it under the
     * "lhn_link_click" tag instead of this fragment's TAG.
     */
    public void setLinkData(LinkDetail detail) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", detail);
		bundle.putString("page_type", detail.getPage());
		bundle.putBoolean("category_type", true);
		mListener.onFragmentInteraction("lhn_link_click", 0, bundle);
	}
}
