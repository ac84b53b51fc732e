/*
 * Shows a brand landing page. The brand name comes in through the fragment arguments, and each
 * onResume asks a LandingDataController for that brand's landing content, which arrives back
 * through the Handler callback. The response is a flat list of page details. Each setSection
 * method filters that list by its position string and fills a fixed group of views that
 * onCreateView found and hid. Views stay hidden until data for their section arrives, so a section
 * missing from the response simply never appears. The nested adapters turn banner image lists into
 * pager pages, grid cells and list rows, and load each image with Glide.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioCenterLineTextView;
import com.drarorel.uilib.widgets.AjioNonScrollableGridView;
import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.horizontallistview.main.AjioHorizontalListView;
import com.drarorel.uilib.widgets.itemdecoration.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.controller.LandingDataController;
import com.vallelia.ajio.fragment.landingpage.BannerImageClickListener;
import com.vallelia.ajio.fragment.landingpage.BannerImageItemClickListener;
import com.vallelia.ajio.services.data.BannerImageDetails;
import com.vallelia.ajio.services.data.Home.PageDetails;
import com.vallelia.ajio.services.data.LandingPage.LandingContentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own Handler.Callback, so the controller's replies come back into handleMessage on
 * the thread whose Handler was created in onResume.
 */
public class BrandLandingPageFragment extends Fragment implements Handler.Callback {
    public static final String TAG = BrandLandingPageFragment.class.getName();
    /**
     * Bundle key under which both factory methods store the brand name that onCreate reads back.
     */
    private static final String BRANDNAME_STRING = "BRANDNAME_STRING";
    /**
     * Prefix for image paths in the pager, list and recycler adapters; the section 1 and section
     * 5B loaders prefix HTTPConstants.BASE_URL instead.
     */
    private static final String BASE_URL = "http://203.0.113.10:9001";
    private LandingDataController controller;

    /**
     * Same as newInstance(String) but with a fixed brand name, so onResume always has a non-empty
     * name to request.
     */
    public static BrandLandingPageFragment newInstance() {
        BrandLandingPageFragment fragment = new BrandLandingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BRANDNAME_STRING, "SIYAHI");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Classification returned by contentIs. DIV means markup and TEXT means plain text; IMAGEURL
     * means no content but an image; UNKNOWN means neither.
     */
    public enum CONTENTTYPE {
        DIV,
        TEXT,
        IMAGEURL,
        UNKNOWN
    }

