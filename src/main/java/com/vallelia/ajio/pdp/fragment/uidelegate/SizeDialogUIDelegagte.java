/*
 * Drives the size-picker UI of a product detail page on three surfaces: the inline size section
 * inside the page scroll view, a slide-in size slider (row_pdp_slider), and a pop-up add-to-bag
 * dialog. Each surface gets its own horizontal RecyclerView layout manager, and the arrow buttons,
 * size refreshes and analytics all pick the active surface by the same rule: slider if visible,
 * else dialog if showing, else the page. Size taps arrive through onSizeClick and are handed to
 * PDPViewModel, while setSizeUI redraws headers, selected size, stock hints and the
 * deal-of-the-day banner from the view model's selected product. One countdown timer and one deal
 * banner reference are shared across renders. The slider closes by playing a slide-out animation
 * whose start hides the slider's parent.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.pdp.PDPUIDelegateListener;
import com.vallelia.ajio.pdp.PDPUtils;
import com.vallelia.ajio.pdp.adapter.ProductDetailSizeAdapter;
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.DodCountDownTimerSeparated;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.DateUtils;
import unnamed.StringHelper;

/**
 * Acts as its own size-click, arrow-click, backdrop-touch and animation listener, so every
 * callback lands on this one instance and its shared fields.
 */
public class SizeDialogUIDelegagte implements OnSizeClickListener, View.OnClickListener, View.OnTouchListener, Animation.AnimationListener {

    /**
     * Taken from the root view; used to build dialogs, load animations and resolve colors, and
     * must be an Activity for hideSizeDialog to dismiss anything.
     */
    public Context context;
    public PDPViewModel pdpViewModel;
    public PDPUIDelegateListener pdpuiDelegateListener;
    public Animation slideTopAnimation;
    public Animation slideBottomAnimation;
    /**
     * Single deal countdown shared by all renders; setDodTimer cancels the previous one before
     * starting another, and page renders cancel it before redrawing the banner.
     */
    public CountDownTimer dodCountDownTimer;
    /**
     * Re-read on every setSizeUI call, so it points at the banner of whichever surface (page or
     * slider) was rendered last; disableDodVisibility hides that one.
     */
    public LinearLayout dodSizeLayout;
    /**
     * Text of the footer add-to-cart button; the dialog's add-to-bag button only proceeds when
     * this text matches the caller's addToCartText.
     */
    public TextView addToCartTvNonFooter;
    public AjioParallaxScrollView scrollView;
    public Typeface loraBold;
    public Typeface sspBold;
    /**
     * Separate managers for page and slider because a RecyclerView layout manager can be attached
     * to only one RecyclerView at a time.
     */
    public LinearLayoutManager sizeLayoutManager;
    public LinearLayoutManager sliderSizeLayoutManager;
    /**
     * Created afresh in every showSizeDialog call together with its layout manager, and read again
     * by setSizeUI and the arrow handlers while the dialog is showing.
     */
    public LinearLayout dialogSliderSizeParentLayout;
    public LinearLayoutManager dialogSliderSizeLayoutManager;
    /**
     * Holds only the most recent dialog; a new showSizeDialog call replaces the reference.
     */
    public Dialog sizeDialog;
    /**
     * Inner size layout of the slider, assigned lazily in showSizeSlider; animateSlider, onTouch
     * and isSliderParentVisible depend on it having been set.
     */
    public View sliderSizeLayout;
    /**
     * Backdrop container of the slider; its VISIBLE state is what marks the slider as the active
     * surface everywhere else in this class.
     */
    public View sliderSizeParentLayout;

    public SizeDialogUIDelegagte(PDPViewModel pdpViewModel,
                                 View view,
                                 PDPUIDelegateListener pdpuiDelegateListener,
                                 Typeface loraBold,
                                 Typeface sspBold
    ) {
        context = view.getContext();
        this.pdpViewModel = pdpViewModel;
        this.pdpuiDelegateListener = pdpuiDelegateListener;
        this.loraBold = loraBold;
        this.sspBold = sspBold;

        // Both animations report to this object, but only the slide-out start is acted on, in
        // onAnimationStart.
        slideTopAnimation = AnimationUtils.loadAnimation(context, R.anim.pdp_size_slide_in);
        slideBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.pdp_size_slide_out);
        slideBottomAnimation.setAnimationListener(this);
        slideTopAnimation.setAnimationListener(this);

        sliderSizeParentLayout = view.findViewById(R.id.row_pdp_slider);
        LinearLayout saveShareCartFooter = view.findViewById(R.id.save_share_cart_layout);
        addToCartTvNonFooter = saveShareCartFooter.findViewById(R.id.add_to_cart_layout_tv);

