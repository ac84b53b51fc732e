/*
 * Builds the home screen: it fetches home content, turns each page detail into a fixed-height row
 * that shows either a remote image or an HTML fragment in a WebView, and stacks these rows in a
 * scrollable layout. It also fetches static navigation links to fill shared returns and FAQ URLs,
 * and it receives cart and wishlist counts through a Handler callback. Scrolls, button taps and
 * banner taps are pushed as analytics events through GTMUtil. A nested WebViewClient routes banner
 * link taps into the app and can serve stylesheet and font requests from a local copy. onAttach
 * caches the activity, onCreate sizes the banners, onCreateView builds views and controllers, and
 * onViewCreated starts the fetches.
 */
package com.vallelia.ajio.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.utils.WebViewUtils;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioProgressView;
import com.drarorel.uilib.widgets.RecyclingImageView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.DataConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.controller.LandingDataController;
import com.vallelia.ajio.controller.MyAccountController;
import com.vallelia.ajio.data.CartWishlistCount;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.WebLinkUiUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the Handler callback for both controllers and as the click listener for the bottom
 * image and the row buttons.
 */
public class HomeFragment extends BaseFragment implements  Handler.Callback, View.OnClickListener, FragmentTitlesInterface {

    public static final String AJIO_TITLE = "Home";
    public static final String TAG = HomeFragment.class.getName();
    public static final String GTM_TAG_HOME_SCREEN = "Home Screen";
    /**
     * Direction labels sent with each scroll event; which one is sent depends on how scrollY
     * compares with oldScrollY.
     */
    private static final String SCROLLED_DOWN = "Scrolled Down";
    private static final String SCROLLED_UP = "Scrolled Up";

    /**
     * Set only when a response holds at least one page detail; its order decides both the row
     * order and the child indices used in handleBottomBtnClick.
     */
    private List<PageDetails> mPageDetailsList;
    /**
     * The same left and right button details are applied to every row that getRow builds.
     */
    private PageDetails mRightButtonPageDetail;
    private PageDetails mLeftButtonPageDetail;
    private LinearLayout mDynamicLayout;
    private ImageView mBottomImv;
    private NestedScrollView mNestedScrollView;
    /**
     * Shared instance that newInstance hands out until resetInstance clears it.
     */
    private static HomeFragment mFragment = null;
    private LandingDataController controller;
    private MyAccountController myAccountController;
    /**
     * Becomes true once setStaticLinks finds at least one top-level child; after that,
     * onViewCreated stops fetching the links again.
     */
    private boolean isAccountSuccess = false;
    private int mDeviceWidth = 0;
    /**
     * Banner height in pixels, equal to the ratio times the screen width; for example, a ratio of
     * 0.5 on a 1080 px wide screen gives 540.
     */
    private int mWebViewHeight = 0;
    private AjioProgressView progressView = null;
    private Activity mActivity;
    int current = 0;


    /**
     * Returns the same fragment on every call; the empty argument bundle is attached only when the
     * instance is first created.
     */
    public static HomeFragment newInstance() {
        if (mFragment == null) {
            mFragment = new HomeFragment();
            Bundle args = new Bundle();
            mFragment.setArguments(args);
        }
        return mFragment;
    }

    /**
     * After this call, the next newInstance call builds a fresh fragment.
     */
    public static void resetInstance() {
        mFragment = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Measured once per fragment creation and reused for every row height and for the scroll
        // threshold.
        mDeviceWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
        mWebViewHeight = (int) (UiUtils.getHomePageBannerHeightRatio() * mDeviceWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows one tab icon while this view exists; onDestroyView switches the tab to the other
        // drawable.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setAjioTabIcon(getResources().getDrawable(R.drawable.navigation_home_1));
        }
        // Inflated with no parent, so no container applies layout parameters to the root here.
        View view = inflater.inflate(R.layout.home_screen_fragment_layout, null);
        initLayout(view);
        updateOptionsMenu();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setAjioTabIcon(getResources().getDrawable(R.drawable.navigation_home_2));
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Home content is refetched each time the view is created. myAccountController is already
        // set here because initLayout runs in onCreateView, which comes first.
        getHomeContents();
        if (myAccountController != null && !isAccountSuccess) {
            getStaticLinks();
        }
    }

