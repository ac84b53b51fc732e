/*
 * Shows the exchange screen for one ordered item and lets the user pick a replacement size. The
 * cart entry comes from the host activity's intent. Sizes come from the product's size options and
 * are drawn as a horizontal strip. When a size is chosen, a delivery-date (EDD) check for the pin
 * code runs through PDPViewModel, and the observer shows either the reasons section or a prompt to
 * switch to a return. Lifecycle order matters: onAttach captures the activity and return reasons,
 * onCreate builds the view model and reads the pin code, and onViewCreated registers the EDD
 * observer before any request can fire. The selection lives in mSelectedProduct, the latest check
 * in mEddResult, and both are also written back onto cartEntry's product.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioProxyByPassClient;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeReturnCommonView;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.FeatureValue;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductDetail;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.SizeMap;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.StringHelper;

/**
 * Acts as its own click listener, receives size taps from SizeExchangeAdapterRevamp, and answers
 * quantity and reset callbacks from ExchangeReturnCommonView.
 */
public class ExchangeFragment extends Fragment implements View.OnClickListener, SizeExchangeAdapterRevamp.OnSizeClickListener, ExchangeReturnCommonView.QuantityUpdateCallback {

    /**
     * Read from the intent extra "RETURN_ITEMS_CONSIGNMENT_ENTRY"; its product receives the chosen
     * size name and code, and updateQuantity stores the edited quantity on it.
     */
    public CartEntry cartEntry;
    /**
     * Taken from cartEntry; while null, onViewCreated skips creating commonView and all size,
     * quantity and reason setup.
     */
    public Product mProduct;
    public NestedScrollView scrollView;
    public View exchangeReturnView;
    public View sizeAlertView;
    public View quantityAlertView;
    public LinearLayout quantityParentLayout;
    public Typeface mSspRegular;
    /**
     * Value of the product's "Size Format" feature, or empty when there is none; getSizeFormat
     * appends it to the size text.
     */
    public String sizeFormat = "";
    /**
     * Pin code from the fragment arguments; getEddAvailability sends no request while it is empty.
     */
    public String mPinCode;
    /**
     * Created in onViewCreated only when mProduct is non-null; checkDoneButton guards against
     * null, but several other methods call it directly.
     */
    public ExchangeReturnCommonView commonView;
    public Activity mActivity;
    /**
     * Latest EDD result stored by setEddUi, or null after an error; the size and quantity alert
     * logic skips its alerts when this is non-null and not servicable.
     */
    public EddResult mEddResult;
    /**
     * Currently chosen size variant, set by updateSizeProductOptionList, by the single-size
     * auto-select in setSizeUI, or by a size tap.
     */
    public ProductOptionVariant mSelectedProduct;
    public View reasonView;
    public ViewGroup mEddLayout;
    public PDPViewModel mPDPViewModel;
    /**
     * Size variants built by updateSizeProductOptionList and handed to the adapter; selection
     * flags on these entries drive which chip shows as selected.
     */
    public List<ProductOptionVariant> sizeProductOptionList = new ArrayList<>();
    /**
     * Only used by the previous and next arrows when the slider layout is not visible; setSizeUI
     * never attaches it to a RecyclerView.
     */
    public LinearLayoutManager mSizeLayoutManager;
    /**
     * Its visibility gates all size-strip rendering and decides which layout manager the arrow
     * buttons scroll.
     */
    public RelativeLayout mSliderSizeParentLayout;
    public LinearLayoutManager mSliderSizeLayoutManager;
    public Typeface mSspSemiBold;
    /**
     * Replaced by a new adapter on every setSizeUI call; resetView refreshes whichever instance is
     * current.
     */
    public SizeExchangeAdapterRevamp adapter;
    public ReturnOrderItemDetails returnOrderItemDetails;
    /**
     * Reason and sub-reason from the arguments, passed on unchanged to initCancelReasonsOptions.
     */
    public String reasonFromReturn;
    public String subReasonFromReturn;

    /**
     * Android needs a public no-argument constructor to re-create fragments after process or
     * configuration changes.
     */
    public ExchangeFragment() {

    }

    /**
     * Creates the fragment with no arguments, so the pin code and return reasons stay null unless
     * the caller sets arguments afterwards.
     */
    public static ExchangeFragment newInstance() {
        ExchangeFragment fragment = new ExchangeFragment();
        return fragment;
    }

    /**
     * True when Utility.isProductInStock reports the entry's product in stock; this decides
     * between the normal flow and the all-sizes-out-of-stock alert.
     */
    private boolean checkStock() {
        return Utility.isProductInStock(mProduct);
    }

    /**
     * Does nothing until onViewCreated has created commonView; otherwise commonView re-evaluates
     * the done button against the current selection.
     */
    public void checkDoneButton() {
        if (commonView != null) {
            commonView.setDoneButtonActivation(mActivity);
        }
    }

