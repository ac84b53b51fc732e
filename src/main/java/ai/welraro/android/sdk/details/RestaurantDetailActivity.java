/*
 * Restaurant detail screen built on the full-screen menu screen, with a toolbar, description, menu
 * web view, image carousel and order box. Content comes either from a Parcelable payload in the
 * Intent, bound at once through RestaurantPresenterImpl, or from a URL fetched through
 * RestaurantApi and handed to the presenter through a callback; with neither, it shows a toast and
 * finishes. Sending an order from here, or a RESULT_OK under request code 9999, ends in
 * finishWithOrder, which appends the payload's message and returns the order, link and source to
 * the caller.
 */
package ai.welraro.android.sdk.details;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.api.hsl.BasePayload;
import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.StringUtils;
import ai.welraro.android.sdk.widget.WelraroTextView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import unnamed.ApiFactory;
import androidx.core.content.ContextCompat;
import unnamed.PresenterCallback;
import unnamed.RestaurantApi;
import unnamed.RestaurantPresenter;
import unnamed.RestaurantPresenterImpl;
import unnamed.ResponseHandler;
import unnamed.StringChecks;

public class RestaurantDetailActivity extends FullScreenMenuActivity implements
        RestaurantPresenter.RestaurantView {

    /**
     * Set from the Intent in onCreate; finishWithOrder reads its first actionable.
     */
    public CarouselPayload carouselPayload;
    public WelraroTextView toolbarTitle;
    public WelraroTextView toolbarSubtitle;
    public WelraroTextView descriptionView;
    public WebView menuWebView;
    public ProgressBar progressBar;
    public RestaurantPresenter presenter;
    /**
     * Draft returned with RESULT_CANCELED under code 9999; onResume copies it into the input and
     * clears it so it is applied only once.
     */
    public String pendingOrder;
    public LinearLayout orderTextParent;

    /**
     * Both starters open the screen for result with the caller's request code. This one supplies
     * the content directly, while startWithUrl makes onCreate fetch it.
     */
    public static void startWithPayload(Activity activity, int requestCode, BasePayload payload, int businessId) {
        Intent intent = new Intent(activity, RestaurantDetailActivity.class);
        intent.putExtra("intent_extra_key_payload", payload);
        intent.putExtra("intent_extra_key_business_id", businessId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithUrl(Activity activity, int requestCode, String url, int id, int businessId) {
        Intent intent = new Intent(activity, RestaurantDetailActivity.class);
        intent.putExtra("intent_extra_key_url", url);
        intent.putExtra("intent_extra_restaurant_id", id);
        intent.putExtra("intent_extra_key_business_id", businessId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returning true stops every link from loading in this WebView, and the page is hidden behind
     * the progress bar while it loads.
     */
    public class MenuWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            menuWebView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // The reveal waits 3500 ms after the page reports finished, so the bar stays up and
            // the page stays hidden for that time.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    menuWebView.setVisibility(View.VISIBLE);
                }
            }, 3500);

            super.onPageFinished(view, url);
        }
    }

    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Here true makes the carousel VISIBLE and false INVISIBLE, in place of the parent's GONE for
     * true.
     */
    @Override
    public void setCarouselVisible(boolean visible) {
        if (visible) {
            carouselLayout.setVisibility(View.VISIBLE);
        } else {
            carouselLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only request code 9999 with data is handled. RESULT_OK finishes this screen with the
     * returned order, tagged as coming from carousel photos. RESULT_CANCELED keeps the returned
     * text as pendingOrder, which onResume applies because it runs after this callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 9999) {
                    String order = data.getStringExtra("intent_extra_key_restaurant_order");
                    String menuFrom = "menu_from_carousel_photos";

                    finishWithOrder(order, menuFrom);
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (requestCode == 9999) {
                    pendingOrder = data.getStringExtra("intent_extra_key_restaurant_order");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs the parent's setup on the parent's layout. setContentView then swaps
        // in this layout, so every view field is looked up again below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welraro_activity_restaurant_detail);

        Intent intent = getIntent();

        int businessId = intent.getIntExtra("intent_extra_key_business_id", -1);
        // The presenter gets this view, the stored user id and the business id (-1 when absent).
        presenter = new RestaurantPresenterImpl(this, PrefUtils.getUserId(this), businessId);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarSubtitle = findViewById(R.id.toolbar_subtitle);
        descriptionView = findViewById(R.id.restaurant_description);
        progressBar = findViewById(R.id.progressBar);

        viewPager = findViewById(R.id.multi_image_view_pager);
        viewPager.setTag("Carousel");
        menuWebView = findViewById(R.id.menu_webview);
        carouselLayout = findViewById(R.id.layout_manual_carousel);
        orderTextParent = findViewById(R.id.order_text_parent);
        pagerIndexText = findViewById(R.id.pager_current_index);

        sendButton = findViewById(R.id.restaurant_order_send);
        sendButton.setColorFilter(ContextCompat.getColor(this, R.color.welraro_color_primary));

        orderInput = findViewById(R.id.restaurant_order_text);
        orderInput.addTextChangedListener(textWatcher);

        nextButton = findViewById(R.id.restaurant_pager_right);
        previousButton = findViewById(R.id.restaurant_pager_left);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The up arrow goes through onBackPressed, so the draft is returned as a cancelled result,
        // just as with the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        carouselPayload = intent.getParcelableExtra("intent_extra_key_payload");
        String url = intent.getStringExtra("intent_extra_key_url");
        intent.getIntExtra("intent_extra_restaurant_id", 0);

        // The order box starts hidden on every path.
        orderTextParent.setVisibility(View.INVISIBLE);

        RestaurantPresenterImpl presenterImpl = (RestaurantPresenterImpl) presenter;
        // A payload takes precedence over a URL when both are present.
        if (carouselPayload != null) {
            presenterImpl.carouselPayload = carouselPayload;
            // Bind carousel payload directly if its not null
            presenterImpl.bindCarousel(carouselPayload);
        } else if (url != null) {
            //fetch payload from given url
            ((RestaurantDetailActivity) presenterImpl.view).progressBar.setVisibility(View.VISIBLE);
            ((RestaurantDetailActivity) presenterImpl.view).setCarouselVisible(false);
            ((RestaurantDetailActivity) presenterImpl.view).orderTextParent.setVisibility(View.INVISIBLE);
            // The fetch uses the presenter's user and business ids with 0 as the last argument,
            // and ResponseHandler passes the outcome to the presenter through PresenterCallback.
            String userId = presenterImpl.userId;
            int presenterBusinessId = presenterImpl.businessId;
            PresenterCallback callback = new PresenterCallback(presenterImpl);
            ApiFactory.create(RestaurantApi.class)
                    .getRestaurantDetails(url, presenterBusinessId, userId, 0)
                    .subscribe(new ResponseHandler(callback));
        } else {
            Activity activity = (RestaurantDetailActivity) presenterImpl.view;
            Toast.makeText(activity, "Error occurred while showing restaurant details!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores a draft left by onActivityResult, then clears it.
        if (StringChecks.notNullNonEmpty(pendingOrder)) {
            orderInput.setText(pendingOrder);
            pendingOrder = null;
        }
    }

    @Override
    public void onSendButtonClick(View view) {
        // Unlike the parent, the text is trimmed and there is no business check or chat send; it
        // always goes through finishWithOrder, tagged as coming from carousel details.
        String order = orderInput.getText().toString().trim();
        String menuFrom = "menu_from_carousel_details";

        finishWithOrder(order, menuFrom);
    }

    /**
     * Reads the first actionable's payload, so carouselPayload must be set and have at least one
     * actionable. Only when that payload and its message are non-null does it join the order and
     * the message with StringUtils.concateWithOneSpace, then return the order, the payload link as
     * the note and menuFrom with RESULT_OK and finish; otherwise the screen stays open.
     */
    public final void finishWithOrder(String order, String menuFrom) {
        BasePayload payload = carouselPayload.getActionables().get(0).getPayload();

        if (payload != null && payload.getGogoMessage() != null) {
            String gogoOrderMessage = payload.getGogoMessage();
            order = StringUtils.concateWithOneSpace(order, gogoOrderMessage);

            Intent intent = new Intent();
            intent.putExtra("intent_extra_key_restaurant_order", order);
            intent.putExtra("intent_extra_key_restaurant_order_note", payload.getLink());
            intent.putExtra("intent_extra_menu_from", menuFrom);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

}
