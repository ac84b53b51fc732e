/*
 * Shows one carousel item in full detail: an image pager with page dots, a title, a price or
 * subtitle, an HTML description and a call-to-action button, plus a share action for the visible
 * image. Callers open it for a result, either through start with a payload already in hand or
 * through startWithUrl with only a URL. onCreate binds any payload that was passed in, then shows
 * the loading state and requests the payload from CarouselService, handing the response to a
 * CarouselLoadListener wrapped around the presenter. The presenter keeps the current payload and a
 * back-reference to this activity, and onResume and shareCurrentImage read the payload from it. A
 * call-to-action tap finishes with a RESULT_OK intent aimed at the messaging screen, opens a web
 * page, or starts a settings action.
 */
package ai.welraro.android.sdk.details;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.MessageBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.StringUtils;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.messaging.MessagingActivity;
import ai.welraro.android.sdk.share.ShareUtils;
import ai.welraro.android.sdk.widget.EmojiTextView;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import unnamed.ApiConfig;
import unnamed.AppNavigation;
import unnamed.CarouselActionListener;
import unnamed.CarouselCallback;
import unnamed.CarouselContract;
import unnamed.CarouselLoadListener;
import unnamed.CarouselPagerAdapter;
import unnamed.CarouselPresenter;
import unnamed.CarouselService;
import androidx.core.content.ContextCompat;
import unnamed.PageIndicator;
import unnamed.PermissionUtils;
import unnamed.ServiceGenerator;
import unnamed.StringHelper;

public class CarouselDetailActivity extends SdkBaseActivity implements CarouselContract.View, PermissionUtils.Callback {

    public ViewPager viewPager;
    public TextView titleView;
    public TextView descriptionView;
    public Button ctaButton;
    public EmojiTextView priceView;
    public LinearLayout pageIndicatorContainer;
    public Business business;
    /**
     * Stays null until bindPayload runs, and shareCurrentImage returns early while it is null.
     */
    public CarouselPagerAdapter adapter;
    /**
     * Index of this item in the caller's carousel. It is read from the intent, defaults to 0 when
     * absent (as with startWithUrl), and is echoed back in result intents and analytics.
     */
    public int carouselPosition = 0;
    /**
     * Created and shown only by the APP_SETTINGS call-to-action, just before the settings request
     * is queued.
     */
    public ProgressDialog progressDialog;


    /**
     * Declared as the contract type but always created as a CarouselPresenter, and the code here
     * casts it back to reach the presenter's payload and view fields.
     */
    public CarouselContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base activity says to stop, this returns before setContentView, so none of the
        // view fields are bound.
        if (shouldReturnFromOnCreate()) {
            return;
        }
        setContentView(R.layout.welraro_activity_carousel_detail);

        Intent intent = getIntent();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.titleView = (TextView) findViewById(R.id.carousel_content_title);
        this.priceView = (EmojiTextView) findViewById(R.id.carousel_content_price);
        this.descriptionView = (TextView) findViewById(R.id.carousel_content_description);
        this.ctaButton = (Button) findViewById(R.id.carousel_content_cta);
        this.viewPager = (ViewPager) findViewById(R.id.carousel_view_pager);
        this.pageIndicatorContainer = (LinearLayout) findViewById(R.id.carousel_page_indicator_container);
        // start supplies the payload, business and position, while startWithUrl supplies the
        // business and URL. Whichever extra is absent reads as null, and the position falls back
        // to 0.
        carouselPosition = intent.getIntExtra("intent_extra_key_carousel_position", 0);
        final ShoppingDefaultPayload payload = intent.getParcelableExtra("intent_extra_data");
        business = intent.getParcelableExtra("intent_extra_key_business");
        String url = intent.getStringExtra("intent_extra_key_url");

        presenter = new CarouselPresenter(this);
        CarouselPresenter carouselPresenter = (CarouselPresenter) presenter;

        // A payload from the intent is stored on the presenter, so onResume and shareCurrentImage
        // can reach it, and it is bound at once.
        if (payload != null) {
            carouselPresenter.payload = payload;
            ((CarouselDetailActivity) carouselPresenter.view).showContent();
            ((CarouselDetailActivity) carouselPresenter.view).bindPayload(payload);
        }

