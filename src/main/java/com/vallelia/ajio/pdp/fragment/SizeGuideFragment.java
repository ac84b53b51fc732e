/*
 * Shows a product's size guide page in a WebView and, below it, a row of size buttons built from
 * the product's options, plus an add-to-bag or out-of-stock footer button. The product and an
 * optional size-format label come from the host activity's intent, and updateUI renders them.
 * Tapping a different size asks PDPViewModel for that size's product details. The observer then
 * stores the returned product, sets isDataUpdated and calls updateUI again, which rebuilds
 * everything. On back, the latest product and size format are handed to the caller as the activity
 * result, but only once such a reload has happened.
 */
package com.vallelia.ajio.pdp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Constants;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.SizeMap;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.share.ShareUtils;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.List;

import unnamed.AppLogger;
import androidx.lifecycle.Observer;
import unnamed.StringHelper;
import androidx.lifecycle.ViewModelProvider;

public class SizeGuideFragment extends Fragment implements View.OnClickListener, OnBackClickListener {

    /**
     * Used both to read the product from the launching intent and to write it back into the result
     * bundle, so the caller must use the same key on both sides.
     */
    public static final String KEY_PRODUCT = "KEY_PRODUCT";
    /**
     * Intent extra holding the size-format label. It is read on start and returned unchanged with
     * the result.
     */
    public static final String KEY_SIZE_FORMAT = "KEY_SIZE_FORMAT";

    public PDPViewModel mPDPViewModel;

    public LinearLayout mSizeDynamicLayout;

    public HorizontalScrollView mSizeScrollView;
    public WebView mWebview;
    /**
     * The product currently rendered. It is set from the intent first, then replaced by each
     * successful details reload; every rendering method reads it.
     */
    public Product mProduct;
    public View prevSize, nextSize;
    /**
     * The size button that currently shows the selected style. Click handlers compare against it
     * so that tapping the selected size again does nothing, and they restore its unselected look
     * when another size is picked.
     */
    public TextView prevSelectedButton;
    public boolean isSizeSelected = false;
    /**
     * One entry per size option, true when that option's stock level is not above zero. It is
     * rebuilt by setSizeInfo and read by setCartButton through isAllSizesOutOfDtock.
     */
    public boolean[] outOfStockArrays;
    /**
     * Set only after a details reload succeeds. It decides whether handleBackBtnClick publishes a
     * result.
     */
    public boolean isDataUpdated;
    public TextView sizeInfoTv;
    public String sizeFormat = "";
    public View sizeDivider;
    /**
     * Caption under the size row. It holds the selected size's formatted text until setSizeInfo
     * replaces it with the final display string.
     */
    public String infoText = "";
    public View sizeParentLayout;
    public AjioCenterDrawableButton mAddToCartLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_size_guide, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the home/up menu item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prevSize = view.findViewById(R.id.prev_size);
        nextSize = view.findViewById(R.id.next_size);
        mSizeScrollView = view.findViewById(R.id.size_scroll_view);
        mSizeDynamicLayout = view.findViewById(R.id.size_buttons_layout);
        sizeInfoTv = view.findViewById(R.id.pdp_size_info_tv_text);
        sizeParentLayout = view.findViewById(R.id.size_parent_layout);
        mAddToCartLayout =  view.findViewById(R.id.add_to_cart_layout);
        AjioCenterDrawableButton mSaveForLaterLayout =  view.findViewById(R.id.save_for_later_layout);
        mSaveForLaterLayout.setOnClickListener(this);