    @Override
    public void onClick(View view) {
        // The bottom image scrolls the page, while either row button opens a landing page for the
        // URL stored in its tag.
        switch (view.getId()) {
            case R.id.home_screen_imv_bottom:
                handleBottomBtnClick();
                break;
            case R.id.left_button:
            case R.id.right_button:
                // The tag is the String URL set in getRow; a button without a tag does nothing.
                if (view.getTag() != null) {
                    String link = (String) view.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("category_landing", link);
                    GTMUtil.pushButtonTapEvent(link, GTM_TAG_HOME_SCREEN);
                    // The arguments set by newInstance are replaced with a bundle that carries the
                    // link under "category_landing".
                    DynamicLandingPageFragment fragmentTemp = DynamicLandingPageFragment.newInstance();
                    fragmentTemp.setArguments(bundle);
                    ((HomeActivity) mActivity).addFragment(fragmentTemp, "landing_tag", true);
                }
                break;
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached so that later callbacks can cast it to HomeActivity or BaseActivity.
        mActivity = getActivity();
        // The open-screen event is pushed here on attach and again on every resume.
        GTMUtil.pushOpenScreenEvent(GTM_TAG_HOME_SCREEN);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only message code 2, which carries a CartWishlistCount, is handled; all other codes are
        // ignored. Returning false lets the Handler's own handleMessage run afterwards.
        switch (message.what) {

            case 2:
                CartWishlistCount cartWishlistCount = (CartWishlistCount) message.obj;
                if (cartWishlistCount != null) {
                    // Both counts are first stored at application level, and then the options menu
                    // and the activity's cart and wishlist display are refreshed.
                    AJIOApplication.setWishlistCount(AJIOApplication.getContext(), cartWishlistCount.getWishListCount());
                    AJIOApplication.setCartCount(AJIOApplication.getContext(), cartWishlistCount.getCartCount());
                    updateOptionsMenu();
                    ((HomeActivity) mActivity).updateCartWishCount();
                }

                break;

            default:
                break;
        }
        return false;
    }

    /**
     * The title methods and the back-button flag all return null; the toolbar is driven by
     * getDisplayMode, which asks for the logo.
     */
    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.LOGO;
    }

    private void initLayout(View view) {
        mDynamicLayout = (LinearLayout) view.findViewById(R.id.home_screen_dynamicLayout);
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.home_screen_scrollView);
        mBottomImv = (ImageView) view.findViewById(R.id.home_screen_imv_bottom);
        progressView = (AjioProgressView) view.findViewById(R.id.home_page_progress_bar);
        // A new Handler wrapping this fragment is registered with each controller, so their
        // results come back through handleMessage. MyAccountController is obtained as a shared
        // instance.
        controller = new LandingDataController(getActivity());
        mBottomImv.setOnClickListener(this);
        controller.addOutboxHandler(new Handler(this));
        myAccountController = MyAccountController.getInstance(getActivity());
        myAccountController.addOutboxHandler(new Handler(this));

