package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.signup.WelraroSyncAndSignUpActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;

import java.util.HashMap;

import unnamed.StringChecks;

@Keep
/**
 * Router handles the navigation inside the Sdk to the desired business in Messaging mode.
 */
public class Router {

    /**
     * Shown in a toast whenever the business is missing or inactive.
     */
    public static final String ERROR_MESSAGE = "Service Unavailable";

    public static final String SOURCE_LAUNCH_CHANNEL_DEFAULT = "Direct Launch";

    /**
     * Pass context to this function to launch a channel with given businessId. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     */
    public static void launchChannel(Context context, String businessId) {
        // Ends in launchChannelWithMesssage with a null message, so no automated-message extra is
        // added.
        launchChannel(context, businessId, SOURCE_LAUNCH_CHANNEL_DEFAULT);
    }

    /**
     * Same as {@link Router#launchChannel(Context, String)} nd additionally sends the automated message to the bot for processing.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param customMessage Text of the automated message which needs to be sent to the Bot.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void launchChannelAndTriggerBot(Context context, String businessId, String customMessage, String source) {
        // Passes message type 47 to the five-argument overload; callers needing another type use
        // that form.
        launchChannelAndTriggerBot(context, businessId, customMessage, 47, source);
    }

    /**
     * Same as {@link Router#launchChannel(Context, String)} and additionally passes the given custom data to the messaging screen.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param customData Custom data passed to the messaging screen, may be null.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void launchChannelWithCustomData(Context context, String businessId, HashMap<String, String> customData, final String source) {
        // An empty business id or source does nothing at all, not even a toast.
        if (StringChecks.notNullNonEmpty(businessId) && StringChecks.notNullNonEmpty(source)) {
            try {
                Business business = DataHelper.getBusiness(businessId);
                // A missing or inactive business shows the error toast instead of launching.
                if (business != null && (business.isActive())) {
                    Intent intent = new Intent(context, WelraroLib.getMessagingActivityClass());
                    intent.putExtra("intent_extra_key_business_id", business.getId());
                    intent.putExtra("intent_extra_source", source);
                    // The extra is added only for non-null data, so the screen sees no key rather
                    // than a null value.
                    if (customData != null) {
                        intent.putExtra("intent_extra_key_custom_data", customData);
                    }
                    context.startActivity(intent);
                } else {
                    showErrorToast(context, ERROR_MESSAGE);
                }
            } catch (NullPointerException npe) {
                // A NullPointerException during the launch is logged and swallowed; the user sees
                // nothing.
                AnalyticUtils.logException(npe);
            }
        }
    }

    /**
     * Same as {@link Router#launchChannel(Context, String)} nd additionally sends the provided automated message to the bot for processing.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param customMessage Text of the automated message which needs to be sent to the Bot.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     * @param displayCustomMessage Whether the custom message is displayed in the chat.
     */
    public static void launchChannelWithCustomMesssage(final Context context, final String businessId, final String customMessage, final String source, boolean displayCustomMessage) {
        if (StringChecks.notNullNonEmpty(businessId) && StringChecks.notNullNonEmpty(source)) {

            try {
                Business business = DataHelper.getBusiness(businessId);
                if ((business != null && business.isActive())) {
                    boolean isEmptyMessage = TextUtils.isEmpty(customMessage);
                    final Intent messagingIntent = new Intent(context, WelraroLib.getMessagingActivityClass());
                    messagingIntent.putExtra("intent_extra_key_business_id", business.getId());
                    // The message type is always 0 on this path.
                    messagingIntent.putExtra("intent_extra_key_message_type", 0);
                    messagingIntent.putExtra("intent_extra_source", source);
                    // An empty message adds no extra, while the display flag below is sent either
                    // way.
                    if(!isEmptyMessage) {
                        messagingIntent.putExtra("intent_extra_key_message_to_send_on_resume", customMessage);
                    }
                    messagingIntent.putExtra("intent_extra_key_display_custom_message", displayCustomMessage);
                    context.startActivity(messagingIntent);
                }
                else {
                    showErrorToast(context, ERROR_MESSAGE);
                }
            }
            catch (NullPointerException npe) {
                AnalyticUtils.logException(npe);
            }

        }
    }

    /**
     * Same as {@link Router#launchChannelWithMesssage(Context, String, String, String)} with the default source.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     */
    public static void launchChannelWithMesssage(Context context, String businessId, String automatedMessage) {
        launchChannelWithMesssage(context, businessId, automatedMessage, SOURCE_LAUNCH_CHANNEL_DEFAULT);
    }

    /**
     * Helper to show generic toast message.
     * @param context Use application context.
     * @param message The error's description.
     */
    public static void showErrorToast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void signUpAndLaunchChannel(Context context, SignUpData signUpData, String businessId, String source) {
        // signUpData is checked before the id and source; an empty id or source then does nothing.
        StringChecks.notNull(signUpData, "SignUpData");
        if (StringChecks.notNullNonEmpty(businessId)) {
            if (StringChecks.notNullNonEmpty(source)) {
                // A null message means only the channel is opened after sign-up.
                WelraroSyncAndSignUpActivity.launch(context, signUpData, businessId, null, source);
            }
        }
    }