        View mPDPBtnShare = view.findViewById(R.id.footer_pdp_btn_share);
        mPDPBtnShare.setOnClickListener(this);
        AjioProgressView mPDPProgress = view.findViewById(R.id.sizeguide_progress_bar);
        mWebview = view.findViewById(R.id.sizeguide_webview);
        // JavaScript, wide viewport and overview mode let the remote size-guide page run its
        // scripts and scale to the screen width.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        // mProduct is normally still null at this point, so this call returns early; the real
        // render happens once onActivityCreated has read the intent.
        updateUI();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The shared factory is given a fresh PDPRepo before the provider asks it for a model. If
        // this fragment already owns a PDPViewModel, ViewModelProvider returns that existing
        // instance instead.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = new ViewModelProvider(this, viewModelFactory).get(PDPViewModel.class);
        // The observer is registered before any request can be made, so a size tap's response is
        // never missed.
        initObservables();
        if (getActivity() != null && getActivity().getIntent() != null) {
            mProduct = (Product) getActivity().getIntent().getSerializableExtra(KEY_PRODUCT);
            sizeFormat = getActivity().getIntent().getStringExtra(KEY_SIZE_FORMAT);
            // This runs after onViewCreated in the fragment lifecycle, so every view that updateUI
            // touches is already bound.
            updateUI();
        }

    }

    /**
     * An empty format adds nothing to the caption; otherwise the size_format resource string is
     * filled with it.
     */
    private String getSizeFormat(){
        if(sizeFormat.isEmpty())
            return "";
        else
            return String.format(UiUtils.getString(R.string.size_format),sizeFormat);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackBtnClick();
                break;
        }

        // Home is handled here, but the superclass result is still returned rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackClick() {
        handleBackBtnClick();
        // Always reports the back press as handled, because handleBackBtnClick finishes the
        // activity itself.
        return true;
    }

    /**
     * Does nothing if the activity is gone or already finishing. Without a prior reload, no result
     * is set, so the caller sees the default RESULT_CANCELED.
     */
    private void handleBackBtnClick() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isDataUpdated) {
                Intent returnIntent = new Intent();
                Bundle bundleObj = new Bundle();
                bundleObj.putSerializable(KEY_PRODUCT, mProduct);
                bundleObj.putString(KEY_SIZE_FORMAT,sizeFormat);
                returnIntent.putExtras(bundleObj);
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
            }
            getActivity().finish();
        }
    }

    private void initObservables() {
        // Bound to the fragment's lifecycle, so updates stop when it is destroyed.
        mPDPViewModel.getProductDetailsObservable().observe(this, new Observer<DataCallback<Product>>() {
            @Override
            public void onChanged(DataCallback<Product> data) {
                if (AppUtils.getInstance().isValidDataCallback(data)) {
                    switch (data.getStatus()) {
                        // Status 0 carries a loaded product. A null payload is ignored and leaves
                        // the current state untouched.
                        case 0:
                            if (data.getData() == null) {
                                return;
                            }
                            // The flag is set before the render so that a back press afterwards
                            // returns this newer product.
                            isDataUpdated = true;
                            mProduct = data.getData();
                            updateUI();
                            break;
                        // Status 1 is treated as a failed load. A debug toast is shown, then the
                        // top back-stack entry is popped.
                        case 1:
                            DialogUtil.showLongToastDebug(UiUtils.getString(R.string.pdp_details_not_available));
                            if (isAdded()) {
                                // popBackStackImmediate throws IllegalStateException if called
                                // after the state is saved, so that case is only logged.
                                try {
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                } catch (IllegalStateException e) {
                                    AppLogger.instance.e(e);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * A null array (sizes not built yet) counts as all out of stock, and so does an empty array.
     * For example, entries {true, false} return false because the second size has stock.
     */
    private boolean isAllSizesOutOfDtock() {
        if (outOfStockArrays == null) {
            return true;
        }
        for (boolean item : outOfStockArrays) {
            if (!item) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run after setSizeInfo, because it reads the stock array that method fills in.
     */
    private void setCartButton() {
        // add to bag is offered while at least one size is in stock
        if (!isAllSizesOutOfDtock()) {
            mAddToCartLayout.setVisibility(View.VISIBLE);
            mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.light_fire_bush));
            mAddToCartLayout.setInternal_right_drawable(UiUtils.getDrawable(R.drawable.addtobag_button_icon));
            mAddToCartLayout.getInternal_textview().setText("ADD TO BAG");
            mAddToCartLayout.setOnClickListener(this);
        } else {
            mAddToCartLayout.setVisibility(View.VISIBLE);
            mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.brown));
            mAddToCartLayout.setInternal_right_drawable(null);
            mAddToCartLayout.getInternal_textview().setText("OUT OF STOCK");
        }

    }

    /**
     * Rebuilds the size row from scratch each call. It first tries the product's base options of
     * type "FnlSizeVariant", then, if no button came from them, the product's variant options.
     * Finally it sets the caption and shows or hides the whole size section.
     */
    private void setSizeInfo() {
        isSizeSelected = false;
        infoText = "";
        // The real width of the row is only known after layout. The listener removes itself on its
        // first call, so it runs once per rebuild and then decides whether the scroll arrows are
        // shown.
        mSizeDynamicLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mSizeDynamicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mSizeDynamicLayout.getWidth() > MeasurementHelper.getScreenWidth(AJIOApplication.getContext())) {
                            prevSize.setVisibility(View.VISIBLE);
                            nextSize.setVisibility(View.VISIBLE);
                        } else {
                            prevSize.setVisibility(View.GONE);
                            nextSize.setVisibility(View.GONE);
                        }
                    }
                });
        // The arrows scroll the row by 100 raw pixels per tap, not by dp.
        prevSize.setOnClickListener(v -> mSizeScrollView.scrollBy(-100, 0));
        nextSize.setOnClickListener(v -> mSizeScrollView.scrollBy(100, 0));
        // Stays true only while no button has been added. It decides both whether the
        // variant-option fallback runs and whether the size section is hidden.
        boolean isOneSize = true;
        for (ProductOption option : mProduct.getBaseOptions()) {
            if (option.getVariantType().equals("FnlSizeVariant")){
                ProductOptionItem selectedStyle = option.getSelected();
                // Each matching option clears the row and reallocates the stock array. If several
                // options match, only the last one's buttons remain.
                mSizeDynamicLayout.removeAllViews();
                outOfStockArrays = new boolean[option.getOptions().size()];
                int index = 0;
                for (ProductOptionItem item : option.getOptions()){
                    List<ProductOptionVariant> listVariants = item.getVariantOptionQualifiers();
                    TextView sizeButton = new TextView(getActivity());
                    // True when the stock level is above zero. The array stores its negation, so
                    // for example a stock of 0 makes the entry true.
                    final boolean isOutOfStock = item.getStock().getStockLevel() > 0;
                    outOfStockArrays[index++] = !isOutOfStock;
                    // Short labels get a fixed 40dp square. Labels longer than three characters
                    // get wrap-content sizing and the wider "one_size" drawables, so "XL" is a
                    // square and "ONESIZE" is a pill.
                    int length = Utility.dpToPx(40);
                    // The item code stored as the tag is what a tap later sends to
                    // getProductDetails.
                    sizeButton.setTag(item.getCode());
                    sizeButton.setGravity(Gravity.CENTER);
                    sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // The product's selected style is matched by code, so after a reload the
                    // chosen size is highlighted again without any tap.
                    boolean isSelected = selectedStyle != null && selectedStyle.getCode().equals(item.getCode());
                    for (int i = 0; i < listVariants.size(); i++) {
                        final ProductOptionVariant optionVariant = listVariants.get(i);
                        // Only qualifiers named "size", in any case, produce a button. Items
                        // without one add nothing to the row, but they still get a stock entry.
                        if (optionVariant.getQualifier().equalsIgnoreCase("size")) {
                            final String buttonText = optionVariant.getValue().trim();
                            sizeButton.setText(buttonText);
                            sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
                            LinearLayout.LayoutParams params;

                            if (!isOutOfStock) {
                                // Buttons with no stock are disabled, so their click listener
                                // never fires.
                                sizeButton.setClickable(false);
                                sizeButton.setEnabled(false);
                                if (buttonText.length() > 3) {
                                    sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                } else {
                                    sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                    params = new LinearLayout.LayoutParams(length, length);
                                }
                            } else {
                                if (buttonText.length() > 3) {
                                    sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                } else {
                                    sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                    params = new LinearLayout.LayoutParams(length, length);
                                }

                            }
                            // This is applied after the stock background, so the selected drawable
                            // and white text override both the in-stock and no-stock looks.
                            if (isSelected) {
                                if (buttonText.length() > 3) {
                                    sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                } else {
                                    sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                }
                                sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                // The caption keeps the raw value. It is trimmed only when it is
                                // looked up in SizeMap at the end of the method.
                                infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                                isSizeSelected = true;
                                prevSelectedButton = sizeButton;
                            }
                            UiUtils.setLeftMargin(params, Utility.dpToPx(10));

                            sizeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Size selection",optionVariant.getValue().trim(),"pdp screen");
                                    // Tapping the already selected button is ignored, so it
                                    // triggers no extra request.
                                    if (prevSelectedButton != sizeButton) {
                                        if (buttonText.length() > 3) {
                                            sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                        } else {
                                            sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                        }
                                        sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                        if (prevSelectedButton != null) {
                                            if (prevSelectedButton.getText().toString().length() > 3) {
                                                prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                            } else {
                                                prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                            }
                                            prevSelectedButton.setTextColor(UiUtils.getColor(R.color.blue));
                                        }
                                        prevSelectedButton = sizeButton;
                                        isSizeSelected = true;
                                        infoText = String.format(UiUtils.getString(R.string.size_info), optionVariant.getValue());
                                        // The highlight is set right away. The reload that follows
                                        // makes the observer call updateUI, which rebuilds the row
                                        // from the returned product's own selection.
                                        mPDPViewModel.getProductDetails((String) view.getTag(), Constants.OPTIONS);
                                    }
                                }
                            });
                            mSizeDynamicLayout.addView(sizeButton, params);
                            isOneSize = false;
                        }
                    }
                }
            }
        }

        // This fallback runs only when the base options yielded no size button.
        if (isOneSize && mProduct.getVariantOptions() != null) {
            mSizeDynamicLayout.removeAllViews();
            int index = 0;
            outOfStockArrays = new boolean[mProduct.getVariantOptions().size()];
            for (final ProductOptionItem item : mProduct.getVariantOptions()) {
                for (final ProductOptionVariant variantOption : item.getVariantOptionQualifiers()) {
                    // Buttons are only built while the fragment is attached, since each TextView
                    // needs the activity as its context.
                    if (variantOption.getQualifier().equalsIgnoreCase("size") && getActivity() != null && isAdded()) {
                        TextView sizeButton = new TextView(getActivity());
                        final boolean isOutOfStock = item.getStock().getStockLevel() > 0;
                        outOfStockArrays[index++] = !isOutOfStock;
                        // Spaces are removed from the label, so "FREE SIZE" is shown and compared
                        // as "FREESIZE".
                        final String buttonText = variantOption.getValue().trim().replace(" ", "");
                        int length = Utility.dpToPx(40);
                        // Auto-selection needs exactly one variant whose label is one of the
                        // listed single-size values. For example, a lone "OS" variant is
                        // preselected, while a lone "M" is not.
                        boolean isOnlySize = mProduct.getVariantOptions().size() == 1;
                        // "FS","ONESIZE","FULLSIZE","ONESI","OS","FREESIZE","128GB","32GB","4GB","256GB"
                        if (isOnlySize) {
                            isOnlySize = buttonText.equalsIgnoreCase("FS") || buttonText.equalsIgnoreCase("ONESIZE") || buttonText.equalsIgnoreCase("FULLSIZE")
                                    || buttonText.equalsIgnoreCase("ONESI") || buttonText.equalsIgnoreCase("OS") || buttonText.equalsIgnoreCase("FREESIZE")
                                    || buttonText.equalsIgnoreCase("128gb") || buttonText.equalsIgnoreCase("32gb") || buttonText.equalsIgnoreCase("4gb") || buttonText.equalsIgnoreCase("256gb");
                        }

                        LinearLayout.LayoutParams params;

                        if (!isOutOfStock) {
                            sizeButton.setClickable(false);
                            sizeButton.setEnabled(false);
                            if (buttonText.length() > 3) {
                                sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                sizeButton.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                params = new LinearLayout.LayoutParams(length, length);
                            }
                        } else {
                            if (buttonText.length() > 3) {
                                sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                sizeButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                params = new LinearLayout.LayoutParams(length, length);
                            }

                        }
                        sizeButton.setTag(item.getCode());
                        sizeButton.setGravity(Gravity.CENTER);
                        sizeButton.setText(buttonText);
                        sizeButton.setTextColor(UiUtils.getColor(R.color.blue));
                        if (isOnlySize) {
                            if (buttonText.length() > 3) {
                                sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                            } else {
                                sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                            }
                            sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                            infoText = String.format(UiUtils.getString(R.string.size_info), variantOption.getValue());
                            isSizeSelected = true;
                            prevSelectedButton = sizeButton;
                            // With the lone size preselected, the product's code is switched to
                            // that variant's code.
                            mProduct.setCode((String) sizeButton.getTag());
                        }
                        UiUtils.setLeftMargin(params, Utility.dpToPx(10));
                        sizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        sizeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StringHelper.pushButtonTapEvent(AnalyticsManager.getInstance().getGtmEvents(), "Size selection", buttonText);
                                if (prevSelectedButton != sizeButton) {
                                    if (buttonText.length() > 3) {
                                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                    } else {
                                        sizeButton.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                    }
                                    sizeButton.setTextColor(UiUtils.getColor(R.color.white));
                                    // With nothing selected before, the tapped button simply
                                    // becomes the selection, because there is no earlier button to
                                    // reset.
                                    if (prevSelectedButton == null) {
                                        prevSelectedButton = sizeButton;
                                    } else {
                                        if (prevSelectedButton.getText().toString().length() > 3) {
                                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                        } else {
                                            prevSelectedButton.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                        }
                                        prevSelectedButton.setTextColor(UiUtils.getColor(R.color.blue));
                                        prevSelectedButton = sizeButton;
                                    }
                                    isSizeSelected = true;
                                    infoText = String.format(UiUtils.getString(R.string.size_info), variantOption.getValue());
                                    mPDPViewModel.getProductDetails((String) view.getTag(), Constants.OPTIONS);
                                }
                            }
                        });
                        mSizeDynamicLayout.addView(sizeButton, params);
                        isOneSize = false;
                    }
                }
            }
        }
        // When a size is selected, the caption is replaced by SizeMap's entry for the trimmed text
        // plus the format suffix, if SizeMap has one. Otherwise the caption text is kept as is,
        // without the suffix. With no selection, the caption asks the user to pick a size,
        // followed by the suffix.
        if(isSizeSelected) {
            infoText = SizeMap.getSize(infoText.trim())==null ? infoText: SizeMap.getSize(infoText.trim())+getSizeFormat();
            sizeInfoTv.setText(infoText);
        }
        else{
            infoText = UiUtils.getString(R.string.select_format)+getSizeFormat();
            sizeInfoTv.setText(infoText);
        }

        // If neither pass added a button, the caption, row, scroll view and their parent are all
        // hidden.
        if (!isOneSize) {
            sizeInfoTv.setVisibility(View.VISIBLE);
            mSizeDynamicLayout.setVisibility(View.VISIBLE);
            mSizeScrollView.setVisibility(View.VISIBLE);
            sizeParentLayout.setVisibility(View.VISIBLE);
        } else {
            sizeInfoTv.setVisibility(View.GONE);
            mSizeDynamicLayout.setVisibility(View.GONE);
            mSizeScrollView.setVisibility(View.GONE);
            sizeParentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share button is handled here.
        switch (view.getId()) {
            case R.id.footer_pdp_btn_share:
                if (mProduct != null) {
                    // The share link is the selected item's URL from the first base option, turned
                    // into a full URL. Nothing is shared when there are no base options or no
                    // selection.
                    if(mProduct.getBaseOptions()!=null && !mProduct.getBaseOptions().isEmpty()) {
                        ProductOption option = mProduct.getBaseOptions().get(0);
                        if (option != null && option.getSelected() != null) {
                            String url = UrlHelper.getInstance().getCompleteUrl(option.getSelected().getUrl());
                            showShareOptions(url);
                        }
                    }
                }
                break;
        }
    }

    private void showShareOptions(String productUrl) {
        // The message needs the color-variant data for the brand name, so sharing is skipped
        // without it. It combines brand, product name and the link.
        if (mProduct != null && mProduct.getFnlColorVariantData() != null) {
            String shareText = "Check out " + mProduct.getFnlColorVariantData().getBrandName()
                    + " " + mProduct.getName()
                    + " on ShopVista!" + " \n\n" + productUrl;
            ShareUtils.shareInfo(getContext(), shareText, getString(R.string.pop_n_peek_share_subject), null, UiUtils.getString(R.string.share_general));
        }
    }

    /**
     * Returns early until a product is known. Otherwise it loads the guide page, then rebuilds the
     * size row, then the cart button. The order matters because the cart button depends on the
     * stock array built by setSizeInfo.
     */
    private void updateUI() {
        if (mProduct == null) {
            return;
        }
        String sizeUrl;
        // The service URL is used when it is non-null and non-empty; otherwise the plain
        // size-guide URL is used. Either one is made complete by UrlHelper before loading.
        if (mProduct.getFnlColorVariantData().getSizeGuideServiceUrl() != null && !mProduct.getFnlColorVariantData().getSizeGuideServiceUrl().isEmpty()) {
            sizeUrl = UrlHelper.getInstance().getCompleteUrl(mProduct.getFnlColorVariantData().getSizeGuideServiceUrl());
        }else{
            sizeUrl = UrlHelper.getInstance().getCompleteUrl(mProduct.getFnlColorVariantData().getSizeGuideUrl());
        }
        mWebview.loadUrl(sizeUrl);
        setSizeInfo();
        setCartButton();
    }
}
