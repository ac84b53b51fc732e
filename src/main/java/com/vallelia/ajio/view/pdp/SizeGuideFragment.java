/*
 * Shows a product's size guide: a web view loads the product's size-guide page, and a horizontal
 * row of size buttons built from the product's variant data lets the user pick a size. The product
 * and a size-format label come from the host activity's intent in onCreate. onViewCreated binds
 * the views and calls updateUI, which loads the page, rebuilds the size row and styles the cart
 * button. Tapping a size that is not already selected restyles the buttons and asks PDPViewModel
 * for that variant's details; the observer then replaces mProduct, marks the data as updated and
 * runs updateUI again. On back or home the activity finishes, and it returns the refreshed product
 * and format as RESULT_OK only if such a reload happened.
 */
package com.vallelia.ajio.view.pdp;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.SizeMap;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.List;

/**
 * Implements OnBackClickListener so back presses forwarded by the host go through
 * handleBackBtnClick. As a click listener it acts only on the share button, although it is also
 * registered on save-for-later and on an in-stock add-to-bag button.
 */
public class SizeGuideFragment extends Fragment implements View.OnClickListener, OnBackClickListener  {

    /**
     * Used both to read the incoming intent extras and to write the result bundle, so the caller
     * reads the result under the same names it sent.
     */
    private static final String KEY_PRODUCT              = "KEY_PRODUCT";
    private static final String KEY_SIZE_FORMAT          = "KEY_SIZE_FORMAT";

    /**
     * Replaced wholesale each time the view model delivers fresh details. Until then it is
     * whatever was deserialized from the intent, and it may be null.
     */
    private Product             mProduct;
    private PDPViewModel        mPDPViewModel;
    private LinearLayout        mSizeDynamicLayout;
    /**
     * prevSize and nextSize are the scroll arrows. They are shown only when the button row is
     * wider than the screen.
     */
    private View                sizeParentLayout, prevSize, nextSize, sizeDivider;
    /**
     * prevSelectedButton tracks the button currently drawn as selected. Click handlers use it to
     * restore its unselected look and to ignore repeated taps on it.
     */
    private TextView            prevSelectedButton, sizeInfoTv;
    private HorizontalScrollView mSizeScrollView;


    /**
     * isSizeSelected decides whether the info line shows the chosen size or the selection prompt.
     * isDataUpdated becomes true only after a successful details reload, and it gates setting the
     * activity result.
     */
    private boolean isSizeSelected, isDataUpdated;
    /**
     * Can become null when the intent lacks the extra, because getStringExtra returns null;
     * getSizeFormat treats null like empty.
     */
    private String             sizeFormat           = "";
    private String              infoText            = "";
    private AjioCenterDrawableButton mAddToCartLayout;
    private WebView mWebview;

    /**
     * Holds one flag per size entry, true when that entry's stock level is zero or less. It stays
     * null until setSizeInfo builds it, and it is rebuilt on every call.
     */
    private boolean[] outOfStockArrays;



    /**
     * Returns an empty suffix when there is no format. Otherwise it substitutes the format into
     * the size_format string resource, which is appended to the size info text.
     */
    private String getSizeFormat() {
        if (sizeFormat == null || sizeFormat.isEmpty())
            return "";
        else
            return String.format(UiUtils.getString(R.string.size_format), sizeFormat);
    }

    @SuppressWarnings("ConstantConditions")
    private void handleBackBtnClick() {
        // Stops if the activity is already gone or finishing, so the result is not set and finish
        // is not called again.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Without a reload no result is set, so the caller gets the activity's default result and
        // does not receive the product it already had.
        if (isDataUpdated) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            bundle.putSerializable(KEY_PRODUCT, mProduct);
            bundle.putString(KEY_SIZE_FORMAT, sizeFormat);
            intent.putExtras(bundle);

            getActivity().setResult(Activity.RESULT_OK, intent);
        }

