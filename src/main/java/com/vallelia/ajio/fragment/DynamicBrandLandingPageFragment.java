/*
 * Shows a brand landing page: it fetches landing content for a code, reshapes the returned page
 * details and hands them to a heterogeneous adapter on the landing view. Content is loaded from
 * whatever code is on top of the shared CustomBackStack in onResume, and reloaded through refresh
 * when back or forward navigation finds data on that stack. onAttach registers the fragment as the
 * host's back listener, and onBackClick calls startBackward while the fragment is visible. The
 * root view is kept across onCreateView calls and cleared only in onDestroyView, and
 * isFragmentDestroyed stops refresh from loading while no view exists.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.uilib.landingpage.main.recyclerview.ComplextHetergenousAdapter;
import com.drarorel.uilib.widgets.AjioLandingpageView;
import com.drarorel.uilib.widgets.AjioProgressView;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.data.LandingFragmentComponentListener;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.LANDINGPAGETYPE;
import com.vallelia.ajio.services.data.LandingPage.LandingContentData;
import com.vallelia.ajio.services.query.QueryLangingCode;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.utility.CustomBackStack;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class DynamicBrandLandingPageFragment extends Fragment implements OnBackClickListener {

	private static final String BRANDNAME_STRING = "BRANDNAME_STRING";
	AjioLandingpageView ajio_landing_page_view;
	public static final String TAG = DynamicBrandLandingPageFragment.class.getName();
	private AjioProgressView progressView;
	/**
	 * Shared across newInstance calls: once set, every later call returns this same object with
	 * the arguments from its first creation.
	 */
	private static DynamicBrandLandingPageFragment fragment = null;
	private String brandName = null;
	private View root_view;
	private int selectedMode = -1;
	private String preHtml = "<html>\n"
			+ "\u00a0 \u00a0<head>\n"
			+ "\u00a0 \u00a0 \u00a0 <base href=\""+ HTTPConstants.BASE_URL +"\">\n"
			+ "\u00a0 \u00a0 \u00a0 <link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile_hybrisCustom.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile_wishlist.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/jqueryrange.css\"/>";
	private String midHtml = "</head>\n\u00a0 \u00a0<body>";
	private String postHtml = "</body>\n</html>";
	private Stack<String> urlStack = new Stack<>();
	private Activity mActivity;
	private BackButtonHandlerInterface backButtonHandler = null;
	/**
	 * True from onDestroyView until the next onCreateView, and refresh skips all work while it is
	 * set.
	 */
	private boolean isFragmentDestroyed = false;
	private Handler mHandler;

	public DynamicBrandLandingPageFragment() {
	}

	/**
	 * get landing page content based on landing code
	 * @param landingCode
	 */
	private void getLandingPageContent(String landingCode) {
		// Shows the progress view and then starts the asynchronous request; both callbacks dismiss
		// the progress view, so it stays up until a response or an error arrives.
		QueryLangingCode queryLangingCode = new QueryLangingCode();
		queryLangingCode.setLandingCode(landingCode);
		progressView.show();
		AJIOApplication.getContentServiceHelper().getLandingPageContent(
				new ResponseReceiver<LandingContentData>() {
					@Override
					public void onError(Response<DataError> response) {
						// The host activity is cast to BaseActivity to show the generic error
						// message, so it must extend BaseActivity.
						progressView.disimis();
						((BaseActivity)mActivity).showNotification(mActivity.getResources().getString(R.string.something_wrong_msg));
					}

					@Override
					public void onResponse(Response<LandingContentData> response) {
						// The adapter is built before the progress view is dismissed, so the
						// spinner covers the rebuild.
						setLandingPageContent(response.getData());
						progressView.disimis();
					}

				}, queryLangingCode, "LandingPageContentID", true, null);
	}

	/**
	 * Creates the fragment only on the first call, but each call pushes brandName onto
	 * CustomBackStack and, for a non-empty name such as "Puma", sets the screen name to "Puma
	 * Landing page".
	 */
	public static DynamicBrandLandingPageFragment newInstance(String brandName) {
		if (fragment == null) {
			fragment = new DynamicBrandLandingPageFragment();
			Bundle args = new Bundle();
			args.putString(BRANDNAME_STRING, brandName);
			fragment.setArguments(args);
		}
		CustomBackStack.getInstance().pushToFragmentStack(brandName);
		if (!TextUtils.isEmpty(brandName)) {
			GTMUtil.setScreenName(brandName + " Landing page");
		}
		return fragment;
	}

	/**
	 * data must be non-null, because getPageDetails is called on it directly; a null detail list
	 * reaches the adapter unchanged.
	 */
	private void setLandingPageContent(LandingContentData data) {
		List<PageDetails> details = data.getPageDetails();

		if (details != null) {
			for (PageDetails detail : details) {
				detail.setType(LANDINGPAGETYPE.BANNER);
			}
		}

		// Drops CMSParagraphComponent entries whose position lacks "section", case-insensitively;
		// "Section2" is kept and "header" is removed. The i-- after each removal makes the loop
		// re-check index i, which now holds the element that shifted down. Example: for [paragraph
		// at "top", B], removing index 0 sets i to -1, and i++ brings it back to 0 to check B.
		for (int i = 0; details != null && i < details.size(); i++) {
			if (details.get(i) != null
					&& "CMSParagraphComponent".equalsIgnoreCase(details
							.get(i).getTypeCode())
							&& details.get(i).getPosition() != null
							&& !details.get(i).getPosition().toLowerCase()
							.contains("section")) {
				details.remove(i--);
			}
		}
		if (details != null) {
			// Sorting uses the natural ordering of PageDetails, and titles are derived after it,
			// so the first-entry rule in setPageDetailTitle applies to the first sorted entry.
			Collections.sort(details);
		}
		setPageDetailTitle(details);
		// The component listener is tagged with the screen name set by newInstance or refresh.
		ajio_landing_page_view.setAdapter(new ComplextHetergenousAdapter(details, HTTPConstants.BASE_URL,
				new LandingFragmentComponentListener(mActivity, GTMUtil
						.getScreenName()), mActivity));
	}

	/**
	 * Each title is the text between the first '>' and the first "</div>" of the entry's content,
	 * with <strong> tags removed. Example: <div class="x">New <strong>Arrivals</strong></div>
	 * gives "New Arrivals". detailTitle carries over between iterations, so an entry with empty
	 * content or no match gets the previous entry's title. Any exception, such as a null list,
	 * ends the loop silently and leaves the remaining entries untouched.
	 */
	private void setPageDetailTitle(List<PageDetails> details) {
		try {
			String detailTitle = "";
			String tempString = "";
			for (int i = 0; i < details.size(); i++) {
				if (!TextUtils.isEmpty(details.get(i).getContent())) {
					tempString = details.get(i).getContent();
					int index = 0;
					// For the first entry only, the content is cut to start at the fnl-headline3
					// class attribute, so the first '>' found closes that element's tag.
					if (i == 0) {
						index = tempString.indexOf("\"fnl-headline3\">");
						if (index >= 0) {
							tempString = tempString.substring(index);
						}
					}
					int startIndex = tempString.indexOf(">");
					int endIndex = tempString.indexOf("</div>");
					// Needs a '>' before a "</div>"; otherwise detailTitle keeps its earlier
					// value.
					if ((startIndex + 1) < endIndex && (startIndex + 1) >= 0 && endIndex >= 0 && endIndex <= tempString.length()) {
						detailTitle = tempString.substring(startIndex + 1,
								endIndex);
					}
				}
				if (detailTitle != null && detailTitle.contains("<strong>")) {
					detailTitle = detailTitle.replaceAll("<strong>", "")
							.replaceAll("</strong>", "");
				}
				details.get(i).setViewTitle(detailTitle);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = getActivity();
		// The host activity must implement BackButtonHandlerInterface; otherwise the cast throws.
		backButtonHandler = (BackButtonHandlerInterface) mActivity;
		backButtonHandler.addBackClickListener(this);
	}

	@Override
	public boolean onBackClick() {
		boolean isBackNavigate = false;
		// Only a visible fragment consumes back presses, and it reports them handled only when the
		// stack had earlier data.
		if (isVisible()) {
			isBackNavigate = startBackward();
		}
		return isBackNavigate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			brandName = getArguments().getString(BRANDNAME_STRING);
		}
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.productlist_menu, menu);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is reused until onDestroyView clears it, so returning to the fragment
		// keeps the existing view tree.
		if (root_view == null) {
			root_view = inflater.inflate(R.layout.dynamic_brand_landing_layout,
					container, false);
		}
		mAjioLandingpageView =  (AjioLandingpageView) root_view.findViewById(R.id.ajio_landing_page_view);
		mAjioLandingpageView.smoothScrollTo(0, 0);

		ajio_landing_page_view = (AjioLandingpageView) root_view
				.findViewById(R.id.ajio_landing_page_view);
		progressView = (AjioProgressView) root_view
				.findViewById(R.id.dynamic_brand_progress_bar);
		ajio_landing_page_view.smoothScrollTo(0, 0);
		isFragmentDestroyed = false;
		// The host must be a HomeActivity, and its first tab is selected whenever this view is
		// created.
		if (((HomeActivity) getActivity()).getTabLayout()
				.getSelectedTabPosition() != 0) {
			((HomeActivity) getActivity()).setSelectedTab(0);
		}

		return root_view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		isFragmentDestroyed = true;
		// Clearing the view lets the next onCreateView inflate a new one. The Glide memory cache
		// and bitmap pool are emptied as well.
		root_view = null;
		Glide.get(getActivity()).clearMemory();
		Glide.get(getActivity()).getBitmapPool().clearMemory();
		System.gc();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.search:
			if(getActivity() instanceof HomeActivity){
				getActivity().onOptionsItemSelected(item);
			}
			// The search item is always consumed, even when the host is not a HomeActivity and
			// nothing is forwarded.
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads the code on top of CustomBackStack rather than brandName, which only gates the
		// load. Nothing loads when brandName is empty or the top entry is "PLP".
		if (brandName != null && !brandName.isEmpty()
				&& (CustomBackStack.getInstance().peek() != null)
				&& !CustomBackStack.getInstance().peek().equals("PLP")) {
			getLandingPageContent(CustomBackStack.getInstance().peek());
		}
		GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Tracks the screen under the brandName field from the arguments, but loads content for the
	 * parameter. The view is scrolled to the top only while it exists.
	 */
	public void refresh(String brandName) {
		if (mActivity != null && !isFragmentDestroyed) {
			GTMUtil.pushOpenScreenEvent(this.brandName);
			if (brandName != null) {
				if (!TextUtils.isEmpty(brandName)) {
					GTMUtil.setScreenName(brandName + " Landing page");
				}
				if(null!= root_view)
				{
					mAjioLandingpageView =  (AjioLandingpageView) root_view.findViewById(R.id.ajio_landing_page_view);
					mAjioLandingpageView.smoothScrollTo(0, 0);
				}
				
				getLandingPageContent(brandName);
			}
		}
    }
	
	/**
	 * Refreshes with the previous stack entry only while a view exists. The return value lets
	 * onBackClick tell the host whether the back press was used.
	 */
	public boolean startBackward() {
		boolean isBackwardDataAvailable = false;
		String data = CustomBackStack.getInstance().getBackwardNavData();
		if (data != null && root_view != null) {
			refresh(data);
			isBackwardDataAvailable = true;
		}
		return isBackwardDataAvailable;
	}

	/**
	 * Needs at least two stack entries and a live view before reloading the next entry.
	 */
	public void startForward() {
		if (CustomBackStack.getInstance().getForwardNavData() != null
				&& CustomBackStack.getInstance().size() > 1 && root_view != null) {
			refresh(CustomBackStack.getInstance().getForwardNavData());
		}
	}

	/**
	 * Refers to the same view as ajio_landing_page_view; refresh looks it up again to scroll to
	 * the top.
	 */
	AjioLandingpageView mAjioLandingpageView;
}
