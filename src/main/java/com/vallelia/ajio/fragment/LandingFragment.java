/*
 * Builds a sectioned landing page from server content. onResume reads the "category_landing"
 * argument, creates a LandingDataController that posts back through a Handler using this fragment
 * as callback, and requests the data. handleMessage takes the LandingContentData from message 0
 * and sends each PageDetails, by its position string, either to a WebView title or to an image
 * container. Titles are rendered as HTML, measured by injected JavaScript and resized through
 * WebviewResizeCode. Images load through Glide from BASE_URL plus each relative path, into views
 * looked up in onCreateView, which must run before any response arrives.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.controller.LandingDataController;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.LandingPage.LandingContentData;
import com.vallelia.swipingpage.view.CirclePageIndicator;

import java.util.List;

public class LandingFragment extends BaseFragment implements Handler.Callback{
    /**
     * Recreated on every onResume, so each resume issues a fresh request with its own Handler.
     */
    private LandingDataController controller;
    private View rootView;
    private WebView topBottomWebView;
    private ViewPager viewPager ;
    private WebView exclusiveBrandTitle ;
    private View twoImageSlot;
    private WebView stayUpdatedTitle;
    private WebView shopByOccasionTitle;
    private WebView dailyEditsTitle;
    private WebView bestBrandTitle;
    private WebView dailyEditsTitle1;
    private WebView dailyEditsTitle2;
    /**
     * Category key read from the arguments and passed to the controller.
     */
    private String landingType="";
    /**
     * View ids filled in order from a banner list, so a section using this array needs at least
     * three banners, or List.get throws IndexOutOfBoundsException.
     */
    private int[] THREE_IMAGE_SLOT = {R.id.top_image,R.id.left_bottom_image,R.id.right_bottom_image};
    /**
     * Reused by the exclusive-brand and best-brand containers, whose layouts share these child
     * ids.
     */
    private int[] TWO_IMAGE_SLOT = {R.id.image1,R.id.image2};
    private int[] FOUR_IMG_SLOT = {R.id.image1,R.id.image2,R.id.image3,R.id.image4};
    /**
     * Set in onResume; Glide loads, inflation and WebView resizing all depend on it.
     */
    private Activity mActivity;
    /**
     * Prefix joined to each relative image path, e.g. a path "/img/a.jpg" becomes BASE_URL
     * followed by "/img/a.jpg".
     */
    private static final String BASE_URL = "http://10.129.48.45:9001";
        /**
         * @return A new instance of fragment LandingFragment.
         */
        public static LandingFragment newInstance() {
            LandingFragment fragment = new LandingFragment();
            return fragment;
        }
        
       
        
        public LandingFragment() {
            // Required empty public constructor
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
           
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.landing_layout,null);
            twoImageSlot = rootView.findViewById(R.id.exclusive_brand_container);
            topBottomWebView = (WebView) rootView.findViewById(R.id.top_content);
            viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
            stayUpdatedTitle = (WebView) rootView.findViewById(R.id.stay_updated_title);
            shopByOccasionTitle = (WebView) rootView.findViewById(R.id.shop_by_occasion_title);
            dailyEditsTitle = (WebView) rootView.findViewById(R.id.daily_edits_title);
            exclusiveBrandTitle = (WebView) rootView.findViewById(R.id.exclusive_brand_title);
            bestBrandTitle = (WebView) rootView.findViewById(R.id.best_brand_title);
            dailyEditsTitle1 = (WebView) rootView.findViewById(R.id.daily_edits_title1);
            dailyEditsTitle2 = (WebView) rootView.findViewById(R.id.daily_edits_title2);
            return rootView;
        }



        @Override
        public void onResume() {
             // getArguments() returns null when none were set, and newInstance sets none, so the
             // caller must supply a bundle holding "category_landing".
             landingType = getArguments().getString("category_landing");
             mActivity = getActivity();
            controller = new LandingDataController(mActivity);
            // Handler(Callback) binds to the current thread's looper; created here on the UI
            // thread, it makes handleMessage run on the UI thread.
            controller.addOutboxHandler(new Handler(this));
            controller.getLandingResponse(landingType);
            super.onResume();
        }

    /**
     * Produces a stylesheet link tag plus an inline style for full-width body; e.g. "x.css" yields
     * a link with href="x.css" followed by the style block.
     */
    public String getCssLink(String cssUrl ){
        String css = "<link rel=\"stylesheet\" href=\""+cssUrl+"\">";
        String bodyWidth = "<style>\n" +
                "body {\n" +
                "    width: 100%;\n" +
                "    height: auto;\n" +
                "    margin:auto;\n" +
                "}\n" +
                "</style>";
        return css + bodyWidth;
    }
    /**
     * Opens the document and head, and sets a base href so the relative stylesheet paths here, and
     * relative URLs in the content, resolve against the server.
     */
    private String preHtml="<html>\n" +
            "\u00a0 \u00a0<head>\n" +
            "\u00a0 \u00a0 \u00a0 <base href=\"http://10.129.48.45:9001\">\n" +
            "\u00a0 \u00a0 \u00a0 <link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile_hybrisCustom.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile_wishlist.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/jqueryrange.css\"/>";

    /**
     * midHtml closes the head and opens the body; postHtml closes both, completing the wrapper
     * built in setTitle.
     */
    private String midHtml = "</head>\n" +
            "\u00a0 \u00a0<body>";

    private String postHtml = "</body>\n" +
            "</html>";

    @Override
    public boolean handleMessage(Message msg) {
        // Only message code 0 is handled; other codes fall through untouched.
        switch (msg.what) {
            case 0:
                LandingContentData landingResponse = ((LandingContentData)msg.obj);
                List<PageDetails> pageDetailsList = landingResponse.getPageDetails();
                // Each position maps to a fixed view, so list order does not affect placement;
                // matching ignores case and unknown positions are skipped.
                for (PageDetails pageDetails: pageDetailsList){
                    if(pageDetails.getPosition().equalsIgnoreCase("Section1")){
                        setTitle(pageDetails,topBottomWebView);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section2")){
                        setBanner(pageDetails);
                    }else  if(pageDetails.getPosition().equalsIgnoreCase("Section3")){
                        setTitle(pageDetails,stayUpdatedTitle);
                    }else  if(pageDetails.getPosition().equalsIgnoreCase("Section4")){
                        setStayUpdatedContainer(pageDetails);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section5")){
                        setTitle(pageDetails,shopByOccasionTitle);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section6")){
                        setShopByOccasionContainer(pageDetails);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section7")){
                        setTitle(pageDetails,dailyEditsTitle);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section8")){
                        setDailyEditContainer(pageDetails);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section9")){
                        setTitle(pageDetails,exclusiveBrandTitle);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section10B1")){
                        // Sections 10B1 and 10B2 each carry one image, filling the first or second
                        // slot of the exclusive-brand container.
                        ImageView img1 =   (ImageView) twoImageSlot.findViewById(TWO_IMAGE_SLOT[0]);
                        String url = BASE_URL+pageDetails.getImageUrl();
                        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk,
                        // skipMemoryCache bypasses the memory cache, and the placeholder shows
                        // until the load completes.
                        Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(img1);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section10B2")){
                        ImageView img1 =   (ImageView) twoImageSlot.findViewById(TWO_IMAGE_SLOT[1]);
                        String url = BASE_URL+pageDetails.getImageUrl();
                        Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(img1);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section10C")){
                        setTitle(pageDetails,bestBrandTitle);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section10D")){
                        setBestBrandContainer(pageDetails);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section12")){
                        setTitle(pageDetails,dailyEditsTitle1);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section13")){
                        setBottomDailyEdits(pageDetails);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section14")){
                        setTitle(pageDetails,dailyEditsTitle2);
                    }else if(pageDetails.getPosition().equalsIgnoreCase("Section15")){
                        setBottomDailyEdits2(pageDetails);
                    }
                }
                break;
        }
        // Returning false tells the Handler the message was not fully consumed, so its own
        // handleMessage also runs.
        return false;
    }

    /**
     * One pager page per banner image; the indicator is bound after the adapter so it sees the
     * page count.
     */
    public void setBanner(PageDetails pageDetails){
        List<BannerImageDetails>  bannerImageDetails = pageDetails.getBannerImageDetails();

        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        CustomPagerAdapter adapter = new CustomPagerAdapter(mActivity,bannerImageDetails);
        viewPager.setAdapter(adapter);
        circlePageIndicator.setViewPager(viewPager);
    }

    public void setTitle(PageDetails pageDetails, WebView webView){

        // Order matters: the head gets the shared stylesheets, then the section's own CSS, then
        // the body carries the section's HTML content.
        String finalHtml = preHtml+getCssLink(pageDetails.getCss())+midHtml+pageDetails.getContent()+postHtml;
        // The client starts height measurement once the page has loaded.
        webView.setWebViewClient(new WebviewResizeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        // JavaScript must be on for both the measuring script and the bridge call it makes.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The bridge name matches JAVASCRIPT_TAG, so the injected script reaches resize;
        // LINEARLAYOUT assumes every title WebView sits in a LinearLayout.
        webView.addJavascriptInterface(new WebviewResizeCode(webView, WebviewResizeCode.LINEARLAYOUT), "WebviewResizeHelper");
        // A null base URL leaves relative links to the base tag in preHtml.
        webView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8",null);

    }

    public class WebviewResizeClient extends WebViewClient {
        public static final String JAVASCRIPT_TAG = "WebviewResizeHelper";

        @Override
        public void onPageFinished(WebView view, String url) {
            // Measure the rendered page and report its height back through the JS interface
            String javascriptString = "javascript:var body = document.body,html = document.documentElement;" +
                    "var height = Math.max( body.scrollHeight, body.offsetHeight,  html.clientHeight, html.scrollHeight, html.offsetHeight );" +
                    JAVASCRIPT_TAG + ".resize(height);";
            view.loadUrl(javascriptString);

            super.onPageFinished(view, url);
        }
    }

    /**
     * JavaScript bridge that sets a WebView's height to the page's reported height, using the
     * layout-params class that matches the parent, chosen by currentLayoutType.
     */
    public class WebviewResizeCode {
        WebView webview;
        public static final int LINEARLAYOUT = 0;
        public static final int RELATIVELAYOUT = 1;
        public static final int FRAMELAYOUT = 2;
        public int currentLayoutType = -1;

        public WebviewResizeCode(WebView webview, int layoutType) {
            this.webview = webview;
            this.currentLayoutType = layoutType;
        }

        /**
         * JavaScript interface methods are called on a WebView background thread, so the layout
         * change is posted to the UI thread.
         */
        @JavascriptInterface
        public void resize(final float height) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    int currentHeight = webview.getHeight();
                    float scale = getResources().getDisplayMetrics().density;
                    switch (currentLayoutType) {
                        // An unrecognised layout type matches no case and leaves the WebView
                        // unchanged.
                        case LINEARLAYOUT: {
                            // Width is the full screen width in pixels; height is the reported
                            // height times density, e.g. 300 at density 2.0 gives 600 pixels.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    getResources().getDisplayMetrics().widthPixels
                                    ,(int) (height * getResources().getDisplayMetrics().density ));
                            webview.setLayoutParams(params);
                        }
                        break;
                        case RELATIVELAYOUT: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    getResources().getDisplayMetrics().widthPixels
                                    ,(int) (height * getResources().getDisplayMetrics().density ));
                            webview.setLayoutParams(params);
                        }
                        break;
                        case FRAMELAYOUT: {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    getResources().getDisplayMetrics().widthPixels
                                    ,(int) (height * getResources().getDisplayMetrics().density ));
                            webview.setLayoutParams(params);
                        }
                        break;
                    }
                }
            });
        }
    }

    /**
     * Fills the three fixed slots from the first three banners, each slot opening a new
     * BrandLandingPageFragment on click, whichever banner it shows.
     */
    public void setStayUpdatedContainer(PageDetails pageDetails){
        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
        View stay_updated_container = (View)rootView.findViewById(R.id.stay_updated_container_layout);

        for (int i = 0;i<THREE_IMAGE_SLOT.length;i++){
            ImageView imageView =  (ImageView) stay_updated_container.findViewById(THREE_IMAGE_SLOT[i]);
            String url = BASE_URL+bannerImageDetails.get(i).getImageUrl();
            Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrandLandingPageFragment brandLandingPageFragment = BrandLandingPageFragment.newInstance();
                    final FragmentActivity activity = LandingFragment.this.getActivity();
                    // The fragment is added only when the host is a BaseActivity; other hosts
                    // ignore the click.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).addFragment(brandLandingPageFragment, "BRAND LANDING PAGE FRAGMENT", true);
                    }
                }
            });
        }
    }

    /**
     * Clears the container first so that repeated responses, one per resume, do not stack
     * duplicate images.
     */
    public void setShopByOccasionContainer(PageDetails pageDetails){

       LinearLayout shop_container = (LinearLayout) rootView.findViewById(R.id.shop_by_container);
       List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
        shop_container.removeAllViews();
        for(int i = 0; i<bannerImageDetails.size();i++ ){
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams params;
            // Each image gets a fixed 500 by 550 dp size, converted to pixels.
            params = new  LinearLayout.LayoutParams(
                    Utils.dpToPx(500),Utils.dpToPx(550));

            String url = BASE_URL+bannerImageDetails.get(i).getImageUrl();
            Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);


            shop_container.addView(imageView,params);

        }
    }
    /**
     * Fills four fixed slots in order, so the section needs at least four banners.
     */
    public void setDailyEditContainer(PageDetails pageDetails){
        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
        View dailyEditsContainer = (View)rootView.findViewById(R.id.daily_edits_container);
        for (int i = 0; i<FOUR_IMG_SLOT.length;i++){
            ImageView imageView =  (ImageView) dailyEditsContainer.findViewById(FOUR_IMG_SLOT[i]);
            String url = BASE_URL+bannerImageDetails.get(i).getImageUrl();
            Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);
        }
    }


    /**
     * Fills the two best-brand slots and attaches a listener holding each slot's banner.
     */
    public void setBestBrandContainer(PageDetails pageDetails){
        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
         View bestBrand = rootView.findViewById(R.id.best_brand_container);
        for (int i = 0; i<TWO_IMAGE_SLOT.length;i++){
            ImageView imageView =  (ImageView) bestBrand.findViewById(TWO_IMAGE_SLOT[i]);
            String url = BASE_URL+bannerImageDetails.get(i).getImageUrl();
            Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);

            imageView.setOnClickListener(new BannerClickListener(bannerImageDetails.get(i)));

        }
    }
    /**
     * Stores its banner; onClick opens a new BrandLandingPageFragment in a BaseActivity host.
     */
    class BannerClickListener implements View.OnClickListener {

        BannerImageDetails mBannerImageDetails;
        public BannerClickListener(BannerImageDetails bannerImageDetails){
            this.mBannerImageDetails = bannerImageDetails;
        }
        @Override
        public void onClick(View view) {

            BrandLandingPageFragment brandLandingPageFragment = BrandLandingPageFragment.newInstance();
            final FragmentActivity activity = LandingFragment.this.getActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).addFragment(brandLandingPageFragment, "BRAND LANDING PAGE FRAGMENT", true);
            }
        }
    }


    /**
     * Lays out banners in rows of three; size/3 uses integer division, e.g. 8 banners give 2 rows
     * using indices 0 to 5, and the last two are left out.
     */
    public void setBottomDailyEdits(PageDetails pageDetails){
        LinearLayout daily_edit_container1 = (LinearLayout) rootView.findViewById(R.id.daily_edits_container1);
        // Emptied first so that a repeated response replaces the rows rather than appending to
        // them.
        daily_edit_container1.removeAllViews();

        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
        int size  = bannerImageDetails.size()/3;
        for(int k = 0 ;k<size;k++){
            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Inflated with a null parent, so its layout params are assigned explicitly before it
            // is added.
            View rootview = mActivity.getLayoutInflater().inflate(R.layout.three_img_slot,null);
            // Only rows after the first get a 10 dp top margin, spacing them apart.
            if(k>0)
                params.setMargins(0,Utils.dpToPx(10),0,0);
            for (int i = 0; i<THREE_IMAGE_SLOT.length;i++){
                ImageView imageView =  (ImageView) rootview.findViewById(THREE_IMAGE_SLOT[i]);
                // Row k takes banners 3k, 3k+1 and 3k+2, e.g. row 1 uses indices 3 to 5.
                String url = BASE_URL+bannerImageDetails.get(3*k+i).getImageUrl();
                Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);
            }
            rootview.setLayoutParams(params);
            daily_edit_container1.addView(rootview);

        }

    }

    /**
     * Same rows-of-three layout as setBottomDailyEdits, filling the second daily-edits container.
     */
    public void setBottomDailyEdits2(PageDetails pageDetails){
        LinearLayout daily_edit_container2 = (LinearLayout) rootView.findViewById(R.id.daily_edits_container2);
        daily_edit_container2.removeAllViews();

        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();
        int size  = bannerImageDetails.size()/3;
        for(int k = 0 ;k<size;k++){
            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            View rootview = mActivity.getLayoutInflater().inflate(R.layout.three_img_slot,null);
            if(k>0)
                params.setMargins(0,Utils.dpToPx(10),0,0);
            for (int i = 0; i<THREE_IMAGE_SLOT.length;i++){
                ImageView imageView =  (ImageView) rootview.findViewById(THREE_IMAGE_SLOT[i]);
                String url = BASE_URL+bannerImageDetails.get(3*k+i).getImageUrl();
                Glide.with(mActivity).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);
            }
            rootview.setLayoutParams(params);
            daily_edit_container2.addView(rootview);
        }
    }

    /**
     * Pager adapter giving one inflated image page per banner, with the page view itself used as
     * the item key.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Activity mContext;
        LayoutInflater mLayoutInflater;
        List<BannerImageDetails> bannerImageDetails;
        public CustomPagerAdapter(Activity context,List<BannerImageDetails> bannerImageDetails) {
            mContext = context;
            this.bannerImageDetails = bannerImageDetails;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return  bannerImageDetails.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so an identity check is enough.
            return view == ((View)object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the page is added to the container explicitly below,
            // as instantiateItem requires.
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            AjioAspectRatioImageView imageView = (AjioAspectRatioImageView) itemView.findViewById(R.id.image);
            String url = BASE_URL+bannerImageDetails.get(position).getImageUrl();
            Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.product_cell_placeholder).into(imageView);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as its key.
            container.removeView((View) object);
        }
    }

}
