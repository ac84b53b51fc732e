package com.vallelia.ajio.view.pdp;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioParallaxScrollView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener,
        View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks,
        DynamicFeatureCallbacks,
        OnBackClickListener,
        CapsuleProductsAdapter.OnProductClickListenerCapsulePDP,
        PdpView,
        ProductDetailColorAdapter.OnColorClickListener,
        ProductDetailSizeAdapter.OnSizeClickListener,
        PromotionsAdapter.OnPromotionClickListener,
        RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
        ShopTheLookAdapter.OnShopTheLookClickListener,
        SimilarProductListAdapter.OnProductClickListener{

    private PDPViewModel mPDPViewModel;

    private ProductDetailActivity mActivity;
    //Views
    private View mHeaderLayout;
    private ViewPager mViewPager;

    private Button mPinCodeCheckBtn;
    private EditText mPinCodeEt;
    private LinearLayout pinCodeDetailLayout;
    private LinearLayout mAddToCartLayout, mAddToCartLayoutNonFooter;
    private ImageView mAddToCartImv, mAddToCartImvNonFooter;
    private TextView mAddToCartTv, mAddToCartTvNonFooter;
    private AjioParallaxScrollView mScrollView;
    private ViewPagerAdapter adapter;
    private boolean isChangePinBtnEnabled;
    private String pincodeValue;
    private int addToBagTimer;
    private RecyclerView mColorRv;

    RecyclerView promotionRv;

    @Override
    public void refreshOffersView(boolean displayBestPrice, double priceValue) {
        if (promotionRv != null && promotionRv.getAdapter() != null) {
            // When best price is off, the price is reset to 0.0 so the adapter does not keep a
            // previous value.
            if (displayBestPrice) {
                ((PromotionsAdapter) promotionRv.getAdapter()).setPriceVal(priceValue);
            } else {
                ((PromotionsAdapter) promotionRv.getAdapter()).setPriceVal(0.0);
            }
            ((PromotionsAdapter) promotionRv.getAdapter()).setDisplayBestPrice(displayBestPrice);
            ((PromotionsAdapter) promotionRv.getAdapter()).setIsOfferEnabled(AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_offer"));
            promotionRv.getAdapter().notifyDataSetChanged();
        }
    }

    public void saveForLater(){
        // Nothing is tracked or sent without a product code. The price is assumed non-null from
        // here on.
        if(mPDPViewModel.getProduct()!=null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
            GTMUtil.pushButtonTapEvent("Add To Closet", "Add To Closet Button", GTMUtil.getScreenName());
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("Event", "AddToCloset");
            dataMap.put("PageType", "Product");
            dataMap.put("PageId", mPDPViewModel.getProduct().getCode());
            dataMap.put("selectedSize", mPDPViewModel.getSelectedSizeName());
            dataMap.put("Price", mPDPViewModel.getProduct().getPrice().getValue());
            dataMap.put("Discount", mPDPViewModel.getDiscount(mPDPViewModel.getProductOptionItem()));
            dataMap.put("Quantity", "1");
            DataGrinchUtil.pushCustomEvent(dataMap);
            showProgressDialog();
            mPDPViewModel.setSaveForLaterProduct(mPDPViewModel.getProduct());
            // Quantity is always 1, matching the tracked event.
            mPDPViewModel.addToCloset(mPDPViewModel.getProduct().getCode(),1);
        }
    }

    @Override
    public void sendRVBroadcast() {
        boolean isVersioningEnabled = AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_HomePageRecentlyView");
        // The recently-viewed refresh is broadcast only when the remote flag is on and the
        // fragment is attached to an activity.
        if (mActivity != null && isVersioningEnabled) {
            Intent refreshRecentlyViwed = new Intent("com.vallelia.ajio:recentlyViewed");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(refreshRecentlyViwed);
        }
    }

    @Override
    public void setCapsuleView(String capsuleImageUrl, String capsuleId,
                               List<Product> capsuleProducts, String capsuleTitle) {

        if(!TextUtils.isEmpty(capsuleId)) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("Event", "WidgetViewed");
            eventMap.put("WidgetId", "ShopTheCapsule");
            eventMap.put("PageType", "Product");
            // PageId is the full code when it contains "_", otherwise the base product code.
            // Product must be non-null here.
            eventMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
            // Null and empty capsule lists both report "0".
            eventMap.put("No.OfProducts", capsuleProducts != null && capsuleProducts.size() != 0 ? String.valueOf(capsuleProducts.size()) : "0");
            DataGrinchUtil.pushCustomEvent(eventMap);
        }

        View view = mScrollView.findViewById(R.id.row_pdp_capsule);
        // The capsule row is shown only when both image URL and id are present. The viewed event
        // above is still sent when only the id is set.
        if (TextUtils.isEmpty(capsuleImageUrl) || TextUtils.isEmpty(capsuleId)) {
            view.setVisibility(View.GONE);
        } else {
            GTMUtil.pushButtonTapEvent("Capsule", GTMUtil.getScreenName());
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToParticularCapsule(capsuleId, capsuleTitle);
                }
            };
            AjioAspectRatioImageView imageView = (AjioAspectRatioImageView) mScrollView.findViewById(R.id.capsule_image_pdp);
            RecyclerView rv_products = (RecyclerView) mScrollView.findViewById(R.id.pdp_capsule_products);
            // An empty product list keeps the capsule image but hides the product strip.
            if (capsuleProducts != null && capsuleProducts.size() > 0) {
                rv_products.setVisibility(View.VISIBLE);
                rv_products.setNestedScrollingEnabled(false);
                rv_products.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                rv_products.setAdapter(new CapsuleProductsAdapter(this, capsuleProducts, "Capsule", capsuleId, capsuleTitle));
            } else {
                rv_products.setVisibility(View.GONE);
            }
            view.setVisibility(View.VISIBLE);
            AjioToggleButton capsuleToggleExpand = (AjioToggleButton) view.findViewById(R.id.capsule_toggle_expand);
            capsuleToggleExpand.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
            GlideAssist.getInstance().loadSrcImage(this, capsuleImageUrl, imageView);
            imageView.setOnClickListener(clickListener);
            // Same pattern as the pincode toggle: the listener is off while the saved expand state
            // is applied, then restored.
            capsuleToggleExpand.setOnCheckedChangeListener(null);
            if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_CAPSULE")) {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).showContentContainer();
                capsuleToggleExpand.setChecked(true);
            } else {
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_capsule)).hideContentContainer();
                capsuleToggleExpand.setChecked(false);
            }
            capsuleToggleExpand.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void setCartButtonUi(boolean isOfferAvaialble, boolean addedToBag) {
        // The footer and non-footer buttons are always updated together; both must exist.
        if (mActivity != null && !mActivity.isFinishing() && mAddToCartLayout != null && mAddToCartLayoutNonFooter != null) {
            // The running timer is cancelled before the counter is reset and the button redrawn.
            cancelTimer();
            addToBagTimer = 100;
            if (isOfferAvaialble) {

                if (addedToBag) {
                    mAddToCartTv.setText(getString(R.string.view_bag));
                    mAddToCartTvNonFooter.setText(getString(R.string.view_bag));
                    mAddToCartLayout.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                    mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(R.color.go_to_bag_color));
                    mAddToCartImv.setVisibility(View.VISIBLE);
                    mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
                } else {
                    setCartLayout();
                }
            } else {
                mAddToCartLayout.setVisibility(View.VISIBLE);
                mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
                mAddToCartImv.setVisibility(View.GONE);
                mAddToCartImvNonFooter.setVisibility(View.GONE);
                // When not purchasable, the buttons stay visible but clicks are removed and the
                // label reads out of stock.
                mAddToCartLayout.setOnClickListener(null);
                mAddToCartLayoutNonFooter.setOnClickListener(null);
                mAddToCartTv.setText(getString(R.string.out_of_stock));
                mAddToCartTvNonFooter.setText(getString(R.string.out_of_stock));
            }
        }
    }

    @Override
    public void setColourUi(List<ProductOptionVariant> productOptionVariants, String selectedColor) {
        if (mActivity != null && !mActivity.isFinishing() && productOptionVariants != null) {
            // An empty selected colour leaves the label and divider in whatever state they already
            // had.
            if (!TextUtils.isEmpty(selectedColor)) {
                AjioTextView pdpTvSelecteColor = (AjioTextView) mScrollView.findViewById(R.id.pdp_tv_selected_color);
                pdpTvSelecteColor.setText(selectedColor);
                pdpTvSelecteColor.setVisibility(View.VISIBLE);
                mScrollView.findViewById(R.id.color_top_divider).setVisibility(View.VISIBLE);
            }
            View colorLayout = mScrollView.findViewById(R.id.pdp_color_layout);
            // A null list skips the whole block, while an empty list hides the colour row.
            if (productOptionVariants.size() > 0) {
                ImageView prevColorImv = (ImageView) colorLayout.findViewById(R.id.pdp_Imv_prev_color);
                ImageView nextColorImv = (ImageView) colorLayout.findViewById(R.id.pdp_Imv_next_color);
                int screenWidth = MeasurementHelper.getScreenWidth(AJIOApplication.getContext());
                int colorItemWidth = Utility.dpToPx(50);
                // Each swatch is 50dp wide, and both sides are in pixels. For example, 8 colours
                // need 400dp; arrows appear only when that exceeds the screen width.
                int requiredWidth = productOptionVariants.size() * colorItemWidth;
                if (requiredWidth > screenWidth) {
                    prevColorImv.setVisibility(View.VISIBLE);
                    nextColorImv.setVisibility(View.VISIBLE);
                    prevColorImv.setOnClickListener(this);
                    nextColorImv.setOnClickListener(this);
                } else {
                    prevColorImv.setVisibility(View.GONE);
                    nextColorImv.setVisibility(View.GONE);
                }
                ProductDetailColorAdapter colorAdapter = new ProductDetailColorAdapter(getActivity(), this, productOptionVariants);
                mColorRv.setAdapter(colorAdapter);
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void setHeaderUi(List<String> imageUrls, String videoUrl, List<String> imageUrlsHR) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // A null image list clears the pager and drops the adapter, so the next call builds a
            // fresh one.
            if (imageUrls == null) {
                mViewPager.setAdapter(null);
                adapter = null;
                return;
            }
            clearScrollFlags();
            // New images reset the scroll to the top of the page.
            mScrollView.smoothScrollTo(0, 0);
            final View videoPlayButton = mHeaderLayout.findViewById(R.id.video_play_button);
            if (!TextUtils.isEmpty(videoUrl)) {
                videoPlayButton.setVisibility(View.VISIBLE);
                videoPlayButton.setTag(videoUrl);
                videoPlayButton.setOnClickListener(this);
            } else {
                videoPlayButton.setTag(null);
                videoPlayButton.setVisibility(View.GONE);
            }

            final CirclePageIndicator circlePageIndicator = (CirclePageIndicator) mHeaderLayout.findViewById(R.id.row_pdp_circle_indicator);

            if (adapter == null) {
                adapter = new ViewPagerAdapter(imageUrls);
                adapter.setImageUrlsHR(imageUrlsHR);
                mViewPager.setAdapter(adapter);
            } else {
                adapter.setImageUrls(imageUrls);
                adapter.notifyDataSetChanged();
                // The adapter may survive while the pager has none attached; it is reattached
                // here.
                if(mViewPager.getAdapter() == null) {
                    mViewPager.setAdapter(adapter);
                }
                mViewPager.invalidate();
            }
            mViewPager.setCurrentItem(0);

            circlePageIndicator.setMarginWidth(Utility.dpToPx(7));
            circlePageIndicator.setViewPager(mViewPager);
            circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at the current item (0 after setCurrentItem above). It is compared with
                // each new position to tell swipe direction.
                int oldstate = mViewPager.getCurrentItem();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A lower new position is reported as LEFT; equal or higher is reported as
                    // RIGHT.
                    GTMUtil.pushScrollEvent("Image action", oldstate > position ? "LEFT" : "RIGHT", GTMUtil.getScreenName());
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("Event", "ProductSwipe");
                    dataMap.put("PageId", mPDPViewModel.getProduct().getCode().contains("_") ? mPDPViewModel.getProduct().getCode() : mPDPViewModel.getProduct().getBaseProduct());
                    dataMap.put("PageType", "Product");
                    DataGrinchUtil.pushCustomEvent(dataMap);
                    // The previous page is remembered so the next swipe direction is measured from
                    // it.
                    oldstate = position;
                }
            });
        }
    }

    @Override
    public void setPinCheckUI(boolean pincodeAvailable, CODAvailableForPDP codAvailableForPDP,
                              String deliveryMoreInfoText, String returnDeliveryExchangeText,
                              String deliveryMoreInfoUrl) {
        if (mActivity != null && !mActivity.isFinishing()) {
            TextView textView = (TextView) mScrollView.findViewById(R.id.pincode_change);
            SpannableString spanString = new SpannableString(textView.getText().toString());
            spanString.setSpan(new UnderlineSpan(), 0, textView.getText().toString().length(), 0);
            textView.setText(spanString);
            textView.setOnClickListener(this);
            mPinCodeCheckBtn.setOnClickListener(this);
            AjioToggleButton expandPinCode = (AjioToggleButton) mScrollView.findViewById(R.id.expand_pincode);
            expandPinCode.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lora_bold));
            // The listener is detached while the checked state is set from code, so
            // onCheckedChanged on this fragment fires only for user taps. It is reattached at the
            // end.
            expandPinCode.setOnCheckedChangeListener(null);
            // With pincodeAvailable false, the result rows are rebuilt and the panel is forced
            // open. Otherwise the rows are kept and the panel follows the saved preference.
            if (!pincodeAvailable) {
                if (codAvailableForPDP != null) {
                    // After a result, the field is locked and the button becomes "Change".
                    isChangePinBtnEnabled = false;
                    mPinCodeEt.setText(codAvailableForPDP.getPostalCode());
                    mPinCodeEt.setEnabled(false);
                    mPinCodeCheckBtn.setText(getString(R.string.change));
                    // Both statuses are matched ignoring case and shown as an error: a single
                    // Delivery row with the message.
                    if ("notValid".equalsIgnoreCase(codAvailableForPDP.getItemStatus())
                            || "notServicable".equalsIgnoreCase(codAvailableForPDP.getItemStatus())) {
                        GTMUtil.pushButtonTapEvent("Alert Invalid pincode", mPinCodeEt.getText().toString(), GTMUtil.getScreenName());
                        mPinCodeEt.setBackgroundResource(R.drawable.edit_background_error);

                        ((TextView) mScrollView.findViewById(R.id.pincode_text)).setText(pincodeValue);
                        //to avoid duplicate rows
                        if (codAvailableForPDP.getMessage() != null) {
                            String s = codAvailableForPDP.getMessage();
                            SpannableString spannableString = new SpannableString(s);
                            View deliveryView = getDeliveryReturnRow("Delivery ", spannableString, true);
                            pinCodeDetailLayout.removeAllViews();
                            pinCodeDetailLayout.addView(deliveryView);
                        }
                    } else {

                        GTMUtil.pushButtonTapEvent("Accept Valid pincode", mPinCodeEt.getText().toString(), GTMUtil.getScreenName());
                        mPinCodeEt.setBackgroundResource(R.drawable.edit_background);

                        // On the valid path, rows are cleared first so Delivery and Payment appear
                        // once each, in that order, each only if its text is non-null.
                        pinCodeDetailLayout.removeAllViews();
                        View deliveryView = null;
                        if (codAvailableForPDP.getPdpDeliveryText() != null) {
                            String s = codAvailableForPDP.getPdpDeliveryText();
                            SpannableString spannableString = new SpannableString(s);
                            deliveryView = getDeliveryReturnRow("Delivery ", spannableString, false);
                            pinCodeDetailLayout.addView(deliveryView);
                        }
                        if (codAvailableForPDP.getMessage() != null) {
                            String s = codAvailableForPDP.getMessage();
                            SpannableString spannableString = new SpannableString(s);
                            View paymentView = getDeliveryReturnRow("Payment ", spannableString, false);
                            pinCodeDetailLayout.addView(paymentView);
                        }
                    }
                }
                ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).showContentContainer();
                expandPinCode.setChecked(true);
            } else {
                if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "PDP_EXPAND_DELIVERY")) {
                    ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).showContentContainer();
                    expandPinCode.setChecked(true);
                } else {
                    ((AjioCustomExpandablePanel) mScrollView.findViewById(R.id.expandable_panel_pincode)).hideContentContainer();
                    expandPinCode.setChecked(false);
                }
            }
            expandPinCode.setOnCheckedChangeListener(this);
            // Null texts become "" so fromHtml and the concatenation below never see null.
            deliveryMoreInfoText = deliveryMoreInfoText == null ? "" : deliveryMoreInfoText;
            returnDeliveryExchangeText = returnDeliveryExchangeText == null ? "" : returnDeliveryExchangeText;
            deliveryMoreInfoText = UiUtils.fromHtml(deliveryMoreInfoText).toString();
            returnDeliveryExchangeText = UiUtils.fromHtml(returnDeliveryExchangeText).toString();
            String ReturnDeliveryMoreInfoStr = returnDeliveryExchangeText + deliveryMoreInfoText;
            SpannableString spannableStringR = new SpannableString(ReturnDeliveryMoreInfoStr);

            // The trailing "more info" part opens the FAQ page
            if (!TextUtils.isEmpty(deliveryMoreInfoText)) {
                ClickableSpan clickableSpanR = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        GTMUtil.pushButtonTapEvent("Show Delivery & Returns More Info", "More Info Button", GTMUtil.getScreenName());
                        Intent intent = new Intent(mActivity, MyAccountsExternalLinksActivity.class);
                        intent.putExtra("myaccountexternalurl", deliveryMoreInfoUrl);
                        intent.putExtra("toolbartitle", "FAQ");
                        startActivity(intent);
                    }
                };

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.orange_text_color));
                // The link covers only the trailing more-info part of returnText + moreInfoText.
                // For example, "Easy 15 day returns. " (21 chars) plus "More info" (9 chars) gives
                // a span over 21..30.
                spannableStringR.setSpan(clickableSpanR, spannableStringR.length() - deliveryMoreInfoText.length(), spannableStringR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringR.setSpan(foregroundColorSpan, spannableStringR.length() - deliveryMoreInfoText.length(), spannableStringR.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            View returnView = getDeliveryReturnRow("Return ", spannableStringR, false);
            // The Return row is added only if no existing row's name reads "Return" (ignoring
            // case). Rows are not always cleared first, so repeated calls would otherwise stack
            // Return rows.
            boolean remove = false;
            for (int i = 0; i < pinCodeDetailLayout.getChildCount(); i++) {
                if (((TextView) pinCodeDetailLayout.getChildAt(i).findViewById(R.id.view_pdp_product_detail_tv_name)).getText().toString().equalsIgnoreCase("Return")) {
                    remove = true;
                }
            }
            if (!remove)
                pinCodeDetailLayout.addView(returnView);
        }
    }

    @Override
    public void setPriceUi(boolean isExclusive, CharSequence brandName, String productTitle, Price price, Price wasPrice) {
        if (mActivity != null && !mActivity.isFinishing()) {
            AjioTextView exclusive = (AjioTextView) mHeaderLayout.findViewById(R.id.row_pdp_tv_exclusive);
            if (isExclusive)
                exclusive.setVisibility(View.VISIBLE);
            else
                exclusive.setVisibility(View.GONE);
            AjioTextView titlePriceBrand = (AjioTextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_brand);
            titlePriceBrand.setText(brandName);
            // An empty title leaves the previous title text in place.
            if (!TextUtils.isEmpty(productTitle)) {
                TextView productTitleTv = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_info);
                productTitleTv.setText(productTitle);
            }
            TextView priceTV = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_price);
            TextView oldPriceTV = (TextView) mScrollView.findViewById(R.id.row_pdp_title_price_tv_old_price);
            // A null price is shown as "0.0" after formatting, not as an empty field.
            String price1 = Utility.numberUniversalRule(price == null ? "0.0" : price.getFormattedValue());
            // Both values must be numeric strings; Float.valueOf throws NumberFormatException
            // otherwise. The strike-through row appears only when the old price is strictly
            // higher.
            if (wasPrice != null && price != null && wasPrice.getValue() != null && price.getValue() != null &&
                    Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0) {
                float salePrice = Float.parseFloat(price.getValue());
                float oldPrice = Float.parseFloat(wasPrice.getValue());
                float priceDiff = oldPrice - salePrice;
                // For example, was 999 and now 666 gives a diff of 333, which is 33.33%, shown as
                // "33%". The compare above guarantees oldPrice > salePrice, so the percentage is
                // positive.
                float priceDiffPercentage = (priceDiff / oldPrice) * 100;
                String discount = String.valueOf(Math.round(priceDiffPercentage)) + "%";
                String wasPriceStr = Utility.numberUniversalRule(wasPrice.getValue());

                // SPANNABLE buffer type is required so getText() can be cast to Spannable on the
                // next line.
                oldPriceTV.setText((wasPriceStr + " (" + discount + " off)"), TextView.BufferType.SPANNABLE);
                Spannable spannableText = (Spannable) oldPriceTV.getText();
                // Only the was-price digits are struck through; the " (NN% off)" suffix gets the
                // accent colour instead.
                spannableText.setSpan(new StrikethroughSpan(), 0, wasPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), wasPriceStr.length(), spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPriceTV.setVisibility(View.VISIBLE);
                priceTV.setText(price1);
            } else {
                priceTV.setText(price1);
                oldPriceTV.setVisibility(View.GONE);
            }
        }
    }

}
