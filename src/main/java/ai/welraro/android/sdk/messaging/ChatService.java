/*
 * Routes chat messages between the server, local storage, registered listeners and system
 * notifications. Incoming messages from automated-message fetches, unread sync, the offline bot or
 * other callers all end in messageReceived(Chat, boolean), which drops or rewrites some of them,
 * saves them with a read flag, passes them to listeners or showChat, logs analytics and decides
 * whether to notify. Outgoing messages are stamped with an id and SENDING status and saved, then
 * pass an offline-bot check before ChatSender delivers them. ChatReadHelper.listeners is the
 * shared state: when it is empty, messages are stored unread and the current business no longer
 * holds back notifications. Network work runs on Retrofit callbacks, WelraroAsync or a plain
 * thread, and results are posted back to the main looper.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;
import ai.welraro.android.sdk.data.api.model.ButtonData;
import ai.welraro.android.sdk.data.api.model.NativeActionData;
import ai.welraro.android.sdk.data.api.model.NativeActionModel;
import ai.welraro.android.sdk.data.api.model.tabbedList.TabbedListModel;
import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.IOUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.notification.WelraroNotificationManager;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.ChatDao;
import unnamed.ChatRepository;
import unnamed.ChatHslStore;
import unnamed.ChatListener;
import unnamed.ChatReadHelper;
import unnamed.ChatSender;
import com.google.gson.JsonArray;
import unnamed.AppNavigation;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.NetworkUtils;
import unnamed.OfflineHelper;
import retrofit2.Response;
import unnamed.SdkContextHolder;
import unnamed.ApiClient;
import unnamed.StringChecks;

@Keep
public class ChatService {
    public static final String TAG = "ChatService";
    /**
     * Pause in milliseconds before each offline bot reply is delivered, so three replies arrive
     * about one, two and three seconds after the thread starts.
     */
    public static final int OFFLINE_BOT_MESSAGE_DELAY = 1000;
    /**
     * Digits only, with no sign, so a negative id such as "-42" from generateChatID does not
     * match.
     */
    public static final String REGEX_ONLY_NUMBERS = "^[0-9]+$";

    /**
     * Passes true for shouldNotifyAtAutoopenMessage and calls the two-argument overload directly,
     * so the silent-action step of messageReceived(Chat) is skipped.
     */
    public static void chatFromTaskBoxReceived(final Chat chat) {
        ChatService.messageReceived(chat, true);
    }

    public static void checkAndHandleMessageOffline(final ChatModel chatModel, OfflineHelper.Callback callback) {
        Business business = DataHelper.getBusiness(chatModel.getBusinessId());

        // The offline bot handles the message only when the business asks for it first and the bot
        // is not busy; otherwise onReady runs at once, synchronously, on the caller's thread.
        if (business.useOfflineBotFirst() && !WelraroSingleton.INSTANCE.getOfflineBotService().isBusy()) {
            WelraroSingleton.INSTANCE.getOfflineBotService().processMessage(chatModel.getBody(), chatModel.getBusinessViaName(),
                    PrefUtils.getUserLanguagePreference(SdkContextHolder.getInstance().context), callback);
        } else {
            callback.onReady();
        }
    }

    /**
     * Result is never positive: nextInt 42 gives -42, and Integer.MIN_VALUE stays MIN_VALUE
     * because Math.abs overflows, then negating it overflows again.
     */
    public static int generateChatID() {
        return -Math.abs(new Random().nextInt());
    }

    public static void getAutomatedMessages(final int businessId, final String businessViaName, final String screenName) {
        ApiService apiService = ApiClient.createService(ApiService.class);
        Call<JsonArray> call = apiService.fetchAutomatedMessages(businessId, screenName);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (StringChecks.isResponseSuccessful(response)) {
                    try {
                        // Each array element must hold a "fields" object; if one does not, the
                        // JSONException ends the whole loop at the outer catch and no message from
                        // this response is delivered.
                        JSONArray array = new JSONArray(response.body().toString());
                        final ArrayList<Chat> messageList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject modelObject = array.getJSONObject(i).getJSONObject("fields");
                            //add businessViaName to automated messages
                            try {
                                // getString throws when "body" is missing; the inner catch
                                // swallows that and the message is still built. When the
                                // placeholder is present, the body is used as a format string with
                                // businessViaName as its one argument.
                                if (modelObject.getString("body").contains("{installed_auto_message}")) {
                                    String updatedBody = String.format(Locale.ENGLISH, modelObject.getString("body"), businessViaName);
                                    modelObject.put("body", updatedBody);
                                }

                            } catch (JSONException e) {
                                //Do nothing
                            }

                            ChatModel msg = ChatModel.getChatModel(modelObject);
                            messageList.add(new Chat(msg));
                        }
                        // The business is marked before delivery and again for each message inside
                        // receiveMessagesIn; the list starts at index 0, which is valid whenever
                        // it is non-empty.
                        ChatReadHelper.markBusinessRead(businessId, false);
                        receiveMessagesIn(messageList, 0);
                    } catch (JSONException e) {
                        AnalyticUtils.logException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                AnalyticUtils.logException(t);
            }
        });
    }

    /**
     * Returns the first id made only of digits, or null for a null list, an empty list or no
     * match.
     */
    public static String getFirstNumericOnlyChatId(List<String> chatIds) {
        if (chatIds != null && !chatIds.isEmpty()) {
            Pattern pattern = Pattern.compile(REGEX_ONLY_NUMBERS);
            for (String id : chatIds) {
                Matcher matcher = pattern.matcher(id);
                if (matcher.find()) {
                    return id;
                }
            }
        }
        return null;
    }

    /**
     * Blocking call that uses execute(), so it must run off the main thread; syncUnreadMessages
     * arranges that.
     */
    public static List<Chat> getSyncUnreadResponse() {
        Context context = WelraroLib.getAppContext();
        // The stored time is in milliseconds and the API takes seconds: 1700000000123 becomes
        // 1700000000.
        long timeStart = (PrefUtils.getSinceUnreadSync(context))/1000L;
        ApiService apiService = ApiClient.createService(ApiService.class);
        List<Chat> messageList = null;
        long lastSyncId = ChatDao.getInstance().getLastSyncId();
        // With no sync id above zero there is nothing to sync from, and null is returned before
        // any request is made.
        if (lastSyncId < 1) {
            return null;
        }
        try {
            messageList = new ArrayList<>();
            Response<JsonArray> response = apiService.fetchUnreadSince(timeStart, lastSyncId).execute();
            // A response that is not successful leaves the list empty rather than null.
            if (StringChecks.isResponseSuccessful(response)) {
                JSONArray array = new JSONArray(response.body().toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject modelObject;
                    if (array.getJSONObject(i) != null) {
                        modelObject = array.getJSONObject(i);
                        ChatModel chatModel = ChatModel.getChatModel(modelObject);
                        Chat chat = new Chat(chatModel);
                        // One message with an empty body discards the whole batch, including chats
                        // already collected.
                        if (!StringChecks.notNullNonEmpty(chatModel.getBody())) {
                            return null;
                        }
                        // Only chats not already stored locally are returned, so a repeated sync
                        // does not deliver duplicates.
                        if (ChatRepository.getInstance().getChatCount(chat) == 0) {
                            messageList.add(chat);
                        }
                    }
                }
            }
        } catch (JSONException | IOException e) {
            AnalyticUtils.logException(e);
            return null;
        }
        return messageList;
    }

    /**
     * The silent actions run as a background task whose result is ignored, while delivery
     * continues at once on the caller's thread, so the two can finish in either order.
     */
    public static void messageReceived(final Chat chat) {
        WelraroAsync.get(new Callable<Object>() {
            @Override
            public Object call() {
                ChatModel chatModel = chat.getChatModel();
                if (chatModel.isHsl()) {
                    JsonArray silentActions = chat.getSmartActionModel().getSilentActions();
                    if (silentActions != null && silentActions.size() > 0) {
                        WelraroSingleton.INSTANCE.getExtensionApi().handleNonUISilentActions(
                                SdkContextHolder.getInstance().context,
                                silentActions
                        );
                    }
                }
                return null;
            }
        }, null);
        ChatService.messageReceived(chat, false);
    }

    public static void onNewMessageReceivedViaSyncUnread(List<Chat> chats) {
        // A null list, from any failure in getSyncUnreadResponse, leaves the since-time unchanged,
        // so the next sync asks again from the same point.
        if (chats != null) {
            for (Chat chat : chats) {
                if (AppNavigation.isValidChatId(chat.getChatModel().getId())) {
                    ChatService.messageReceived(chat);
                }
            }
            // The since-time advances even when some chats had invalid ids and were skipped.
            PrefUtils.setSinceUnreadSync(WelraroLib.getAppContext(), System.currentTimeMillis());
        }
    }

    public static void postOfflineBotResponse(final String[] messages, final ChatModel model) {
        // Bound to the main looper so each reply is delivered on the main thread while the
        // sleeping happens on the worker.
        final Handler handler = new Handler(Looper.getMainLooper());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The index is read once, so every reply in this batch shares the same message
                // index.
                int currentMessageIndex = ChatDao.getInstance().getNextMessageIndex(model.getBusinessId());

                try {
                    for (String message : messages) {
                        Thread.sleep(OFFLINE_BOT_MESSAGE_DELAY);
                        final ChatModel modelToAdd;

                        String generatedMessage = message;

                        // Replies that parse as HSL JSON are stored in ChatHslStore before
                        // delivery; all others become plain text messages.
                        if (IOUtils.isJsonHslSupported(generatedMessage)) {
                            modelToAdd = ChatModel.createForBusinessMsg(generatedMessage, ChatModel.ChatType.HSL_TEXT,
                                    model.getBusinessName(), model.getBusinessViaName(), model.getBusinessId(), currentMessageIndex);
                            ChatHslStore.save(modelToAdd);
                        } else {
                            modelToAdd = ChatModel.createForBusinessMsg(generatedMessage, ChatModel.ChatType.TEXT,
                                    model.getBusinessName(), model.getBusinessViaName(), model.getBusinessId(), currentMessageIndex);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ChatService.messageReceived(new Chat(modelToAdd));
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // An interrupt during a sleep ends the loop, and the remaining replies are
                    // never delivered.
                    AnalyticUtils.logException(e);
                }
            }
        });

        thread.start();
    }

    public static void prepareChatForSending(Chat chat) {
        // An id of 0 means none is set, so a locally generated id is assigned; an id already set
        // is kept.
        if (chat.getChatModel().getId() == 0) {
            chat.getChatModel().setId(generateChatID());
        }
        chat.getChatModel().setMessageStatus(ChatModel.MessageStatus.SENDING);
        ChatRepository.getInstance().saveChat(chat);
    }

    /**
     * Delivers messages one at a time, starting at index, which must be in range when the list is
     * non-empty. The walk stops at the first FORM that follows a message: that form is delivered,
     * and anything after it is not delivered from here. Recursion depth grows with the list length.
     */
    public static void receiveMessagesIn(final List<Chat> messageList, int index) throws JSONException {
        if (messageList.isEmpty()) {
            return;
        }
        final Chat chat = messageList.get(index);
        messageReceived(chat);
        ChatReadHelper.markBusinessRead(chat.getChatModel().getBusinessId(), false);

        if (messageList.size() > index + 1) {
            if (messageList.get(index + 1).getChatModel().getType() == ChatModel.ChatType.FORM) {
                messageReceived(messageList.get(index + 1));
            } else {
                receiveMessagesIn(messageList, index + 1);
            }
        }
    }

    public static void retrySending(final Chat chat) {
        // The creation time is reset so the retried chat takes a current timestamp before
        // listeners and storage see it.
        chat.getChatModel().setCreatedAt(System.currentTimeMillis());
        for (ChatListener chatListener : ChatReadHelper.listeners) {
            chatListener.onRetry(chat);
        }
        ChatRepository.getInstance().updateChat(chat);
        // sendMessage runs prepareChatForSending again, which sets the status back to SENDING and
        // saves the chat a second time.
        ChatService.sendMessage(chat);
    }

    public static void saveMessageWithoutSending(final Chat chat) {
        prepareChatForSending(chat);
    }

    /**
     * Creates a unique {@link Chat} object in the database and sends.
     */
    public static void sendMessage(Chat chat) {
        sendMessage(chat, true);
    }

    public static void sendMessageToApi(Chat chat, boolean addToView) {
        // True uses ChatSender.forChat; false builds the sender directly with the flags false,
        // true.
        if (addToView) {
            ChatSender.forChat(chat).send(null);
        } else {
            new ChatSender(chat, false, true).send(null);
        }
    }

    public static void sendMessageWithoutAddingToView(Chat chat) {
        prepareChatForSending(chat);
        // Passes true for addToView, so delivery takes the ChatSender.forChat path.
        sendStoredMessage(chat, true);
    }

    /**
     * Sends a message without storing it in the {@link Chat} database.
     *
     * @param chat Generated chat object to be sent
     */
    public static void sendMessageWithoutStoring(final Chat chat) {
        sendMessageWithoutStoring(chat, null);
    }

    public static void sendStoredMessage(final Chat chat, final boolean addToView) {
        ChatModel model = chat.getChatModel();

        // The API send happens only when onReady runs, either at once or whenever the offline bot
        // calls it back.
        checkAndHandleMessageOffline(model, new OfflineHelper.Callback() {
            @Override
            public void onReady() {
                sendMessageToApi(chat, addToView);
            }
        });
    }

    public static void sendTaskFormMessage(final Chat chat, Callback<JsonArray> callback) {
        final String businessName = chat.getChatModel().getBusinessName();
        // The default callback logs success for any HTTP response, since the status is not
        // checked, and on failure records whether the network was unavailable.
        if (callback == null) {
            callback = new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    AppNavigation.logTaskFormResult(businessName, true, null);
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    String failureReason;
                    if (!NetworkUtils.isNetworkAvailable(WelraroLib.getAppContext())) {

                        failureReason = "No Internet Connection";
                    } else {
                        failureReason = "Other";
                    }

                    AppNavigation.logTaskFormResult(businessName, false, failureReason);
                }
            };
        }

        try {
            // sendWithResult may throw JSONException before any request starts; it is only logged,
            // and the callback is not invoked.
            ChatSender.forChat(chat).sendWithResult(callback);
        } catch (JSONException e) {
            AnalyticUtils.logException(e);
        }
    }

    /**
     * True when no listener is registered, no business is open, or the chat is from another
     * business: with business 7 open, a chat from 7 gives false and one from 9 gives true.
     */
    public static boolean shouldNotify(Chat chat, Business currentBusinessInMessaging) {
        return ChatReadHelper.listeners.isEmpty() || currentBusinessInMessaging == null ||
                (currentBusinessInMessaging.getId() != chat.getChatModel().getBusinessId());
    }

    /**
     * On the main thread the fetch runs through WelraroAsync. On any other thread it blocks the
     * caller, and the result is then handled on the main thread.
     */
    public static void syncUnreadMessages() {
        if (StringChecks.isOnMainThread()) {
            WelraroAsync.get(new Callable() {
                @Override
                public Object call() throws Exception {
                    return ChatService.getSyncUnreadResponse();
                }
            }, new AsyncListener() {
                @Override
                public void onResponse(Object response) {
                    // The result may be null when the sync found nothing to do or failed;
                    // onNewMessageReceivedViaSyncUnread accepts null.
                    ChatService.onNewMessageReceivedViaSyncUnread((List<Chat>) response);
                }
            });
        } else {
            final List<Chat> chats = ChatService.getSyncUnreadResponse();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onNewMessageReceivedViaSyncUnread(chats);
                }
            });
        }
    }

    public static void messageReceived(final Chat chat, boolean shouldNotifyAtAutoopenMessage) {

        // These two flags, with the task-box check, decide the system notification at the end.
        boolean canAlert = true;
        boolean silentNotification = false;
        ChatModel model = chat.getChatModel();

        if (model.isHsl()) {
            BaseSmartActionModel smartActionModel = chat.getSmartActionModel();
            silentNotification = smartActionModel.isNotificationDisabled();

            // Types not listed keep the defaults. An empty tab list ends delivery before anything
            // is saved, and a native action runs as soon as the message arrives, before it is
            // stored.
            switch (model.getType()) {
                case HSL_TAB_LIST:
                    if (((TabbedListModel) smartActionModel).getData().getTabs() == null || ((TabbedListModel) smartActionModel).getData().getTabs().length == 0) {
                        return;
                    }
                    break;
                case HSL_CAROUSEL:
                    int carouselSize = AppNavigation.getCarouselItems(smartActionModel).size();
                    AnalyticUtils.logEventCarouselShown(model.getBusinessName(), carouselSize);
                    break;
                case HSL_SMART_ACTION_BUTTON:
                    ButtonData buttonData = (ButtonData) smartActionModel.getData();
                    AnalyticUtils.logSmartActionActivityForHslShown(chat, buttonData.getItems());
                    break;
                case HSL_NATIVE_ACTION:
                    NativeActionData nativeActionData = ((NativeActionModel) smartActionModel).getData();
                    if (!AppNavigation.isNativeDataEmpty(nativeActionData)) {
                        WelraroSingleton.INSTANCE.getExtCommunicationApi().performAction(nativeActionData.getMethod(), nativeActionData.getParams(), model.getBusinessId());
                    }
                    break;
                case HSL_TEXT:
                case HSL_TEXT_QR:
                    if (TextUtils.isEmpty(smartActionModel.getText())) {
                        canAlert = false;
                    }
                    break;
                case HSL_SYSTEM_MESSAGE:
                    canAlert = false;
            }
        }


        // A push type of "noalert" suppresses alerts, and any other type sets canAlert back to
        // true, overriding the HSL decisions above; an HSL system message with type "chat" can
        // alert.
        if (chat.getExtraFromGcmPush() != null && chat.getExtraFromGcmPush().getString("type") != null) {
            canAlert = !"noalert".equals(chat.getExtraFromGcmPush().getString("type"));
        }

        boolean isTextChat = StringChecks.notNullNonEmpty(chat.getDisplayText());
        boolean isImageOrCard = (model.getType() == ChatModel.ChatType.IMAGE || model.getType() == ChatModel.ChatType.CARD);
        boolean isTaskForm = (model.getType() == ChatModel.ChatType.FORM);
        boolean isTaskBoxChat = (model.getType() == ChatModel.ChatType.TASKBOX);

        // A non-HSL message with no display text that is not an image, card, form or task box is
        // dropped without being saved.
        if (!model.isHsl() && !isTextChat && !isImageOrCard && !isTaskForm && !isTaskBoxChat) {
            return;
        }
        String smartActionKey = AppNavigation.getSmartActionKey(model.getBody());

        if (smartActionKey != null) {
            // Logged as shown before the link check, so it is recorded even when the message is
            // then dropped for lacking a URL.
            AnalyticUtils.logSmartActionActivity("Shown", chat.getNonHslSmartActionType().toLowerCase(), model.getBusinessName(), "-1", "-1", 0);
            if (smartActionKey.equals(SmartActionsHelper.Actions.LINK.key)) {
                // A link action needs its URL as the second parameter; with fewer than two
                // parameters the message is dropped.
                if (chat.getNonHslSmartActionParams().size() < 2) {
                    return;
                }
                String link = chat.getNonHslSmartActionParams().get(1);
                String body = model.getBody();
                // For Google Maps URLs the link placeholder in the body is rewritten to the maps
                // placeholder; any other URL leaves the body as it was.
                if (link.contains("google.com/maps/") || link.contains("maps.google.com") ||
                        link.contains("google.co.in/maps/") || link.contains("maps.google.co.in")) {

                    body = body.replaceAll("\\{" + SmartActionsHelper.Actions.LINK.key + "\\}",
                            "\\{" + SmartActionsHelper.Actions.MAPS.key + "\\}");
                }
                model.setBody(body);
            }
        }

        Form form = null;
        boolean canAutoOpen = false;
        // A form message whose form cannot be built is dropped. Otherwise its autoOpen setting
        // decides canAutoOpen, which stays false for every other type.
        if (isTaskForm) {
            form = AppNavigation.getFormFromChat(model);
            if (form == null) {
                return;
            }
            canAutoOpen = form.getModel().isAutoOpen();
            AnalyticUtils.logFormFieldTypes(form, model.getBusinessName(), false);
            ChatDao.getInstance().markFormOpened(model.getBusinessId());
        }

        Business currentBusinessInMessaging = WelraroSingleton.INSTANCE.getCurrentBusinessInMessaging();

        // The branch is chosen by listener registration alone, whatever screen is open.
        if (!ChatReadHelper.listeners.isEmpty()) {
            // An auto-open form received with shouldNotifyAtAutoopenMessage set is not saved here;
            // otherwise the chat is saved, read only if its business via name matches the open
            // business, ignoring case.
            if (!shouldNotifyAtAutoopenMessage || !canAutoOpen) {
                if (currentBusinessInMessaging != null &&
                        model.getBusinessViaName().equalsIgnoreCase(currentBusinessInMessaging.getViaName())) {
                    model.setHasRead(true);
                } else {
                    model.setHasRead(false);
                }

                ChatRepository.getInstance().saveChat(chat);
            }
            boolean notifyDisplayedMessage = true;
            if (null != form) {
                notifyDisplayedMessage = true;
            } else if (canAutoOpen) {
                notifyDisplayedMessage = false;
            }

            // An auto-open form goes to each listener's onAutoOpenMessageReceived with its form;
            // everything else is shown through showChat.
            if (notifyDisplayedMessage && canAutoOpen) {
                for (ChatListener chatListener : ChatReadHelper.listeners) {
                    chatListener.onAutoOpenMessageReceived(chat, form);
                }
            } else {
                ChatReadHelper.showChat(chat);
            }

            // Event parameters are the business via name, the HSL attachment type when present,
            // and the local hour from 0 to 23.
            HashMap<String, Object> params = new HashMap<>();
            params.put("Business_Name", model.getBusinessViaName());
            if (model.isHsl()) {
                BaseSmartActionModel.SmartActionType smartActionType = chat.getSmartActionModel().getType();
                if (smartActionType != null) {
                    params.put("Attachment", smartActionType);
                }
            }

            params.put("Hour", new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY));
            AnalyticsManager.sendEvent("Message_Received", params);
        } else {
            // With no listener registered the chat is always stored unread.
            model.setHasRead(false);
            ChatRepository.getInstance().saveChat(chat);
        }

        // A notification needs shouldNotify, an allowed alert, a model that does not disable
        // notifications, and a type other than task box.
        boolean send1MNotification = shouldNotify(chat, currentBusinessInMessaging) && canAlert && !silentNotification && !isTaskBoxChat;

        if (send1MNotification) {
            WelraroNotificationManager.show(WelraroLib.getAppContext(), chat);
        }
    }

    /**
     * Sends a message without storing it in the {@link Chat} database.
     *
     * @param chat           Generated chat object to be sent
     * @param uploadedAnswer Callback for the result of sending
     */
    public static void sendMessageWithoutStoring(final Chat chat, final ChatSender.ChatSendCallback uploadedAnswer) {
        // Unlike the other send paths, the chat is not saved or marked SENDING here; only the
        // offline check runs before the send.
        checkAndHandleMessageOffline(chat.getChatModel(), new OfflineHelper.Callback() {
            @Override
            public void onReady() {
                new ChatSender(chat, true, false).send(uploadedAnswer);
            }
        });
    }

    /**
     * Listeners are told the send has started, and the message goes through the chat-list send
     * path.
     */
    public static void sendMessage(Chat chat, boolean addToView) {
        sendMessage(chat, addToView, true);
    }

    public static void sendMessage(Chat chat, boolean addToView, boolean addToChatList) {
        prepareChatForSending(chat);
        ChatModel model = chat.getChatModel();
        if (addToChatList) {
            // Each listener hears onMessageSendingStarted only when the chat belongs in the chat
            // list.
            for (ChatListener chatListener : ChatReadHelper.listeners) {
                chatListener.onMessageSendingStarted(chat);
            }
        }
        try {
            // An image added to the view is uploaded; every other case takes the offline check,
            // with addToChatList passed as sendStoredMessage's addToView.
            if (model.getType() == ChatModel.ChatType.IMAGE && addToView) {
                ChatSender.forChat(chat).uploadImage();
            } else {
                sendStoredMessage(chat, addToChatList);
            }
        } catch (JSONException e) {
            AnalyticUtils.logException(e);
            // A JSONException marks the chat FAILED only if it is still SENDING, then saves it,
            // and tells listeners only when it was added to the chat list.
            if (model.getMessageStatus() == ChatModel.MessageStatus.SENDING) {
                model.setMessageStatus(ChatModel.MessageStatus.FAILED);
                ChatRepository.getInstance().saveChat(chat);
                if (addToChatList) {
                    ChatReadHelper.onSendFailed(chat);
                }
            }
        }
    }
}