        getActivity().finish();
    }


    private void initObservables() {

        // Observed with the fragment as lifecycle owner, so callbacks arrive only while it is
        // started, which is after onViewCreated has bound the views that updateUI touches.
        mPDPViewModel.getProductDetailsObservable().observe(this, new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(@Nullable DataCallback<Product> productDataCallback) {
                // Callbacks that AppUtils rejects are dropped, leaving the current product and UI
                // unchanged.
                if (!AppUtils.isValidDataCallback(productDataCallback)) {
                    return;
                }
                // status 0: product details received
                if (productDataCallback.getStatus() == 0) {
                    if (productDataCallback.getData() == null) {
                        return;
                    }
                    // Set before updateUI so that a later back press returns this newer product.
                    isDataUpdated = true;
                    mProduct = productDataCallback.getData();
                    updateUI();

                // status 1: product details could not be loaded
                } else if (productDataCallback.getStatus() == 1) {
                    // Uses the application context so the toast can still be shown while the
                    // fragment is detaching.
                    Toast.makeText(AJIOApplication.getContext(),
                            UiUtils.getString(R.string.pdp_details_not_available), Toast.LENGTH_LONG).show();
                    // isAdded guards getActivity. popBackStackImmediate throws
                    // IllegalStateException after state is saved, so that case is logged rather
                    // than crashing.
                    if (isAdded()){
                        try {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }catch (IllegalStateException exception){
                            AppUtils.logExceptionInFabric(exception);
                        }
                    }
                }
            }
        });

    }



    /**
     * ANDs every out-of-stock flag together. A null array or an empty array both give true. For
     * example, {true, false} gives false because one size is in stock.
     */
    private boolean isAllSizesOutOfDtock(){
        if (outOfStockArrays == null)
            return true;
        boolean result = true;
        for (boolean arr: outOfStockArrays) {
            result = result && arr;
        }
        return result;
    }

    /**
     * The button stays visible in both states. Only the in-stock branch attaches a click listener,
     * and the out-of-stock branch switches to brown with no icon.
     */
    private void setCartButton(){
        if (!isAllSizesOutOfDtock()){
            mAddToCartLayout.setVisibility(View.VISIBLE);
            mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.light_fire_bush));
            mAddToCartLayout.setInternal_right_drawable(UiUtils.getDrawable(R.drawable.addtobag_button_icon));
            mAddToCartLayout.getInternal_textview().setText("ADD TO BAG");
            mAddToCartLayout.setOnClickListener(this);
        }
        else {
            mAddToCartLayout.setVisibility(View.VISIBLE);
            mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.brown));
            mAddToCartLayout.setInternal_right_drawable(null);
            mAddToCartLayout.getInternal_textview().setText("OUT OF STOCK");
        }
    }

    /**
     * Rebuilds the size row. It first uses base options whose variant type is "FnlSizeVariant"; if
     * they produce no button, it falls back to the product's variantOptions. Selection state and
     * info text are reset first so a rebuild does not keep the previous run's choice.
     */
    private void setSizeInfo() {
        isSizeSelected = false;
        infoText = "";

        // The row's width is known only after layout, so a global layout listener measures it. The
        // listener removes itself at once so it runs a single time for each setSizeInfo call.
        mSizeDynamicLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSizeDynamicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final int listViewWidth = mSizeDynamicLayout.getWidth();
                int screenWith = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
                if (listViewWidth > screenWith) {

                    prevSize.setVisibility(View.VISIBLE);
                    nextSize.setVisibility(View.VISIBLE);

                } else {
                    prevSize.setVisibility(View.GONE);
                    nextSize.setVisibility(View.GONE);
                }
            }
        });
        // Each arrow tap scrolls the strip 100 pixels left or right.
        prevSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSizeScrollView.scrollBy(-100, 0);
            }
        });
        nextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSizeScrollView.scrollBy(100, 0);
            }
        });

        // Stays true until at least one size button has been added. It chooses the fallback source
        // and decides whether the whole size section is hidden.
        boolean isEmpty = true;
        for (ProductOption option : mProduct.getBaseOptions()) {
            if (option.getVariantType().equals("FnlSizeVariant")) {

                final ProductOptionItem selectedItem = option.getSelected();

                // Cleared inside each matching option, so if more than one option has the size
                // variant type, only the last one's buttons and stock flags remain.
                mSizeDynamicLayout.removeAllViews();

                // One flag per item, filled in item order through count whether or not that item
                // gets a button.
                outOfStockArrays = new boolean[option.getOptions().size()];

                int count = 0;
                for (final ProductOptionItem item : option.getOptions()) {

                    final List<ProductOptionVariant> variantOptions = item.getVariantOptionQualifiers();

                    final TextView sizeButton = new TextView(getActivity());
                    // A stock level above 0 counts as available. Unavailable sizes still get a
                    // button, but it is disabled and unclickable.
                    final boolean isStockOfSizeAvail = item.getStock().getStockLevel() > 0 ? true : false;
                    outOfStockArrays[count ++] = !isStockOfSizeAvail;
                    final int heightWidth = Utility.dpToPx(40);

                    // The tag carries the item code. Click handlers read it back to request that
                    // variant's details.
                    sizeButton.setTag(item.getCode());

                    sizeButton.setGravity(Gravity.CENTER);
                    sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    // An item is preselected when its code equals the option's selected item code.
                    // A null selection leaves every button unselected.
                    boolean isSelected = false;
                    if (selectedItem != null)
                        if (selectedItem.getCode().equals(item.getCode())) {
                            isSelected = true;
                        }

                    // Only qualifiers named "size", in any letter case, produce a button. The
                    // button text is the qualifier value, trimmed.
                    for (int i = 0; i < variantOptions.size(); i++) {
                        final ProductOptionVariant optionVariant = variantOptions.get(i);

                        if (optionVariant.getQualifier().equalsIgnoreCase("size")) {

                            final String buttonText = optionVariant.getValue().trim();
                            sizeButton.setText(buttonText);
                            sizeButton.setTextColor(UiUtils.getColor(R.color.blue));

                            LinearLayout.LayoutParams linearLayoutParams;
                            if (!isStockOfSizeAvail) {
                                sizeButton.setClickable(false);
                                sizeButton.setEnabled(false);
                                // Labels longer than three characters get a wrap-content pill
                                // drawable; shorter ones get a fixed 40 dp square. For example,
                                // "XL" is drawn square and "FREESIZE" is drawn as a pill.
                                if (buttonText.length() > 3){
                                    sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                    linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                else {
                                    sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                    linearLayoutParams = new LinearLayout.LayoutParams(heightWidth, heightWidth);
                                }
                            } else {
                                if (buttonText.length() > 3){
                                    sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                    linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                else {
                                    sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                    linearLayoutParams = new LinearLayout.LayoutParams(heightWidth, heightWidth);
                                }

                            }
                            // Applied after the stock styling so the selected look wins. It also
                            // records the button as prevSelectedButton and builds infoText from
                            // the size_info resource.
                            if (isSelected) {
                                if (buttonText.length() > 3)
                                    sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                else
                                    sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                                isSizeSelected = true;
                                prevSelectedButton = sizeButton;
                            }

                            UiUtils.setLeftMargin(linearLayoutParams, Utility.dpToPx(10));
                            addOnClickListenerOnButton(buttonText, sizeButton, optionVariant);
                            mSizeDynamicLayout.addView(sizeButton, linearLayoutParams);
                            isEmpty = false;
                        }
                    }
                }
            }
        }

        // The fallback runs only when the base options added no button.
        if (isEmpty && mProduct.getVariantOptions() != null) {
            mSizeDynamicLayout.removeAllViews();

            int count = 0;

            outOfStockArrays = new boolean[mProduct.getVariantOptions().size()];
            for (ProductOptionItem item : mProduct.getVariantOptions()) {

                List<ProductOptionVariant> variantOptions = item.getVariantOptionQualifiers();
                for (int i = 0; i < variantOptions.size(); i++) {
                    final ProductOptionVariant optionVariant = variantOptions.get(i);
                    // A TextView needs a context, so buttons are created only while the fragment
                    // is attached.
                    if (optionVariant.getQualifier().equalsIgnoreCase("size") && getActivity() != null && isAdded()) {
                        final TextView sizeButton = new TextView(getActivity());
                        final boolean isStockOfSizeAvail = item.getStock().getStockLevel() > 0 ? true : false;
                        outOfStockArrays[count ++ ] = !isStockOfSizeAvail;

                        // Spaces are also removed. For example, "One Size" becomes "OneSize",
                        // which matches "ONESIZE" in the one-size check below.
                        final String buttonText = optionVariant.getValue().trim().replace(" ", "");
                        final int heightWidth = Utility.dpToPx(40);

                        LinearLayout.LayoutParams linearLayoutParams;

                        boolean isOneSize = false;
                        // Auto-selection applies only when the product has exactly one variant and
                        // its label is one of the listed values.
                        if (mProduct.getVariantOptions().size() == 1){

                            if (buttonText.equalsIgnoreCase("FS") ||
                                    buttonText.equalsIgnoreCase("ONESIZE")||
                                    buttonText.equalsIgnoreCase("FULLSIZE")||
                                    buttonText.equalsIgnoreCase("ONESI")||
                                    buttonText.equalsIgnoreCase("OS")||
                                    buttonText.equalsIgnoreCase("FREESIZE")||
                                    buttonText.equalsIgnoreCase("128gb")||
                                    buttonText.equalsIgnoreCase("32gb")||
                                    buttonText.equalsIgnoreCase("4gb")||
                                    buttonText.equalsIgnoreCase("256gb"))
                                isOneSize = true;

                        }

                        if (!isStockOfSizeAvail) {
                            sizeButton.setClickable(false);
                            sizeButton.setEnabled(false);
                            if (buttonText.length() > 3){
                                sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            else {
                                sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                linearLayoutParams = new LinearLayout.LayoutParams(heightWidth, heightWidth);
                            }
                        } else {
                            if (buttonText.length() > 3){
                                sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            else {
                                sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                linearLayoutParams = new LinearLayout.LayoutParams(heightWidth, heightWidth);
                            }
                        }

                        sizeButton.setTag(item.getCode());

                        sizeButton.setGravity(Gravity.CENTER);
                        sizeButton.setText(buttonText);
                        sizeButton.setTextColor(UiUtils.getColor(R.color.blue));

                        if (isOneSize){
                            if (buttonText.length() > 3)
                                sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                            else
                                sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                            sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                            infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                            isSizeSelected = true;
                            prevSelectedButton = sizeButton;

                            // Points the product's code at the auto-selected variant, taken from
                            // the button tag.
                            mProduct.setCode((String)sizeButton.getTag());

                        }
                        UiUtils.setLeftMargin(linearLayoutParams, Utility.dpToPx(10));
                        sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        // Behaves like addOnClickListenerOnButton, except that the analytics label
                        // is the space-stripped buttonText rather than the trimmed raw value.
                        sizeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GTMUtil.pushButtonTapEvent("Size selection", buttonText,
                                        GTMUtil.getScreenName());
                                // Tapping the size that is already selected does nothing, so no
                                // repeat request is sent.
                                if (prevSelectedButton != sizeButton) {
                                    if (buttonText.length() > 3)
                                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                    else
                                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                    sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                    if (prevSelectedButton != null) {
                                        if (prevSelectedButton.getText().toString().length() > 3)
                                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                        else
                                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                        prevSelectedButton.setTextColor(UiUtils.getColor(R.color.blue));
                                    }

                                    prevSelectedButton = sizeButton;
                                    isSizeSelected = true;
                                    infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                                    // The response arrives through the observer in
                                    // initObservables, which calls updateUI and rebuilds this
                                    // whole row from the new product.
                                    mPDPViewModel.getProductDetails((String) v.getTag(), Constants.OPTIONS);
                                }
                            }
                        });
                        mSizeDynamicLayout.addView(sizeButton, linearLayoutParams);
                        isEmpty = false;
                    }
                }
            }
        }

        // When a size is chosen, infoText is replaced by the SizeMap mapping plus the format
        // suffix, if a mapping exists. If there is no mapping, it keeps the size_info text without
        // the suffix.
        if (isSizeSelected) {
            if (SizeMap.getSize(infoText.trim()) != null) {
                infoText = SizeMap.getSize(infoText.trim()) + getSizeFormat();
            }
        } else {
            // With nothing selected, the prompt is shown followed by the format. For example, an
            // empty format gives just the select_format text.
            infoText = UiUtils.getString(R.string.select_format) + getSizeFormat();
        }
        sizeInfoTv.setText(infoText);

        // If no size buttons were added, the info text, the row, the scroller and the parent
        // container are all hidden together.
        if (isEmpty) {
            sizeInfoTv.setVisibility(View.GONE);
            mSizeDynamicLayout.setVisibility(View.GONE);
            mSizeScrollView.setVisibility(View.GONE);
            sizeParentLayout.setVisibility(View.GONE);
        } else {
            sizeInfoTv.setVisibility(View.VISIBLE);
            mSizeDynamicLayout.setVisibility(View.VISIBLE);
            mSizeScrollView.setVisibility(View.VISIBLE);
            sizeParentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the tapped button look selected and returns the previous one to its unselected look.
     * It then records the choice and requests the details for the code stored in the tag.
     */
    private void addOnClickListenerOnButton(final String buttonText, final TextView sizeButton, final ProductOptionVariant optionVariant) {
        sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("Size selection", optionVariant.getValue().trim(),
                        GTMUtil.getScreenName());
                if (prevSelectedButton != sizeButton) {
                    if (buttonText.length() > 3)
                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                    else
                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                    sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                    if (prevSelectedButton != null) {
                        // The previous button's drawable is chosen from its own text length, so it
                        // keeps its pill or square shape.
                        if (prevSelectedButton.getText().toString().length() > 3)
                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                        else
                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                        prevSelectedButton.setTextColor(UiUtils.getColor(R.color.blue));
                    }

                    prevSelectedButton = sizeButton;
                    isSizeSelected = true;
                    infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                    mPDPViewModel.getProductDetails((String) v.getTag(), Constants.OPTIONS);
                }
            }
        });
    }

    /**
     * Show share Options
     */
    private void showShareOptions(String appLandingUrl) {
        // Brand name comes from the color variant data, so sharing is skipped without it.
        if (mProduct == null || mProduct.getFnlColorVariantData() == null) {
            return;
        }
        final Intent intent = new Intent();

        // The message is the brand and product name followed by a blank line and then the landing
        // URL.
        String productName = "Check out " +  mProduct.getFnlColorVariantData().getBrandName() + " " + mProduct.getName() + " on AJIO! \n\n";

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, productName + appLandingUrl);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hey, look what I found!");
        intent.setType("text/plain");
        // Sends a plain-text ACTION_SEND intent directly, with no chooser wrapped around it.
        startActivity(intent);
    }

    /**
     * Update UI for loading webpage and some basic attributes
     */
    private void updateUI(){
        // Returns when there is no product, for example when the intent carried none, so the views
        // keep their layout defaults.
        if (mProduct == null){
            return;
        }
        String url;
        if (mProduct.getFnlColorVariantData() != null) {
            // Prefers the size-guide service URL and falls back to the plain size-guide URL when
            // the service URL is null or empty. The chosen URL is completed by UrlHelper before
            // loading.
            if (mProduct.getFnlColorVariantData().getSizeGuideServiceUrl() == null || mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().isEmpty()){
                url = mProduct.getFnlColorVariantData().getSizeGuideUrl();
            }
            else {
                url = mProduct.getFnlColorVariantData().getSizeGuideServiceUrl();
            }
            url = UrlHelper.getCompleteUrl(url);
            mWebview.loadUrl(url);
        }
        // setSizeInfo must run before setCartButton because the cart button reads the
        // outOfStockArrays that it builds.
        setSizeInfo();
        setCartButton();
    }

    @Override
    public boolean onBackClick() {
        handleBackBtnClick();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The share link uses the URL of the selected item of the first base option. Nothing is
        // shared if that option or its selection is missing.
        if (v.getId() == R.id.footer_pdp_btn_share) {
            if (mProduct != null && mProduct.getBaseOptions() != null && !mProduct.getBaseOptions().isEmpty()) {
                final ProductOption option = mProduct.getBaseOptions().get(0);
                if (option != null && option.getSelected() != null){
                    showShareOptions(UrlHelper.getCompleteUrl(option.getSelected().getUrl()));
                }
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true);


        // The repo is set on the factory before ViewModelProviders asks the factory for
        // PDPViewModel.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PDPViewModel.class);
        // The observer is registered before the view exists. Delivery waits for the started state,
        // which comes after onViewCreated.
        initObservables();


        if (getActivity() != null) {
            if (getActivity().getIntent() != null){
                // Product and format are read from the activity's intent, not from fragment
                // arguments. A missing product extra leaves mProduct null.
                mProduct = (Product) getActivity().getIntent().getSerializableExtra(KEY_PRODUCT);
                sizeFormat = getActivity().getIntent().getStringExtra(KEY_SIZE_FORMAT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_size_guide, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled like back, but the event is still passed to super and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            handleBackBtnClick();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prevSize = (View)view.findViewById(R.id.prev_size);
        nextSize = (View)view.findViewById(R.id.next_size);
        mSizeScrollView = (HorizontalScrollView) view.findViewById(R.id.size_scroll_view);
        mSizeDynamicLayout = (LinearLayout) view.findViewById(R.id.size_buttons_layout);
        sizeInfoTv = (TextView) view.findViewById(R.id.pdp_size_info_tv_text);
        sizeParentLayout = view.findViewById(R.id.size_parent_layout);

        mAddToCartLayout = (AjioCenterDrawableButton) view.findViewById(R.id.add_to_cart_layout);
        AjioCenterDrawableButton saveForLaterButton = (AjioCenterDrawableButton) view.findViewById(R.id.save_for_later_layout);
        saveForLaterButton.setOnClickListener(this);

        view.findViewById(R.id.footer_pdp_btn_share).setOnClickListener(this);

        view.findViewById(R.id.sizeguide_progress_bar);
        mWebview = (WebView) view.findViewById(R.id.sizeguide_webview);
        // JavaScript is enabled, and the wide viewport and overview mode settings make the guide
        // page fit the screen width.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        // Runs only after every view field is bound, because setSizeInfo and setCartButton
        // dereference those fields.
        updateUI();
    }
}