        // Each scroll pushes its direction, and the bottom image is hidden once scrollY passes the
        // content height, minus half a banner, minus the viewport height. For example, with 3000
        // px of content, 540 px banners and an 1800 px viewport, the threshold is 930, so a
        // scrollY of 931 hides the image. Scrolls with an equal scrollY push no direction event.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.b() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    GTMUtil.pushScrollEvent(SCROLLED_DOWN, GTM_TAG_HOME_SCREEN);
                } else if (scrollY < oldScrollY) {
                    GTMUtil.pushScrollEvent(SCROLLED_UP, GTM_TAG_HOME_SCREEN);
                }
                if (scrollY > (v.getChildAt(0).getMeasuredHeight() - mWebViewHeight / 2) - v.getMeasuredHeight()) {
                    mBottomImv.setVisibility(View.GONE);
                } else {
                    mBottomImv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Method to fetch home page content
     */
    private void getHomeContents() {
        // The progress view is dismissed in both callbacks; on failure, a notification is also
        // shown through the activity.
        progressView.show();
        AJIOApplication.getContentServiceHelper().getHomeContent(new ResponseReceiver<HomeContentData>() {
            @Override
            public void onError(Response<DataError> error) {
                progressView.disimis();
                ((BaseActivity) mActivity).showNotification(UiUtils.getString(R.string.home_page_alert));
            }

            @Override
            public void onResponse(Response<HomeContentData> data) {
                // Rows are built before the progress view is dismissed.
                setHomePageContent(data.getData());
                progressView.disimis();
            }
        }, "HomePageContent", true, null);
    }

    private void getStaticLinks() {
        progressView.show();
        AJIOApplication.getContentServiceHelper().getStaticLinks(new ResponseReceiver<NavigationParent>() {
            @Override
            public void onError(Response<DataError> error) {
                progressView.disimis();
            }

            @Override
            public void onResponse(Response<NavigationParent> data) {
                progressView.disimis();
                // A payload that is an Exception only shows a toast; the static URLs keep their
                // previous values.
                if (data.getData() instanceof Exception) {
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                } else {
                    setStaticLinks(data.getData());
                }
            }
        }, "StaticLinks", true, null);
    }

    /**
     * Method to set home page content
     *
     * @param data
     */
    private void setHomePageContent(HomeContentData data) {
        // setPageDetails runs before the lists are read. An empty or missing list leaves the
        // previous rows and fields untouched and does not reveal the bottom image.
        if (data != null) {
            data.setPageDetails();
            if (data.getHomePageDetails() != null && data.getHomePageDetails().size() > 0) {
                mPageDetailsList = data.getHomePageDetails();
                mRightButtonPageDetail = data.getRightButtonPageDetail();
                mLeftButtonPageDetail = data.getLeftButtonPageDetail();
                addRow();
                mBottomImv.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setStaticLinks(NavigationParent staticData) {
        // Only the children of the first top-level entry are scanned, and only the first link
        // detail of each entry is checked, ignoring case. If several entries match, the later one
        // overwrites the earlier. A "faq" link fills both the FAQ and the help FAQ URLs.
        if(staticData!=null && staticData.getChildDetails()!=null && staticData.getChildDetails().size()!=0){
            List<Navigation> navigationList = staticData.getChildDetails().get(0).getChildDetails();
            if (navigationList !=null && !navigationList.isEmpty()) {
                for (Navigation navigation : navigationList) {
                    if (navigation.getLinkDetails() != null && !navigation.getLinkDetails().isEmpty() && navigation.getLinkDetails().get(0) != null
                            && navigation.getLinkDetails().get(0).getLinkName() != null && navigation.getLinkDetails().get(0).getLinkName().equalsIgnoreCase("returns")) {
                        DataConstants.STATIC_FAQRETURNS = navigation.getLinkDetails().get(0).getUrl();

                    } else if (navigation.getLinkDetails() != null && !navigation.getLinkDetails().isEmpty() && navigation.getLinkDetails().get(0) != null
                            && navigation.getLinkDetails().get(0).getLinkName() != null && navigation.getLinkDetails().get(0).getLinkName().equalsIgnoreCase("faq")) {
                        DataConstants.STATIC_FAQ = navigation.getLinkDetails().get(0).getUrl();
                        DataConstants.STATIC_HELPFAQ = navigation.getLinkDetails().get(0).getUrl();
                    }
                }
            }
            // This is set even when no link matched, as long as the top-level list was not empty.
            isAccountSuccess = true;
        }
    }

    /**
     * Add the child rows that hold the web view
     */
    private void addRow() {
        //Remove all children to re-add
        if (isRemoving()) {
            // Skips the rebuild while the fragment is being removed.
            return;
        }
        // Clearing first keeps the child count equal to the list size, which handleBottomBtnClick
        // needs because it reads children by list index.
        mDynamicLayout.removeAllViews();
        for (int i = 0; i < mPageDetailsList.size(); i++) {
            // getRow is called before addView, so each row's WebViewClient sees the earlier rows
            // as the current child count.
            mDynamicLayout.addView(getRow(mPageDetailsList.get(i), mWebViewHeight));
        }
    }


    /**
     * Finds the first row, in list order, that is at least partly on screen, and scrolls to that
     * row's bottom plus 8 dp. For example, if row 0 is visible, the target is row 0's bottom plus
     * 8 dp and the reported banner position is 2, which is the next row counted from 1.
     */
    private void handleBottomBtnClick() {
        int bannerPosition = 0;
        // The negative start value, together with the check below, means nothing scrolls and no
        // event is pushed when no row is visible or the bottom is at 0.
        int reqScrollHeight = -2;
        for (int j = 0; j < mPageDetailsList.size(); j++) {
            View childView = mDynamicLayout.getChildAt(j);
            final Rect rect = new Rect();
            mNestedScrollView.getHitRect(rect);
            // getLocalVisibleRect overwrites rect with the child's visible area and returns
            // whether any part of the child is visible.
            if (childView.getLocalVisibleRect(rect)) { //child visible
                reqScrollHeight = childView.getBottom();
                bannerPosition = j + 2;// banner position pushed with the event
                break;
            }
        }
        //scroll only when a visible child was found
        if (reqScrollHeight > 0) {
            reqScrollHeight = reqScrollHeight + Utils.dpToPx(8);
            GTMUtil.pushButtonTapEvent("Scroll Down Button", SCROLLED_DOWN, GTM_TAG_HOME_SCREEN);
            GTMUtil.pushButtonTapEvent("Banner Position", Integer.valueOf(bannerPosition), GTM_TAG_HOME_SCREEN);
            final int finalReqScrollHeight = reqScrollHeight;
            // Posted to the UI thread's queue, so the final offset is handed to the scroll view on
            // a later pass instead of inside the click handler.
            mNestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mNestedScrollView.a(finalReqScrollHeight);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.setScreenName("Home Screen");
        GTMUtil.pushOpenScreenEvent(GTM_TAG_HOME_SCREEN);
        // The count request is made only for a logged-in user; its result arrives in handleMessage
        // as message code 2.
        if (AJIOApplication.isUserLoggedIn(getContext())) {
            controller.getCartWishListCount();
        }
        ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
        ((BaseActivity) mActivity).showToolbar();
        ((BaseActivity) mActivity).showTabLayout();
    }


    /**
     * Builds one row of the given height. A page detail with empty content is treated as an image
     * ad, which loads its image URL prefixed with the base URL; otherwise, its HTML content and
     * CSS are rendered in the WebView.
     */
    private View getRow(final PageDetails pageDetail, final int height) {
        LayoutInflater inflater = (LayoutInflater) AJIOApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_home_screen, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);

        final WebView webView = (WebView) view.findViewById(R.id.ajio_webpages);
        final FrameLayout progressLayout = (FrameLayout) view.findViewById(R.id.web_framelayout);
        RecyclingImageView imageView = (RecyclingImageView) view.findViewById(R.id.ajio_image);

        //Button section
        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.button_layout);
        Button leftButton = (Button) view.findViewById(R.id.left_button);
        Button rightButton = (Button) view.findViewById(R.id.right_button);

        String htmlCode;

        boolean isImageAd = pageDetail.getContent().equals("");

        if (isImageAd) {
            htmlCode = pageDetail.getImageUrl();
        } else {
            htmlCode = pageDetail.getContent();
        }

        // Each button is shown only when its detail has a link name. The URL stored in its tag is
        // what onClick reads.
        if (mLeftButtonPageDetail != null && mLeftButtonPageDetail.getLinkName() != null) {
            leftButton.setText(mLeftButtonPageDetail.getLinkName());
            leftButton.setTag(mLeftButtonPageDetail.getUrlLink());
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(this);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (mRightButtonPageDetail != null && mRightButtonPageDetail.getLinkName() != null) {
            rightButton.setText(mRightButtonPageDetail.getLinkName());
            rightButton.setTag(mRightButtonPageDetail.getUrlLink());
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(this);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // The button bar is hidden only when both buttons are hidden.
        if (leftButton.getVisibility() == View.VISIBLE || rightButton.getVisibility() == View.VISIBLE) {
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        if (isImageAd) {
            htmlCode = HTTPConstants.BASE_URL + htmlCode;
            // The Glide listener returns false in both callbacks, so Glide still sets the image on
            // the view itself. The progress frame is hidden once the image is ready, but it stays
            // visible if the load fails.
            GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mActivity, htmlCode, imageView, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object o, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object o, Object o2, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (progressLayout.getVisibility() == View.VISIBLE)
                        progressLayout.setVisibility(View.GONE);
                    return false;
                }
            }, 320, 503);

            webView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Tapping the image opens the page detail's page and URL link through WebLinkUiUtils.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebLinkUiUtils.getInstance().setCategoryList(mActivity, pageDetail.getPage(), pageDetail.getUrlLink(), "");
                }
            });

        } else {
            // The HTML is loaded into the WebView first, and the client and JavaScript settings
            // are applied after.
            UiUtils.loadHomeDiv(pageDetail.getCss(), htmlCode, webView);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            setWebViewSetting(webView, progressLayout);
            // Move events are consumed before the WebView sees them, while down and up events
            // still reach it, so links inside the banner can still be tapped.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {

                    return (arg1.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
        }
        return view;
    }

    private void setWebViewSetting(WebView webView, final FrameLayout progressLayout) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The position is the current child count. Because the row is not yet added, the first row
        // gets 0, which the client stores as position 1.
        webView.setWebViewClient(new AjioWebViewClient(progressLayout, mDynamicLayout.getChildCount()));
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled, and scripts may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public class AjioWebViewClient extends WebViewClient {


        FrameLayout progressLayout;

        /**
         * One-based banner index, sent with every banner tap event.
         */
        int mPosition;//Start from 1- for banner event push


        public AjioWebViewClient(FrameLayout progressLayout, int position) {
            this.progressLayout = progressLayout;
            mPosition = position + 1;
        }

        /**
         * Used on API 21 and above. URLs that are empty or contain "null" are dropped. Any other
         * URL is routed in-app and two tap events are pushed. Returning true in every case stops
         * the WebView from navigating itself.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString = request.getUrl().toString();
            if (TextUtils.isEmpty(urlString) || urlString.contains("null")) {
                return true;
            }
            WebLinkUiUtils.getInstance().setPageLink(mActivity, urlString, "", "");
            GTMUtil.pushBannerTapEvent(urlString, GTM_TAG_HOME_SCREEN);
            GTMUtil.pushBannerTapEvent("bannerposition", Integer.valueOf(mPosition), GTM_TAG_HOME_SCREEN);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ((!TextUtils.isEmpty(url)) && !url.contains("null")) {
                WebLinkUiUtils.getInstance().setPageLink(mActivity, url, "", "");
                GTMUtil.pushBannerTapEvent(url, GTM_TAG_HOME_SCREEN);
                GTMUtil.pushBannerTapEvent("bannerposition", Integer.valueOf(mPosition), GTM_TAG_HOME_SCREEN);

            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressLayout != null && progressLayout.getVisibility() == View.GONE)
                progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE)
                    progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the load on any SSL error.
            handler.cancel();
        }

        /**
         * Requests for the compressed stylesheet, or for URLs ending in .ttf, are first looked up
         * locally through WebViewUtils. Fonts are labelled font/ttf and everything else in this
         * branch text/css. A local stream is returned as a 200 response with an
         * Access-Control-Allow-Origin header of "*". If no local stream is found, the URL is
         * passed to webRequestMapping while an activity is attached, and the default handling
         * loads it.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String mimeType;
            WebResourceResponse webresponse = null;
            if ((url.contains("mobilecompressed_mobilecssver")) || (url.endsWith(".ttf"))) {
                //serve css and ttf files from the local copy when one is available

                if (url.contains("mobilecompressed_mobilecssver")) {
                    mimeType = "text/css";
                } else {
                    mimeType = "text/css";
                }
                if (url.endsWith(".ttf")) {
                    mimeType = "font/ttf";
                }

                // checkFile returns a plain object that is cast to a stream; null means no local
                // copy was found.
                InputStream is = (InputStream) WebViewUtils.getInstance().checkFile(url, getActivity());
                if (is != null) {
                    try {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Access-Control-Allow-Origin", "*");
                        webresponse = new WebResourceResponse(mimeType, "UTF-8", 200, "OK", headers, is);
                        return webresponse;
                    } catch (Exception e) {
                        e.getStackTrace().toString();
                    }
                }
                if (getActivity() != null) {
                    WebViewUtils.getInstance().webRequestMapping(url, getActivity());
                }
                webresponse = super.shouldInterceptRequest(view, request);
            } else {
                webresponse = super.shouldInterceptRequest(view, request);
            }
            return webresponse;

        }


        /**
         * Older string-based overload with the same lookup. Its response uses the three-argument
         * constructor, so no status or headers are set.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            String mimeType;

            WebResourceResponse webresponse = null;
            if ((url.contains("mobilecompressed_mobilecssver")) || (url.endsWith(".ttf"))) {
                //serve css and ttf files from the local copy when one is available


                if (url.contains("mobilecompressed_mobilecssver")) {
                    mimeType = "text/css";
                } else {
                    mimeType = "text/css";
                }
                if (url.endsWith(".ttf")) {
                    mimeType = "font/ttf";
                }

                // The same local lookup as in the request-based overload; a non-null stream is
                // returned directly.
                InputStream is = (InputStream) WebViewUtils.getInstance().checkFile(url, getActivity());
                if (is != null) {
                    try {
                        webresponse = new WebResourceResponse(mimeType, "UTF-8", is);
                        return webresponse;
                    } catch (Exception e) {
                        e.getStackTrace().toString();
                    }
                }
                if (getActivity() != null) {
                    WebViewUtils.getInstance().webRequestMapping(url, getActivity());
                }
                // Falls back to the default handling, after webRequestMapping when an activity is
                // attached.
                webresponse = super.shouldInterceptRequest(view, url);
            } else {
                webresponse = super.shouldInterceptRequest(view, url);
            }
            return webresponse;
        }
    }

}
