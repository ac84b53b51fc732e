/*
 * The delegate holds the slider views and two slide animations loaded once in the constructor. The
 * slide-out listener hides the slider when its animation ends. setSizeUI and updateSizeDialogUI
 * store the option list, and updateSizeInstructions reads that list by position, so sizes must be
 * set before instructions can appear. The instruction list is built on first use and appended to
 * the slider's main layout. The delegate passes itself to the size adapter, and its getters give
 * the product code, a code and brick bundle, and a size-guide source label.
 */
package com.vallelia.ajio.pdprefresh.uidelegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp;
import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener;
import com.vallelia.ajio.pdprefresh.adapter.NewProductDetailSizeAdapter;
import com.vallelia.ajio.pdprefresh.adapter.SizeInstructionsAdapter;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter;
import com.vallelia.ajio.pdprefresh.callbacks.RowWidthCallBack;
import com.vallelia.ajio.pdprefresh.data.InstructionCategory;
import com.vallelia.ajio.pdprefresh.data.SizeInstructionConfig;
import com.vallelia.ajio.pdprefresh.data.SizeInstructionModel;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.utility.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The size slider of the product page: it slides in over the footer with the product's sizes, a
 * "go to size guide" button and, for the bricks of the size-instruction config, how the picked
 * size fits. The brand-sizing switch writes through sizingViewModel to the page.
 */
public class SizeSelectionUiDelegate implements RowWidthCallBack {

    /** The brand-sizing switch's state; a change is handed to the page. */
    public class SizingViewModel {
        /**
         * Starts false and holds the last value set.
         */
        private boolean brandSizingStatus;

        public boolean getBrandSizingStatus() {
            return brandSizingStatus;
        }

        public void setBrandSizingStatus(boolean brandSizingStatus) {
            this.brandSizingStatus = brandSizingStatus;
            // Every set is forwarded to the page, even when the value has not changed.
            pdpInfoSetter.setBrandSizingStatus(brandSizingStatus);
        }
    }

    private final PDPInfoProvider pdpInfoProvider;
    private final PDPInfoSetter pdpInfoSetter;
    private final PDPUIDelegateListener pdpuiDelegateListener;
    private final OnSizeClickListener sizeClickListener;
    private final View sliderParentLayout;
    private final LinearLayout sliderMainLayout;
    private final boolean isNewPdp;
    private final RecyclerView recyclerView;
    /**
     * One instance per delegate. Being an inner class lets it reach pdpInfoSetter.
     */
    private final SizingViewModel sizingViewModel = new SizingViewModel();
    private final NewCustomEventsRevamp newCustomEvents = AnalyticsManager.getInstance().getNewCustomEventsRevamp();
    private final Animation slideInAnimation;
    private final Animation slideOutAnimation;
    /**
     * Null until setSizeUI or updateSizeDialogUI runs. While it is null, updateSizeInstructions
     * does nothing.
     */
    private List<ProductOptionVariant> options;
    /**
     * Created on the first updateSizeInstructions that passes the bounds check, together with
     * instructionsAdapter.
     */
    private RecyclerView instructionsView;
    private SizeInstructionsAdapter instructionsAdapter;

    public SizeSelectionUiDelegate(PDPInfoProvider pdpInfoProvider, PDPInfoSetter pdpInfoSetter,
                                   PDPUIDelegateListener pdpuiDelegateListener, OnSizeClickListener sizeClickListener,
                                   View sliderParentLayout, LinearLayout sliderMainLayout, boolean isNewPdp,
                                   RecyclerView recyclerView) {
        this.pdpInfoProvider = pdpInfoProvider;
        this.pdpInfoSetter = pdpInfoSetter;
        this.pdpuiDelegateListener = pdpuiDelegateListener;
        this.sizeClickListener = sizeClickListener;
        this.sliderParentLayout = sliderParentLayout;
        this.sliderMainLayout = sliderMainLayout;
        this.isNewPdp = isNewPdp;
        this.recyclerView = recyclerView;
        // Both animations come from the slider's context and are reused on every show and hide.
        Context context = sliderParentLayout.getContext();
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.pdp_size_slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.pdp_size_slide_out);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slider is hidden only here, after the slide-out finishes. Until then
                // isSliderParentVisible stays true, so a showSizeSlider call during the slide-out
                // returns early.
                SizeSelectionUiDelegate.this.sliderParentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /** Fills the slider's size row; showSizeGuide is false for luxe products. */
    public void setSizeUI(LinearLayoutManager layoutManager, List<ProductOptionVariant> options, boolean showSizeGuide) {
        this.options = options;
        RecyclerView sizeRow = sliderParentLayout.findViewById(R.id.product_detail_size_rv);
        // Without a size row the options are still stored, but the adapter is not set and the
        // size-guide hiding below is skipped.
        if (sizeRow == null) return;
        // A layout manager belongs to one list only, so it is attached once.
        if (layoutManager != null && sizeRow.getLayoutManager() == null) {
            // A layout manager passed in later calls is ignored once one is attached.
            sizeRow.setLayoutManager(layoutManager);
        }
        // A size picked in the slider is chosen and added: the page closes the slider and shows its footer again.
        sizeRow.setAdapter(new NewProductDetailSizeAdapter((code, name, position) -> {
            // The size goes to the size listener first, then the page is asked to add to cart.
            sizeClickListener.onSizeClick(code, name, position);
            pdpuiDelegateListener.addToCartFromUIDelegate();
        }, options, this, pdpInfoProvider, true));
        View sizeGuide = sliderParentLayout.findViewById(R.id.goto_size_guide_layout);
        // This only hides the button. When showSizeGuide is true, visibility is left to
        // setGoToSizeGuideBtn.
        if (sizeGuide != null && !showSizeGuide) {
            sizeGuide.setVisibility(View.GONE);
        }
    }

