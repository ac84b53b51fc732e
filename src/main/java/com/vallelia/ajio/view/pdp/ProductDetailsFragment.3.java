package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.login.BaseLoginActivity;
import com.vallelia.ajio.viewmodel.PDPViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.gw;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks, DynamicFeatureCallbacks, OnBackClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP, PdpView,
        ProductDetailColorAdapter.OnColorClickListener, ProductDetailSizeAdapter.OnSizeClickListener,
        PromotionsAdapter.OnPromotionClickListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
        ShopTheLookAdapter.OnShopTheLookClickListener, SimilarProductListAdapter.OnProductClickListener {

    private ImageView mAddToCartImv;
    private ImageView mAddToCartImvNonFooter;
    private LinearLayout mAddToCartLayout;
    private LinearLayout mAddToCartLayoutNonFooter;
    private TextView mAddToCartTv;
    private TextView mAddToCartTvNonFooter;
    private String mCartBtnText;
    private PDPViewModel mPDPViewModel;
    private LinearLayoutManager mSimilarProductLayoutManager;
    private List<Product> mSimilarProductList;
    public Dialog shopTheLookDialog;
    private ProductDetailActivity mActivity;
    private int mHeaderHeight;
    private int mCurrentPosition;
    private ViewPagerAdapter adapter;
    private float mScrollPercent;


    /**
     * Sends one "similar style viewed" event per similar product, but only once the page is
     * scrolled at least 90%. mCurrentPosition holds the highest position already sent. A negative
     * value means nothing has been sent yet, so the first push also backfills every earlier item.
     * Example: mCurrentPosition -1 and last fully visible item 3 sends 0, 1, 2 and 3. If the last
     * item later becomes 6, only 6 is sent and mCurrentPosition becomes 6.
     */
    private void pushSimilarStyleEvent() {
        if (mSimilarProductLayoutManager == null) {
            return;
        }
        if (mScrollPercent < 90.0F) {
            return;
        }
        int lastPosition = mSimilarProductLayoutManager.findLastCompletelyVisibleItemPosition();
        // A result of 0 is skipped. Item 0 therefore goes out only through the backfill loop, once
        // a later item is fully visible.
        if (lastPosition == 0) {
            return;
        }
        // Scrolling back to an item at or below mCurrentPosition sends nothing, so each position
        // is reported at most once by this path.
        if (mCurrentPosition < lastPosition) {
            if (mCurrentPosition < 0) {
                for (int i = 0; i < lastPosition; i++) {
                    pushSimilarStyleGtmEvent(i);
                }
            }
            pushSimilarStyleGtmEvent(lastPosition);
            mCurrentPosition = lastPosition;
        }
    }

    private void pushSimilarStyleGtmEvent(int position) {
        // A null list or a position past its end sends nothing.
        if (mSimilarProductList == null || position >= mSimilarProductList.size()) {
            return;
        }
        Product product = mSimilarProductList.get(position);
        StringBuilder label = new StringBuilder();
        String colorWaySKU = null;
        if (product.getFnlColorVariantData() != null
                && !TextUtils.isEmpty(product.getFnlColorVariantData().getColorGroup())) {
            colorWaySKU = product.getFnlColorVariantData().getColorGroup();
        }
        // Products without a colour group are never reported, because the label starts with it.
        if (TextUtils.isEmpty(colorWaySKU)) {
            return;
        }

        // Label format is colourGroup[/wasPrice][/price]-position. For example "C1/1999/999-4", or
        // "C1//999-4" when the was-price value is null.
        label.append(colorWaySKU);
        if (product.getWasPriceData() != null) {
            label.append("/");
            label.append(product.getWasPriceData().getValue() == null ? "" : product.getWasPriceData().getValue());
        }
        if (product.getPrice() != null) {
            label.append("/");
            label.append(product.getPrice().getValue() == null ? "" : product.getPrice().getValue());
        }
        GTMUtil.pushPageInteractionEvent("similar style viewed",
                label.append("-").append(position).toString(),
                GTMUtil.getScreenName());
    }

    /**
     * Shows a one-image header and the price block from the incoming product alone. The pager
     * adapter is cleared before the header is redrawn. Brand falls back from the product to its
     * colour variant, then to "". A null name shows as "".
     */
    private void resetToNewProduct(Product productFromNotification) {
        List<String> listImageUrl = new ArrayList<>();
        listImageUrl.add(getProductImage(productFromNotification));
        List<String> listHRImageUrl = new ArrayList<>();
        listHRImageUrl.add(getProductImageHR(productFromNotification));
        adapter = null;
        setHeaderUi(listImageUrl, null, listHRImageUrl);
        setPriceUi(false, productFromNotification.getBrandName() != null ? productFromNotification.getBrandName() :
                        (productFromNotification.getFnlColorVariantData() != null && productFromNotification.getFnlColorVariantData().getBrandName() != null) ? productFromNotification.getFnlColorVariantData().getBrandName() : "",
                productFromNotification.getName() != null ? productFromNotification.getName() : "", productFromNotification.getPrice(), productFromNotification.getWasPriceData());
    }

    private void sendPdpInteractionCTEvent(String action) {
        HashMap<String, Object> eventAttribute = new HashMap<>();
        eventAttribute.put("Action", action);
        AJIOApplication.getCleverTapInstance().a("PDP_Interaction", eventAttribute);
    }

    /**
     * Both the footer and the in-page cart buttons are shown with the same text. The footer one
     * goes through this fragment's onClick, and the in-page one through the listener below.
     */
    private void setCartLayout() {
        mAddToCartLayout.setVisibility(View.VISIBLE);
        mAddToCartLayoutNonFooter.setVisibility(View.VISIBLE);
        mAddToCartLayout.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.light_fire_bush));
        mAddToCartLayoutNonFooter.setBackgroundColor(UiUtils.getColor(com.vallelia.ajio.R.color.light_fire_bush));
        mAddToCartImv.setVisibility(View.VISIBLE);
        mAddToCartImvNonFooter.setVisibility(View.VISIBLE);
        mAddToCartTv.setText(mCartBtnText);
        mAddToCartTvNonFooter.setText(mCartBtnText);
        mAddToCartLayout.setOnClickListener(this);
        // Asks for a size when none is chosen, otherwise adds to bag or opens the bag depending on the button text
        mAddToCartLayoutNonFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // A null selected product means no size is chosen yet, so the size dialog opens
                // instead of adding.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    GTMUtil.pushButtonTapEvent("Add To Bag", "Add To Bag/Ask To Choose Size", GTMUtil.getScreenName());
                    showSizeDialog(mPDPViewModel.getSizeProductOptionList());
                    return;
                }
                // The current label picks the action. A label equal to mCartBtnText adds to the
                // bag, and one equal to view_bag opens the bag. Any other label does nothing.
                if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    FirebaseAnalytics.getInstance(AJIOApplication.getContext()).a(mCartBtnText, new Bundle());
                    addToCart();
                    return;
                }
                if (getString(com.vallelia.ajio.R.string.view_bag).equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    GTMUtil.pushButtonTapEvent("Click", "Go To Bag", GTMUtil.getScreenName());
                    startCartActivity();
                }
            }
        });
    }

    /**
     * Returns when the fragment is not attached, because getString below needs a context. Also
     * returns when the ensemble has no products, so no widget or event is produced for an empty
     * look.
     */
    private void setCompleteTheLook(Encapsule ensemble, boolean isVariantPresent, View view){
        if (!isAdded() || mActivity == null || mActivity.isFinishing() || ensemble == null || ensemble.getProducts() == null || ensemble.getProducts().isEmpty()) {
            return;
        }
        setShopTheLookRv(view,ensemble,10);
        Map<String,String> map = new HashMap<>();
        map.put("Event","WidgetViewed");
        map.put("WidgetId","ShopTheLook");
        map.put("PageType","Product");
        // PageId is the product code when it contains "_", otherwise the base product.
        map.put("PageId",(mPDPViewModel.getProduct().getCode().contains("_"))?mPDPViewModel.getProduct().getCode():mPDPViewModel.getProduct().getBaseProduct());
        map.put("No.OfProducts",(ensemble.getProducts()!=null && ensemble.getProducts().size()!=0)?String.valueOf(ensemble.getProducts().size()):"0");
        DataGrinchUtil.pushCustomEvent(map);

        view.findViewById(com.vallelia.ajio.R.id.shop_the_look_overlay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopTheLookDialog.dismiss();
            }
        });

        AjioTextView offerMessageTxt = view.findViewById(com.vallelia.ajio.R.id.tv_combooffermessage);
        // The combo message shows only when the bundle offer is both enabled and available. It
        // reads as the formatted string with a ₹ discount, then the primary product's name.
        if (ensemble.isBundleOfferEnabled() && ensemble.isBundleOfferAvailable()) {
            offerMessageTxt.setVisibility(View.VISIBLE);
            offerMessageTxt.setText(String.format(getString(com.vallelia.ajio.R.string.combooffermessage),
                    "₹" + Utility.getCorrectedNumber("" + ensemble.getBundleDiscount())) + " " + ensemble.getPrimaryProduct().getName());
        } else {
            offerMessageTxt.setVisibility(View.GONE);
        }
    }

    /**
     * The size guide link is hidden when there is no colour variant data. It is also hidden when
     * there is no service URL, no URL, and no desktop guide usable under the
     * android_enableSizeGuideUrl flag.
     */
    private void setGoToSizeGuideBtn(View view) {
        if (mActivity == null || mActivity.isFinishing() || mPDPViewModel == null) {
            return;
        }
        View linearLayout = view.findViewById(com.vallelia.ajio.R.id.goto_size_guide_layout);
        boolean isSizeGuideUrlAndroid = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "android_enableSizeGuideUrl");
        if (mPDPViewModel.getProduct() == null || mPDPViewModel.getProduct().getFnlColorVariantData() == null
                || (TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideServiceUrl())
                && TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideUrl())
                && !(isSizeGuideUrlAndroid && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop())))) {

            linearLayout.setVisibility(View.GONE);
            return;
        }

        // With the flag on and a desktop guide present, the link also stays hidden until size
        // guide data is loaded, even if other URLs exist.
        if (isSizeGuideUrlAndroid && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getSizeGuideDesktop()) && mPDPViewModel.getProduct().getProductSizeGuideData() == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(this);
    }

    private void setHeaderHeight(View parentView) {
        if (parentView == null) {
            return;
        }
        // Replaces the layout params with full-width RelativeLayout params of height
        // mHeaderHeight, so the parent must accept RelativeLayout params.
        parentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    /**
     * The login result returns with request code 6. PAGE carries the caller's requestCode, and the
     * reset message is attached only when non-empty.
     */
    private void setLoginScreen(int requestCode, String message) {
        if (mActivity == null || mActivity.isFinishing()) return;

        Intent intentLogin = new Intent(mActivity, BaseLoginActivity.class);
        intentLogin.putExtra("PAGE", requestCode);

        if(message != null && !message.isEmpty()) {
            intentLogin.putExtra("resetpasswordmessage", message);
        }

        startActivityForResult(intentLogin, 6);
    }

    /**
     * populate() runs before the product is stored in the view model. Everything after reads the
     * product back through mPDPViewModel.getProduct(), so setProduct must stay ahead of those
     * reads.
     */
    private void setProductDetailView(Product product, boolean isAddClosetDone) {
        if (product == null) return;
        showContentData();
        product.populate();
        mPDPViewModel.setProduct(product);

        // The core category is set only when none is stored yet, and only for the Men or Women
        // brick categories. Once stored, this branch no longer runs.
        if (TextUtils.isEmpty(AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID"))
                && !TextUtils.isEmpty(product.getBrickCategory()) && (product.getBrickCategory().equalsIgnoreCase("Men") || product.getBrickCategory().equalsIgnoreCase("Women"))) {
            String category;
            String categoryId;

            if (product.getBrickCategory().equalsIgnoreCase("Men")) {
                category = "Men";
                categoryId = "/shop/men";

            } else {
                category = "Women";
                categoryId = "/shop/women";
            }
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(),"CORE_CATEGORY_NAME",category);
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(),"CORE_CATEGORY_ID",categoryId);

            HashMap<String, Object> eventAttribute = new HashMap<String, Object>();
            eventAttribute.put("Name", category + "_core");
            AJIOApplication.getCleverTapInstance().a("Category_auto set", eventAttribute);


        }
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null) {
            mPDPViewModel.setToolbarTitle(mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName());
        }

        mPDPViewModel.updateSizeProductOptionList();
        mPDPViewModel.getModelInfo();
        getCapsuleCollection(mPDPViewModel.getProduct().getCode());
        mPDPViewModel.setScreenName();

        if (!TextUtils.isEmpty(product.getBrickCategory())) {
            mPDPViewModel.sendCategoryDataToCleverTap(product.getBrickCategory());
        }
        mPDPViewModel.sendViewProductAppsFlyerEvent();

        updateCartClosetUi();

        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl())) {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), mPDPViewModel.getProduct().getFnlColorVariantData().getMobileAppVideoUrl(), null);
        } else {
            setHeaderUi(mPDPViewModel.getProduct().getProductGalleryImageUrls(), null, null);
        }

        // The initial price comes from the first variant with a positive stock level. If none has
        // stock, no initial price is set.
        if(mPDPViewModel.getProduct().getVariantOptions()!=null)
        {
            for(int i=0; i<mPDPViewModel.getProduct().getVariantOptions().size();i++)
            {
                if(mPDPViewModel.getProduct().getVariantOptions().get(i).getStock()!=null && mPDPViewModel.getProduct().getVariantOptions().get(i).getStock().getStockLevel()>0) {
                    mPDPViewModel.setInitialPrice(Double.parseDouble(mPDPViewModel.getProduct().getVariantOptions().get(i).getPriceData().getValue()));
                    break;
                }
            }

        }

        setPromotionUi(mPDPViewModel.getProduct().getPotentialPromotions(),mPDPViewModel.getProduct().isBundleOfferAvailable());
        mPDPViewModel.setPriceUi();
        if (mPDPViewModel.getProduct().getFnlColorVariantData() != null && mPDPViewModel.getProduct().getFnlColorVariantData().getColor() != null) {
            setColourUi(mPDPViewModel.getColorList(), mPDPViewModel.getProduct().getFnlColorVariantData().getColor());
        } else {
            setColourUi(mPDPViewModel.getColorList(), null);
        }
        setSizeUI(mPDPViewModel.getSizeProductOptionList());
        setProductDescriptionUi(mPDPViewModel.getDescriptionDataList());
        mPDPViewModel.setMandatoryDisclosureUi(true);
        setCartButtonUi(mPDPViewModel.isStockAvailable(), false);

        if (this.mPDPViewModel.getProduct() != null) {
            setPinCheckUI(true,null,this.mPDPViewModel.getProduct().getReturnTitle(),this.mPDPViewModel.getProduct().getReturnContent(),this.mPDPViewModel.getProduct().getReturnUrl());
            // COD availability is looked up only when a pin code is cached.
            if (!TextUtils.isEmpty(AJIOApplication.getCachedPinCode(AJIOApplication.getContext()))) {
                getCodAvailability(AJIOApplication.getCachedPinCode(AJIOApplication.getContext()), false);
            }
        }
        checkStock();


        mPDPViewModel.getSimilarProducts(mPDPViewModel.getProduct().getCode());
        getEnsamble(mPDPViewModel.getProduct().getCode(), false, mPDPViewModel.getProduct().isBundleOfferAvailable());

        if (this.mPDPViewModel.getProduct() != null && !TextUtils.isEmpty(mPDPViewModel.getProduct().getCode())) {
            gw logger = gw.a((Context) AJIOApplication.getContext());
            Bundle params = new Bundle();
            params.putString("fb_content_id", mPDPViewModel.getProduct().getCode());
            params.putString("fb_currency", "INR");
            params.putString("fb_content_type", "product");
            // "0.0d" parses with Double.valueOf to 0.0, because Java accepts a trailing d. A
            // non-numeric price value is logged and leaves productPrice at 0.0.
            String price = "0.0d";

            if (mPDPViewModel.getProduct().getPrice() != null) {
                price = mPDPViewModel.getProduct().getPrice().getValue();
                // Only in-stock products are added to recently viewed. Otherwise the existing list
                // is just fetched.
                if(mPDPViewModel.isStockAvailable()) {
                    mPDPViewModel.addRecentlyViewed(mPDPViewModel.getProduct().getCode(), Float.valueOf(mPDPViewModel.getProduct().getPrice().getValue()));
                }else {
                    mPDPViewModel.getRecentlyViewedProducts();
                }
            } else {
                mPDPViewModel.getRecentlyViewedProducts();
            }
            Double productPrice = 0.0d;
            try {
                productPrice = Double.valueOf(price);
            } catch (NumberFormatException e) {
                AppUtils.logExceptionInFabric(e);
            }
            logger.a("fb_mobile_content_view", productPrice, params);
            AJIOApplication.setTrackerScreenName("Product Details Screen");
            if (mPDPViewModel.getProduct() != null && mPDPViewModel.getProduct().getFnlColorVariantData() != null && mPDPViewModel.getProduct().getPrice() != null) {
                String wasValue = "";
                // MRP is taken from the first variant's was-price and stays "" when that is
                // absent.
                if(mPDPViewModel.getProduct().getVariantOptions()!=null && mPDPViewModel.getProduct().getVariantOptions().size()>0 && mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData()!=null) {
                    wasValue = mPDPViewModel.getProduct().getVariantOptions().get(0).getWasPriceData().getValue();
                }
                String data = "Currency: INR, Product Id: " + mPDPViewModel.getProduct().getCode()
                        + ", Price: " + price + ", Name: " + mPDPViewModel.getProduct().getName()
                        + ", Category: " + mPDPViewModel.getProduct().getVariantType() + ", Discounted Amount: "
                        + wasValue + ", Amount: " + productPrice;

                new StringBuilder("Data:").append(data).append(":: Brand :")
                        .append(mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName());

                AJIOApplication.trackEvents("Product Viewed", "Product Viewed", data, 1L);
                GTMUtil.pushScreenInteractionEvent("PDP Viewed",mPDPViewModel.getProduct().getCode()+ " : All PDPs", GTMUtil.getScreenName());
                GAEcommerceUtil.pushProductDetails(mPDPViewModel.getProduct().getName(), mPDPViewModel.getProduct().getCode(), price, mPDPViewModel.getProduct().getFnlColorVariantData().getBrandName(),
                        mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory(), GTMUtil.getScreenName());

                HashMap<String, Object> eventAttribute = new HashMap<String, Object>();
                eventAttribute.put("SKU", mPDPViewModel.getProduct().getCode());
                eventAttribute.put("Name", mPDPViewModel.getProduct().getName());
                eventAttribute.put("Product_url", mPDPViewModel.getProduct().getUrl());
                eventAttribute.put("Final_price", price);
                eventAttribute.put("MRP", wasValue);

                if (!TextUtils.isEmpty(mPDPViewModel.getToolbarTitle())) {
                    eventAttribute.put("Brand", mPDPViewModel.getToolbarTitle());
                }

                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory() != null) {
                    eventAttribute.put("Category", mPDPViewModel.getProduct().getFnlProductData().getPlanningCategory());
                }

                if (mPDPViewModel.getProduct().getFnlProductData() != null && mPDPViewModel.getProduct().getFnlProductData().getProductGroups() != null)
                    eventAttribute.put("Vertical", mPDPViewModel.getProduct().getFnlProductData().getProductGroups());

                String mPlaningCategory = null;
                if (mPDPViewModel.getProduct().getFnlColorVariantData() != null) {
                    mPlaningCategory = mPDPViewModel.getProduct().getFnlColorVariantData().getBrickName();
                }
                if (TextUtils.isEmpty(mPlaningCategory)) {
                    mPlaningCategory = mPDPViewModel.getProduct().getBrickName();
                }
                if (!TextUtils.isEmpty(mPlaningCategory)) {
                    eventAttribute.put("Brick", mPlaningCategory);
                }

                AJIOApplication.getCleverTapInstance().a("PDP_Viewed", eventAttribute);


                //AppsFlyer
                eventAttribute.remove("Vertical");
                // The same map is reused, so the CleverTap event must be sent before these
                // changes. The AppsFlyer copy keeps MRP, Brand and Category, and gains
                // af_content_id and af_price. af_content_id falls back to the base product when
                // the code is null.
                eventAttribute.remove("Product_url");
                eventAttribute.remove("Name");
                eventAttribute.remove("Brick");
                eventAttribute.remove("SKU");
                eventAttribute.put("af_content_id", mPDPViewModel.getProduct().getCode()==null?mPDPViewModel.getProduct().getBaseProduct():mPDPViewModel.getProduct().getCode());
                eventAttribute.remove("Final_price");
                eventAttribute.put("af_price", price);
                AJIOApplication.trackAppsFlyerEvent("PDP_viewed", eventAttribute);


                Map<String, String> params2 = new HashMap<>();
                params2.put("Event", "PageView");
                params2.put("PageType", "Product");
                params2.put("PageId", mPDPViewModel.getProduct().getCode());
                params2.put("Price", mPDPViewModel.getProduct().getPrice().getValue());
                if(mPDPViewModel.getProductOptionItem()!=null) {
                    params2.put("Discount", mPDPViewModel.getDiscount(mPDPViewModel.getProductOptionItem()));
                }
                // Non-empty size lists drop their last character. For example "S,M,L," becomes
                // "S,M,L". Empty or null sends "".
                params2.put("SizesAvailable", (!TextUtils.isEmpty(mPDPViewModel.getAvailableSize())) ? mPDPViewModel.getAvailableSize().substring(0, mPDPViewModel.getAvailableSize().length()-1) : "");
                params2.put("SizesOOS", (!TextUtils.isEmpty(mPDPViewModel.getOosSize()))? mPDPViewModel.getOosSize().substring(0, mPDPViewModel.getOosSize().length()-1) : "");
                DataGrinchUtil.pushCustomEvent(params2);

                Firebase firebaseUtil = Firebase.getInstance();
                firebaseUtil.pushProductEvent("view_item", mPDPViewModel.getProduct(), 2);
            }
        }
    }

}