        String userId = PrefUtils.getUserId(this);
        // business must be non-null here; both start methods put it in the intent.
        int businessId = business.getId();
        // Show the loading state while the latest payload is fetched
        CarouselDetailActivity carouselView = (CarouselDetailActivity) carouselPresenter.view;
        // This runs after the bind above, so the content area and the CTA are hidden again even
        // when a payload came in the intent. showContent reverses these three visibility changes.
        carouselView.findViewById(R.id.carousel_content).setVisibility(View.GONE);
        carouselView.ctaButton.setVisibility(View.GONE);
        carouselView.findViewById(R.id.carousel_progress_cont).setVisibility(View.VISIBLE);
        CarouselLoadListener loadListener = new CarouselLoadListener(carouselPresenter);
        // The call is queued rather than run inline, and its result reaches the presenter through
        // CarouselLoadListener wrapped in CarouselCallback.
        ServiceGenerator.createService(CarouselService.class)
                .getCarouselPayload(url, businessId, userId)
                .enqueue(new CarouselCallback(loadListener));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_carousel, menu);
        MenuItem shareItem = menu.findItem(R.id.carousel_share);
        final int color = ContextCompat.getColor(this, R.color.welraro_text_color_secondary);
        // The white share icon is tinted to the secondary text colour before it is set on the menu
        // item.
        final Drawable shareDrawable = UIUtils.tint(getDrawable(R.drawable.ic_share_white), color);
        shareItem.setIcon(shareDrawable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (AppNavigation.checkPermission(this, 1)) {
            shareCurrentImage();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareCurrentImage();
            } else if (!PermissionUtils.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!PrefUtils.isFirstRunRationale(this, CarouselDetailActivity.class.getSimpleName())) {
                    UIUtils.openPermissionSettings(this, "Storage");
                }
            }
        } else {
            // Other request codes are left to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Writes the current page's bitmap to a content URI, saves that file on the device, then opens
     * a share sheet with a caption built from the presenter's payload.
     */
    public final void shareCurrentImage() {
        CarouselPagerAdapter pagerAdapter = this.adapter;
        // A null adapter means bindPayload has not run yet, so there are no pages to share.
        if (pagerAdapter == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        FullScreenImageLayout imageLayout = pagerAdapter.imageLayouts.get(currentItem).get();
        // getBitmap shows a toast and returns null while the page's image is still loading, so
        // nothing is shared in that case.
        if (imageLayout != null && imageLayout.getBitmap() != null) {
            final Uri uri = WelraroUtils.createAndReturnImageUri(this, imageLayout.getBitmap());
            if (uri != null) {
                WelraroUtils.saveFileToDevice(this, uri);
                ShoppingDefaultPayload shared = ((CarouselPresenter) this.presenter).payload;
                // A caption needs a title plus a price or subtitle, or it is empty. When price and
                // subtitle are both set, the price is always the one joined in: title Shoes, price
                // 499 and subtitle Sale give the pieces Available on Welraro for Rs., 499 and !
                // followed by Shoes. When only one of them is set, the caption is Available on
                // Welraro! followed by the title.
                final String description = !TextUtils.isEmpty(shared.getTitle())
                        && (!TextUtils.isEmpty(shared.getPrice()) || !TextUtils.isEmpty(shared.getSubTitle()))
                        ? !TextUtils.isEmpty(shared.getPrice()) && !TextUtils.isEmpty(shared.getSubTitle())
                        ? StringHelper.joinToBuilder("Available on Welraro for Rs.",
                        TextUtils.isEmpty(shared.getPrice()) ? shared.getSubTitle() : shared.getPrice(), "! ")
                        .append(shared.getTitle()).toString()
                        : StringHelper.newBuilder("Available on Welraro! ").append(shared.getTitle()).toString()
                        : "";
                ShareUtils.shareImage(this, uri, description, getString(R.string.share_receipt_via));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume. On a first launch with a payload this repeats the bind done in
        // onCreate, which bindPayload tolerates because it clears the dots and pager listeners
        // first.
        CarouselPresenter carouselPresenter = (CarouselPresenter) presenter;
        ShoppingDefaultPayload payload = carouselPresenter.payload;
        if (payload != null) {
            ((CarouselDetailActivity) carouselPresenter.view).bindPayload(payload);
        }
    }

    /**
     * Fills each view from the payload and rebuilds the pager, page dots and CTA handler from
     * scratch, so it can be called again with the same or a new payload.
     */
    public void bindPayload(final ShoppingDefaultPayload payload) {

        if (!TextUtils.isEmpty(payload.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(payload.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(payload.getPrice())) {
            priceView.setVisibility(View.VISIBLE);
            // The price gets a rupee-sign prefix, so 499 shows as ₹ 499. The subtitle fills the
            // same view only when there is no price.
            String price = "\u20B9 " + payload.getPrice();
            priceView.setText(price);
        } else if (!TextUtils.isEmpty(payload.getSubTitle())) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(payload.getSubTitle());
        } else {
            priceView.setVisibility(View.GONE);
        }

        final ViewGroup parent = findViewById(R.id.carousel_detail_container);

        // Creates one dot per image; the same object is later added as the pager's page-change
        // listener.
        final PageIndicator listener = new PageIndicator(
                payload.getImages().size(),
                pageIndicatorContainer,
                this,
                parent,
                R.dimen.dp8,
                R.drawable.ic_banner_indicator_selected,
                R.drawable.ic_banner_indicator_deselected);

        // Cleared first so that a repeat bind does not add a second row of dots.
        listener.dotContainer.removeAllViews();
        ViewGroup container = listener.container;
        // Placement depends on the container's type. A FrameLayout puts the dots at the bottom
        // centre with a 12 px bottom margin, and a RelativeLayout puts them below the pager,
        // centred, with a 10 px top margin. Any other type keeps the dot container's existing
        // layout params.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.setMargins(0, 0, 0, 12);
            listener.dotContainer.setLayoutParams(params);
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.carousel_view_pager);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, 10, 0, 0);
            listener.dotContainer.setLayoutParams(params);
        }
        LinearLayout dotContainer = listener.dotContainer;
        // The first dot starts selected to match setCurrentItem(0) below, and the loop adds the
        // rest: 3 images give one selected and two deselected dots. With zero images, one selected
        // dot is still added.
        int index = 1;
        dotContainer.addView(listener.createDot(true));
        for (; index < listener.pageCount; index++) {
            listener.dotContainer.addView(listener.createDot(false));
        }

        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);
        // Removes the indicator from any earlier bind before the new one is added.
        viewPager.clearOnPageChangeListeners();
        adapter = new CarouselPagerAdapter(payload.getImages(), R.layout.pager_item_full_menu);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(listener);


        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain message is used only when there are no actionables. A message that is a
                // whole web URL opens a browser, and any other text finishes this screen with a
                // RESULT_OK intent naming the messaging activity, for the caller of start to act
                // on.
                if (!TextUtils.isEmpty(payload.getMessage())
                        && (payload.getActionables() == null || payload.getActionables().isEmpty())) {
                    if (Patterns.WEB_URL.matcher(payload.getMessage()).matches()) {
                        AndroidUtils.launchWebpage(CarouselDetailActivity.this, payload.getMessage());
                    } else {
                        final Intent intent = new Intent(CarouselDetailActivity.this, WelraroLib.getMessagingActivityClass());
                        intent.putExtra("intent_extra_key_business_id", business.getId());
                        intent.putExtra("CTA_TITLE", payload.getCta());
                        intent.putExtra("intent_extra_key_question", payload.getMessage());
                        if (!TextUtils.isEmpty(payload.getLink())) {
                            intent.putExtra("LINK", payload.getLink());
                        }
                        intent.putExtra("intent_extra_source", "Carousel_Detail");
                        intent.putExtra("intent_extra_key_carousel_position", carouselPosition);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else if (payload.getActionables() != null && payload.getActionables().size() > 0) {
                    // Only the first actionable is acted on. Types and URIs not handled below do
                    // nothing beyond the analytics event.
                    Actionable actionable = payload.getActionables().get(0);
                    CarouselPresenter carouselPresenter = (CarouselPresenter) presenter;
                    switch (actionable.getType()) {
                        case MESSAGE_BAR: {
                            // MESSAGE_BAR expects a MessageBasedPayload. It puts the CTA title and
                            // link under different extra keys from the plain-message branch and
                            // adds no business id.
                            MessageBasedPayload messagePayload = (MessageBasedPayload) actionable.getPayload();
                            String actionableText = actionable.getActionableText();
                            String gogoMessage = messagePayload.getGogoMessage();
                            String link = messagePayload.getLink();
                            CarouselDetailActivity activity = (CarouselDetailActivity) carouselPresenter.view;
                            Intent intent = new Intent(activity, WelraroLib.getMessagingActivityClass());
                            intent.putExtra("intent_extra_key_cta_title", actionableText);
                            intent.putExtra("intent_extra_key_question", gogoMessage);
                            if (!TextUtils.isEmpty(link)) {
                                intent.putExtra("intent_extra_key_link", link);
                            }
                            intent.putExtra("intent_extra_source", "Carousel_Detail");
                            intent.putExtra("intent_extra_key_carousel_position", activity.carouselPosition);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            break;
                        }
                        case APP_ACTION:
                            switch (actionable.getUri()) {
                                case ANDROID_SETTINGS: {
                                    CarouselDetailActivity activity = (CarouselDetailActivity) carouselPresenter.view;
                                    // A missing settings screen is logged and reported with a
                                    // toast instead of ending the tap handler with an exception.
                                    try {
                                        AndroidUtils.launchGeneralSettingsScreen(activity);
                                    } catch (ActivityNotFoundException e) {
                                        AnalyticUtils.logException(e);
                                        Toast.makeText(activity, R.string.could_not_find_settings, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                }
                                case APP_SETTINGS: {
                                    CarouselDetailActivity activity = (CarouselDetailActivity) carouselPresenter.view;
                                    // The dialog is non-cancelable, and the settings response is
                                    // handled by CarouselActionListener, which is built around the
                                    // presenter.
                                    activity.progressDialog = new ProgressDialog(activity);
                                    activity.progressDialog.setCancelable(false);
                                    activity.progressDialog.setMessage(activity.getString(R.string.welraro_opening_settings));
                                    activity.progressDialog.show();
                                    ApiConfig.Builder configBuilder = new ApiConfig.Builder();
                                    ServiceGenerator.createConfiguredService(CarouselService.class, new ApiConfig(configBuilder))
                                            .getSettings()
                                            .enqueue(new CarouselActionListener(carouselPresenter));
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // This event is sent on every tap whichever branch ran, including after finish()
                // was called, because finish does not end this method.
                HashMap<String, Object> params = StringHelper.createMap("Source", "Carousel_Detailed_View");
                params.put("Position", String.valueOf(carouselPosition));
                params.put("Business_Name", business.getName());
                AnalyticsManager.sendEvent("Carousel_CTA_Tapped", params);
            }
        });

        // When cta is empty, the payload must carry at least one actionable, since get(0) is read
        // without a check. If both texts are empty, the button keeps its earlier text.
        if (!TextUtils.isEmpty(payload.getCta())) {
            ctaButton.setText(payload.getCta());
        } else if (!TextUtils.isEmpty(payload.getActionables().get(0).getActionableText())) {
            ctaButton.setText(payload.getActionables().get(0).getActionableText());
        }

        if (!TextUtils.isEmpty(payload.getDescription())) {
            // Raw newlines become <br> because HTML parsing treats them as ordinary whitespace. An
            // empty description leaves the view's earlier text in place.
            String safe = payload.getDescription().replace("\n", "<br>");
            descriptionView.setText(StringUtils.fromHtml(safe));
        }
    }

    /**
     * Reverses the loading state set in onCreate.
     */
    public void showContent() {
        findViewById(R.id.carousel_content).setVisibility(View.VISIBLE);
        ctaButton.setVisibility(View.VISIBLE);
        findViewById(R.id.carousel_progress_cont).setVisibility(View.GONE);
    }

    /**
     * Starts an explicit activity by package and class name. It returns true only when the intent
     * could be handled and was started, and false when nothing handles it or a SecurityException
     * was logged.
     */
    public boolean tryLaunchComponent(String packageName, String activityName) {

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, activityName));

            if (AndroidUtils.canIntentBeHandled(this, intent)) {
                startActivity(intent);
                return true;
            }
        } catch (SecurityException ex) {
            AnalyticUtils.logException(ex);
        }

        return false;
    }

    public void showSettingsNotFoundError() {
        Toast.makeText(this, R.string.could_not_find_settings, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the screen with a ready payload. The CTA result comes back to the caller under
     * REQUEST_CAROUSEL_DETAIL.
     */
    public static void start(Activity activity, ShoppingDefaultPayload payload, Business business, final int carouselPosition) {
        Intent intent = new Intent(activity, CarouselDetailActivity.class);
        intent.putExtra("intent_extra_data", payload);
        intent.putExtra("intent_extra_key_business", business);
        intent.putExtra("intent_extra_key_carousel_position", carouselPosition);
        activity.startActivityForResult(intent, MessagingActivity.REQUEST_CAROUSEL_DETAIL);
    }

    /**
     * Opens the screen with no payload or position, so its content comes only from the URL request
     * in onCreate and the position reads as 0.
     */
    public static void startWithUrl(Activity activity, final String url, final Business business) {
        final Intent intent = new Intent(activity, CarouselDetailActivity.class);
        intent.putExtra("intent_extra_key_business", business);
        intent.putExtra("intent_extra_key_url", url);
        activity.startActivityForResult(intent, MessagingActivity.REQUEST_CAROUSEL_DETAIL);
    }

}
