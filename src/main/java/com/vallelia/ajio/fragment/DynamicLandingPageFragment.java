/*
 * Shows a category landing page, such as the women or indie page, whose type comes from the
 * "category_landing" argument. onAttach creates a LandingDataController and registers a Handler
 * that calls back into this fragment. Each onResume asks the controller for that type's content.
 * The result arrives in handleMessage as message 0, whose details are tagged with a page type,
 * sorted and placed in an adapter on the landing view.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.landingpage.main.recyclerview.ComplextHetergenousAdapter;
import com.drarorel.uilib.widgets.AjioLandingpageView;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.controller.LandingDataController;
import com.vallelia.ajio.data.LandingFragmentComponentListener;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.LANDINGPAGETYPE;
import com.vallelia.ajio.services.data.LandingPage.LandingContentData;

import java.util.Collections;
import java.util.List;

public class DynamicLandingPageFragment extends BaseFragment implements Handler.Callback{

	AjioLandingpageView ajio_landing_page_view;
	/**
	 * Replaced in onAttach by the "category_landing" argument, which is also the key passed to the
	 * controller.
	 */
	private String landingType = "";
	private Activity mActivity;
	private LandingDataController controller;
	private View rootView;

	public DynamicLandingPageFragment() {
		// Required empty public constructor
	}

	public static DynamicLandingPageFragment newInstance() {
		DynamicLandingPageFragment fragment = new DynamicLandingPageFragment();
		return fragment;
	}

	/**
	 * Only message 0 is handled, and its obj must be a LandingContentData. Returning false lets
	 * the Handler run its own handleMessage afterwards.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LandingContentData contentData = (LandingContentData) msg.obj;

			List<PageDetails> details = contentData.getPageDetails();

			// "web_womenlanding" marks every detail WOMEN and "web_indilanding" marks every detail
			// INDIE. Any other type leaves the types the data arrived with.
			switch (landingType) {
			case "web_womenlanding":
				LANDINGPAGETYPE type = LANDINGPAGETYPE.WOMEN;
				for(PageDetails detail : details){
					detail.setType(type);
				}
				break;
			case "web_indilanding":
				type = LANDINGPAGETYPE.INDIE;
				for(PageDetails detail : details){
					detail.setType(type);
				}
				break;

			default:
				break;
			}

			Collections.sort(details);
			// The component listener gets an empty screen name here.
			ajio_landing_page_view.setAdapter(new ComplextHetergenousAdapter(details, HTTPConstants.BASE_URL,
					new LandingFragmentComponentListener(mActivity,""), mActivity));
			break;

		default:
			break;
		}
		return false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The fragment must be created with arguments, because getArguments is dereferenced
		// directly.
		landingType = getArguments().getString("category_landing");
		mActivity = getActivity();
		controller = new LandingDataController(mActivity);
		// new Handler(this) binds to the looper of the thread running onAttach, so controller
		// messages are handled on that thread.
		controller.addOutboxHandler(new Handler(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.productlist_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With a null parent, the layout root's own layout parameters are not applied.
		rootView = inflater.inflate(R.layout.dynamic_landingpage_layout,null);
		ajio_landing_page_view = (AjioLandingpageView) rootView.findViewById(R.id.ajio_landing_page_view);
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.search:
			if(getActivity() instanceof HomeActivity){
				getActivity().onOptionsItemSelected(item);
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        // Content is requested again on every resume, not only on the first one.
        controller.getLandingResponse(landingType);
	}

}
