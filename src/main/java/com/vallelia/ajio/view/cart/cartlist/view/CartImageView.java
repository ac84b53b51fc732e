/*
 * Shows a full-width banner for a cart component, or hides it when there is no URL. Which layout
 * is inflated depends on a remote-config flag and the item count given at construction. The banner
 * height is fixed from the screen width, and setData loads the image through GlideAssist after
 * resolving the URL with UrlHelper.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.cart.cartlist.UiCartComponent;

public class CartImageView extends BaseCartView implements View.OnClickListener {
    private ImageView bannerImv;
    /**
     * Only the Context-and-count constructor sets this; the attribute constructors leave it 0, so
     * they always inflate the older layout.
     */
    private int itemCount;

    public CartImageView(Context context, int itemCount) {
        super(context);

        // Must be assigned before initLayout, which reads it to pick the layout.
        this.itemCount = itemCount;
        initLayout(context);
    }

    public CartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public CartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    private void setViewParams(int height, View view) {
        // The cast requires the banner's parent in both layouts to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void initLayout(Context context) {

        int layout = R.layout.row_cart_imageview_old;

        // The newer layout needs both the flag and more than four items; e.g. with the flag on and
        // 4 items the older one is used.
        if(isCouponFooter() && itemCount > 4){
            layout = R.layout.row_cart_imageview;
        }

        View view = LayoutInflater.from(context).inflate(layout, this, true);

        bannerImv = (ImageView) view.findViewById(R.id.row_cart_imv_banner);

        // Height scales with screen width: a 1080 px wide screen gives 168.75, truncated to 168.
        int height = (int) (UiUtils.getScreenWidth() * 0.15625f);
        setViewParams(height, bannerImv);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setData(Object data, boolean isTBY, int size) {
        // Data is cast without a type check; a null argument or an empty URL hides the banner.
        UiCartComponent uiCartComponent = (UiCartComponent) data;
        if (uiCartComponent != null && !TextUtils.isEmpty(uiCartComponent.getUrl())) {
            GlideAssist.getInstance().loadOrderImage(AJIOApplication.getContext(), UrlHelper.getImageUrl(uiCartComponent
                    .getUrl()), bannerImv);
            bannerImv.setVisibility(VISIBLE);
        } else {
            bannerImv.setVisibility(GONE);
        }
    }

    public boolean isCouponFooter() {
        // When no remote config is available, the flag reads false.
        if (AJIOApplication.getContext().getFirebaseRemoteConfig() != null) {
            return AJIOApplication.getContext().getFirebaseRemoteConfig().d("cart_coupon_footer");
        } else {
            return false;
        }
    }
}
