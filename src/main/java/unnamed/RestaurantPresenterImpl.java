/*
 * Fills the restaurant details screen from a fetched carousel payload, or on failure shows a toast
 * and closes the screen. The view handed in must be a RestaurantDetailActivity: both methods cast
 * it and write straight to the activity's public widgets. userId and businessId are stored for
 * callers to read.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.details.RestaurantDetailActivity;

/**
 * Shows a restaurant's payload on its details screen: title, subtitle, description, photos, menu
 * page, and the order box once all is in.
 */
public class RestaurantPresenterImpl implements RestaurantPresenter {

    public final RestaurantView view;
    public final String userId;
    public final int businessId;
    public CarouselPayload carouselPayload;

    public RestaurantPresenterImpl(RestaurantView view, String userId, int businessId) {
        this.view = view;
        this.userId = userId;
        this.businessId = businessId;
    }

    @Override
    public void bindCarousel(CarouselPayload payload) {
        // A view of any other type throws ClassCastException here.
        RestaurantDetailActivity activity = (RestaurantDetailActivity) view;
        activity.toolbarTitle.setText(payload.getTitle());
        activity.toolbarSubtitle.setText(payload.getSubTitle());
        activity.descriptionView.setText(payload.getDescription());
        // The image pager and carousel are set up only for a non-empty image list; with null or
        // empty images the carousel keeps whatever visibility it had.
        if (payload.getImages() != null && !payload.getImages().isEmpty()) {
            activity.pagerAdapter = new ImagePagerAdapter(payload.getImages(), ai.welraro.android.sdk.R.layout.pager_item_full_menu);
            activity.showImages(payload.getImages(), 0);
            view.setCarouselVisible(true);
        }
        if (payload.getMenuUrl() != null) {
            activity.menuWebView.loadUrl(payload.getMenuUrl());
        }
        // Progress is hidden and the order box shown on every bind, even when there are no images
        // and no menu url.
        activity.hideProgress();
        activity.orderTextParent.setVisibility(View.VISIBLE);
    }

    public void onDetailsFailed() {
        RestaurantDetailActivity activity = (RestaurantDetailActivity) view;
        Toast.makeText(activity, "Error occurred while showing restaurant details!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