    public static BrandLandingPageFragment newInstance(String message) {
        BrandLandingPageFragment fragment = new BrandLandingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BRANDNAME_STRING, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Content takes priority over the image URL. "<div class=x>" gives DIV, "Summer sale" gives
     * TEXT, and null content with a non-null URL gives IMAGEURL. When both are null the result is
     * UNKNOWN. The match is case-sensitive, so "<DIV>" counts as TEXT.
     */
    public CONTENTTYPE contentIs(PageDetails mData) {
        CONTENTTYPE type = CONTENTTYPE.UNKNOWN;
        String content = mData.getContent();
        if (content != null) {
            if (content.contains("<div"))
                type = CONTENTTYPE.DIV;
            else
                type = CONTENTTYPE.TEXT;
        } else {
            String url = mData.getImageUrl();
            if (url != null) {
                type = CONTENTTYPE.IMAGEURL;
            }
        }
        return type;
    }

    /**
     * Filters the response by its position field, ignoring case, so "Section1" matches "section1".
     * Because section is the receiver of equalsIgnoreCase, items with a null position are skipped
     * rather than throwing. The result is a new list in the original order, and it is empty when
     * nothing matches. data itself must not be null.
     */
    public List<PageDetails> getSection(List<PageDetails> data, String section) {
        List<PageDetails> list = new ArrayList<>();
        for (PageDetails d : data) {
            if (section.equalsIgnoreCase(d.getPosition())) {
                list.add(d);
            }
        }
        return list;
    }

    /**
     * Only what == 0 carries a LandingContentData; other codes are ignored. Returning false lets
     * the Handler's own handleMessage run as well, which does nothing on a plain Handler.
     */
    @Override
    public boolean handleMessage(Message message) {
        // A reply can arrive after the fragment has been removed. Stopping here keeps the
        // setSection methods from touching views and a context that no longer belong to an added
        // fragment.
        if (!isAdded()) {
            return false;
        }
        switch (message.what) {
            case 0:
                LandingContentData data = (LandingContentData) message.obj;
                // The whole page list goes to every section filler, and each one picks out its own
                // position. The views they use were found in onCreateView, so that must have run
                // first.
                List<PageDetails> section = data.getPageDetails();
                setSection1(root_view, section);
                setSection2(root_view, section);
                setSection3(root_view, section);
                setSection4(root_view, section);
                setSection5(root_view, section);
                setSection5B(root_view, section);
                break;
        }
        return false;
    }

    WebView sec1_simple_banner_component_web;
    ImageView sec1_simple_banner_component_image;
    WebView sec1_cms_paragraph_component_web;
    AjioTextView sec1_cms_paragraph_component_text;
    WebView sec1_cms_link_component;

    /**
     * Each initSection method caches its section's views and hides them. A later setSection call
     * then only has to make visible what the response actually supplies.
     */
    public void initSection1(View root_view) {
        sec1_simple_banner_component_web = (WebView) root_view.findViewById(R.id.sec1_simple_banner_component_web);
        sec1_simple_banner_component_web.setVisibility(View.GONE);
        sec1_simple_banner_component_image = (ImageView) root_view.findViewById(R.id.sec1_simple_banner_component_image);
        sec1_simple_banner_component_image.setVisibility(View.GONE);

        sec1_cms_paragraph_component_web = (WebView) root_view.findViewById(R.id.sec1_cms_paragraph_component_web);
        sec1_cms_paragraph_component_web.setVisibility(View.GONE);
        sec1_cms_paragraph_component_text = (AjioTextView) root_view.findViewById(R.id.sec1_cms_paragraph_component_text);
        sec1_cms_paragraph_component_text.setVisibility(View.GONE);

        sec1_cms_link_component = (WebView) root_view.findViewById(R.id.sec1_cms_link_component);
        sec1_cms_link_component.setVisibility(View.GONE);
    }

    WebView sec2_cms_link_component1;
    WebView sec2_cms_link_component2;
    WebView sec2_cms_link_component3;
    WebView sec2_cms_link_component4;
    AjioNonScrollableListView sec2_cms_list_component_list;

    public void initSection2(View root_view) {
        sec2_cms_link_component1 = (WebView) root_view.findViewById(R.id.sec2_cms_link_component1);
        sec2_cms_link_component1.setVisibility(View.GONE);
        sec2_cms_link_component2 = (WebView) root_view.findViewById(R.id.sec2_cms_link_component2);
        sec2_cms_link_component2.setVisibility(View.GONE);
        sec2_cms_link_component3 = (WebView) root_view.findViewById(R.id.sec2_cms_link_component3);
        sec2_cms_link_component3.setVisibility(View.GONE);
        sec2_cms_link_component4 = (WebView) root_view.findViewById(R.id.sec2_cms_link_component4);
        sec2_cms_link_component4.setVisibility(View.GONE);
        sec2_cms_list_component_list = (AjioNonScrollableListView) root_view.findViewById(R.id.sec2_cms_list_component_list);
        sec2_cms_list_component_list.setVisibility(View.GONE);
    }

    ViewPager sec3_rotating_image_component_viewpager;

    WebView sec3_rotating_image_component_web;

    /**
     * The pager is hidden here and stays hidden until setSection3 gives it an adapter.
     */
    public void initSection3(View root_view) {
        sec3_rotating_image_component_web = (WebView) root_view.findViewById(R.id.sec3_rotating_image_component_web);
        sec3_rotating_image_component_web.setVisibility(View.GONE);
        sec3_rotating_image_component_viewpager = (ViewPager) root_view.findViewById(R.id.sec3_rotating_image_component_viewpager);
        sec3_rotating_image_component_viewpager.setVisibility(View.GONE);
    }

    WebView sec4_collection_container_component;
    AjioCenterLineTextView sec4_collection_container_component_titleB;
    RecyclerView sec4_collection_container_component_hlist;
    AjioHorizontalListView sec4_collection_container_component_hlistB;
    AjioNonScrollableGridView sec4_collection_container_component_gridC;

    /**
     * The horizontal recycler gets its layout manager and decoration once, here. setHasFixedSize
     * tells RecyclerView that adapter changes will not change the list's own size.
     */
    public void initSection4(View root_view) {
        sec4_collection_container_component = (WebView) root_view.findViewById(R.id.sec4_collection_container_component);
        sec4_collection_container_component.setVisibility(View.GONE);
        sec4_collection_container_component_titleB = (AjioCenterLineTextView) root_view.findViewById(R.id.sec4_collection_container_component_titleB);
        sec4_collection_container_component_titleB.setVisibility(View.GONE);
        sec4_collection_container_component_hlist = (RecyclerView) root_view.findViewById(R.id.sec4_collection_container_component_hlist);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        sec4_collection_container_component_hlist.setLayoutManager(layoutManager);
        sec4_collection_container_component_hlist.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        sec4_collection_container_component_hlist.setHasFixedSize(true);
        sec4_collection_container_component_hlist.setVisibility(View.GONE);

        sec4_collection_container_component_hlistB = (AjioHorizontalListView) root_view.findViewById(R.id.sec4_collection_container_component_hlistB);
        sec4_collection_container_component_hlistB.setVisibility(View.GONE);
        sec4_collection_container_component_hlistB.setDividerWidth(10);

        sec4_collection_container_component_gridC = (AjioNonScrollableGridView) root_view.findViewById(R.id.sec4_collection_container_component_gridC);
        sec4_collection_container_component_gridC.setVisibility(View.GONE);
    }

    WebView sec5_cms_paragraph_component_web;
    AjioTextView sec5_cms_paragraph_component_text;

    public void initSection5(View root_view) {
        sec5_cms_paragraph_component_web = (WebView) root_view.findViewById(R.id.sec5_cms_paragraph_component_web);
        sec5_cms_paragraph_component_web.setVisibility(View.GONE);
        sec5_cms_paragraph_component_text = (AjioTextView) root_view.findViewById(R.id.sec5_cms_paragraph_component_text);
        sec5_cms_paragraph_component_text.setVisibility(View.GONE);
    }

    WebView sec5b_beauty_grooming_custom_component;
    AjioCenterLineTextView sec5b_beauty_grooming_custom_component_title;
    RecyclerView sec5b_beauty_grooming_custom_component_hlist;
    AjioHorizontalListView sec5b_beauty_grooming_custom_component_hlistB;
    AjioNonScrollableListView sec5b_beauty_grooming_custom_component_collectionB;
    LinearLayout sec5b_beauty_grooming_custom_component_collectionC;

    /**
     * The five image slots inside collectionC are not looked up here. setSection5B finds them
     * inside that layout each time it runs.
     */
    public void initSection5B(View root_view) {
        sec5b_beauty_grooming_custom_component = (WebView) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component);
        sec5b_beauty_grooming_custom_component.setVisibility(View.GONE);
        sec5b_beauty_grooming_custom_component_hlist = (RecyclerView) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component_hlist);
        sec5b_beauty_grooming_custom_component_hlist.setVisibility(View.GONE);
        sec5b_beauty_grooming_custom_component_title = (AjioCenterLineTextView) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component_title);
        sec5b_beauty_grooming_custom_component_title.setVisibility(View.GONE);
        sec5b_beauty_grooming_custom_component_hlistB = (AjioHorizontalListView) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component_hlistB);
        sec5b_beauty_grooming_custom_component_hlistB.setDividerWidth(10);
        sec5b_beauty_grooming_custom_component_hlistB.setVisibility(View.GONE);
        sec5b_beauty_grooming_custom_component_collectionB = (AjioNonScrollableListView) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component_collectionB);
        sec5b_beauty_grooming_custom_component_collectionB.setVisibility(View.GONE);
        sec5b_beauty_grooming_custom_component_collectionC = (LinearLayout) root_view.findViewById(R.id.sec5b_beauty_grooming_custom_component_collectionC);
        sec5b_beauty_grooming_custom_component_collectionC.setVisibility(View.GONE);
    }


    /**
     * Captured in onAttach and used as the Glide and controller context. It stays set after detach
     * because only mListener is cleared.
     */
    private Activity mActivity;

    public BrandLandingPageFragment() {
    }

    private OnFragmentInteractionListener mListener;
    private View root_view;
    private String brandName = null;
    /**
     * Stays at -1; nothing shown here reads or changes it.
     */
    private int selectedMode = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is already non-null at this point because super.onAttach has run.
        mActivity = getActivity();
    }

    ImageView image1;
    ImageView image2;
    ImageView left_bottom_image;
    ImageView right_bottom_image;
    RecyclerView recyclerView;
    WebView top_content;
    ImageView top_image;
    LinearLayout top_parent_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor.
        // brandName then stays null and onResume makes no request.
        if (getArguments() != null) {
            brandName = getArguments().getString(BRANDNAME_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        root_view = inflater.inflate(R.layout.brand_landing_layout, container, false);
        // The top-level layout is cached, but no method shown here reads it.
        top_parent_layout = (LinearLayout) root_view.findViewById(R.id.top_parent_layout);
        initSection1(root_view);
        initSection2(root_view);
        initSection3(root_view);
        initSection4(root_view);
        initSection5(root_view);
        initSection5B(root_view);

        return root_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears Glide's in-memory cache and bitmap pool when the view goes away. Together with
        // skipMemoryCache on every load, this keeps decoded banner bitmaps from outliving the
        // page.
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new controller and Handler are made on every resume, so each return to the fragment
        // issues a fresh request and rebuilds the sections.
        controller = new LandingDataController(mActivity);
        controller.addOutboxHandler(new Handler(this));
        // An empty or null brand name means no request is made, and every section stays hidden.
        if (brandName != null && !brandName.isEmpty()) {
            controller.getLandingResponse(brandName);
        }
    }

    /**
     * Opens product details by passing the code under "PRODUCT_CODE". Nothing happens when the
     * host activity is not a BaseActivity.
     */
    public void openProductPage(String productCode) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(bundle);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity)
            ((BaseActivity) activity).addFragment(productDetailsFragment, "product_list", true);
    }

    /**
     * HTML head with a base tag that points at HTTPConstants.BASE_URL. This lets the root-relative
     * stylesheet links resolve, even though setTitle passes a null base URL to the WebView.
     */
    private String preHtml = "<html>\n" +
            "\u00a0 \u00a0<head>\n" +
            "\u00a0 \u00a0 \u00a0 <base href=\"" + HTTPConstants.BASE_URL + "\">\n" +
            "\u00a0 \u00a0 \u00a0 <link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/rilfnl_mobile_hybrisCustom.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/mobile_wishlist.css\"/><link type=\"text/css\" rel=\"stylesheet\" media=\"screen\" href=\"/_ui/mobile/common/css/jqueryrange.css\"/>";
    private String midHtml = "</head>\n" +
            "\u00a0 \u00a0<body>";
    private String postHtml = "</body>\n" +
            "</html>";

    /**
     * Walks every section1 item and dispatches on typeCode, which must be non-null. Several
     * SimpleBannerComponent entries all target the one banner view, so the last load to start
     * wins.
     */
    public void setSection1(View root_view, List<PageDetails> section1) {
        List<PageDetails> data = getSection(section1, "section1");
        int size = data.size();
        for (int i = 0; i < size; i++) {
            PageDetails datum = data.get(i);
            if (datum.getTypeCode().equalsIgnoreCase("SimpleBannerComponent")) {
                // The image is loaded unscaled (dontTransform) from the disk-cached source and
                // skips the memory cache. onDestroyView clears that cache anyway.
                Glide.with(mActivity)
                        .load(HTTPConstants.BASE_URL + datum.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .skipMemoryCache(true)
                        .dontTransform()
                        .into(sec1_simple_banner_component_image);
                sec1_simple_banner_component_image.setVisibility(View.VISIBLE);
            } else if (datum.getTypeCode().equalsIgnoreCase("CMSLinkComponent")) {
                // link components are not shown
            } else if (datum.getTypeCode().equalsIgnoreCase("CMSParagraphComponent")) {
                // Only plain text is shown. Markup (DIV) and missing content leave the paragraph
                // view hidden.
                if (datum.getContent() != null && contentIs(datum) == CONTENTTYPE.TEXT) {
                    sec1_cms_paragraph_component_text.setText(datum.getContent());
                    sec1_cms_paragraph_component_text.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void setSection2(View root_view, List<PageDetails> section2) {
        List<PageDetails> data = getSection(section2, "section2");
        if (!valid(data)) {
            return;
        }
    }

    /**
     * Only the first section3 item is used, and its banner list becomes the pager's pages. That
     * list must be non-null, because the adapter reads its size.
     */
    public void setSection3(View root_view, List<PageDetails> section3) {
        List<PageDetails> data = getSection(section3, "section3");
        if (!valid(data)) {
            return;
        }
        List<BannerImageDetails> bannerImageDetails = data.get(0).getBannerImageDetails();
        Section3Adapater section3Adapater = new Section3Adapater(getActivity(), bannerImageDetails);
        sec3_rotating_image_component_viewpager.setAdapter(section3Adapater);
        sec3_rotating_image_component_viewpager.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter for a list of page details. Each row is inflated from the resource given to the
     * constructor, and a ViewHolder rides in the row's tag for reuse.
     */
    public class Section2Adapater extends ArrayAdapter<PageDetails> {
        private int mResource;

        public Section2Adapater(Context context, int resource, List<PageDetails> objects) {
            super(context, resource, objects);
            mResource = resource;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Get the data item for this position
            PageDetails productDetail = getItem(position);
            ViewHolder viewHolder; // view lookup cache stored in tag
            if (view == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(mResource, parent, false);
                view.setTag(viewHolder);
            } else {
                // View is being recycled, retrieve the viewHolder object from tag
                viewHolder = (ViewHolder) view.getTag();
            }
            return view;
        }

        class ViewHolder {
            AjioTextView option;
        }
    }

    /**
     * True only for a non-null, non-empty list. Each setSection returns early on false, so an
     * absent section leaves its views hidden.
     */
    public boolean valid(List<PageDetails> data) {
        return !(data == null || data.isEmpty());
    }

    /**
     * Uses the first section4 item only. Its title goes above the grid and its banners fill the
     * grid. The cast to BaseActivity throws if the host is any other activity.
     */
    public void setSection4(View root_view, List<PageDetails> section4) {
        List<PageDetails> data = getSection(section4, "section4");
        if (!valid(data)) {
            return;
        }
        PageDetails pageDetails = data.get(0);
        List<BannerImageDetails> bannerImageDetails = pageDetails.getBannerImageDetails();

        sec4_collection_container_component_titleB.setText(pageDetails.getTitle());
        sec4_collection_container_component_titleB.setVisibility(View.VISIBLE);

        Section4AdapterB rotatedComponentListAdapterB = new Section4AdapterB(getContext(), R.layout.brandlanding_section4_collection_container_list_item, bannerImageDetails);
        sec4_collection_container_component_gridC.setAdapter(rotatedComponentListAdapterB);
        // Grid clicks go to a listener that holds the same banner list as the adapter, so the
        // position of a tapped cell points at the right banner.
        sec4_collection_container_component_gridC.setOnItemClickListener(new BannerImageItemClickListener((BaseActivity) getActivity(), bannerImageDetails));
        sec4_collection_container_component_gridC.setVisibility(View.VISIBLE);
    }

    public void setSection5(View root_view, List<PageDetails> section5) {
        List<PageDetails> data = getSection(section5, "section5");
        if (!valid(data)) {
            return;
        }
    }

    /**
     * Uses the first section5B item's banners and fills at most five fixed image slots under a
     * hard-coded "TOP PICKS" title.
     */
    public void setSection5B(View root_view, List<PageDetails> section5B) {
        List<PageDetails> data = getSection(section5B, "section5B");
        if (!valid(data)) {
            return;
        }
        PageDetails details = data.get(0);

        List<BannerImageDetails> bannerImageDetails = details.getBannerImageDetails();

        sec5b_beauty_grooming_custom_component_title.setText("TOP PICKS");
        sec5b_beauty_grooming_custom_component_title.setVisibility(View.VISIBLE);


        AjioAspectRatioImageView image1 = (AjioAspectRatioImageView) sec5b_beauty_grooming_custom_component_collectionC.findViewById(R.id.image1);
        image1.setVisibility(View.GONE);
        AjioAspectRatioImageView image2 = (AjioAspectRatioImageView) sec5b_beauty_grooming_custom_component_collectionC.findViewById(R.id.image2);
        image2.setVisibility(View.GONE);
        AjioAspectRatioImageView image3 = (AjioAspectRatioImageView) sec5b_beauty_grooming_custom_component_collectionC.findViewById(R.id.image3);
        image3.setVisibility(View.GONE);
        AjioAspectRatioImageView image4 = (AjioAspectRatioImageView) sec5b_beauty_grooming_custom_component_collectionC.findViewById(R.id.image4);
        image4.setVisibility(View.GONE);
        AjioAspectRatioImageView image5 = (AjioAspectRatioImageView) sec5b_beauty_grooming_custom_component_collectionC.findViewById(R.id.image5);
        image5.setVisibility(View.GONE);
        AjioAspectRatioImageView[] images = new AjioAspectRatioImageView[]{image1, image2, image3, image4, image5};
        List<BannerImageDetails> bannerImageDetailsX = bannerImageDetails;
        // Worked example: with c = 3, slots 0 to 2 become VISIBLE and slots 3 and 4 become
        // INVISIBLE. Empty slots therefore keep their space in the row rather than collapsing, and
        // this overrides the GONE set just above.
        int c = bannerImageDetailsX.size();
        for (int x = 0; x < 5; x++) {
            if (x + 1 <= c)
                images[x].setVisibility(View.VISIBLE);
            else
                images[x].setVisibility(View.INVISIBLE);
        }
        // only as many banners as there are image slots can be shown
        int shown = Math.min(bannerImageDetailsX.size(), images.length);
        // Worked example: eight banners give shown = 5, so banners 5 to 7 are dropped. Two banners
        // give shown = 2, so only slots 0 and 1 get an image and a click listener.
        for (int x = 0; x < shown; x++) {
            images[x].setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(HTTPConstants.BASE_URL + bannerImageDetailsX.get(x).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.item_dummy_1)
                    .into(images[x]);
            // Each slot gets its own listener bound to its banner, and the BaseActivity cast has
            // the same requirement as in setSection4.
            images[x].setOnClickListener(new BannerImageClickListener((BaseActivity) getActivity(), bannerImageDetailsX.get(x)));
        }
        sec5b_beauty_grooming_custom_component_collectionC.setVisibility(View.VISIBLE);
    }


    /**
     * Wraps the item's content in the fixed head and body HTML and loads it as UTF-8 text/html.
     * The base tag in preHtml supplies the base for relative links.
     */
    public void setTitle(PageDetails datum, WebView v) {
        v.loadDataWithBaseURL(null, preHtml + midHtml + datum.getContent() + postHtml, "text/html", "utf-8", null);
    }

    /**
     * Pager adapter that inflates one page per banner. Each page's view is its own key object,
     * which is why isViewFromObject compares by identity.
     */
    class Section3Adapater extends PagerAdapter {
        LayoutInflater mLayoutInflater;
        Activity mContext;
        List<BannerImageDetails> bannerImageDetails;

        public Section3Adapater(Activity context, List<BannerImageDetails> bannerImageDetails) {
            mContext = context;
            this.bannerImageDetails = bannerImageDetails;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            // The banner list must be non-null, and an empty list gives a pager with no pages.
            return bannerImageDetails.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching it, then added to container below.
            // destroyItem removes the same view when the pager lets the page go.
            View itemView = mLayoutInflater.inflate(R.layout.brandlanding_section3_rotating_comp_item, container, false);

            AjioAspectRatioImageView imageView = (AjioAspectRatioImageView) itemView.findViewById(R.id.image);

            String imageUrl = bannerImageDetails.get(position).getImageUrl();
            String fullUrl = BASE_URL + imageUrl;

            Glide.with(mContext)
                    .load(fullUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean
                        onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, so the request's
                            // normal error behaviour still applies.
                            return false;
                        }


                        @Override
                        public boolean
                        onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean
                                isFromMemoryCache, boolean isFirstResource) {
                            // Each finished load sets the pager's height to that image's intrinsic
                            // height in pixels. The height therefore follows whichever page loaded
                            // last, and pages of different heights resize the pager.
                            ViewGroup.LayoutParams params = sec3_rotating_image_component_viewpager.getLayoutParams();

                            // Sets the pager height to the image height in pixels
                            params.height = resource.getIntrinsicHeight();
                            sec3_rotating_image_component_viewpager.setLayoutParams(params);
                            // Returning false lets Glide still put the drawable into imageView.
                            // Returning true would leave the placeholder showing.
                            return false;
                        }
                    })
                    .placeholder(R.drawable.product_cell_placeholder)
                    .into(imageView);

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Holder for a group of banners that makes up one row of Section5BAdapterB.
     */
    public class SpecialBannerRow {
        List<BannerImageDetails> list;

        public SpecialBannerRow(List<BannerImageDetails> list) {
            this.list = list;
        }

        public List<BannerImageDetails> getList() {
            return list;
        }

        public void setList(List<BannerImageDetails> list) {
            this.list = list;
        }
    }

    /**
     * Row adapter whose layout has one large and two small image slots. The row content is fetched
     * but not bound; only the slot visibility is set.
     */
    class Section5BAdapterB extends ArrayAdapter<SpecialBannerRow> {
        private LayoutInflater mInflater;
        private int mResource;

        public Section5BAdapterB(Context context, int resource, List<SpecialBannerRow> objects) {
            super(context, resource, objects);
            mResource = resource;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(mInflater, position, convertView, parent, mResource);
        }

        private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
            View view;
            MyViewHolder h;

            SpecialBannerRow item = getItem(position);

            if (convertView == null) {
                view = mInflater.inflate(mResource, parent, false);
                h = new MyViewHolder(view);
                view.setTag(h);
            } else {
                view = convertView;
                h = (MyViewHolder) view.getTag();
            }

            // Position 1 is the one row laid out with a single large image. Every other row shows
            // the two small images. Both branches set all three views, so a recycled row never
            // keeps the previous row's layout.
            if (position == 1) {
                h.large.setVisibility(View.VISIBLE);
                h.small1.setVisibility(View.GONE);
                h.small2.setVisibility(View.GONE);
            } else {
                h.large.setVisibility(View.GONE);
                h.small1.setVisibility(View.VISIBLE);
                h.small2.setVisibility(View.VISIBLE);
            }

            return view;
        }

        class MyViewHolder {
            AjioAspectRatioImageView large;
            AjioAspectRatioImageView small1;
            AjioAspectRatioImageView small2;

            public MyViewHolder(View view) {
                large = (AjioAspectRatioImageView) view.findViewById(R.id.large);
                small1 = (AjioAspectRatioImageView) view.findViewById(R.id.small1);
                small2 = (AjioAspectRatioImageView) view.findViewById(R.id.small2);
            }
        }
    }

    /**
     * List adapter that shows a headline and an image per banner, reusing rows through a holder
     * stored in the view's tag.
     */
    class Section5BAdapter extends ArrayAdapter<BannerImageDetails> {
        private LayoutInflater mInflater;
        private int mResource;

        public Section5BAdapter(Context context, int resource, List<BannerImageDetails> personList) {
            super(context, resource, personList);
            mResource = resource;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(mInflater, position, convertView, parent, mResource);
        }

        private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
            View view;
            MyViewHolder holder;

            // The item is fetched before recycling is resolved. The text and image are then
            // rebound every time, so a reused row never shows the old banner.
            BannerImageDetails item = getItem(position);

            if (convertView == null) {
                view = mInflater.inflate(mResource, parent, false);
                holder = new MyViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyViewHolder) view.getTag();
            }

            // Populate the data into the template view using the data object
            holder.head_title.setText(item.getHeadLine());

            String imageUrl = item.getImageUrl();
            String fullUrl = BASE_URL + imageUrl;

            Glide.with(getContext())
                    .load(fullUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.item_dummy_1)
                    .into(holder.image);


            // Return the completed view to render on screen
            return view;
        }

        class MyViewHolder {
            AjioAspectRatioImageView image;
            AjioTextView head_title;

            public MyViewHolder(View view) {
                image = (AjioAspectRatioImageView) view.findViewById(R.id.image);
                head_title = (AjioTextView) view.findViewById(R.id.head_title);
            }
        }
    }

    /**
     * Horizontal recycler adapter over banners, built on the same item layout as the section 4
     * grid.
     */
    class Section4Adapater extends RecyclerView.Adapter<Section4Adapater.MyViewHolder> {
        private LayoutInflater inflater;
        private Context context;
        /**
         * Starts empty so getItemCount works before the constructor's assignment. The constructor
         * replaces it with the caller's own list object.
         */
        List<BannerImageDetails> data = Collections.emptyList();

        public Section4Adapater(Context context, List<BannerImageDetails> data) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.data = data;
        }

        /**
         * Removes the item from the list given to the constructor, which the caller can also see.
         * The position must be within range. notifyItemRemoved lets RecyclerView animate the
         * removal instead of redrawing every row.
         */
        public void delete(int position) {
            data.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            BannerImageDetails current = data.get(position);
            String imageUrl = current.getImageUrl();
            String fullUrl = BASE_URL + imageUrl;

            // The outer fragment's context is used for Glide. The adapter's own context field is
            // kept but not read here.
            Glide.with(BrandLandingPageFragment.this.getContext())
                    .load(fullUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.item_dummy_1)
                    .into(holder.image);

            holder.head_title.setText(current.getHeadLine());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.brandlanding_section4_collection_container_list_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            AjioAspectRatioImageView image;
            AjioTextView head_title;

            public MyViewHolder(View itemView) {
                super(itemView);

                image = (AjioAspectRatioImageView) itemView.findViewById(R.id.image);
                head_title = (AjioTextView) itemView.findViewById(R.id.head_title);
            }
        }
    }

    /**
     * Grid adapter used by setSection4. Each cell shows a banner headline and its image loaded
     * from BASE_URL plus the banner's path.
     */
    class Section4AdapterB extends ArrayAdapter<BannerImageDetails> {
        private LayoutInflater mInflater;
        private int mResource;

        public Section4AdapterB(Context context, int resource, List<BannerImageDetails> personList) {
            super(context, resource, personList);
            mResource = resource;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(mInflater, position, convertView, parent, mResource);
        }

        private View createViewFromResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
            View view;
            MyViewHolder holder;

            // The item is read before the row is recycled. The headline and image are set on every
            // call, so reused cells always match their position.
            BannerImageDetails item = getItem(position);

            if (convertView == null) {
                view = mInflater.inflate(mResource, parent, false);
                holder = new MyViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyViewHolder) view.getTag();
            }

            // Populate the data into the template view using the data object
            holder.head_title.setText(item.getHeadLine());

            String imageUrl = item.getImageUrl();
            String fullUrl = BASE_URL + imageUrl;

            Glide.with(getContext())
                    .load(fullUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.item_dummy_1)
                    .into(holder.image);


            // Return the completed view to render on screen
            return view;
        }

        class MyViewHolder {
            AjioAspectRatioImageView image;
            AjioTextView head_title;

            public MyViewHolder(View view) {
                image = (AjioAspectRatioImageView) view.findViewById(R.id.image);
                head_title = (AjioTextView) view.findViewById(R.id.head_title);
            }
        }
    }

    /**
     * Runs the slide-out animation once on v. reset and clearAnimation restart it from the
     * beginning even if an animation is already running; a null view is ignored.
     */
    public void slide_down(Context ctx, View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_out_bottom);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    /**
     * Runs the slide-in animation on v and hides v with GONE once it ends. The final modifier lets
     * the listener reach v.
     */
    public void slide_up(Context ctx, final View v) {
        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_top);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
                // The listener is attached right after startAnimation. The animation advances on
                // later frames, so onAnimationEnd still reaches it.
                a.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        v.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