    /**
     * Wires the views, builds the reasons list and size strip, and picks the in-stock or
     * out-of-stock layout for the entry.
     */
    @Override
    public void onViewCreated(View view, Bundle b) {
        super.onViewCreated(view, b);

        // Registered first so the observer is in place before setSizeUI can trigger an EDD
        // request; getViewLifecycleOwner is valid here because the view already exists.
        initObservables();
        scrollView = view.findViewById(R.id.exchange_scroll);
        scrollView.setNestedScrollingEnabled(true);
        mSliderSizeParentLayout = (RelativeLayout) view.findViewById(R.id.pdp_size_layout);
        // The size-guide row is always hidden on this screen; the goto_size_guide button's
        // visibility is handled separately by setGoToSizeGuideBtn.
        RelativeLayout mRelativeLayout = (RelativeLayout) view.findViewById(R.id.goto_size_guide_layout);
        mRelativeLayout.setVisibility(View.GONE);
        mSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSliderSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sizeAlertView = view.findViewById(R.id.size_alert_view);
        quantityAlertView = view.findViewById(R.id.quantity_alert_view);
        exchangeReturnView = view.findViewById(R.id.exchange_return_quantity_layout);
        reasonView = view.findViewById(R.id.exchange_reasons);
        // Hidden until setEddUi decides the chosen size can be delivered, or until the check fails
        // with a null result.
        reasonView.setVisibility(View.GONE);
        mEddLayout = (ViewGroup) view.findViewById(R.id.row_exchange_edd);
        quantityParentLayout = view.findViewById(R.id.quantity_layout);
        // The host activity's intent, not the fragment arguments, supplies the reasons,
        // sub-reasons and cart entry.
        Intent intent = mActivity.getIntent();
        ArrayList<String> reasonsList = new ArrayList<>();
        // Placeholder at index 0, so real reasons start at index 1 of the list passed to
        // commonView.
        reasonsList.add("Select Reason");
        ArrayList<String> exchangeReason = intent.getStringArrayListExtra("EXCHANGE_ITEMS_REASONS");
        // The activity must supply EXCHANGE_ITEMS_REASONS; ArrayList.addAll throws
        // NullPointerException when given null.
        reasonsList.addAll(exchangeReason);
        // Raw list of sub-reasons, forwarded as is to initCancelReasonsOptions.
        List subReasonsList = (List) intent.getSerializableExtra("EXCHANGE_ITEMS_SUBREASONS");

        initEntryProduct(intent);
        if (mProduct != null) {
            commonView = new ExchangeReturnCommonView(false, null);
            initSizeFormat();
            setGoToSizeGuideBtn(view);
            // All selection flags are cleared right after the list is built, but mSelectedProduct
            // keeps whatever the builder assigned, so setSizeUI can still show that size and
            // request EDD for it.
            updateSizeProductOptionList();
            for (ProductOptionVariant productOptionVariant : sizeProductOptionList) {
                productOptionVariant.setSelected(false);
            }
            // Draws only if the slider parent layout is visible.
            setSizeUI(sizeProductOptionList);
            View cacellationItemView = view.findViewById(R.id.product_exchange);
            commonView.setProductView(cartEntry, mProduct, cacellationItemView);
            // The quantity picker appears only when more than one unit was ordered; for a single
            // unit the quantity is passed straight to commonView.
            if (cartEntry.getQuantity() > 1) {
                quantityParentLayout.setVisibility(View.VISIBLE);
            } else {
                quantityParentLayout.setVisibility(View.GONE);
                commonView.setQuantityLevel(cartEntry.getQuantity(), this, cartEntry.getIsExchangeItem());
            }
            // In stock shows the quantity layout and reasons; otherwise an out-of-stock alert
            // replaces them and makeViewInvisible hides the quantity and reason sections.
            if (checkStock()) {
                commonView.setQuantityLayout(exchangeReturnView, cartEntry.getQuantity(), this,  cartEntry.getIsExchangeItem());
                commonView.initCancelReasonsOptions(reasonsList,subReasonsList, cartEntry, mActivity, reasonView, cartEntry.getIsExchangeItem(),scrollView, reasonFromReturn, subReasonFromReturn);
                View sizeView = view.findViewById(R.id.pdp_size_divider);
                sizeView.setVisibility(View.GONE);
            }else {
                commonView.setAlertView(sizeAlertView, UiUtils.getString(R.string.all_exchanged_size_oos), View.VISIBLE);
                makeViewInvisible();
            }
        }
        // Resets to the top once all sections have been filled in.
        scrollView.scrollTo(0,0);
    }

