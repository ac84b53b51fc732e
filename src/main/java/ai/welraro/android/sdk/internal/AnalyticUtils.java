/*
 * Builds analytics event payloads as string-keyed maps and hands each to
 * AnalyticsManager.sendEvent under a fixed event name; exceptions are instead sent to the callback
 * WelraroLib returns. The public constants are the event names, parameter keys and values that
 * these payloads use. Smart-action events all pass through one builder, reached through one of two
 * overloads, so their keys stay the same. Form and quick-reply events first turn their inputs into
 * summary values: per-type field counts, or one joined string of reply texts. The class keeps no
 * state, so calls can come in any order.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.AnalyticsCallback;
import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.FormField;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import unnamed.StringHelper;

@Keep
public class AnalyticUtils {

    /**
     * Event names and values such as sources or permission labels; other code can reuse them so
     * its strings match the ones sent here.
     */
    public static final String TAG = "AnalyticUtils";
    public static final String EVENT_CAROUSEL_TAPPED = "Carousel_Tapped";
    public static final String EVENT_CAROUSEL_CTA_TAPPED = "Carousel_CTA_Tapped";
    public static final String SOURCE_CAROUSEL_DETAIL = "Carousel_Detail";
    public static final String EVENT_QR_ACTIVITY = "Quick_Replies_Activity";
    public static final String MIC = "MIC";
    public static final String STORAGE = "Storage";
    public static final String SOURCE_NOTIFICATION = "Notification";
    public static final String SOURCE_APP_SHORTCUT = "fromShortcut";

    /**
     * Parameter keys for event maps; several methods below write the same key text as a literal
     * rather than through these constants.
     */
    public static final String PARAM_BUSINESS_NAME = "Business_Name";
    public static final String PARAM_CTA_POSITION = "CTA_Position";
    public static final String PARAM_CTA_DESTINATION = "CTA_Destination";
    public static final String PARAM_POSITION = "Position";
    public static final String PARAM_MESSAGE = "Message";
    public static final String PARAM_SOURCE = "Source";
    public static final String PARAM_QR_NUM_OF_QRS = "Number_of_Quick_Replies";
    public static final String PARAM_QR_OPTIONS = "Quick_Reply_Options";
    public static final String PARAM_TEXT = "Text";
    public static final String PARAM_CHANNEL_NAME = "Channel_Name";
    public static final String EVENT_OFFLINE_ASR_ATTEMPTED = "Offline_ASR_Attempted";
    public static final String PARAM_ASR_LANGUAGE = "Asr_Language";
    public static final String PARAM_ASR_OFFLINE_SUPPORTED = "Offline_Supported";
    public static final String PARAM_WHICH_SMART_ACTION = "Which_Smart_Action";
    public static final String PARAM_SMART_ACTION_TYPE = "Smart_Action_Type";
    public static final String PARAM_ACTION_DESCRIPTION = "Action_Description";
    public static final String PARAM_ACTION_DESTINATION = "Action_Destination";
    public static final String PARAM_IS_HSL = "Is_HSL";
    public static final String PARAM_TTS_COMPLETED = "tts_completed";
    public static final String PARAM_AUDIO_LENGTH = "audio_length";
    public static final String PARAM_AUDIO_PLAYED_DURATION = "audio_played_duration";
    public static final String PARAM_VOICE_QUERY_TIME = "query_time";
    public static final String PARAM_MIC_ACTIVE_TIME = "Mic_Active_Time";
    public static final String PARAM_TASK_NAME = "Task_Name";
    public static final String PARAM_FLOW = "Flow";
    public static final String PARAM_FIELD_NAME = "Field_Name";
    public static final String PARAM_FORM_NAME = "Form_Name";
    public static final String PARAM_ACTION_TYPE = "Action_Type";
    public static final String PARAM_SCREEN_NAME = "Screen_Name";
    public static final String PARAM_FAILURE_REASON = "Failure_Reason";
    public static final String PARAM_NATIVE_ACTION_STATUS = "Status";
    public static final String PARAM_NATIVE_ACTION_METHOD_NAME = "Method_Name";

    public static final String ACTIVITY_TAPPED = "Tapped";

    public static final String CAMERA = "Camera";

    public static final String EVENT_SMART_ACTION_ACTIVITY = "Smart_Action_Activity";

    /**
     * Appends each reply's text followed by ", ", so ["Yes", "No"] becomes "Yes, No, " before
     * StringUtils.removeDanglingDelimiter is given the builder. An empty list yields an empty
     * builder, and a null list throws a NullPointerException in the for-each loop.
     */
    public static StringBuilder getQuickReplyOptions(List<Actionable> quickReplies) {
        StringBuilder builder = new StringBuilder();

        for (Actionable quickReply : quickReplies) {
            builder.append(quickReply.getActionableText());
            builder.append(", ");
        }

        return StringUtils.removeDanglingDelimiter(", ", builder);
    }

    public static void logEventCarouselShown(String businessName, int totalNumberOfCarouselItems) {
        HashMap<String, Object> dataMap = StringHelper.hashMapOf("Channel_Name", businessName);
        // The item count is sent as text, so "Count" holds a String, not a number.
        dataMap.put("Count", String.valueOf(totalNumberOfCarouselItems));
        AnalyticsManager.sendEvent("Carousel_Shown", dataMap);
    }

    @Keep
    public static void logException(Throwable throwable) {
        logException(throwable, null);
    }

    @Keep
    public static void logException(Throwable throwable, String message) {
        // With no callback registered the exception is dropped silently, and
        // WelraroLib.isDebugEnabled is then not reached either.
        AnalyticsCallback analyticsCallback = WelraroLib.getAnalyticsCallback();
        if (analyticsCallback != null) {
            // A null message selects the one-argument callback method instead of passing null
            // through.
            if (message == null) {
                analyticsCallback.logException(throwable);
            } else {
                analyticsCallback.logException(throwable, message);
            }
            WelraroLib.isDebugEnabled();
        }
    }

    public static void logFormFieldTypes(Form form, String businessName, boolean isFormSubmitted) {

        // Counts how many fields have each type, keyed by type string, in an ArrayMap that starts
        // with room for five entries.
        SimpleArrayMap<String, Integer> typesMap = new ArrayMap<>(5);
        for (FormField formField : form.getFields()) {
            String fieldType = formField.getModel().getType();
            // On submit, a field with a null or empty type only makes sure its key exists with a
            // count of 0. When the form is only shown, such fields are counted like any other
            // type.
            if (isFormSubmitted && TextUtils.isEmpty(fieldType)) {
                if (!typesMap.containsKey(fieldType)) {
                    typesMap.put(fieldType, 0);
                }
            } else if (typesMap.containsKey(fieldType)) {
                // The stored Integer is unboxed, incremented and stored again. Types ["text",
                // "text", "date"] give text=2 and date=1.
                typesMap.put(fieldType, typesMap.get(fieldType) + 1);
            } else {
                typesMap.put(fieldType, 1);
            }
        }

        HashMap<String, Object> dataMap = StringHelper.hashMapOf("Channel_Name", businessName);
        dataMap.put("Action_Type", isFormSubmitted ? "Submitted" : "Shown");
        dataMap.put("Form_Name", form.getModel().getTitle());
        // Each type count becomes its own top-level key in the payload, next to the fixed channel,
        // action and form keys.
        for (int i = 0; i < typesMap.size(); i++) {
            String key = typesMap.keyAt(i);
            dataMap.put(key, typesMap.get(key));
        }

        AnalyticsManager.sendEvent("Form_Field_Types", dataMap);
    }

    public static void logOfflineAsrTriggered(String asrLang, boolean offlineSupported) {
        // The offline flag is stored as a Boolean object, not as text.
        HashMap<String, Object> dataMap = StringHelper.hashMapOf(AnalyticUtils.PARAM_ASR_LANGUAGE, asrLang);
        dataMap.put(AnalyticUtils.PARAM_ASR_OFFLINE_SUPPORTED, offlineSupported);
        AnalyticsManager.sendEvent(AnalyticUtils.EVENT_OFFLINE_ASR_ATTEMPTED, dataMap);
    }

    public static void logSmartActionActivity(Chat chat, String actionableText) {
        String smartActionType = chat.getNonHslSmartActionType();
        // Uses the seven-argument overload with the actionable text as description and the chat's
        // non-HSL type as the "which" value. It passes "-1" for type and destination, position 0
        // and Is_HSL false.
        logSmartActionActivity(actionableText, smartActionType, chat.getChatModel().getBusinessName(), "-1", "-1", 0, false);
    }

    public static void logSmartActionActivityForHslShown(Chat chat, List<Actionable> actionableList) {

        // A null list sends no events; otherwise each actionable sends one event.
        if (actionableList != null) {

            // Position is the zero-based index in the list, so three actionables log positions 0,
            // 1 and 2.
            int position = 0;

            for (Actionable actionable : actionableList) {

                // "-1" marks an actionable with no URI; otherwise the URI's enum constant name is
                // logged as the destination.
                String appActionString = "-1";
                if (actionable.getUri() != null) {
                    appActionString = actionable.getUri().name();
                }

                String description = actionable.getActionableText();
                String businessName = chat.getChatModel().getBusinessName();
                String smartActionType = actionable.getType().name();

                // The six-argument overload always records Is_HSL as true. "Shown" fills the
                // description slot, while the actionable's text fills the "which smart action"
                // slot.
                logSmartActionActivity("Shown", description, businessName, smartActionType, appActionString, position);
                position++;
            }
        }
    }

    public static void logSmartActionActivityForHslTapped(Chat chat, Actionable actionable, int position) {

        // Resolves the destination and type the same way as the shown variant, so tap and shown
        // events for one actionable carry matching values.
        String appActionString = "-1";
        if (actionable.getUri() != null) {
            appActionString = actionable.getUri().name();
        }

        String description = actionable.getActionableText();
        String businessName = chat.getChatModel().getBusinessName();
        String smartActionType = actionable.getType().name();

        // "Tapped" goes in the description slot and Is_HSL is passed explicitly as true. The
        // caller supplies the position, so it should match the index logged when the list was
        // shown.
        logSmartActionActivity(ACTIVITY_TAPPED,
                               description,
                               businessName,
                               smartActionType,
                               appActionString,
                               position,
                               true);
    }

    public static void logSmartActionActivity(String description,
                                              String whichSmartAction,
                                              String businessName,
                                              String smartActionType,
                                              String actionDestination,
                                              int position) {
        // Same payload as the seven-argument overload with Is_HSL fixed to true.
        Map<String, Object> map = StringHelper.hashMapOfTwo(
                PARAM_ACTION_DESCRIPTION, description,
                PARAM_CHANNEL_NAME, businessName);
        map.put(PARAM_POSITION, position);
        map.put(PARAM_IS_HSL, true);
        map.put(PARAM_SMART_ACTION_TYPE, smartActionType);
        map.put(PARAM_WHICH_SMART_ACTION, whichSmartAction);
        map.put(PARAM_ACTION_DESTINATION, actionDestination);
        AnalyticsManager.sendEvent(EVENT_SMART_ACTION_ACTIVITY, map);
    }

    public static void logSmartActionActivity(String description,
                                              String whichSmartAction,
                                              String businessName,
                                              String smartActionType,
                                              String actionDestination,
                                              int position,
                                              boolean isHsl) {
        // Each argument goes to exactly one key: Action_Description, Which_Smart_Action,
        // Channel_Name, Smart_Action_Type, Action_Destination, Position and Is_HSL. Every
        // smart-action event in this class is built by this method or its six-argument twin.
        Map<String, Object> map = StringHelper.hashMapOfTwo(
                PARAM_ACTION_DESCRIPTION, description,
                PARAM_CHANNEL_NAME, businessName);
        map.put(PARAM_POSITION, position);
        map.put(PARAM_IS_HSL, isHsl);
        map.put(PARAM_SMART_ACTION_TYPE, smartActionType);
        map.put(PARAM_WHICH_SMART_ACTION, whichSmartAction);
        map.put(PARAM_ACTION_DESTINATION, actionDestination);
        AnalyticsManager.sendEvent(EVENT_SMART_ACTION_ACTIVITY, map);
    }

    public static void sendQRShownEvent(String businessName, String message, List<Actionable> quickReplyModels, Map<String, Object> quickReplyClickData) {
        Map<String, Object> map = new HashMap<>();

        // Position, quick-reply count and text start as -1 placeholders because nothing has been
        // tapped on a shown event.
        map.put(AnalyticUtils.PARAM_POSITION, -1);
        map.put(AnalyticUtils.PARAM_QR_NUM_OF_QRS, -1);
        map.put(AnalyticUtils.PARAM_ACTION_DESCRIPTION, "Shown");
        map.put(AnalyticUtils.PARAM_TEXT, -1);
        map.put(AnalyticUtils.PARAM_CHANNEL_NAME, businessName);
        map.put(AnalyticUtils.PARAM_MESSAGE, message);
        // The options string is built from the full reply list, so a null list throws here before
        // any event is sent.
        map.put(AnalyticUtils.PARAM_QR_OPTIONS, getQuickReplyOptions(quickReplyModels).toString());

        // Click data is copied last, so any key it shares with the defaults overrides them. For
        // example, {"Position": 2} replaces the -1 placeholder.
        if (quickReplyClickData != null) {
            for (Map.Entry<String, Object> entry : quickReplyClickData.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        AnalyticsManager.sendEvent(AnalyticUtils.EVENT_QR_ACTIVITY, map);
    }
}
