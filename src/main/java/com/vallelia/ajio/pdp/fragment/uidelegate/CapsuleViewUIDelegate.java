/*
 * Fills the product page's capsule section: it hides the section when the capsule URL or ID is
 * empty, and otherwise shows a banner, a horizontal product list and an expand toggle whose
 * starting state comes from a remote config flag. The class is also the callback for the adapter
 * and the toggle. Product taps open a new detail fragment through ProductDetailListener, and
 * banner taps go to PDPUIDelegateListener. setCapsuleView must run before the toggle callback can
 * show or hide anything, because it stores the content container that onCheckedChanged works on.
 * Analytics events are pushed along each of these paths.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.pdp.PDPExtras;
import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdp.adapter.CapsuleProductsAdapter;
import com.vallelia.ajio.pdp.callbacks.CapsuleNavigationCallback;
import com.vallelia.ajio.pdp.callbacks.OnProductClickListenerCapsulePDP;
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.HashMap;
import java.util.List;

import unnamed.StringHelper;

@SuppressWarnings({"squid:S1192", "squid:CallToDeprecatedMethod"})
public class CapsuleViewUIDelegate implements OnProductClickListenerCapsulePDP, CapsuleNavigationCallback, CompoundButton.OnCheckedChangeListener {

    // Compared case-insensitively in onItemClicked, so a list type of "similar products" also
    // triggers the extra recommendation event.
    public static final String PDP_SIMILAR_LIST_TYPE = "Similar Products";
    public final PDPViewModel pdpViewModel;
    public Context context;
    // Stays null until setCapsuleView shows the capsule, which is why onCheckedChanged checks it
    // before use.
    public LinearLayout mCapsuleContentContainer;
    public PDPUIDelegateListener pdpuiDelegateListener;
    public ProductDetailListener productDetailListener;
    public AjioParallaxScrollView mScrollView;
    // Holds the capsuleCount passed to the most recent setCapsuleView call.
    public int tabType;
    public AppCompatActivity activity;

    public CapsuleViewUIDelegate(final AppCompatActivity activity,
                                 final View view,
                                 final PDPViewModel pdpViewModel,
                                 final ProductDetailListener productDetailListener,
                                 final PDPUIDelegateListener pdpuiDelegateListener) {
        this.activity = activity;
        // Context comes from the inflated view and is later used to build the horizontal
        // LinearLayoutManager.
        this.context = view.getContext();
        this.pdpViewModel = pdpViewModel;
        this.productDetailListener = productDetailListener;
        this.pdpuiDelegateListener = pdpuiDelegateListener;
        // Every later lookup in setCapsuleView searches under this scroll view, so the layout must
        // contain the capsule row, banner, list, toggle and panel ids inside it.
        this.mScrollView = view.findViewById(R.id.pdp_scroll_view);
    }

    @Override
    public void navigateToParticularCapsule(final String capsuleId, final String capsuleTitle) {
        // Banner taps reach this method, and the adapter reaches it through
        // CapsuleNavigationCallback, so both routes share one navigation path.
        pdpuiDelegateListener.navigateToParticularCapsule(capsuleId, capsuleTitle);
    }

    /**
     * To show  or hide capsule view on toggle button action
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // The label describes the new state: checking the toggle sends "EXPAND" and unchecking it
        // sends "COLLAPSE".
        String event = isChecked ? "EXPAND" :
                "COLLAPSE";


        // Only the capsule toggle is handled; a checked change from any other button is ignored.
        if (buttonView.getId() == R.id.capsule_toggle_expand) {
            if (mCapsuleContentContainer != null) {
                if (isChecked) {
                    mCapsuleContentContainer.setVisibility(View.VISIBLE);
                } else {
                    mCapsuleContentContainer.setVisibility(View.GONE);
                }
            }

            StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(), event, "Capsule");

            // Runs after the visibility change so the header and footer can react to the new
            // layout height.
            pdpuiDelegateListener.changeHeaderFooter();

        }
    }

    @Override
    public void onItemClicked(final Product product, final int position, final String listType) {
        // A null product or an empty product code ends the tap with no navigation and no
        // analytics.
        if (product == null) {
            return;
        }
        String title = product.getCode();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (productDetailListener != null) {
            final PDPExtras extras = new PDPExtras.Builder().productCode(title).build();
            productDetailListener.addProductDetailsFragment(extras);
        }

        // The label joins list type, product code and position, for example "Capsule", "ABC" and 2
        // give "Capsule/ABC/2".
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("PDP Click", listType + "/" + title + "/" + position,
                AnalyticsManager.getInstance().getGtmEvents().getScreenName());
        if (PDP_SIMILAR_LIST_TYPE.equalsIgnoreCase(listType)) {
            // An empty string is sent as the label when the current page has no product loaded.
            StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(),
                    "Recommendation PDP", pdpViewModel.getProduct() == null ? "" : pdpViewModel.getProduct().getName());
        }
    }

    /**
     * To set data to the capsuleView
     */
    public void setCapsuleView(final String capsuleUrl,
                               final String capsuleId,
                               final List<Product> data,
                               final String capsuleTitle,
                               final Typeface typeFaceMontserratBold,
                               final int capsuleCount) {

        tabType = capsuleCount;

        // This widget-viewed event depends only on capsuleId, so it fires even when an empty URL
        // then hides the section.
        if (!TextUtils.isEmpty(capsuleId)) {
            HashMap<String, String> map = StringHelper.createEventMap("Event", "WidgetViewed", "WidgetId", "ShopTheCapsule");
            map.put("PageType", "Product");
            // PageId is the product code when it contains an underscore, and the base product
            // otherwise; for example, code "X_1" is sent as "X_1".
            map.put("PageId", pdpViewModel.getProduct().getCode().contains("_") ? pdpViewModel.getProduct().getCode() : pdpViewModel.getProduct().getBaseProduct());
            // A null or empty list is reported as "0".
            map.put("No.OfProducts", (data == null || data.size() == 0) ? "0" : String.valueOf(data.size()));
            AnalyticsManager.getInstance().getDg().pushCustomEvent(map);
        }

        final View capsuleView = mScrollView.findViewById(R.id.row_pdp_capsule);
        if (TextUtils.isEmpty(capsuleUrl) || TextUtils.isEmpty(capsuleId)) {
            capsuleView.setVisibility(View.GONE);
        } else {

            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Capsule", AnalyticsManager.getInstance().getGtmEvents().getScreenName());

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    navigateToParticularCapsule(capsuleId, capsuleTitle);


                }
            };

            final AjioAspectRatioImageView capsuleBannerView = mScrollView.findViewById(R.id.capsule_image_pdp);
            RecyclerView rvCarsoulProducts = mScrollView.findViewById(R.id.pdp_capsule_products);
            // With no products, only the list is hidden; the banner and toggle still show.
            if (data != null && data.size() > 0) {
                rvCarsoulProducts.setVisibility(View.VISIBLE);
                rvCarsoulProducts.setNestedScrollingEnabled(false);
                rvCarsoulProducts.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // This delegate is passed twice, once as the product click listener and once as
                // the capsule navigation callback.
                rvCarsoulProducts.setAdapter(new CapsuleProductsAdapter(this, this, data, "Capsule", capsuleId, capsuleTitle));
            } else {
                rvCarsoulProducts.setVisibility(View.GONE);
            }


            capsuleView.setVisibility(View.VISIBLE);

            final AjioToggleButton toggleButtonExpand = capsuleView.findViewById(R.id.capsule_toggle_expand);
            // Stored so that onCheckedChanged can toggle the same container later.
            mCapsuleContentContainer = capsuleView.findViewById(R.id.capsule_contentContainer);

            toggleButtonExpand.setTypeface(typeFaceMontserratBold);

            if (!TextUtils.isEmpty(capsuleUrl)) {
                AjioImageLoader.getInstance().loadSrcImage(capsuleUrl, capsuleBannerView);

            } else {
                capsuleBannerView.setImageResource(R.drawable.item_dummy_noimg);
            }

            capsuleBannerView.setOnClickListener(onClickListener);

            // The listener is detached first so that setting the starting state fires no analytics
            // event and no header or footer change; it is attached again once the state is set.
            toggleButtonExpand.setOnCheckedChangeListener(null);
            // The panel is opened or closed directly here, because onCheckedChanged will not run
            // for this initial setChecked.
            if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("pdp_expand_capsule")) {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).showContentContainer();
                toggleButtonExpand.setChecked(true);
            } else {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).hideContentContainer();
                toggleButtonExpand.setChecked(false);
            }
            toggleButtonExpand.setOnCheckedChangeListener(this);
        }
    }

}
