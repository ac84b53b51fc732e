/*
 * Renders one chat message either as a tappable text action or as an image card sized to the
 * available width. setMessage picks the path from the chat type: createSmartAction inflates a text
 * layout and picks its label from the action type, and createSmartActionImage inflates an image
 * layout. The image path sizes this view from the w and h values in the image URL and starts an
 * asynchronous image load. The load callbacks, onImageLoadSuccess and onImageLoadFailure, switch
 * the progress and error views and set up the image's tap handling. Theme colors and maxWidth are
 * fixed once in the constructor and reused by both paths.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.details.FullScreenMenuActivity;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.sync.AsyncListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import unnamed.ImageRequest;
import unnamed.ImageTransformation;
import unnamed.StringChecks;
import unnamed.StringHelper;
import unnamed.AppNavigation;

@Keep
public class SmartAction extends FrameLayout {

    /**
     * Screen width minus the dp80 and dp16 dimensions; for example a 1080 px screen at 3x density
     * gives 1080 - 240 - 48 = 792 px, used as the image width and as the cap on its height.
     */
    public final int maxWidth;
    /**
     * Bubble color from the theme, falling back to the SDK primary color; applied only behind
     * images of messages sent by the user.
     */
    public int backgroundColor;
    public int textColor;
    /**
     * Only read through hasExpired.
     */
    public boolean expired = false;

    public SmartAction(Context context) {
        this(context, null);
    }

    public SmartAction(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The array order fixes the indices read below: 0 is bubbleColor and 1 is bubbleTextColor.
        TypedArray theme = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.bubbleColor, R.attr.bubbleTextColor});

        backgroundColor = theme.getColor(0, ContextCompat.getColor(context, R.color.welraro_color_primary));
        textColor = theme.getColor(1, ContextCompat.getColor(context, R.color.welraro_text_color_cta));
        maxWidth = AndroidUtils.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.dp80) - getResources().getDimensionPixelSize(R.dimen.dp16);
        // Must come after both getColor calls, since the TypedArray cannot be read once recycled.
        theme.recycle();
    }

    private void createSmartAction(final Chat chat) {
        String text = null;
        ChatModel chatModel = chat.getChatModel();

        // Inflated without attaching so the layout params come from this parent, then added
        // explicitly on the next lines.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.smart_action_with_text, this, false);
        FrameLayout smartActionLayout = (FrameLayout) v.findViewById(R.id.smartActionLayout);
        addView(v);
        TextView smartActionText = (TextView) v.findViewById(R.id.smartActionText);

        String actionType = chat.getNonHslSmartActionType();
        String response = chatModel.getBody();
        if (SmartActionsHelper.Actions.SHARE.match(actionType)) {
            text = StringHelper.newBuilder("Share ").append(AndroidUtils.getAppName()).toString();
        } else if (SmartActionsHelper.Actions.CALL.match(actionType)) {
            // The label uses the second entry of the parsed body, so the body must parse into at
            // least two parts or get(1) throws.
            List<String> parts = AppNavigation.parseBody(response);
            text = WelraroLib.getSdkContext().getString(R.string.smart_action_call) + " " + parts.get(1);
        } else if (SmartActionsHelper.Actions.PAYMENT.match(actionType)) {
            List<String> parts = AppNavigation.parseBody(response);
            String paymentText = "Tap to Pay ";
            String amount = parts.get(1);
            // The second body part only chooses between two fixed labels; "recharge" gives the
            // recharge label and any other value gives the pay label.
            if (amount.equals("recharge")) {
                paymentText = "Tap to Recharge ";
            }
            text = paymentText;
        } else {
            // Fallback for other types: the first action whose key matches case-insensitively and
            // has a label wins, and entries with label -1 are skipped; if nothing matches, text
            // stays null and the TextView shows nothing.
            SmartActionsHelper.Actions actions[] = SmartActionsHelper.Actions.values();
            for (SmartActionsHelper.Actions action : actions) {
                if (actionType.equalsIgnoreCase(action.key)) {
                    if (action.label != -1) {
                        text = WelraroLib.getSdkContext().getString(action.label);
                        break;
                    }
                }
            }
        }

        smartActionLayout.setEnabled(true);
        smartActionText.setText(text);
        smartActionText.setTextColor(textColor);
    }

    private void createSmartActionImage(final Chat chat) {
        ChatModel chatModel = chat.getChatModel();
        // Default width and height ratio of 3 to 4, used when the URL carries no size hint.
        int bulletIndex = 3;
        int bulletHeight = 4;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        final View rootView;
        // Attached to this view, so rootView is this view itself and the background set below
        // applies to the whole card.
        rootView = inflater.inflate(R.layout.smart_action_image, this, true);

        // The user's own images get the bubble color; other messages get a transparent background.
        if (chatModel.fromUser()) {
            rootView.setBackgroundColor(backgroundColor);
        } else {
            this.setBackgroundResource(android.R.color.transparent);
        }
        final ImageView smartActionImage = (ImageView) rootView.findViewById(R.id.smartActionImage);
        final ProgressBar progressBarImageLoading = (ProgressBar) rootView.findViewById(R.id.progressBar_imageLoading);
        final LinearLayout mErrorViewIcon = (LinearLayout) rootView.findViewById(R.id.linearLayout_error_view_holder);
        mErrorViewIcon.setVisibility(View.GONE);
        progressBarImageLoading.setVisibility(View.INVISIBLE);

        // The second parameter is taken as the image URL, so the list needs at least two entries.
        List<String> queryParams = chat.getNonHslSmartActionParams();


        String url = queryParams.get(1);
        smartActionImage.setImageResource(android.R.color.transparent);
        // Looks for the first size hint such as "w=600&h=300" anywhere in the URL to keep the card
        // at the image's aspect ratio.
        Pattern p = Pattern.compile("w=\\d+&h=\\d+");
        Matcher m = p.matcher(url);

        if (m.find()) {
            String match = m.group().trim();
            String[] dimensions = match.split("&");
            // A width of 0 in the hint would make the height division below throw
            // ArithmeticException.
            bulletIndex = Integer.parseInt(dimensions[0].split("=")[1]);
            bulletHeight = Integer.parseInt(dimensions[1].split("=")[1]);
        }
        // Requires this view to already have layout params from its parent; otherwise params is
        // null here.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Height keeps the hinted ratio but never exceeds the width: with maxWidth 792,
        // w=600&h=300 gives 300*792/600 = 396, while the 3:4 default gives 1056, capped to 792.
        params.height = Math.min((bulletHeight * maxWidth) / bulletIndex, maxWidth);
        params.width = maxWidth;
        this.setLayoutParams(params);
        progressBarImageLoading.setVisibility(View.VISIBLE);

        ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
        requestBuilder.url = url;
        requestBuilder.scaleType = ImageRequest.ScaleType.CENTER_CROP;
        // The decoded bitmap is resized and center-cropped to exactly the box computed above.
        requestBuilder.resize(params.width, params.height);
        LogUtils.logD(SmartAction.class.getSimpleName(), "Message: " + chat.getDisplayText());
        int cornerRadius = getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
        // With caption text only the bottom corners are rounded; an image alone gets all corners
        // rounded.
        if (StringChecks.notNullNonEmpty(chat.getDisplayText())) {
            ImageTransformation transformation = new ImageTransformation(ImageRequest.CornerType.BOTTOM_ROUNDED, cornerRadius);
            requestBuilder.transformations = new ImageTransformation[]{transformation};
        } else {
            ImageTransformation transformation = new ImageTransformation(ImageRequest.CornerType.ALL_ROUNDED, cornerRadius);
            requestBuilder.transformations = new ImageTransformation[]{transformation};
        }
        ImageRequest request = requestBuilder.build();
        // The result arrives later through the listener, and until then the progress bar set
        // visible above stays shown.
        ImageLoader.getDrawable(smartActionImage.getContext(), request, new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                // The loader delivers the image as an Object, which is cast to Drawable here.
                Drawable drawable = (Drawable) response;
                onImageLoadSuccess(drawable, progressBarImageLoading, smartActionImage, mErrorViewIcon, url, chat);
            }

            @Override
            public void onError(WelraroException e) {
                onImageLoadFailure(progressBarImageLoading, mErrorViewIcon, smartActionImage);
            }
        });
    }


    public boolean hasExpired(){
        return expired;
    }

    /**
     * Clicks are turned off so a failed image cannot open the full-screen view.
     */
    public void onImageLoadFailure(final ProgressBar progressBar, final LinearLayout errorLayout, final ImageView imageView) {
        progressBar.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        imageView.setClickable(false);
    }

    public void onImageLoadSuccess(final Drawable drawable, final ProgressBar progressBar, final ImageView imageView, final LinearLayout errorLayout, final String url, final Chat chat) {
        final ChatModel chatModel = chat.getChatModel();
        progressBar.setVisibility(View.GONE);
        imageView.setImageDrawable(drawable);
        if (errorLayout.getVisibility() == View.VISIBLE)
            errorLayout.setVisibility(View.GONE);

        // Taps are enabled only after a successful load.
        imageView.setClickable(true);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a failed message a tap retries the send instead of opening the image.
                if (chatModel.getMessageStatus() == ChatModel.MessageStatus.FAILED) {
                    ChatService.retrySending(chat);
                    return;
                }
                // Opens the full-screen view only while neither the error view nor the progress
                // bar is visible.
                if (errorLayout.getVisibility() != View.VISIBLE && progressBar.getVisibility() != View.VISIBLE) {
                    FullScreenMenuActivity.start(imageView.getContext(), url, chatModel.getBusinessId(), chatModel.getBusinessViaName(), chatModel.getBusinessName());
                }
            }
        });
    }

    /**
     * Only SMART_ACTION chats take the text path; every other type is rendered as an image.
     */
    public void setMessage(final Chat chat) {
        if (chat.getChatModel().getType() == ChatModel.ChatType.SMART_ACTION) {
            createSmartAction(chat);
        } else {
            createSmartActionImage(chat);
        }
    }
}