    /**
     * Signs up the user and launches the channel with the custom message.
     * @param context Use application context.
     * @param signUpData Details required for signing up new user.
     * @param businessId ID of the business to start conversation with.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     * @param displayCustomMessage Whether the custom message is displayed in the chat.
     */
    public static void signUpAndlaunchChannelWithCustomMesssage(Context context, SignUpData signUpData, String businessId, String customMessage, String source, boolean displayCustomMessage) {
        StringChecks.notNull(signUpData, "SignUpData");
        if (StringChecks.notNullNonEmpty(businessId)) {
            if (StringChecks.notNullNonEmpty(source)) {
                WelraroSyncAndSignUpActivity.launchWithCustomMessage(context, signUpData, businessId, customMessage, source, displayCustomMessage);
            }
        }
    }

    /**
     * Signs up the user and launches the channel with the automated message.
     * @param context Use application context.
     * @param signUpData Details required for signing up new user.
     * @param businessId ID of the business to start conversation with.
     * @param automatedMessage Text of the automated message which needs to be sent to the Bot.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void signUpAndlaunchChannelWithMesssage(Context context, SignUpData signUpData, String businessId, String automatedMessage, String source) {
        StringChecks.notNull(signUpData, "SignUpData");
        if (StringChecks.notNullNonEmpty(businessId)) {
            if (StringChecks.notNullNonEmpty(source)) {
                WelraroSyncAndSignUpActivity.launch(context, signUpData, businessId, automatedMessage, source);
            }
        }
    }

    /**
     * Use this function to launch a channel with given businessId. The source attribute can be used to pass in place from where its being called.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void launchChannel(Context context, String businessId, String source) {
        launchChannelWithMesssage(context, businessId, null, source);
    }

    /**
     * Launches the channel and passes the message with the given message type to the bot.
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param displayMessage Text of the message which needs to be sent to the Bot.
     * @param messageType Type of the message sent to the Bot.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void launchChannelAndTriggerBot(Context context, String businessId, String displayMessage, int messageType, String source) {
        // Unlike the other launchers, an empty message also makes this call do nothing.
        if (StringChecks.notNullNonEmpty(businessId) && StringChecks.notNullNonEmpty(displayMessage) && StringChecks.notNullNonEmpty(source)) {
            try {
                Business business = DataHelper.getBusiness(businessId);
                // A missing or inactive business shows the error toast instead of launching.
                if (business != null && business.isActive()) {
                    Intent intent = new Intent(context, WelraroLib.getMessagingActivityClass());
                    intent.putExtra("intent_extra_key_business_id", business.getId());
                    intent.putExtra("intent_extra_source", source);
                    intent.putExtra("intent_extra_key_message", displayMessage);
                    intent.putExtra("intent_extra_key_message_type", messageType);
                    // The enum name is sent as a String, so renaming the constant changes the
                    // value the messaging screen receives.
                    intent.putExtra("intent_extra_key_launch_uri", Actionable.Uri.LAUNCH_CHANNEL_WITH_BOT.name());

                    context.startActivity(intent);
                }
                else {
                    showErrorToast(context, ERROR_MESSAGE);
                }
            }
            catch (NullPointerException npe) {
                AnalyticUtils.logException(npe);
            }
        }
    }

    /**
     * Launches the channel and passes the automated message, if any, to the messaging screen.
     *
     * @param context context. {@link SdkBaseActivity} is the provided activity which can be extended and used.
     * @param businessId ID of the business to start conversation with.
     * @param displayMessage Text of the message which needs to be sent to the Bot and will be displayed in chat window.
     * @param source The source from where this function is being called. It can be includes URL Navigation/Deeplinking/Notification, etc.
     */
    public static void launchChannelWithMesssage(Context context, String businessId, String displayMessage, String source) {
        if (StringChecks.notNullNonEmpty(businessId) && StringChecks.notNullNonEmpty(source)) {
            try {
                Business business = DataHelper.getBusiness(businessId);
                if ((business != null && business.isActive())) {
                    // Null and empty messages are treated alike: no automated-message extra.
                    boolean isEmptyMessage = TextUtils.isEmpty(displayMessage);
                    final Intent messagingIntent = new Intent(context, WelraroLib.getMessagingActivityClass());
                    messagingIntent.putExtra("intent_extra_key_business_id", business.getId());
                    messagingIntent.putExtra("intent_extra_source", source);
                    if(!isEmptyMessage) {
                        messagingIntent.putExtra("intent_extra_key_automated_message", displayMessage);
                    }

                    context.startActivity(messagingIntent);
                }
                else {
                    showErrorToast(context, ERROR_MESSAGE);
                }
            }
            catch (NullPointerException npe) {
                AnalyticUtils.logException(npe);
            }
        }
    }

}
