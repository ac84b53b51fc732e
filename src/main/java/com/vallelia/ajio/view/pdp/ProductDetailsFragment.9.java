package com.vallelia.ajio.view.pdp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.customviews.widgets.ScrollViewCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.PDPViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product Detail Screen
 * Displays product details like Name, Product Description, Product Information, Price, Product Images
 * Product Colors, Product Sizes, Similar Products
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener,
        ScrollViewCallbacks, DynamicFeatureCallbacks,
        OnBackClickListener, PdpView, ProductDetailColorAdapter.OnColorClickListener, RecentlyViewedListAdapter.OnRecentlyViewedClickListener,
        ShopTheLookAdapter.OnShopTheLookClickListener, CapsuleProductsAdapter.OnProductClickListenerCapsulePDP,
        PromotionsAdapter.OnPromotionClickListener, SimilarProductListAdapter.OnProductClickListener, ProductDetailSizeAdapter.OnSizeClickListener {

    private ProductDetailActivity mActivity;
    private LinearLayout dialogSliderSizeParentLayout;
    //Size slider layout
    private LinearLayoutManager dialogSliderSizeLayoutManager;
    private Dialog sizeDialog;
    private PDPViewModel mPDPViewModel;
    private TextView mCartCountTv;
    private TextView mAddToCartTvNonFooter;
    private View mSliderSizeParentLayout;
    private View mSliderSizeLayout;
    private LinearLayoutManager mSliderSizeLayoutManager;
    private Animation slideTopAnimation;
    private String mCartBtnText;

    public void showSizeDialog(List<ProductOptionVariant> sizeList) {
        // A null list creates no dialog. An empty list still shows the dialog, but without filling
        // the size slider.
        if (sizeList == null) {
            return;
        }
        sizeDialog = new Dialog(mActivity);
        sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sizeDialog.setContentView(R.layout.dialog_add_to_bag_size_chart);
        if (sizeDialog.getWindow() != null) {
            // The window can be null, so the full-width, wrap-height layout is applied only when
            // it exists.
            sizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialogSliderSizeParentLayout = sizeDialog.findViewById(R.id.size_slider_dialog);
        dialogSliderSizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        if (dialogSliderSizeParentLayout != null) {
            if (sizeList.size() > 0) {
                dialogSliderSizeParentLayout.setVisibility(View.VISIBLE);
                setSizeUIForDialog(dialogSliderSizeParentLayout, dialogSliderSizeLayoutManager, sizeList);
            }
        }
        AjioTextView addToBagCancel = sizeDialog.findViewById(R.id.cancel_btn);
        LinearLayout addToBagBtn = sizeDialog.findViewById(R.id.add_to_bag_btn);
        addToBagCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.dismiss();
            }
        });
        addToBagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no size selected, the dialog stays open, the size info unit is hidden and
                // the prompt text is shown in its place. If the view model is null, this check is
                // skipped.
                if (mPDPViewModel != null && mPDPViewModel.getSelectedProduct() == null) {
                    dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_unit).setVisibility(View.GONE);
                    TextView sizeInfoDesc = dialogSliderSizeParentLayout.findViewById(R.id.pdp_size_info_tv_text);
                    sizeInfoDesc.setText(R.string.select_the_size);
                    sizeInfoDesc.setTextColor(Color.parseColor("#D53939"));
                    return;
                }
                // The add proceeds only while the non-footer button still shows mCartBtnText.
                // Otherwise the tap does nothing and the dialog stays open. The event is logged
                // before the dialog is dismissed and the item is added.
                if (mPDPViewModel != null && mCartBtnText.equalsIgnoreCase(mAddToCartTvNonFooter.getText().toString())) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AJIOApplication.getContext());
                    firebaseAnalytics.a(mCartBtnText, new Bundle());
                    sizeDialog.dismiss();
                    addToCart();
                }
            }
        });
        // Outside touches no longer dismiss the dialog, so only cancel or a successful add closes
        // it from inside. This flag does not affect the back key.
        sizeDialog.setCanceledOnTouchOutside(false);
        sizeDialog.show();
    }

    @Override
    public void showSizeSlider(List<ProductOptionVariant> sizeList) {
        if (sizeList == null) {
            return;
        }
        if (mSliderSizeParentLayout != null) {
            if (sizeList.size() > 0) {

                mSliderSizeParentLayout.setVisibility(View.VISIBLE);
                setSizeUI(mSliderSizeParentLayout, mSliderSizeLayoutManager, sizeList);
                // The size layout is looked up once and then cached.
                if (mSliderSizeLayout == null) {
                    mSliderSizeLayout = mSliderSizeParentLayout.findViewById(R.id.pdp_size_layout);
                }
                if (mSliderSizeParentLayout.getVisibility() == View.VISIBLE) {
                    mSliderSizeLayout.setVisibility(View.VISIBLE);
                }
                // The slide animation runs on every call, even when the layout was already
                // visible.
                mSliderSizeLayout.startAnimation(slideTopAnimation);
            }
        }
    }

    @Override
    public void showWebViewDialog(String sizeChartImgUrl) {
        // No activity is started while the host is finishing or the fragment is detached or being
        // removed.
        if (mActivity != null && !mActivity.isFinishing() && !isDetached() && !isRemoving()) {
            Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
            intent.putExtra("URL", sizeChartImgUrl);
            startActivity(intent);
        }
    }

    @Override
    public void startZoomActivity(ArrayList<String> imageUrls, String defaultProductVideoUrl, int position) {
        GTMUtil.pushButtonTapEvent("Image action", "Zoom",  GTMUtil.getScreenName());
        if (mActivity != null && !mActivity.isFinishing()) {
            Intent intent = new Intent(mActivity, ZoomActivity.class);
            intent.putStringArrayListExtra(ZoomActivity.BUNDLE_URL_LIST, imageUrls);
            intent.putExtra(ZoomActivity.BUNDLE_CURRENT_POSITION, position);
            // The video extra is added only when the URL is non-empty, so ZoomActivity finds it
            // absent otherwise.
            if (!TextUtils.isEmpty(defaultProductVideoUrl)) {
                intent.putExtra(ZoomActivity.BUNDLE_MOBILE_VIDEO_URL, defaultProductVideoUrl);
            }
            Map<String, String> map = new HashMap<>();
            map.put("Event", "ProductZoom");
            map.put("PageType", "Product");
            // This requires the view model and its product to be non-null at this point.
            map.put("PageId", mPDPViewModel.getProduct().getCode());
            DataGrinchUtil.pushCustomEvent(map);
            startActivity(intent);
        }
    }

    @Override
    public void updateCartClosetUi() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mCartCountTv != null) {
                int cartCount = AJIOApplication.getCartCount(AJIOApplication.getContext());
                // A zero count hides the badge with INVISIBLE, so it keeps its layout space.
                if (cartCount == 0) {
                    mCartCountTv.setVisibility(View.INVISIBLE);
                } else {
                    mCartCountTv.setVisibility(View.VISIBLE);
                    mCartCountTv.setText(String.valueOf(cartCount));
                }
            }
        }
    }

    /**
     * Adapter for the View Pager slider of the Product Images
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<String> imageUrls;
        private List<String> imageUrlsHR;

        ViewPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView returned by instantiateItem, which is why the cast
            // holds.
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages, so instantiateItem is never reached with a null
            // list.
            if (imageUrls == null) {
                return 0;
            }
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ImageView productImgLayout = (ImageView) inflater.inflate(R.layout.pdp_main_product_img, container, false);
            // Only a single-image product gets a listener. Once the first load finishes or fails,
            // the high-resolution URL at the same position is loaded into the same view. The
            // high-resolution list is then cleared, so a later instantiateItem call finds it empty
            // and skips the second load.
            if (imageUrls != null && imageUrls.size() == 1) {
                GlideAssist.getInstance().loadSrcImage(mActivity, imageUrls.get(position), productImgLayout, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (imageUrlsHR != null && imageUrlsHR.size() > 0) {
                            GlideAssist.getInstance().loadSrcImagePDP(mActivity, imageUrlsHR.get(position), productImgLayout, null);
                            // The setter keeps the caller's list reference, so this clear also
                            // empties the list the caller passed in.
                            imageUrlsHR.clear();
                        }
                        // Returning false lets Glide continue its normal handling of the target
                        // for this result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageUrlsHR != null && imageUrlsHR.size() > 0) {
                            GlideAssist.getInstance().loadSrcImagePDP(mActivity, imageUrlsHR.get(position), productImgLayout, null);
                            imageUrlsHR.clear();
                        }
                        return false;
                    }
                });
            } else {
                // Products with several images load only the regular URL, and the high-resolution
                // list is ignored.
                GlideAssist.getInstance().loadSrcImage(mActivity, imageUrls.get(position), productImgLayout, null);
            }
            productImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the pager index of this page to the view model.
                    mPDPViewModel.onViewPagerImageClick(position);
                }
            });
            container.addView(productImgLayout);
            return productImgLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is identified by its ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        void setImageUrlsHR(List<String> imageUrlsHR) {
           this. imageUrlsHR = imageUrlsHR;
        }
    }
}
