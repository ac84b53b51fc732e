/*
 * Renders a page section as a horizontal RecyclerView of thumbnails with an optional title above
 * it, and reports horizontal swipes as analytics events. onCreateView sets up the horizontal
 * layout manager, looks up the title views and attaches the scroll listener; configureComponent
 * later installs the adapter and decides how the title is shown. The adapter gets this object as
 * its LoadedImageDimensionsCallback, so loaded image sizes come back through imageDimensions and
 * resize the list.
 */
package com.drarorel.uilib.landingpage.components;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drarorel.uilib.R;
import com.drarorel.uilib.landingpage.main.common.BannerClickListener;
import com.drarorel.uilib.landingpage.main.common.LandingPageUtils;
import com.drarorel.uilib.landingpage.main.common.LoadedImageDimensionsCallback;
import com.drarorel.uilib.landingpage.main.common.ThumbnailOnlyRecyclerViewAdapter;
import com.drarorel.uilib.landingpage.main.recyclerview.AbstractComponentHolder;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Home.PageDetails;

import java.util.HashMap;

public class HorizontalThumbnailListRecyclerViewComponent extends AbstractComponentHolder
        implements LoadedImageDimensionsCallback {

    private RecyclerView mRecyclerView;

    private FrameLayout titleLayout;
    private RelativeLayout textTitleLayout;
    private AjioTextView titleTextView;
    private WebView titleWebView;
    /**
     * Visible range from the previous settle. It stays -1 until the first idle state and is
     * compared against the new range to tell the swipe direction.
     */
    private int mLastVisiblePosition = -1;
    private int mFirstVisiblePosition = -1;
    private final String SWIPE_LEFT = "SCROLL LEFT";
    private final String SWIPE_RIGHT = "SCROLL RIGHT";
    /**
     * Set from the page details' view title in configureComponent and sent as the action of swipe
     * events; it is separate from the mViewTitle given to the superclass and the adapter.
     */
    private String mViewitle = "";

    public HorizontalThumbnailListRecyclerViewComponent(LayoutInflater inflater, Integer layoutId, ViewGroup parent, boolean attachToRoot, String imageBaseUrl, BannerClickListener onBannerItemClicked, String mViewTitle) {
        super(inflater, R.layout.horizontal_thumbnail_list_recyclerview_component, parent, attachToRoot, imageBaseUrl, onBannerItemClicked,mViewTitle );
    }


    @Override
    public void configureComponent(final PageDetails itemDetails) {
        ThumbnailOnlyRecyclerViewAdapter hListViewAdapater = new ThumbnailOnlyRecyclerViewAdapter(root_view.getContext(), itemDetails.getBannerImageDetails(), this, onBannerItemClicked,mViewTitle);
        mRecyclerView.setAdapter(hListViewAdapater);
        mViewitle = itemDetails.getViewTitle();
        // An empty title hides the whole title frame. A non-empty one shows it, and
        // LandingPageUtils.titleIs picks whether it is rendered as plain text or as HTML in the
        // web view.
        if (!itemDetails.getTitle().isEmpty()) {
            titleLayout.setVisibility(View.VISIBLE);
            switch (LandingPageUtils.getInstance().titleIs(itemDetails)) {
                case TEXT:
                    String title = LandingPageUtils.cleanUpDiv(itemDetails.getTitle());
                    if (!title.trim().isEmpty()) {
                        titleTextView.setText(title);
                        // The text row is only made visible when the position contains "section"
                        // in any letter case, e.g. "Section_Top" qualifies and "header" does not;
                        // otherwise the row keeps its current visibility.
                        if (itemDetails.getPosition().toLowerCase().contains("section")) {
                            textTitleLayout.setVisibility(View.VISIBLE);
                            titleTextView.setVisibility(View.VISIBLE);
                        }
                        titleWebView.setVisibility(View.GONE);

                    }
                    break;
                case DIV:
                    title = LandingPageUtils.cleanUpDiv(itemDetails.getTitle());
                    // The check is on the item's content, not its title: the cleaned title is
                    // loaded as HTML with the item's CSS only when the content mentions "div",
                    // into a web view prepared by initWebViewWithResize.
                    if (itemDetails.getContent().toLowerCase().contains("div")) {
                        LandingPageUtils.getInstance().loadDiv(root_view.getContext(), itemDetails.getCss(), title, LandingPageUtils.getInstance().initWebViewWithResize(titleWebView));
                        if (itemDetails.getPosition().toLowerCase().contains("section")) {
                            titleWebView.setVisibility(View.VISIBLE);
                        }
                        titleTextView.setVisibility(View.GONE);
                        textTitleLayout.setVisibility(View.GONE);
                    }
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void imageDimensions(int origHeight, int origWidth) {
        // Resizes the list once an image reports its size: the height becomes the reported width
        // plus five, e.g. a width of 300 gives a list 305 pixels tall.
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.height = origWidth + 5;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreateView(View root_view) {
        mRecyclerView = (RecyclerView) root_view.findViewById(R.id.horizontal_thumbnail_list_recyclerview_component);
        LinearLayoutManager layoutManager = new LinearLayoutManager(root_view.getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        titleLayout = (FrameLayout) root_view.findViewById(R.id.title_layout);
        textTitleLayout = (RelativeLayout) root_view.findViewById(R.id.text_title_layout);
        titleTextView = (AjioTextView) root_view.findViewById(R.id.title_text);
        titleWebView = (WebView) root_view.findViewById(R.id.title_web);

        // Reports the swipe direction once scrolling comes to rest
        mRecyclerView.a(new RecyclerView.k() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction is judged only when scrolling stops: if the last visible index grew it
                // is a right swipe, otherwise if the first visible index shrank it is a left
                // swipe. E.g. items 2 to 4 visible before and 3 to 5 after gives SCROLL RIGHT,
                // going back to 2 to 4 gives SCROLL LEFT, and an unchanged range sends nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    String navtodir = null;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && mLastVisiblePosition < layoutManager.findLastVisibleItemPosition()) {
                        navtodir = SWIPE_RIGHT;
                    } else if (layoutManager != null && mFirstVisiblePosition > layoutManager.findFirstVisibleItemPosition()) {
                        navtodir = SWIPE_LEFT;
                    }

                    // The stored range is refreshed after the comparison, so the next settle is
                    // measured against this one.
                    if (layoutManager != null) {
                        mLastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    }

                    if (navtodir != null) {
                        HashMap<String, Object> gtmMap = new HashMap<>();
                        gtmMap.put("event", "bannerSwipe");
                        gtmMap.put("name", navtodir);
                        gtmMap.put("action", mViewitle);
                        // The event carries the direction as name and the view title as action,
                        // and is dropped when no listener was supplied.
                        if (onBannerItemClicked != null) {
                            onBannerItemClicked.sendGtmEvent(gtmMap);
                        }
                    }
                }
            }
        });

    }
}