    /** Shows the size-guide button when the page has a size chart for this product. */
    public void setGoToSizeGuideBtn(ProductUserSizeRecomResponse sizeRecomResponse) {
        View sizeGuide = sliderParentLayout.findViewById(R.id.goto_size_guide_layout);
        if (sizeGuide == null) return;
        // The page decides. The click hands the slider parent to the size-guide navigation.
        if (pdpuiDelegateListener.shouldSizeChartShown()) {
            sizeGuide.setVisibility(View.VISIBLE);
            sizeGuide.setOnClickListener(v -> pdpuiDelegateListener.goToSizeGuideFromUIDelegate(sliderParentLayout));
        } else {
            sizeGuide.setVisibility(View.GONE);
        }
    }

    /** The product's brick is one of those the size-instruction config names. */
    public boolean isProductEligibleForNewSizeInteraction() {
        Product product = pdpInfoProvider.getProduct();
        SizeInstructionConfig config = ConfigUtils.INSTANCE.getSizeInstructionConfig();
        // Any missing product, brick, config or category list makes the product ineligible.
        if (product == null || product.getBrickName() == null || config == null || config.getCategories() == null) {
            return false;
        }
        for (InstructionCategory category : config.getCategories()) {
            // The product's brick name must appear exactly in a category's list. The first
            // matching category ends the search.
            if (category.getBrickNames().contains(product.getBrickName())) {
                return true;
            }
        }
        return false;
    }

    public void showSizeSlider() {
        // An open slider is not animated in again.
        if (isSliderParentVisible()) return;
        sliderParentLayout.setVisibility(View.VISIBLE);
        sliderParentLayout.startAnimation(slideInAnimation);
    }

    /** Slides the slider out; it is hidden when the animation ends. */
    public void animateSlider() {
        // There is no visibility check, so calling this on a hidden slider still plays the
        // slide-out, and the end listener hides it again.
        sliderParentLayout.startAnimation(slideOutAnimation);
    }

    public boolean isSliderParentVisible() {
        return sliderParentLayout.getVisibility() == View.VISIBLE;
    }

    /** This page picks sizes in the slider; it opens no size dialog. */
    public boolean isSizeDialogVisible() {
        return false;
    }

    public void updateSizeDialogUI(List<ProductOptionVariant> options) {
        this.options = options;
    }

    /** The slider stands open as the half card of the new size interaction. */
    public boolean isSizeHalfCardOpen() {
        // Both conditions must hold. An open slider on a brick outside the config does not count
        // as the half card.
        return isSliderParentVisible() && isProductEligibleForNewSizeInteraction();
    }

    /** Shows how the size at position fits (its measurement), under the size row. */
    public void updateSizeInstructions(int position, String sizeChartUrl) {
        // Worked example: with 3 options, position 3 returns here, and any instructions already
        // shown stay as they were.
        if (options == null || position < 0 || position >= options.size()) return;
        ProductOptionVariant option = options.get(position);
        List<SizeInstructionModel> instructions = new ArrayList<>();
        // At most one row, built from the option's attribute name and value. A missing name or
        // value leaves the list empty.
        if (option.getAttributeName() != null && option.getAttributeValue() != null) {
            instructions.add(new SizeInstructionModel(null, option.getAttributeName(), option.getAttributeValue(), ""));
        }
        // Built once and added at the end of the slider's main layout. Later calls reuse it and
        // only replace its data.
        if (instructionsView == null) {
            instructionsView = new RecyclerView(sliderMainLayout.getContext());
            instructionsView.setLayoutManager(new LinearLayoutManager(sliderMainLayout.getContext()));
            instructionsAdapter = new SizeInstructionsAdapter();
            instructionsView.setAdapter(instructionsAdapter);
            sliderMainLayout.addView(instructionsView);
        }
        instructionsAdapter.setData(instructions);
        // Hidden for an option without an attribute pair, so no stale row from an earlier size
        // stays visible.
        instructionsView.setVisibility(instructions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setArrowsAsPerWidth(int rowWidth) {
    }

    public SizingViewModel getSizingViewModel() {
        return sizingViewModel;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public NewCustomEventsRevamp getNewCustomEvents() {
        return newCustomEvents;
    }

    public String getProductIdentifier() {
        Product product = pdpInfoProvider.getProduct();
        // Null when the page has no product yet.
        return product != null ? product.getCode() : null;
    }

    public Bundle getProductDetailBundle() {
        // With no product the bundle is returned empty. Otherwise it carries the code and brick
        // under product_id and product_brick.
        Bundle bundle = new Bundle();
        Product product = pdpInfoProvider.getProduct();
        if (product != null) {
            bundle.putString("product_id", product.getCode());
            bundle.putString("product_brick", product.getBrickName());
        }
        return bundle;
    }

    public String getSizeGuideSource() {
        // The label changes with the isNewPdp flag given at construction.
        return isNewPdp ? "new pdp size slider" : "pdp size slider";
    }
}
