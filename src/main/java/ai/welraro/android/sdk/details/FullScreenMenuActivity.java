/*
 * Full-screen image pager for one or more menu images, with a text box for writing an order or a
 * message. onCreate reads the image URLs, start position, an optional draft order and a business
 * id from the launching Intent, builds the pager, and picks the background and hint depending on
 * whether a business id is present. Download and share both capture the current menu as a bitmap
 * and turn it into a content Uri, which is then saved or shared; after a storage permission
 * request, each action runs again from onRequestPermissionsResult. Sending either returns the text
 * to the caller as a result when there is no business id, or posts it as a chat message to that
 * business, and then finishes.
 */
package ai.welraro.android.sdk.details;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.messaging.ChatService;
import ai.welraro.android.sdk.share.ShareUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppNavigation;
import androidx.core.content.ContextCompat;
import unnamed.ImagePagerAdapter;
import unnamed.PageChangeListener;
import unnamed.PermissionUtils;
import unnamed.EmptyTextWatcher;
import unnamed.StringChecks;

public class FullScreenMenuActivity extends BaseDetailActivity implements
        View.OnClickListener,
        PermissionUtils.PermissionCallback {
    /**
     * Separate request codes let onRequestPermissionsResult tell which action, download or share,
     * to resume once storage permission is granted.
     */
    private static final int REQUEST_CODE_STORAGE = 2001;
    private static final int REQUEST_CODE_SHARE = 2002;

    public RelativeLayout carouselLayout;
    public TextView pagerIndexText;

    public ImageView nextButton, previousButton;
    /**
     * Image count; together with mCurrentPosition it drives the "n of total" label and which
     * arrows are visible.
     */
    public int totalImages;
    public ImageView sendButton;
    public EditText orderInput;
    /**
     * -1, the default when the extra is absent, means no business: sending then returns the text
     * as an activity result instead of posting a chat message.
     */
    public int businessId;

    /**
     * Hides the send button while the input is empty or only whitespace, and shows it as soon as
     * any non-blank character is typed.
     */
    public EmptyTextWatcher textWatcher = new EmptyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = String.valueOf(s);
            if (text.trim().length() == 0) {
                sendButton.setVisibility(View.INVISIBLE);
            } else {
                sendButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opens the screen for a single image: the URL is wrapped in a one-item list under the extra
     * that onCreate reads, so onCreate takes its single-image branch. No start position is passed,
     * so the pager opens at index 0, and it is started without asking for a result.
     */
    public static void start(Context context, String imageUrl, int businessId, String businessViaName, String businessName) {
        Intent intent = new Intent(context, FullScreenMenuActivity.class);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);

        intent.putStringArrayListExtra(
                "intent_extra_images_url_list",
                imageUrls);

        intent.putExtra(
                "intent_extra_key_business_id",
                businessId);

        intent.putExtra(
                "intent_extra_key_business_via_name",
                businessViaName);

        intent.putExtra(
                "intent_extra_business_name",
                businessName);

        context.startActivity(intent);
    }

    /**
     * Shows the 1-based position, e.g. mCurrentPosition 2 with 5 images passes 3 and 5 to the
     * string resource. It hides the arrow that would leave the range: previous at index 0, next at
     * the last index.
     */
    private void updatePageIndicator() {
        String pageIndicatorText = getString(
                R.string.menu_pager_indicator_text,
                mCurrentPosition + 1,
                totalImages);

        pagerIndexText.setText(pageIndicatorText);

        if (mCurrentPosition == 0) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (mCurrentPosition == totalImages - 1) {
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.VISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Base-class hook; here it only recomputes the label and arrows from the current
     * mCurrentPosition.
     */
    @Override
    public void refreshMenu() {
        updatePageIndicator();
    }

    /**
     * The list, count and start index must be stored before updatePageIndicator, which reads them.
     */
    public void showImages(List<String> imageUrls, int startingIndex) {
        this.mImageUrls = imageUrls;

        totalImages = this.mImageUrls.size();
        mCurrentPosition = startingIndex;
        updatePageIndicator();

        // Offscreen limit is the image count capped at 3, e.g. 2 images gives 2 and 10 images
        // gives 3.
        int limit = mImageUrls.size() < 3 ? mImageUrls.size() : 3;
        viewPager.setOffscreenPageLimit(limit);
        // The adapter is attached before setCurrentItem, because a pager without an adapter
        // ignores the jump to startingIndex.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startingIndex);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * In this class, true sets the carousel to GONE so it takes no layout space, and false makes
     * it INVISIBLE so its space is kept; the subclass overrides this.
     */
    public void setCarouselVisible(boolean visible) {
        if (visible) {
            carouselLayout.setVisibility(View.GONE);
        } else {
            carouselLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hands the unsent text back to the caller under RESULT_CANCELED, so the caller can keep the
     * draft.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_restaurant_order", orderInput.getText().toString());
        setResult(RESULT_CANCELED, intent);

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Download: the request code passed to the permission check is the one
        // onRequestPermissionsResult matches to resume the download.
        if (view.getId() == R.id.menu_download) {
            if (AppNavigation.checkStoragePermission(this, REQUEST_CODE_STORAGE)) {
                Bitmap resourceBitmap = captureMenuBitmap();
                if (resourceBitmap != null) {
                    Uri imageUri = WelraroUtils.createAndReturnImageUri(this, resourceBitmap);
                    WelraroUtils.saveFileToDevice(this, imageUri);
                }
            }

        } else if (view.getId() == R.id.menu_share) {
            if (AppNavigation.checkStoragePermission(this, REQUEST_CODE_SHARE)) {
                Bitmap resourceBitmap = captureMenuBitmap();
                if (resourceBitmap != null) {
                    Uri imageUri = WelraroUtils.createAndReturnImageUri(this, resourceBitmap);
                    // Share is skipped when no Uri could be made, whereas the download branch
                    // passes the Uri on without this check.
                    if (imageUri != null) {
                        ShareUtils.shareImage(this, imageUri);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view lookups below depend on this layout being set first.
        setContentView(R.layout.welraro_activity_full_screen_menu);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        pagerIndexText = findViewById(R.id.pager_current_index);
        carouselLayout = findViewById(R.id.layout_manual_carousel);
        nextButton = findViewById(R.id.restaurant_pager_right);
        previousButton = findViewById(R.id.restaurant_pager_left);
        sendButton = findViewById(R.id.restaurant_order_send);

        sendButton.setColorFilter(ContextCompat.getColor(this, R.color.welraro_color_primary));
        orderInput = findViewById(R.id.restaurant_order_text);

        orderInput.addTextChangedListener(textWatcher);

        findViewById(R.id.menu_download).setOnClickListener(this);
        findViewById(R.id.menu_share).setOnClickListener(this);

        viewPager = findViewById(R.id.multi_image_view_pager);
        Intent intent = getIntent();
        if (intent != null) {
            String restaurantOrder = intent.getStringExtra("intent_extra_restaurant_order");
            // A draft passed in is restored with the cursor placed at its end.
            if (!TextUtils.isEmpty(restaurantOrder)) {
                orderInput.setText(restaurantOrder);
                orderInput.setSelection(restaurantOrder.length());
            }

            ArrayList<String> imageUrls = intent.getStringArrayListExtra("intent_extra_images_url_list");
            // Start index defaults to 0; start() never sets it.
            int startingPosition = intent.getIntExtra("intent_extra_key_position", 0);

            if (imageUrls != null) {
                // A single image calls setCarouselVisible(true), which in this class sets the
                // carousel GONE.
                if (imageUrls.size() == 1) {
                    setCarouselVisible(true);
                }

                // The adapter has to exist before showImages, which attaches it to the pager.
                pagerAdapter = new ImagePagerAdapter(imageUrls, R.layout.pager_item_full_menu);
                showImages(imageUrls, startingPosition);
            }

            LinearLayout rootView = findViewById(R.id.root_view);
            businessId = intent.getIntExtra("intent_extra_key_business_id", -1);
            // Business mode (id 0 or more) gets a black background and the message hint; otherwise
            // the background is white and the layout's own hint stays.
            if (businessId > -1) {
                rootView.setBackgroundColor(Color.BLACK);
                orderInput.setHint(getString(R.string.message_hint));
            } else {
                rootView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Both storage codes share one branch. On a single granted result it repeats the share or
     * download that was waiting. On denial, if the permission is still missing and this is not the
     * first rationale run for this class (keyed by its simple name), the storage settings screen
     * is opened. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
            case REQUEST_CODE_SHARE:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == REQUEST_CODE_SHARE) {
                        Bitmap resourceBitmap = captureMenuBitmap();
                        if (resourceBitmap != null) {
                            Uri imageUri = WelraroUtils.createAndReturnImageUri(this, resourceBitmap);
                            if (imageUri != null) {
                                ShareUtils.shareImage(this, imageUri);
                            }
                        }
                    } else {
                        Bitmap resourceBitmap = captureMenuBitmap();
                        if (resourceBitmap != null) {
                            Uri imageUri = WelraroUtils.createAndReturnImageUri(this, resourceBitmap);
                            WelraroUtils.saveFileToDevice(this, imageUri);
                        }
                    }
                } else if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!PrefUtils.isFirstRunRationale(this, FullScreenMenuActivity.class.getSimpleName())) {
                        UIUtils.openPermissionSettings(this, "Storage");
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empty text does nothing. Without a business (-1), the text goes back to the caller with
     * RESULT_OK. With a business, the name and via-name from the launching Intent build a text
     * chat message that ChatService sends. The screen closes in both cases.
     */
    public void onSendButtonClick(View view) {
        String message = orderInput.getText().toString();
        if (StringChecks.notNullNonEmpty(message)) {
            if (businessId == -1) {
                Intent intent = new Intent();
                intent.putExtra("intent_extra_restaurant_order", message);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = getIntent();
                String businessName = intent.getStringExtra("intent_extra_business_name");
                String businessViaName = intent.getStringExtra("intent_extra_key_business_via_name");
                ChatModel model = ChatModel.createForUserMsg(message, ChatModel.ChatType.TEXT, businessName, businessViaName, businessId);
                ChatService.sendMessage(new Chat(model));
                finish();
            }
        }
    }

    /**
     * updatePageIndicator hides each arrow at its end of the range, so these clicks normally keep
     * the index within 0 to totalImages-1.
     */
    public void showNextMenu(View view) {
        viewPager.setCurrentItem(mCurrentPosition + 1);
    }

    public void showPreviousMenu(View view) {
        viewPager.setCurrentItem(mCurrentPosition - 1);
    }

}