    /**
     * Hides the quantity selector, reasons and quantity container; used when no size can be
     * exchanged.
     */
    private void makeViewInvisible() {
        exchangeReturnView.setVisibility(View.GONE);
        reasonView.setVisibility(View.GONE);
        quantityParentLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves cartEntry and mProduct null when mActivity is missing or the intent has no entry
     * extra.
     */
    private void initEntryProduct(Intent intent) {
        if (mActivity != null) {
            cartEntry = (CartEntry) intent.getSerializableExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY");
            if (cartEntry != null) {
                mProduct = cartEntry.getProduct();
            }
        }
    }

    /**
     * Sends an EDD request only when commonView exists, the quantity is non-zero, and both a size
     * code and a pin code are present. The request uses the current quantity from commonView, and
     * the answer arrives through the observer set up in initObservables.
     */
    private void getEddAvailability() {
        if (commonView == null || commonView.getProductQuantityValue() == 0) {
            return;
        }

        ProductOptionVariant selectedProduct = getSelectedProduct();
        String selectedProductCode = selectedProduct != null ? selectedProduct.getCode() : "";
        if (!TextUtils.isEmpty(selectedProductCode) && !TextUtils.isEmpty(mPinCode)) {
            mPDPViewModel.getProductEdd(mPinCode, selectedProductCode, commonView.getProductQuantityValue(), true);
        }
    }

    /**
     * Maps each EDD callback to setEddUi. A non-empty error message, a FAILURE status, or a
     * SUCCESS whose status code is not 0 all show the same generic message. Only SUCCESS with
     * status code 0 passes the result on, and other status values change nothing.
     */
    private void initObservables() {
        mPDPViewModel.getProductEddObservable().observe(getViewLifecycleOwner(), productEddDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(productEddDataCallback)) {
                String errorMsgString = "";
                if (productEddDataCallback != null && productEddDataCallback.getError() != null && productEddDataCallback.getError().getErrorMessage() != null) {
                    errorMsgString = productEddDataCallback.getError().getErrorMessage().getMessage();
                }
                // status 0: completed, status 1: error
                if (!TextUtils.isEmpty(errorMsgString)) {
                    String errorMsg = "We are unable to verify exchange availability currently";
                    setEddUi(null, errorMsg);
                } else if (productEddDataCallback.getStatus() == DataCallback.SUCCESS) {
                    EddResult eddResult = productEddDataCallback.getData();
                    if (eddResult != null && eddResult.getStatus() != null
                            && eddResult.getStatus().getStatusCode() == 0) {
                        setEddUi(eddResult, null);
                    } else {
                        String errorMsg = "We are unable to verify exchange availability currently";
                        setEddUi(null, errorMsg);
                    }
                } else if (productEddDataCallback.getStatus() == DataCallback.FAILURE) {
                    String errorMsg = "We are unable to verify exchange availability currently";
                    setEddUi(null, errorMsg);
                }
            }
        });
    }

    /**
     * Updates the EDD row from either an error message or a result, then re-runs setSizeErrorView
     * so the size and quantity alerts match the new result. Nothing happens when the activity is
     * gone or finishing.
     */
    private void setEddUi(EddResult eddResult, String errorMsg) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Stored even when null, so an error clears any earlier servicability result that the
        // alert logic would otherwise still use.
        mEddResult = eddResult;
        if (!TextUtils.isEmpty(errorMsg)) {
            // Error path: the action label reads "try again", and onClick checks that text to
            // retry the EDD request.
            mEddLayout.setVisibility(View.VISIBLE);
            commonView.setAlertView(sizeAlertView, "", View.GONE);
            TextView eddLabel = mEddLayout.findViewById(R.id.row_exchange_edd_lbl_return);
            eddLabel.setText(UiUtils.getString(R.string.try_again));
            eddLabel.setOnClickListener(this);
            ((TextView) mEddLayout.findViewById(R.id.row_exchange_edd_error_tv_error)).setText(errorMsg);
        } else {
            // A null result with no error still reveals the reasons section.
            if (mEddResult == null) {
                mEddLayout.setVisibility(View.GONE);
                reasonView.setVisibility(View.VISIBLE);
            } else {
                ProductDetail productDetail = null;
                // Only the first product detail is consulted; if it is absent, the size counts as
                // deliverable.
                if (mEddResult.getProductDetails() != null && mEddResult.getProductDetails().size() > 0) {
                    productDetail = mEddResult.getProductDetails().get(0);
                }
                String productCode = cartEntry != null && cartEntry.getProduct() != null ? cartEntry.getProduct().getCode() : "";
                // Pushed whenever a result is present, before servicability is checked.
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(
                        "EDD on Shipping Page", "Item -" + productCode + ", exchange not available for pincode -" + mPinCode, "Exchange Screen");
                if (productDetail != null && !productDetail.isServicability()) {
                    mEddLayout.setVisibility(View.VISIBLE);
                    reasonView.setVisibility(View.GONE);
                    commonView.setAlertView(sizeAlertView, "", View.GONE);
                    TextView eddLabel = mEddLayout.findViewById(R.id.row_exchange_edd_lbl_return);
                    // The label text itself tells onClick which action to take: any text other
                    // than "try again" switches to the return fragment.
                    eddLabel.setText(UiUtils.getString(R.string.proceed_with_return));
                    eddLabel.setOnClickListener(this);
                    ((TextView) mEddLayout.findViewById(R.id.row_exchange_edd_error_tv_error)).setText(
                            getSpannable(UiUtils.getString(R.string.edd_selected_size_not_deliverable), mEddResult.getPinCode()));
                } else {
                    mEddLayout.setVisibility(View.GONE);
                    reasonView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs after both the error and result paths.
        setSizeErrorView();
    }

    /**
     * Reapplies the size-match and stock alerts for mSelectedProduct, using the same rules as
     * onSizeClick and the single-size branch of setSizeUI, and writes the selection onto the cart
     * entry's product. Nothing happens when no size is selected or its name or code is blank.
     */
    private void setSizeErrorView() {
        if (mSelectedProduct == null) {
            return;
        }
        String selectedSizeCode = mSelectedProduct.getCode();
        String selectedSizeValue = mSelectedProduct.getValue() != null ? mSelectedProduct.getValue().trim() : "";
        if (!TextUtils.isEmpty(selectedSizeValue) && !TextUtils.isEmpty(selectedSizeCode)) {
            // This uses the result-level servicability flag, while setEddUi decides from the first
            // product detail's flag.
            if (mEddResult != null && !mEddResult.isServicability()) {
                commonView.setAlertView(sizeAlertView, "", View.GONE);
                if (commonView != null) {
                    commonView.resetView();
                }
            } else {
                // Choosing the size the customer already has shows an alert, compared ignoring
                // case and surrounding spaces.
                if (selectedSizeValue.trim().equalsIgnoreCase(commonView.getProductSizeName())) {
                    sizeAlertView.setVisibility(View.VISIBLE);
                    commonView.setAlertView(sizeAlertView, UiUtils.getString(R.string.alert_text_for_exchange_size), View.VISIBLE);
                } else {
                    commonView.setAlertView(sizeAlertView, "", View.GONE);
                }
                // Quantity is capped at the variant's stock: with 3 units ordered and stock 2, the
                // quantity layout is built for 2 and the quantity alert appears.
                if (mSelectedProduct.getStockLevel() >= cartEntry.getQuantity()) {
                    commonView.setQuantityLayout(exchangeReturnView, cartEntry.getQuantity(), this, false);
                    commonView.setAlertView(quantityAlertView, "", View.GONE);
                } else {
                    commonView.setQuantityLayout(exchangeReturnView, mSelectedProduct.getStockLevel(), this, false);
                    commonView.setAlertView(quantityAlertView, UiUtils.getString(R.string.alert_text_for_exchange_quantity), View.VISIBLE);
                }
            }
            // isSizeSelected reads this value, so writing it marks the entry as having a size.
            cartEntry.getProduct().setSelectedSize(selectedSizeValue);
            cartEntry.getProduct().setSelectedProductSizeCode(selectedSizeCode);
            checkDoneButton();
        }
    }

    /**
     * Fills the pin code into the template, sets the regular typeface from the start for the
     * template's length, and bolds the last pinCode.length() characters. The bold part is the pin
     * code only if "%s" ends the template; for a 6-character code in a 30-character result, the
     * bold span is 24 to 30.
     */
    private SpannableStringBuilder getSpannable(String decs, String pinCode) {
        String desc = String.format(decs, pinCode);
        int lastStartIndex = desc.length() - pinCode.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        builder.setSpan(new AjioCustomTypefaceSpan("", mSspRegular), 0, decs.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AjioCustomTypefaceSpan("", mSspSemiBold), lastStartIndex, desc.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Takes the first value of the first feature named "Size Format", ignoring case, and returns
     * at once; with no such feature sizeFormat stays empty.
     */
    private void initSizeFormat() {
        List<FeatureData> featureDataList = mProduct.getFeatureData();
        if (featureDataList != null) {
            for (FeatureData featureData : featureDataList) {
                if (featureData.getName().equalsIgnoreCase("Size Format")) {
                    FeatureValue featureValue = featureData.getFeatureValues().get(0);
                    String featureVal = featureValue.getValue();
                    sizeFormat = featureVal;
                    return;
                }
            }
        }
    }

    /**
     * Loads the two typefaces used by getSpannable, builds the PDP view model, and reads the pin
     * code from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSspSemiBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8);
        mSspRegular = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        // The repo is set on the factory instance before get is called for the view model.
        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PDPViewModel.class);
        mPDPViewModel.setPdpView(null);
        if (getArguments() != null) {
            mPinCode = getArguments().getString("RETURN_EXCHANGE_PINCODE");
        }
    }

    /**
     * Inflating with a null parent means the root element's XML layout parameters are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View exchangeCancelView = inflater.inflate(R.layout.exchange_fragment_layout, null);

        return exchangeCancelView;
    }

    /**
     * mActivity is captured here and used as the context and lifecycle guard throughout; the
     * return reason and sub-reason also default to null here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            reasonFromReturn = arguments.getString("RETURN_REASON", null);
            subReasonFromReturn = arguments.getString("RETURN_SUB_REASON", null);
        }
    }

    /**
     * The size-guide button shows when either the service URL or the plain URL is non-blank;
     * showWebViewDialog prefers the service URL.
     */
    private void setGoToSizeGuideBtn(View view) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        View btn = view.findViewById(R.id.goto_size_guide);
        if (mProduct != null && mProduct.getFnlColorVariantData() != null
                && ((mProduct.getFnlColorVariantData().getSizeGuideServiceUrl() != null && !mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().trim().isEmpty())
                || (mProduct.getFnlColorVariantData().getSizeGuideUrl() != null && !mProduct.getFnlColorVariantData().getSizeGuideUrl().trim().isEmpty()))) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Renders only when the slider parent is visible; otherwise no size strip is drawn and no EDD
     * request is made from here.
     */
    private void setSizeUI(List<ProductOptionVariant> list) {
        if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
            setSizeUI(mSliderSizeParentLayout, mSliderSizeLayoutManager, list);
        }
    }

    /**
     * Fills the tooltip, size chips, arrows and size text for the given list. It also auto-selects
     * a lone size and requests EDD for any selected size.
     */
    private void setSizeUI(View view, LinearLayoutManager layoutManager, List<ProductOptionVariant> list) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        TextView toolTip = (TextView) view.findViewById(R.id.pdp_size_info_tv_header);
        String[] tooltipData = getSizeToolTipText();
        // The tooltip appears only when getSizeToolTipText returns both parts, joined with a
        // space; an empty array hides it.
        if (tooltipData != null && tooltipData.length > 1) {
            toolTip.setText(tooltipData[0] + " " + tooltipData[1]);
            toolTip.setVisibility(View.VISIBLE);
        } else {
            toolTip.setVisibility(View.GONE);
        }
        TextView sizeChipText = (TextView) view.findViewById(R.id.pdp_size_info_tv_text);

        if (list != null && list.size() > 0) {
            sizeChipText.setVisibility(View.VISIBLE);
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.VISIBLE);
            // Passes this fragment as the tap listener, so chip taps come back through
            // onSizeClick.
            adapter = new SizeExchangeAdapterRevamp(ExchangeFragment.this, list);

            RecyclerView sizeRv = (RecyclerView) view.findViewById(R.id.product_detail_size_rv);

            sizeRv.setLayoutManager(layoutManager);
            sizeRv.setAdapter(adapter);

            ImageButton sizePrev = (ImageButton) sizeLayout.findViewById(R.id.pdp_Imv_prev_size);
            ImageButton sizeNext = (ImageButton) sizeLayout.findViewById(R.id.pdp_Imv_next_size);
            int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
            // Estimates chip width as 25dp per character of the first size value. If dpToPx(25)
            // gives 75px, "XL" becomes 150px per chip, and 8 chips (1200px) on a 1080px screen
            // show the arrows.
            int sizeChipWidth = Utility.dpToPx(25);
            if (list.size() > 0) {
                sizeChipWidth = sizeChipWidth * list.get(0).getValue().trim().length();
            }

            if ((sizeChipWidth * list.size()) > (screenWidth)) {
                sizePrev.setVisibility(View.VISIBLE);
                sizeNext.setVisibility(View.VISIBLE);
                sizePrev.setOnClickListener(this);
                sizeNext.setOnClickListener(this);
            } else {
                sizePrev.setVisibility(View.GONE);
                sizeNext.setVisibility(View.GONE);
            }
            // Builds the size text from the size_info string. SizeMap replaces it when it has a
            // mapping for it, and the size format suffix is added at the end.
            if (getSelectedProduct() != null) {
                String sizeEn = String.format(getString(R.string.size_info), getSelectedProduct().getValue());
                String sizeUnit = ((SizeMap.getSize(sizeEn.trim()) == null) ? sizeEn : SizeMap.getSize(sizeEn.trim())) + getSizeFormat();
                sizeChipText.setTextColor(Color.parseColor("#333333"));
                if (!TextUtils.isEmpty(sizeUnit)) {
                    sizeChipText.setText(sizeUnit);
                }
                // Requests EDD for the selected size; the answer returns through the observer.
                getEddAvailability();
            } else {
                sizeChipText.setVisibility(View.GONE);
            }
            // A single size is selected automatically. It then gets the same alerts, cart-entry
            // update and EDD request as a manual tap; callers always pass sizeProductOptionList as
            // the list.
            if (sizeProductOptionList.size() == 1) {
                sizeProductOptionList.get(0).setSelected(true);
                mSelectedProduct = sizeProductOptionList.get(0);
                String selectedSizeCode = mSelectedProduct.getCode();
                String selectedSizeValue = mSelectedProduct.getValue().trim();
                if (!TextUtils.isEmpty(selectedSizeValue) && !TextUtils.isEmpty(selectedSizeCode)) {
                    if (mEddResult != null && !mEddResult.isServicability()) {
                        commonView.setAlertView(sizeAlertView, "", View.GONE);
                    } else {
                        if (selectedSizeValue.trim().equalsIgnoreCase(commonView.getProductSizeName())) {
                            sizeAlertView.setVisibility(View.VISIBLE);
                            commonView.setAlertView(sizeAlertView, UiUtils.getString(R.string.alert_text_for_exchange_size), View.VISIBLE);
                        } else {
                            commonView.setAlertView(sizeAlertView, "", View.GONE);
                        }
                        if (mSelectedProduct.getStockLevel() >= cartEntry.getQuantity()) {
                            commonView.setQuantityLayout(exchangeReturnView, cartEntry.getQuantity(), this, false);
                            commonView.setAlertView(quantityAlertView,  "", View.GONE);
                        } else {
                            commonView.setQuantityLayout(exchangeReturnView, mSelectedProduct.getStockLevel(), this, false);
                            commonView.setAlertView(quantityAlertView, UiUtils.getString(R.string.alert_text_for_exchange_quantity), View.VISIBLE);
                        }
                    }
                    cartEntry.getProduct().setSelectedSize(selectedSizeValue);
                    cartEntry.getProduct().setSelectedProductSizeCode(selectedSizeCode);
                    getEddAvailability();
                    checkDoneButton();
                }
            }
        } else {
            View sizeLayout = view.findViewById(R.id.pdp_size_layout);
            sizeLayout.setVisibility(View.GONE);
            sizeChipText.setVisibility(View.GONE);
        }
    }

    private ProductOptionVariant getSelectedProduct() {
        return mSelectedProduct;
    }

    /**
     * Returns the size_format string filled with sizeFormat, or an empty string when there is no
     * format.
     */
    private String getSizeFormat() {
        return TextUtils.isEmpty(sizeFormat) ? "" : String.format(getString(R.string.size_format), sizeFormat);
    }

    /**
     * Called by the adapter on a chip tap when name and code are non-blank. It applies the alerts
     * using the tapped option's stock, writes the size onto the cart entry's product, then
     * re-selects and redraws through the private overload.
     */
    @Override
    public void onSizeClick(String code, String sizeName, ProductOptionVariant option) {
        if (!TextUtils.isEmpty(sizeName) && !TextUtils.isEmpty(code)) {
            // In the non-servicable case only the quantity alert is hidden, and the quantity
            // layout is left unchanged.
            if (mEddResult != null && !mEddResult.isServicability()) {
                commonView.setAlertView(quantityAlertView, "", View.GONE);
            } else {
                if (sizeName.trim().equalsIgnoreCase(commonView.getProductSizeName())) {
                    sizeAlertView.setVisibility(View.VISIBLE);
                    commonView.setAlertView(sizeAlertView, UiUtils.getString(R.string.alert_text_for_exchange_size), View.VISIBLE);
                } else {
                    commonView.setAlertView(sizeAlertView, "", View.GONE);
                }
                if (option.getStockLevel() >= cartEntry.getQuantity()) {
                    commonView.setQuantityLayout(exchangeReturnView, cartEntry.getQuantity(), this, false);
                    commonView.setAlertView(quantityAlertView, "", View.GONE);
                } else {
                    commonView.setQuantityLayout(exchangeReturnView, option.getStockLevel(), this, false);
                    commonView.setAlertView(quantityAlertView, UiUtils.getString(R.string.alert_text_for_exchange_quantity), View.VISIBLE);
                }
            }
            cartEntry.getProduct().setSelectedSize(sizeName);
            cartEntry.getProduct().setSelectedProductSizeCode(code);
            checkDoneButton();
            onSizeClick(code);
        }
    }

    /**
     * Marks the entry whose code matches (ignoring case) as selected and clears the others; if
     * nothing matches, mSelectedProduct keeps its old value. setSizeUI then builds a fresh adapter
     * and requests EDD again.
     */
    private void onSizeClick(String code) {
        if (!TextUtils.isEmpty(code)) {

            if (sizeProductOptionList != null) {
                for (int i = 0; i < sizeProductOptionList.size(); i++) {
                    if (code.equalsIgnoreCase(sizeProductOptionList.get(i).getCode())) {
                        sizeProductOptionList.get(i).setSelected(true);
                        mSelectedProduct = sizeProductOptionList.get(i);
                    } else {
                        sizeProductOptionList.get(i).setSelected(false);
                    }
                }
            }
            setSizeUI(sizeProductOptionList);
        }
    }

    /**
     * Opens the size guide in a full-screen dialog with a WebView. The service URL is preferred
     * over the plain one, and both go through UrlHelper with the same keys; with neither, the
     * WebView loads an empty URL.
     */
    private void showWebViewDialog() {
        String sizeUrl = "";
        if (mProduct != null && mProduct.getFnlColorVariantData() != null) {
            if ((!TextUtils.isEmpty(mProduct.getFnlColorVariantData().getSizeGuideServiceUrl()) && !TextUtils.isEmpty(mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().trim()))) {
                sizeUrl = UrlHelper.getInstance().getApiUrl("misc", "size_guide_service", mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().trim());
            } else if ((!TextUtils.isEmpty(mProduct.getFnlColorVariantData().getSizeGuideUrl()) && !TextUtils.isEmpty(mProduct.getFnlColorVariantData().getSizeGuideUrl().trim()))) {
                sizeUrl = UrlHelper.getInstance().getApiUrl("misc", "size_guide_service", mProduct.getFnlColorVariantData().getSizeGuideUrl().trim());
            }
        }

        // Checked after the URL is built but before any view is inflated, so a detached or
        // removing fragment opens no dialog.
        if (mActivity == null || mActivity.isFinishing() || this.isDetached() || this.isRemoving()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View productImgView = mActivity.getLayoutInflater().inflate(R.layout.product_zoom_layout, null);
        final WebView webView = (WebView) productImgView.findViewById(R.id.sizeguide_webview);


        webView.setVisibility(View.VISIBLE);

        // JavaScript, wide viewport and overview mode let the guide page scale to the dialog
        // width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl(sizeUrl);
        webView.setWebViewClient(new AjioProxyByPassClient());
        builder.setView(productImgView);
        AlertDialog dialog = builder.create();

        // The dialog's current window attributes are copied, then width and height are widened to
        // MATCH_PARENT.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        WindowManager mViewManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (dialog.getWindow() != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        }

        if (mViewManager != null && mViewManager.getDefaultDisplay() != null) {
            Point deviceDimensions = new Point();
            mViewManager.getDefaultDisplay().getSize(deviceDimensions);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // The dialog is shown only inside this branch, so it never appears when the window
            // manager or its display is unavailable.
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        // The dialog is captured by the listener, so the close button dismisses the same instance.
        ImageButton closeButton = (ImageButton) productImgView.findViewById(R.id.product_gallery_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the two-part size tooltip for the selected size from the color variant's size JSON
     * array. The entry whose SIZE_NAME matches gives MEASUREMENT_TYPE and up to Show_Tool_Tip keys
     * containing "_attribute". For an "M" entry with type "Inches", count 2 and Chest_attribute
     * 38, Waist_attribute 32, the result is "Inches(M)" and "Chest-38\" | Waist-32\"".
     */
    private String[] getSizeToolTipText() {
        if (mSelectedProduct != null) {
            String selectedSizeValue = mSelectedProduct.getValue().trim();
            if (mProduct != null && mProduct.getFnlColorVariantData() != null && mProduct.getFnlColorVariantData().getSizeJSONArray() != null) {

                // A blank selected size name gives the empty array, which hides the tooltip.
                if (TextUtils.isEmpty(selectedSizeValue)) {
                    return new String[]{};
                }
                JSONObject sizeJsonObj;
                String measurementType = "";
                JSONArray sizeArray = mProduct.getFnlColorVariantData().getSizeJSONArray();
                StringBuilder sb = new StringBuilder();
                if (sizeArray != null) {

                    try {
                        for (int i = 0; i < sizeArray.length(); i++) {
                            sizeJsonObj = (JSONObject) sizeArray.get(i);
                            Iterator<String> keys = sizeJsonObj.keys();
                            if (selectedSizeValue.equalsIgnoreCase(sizeJsonObj.optString("SIZE_NAME"))) {
                                measurementType = sizeJsonObj.getString("MEASUREMENT_TYPE");
                                // A count of 0 on the matching entry stops the whole scan, leaving
                                // the builder empty, so the empty array is returned.
                                int count = sizeJsonObj.optInt("Show_Tool_Tip");
                                if (count == 0) {
                                    break;
                                }
                                int split = 0;
                                // Keys come in the order the JSONObject iterator yields them; only
                                // keys containing "_attribute" count toward the limit.
                                while (keys.hasNext()) {
                                    String keyVal = keys.next();
                                    // Checked before each key, so the scan stops once count
                                    // attributes have been appended.
                                    if (split == count) {
                                        break;
                                    }
                                    // A failure reading one attribute is logged and that key
                                    // skipped; a failure reading MEASUREMENT_TYPE or an array
                                    // element ends the outer scan.
                                    try {
                                        if (keyVal.contains("_attribute")) {
                                            Object obj = sizeJsonObj.get(keyVal);
                                            if (!TextUtils.isEmpty(sb)) {
                                                sb.append(" | ");
                                            }
                                            split++;
                                            sb.append(keyVal.replace("_attribute", ""));
                                            sb.append("-")
                                                    .append(obj)
                                                    .append("\"");

                                        }
                                    } catch (JSONException e) {
                                        AppLogger.logger.e(e);
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        AppLogger.logger.e(e);
                    }
                }
                // Both a measurement type and at least one attribute are required; otherwise the
                // empty array is returned.
                if (!TextUtils.isEmpty(measurementType) && !TextUtils.isEmpty(sb)) {
                    return new String[]{StringHelper.concat(measurementType, "(", selectedSizeValue, ")"), sb.toString()};
                }
            }
        }
        return new String[]{};
    }

    /**
     * Returns "standardSize" only if the first qualifier named standardSize has a non-blank value;
     * otherwise returns "size". The scan stops at the first standardSize qualifier, whether or not
     * it has a value.
     */
    private String getSizeKey(List<ProductOptionVariant> list) {
        String sizeKey = "size";
        if (list != null) {
            for (int k = 0; k < list.size(); k++) {
                ProductOptionVariant qualifier = list.get(k);
                if (qualifier.getQualifier().equalsIgnoreCase("standardSize")) {
                    if (qualifier.getValue() != null && !TextUtils.isEmpty(qualifier.getValue().trim())) {
                        sizeKey = "standardSize";
                    }
                    break;
                }
            }
        }
        return sizeKey;
    }

    /**
     * Rebuilds the size list from the product's FnlSizeVariant base options. Each option item's
     * size qualifier gets that item's stock, availability and code. The product's variant options
     * are used instead only when the base options added no qualifier.
     */
    private void updateSizeProductOptionList() {
        if (mProduct == null) {
            return;
        }
        // Stays true until a qualifier is added from the base options; while true, the
        // variant-options fallback runs.
        boolean isSizeOptionPresent = true;
        // Cleared first so repeated calls do not duplicate chips.
        sizeProductOptionList.clear();
        List<ProductOption> baseOption = mProduct.getBaseOptions();
        String sizeKey = null;
        if (baseOption != null) {
            for (ProductOption option : baseOption) {
                if (option.getVariantType().equals("FnlSizeVariant")) {
                    ProductOptionItem selectedProductOptionItem = option.getSelected();
                    List<ProductOptionItem> optionsList = option.getOptions();
                    if (optionsList != null) {
                        for (ProductOptionItem productOption : optionsList) {
                            List<ProductOptionVariant> sizes = productOption.getVariantOptionQualifiers();
                            // Every option item is expected to carry stock; a stock level above 0
                            // counts as available.
                            int sizeStockLevel = productOption.getStock().getStockLevel();
                            boolean inStock = sizeStockLevel > 0;
                            // The option's selected item is matched by code, so that item's
                            // qualifier becomes mSelectedProduct.
                            boolean isSelectedSize = selectedProductOptionItem != null && selectedProductOptionItem.getCode().equals(productOption.getCode());
                            for (int i = 0; i < sizes.size(); i++) {
                                // The size key is computed once from the first item's qualifiers
                                // and reused for all later items.
                                if (TextUtils.isEmpty(sizeKey)) {
                                    sizeKey = getSizeKey(sizes);
                                }
                                ProductOptionVariant sizeQualifier = sizes.get(i);
                                if (sizeQualifier.getQualifier().equalsIgnoreCase(sizeKey)) {
                                    sizeQualifier.setStockLevel(sizeStockLevel);
                                    sizeQualifier.setStockAvailable(inStock);
                                    sizeQualifier.setCode(productOption.getCode());
                                    if (isSelectedSize) {
                                        sizeQualifier.setSelected(true);
                                        mSelectedProduct = sizeQualifier;
                                    }
                                    sizeProductOptionList.add(sizeQualifier);
                                    isSizeOptionPresent = false;
                                }
                            }
                        }
                    }
                }
            }
        }


        if (isSizeOptionPresent && mProduct.getVariantOptions() != null) {
            // Reset so the fallback works out its key from its own qualifiers instead of reusing
            // one from the base options.
            sizeKey = null;
            for (ProductOptionItem productOption : mProduct.getVariantOptions()) {
                List<ProductOptionVariant> sizes = productOption.getVariantOptionQualifiers();
                for (ProductOptionVariant sizeQualifier : sizes) {
                    if (TextUtils.isEmpty(sizeKey)) {
                        sizeKey = getSizeKey(sizes);
                    }
                    if (sizeQualifier.getQualifier().equalsIgnoreCase(sizeKey)) {
                        int stockLevel = productOption.getStock().getStockLevel();
                        boolean inStock = stockLevel > 0;
                        String size = sizeQualifier.getValue().trim();
                        // In the fallback, a size is auto-selected only when there is exactly one
                        // variant and its value, with spaces removed, matches one of the listed
                        // one-size tokens ignoring case. "Free Size" becomes "FreeSize" and
                        // matches; a lone "M" is not selected.
                        boolean isSelectedSize = mProduct.getVariantOptions().size() == 1;
                        if (isSelectedSize) {
                            String val = size.replace(" ", "");
                            if (val.equalsIgnoreCase("FS") ||
                                    val.equalsIgnoreCase("ONESIZE") ||
                                    val.equalsIgnoreCase("FULLSIZE") ||
                                    val.equalsIgnoreCase("ONESI") ||
                                    val.equalsIgnoreCase("OS") ||
                                    val.equalsIgnoreCase("FREESIZE") ||
                                    val.equalsIgnoreCase("128gb") ||
                                    val.equalsIgnoreCase("32gb") ||
                                    val.equalsIgnoreCase("4gb") ||
                                    val.equalsIgnoreCase("256gb")) {
                                isSelectedSize = true;
                            } else {
                                isSelectedSize = false;
                            }
                        }
                        sizeQualifier.setStockLevel(stockLevel);
                        sizeQualifier.setStockAvailable(inStock);
                        sizeQualifier.setCode(productOption.getCode());
                        if (isSelectedSize) {
                            sizeQualifier.setSelected(true);
                            mSelectedProduct = sizeQualifier;
                        }
                        sizeProductOptionList.add(sizeQualifier);
                    }
                }
            }
        }
    }

    /**
     * True once any size name has been written onto the cart entry's product, by a tap, a
     * single-size auto-select or setSizeErrorView.
     */
    @Override
    public boolean isSizeSelected() {
        return cartEntry != null && cartEntry.getProduct() != null && cartEntry.getProduct().getSelectedSize() != null;
    }

    /**
     * Routes taps on the size-guide button, the two arrow buttons and the EDD action label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_size_guide : {
                showWebViewDialog();
            }
            break;
            case R.id.pdp_Imv_prev_size : {
                goToPreviousSize();
            }
            break;
            case R.id.pdp_Imv_next_size : {
                goToNextSize();
            }
            break;
            // The label text decides the action: "try again" re-sends the EDD request; any other
            // text clears the entry's reason, index and sub-reason and asks the host activity to
            // show the return fragment. The switch happens only when the host is
            // ExchangeReturnTabActivity.
            case R.id.row_exchange_edd_lbl_return: {
                String lbl = ((TextView) v).getText().toString();
                if (UiUtils.getString(R.string.try_again).equals(lbl)) {
                    getEddAvailability();
                } else {
                    if (mActivity instanceof ExchangeReturnTabActivity) {
                        cartEntry.setReason(null);
                        cartEntry.setReasonIndex(0);
                        cartEntry.setSubReason(null);
                        cartEntry.setSubreasonIndex(null);
                        ((ExchangeReturnTabActivity) mActivity).switchToReturnFragment();
                    }
                }
            }
            break;
        }
    }

    /**
     * Scrolls one item before the first fully visible chip. A position of 0, or -1 when no chip is
     * fully visible, causes no scroll.
     */
    private void goToPreviousSize() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        } else {
            if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                if (mSliderSizeLayoutManager != null) {
                    int firstItem = mSliderSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstItem > 0) {
                        mSliderSizeLayoutManager.scrollToPosition(firstItem - 1);
                    }
                }
            } else {
                if (mSizeLayoutManager != null) {
                    int firstItem = mSizeLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstItem > 0) {
                        mSizeLayoutManager.scrollToPosition(firstItem - 1);

                    }
                }
            }
        }
    }

    /**
     * Scrolls to one past the last fully visible chip; with chips 0 to 3 fully visible it brings
     * chip 4 into view. The position must be above 0 for any scroll.
     */
    private void goToNextSize() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        } else {

            if (mSliderSizeParentLayout != null && mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                if (mSliderSizeLayoutManager != null) {
                    int lastItem = mSliderSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItem > 0) {
                        mSliderSizeLayoutManager.scrollToPosition(lastItem + 1);
                    }
                }
            } else {
                if (mSizeLayoutManager != null) {
                    int lastItem = mSizeLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItem > 0) {
                        mSizeLayoutManager.scrollToPosition(lastItem + 1);

                    }
                }

            }
        }

    }


    /**
     * Plain holder of the views that setView fills in.
     */
    public class ViewHolder {
        public ImageView imageProduct;
        public TextView itemName;
        public TextView itemActualCost;
        public TextView quantityValue;
        public TextView sizeValue;
    }

    /**
     * Fills a holder from mProduct. Without a product only a placeholder image is set. Otherwise
     * each PRIMARY cartIcon image is loaded into the same view, and the name, price, maximum
     * quantity and selected size are shown.
     */
    public void setView(ViewHolder holder) {
        if (mProduct != null) {

            if (mProduct.getImages() != null) {
                for (ProductImage productImage : mProduct.getImages()) {
                    if (productImage.getFormat().equalsIgnoreCase("cartIcon") && productImage.getImageType().equalsIgnoreCase("PRIMARY")) {
                        final String url = UrlHelper.getInstance().getImageUrl(productImage.getUrl());
                        AjioImageLoader.getInstance().loadSrcImage(url, holder.imageProduct);

                    }

                }
            }
        } else {
            holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
            return;
        }


        holder.itemName.setText(mProduct.getName());
        setPriceInfo(holder);

        // Shows the color variant's maximum quantity, not the quantity ordered on the cart entry.
        holder.quantityValue.setText(String.valueOf(mProduct.getFnlColorVariantData().getMaxQuantity()));

        // Uses only the first FnlSizeVariant option, reading the "size" qualifier of its selected
        // item.
        for (ProductOption productOption : mProduct.getBaseOptions()) {
            if (productOption.getVariantType().equalsIgnoreCase("FnlSizeVariant")) {
                for (ProductOptionVariant productOptionVariant : productOption.getSelected().getVariantOptionQualifiers()) {
                    if (productOptionVariant.getQualifier().equalsIgnoreCase("size")) {
                        holder.sizeValue.setText(productOptionVariant.getValue().trim());
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the product's preformatted price string.
     */
    private void setPriceInfo(ViewHolder holder) {
        Price price = mProduct.getPrice();
        holder.itemActualCost.setText(price.getFormattedValue());
    }

    /**
     * Resets commonView, clears every chip's selected flag, redraws the strip and hides the EDD
     * row; mSelectedProduct and mEddResult keep their values.
     */
    @Override
    public void resetView() {
        commonView.resetView();
        for (ProductOptionVariant productOptionVariant : sizeProductOptionList) {
            productOptionVariant.setSelected(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mEddLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the quantity picked in commonView on the cart entry as its edited exchange quantity.
     */
    @Override
    public void updateQuantity(int quantity) {
        cartEntry.setExchangeEditedQuantity(quantity);

    }
}