        scrollView = view.findViewById(R.id.pdp_scroll_view);
        // Touches on the slider backdrop start the slide-out, see onTouch.
        sliderSizeParentLayout.setOnTouchListener(this);
        sizeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        sliderSizeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Always redraws the in-page section, then additionally redraws exactly one overlay: the
     * slider if visible, otherwise the dialog if showing. The slider wins when both are open.
     */
    public void setSizeUI(List<ProductOptionVariant> options) {
        setSizeUI(scrollView, sizeLayoutManager, options, false);
        if (sliderSizeParentLayout != null && sliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            setSizeUI(sliderSizeParentLayout, sliderSizeLayoutManager, options, true);
        } else if (sizeDialog != null && sizeDialog.isShowing()) {
            setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, options);
        }
    }

    /**
     * Builds a new dialog for each call; a null list returns before anything is created, while an
     * empty list still shows the dialog with no size strip filled in.
     */
    public void showSizeDialog(List<ProductOptionVariant> options, String addToCartText) {
        if (options == null) return;

        sizeDialog = new Dialog(context);
        sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sizeDialog.setContentView(R.layout.dialog_add_to_bag_size_chart);
        // getWindow can be null before the dialog is attached, so the full-width, wrap-height
        // layout is applied only when a window exists.
        if (sizeDialog.getWindow() != null) {
            sizeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialogSliderSizeParentLayout = sizeDialog.findViewById(R.id.size_slider_dialog);
        dialogSliderSizeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        // The size strip is filled only when the layout exists and there is at least one option;
        // otherwise it keeps its layout defaults.
        if (dialogSliderSizeParentLayout != null && options.size() > 0) {
            dialogSliderSizeParentLayout.setVisibility(View.VISIBLE);
            setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, options);
        }

        AjioTextView cancelBtn = sizeDialog.findViewById(R.id.cancel_btn);
        LinearLayout addToBagBtn = sizeDialog.findViewById(R.id.add_to_bag_btn);

        // Cancel only dismisses; no size or cart state is touched.
        cancelBtn.setOnClickListener(v -> sizeDialog.dismiss());

        addToBagBtn.setOnClickListener(v -> {
            // With no selected size, the unit label is hidden and the type text turns into a red
            // "select the size" prompt; setSizeUIForDialog later restores the colour and text when
            // a size is picked.
            if (pdpViewModel != null && pdpViewModel.getSelectedProduct() == null) {

                //If user try to click bottom add to bag button with out selecting size
                dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_unit).setVisibility(View.GONE);
                TextView pdpSizeTypeText = dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_tv_text);
                pdpSizeTypeText.setText(R.string.select_the_size);
                pdpSizeTypeText.setTextColor(ContextCompat.getColor(context, R.color.color_d53939));

            } else if (pdpViewModel != null && addToCartText.equalsIgnoreCase(addToCartTvNonFooter.getText().toString())) {
                FirebaseAnalytics.getInstance(AJIOApplication.getContext()).logEvent(addToCartText, new Bundle());
                sizeDialog.dismiss();
                pdpuiDelegateListener.addToCartFromUIDelegate();
            }
        });

        // Tapping outside does not close the dialog; only the cancel button, the back key or a
        // successful add-to-bag does.
        sizeDialog.setCanceledOnTouchOutside(false);
        sizeDialog.show();
    }

    /**
     * Dialog-only twin of setSizeUI: same header, strip, arrows and selected-size text, but no
     * deal banner, no timer, no pin-code check, and quantity hints are never sent to analytics.
     */
    private void setSizeUIForDialog(View sizeParentLayout, LinearLayoutManager layoutManager, List<ProductOptionVariant> options) {
        TextView pdpSizeHeaderText = sizeParentLayout.findViewById(R.id.pdp_size_info_tv_header);
        TextView pdpSizeToolTip = sizeParentLayout.findViewById(R.id.pdp_size_tool_tip);

        // Tooltip text is fetched only once a selected product with a value exists; element 0
        // fills the header, element 1 the tooltip only when Utility.validStr accepts it.
        String[] toolTips = pdpViewModel != null && pdpViewModel.getSelectedProduct() != null && pdpViewModel.getSelectedProduct().getValue() != null ? pdpViewModel.getSizeToolTipText() : null;
        if (toolTips != null && toolTips.length > 0) {
            pdpSizeHeaderText.setText(toolTips[0]);
            pdpSizeHeaderText.setVisibility(View.VISIBLE);
            if (toolTips.length > 1 && Utility.validStr(toolTips[1])) {
                pdpSizeToolTip.setText(toolTips[1]);
                pdpSizeToolTip.setVisibility(View.VISIBLE);
            } else {
                pdpSizeToolTip.setVisibility(View.GONE);
            }
        } else {
            pdpSizeHeaderText.setVisibility(View.GONE);
            pdpSizeToolTip.setVisibility(View.GONE);
        }

        LinearLayout sizeContainer = sizeParentLayout.findViewById(R.id.pdp_size_container);
        TextView selectedSizeTv = sizeParentLayout.findViewById(R.id.pdp_size_text);
        TextView pdpSizeTypeText = sizeParentLayout.findViewById(R.id.pdp_size_info_tv_text);
        TextView pdpSizeFormat = sizeParentLayout.findViewById(R.id.pdp_size_info_unit);

        //quanity for Sku
        TextView qtyLeftTv = sizeParentLayout.findViewById(R.id.x_item_left);

        if (options != null && options.size() > 0) {

            // Counts the leading out-of-stock options, which equals the index of the first
            // in-stock one; for stock flags [no, no, yes] it ends at 2. If none is in stock it
            // equals the list size.
            int outOfStockIdx = 0;
            for (ProductOptionVariant optionVariant : options) {
                if (optionVariant.isStockAvailable()) break;
                else outOfStockIdx++;
            }

            sizeContainer.setVisibility(View.VISIBLE);
            View sizeLayout = sizeParentLayout.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.VISIBLE);

            ProductDetailSizeAdapter productDetailSizeAdapter = new ProductDetailSizeAdapter(this, options);
            RecyclerView sizeFlowBoxLayout = sizeParentLayout.findViewById(R.id.product_detail_size_rv);
            sizeFlowBoxLayout.setLayoutManager(layoutManager);
            sizeFlowBoxLayout.setAdapter(productDetailSizeAdapter);
            // Scrolls the strip so the first available size is in view; index 0 needs no scroll.
            if (outOfStockIdx > 0) {
                layoutManager.scrollToPosition(outOfStockIdx);
            }

            ImageButton previousSize = sizeLayout.findViewById(R.id.pdp_Imv_prev_size);
            ImageButton nextSize = sizeLayout.findViewById(R.id.pdp_Imv_next_size);
            // Rough overflow test to decide whether arrow buttons are needed; estimated strip
            // width is option count times 25dp times the trimmed length of the first option's
            // value.
            int width = MeasurementHelper.getScreenWidth(AJIOApplication.getContext()); // Screen Width
            int y = Utility.dpToPx(25);

            // Example: if dpToPx(25) returns 75 and the first value is "XXL", y is 225; ten
            // options give 2250, which exceeds a 1080-pixel screen, so the arrows show. A null
            // first value leaves y at one 25dp unit.
            if (options.size() > 0) {
                String size = options.get(0).getValue();
                if (size != null) {
                    y = y * size
                            .trim()
                            .length();
                }
            }
            // Arrow clicks go to onClick, which chooses the surface at click time rather than the
            // one rendered here.
            if (options.size() * y > width) {
                previousSize.setVisibility(View.VISIBLE);
                nextSize.setVisibility(View.VISIBLE);
                previousSize.setOnClickListener(this);
                nextSize.setOnClickListener(this);
            } else {
                previousSize.setVisibility(View.GONE);
                nextSize.setVisibility(View.GONE);
            }
            // Hands the rendered layout to the listener on every non-empty render so the size
            // guide entry point is wired on that surface.
            pdpuiDelegateListener.goToSizeGuideFromUIDelegate(sizeParentLayout);

            // Selected-size branch: bold sans face, dark text, "(size info)" label, and a unit
            // prefix whose trailing non-breaking space keeps it on the same line as the label.
            if (pdpViewModel.getSelectedProduct() != null) {

                String productSize = String.format(UiUtils.getString(R.string.size_info), pdpViewModel.getSelectedProduct().getValue());
                selectedSizeTv.setVisibility(View.VISIBLE);
                if (Utility.validStr(pdpViewModel.getSizeFormat())) {
                    String formatText = String.format("%s\u00A0", pdpViewModel.getSizeFormat());
                    pdpSizeFormat.setText(formatText);
                    pdpSizeFormat.setVisibility(View.VISIBLE);
                } else
                    pdpSizeFormat.setVisibility(View.GONE);
                pdpSizeTypeText.setTypeface(sspBold);
                pdpSizeTypeText.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(productSize)) pdpSizeTypeText.setText(String.format("(%s)", productSize));

                // Deal hint is shown only when the deal is enabled, not sold out, fully timed and
                // the current time lies strictly between actual start and end; every other case
                // shows the plain stock hint. Analytics is never sent from the dialog.
                Price price = pdpViewModel.getSelectedProduct().getPriceData();
                if (price != null && price.getDeal() != null) {
                    long today = DateUtils.currentTimeMillis();
                    if (price.getDeal().isDealEnabled() && !price.getDeal().isSoldOut()) {
                        if (price.getDeal().getDealPrice() != null && price.getDeal().getActualDealStartTime() != null && price.getDeal().getDealEndTime() != null) {
                            if (today > price.getDeal().getActualDealStartTime() && today < price.getDeal().getDealEndTime()) {
                                setQuantityLeftUI(qtyLeftTv, true, false);
                            } else setQuantityLeftUI(qtyLeftTv, false, false);
                        } else setQuantityLeftUI(qtyLeftTv, false, false);
                    } else setQuantityLeftUI(qtyLeftTv, false, false);
                } else setQuantityLeftUI(qtyLeftTv, false, false);

            } else {
                // No size chosen yet: hide selected-size and quantity views and show the grey
                // "select size" prompt with the optional unit.
                selectedSizeTv.setVisibility(View.GONE);
                qtyLeftTv.setVisibility(View.GONE);
                pdpSizeTypeText.setTypeface(loraBold);
                pdpSizeTypeText.setTextColor(Color.parseColor("#666666"));
                String selectSize = UiUtils.getString(R.string.select_size);
                if (Utility.validStr(pdpViewModel.getSizeFormat())) {
                    String formatText = String.format("%s\u00A0", pdpViewModel.getSizeFormat());
                    pdpSizeFormat.setText(formatText);
                    pdpSizeFormat.setVisibility(View.VISIBLE);
                } else pdpSizeFormat.setVisibility(View.GONE);
                pdpSizeTypeText.setText(selectSize);
            }
        } else {
            // No options at all hides both the strip and its container.
            sizeParentLayout.findViewById(R.id.pdp_size_layout).setVisibility(View.GONE);
            sizeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the page section (isSlider false) or the slider (isSlider true) into
     * sizeParentLayout with the given layout manager. Only the page render draws the deal banner,
     * runs the countdown, shows the sold-out deal dialog and sends quantity analytics; the slider
     * render only sets quantity text and hides its banner.
     */
    public void setSizeUI(View sizeParentLayout, LinearLayoutManager layoutManager, List<ProductOptionVariant> options, boolean isSlider) {
        TextView pdpSizeHeaderText = sizeParentLayout.findViewById(R.id.pdp_size_info_tv_header);
        TextView pdpSizeToolTip = sizeParentLayout.findViewById(R.id.pdp_size_tool_tip);

        // Same tooltip rule as the dialog: header from element 0, tooltip from element 1 when
        // valid, both hidden when no selected product value exists.
        String[] toolTips = pdpViewModel != null && pdpViewModel.getSelectedProduct() != null && pdpViewModel.getSelectedProduct().getValue() != null ? pdpViewModel.getSizeToolTipText() : null;
        if (toolTips != null && toolTips.length > 0) {
            pdpSizeHeaderText.setText(toolTips[0]);
            pdpSizeHeaderText.setVisibility(View.VISIBLE);
            if (toolTips.length > 1 && Utility.validStr(toolTips[1])) {
                pdpSizeToolTip.setText(toolTips[1]);
                pdpSizeToolTip.setVisibility(View.VISIBLE);
            } else {
                pdpSizeToolTip.setVisibility(View.GONE);
            }
        } else {
            pdpSizeHeaderText.setVisibility(View.GONE);
            pdpSizeToolTip.setVisibility(View.GONE);
        }

        RelativeLayout sizeContainer = sizeParentLayout.findViewById(R.id.pdp_size_container);
        TextView selectedSizeTv = sizeParentLayout.findViewById(R.id.pdp_size_text);
        TextView pdpSizeTypeText = sizeParentLayout.findViewById(R.id.pdp_size_info_tv_text);
        TextView pdpSizeFormat = sizeParentLayout.findViewById(R.id.pdp_size_info_unit);

        //quanity for Sku
        TextView qtyLeftTv = sizeParentLayout.findViewById(R.id.x_item_left);

        if (options != null && options.size() > 0) {

            // Index of the first in-stock option, used to scroll past leading sold-out sizes; e.g.
            // stock flags [no, yes, yes] give 1.
            int outOfStockIdx = 0;
            for (ProductOptionVariant optionVariant : options) {
                if (optionVariant.isStockAvailable()) break;
                else outOfStockIdx++;
            }

            sizeContainer.setVisibility(View.VISIBLE);
            View sizeLayout = sizeParentLayout.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.VISIBLE);

            ProductDetailSizeAdapter productDetailSizeAdapter = new ProductDetailSizeAdapter(this, options);
            RecyclerView sizeFlowBoxLayout = sizeParentLayout.findViewById(R.id.product_detail_size_rv);
            sizeFlowBoxLayout.setLayoutManager(layoutManager);
            sizeFlowBoxLayout.setAdapter(productDetailSizeAdapter);
            if (outOfStockIdx > 0) {
                layoutManager.scrollToPosition(outOfStockIdx);
            }

            ImageButton previousSize = sizeLayout.findViewById(R.id.pdp_Imv_prev_size);
            ImageButton nextSize = sizeLayout.findViewById(R.id.pdp_Imv_next_size);
            int width = MeasurementHelper.getScreenWidth(AJIOApplication.getContext()); // Screen Width
            // Width estimate for arrow visibility: 25dp per character of the first option's
            // trimmed value, times the option count, compared with screen width in pixels.
            int y = Utility.dpToPx(25);

            if (options.size() > 0) {
                String size = options.get(0).getValue();
                if (size != null) {
                    y = y * size
                            .trim()
                            .length();
                }
            }
            if (options.size() * y > width) {
                previousSize.setVisibility(View.VISIBLE);
                nextSize.setVisibility(View.VISIBLE);
                previousSize.setOnClickListener(this);
                nextSize.setOnClickListener(this);
            } else {
                previousSize.setVisibility(View.GONE);
                nextSize.setVisibility(View.GONE);
            }
            pdpuiDelegateListener.goToSizeGuideFromUIDelegate(sizeParentLayout);

            // Stored in the field so disableDodVisibility can hide the banner of the last rendered
            // surface.
            dodSizeLayout = sizeParentLayout.findViewById(R.id.dod_size_view);
            if (pdpViewModel.getSelectedProduct() != null) {

                String productSize = String.format(UiUtils.getString(R.string.size_info), pdpViewModel.getSelectedProduct().getValue());
                selectedSizeTv.setVisibility(View.VISIBLE);
                if (Utility.validStr(pdpViewModel.getSizeFormat())) {
                    String formatText = String.format("%s\u00A0", pdpViewModel.getSizeFormat());
                    pdpSizeFormat.setText(formatText);
                    pdpSizeFormat.setVisibility(View.VISIBLE);
                } else
                    pdpSizeFormat.setVisibility(View.GONE);
                pdpSizeTypeText.setTypeface(sspBold);
                pdpSizeTypeText.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(productSize)) pdpSizeTypeText.setText(String.format("(%s)", productSize));

                // Refreshes delivery-estimate UI for the chosen size: checks with the saved pin
                // code if there is one, otherwise resets the pin-check UI with null.
                if (pdpViewModel.getProduct() != null) {
                    if (!TextUtils.isEmpty(PDPUtils.getInstance().getPinCode()))
                        pdpuiDelegateListener.checkEDDAvailability(PDPUtils.getInstance().getPinCode());
                    else pdpuiDelegateListener.setPinCheckUIFromUiDelegate(null);
                }

                // The deal checks below branch on enabled, sold out, presence of price, start and
                // end, and whether now is strictly inside the window.
                Price price = pdpViewModel.getSelectedProduct().getPriceData();

                if (price != null && price.getDeal() != null) {
                    RelativeLayout dodInStockView = sizeParentLayout.findViewById(R.id.dod_in_stock_view);
                    LinearLayout dodOutStockView = sizeParentLayout.findViewById(R.id.dod_out_stock_view);
                    final AjioTextView dodDealPriceTv = sizeParentLayout.findViewById(R.id.dod_size_price_tv);
                    final AjioTextView dodDealHrtv = sizeParentLayout.findViewById(R.id.dod_size_timer_hr_tv);
                    final AjioTextView dodDealMintv = sizeParentLayout.findViewById(R.id.dod_size_timer_min_tv);
                    final AjioTextView dodDealSectv = sizeParentLayout.findViewById(R.id.dod_size_timer_sec_tv);
                    final AjioTextView dodDealPricetv = sizeParentLayout.findViewById(R.id.dod_out_stock_price_tv);

                    // A page render discards the running countdown before deciding what to show; a
                    // slider render leaves it running so the page's timer keeps ticking while the
                    // slider is refreshed.
                    if (!isSlider && dodCountDownTimer != null) {
                        dodCountDownTimer.cancel();
                        dodCountDownTimer = null;
                    }

                    // One timestamp is used for both the window test and the timer duration,
                    // keeping them consistent.
                    long today = DateUtils.currentTimeMillis();

                    if (price.getDeal().isDealEnabled() && !price.getDeal().isSoldOut()) {

                        if (price.getDeal().getDealPrice() != null && price.getDeal().getActualDealStartTime() != null && price.getDeal().getDealEndTime() != null) {

                            // Strictly inside the window: now equal to the start or the end time
                            // counts as outside.
                            if (today > price.getDeal().getActualDealStartTime() && today < price.getDeal().getDealEndTime()) {
                                if (!isSlider) {
                                    dodSizeLayout.setVisibility(View.VISIBLE);
                                    dodInStockView.setVisibility(View.VISIBLE);
                                    dodOutStockView.setVisibility(View.GONE);

                                    // Deal price is rounded to a whole number before formatting,
                                    // e.g. 499.5 becomes "500" and 499.4 becomes "499".
                                    dodDealPriceTv.setText(Utility.numberUniversalRule(String.valueOf(Math.round(price.getDeal().getDealPrice().doubleValue()))));

                                    // Countdown runs for endTime minus now in milliseconds,
                                    // ticking each second into the hour, minute and second views.
                                    setDodTimer(today, price.getDeal().getDealEndTime(), dodDealHrtv, dodDealMintv, dodDealSectv);

                                    setQuantityLeftUI(qtyLeftTv, true, true);
                                } else {
                                    // Slider render: deal quantity wording without analytics, and
                                    // its own banner stays hidden.
                                    setQuantityLeftUI(qtyLeftTv, true, false);
                                    dodSizeLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Deal enabled but outside its window: banner hidden, plain stock
                                // hint.
                                dodSizeLayout.setVisibility(View.GONE);
                                if (!isSlider) {
                                    setQuantityLeftUI(qtyLeftTv, false, true);
                                } else {
                                    setQuantityLeftUI(qtyLeftTv, false, false);
                                }
                            }

                        } else {
                            // Deal enabled but missing price or times: banner hidden, plain stock
                            // hint.
                            dodSizeLayout.setVisibility(View.GONE);
                            if (!isSlider) {
                                setQuantityLeftUI(qtyLeftTv, false, true);
                            } else {
                                setQuantityLeftUI(qtyLeftTv, false, false);
                            }
                        }
                    } else if (!price.getDeal().isDealEnabled() && price.getDeal().isSoldOut() && price.getDeal().getDealPrice() != null && price.getDeal().getActualDealStartTime() != null && price.getDeal().getDealEndTime() != null) {
                        // Reached when the deal is disabled, marked sold out and fully timed;
                        // inside the window the page render shows a blocking "stock over" dialog
                        // on every such render.
                        if (today > price.getDeal().getActualDealStartTime() && today < price.getDeal().getDealEndTime()) {
                            if (!isSlider) {
                                // Built per render and not stored, so it is only closed by its OK
                                // button or the back key.
                                final Dialog dodErrorDialog = new Dialog(context);
                                dodErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dodErrorDialog.setContentView(R.layout.dialog_dod_error);

                                AjioTextView dialogTitle = dodErrorDialog.findViewById(R.id.dod_error_dialog_title);
                                AjioTextView dialogText = dodErrorDialog.findViewById(R.id.dod_error_dialog_msg);
                                dialogTitle.setText(R.string.dod_stock_over);
                                dialogText.setText(R.string.dod_stock_over_msg);
                                dodErrorDialog.setCanceledOnTouchOutside(false);

                                final AjioTextView dialogOkBtn = dodErrorDialog.findViewById(R.id.dod_error_dialog_okay_btn);
                                // OK switches the page banner to the out-of-stock view, showing
                                // the deal-price label followed by the rounded deal price.
                                dialogOkBtn.setOnClickListener(v -> {
                                    dodSizeLayout.setVisibility(View.VISIBLE);
                                    dodInStockView.setVisibility(View.GONE);
                                    dodOutStockView.setVisibility(View.VISIBLE);
                                    dodDealPricetv.setText(String.format("%s%s", context.getText(R.string.dod_deal_price), Utility.numberUniversalRule(String.valueOf(Math.round(price.getDeal().getDealPrice().doubleValue())))));
                                    dodErrorDialog.dismiss();
                                });
                                dodErrorDialog.show();
                                // Page render uses the plain stock wording here, with analytics.
                                setQuantityLeftUI(qtyLeftTv, false, true);
                            } else {
                                // Slider render uses the deal wording here, without analytics, and
                                // keeps its banner hidden.
                                setQuantityLeftUI(qtyLeftTv, true, false);
                                dodSizeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            dodSizeLayout.setVisibility(View.GONE);
                            if (!isSlider) {
                                setQuantityLeftUI(qtyLeftTv, false, true);
                            } else {
                                setQuantityLeftUI(qtyLeftTv, false, false);
                            }
                        }
                    } else {
                        // Deal neither active nor in the sold-out state above: banner hidden,
                        // plain stock hint.
                        dodSizeLayout.setVisibility(View.GONE);
                        if (!isSlider) {
                            setQuantityLeftUI(qtyLeftTv, false, true);
                        } else {
                            setQuantityLeftUI(qtyLeftTv, false, false);
                        }
                    }

                } else {
                    // No price or no deal data: banner hidden, plain stock hint.
                    dodSizeLayout.setVisibility(View.GONE);
                    if (!isSlider) {
                        setQuantityLeftUI(qtyLeftTv, false, true);
                    } else {
                        setQuantityLeftUI(qtyLeftTv, false, false);
                    }
                }
            } else {
                // No size selected: banner, selected-size and quantity views hidden, grey "select
                // size" prompt shown, and the pin-check UI reset with null.
                dodSizeLayout.setVisibility(View.GONE);
                selectedSizeTv.setVisibility(View.GONE);
                qtyLeftTv.setVisibility(View.GONE);
                pdpSizeTypeText.setTypeface(loraBold);
                pdpSizeTypeText.setTextColor(Color.parseColor("#666666"));
                String selectSize = UiUtils.getString(R.string.select_size);
                if (Utility.validStr(pdpViewModel.getSizeFormat())) {
                    String unit = String.format("%s\u00A0", pdpViewModel.getSizeFormat());
                    pdpSizeFormat.setText(unit);
                    pdpSizeFormat.setVisibility(View.VISIBLE);
                } else pdpSizeFormat.setVisibility(View.GONE);
                pdpSizeTypeText.setText(selectSize);
                pdpuiDelegateListener.setPinCheckUIFromUiDelegate(null);
            }
        } else {
            sizeParentLayout.findViewById(R.id.pdp_size_layout).setVisibility(View.GONE);
            sizeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows stock-left text for the selected size only when the remote config flag is on and a
     * size is selected; otherwise the view is hidden. Stock at or below 0 shows the sold-out text,
     * 1 to 10 shows an urgency hint, above 10 hides the view.
     */
    private void setQuantityLeftUI(TextView qtyLeftTv, boolean isDOD, boolean shouldSendAnalytics) {
        // The whole hint depends on this config key; with the flag off the view is always hidden.
        if (StringHelper.isConfigEnabled("pdp_product_unit_display_control")) {
            if (pdpViewModel.getSelectedProduct() != null) {
                int left = pdpViewModel.getSelectedProduct().getStockLevel();
                // Zero or negative stock shows the sold-out text; its analytics label is "PDP_"
                // plus the product code, "_" and that same text.
                if (left <= 0) {
                    qtyLeftTv.setText(R.string.sorry_ooo_product);
                    qtyLeftTv.setVisibility(View.VISIBLE);
                    if (shouldSendAnalytics) {
                        StringHelper.pushButtonTapEvent(AnalyticsManager.getInstance().getGtmEvents(), "LastFewUnitsLeft", StringHelper.newStringBuilder("PDP_")
                                .append(pdpViewModel.getSelectedProduct()
                                        .getCode())
                                .append("_")
                                .append(UiUtils.getString(R.string.sorry_ooo_product))
                                .toString());
                    }
                } else if (left <= 10) {
                    // Non-deal sizes with 1 to 10 left get one generic grey hint. Deal sizes with
                    // 5 to 10 get a grey "N items left" (e.g. 7 gives the count 7), and 1 to 4 get
                    // the red hurry text with the count.
                    if (!isDOD) {
                        qtyLeftTv.setTextColor(ContextCompat.getColor(qtyLeftTv.getContext(), R.color.color_666666));
                        qtyLeftTv.setText(R.string.hurry_few_product);
                    } else {
                        if (left >= 5) {
                            qtyLeftTv.setTextColor(ContextCompat.getColor(qtyLeftTv.getContext(), R.color.color_666666));
                            qtyLeftTv.setText(UiUtils.getString(R.string.quantity_items_left, left));
                        } else {
                            qtyLeftTv.setTextColor(ContextCompat.getColor(qtyLeftTv.getContext(), R.color.color_d80000));
                            qtyLeftTv.setText(UiUtils.getString(R.string.hurry_x_product, left));
                        }
                    }
                    qtyLeftTv.setVisibility(View.VISIBLE);
                    // Analytics fires only when the caller passes true, which happens only on the
                    // page render, never the slider or dialog.
                    if (shouldSendAnalytics) {
                        Bundle bundle = new Bundle();
                        // Product details go into the bundle only when a product is loaded;
                        // otherwise an empty bundle is sent.
                        if (pdpViewModel.getProduct() != null) {
                            bundle.putString("Product_Vertical", pdpViewModel.getProduct().getVerticalColor());
                            bundle.putString("Product_Brick", pdpViewModel.getProduct().getBrickCategory());
                            bundle.putString("productName", pdpViewModel.getProduct().getName());
                            bundle.putString("outofstock", !pdpViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
                        }
                        // The label always uses the generic hurry text, even when a deal-specific
                        // text was shown above.
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("LastFewUnitsLeft", StringHelper.newStringBuilder("PDP_")
                                        .append(pdpViewModel.getSelectedProduct()
                                                .getCode())
                                        .append("_")
                                        .append(UiUtils.getString(R.string.hurry_few_product))
                                        .toString(),
                                AnalyticsManager.getInstance().getGtmEvents().getScreenName(), new AnalyticsData.Builder()
                                        .bundle(bundle)
                                        .build());
                    }
                } else qtyLeftTv.setVisibility(View.GONE);
            } else qtyLeftTv.setVisibility(View.GONE);
        } else qtyLeftTv.setVisibility(View.GONE);
    }

    /**
     * Replaces any running countdown with a new one of (endTime - today) milliseconds and a
     * one-second tick; e.g. 90,000 ms left gives about 90 ticks.
     */
    private void setDodTimer(long today, long endTime, AjioTextView hrtv, AjioTextView minTv, AjioTextView secTv) {
        if (dodCountDownTimer != null) {
            dodCountDownTimer.cancel();
            dodCountDownTimer = null;
        }
        dodCountDownTimer = new DodCountDownTimerSeparated(endTime - today, 1000L, hrtv, minTv, secTv, pdpuiDelegateListener).start();
    }

    /**
     * Ignores taps with an empty size or name or no view model. The tap is tagged by the active
     * surface, e.g. name "M" gives "Size_Slider_M" while the slider is visible and "Size_PDP_M"
     * otherwise, and is then passed on to the view model.
     */
    @Override
    public void onSizeClick(String size, String sizeName, int position) {
        if (pdpViewModel == null || TextUtils.isEmpty(sizeName) || TextUtils.isEmpty(size)) return;
        String viewName;
        if (sliderSizeParentLayout != null && sliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            viewName = StringHelper.concat("Size_Slider_", sizeName);
            StringHelper.pushButtonTapEvent(AnalyticsManager.getInstance().getGtmEvents(), "PDP", viewName);
        } else {
            viewName = StringHelper.concat("Size_PDP_", sizeName);
            StringHelper.pushButtonTapEvent(AnalyticsManager.getInstance().getGtmEvents(), "PDP", viewName);
        }
        // A custom event map with page id set to the product code and the surface-tagged size
        // value is pushed alongside the tap event.
        HashMap<String, String> eventList = StringHelper.newHashMap("Event", "SizeSelection", "PageType", "Product");
        eventList.put("PageId", pdpViewModel.getProduct().getCode());
        eventList.put("SizeSelectionValue", viewName);
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventList);

        // Selection state lives in the view model; this class only redraws when setSizeUI is
        // called again.
        pdpViewModel.onSizeClick(size);
    }

    /**
     * Hides only the banner from the most recent setSizeUI call; a null field means no render has
     * happened yet.
     */
    public void disableDodVisibility() {
        if (dodSizeLayout != null) dodSizeLayout.setVisibility(View.GONE);
    }

    public CountDownTimer getDodCountDownTimer() {
        return dodCountDownTimer;
    }

    /**
     * Dismisses only when the context is an Activity that is not finishing; any other context
     * leaves the dialog open.
     */
    public void hideSizeDialog() {
        if (sizeDialog != null && sizeDialog.isShowing() && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) sizeDialog.dismiss();
        }
    }

    /**
     * Uses the same surface priority as setSizeUI: slider, then dialog, then page. Scrolls to one
     * past the last fully visible item; with items 0 to 3 fully visible it requests position 4. A
     * result of 0 or no fully visible item (-1) does nothing.
     */
    private void goToNextSize() {
        if (sliderSizeParentLayout != null && sliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            if (sliderSizeLayoutManager != null) {
                int lastSizeIndex = sliderSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    sliderSizeLayoutManager.scrollToPosition(lastSizeIndex + 1);
                }
            }
        } else if (sizeDialog != null && sizeDialog.isShowing()) {
            if (dialogSliderSizeLayoutManager != null) {
                int lastSizeIndex = dialogSliderSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    dialogSliderSizeLayoutManager.scrollToPosition(lastSizeIndex + 1);
                }
            }
        } else {
            if (sizeLayoutManager != null) {
                int lastSizeIndex = sizeLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    sizeLayoutManager.scrollToPosition(lastSizeIndex + 1);
                }
            }
        }
    }

    /**
     * Mirror of goToNextSize: scrolls to one before the first fully visible item; with item 3
     * first it requests 2, and at 0 or -1 it stays put.
     */
    private void goToPreviousSize() {
        if (sliderSizeParentLayout != null && sliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            if (sliderSizeLayoutManager != null) {
                int lastSizeIndex = sliderSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    sliderSizeLayoutManager.scrollToPosition(lastSizeIndex - 1);
                }
            }
        } else if (sizeDialog != null && sizeDialog.isShowing()) {
            if (dialogSliderSizeLayoutManager != null) {
                int lastSizeIndex = dialogSliderSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    dialogSliderSizeLayoutManager.scrollToPosition(lastSizeIndex - 1);
                }
            }
        } else {
            if (sizeLayoutManager != null) {
                int lastSizeIndex = sizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (lastSizeIndex > 0) {
                    sizeLayoutManager.scrollToPosition(lastSizeIndex - 1);
                }
            }
        }
    }

    /**
     * Requires showSizeSlider to have run, since sliderSizeLayout is only assigned there.
     */
    public void animateSlider() {
        sliderSizeLayout.startAnimation(slideBottomAnimation);
    }

    /**
     * The parent is made visible before rendering so the slider render and the surface checks
     * elsewhere treat the slider as active.
     */
    public void showSizeSlider(List<ProductOptionVariant> options) {
        if (options == null) return;
        // An empty list leaves the slider closed.
        if (sliderSizeParentLayout != null && options.size() > 0) {
            sliderSizeParentLayout.setVisibility(View.VISIBLE);
            setSizeUI(sliderSizeParentLayout, sliderSizeLayoutManager, options, true);
            // The inner layout is looked up once and reused for later slide-in and slide-out
            // animations.
            if (sliderSizeLayout == null) sliderSizeLayout = sliderSizeParentLayout.findViewById(R.id.pdp_size_layout);
            if (sliderSizeParentLayout.getVisibility() == View.VISIBLE) sliderSizeLayout.setVisibility(View.VISIBLE);
            sliderSizeLayout.startAnimation(slideTopAnimation);
        }
    }

    /**
     * True only when the slider backdrop is visible and showSizeSlider has set the inner layout.
     */
    public boolean isSliderParentVisible() {
        return sliderSizeParentLayout != null && sliderSizeParentLayout.getVisibility() == View.VISIBLE && sliderSizeLayout != null;
    }

    /**
     * Overwrites the shared timer reference without cancelling the previous one.
     */
    public void setDodCountDownTimer(CountDownTimer dodCountDownTimer) {
        this.dodCountDownTimer = dodCountDownTimer;
    }

    /**
     * The slider's backdrop is hidden as soon as the slide-out begins; slide-in start and both end
     * callbacks do nothing.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == slideBottomAnimation) sliderSizeParentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Arrow buttons are registered by the render methods; each arrow resolves its target surface
     * when tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdp_Imv_next_size:
                goToNextSize();
                break;
            case R.id.pdp_Imv_prev_size:
                goToPreviousSize();
                break;
            // Hides the slider backdrop at once, without the slide-out animation.
            case R.id.row_pdp_slider:
                if (sliderSizeParentLayout != null) sliderSizeParentLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Before showSizeSlider has run, touches are not handled. Afterwards, any touch-down on the
     * backdrop starts the slide-out and consumes the event; other actions pass through.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (sliderSizeLayout == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            sliderSizeLayout.startAnimation(slideBottomAnimation);
            return true;
        } else return false;
    }
}
