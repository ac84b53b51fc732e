/*
 * Runs one chat screen for the current business. It keeps an in-memory list of chat rows, newest
 * at index 0. New chats, a typing indicator, quick-reply elements and a speech draft are placed at
 * the head of that list, and the view is told which positions changed. User actions such as tapped
 * actionables, quick replies, locations, files and tasks become outgoing messages through
 * ChatService and AppNavigation. resume() loads the business and getChats() creates the list; both
 * must run before the methods that read them.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BasePayload;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;
import ai.welraro.android.sdk.data.api.hsl.BusinessBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.data.api.hsl.GalleryPickerPayload;
import ai.welraro.android.sdk.data.api.hsl.IdBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.LaunchBotPayload;
import ai.welraro.android.sdk.data.api.hsl.LinkPayload;
import ai.welraro.android.sdk.data.api.hsl.LocationBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.MessageBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.SharePayload;
import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import ai.welraro.android.sdk.data.api.hsl.SilentAction;
import ai.welraro.android.sdk.data.api.hsl.UrlBasedPayload;
import ai.welraro.android.sdk.data.api.model.NativeActionData;
import ai.welraro.android.sdk.data.api.model.SystemMessageActionData;
import ai.welraro.android.sdk.data.api.model.TextModel;
import ai.welraro.android.sdk.data.api.model.TextSmartActionData;
import ai.welraro.android.sdk.data.api.model.silent.SilentData;
import ai.welraro.android.sdk.data.api.model.silent.SilentModel;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.FormField;
import ai.welraro.android.sdk.data.local.models.FormFieldModel;
import ai.welraro.android.sdk.data.local.models.TaskModel;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.StringUtils;
import ai.welraro.android.sdk.location.LocationUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import com.google.gson.JsonObject;
import unnamed.BaseChatMessage;
import unnamed.BusinessCache;
import unnamed.BusinessChatsTask;
import unnamed.ChatDao;
import unnamed.ChatReadHelper;
import unnamed.ChatRepository;
import unnamed.DatabaseHelper;
import unnamed.FileSelectionPayload;
import androidx.collection.ArrayMap;
import androidx.loader.content.Loader;
import unnamed.AppNavigation;
import unnamed.PayloadType;
import unnamed.QuickRepliesElement;
import unnamed.QuickRepliesMarker;
import unnamed.SearchResultCache;
import unnamed.StringChecks;
import unnamed.StringHelper;
import unnamed.TimeUtils;
import unnamed.TypingElement;

@Keep
public class MessagingPresenterImpl implements MessagingPresenter {
    public static final String TAG = "MessagingPresenterImpl";

    /**
     * One shared indicator instance is put at the head of chatList while the business is typing.
     * Its element type is 3, which is why head type 3 means "typing shown" throughout this class.
     */
    public static final TypingElement TYPING_ELEMENT = new TypingElement();
    /**
     * Receives every UI callback; it is set once in the constructor.
     */
    public View view;
    /**
     * Null until resume() reads the current messaging business; most methods dereference it
     * without a check.
     */
    public Business business;
    /**
     * Newest row is at index 0 and older pages are appended at the tail. It is null until
     * getChats() and again after clearChats().
     */
    public List<BaseChatMessage> chatList;
    /**
     * Set true by free-form text and finished speech results. Set false by tapped actionables,
     * quick replies and tasks. It is one of the conditions in shouldEnableChatFeedback.
     */
    public boolean isFreeFormChatSession;
    /**
     * Maps a list position to the tab last selected there, as stored by setLastSelectedTab.
     */
    public ArrayMap<Integer, Integer> lastSelectedTab = new ArrayMap<>();
    /**
     * Keyed by type; each value maps a destination index to a source index, filled by
     * setSelectionMapping and updateSelectionMapping.
     */
    public ArrayMap<Integer, ArrayMap<Integer, Integer>> selectedTabsToChatMap = new ArrayMap<>();
    /**
     * Row ids of speed-test chats already added by this presenter; the list only grows here. It
     * decides between creating a chat and updating one in addNewSpeedTestMessage.
     */
    public List<Long> rowIds = new ArrayList<>();
    /**
     * Set when a SEND_LOCATION actionable is tapped. sendLocation uses it as the message template
     * and key source, then clears it.
     */
    public LocationBasedPayload sendLocationPayload;
    /**
     * Taken from the business config in resume(); when the key is absent the previous value is
     * kept.
     */
    public boolean isFeedbackEnabled;
    public static final String BUSINESS_CONFIG_ENABLE_FEEDBACK_KEY = "showUserFeedback";
    public static final String BATTERY_OPTIMIZATION_PERMISSION_ACCEPT = "battery_optimization_permission_accept";
    public static final String BATTERY_OPTIMIZATION_PERMISSION_DENIED = "battery_optimization_permission_deny";

    /**
     * Only the view is stored here; business and chatList stay null until resume() and getChats().
     */
    public MessagingPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void shouldDisplayUserEngagementScreen(final int businessId) {
        WelraroAsync.get(new Callable() {
            @Override
            public Object call() throws Exception {
                ChatDao.getInstance();
                SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
                int taskboxType = ChatModel.ChatType.TASKBOX.getType();
                int taskListCount = 0;
                // Interpolates integers directly into the SQL text. count(*) always yields exactly
                // one row, so moveToFirst and getInt(0) read that count.
                Cursor cursor = database.rawQuery(String.format(Locale.ENGLISH,
                        "select count(*) FROM %s WHERE %s = %d AND %s = 1 AND %s != %d",
                        "chats", "business_id", businessId, "active", "type", taskboxType), null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    taskListCount = cursor.getInt(0);
                    cursor.close();
                }
                return taskListCount;
            }
        }, new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                Integer taskListCount = (Integer) response;
                // A null count, a count of 3, or an empty database with chats already in memory
                // all go to displayTaskboxAfterSpecificInterval instead.
                if (taskListCount != null && taskListCount == 0 && chatList.isEmpty()) {
                    view.displayTaskbox(true);
                } else {
                    displayTaskboxAfterSpecificInterval(businessId);
                }
            }
        });
    }

    @Override
    public void addNewSpeedTestMessage(String text, boolean isDownloadMessage, long rowId, int businessId) {
        if (businessId != business.getId()) {
            return;
        }

        // Example: rowId 42 first arrives, so a chat is built and 42 recorded. A second call for
        // 42 goes to the else branch instead of adding a duplicate row.
        if (!rowIds.contains(rowId)) {
            int sortId = ChatDao.getInstance().getNextSortId(business.getId());
            ChatModel chatModel = ChatModel.createForBusinessMsg(text, ChatModel.ChatType.SPEED_TEST, business, sortId);
            chatModel.setRowId(rowId);
            rowIds.add(rowId);
            Chat chat = new Chat(chatModel);
            addSingleChatToUI(chat);
        } else {
            // Relies on the chat with this rowId still being in chatList; the returned index is
            // used directly.
            int chatIndex = AppNavigation.findChatIndexByRowId(chatList, rowId);
            BaseChatMessage baseChat = chatList.get(chatIndex);
            baseChat.getChatModel().setBody(text);
            chatList.set(chatIndex, baseChat);
            // Only download messages are persisted and redrawn. Other updates change the body in
            // memory and show up on the next redraw.
            if (isDownloadMessage) {
                saveSpeedTestChatLocally((Chat) baseChat);
                view.notifyItemChanged(chatIndex);
            }
        }
    }

    @Override
    public void addSingleChatToUI(Chat chat) {
        if (!chatList.isEmpty()) {
            BaseChatMessage latestChat = chatList.get(0);
            int chatElementType = latestChat.getChatElementType();
            // Type 2 head means a quick-replies element at index 0 with its marker at index 1.
            // Index 1 is removed first so that index 0 still points at the element. Example: [QR,
            // M, a] becomes [M(state 2), chat, a], which hides the replies.
            if (chatElementType == 2) {
                QuickRepliesMarker marker = (QuickRepliesMarker) chatList.get(1);
                chatList.remove(1);
                chatList.remove(0);
                marker.state = 2;
                chatList.add(0, chat);
                chatList.add(0, marker);
                view.hideQuickReplyAndAddChat(chat);
            } else if (chatElementType == 1 || (chatElementType == 3 && !chat.getChatModel().fromUser())) {
                chatList.remove(0);
                chatList.add(0, chat);
                view.onSingleNewChatAdded(chat, false);
            } else if (chatElementType == 3) {
                chatList.add(1, chat);
                view.onSingleNewChatAdded(chat, true);
            } else if (latestChat.getChatModel().getType().equals(ChatModel.ChatType.SPEECH_SESSION)) {
                chatList.add(1, chat);
                view.onSingleNewChatAdded(chat, true);
            } else if (isSystemChatCompleteMessage(chat)) {
                chatList.add(0, chat);
                view.onSingleNewChatAdded(chat, true);
            } else {
                chatList.add(0, chat);
                view.onSingleNewChatAdded(chat, true);
            }
        } else {
            chatList.add(0, chat);
            view.onSingleNewChatAdded(chat, true);
        }
        // Re-shows the compose cursor, which the HSL_TEXT_QR path in onNewChatReceived hides.
        view.changeComposeCursorVisibility(true);
    }

    @Override
    public boolean checkWebViewCloseAction(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String message = uri.getQueryParameter("message");
        if (StringChecks.notNullNonEmpty(action) && action.equals("close")) {
            if (StringChecks.notNullNonEmpty(message) && !message.trim().isEmpty()) {
                sendSimpleTextMessage(message);
            }
            return true;
        }
        return false;
    }

    /**
     * Speaks only when voice is enabled globally and the model has voice text; autoOpenMic is
     * passed on so the view can open the mic afterwards.
     */
    private void startTTS(BaseSmartActionModel smartActionModel) {
        if (WelraroSingleton.INSTANCE.isVoiceEnabled() && smartActionModel != null && StringChecks.notNullNonEmpty(smartActionModel.getVoiceText())) {
            view.playTTSAudio(smartActionModel.getVoiceText(), smartActionModel.autoOpenMic());
        }
    }

    @Override
    public Business getBusiness() {
        return business;
    }

    @Override
    public List<BaseChatMessage> getChats() {
        if (chatList == null) {
            chatList = new ArrayList<>();
        }
        return chatList;
    }

    @Override
    public void getNumberOfLanguagesSupportedForBusiness(final String businessName) {
        WelraroAsync.get(new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = BusinessCache.getInstance().getLanguages(businessName);
                try {
                    return cursor.getCount();
                } finally {
                    cursor.close();
                }
            }
        }, new AsyncListener() {
            @Override
            public void onResponse(Object responseCount) {
                Integer count = (Integer) responseCount;
                view.numberOfLanguagesSupportedForBusiness(count);
            }
        });
    }

    @Override
    public void checkFileValidity(HashMap<String, String> fileDetail, String[] allowedMimes) {
        String fileMimeType = fileDetail.get("file_mime_type");
        boolean isValid = false;
        if (allowedMimes != null && allowedMimes.length > 0 && StringChecks.notNullNonEmpty(fileMimeType)) {
            for (String fileMime : allowedMimes) {
                // Any image or octet-stream type passes as soon as the allowed list is non-empty,
                // even if it is not listed. A null or empty allowed list rejects every file.
                if (fileMimeType.equalsIgnoreCase(fileMime) || fileMimeType.contains("image") || fileMimeType.contains("octet")) {
                    isValid = true;
                    break;
                }
            }
        }

        if (!isValid) {
            view.showFileSizeErrorDialog("file_mime_type");
            return;
        }

        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException when the entry is missing.
        Double selectedFileSize = Double.valueOf(fileDetail.get("file_size"));
        // Written as a negation so that NaN is also rejected. Example: 5.0 passes, while 5.01 and
        // NaN show the size error.
        if (!(selectedFileSize <= 5)) {
            view.showFileSizeErrorDialog("file_size");
            return;
        }

        view.prepareForFileUpload();
    }

    @Override
    public ArrayMap<Integer, Integer> getSelectionMapping(int type) {
        return selectedTabsToChatMap.get(type);
    }

    @Override
    public void giveFeedbackFromSettings() {
        view.giveFeedbackFromSettings(business.getId());
    }

    @Override
    public void handleActionableClicked(Actionable actionable, Object... args) {
        isFreeFormChatSession = false;
        switch (actionable.getType()) {
            case APP_ACTION:
                switch (actionable.getUri()) {
                    case SEND_LOCATION:
                        // The payload is kept until the location picker returns and sendLocation
                        // formats the message with it.
                        sendLocationPayload = (LocationBasedPayload) actionable.getPayload();
                        view.openPickerAndSendLocation();
                        break;
                    case LAUNCH_CHANNEL:
                        BusinessBasedPayload payload = (BusinessBasedPayload) actionable.getPayload();
                        view.launchChannel(payload.getViaName(), payload);
                        break;
                    case CAROUSEL_DEFAULT:
                        ShoppingDefaultPayload defaultPayload = (ShoppingDefaultPayload) actionable.getPayload();
                        view.loadDefaultCarouselDetail(defaultPayload, (Integer) args[0]);
                        break;
                    case CALL:
                        MessageBasedPayload phonePayload = (MessageBasedPayload) actionable.getPayload();
                        view.callNumber(phonePayload.getMessage());
                        break;
                    case CAROUSEL_DETAIL:
                        CarouselPayload carouselPayload = (CarouselPayload) actionable.getPayload();
                        view.loadCarouselDetail(carouselPayload);
                        break;
                    case GALLERY_PICKER:
                        GalleryPickerPayload galleryPickerPayload = (GalleryPickerPayload) actionable.getPayload();
                        if (galleryPickerPayload.isEnableCameraOnly()) {
                            view.getImageFromCamera();
                        } else {
                            openImagePicker();
                        }
                        break;
                    case LINK:
                        LinkPayload linkPayload = (LinkPayload) actionable.getPayload();
                        // A null payload or empty URL does nothing. Otherwise the link opens
                        // either in the app or through an external handler.
                        if (linkPayload != null && StringChecks.notNullNonEmpty(linkPayload.getUrl())) {
                            if (linkPayload.isLaunchInApp()) {
                                view.loadInAppWebView(linkPayload.getUrl());
                            } else {
                                view.launchIntentToHandle(linkPayload.getUrl());
                            }
                        }
                        break;
                    case AUTO_LAUNCH:
                        UrlBasedPayload urlBasedPayload = (UrlBasedPayload) actionable.getPayload();
                        view.autoLaunch(urlBasedPayload.getUrl());
                        break;
                    case ANDROID_SETTINGS:
                        view.launchSettings();
                        break;
                    case AUTO_START_SETTINGS:
                        view.launchAutoStartSettings();
                        break;
                    case SELF_SERVE_WEB:
                        UrlBasedPayload webViewPayload = (UrlBasedPayload) actionable.getPayload();
                        if (webViewPayload != null && StringChecks.notNullNonEmpty(webViewPayload.getUrl())) {
                            // A positive height opens the sized configurable web view; otherwise a
                            // full information web view is opened for a result.
                            if (webViewPayload.getWebViewHeight() > 0) {
                                view.openConfigurableWebView(webViewPayload);
                            } else {
                                view.loadInformationWebViewForResult(webViewPayload.getUrl());
                            }
                        }
                        break;
                    case LAUNCH_CHANNEL_WITH_BOT:
                        LaunchBotPayload botPayload = (LaunchBotPayload) actionable.getPayload();
                        view.launchChannelWithRouter(botPayload);
                        break;
                    case BATTERY_OPTIMIZATION_PERMISSION:
                        view.checkAndRequestIgnoreBatteryOptimization();
                        break;
                    case DOCUMENT_PICKER:
                        FileSelectionPayload documentPickerPayload = (FileSelectionPayload) actionable.getPayload();
                        // The payload's MIME list is passed on to the picker and comes back later
                        // as allowedMimes in checkFileValidity.
                        String[] allowedMimes = documentPickerPayload.mimeTypes;
                        view.getFileFromStorage(allowedMimes);
                        break;
                    default:
                        break;
                }
                break;
            case APP_FEEDBACK:
                Chat chat = (Chat) args[0];
                view.giveFeedback(chat);
                break;
            case FORM_SHOW:
                IdBasedPayload idBasedPayload = (IdBasedPayload) actionable.getPayload();
                // The payload id is a string. -1 as taskId means no task part in the form body,
                // and a non-numeric id is only logged, so no form is shown.
                try {
                    receiveFormManually(Integer.valueOf(idBasedPayload.getId()), -1, business);
                } catch (NumberFormatException e) {
                    AnalyticUtils.logException(e);
                }
                break;
            case SHARE_RECEIPT:
                MessageBasedPayload basePayload = (MessageBasedPayload) actionable.getPayload();
                shareReceipt(basePayload.getMessage(), args);
                break;
            case TEXT_ONLY:
                MessageBasedPayload messageBasedPayload = (MessageBasedPayload) actionable.getPayload();
                // The link is sent first as a note, skipped when empty, and then the message and
                // its extra text go out as one carousel message.
                String text = StringUtils.concateWithOneSpace(messageBasedPayload.getMessage(), messageBasedPayload.getGogoMessage());
                sendNoteMessage(messageBasedPayload.getLink());
                sendCarouselMessage(text);
                break;
            case SHARE:
                SharePayload sharePayload = (SharePayload) actionable.getPayload();
                // After opening the share picker the case continues into default, which only
                // breaks.
                view.openSharePicker(sharePayload.getImageUrl(), sharePayload.getMessage(), sharePayload.isShowShareOption());
            default:
                break;
        }
    }

    @Override
    public void handleSpeechRecognitionError(String message) {
        int sortId = ChatDao.getInstance().getNextSortId(business.getId());
        ChatModel chatModel = ChatModel.createForBusinessMsg(message, ChatModel.ChatType.TEXT, business, sortId);
        ChatReadHelper.showChat(new Chat(chatModel));
    }

    @Override
    public void onAutoOpenMessageReceived(Form form) {
        boolean isMultiSelect;
        List<FormField> formFieldList = form.getFields();
        if (formFieldList == null || formFieldList.isEmpty()) {
            return;
        }
        FormField formField = formFieldList.get(0);
        if (formField == null) {
            return;
        }
        FormFieldModel model = formField.getModel();
        if (model == null) {
            return;
        }
        isMultiSelect = "searcheditable".equalsIgnoreCase(model.getType());
        String sourceUri = model.getSearchSource();
        final String source = sourceUri;
        LruCache<String, ArrayList<QueryResults>> cache = SearchResultCache.getCache();
        // On a cache miss the default data fetch is started and the cache is read again. What is
        // passed is whatever the cache holds at that moment, or null.
        if (cache.get(sourceUri) == null) {
            WelraroUtils.getDefaultData(sourceUri);
        }
        view.launchSearchForResult(source, model.getKey(), 115, cache.get(source), -1,
                null, null, model.getSearchPlaceholder(), isMultiSelect);
    }

    @Override
    public void onBatteryOptimizationAllowed(boolean permitted) {
        if (permitted) {
            WelraroSingleton.INSTANCE.performUser2(false);
            ChatService.getAutomatedMessages(business.getId(), business.getName(), BATTERY_OPTIMIZATION_PERMISSION_ACCEPT);
        } else {
            ChatService.getAutomatedMessages(business.getId(), business.getName(), BATTERY_OPTIMIZATION_PERMISSION_DENIED);
        }
    }

    @Override
    public void onNewChatReceived(Chat chat) {
        startTTS(chat.getSmartActionModel());
        final ChatModel chatModel = chat.getChatModel();
        if (shouldEnableChatFeedback(chat)) {
            chatModel.enableFeedback();
        }

        switch (chatModel.getType()) {
            case HSL_SMART_ACTION_BUTTON:
                // Auto-launch actionables open immediately, before the chat row is added.
                // SELF_SERVE_WEB opens only when its payload asks for auto launch and has a
                // positive height.
                List<Actionable> actionableList = AppNavigation.getActionables(chat.getSmartActionModel());
                if (actionableList != null && !actionableList.isEmpty()) {
                    for (Actionable actionable : actionableList) {
                        if (actionable.getUri() == Actionable.Uri.AUTO_LAUNCH) {
                            UrlBasedPayload payload = (UrlBasedPayload) actionable.getPayload();
                            view.autoLaunch(payload.getUrl());
                        } else if (actionable.getUri() == Actionable.Uri.SELF_SERVE_WEB) {
                            UrlBasedPayload payload = (UrlBasedPayload) actionable.getPayload();
                            if (payload.isAutoLaunch() && payload.getWebViewHeight() > 0) {
                                view.openConfigurableWebView(payload);
                            }
                        }
                    }
                }
                addSingleChatToUI(chat);
                break;
            case HSL_SILENT:
                // Silent chats are never added to the list; only their APP_SHORTCUT actions with
                // data are handed to the view.
                SilentModel silentModel = (SilentModel) chat.getSmartActionModel();
                SilentData silentData = silentModel.getData();
                List<SilentAction> silentActions = silentData.getSilentActions();
                if (silentActions != null && !silentActions.isEmpty()) {
                    for (SilentAction action : silentActions) {
                        if ("APP_SHORTCUT".equals(action.getType())) {
                            JsonObject shortcutData = action.getData();
                            if (shortcutData != null) {
                                view.checkAndCreateAppShortcut(shortcutData);
                            }
                        }
                    }
                }
                break;
            case HSL_NATIVE_ACTION:
                final NativeActionData nativeData = (NativeActionData) chat.getSmartActionModel().getData();
                // The permission request waits 1000 ms on the main looper and uses the first param
                // as the permission name. The chat itself is not added to the list.
                if (AppNavigation.isNativeActionPermissionRequired(nativeData)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String permission = nativeData.getParams().get(0);
                            view.getNativeActionPermission(permission);
                        }
                    }, 1000);
                }
                break;
            case TASKBOX:
                // A TASKBOX chat only opens the taskbox and is not shown as a row.
                view.displayTaskbox(false);
                break;
            case HSL_TEXT_QR:
                // The compose cursor is hidden while replies are offered. addSingleChatToUI turns
                // it back on once a chat replaces them.
                ArrayList<BaseChatMessage> quickReplies = createQuickRepliesArray(chat);
                view.changeComposeCursorVisibility(false);
                addListOfChatsToUI(quickReplies);
                break;
            case FORM:
            case HSL_CAROUSEL:
                // Forms and carousels hide their timestamp and then continue into default to be
                // added.
                chat.setShowTimestamp(false);
            default:
                addSingleChatToUI(chat);
                break;
        }

    }

    @Override
    public void onPaginatedDataReceived(Loader<List<BaseChatMessage>> loader, List<BaseChatMessage> chats) {
        if (chats == null) {
            return;
        }
        ArrayList<BaseChatMessage> toRemove = new ArrayList<>();
        for (int i = 0; i < chats.size(); i++) {
            Chat chat = (Chat) chats.get(i);
            if (chat.getChatModel().getType() == ChatModel.ChatType.HSL_SILENT) {
                toRemove.add(chat);
            } else {
                // Remove quick reply chats without text before showing
                boolean shouldRemoveAction = chatList.isEmpty() ? i != 0 && chat.isQrWithoutText() : chat.isQrWithoutText();
                if (shouldRemoveAction) {
                    ChatRepository.getInstance().deleteChat(chat);
                    toRemove.add(chat);
                }
            }
        }

        chats.removeAll(toRemove);

        int previousSize = chatList.size();
        if (!chats.isEmpty()) {
            chatList.addAll(chats);
        }
        // The cleanup runs on the whole chatList and can remove index 1 or insert two rows at the
        // head. The notified range is computed from the size after it.
        performChatListCleanUpIfNeeded(business, chatList, view);
        int currentSize = chatList.size();
        view.notifyItemRangeChanged(previousSize, currentSize - previousSize);
    }

    @Override
    public void onQuickReplySelected(int position) {
        isFreeFormChatSession = false;
        BaseChatMessage baseChat = chatList.get(0);
        if (baseChat.getChatElementType() == 2) {
            QuickRepliesElement quickRepliesElement = (QuickRepliesElement) baseChat;
            List<Actionable> quickRepliesList = quickRepliesElement.quickRepliesList;
            Actionable actionable = quickRepliesList.get(position);
            switch (actionable.getType()) {
                case TEXT_ONLY:
                    BasePayload basePayload = actionable.getPayload();
                    String text;
                    // A message-based payload supplies the text sent; otherwise the visible reply
                    // label is sent.
                    if (basePayload != null && AppNavigation.getPayloadType(actionable) == PayloadType.MESSAGE_BASED) {
                        MessageBasedPayload messageBasedPayload = (MessageBasedPayload) basePayload;
                        text = messageBasedPayload.getMessage();
                    } else {
                        text = actionable.getActionableText();
                    }
                    ChatModel chatModel = ChatModel.createForUserMsg(text, ChatModel.ChatType.TEXT, business);
                    ChatService.sendMessage(new Chat(chatModel));
                    break;
                default:
                    break;
            }
            String actionableText = quickRepliesList.get(position).getActionableText();
            HashMap<String, Object> propertiesMap = new HashMap<>();
            propertiesMap.put("Position", position);
            propertiesMap.put("Number_of_Quick_Replies", quickRepliesList.size());
            propertiesMap.put("Action_Description", "Tapped");
            propertiesMap.put("Text", actionableText);
            if (business != null) {
                propertiesMap.put("Channel_Name", business.getName());
            }
            propertiesMap.put("Quick_Reply_Options", AnalyticUtils.getQuickReplyOptions(quickRepliesList).toString());
            propertiesMap.put("Message", quickRepliesElement.text);
            // Keys from the element's own analytics map are copied last, so they override the
            // standard properties of the same name.
            Map<String, Object> analytics = quickRepliesElement.analytics;
            if (analytics != null) {
                for (Map.Entry<String, Object> entry : analytics.entrySet()) {
                    propertiesMap.put(entry.getKey(), entry.getValue());
                }
            }
            AnalyticsManager.sendEvent("Quick_Replies_Activity", propertiesMap);
        }
    }

    @Override
    public void onTypingStatusChanged(boolean isTyping) {
        int latestChatElementType;
        if (!chatList.isEmpty()) {
            latestChatElementType = chatList.get(0).getChatElementType();
            if (isTyping) {
                if (latestChatElementType == 3) {
                    return;
                }
                boolean transitVisibility = true;

                // A non-chat, non-typing head, such as a quick-replies element, is replaced by the
                // indicator without transition. Only index 0 is removed, so a marker at index 1
                // stays.
                if (latestChatElementType != 0) {
                    chatList.remove(0);
                    transitVisibility = false;
                }
                chatList.add(0, TYPING_ELEMENT);
                view.showTypingIndicator(transitVisibility);
            } else {
                if (latestChatElementType == 3) {
                    chatList.remove(0);
                    view.hideTypingIndicator();
                }
            }
        } else {
            if (isTyping) {
                chatList.add(0, TYPING_ELEMENT);
                view.showTypingIndicator(true);
            }
        }
    }

    @Override
    public void rateApp() {
        view.rateAppOnPlayStore();
    }

    @Override
    public void resume() {
        business = WelraroSingleton.INSTANCE.getCurrentBusinessInMessaging();
        ChatRepository chatRepository = ChatRepository.getInstance();
        String viaName = business.getViaName();
        WelraroAsync.get(new BusinessChatsTask(chatRepository, viaName), null);
        if (business.getConfig().has(BUSINESS_CONFIG_ENABLE_FEEDBACK_KEY)) {
            isFeedbackEnabled = business.getConfig().get(BUSINESS_CONFIG_ENABLE_FEEDBACK_KEY).getAsBoolean();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void sendAndStoreNoteMessage(Business business, String body) {
        ChatModel chatModel = ChatModel.createForUserMsg(AppNavigation.formatNote(body), ChatModel.ChatType.TEXT, business);
        chatModel.setGogoMessageType(21);
        ChatService.sendMessage(new Chat(chatModel));
    }

    @Override
    public void sendAthenaSmartActionMessage(String message) {
        if (StringChecks.notNullNonEmpty(message)) {
            ChatModel chatModel = ChatModel.createForUserMsg(message, ChatModel.ChatType.TEXT, business);
            chatModel.setGogoMessageType(31);
            ChatService.sendMessageWithoutStoring(new Chat(chatModel));
        }
    }

    @Override
    public void sendCustomData(HashMap<String, String> map) {
        WelraroLib.syncUserCustomData(map, null);
    }

    @Override
    public void sendFileUploadMessage(String selectedFileName, String fileMimeType, String uploadedImageUrl) {
        boolean isImageMimeType = StringChecks.notNullNonEmpty(fileMimeType) && (fileMimeType.contains("image") || fileMimeType.contains("octet"));
        int mimeType = isImageMimeType ? 1 : 52;
        String mimeString = isImageMimeType ? "image" : "document";
        String gogoMessageString = new StringBuilder()
                .append(uploadedImageUrl)
                .append("{")
                .append(mimeString)
                .append("}{")
                .append(selectedFileName)
                .append("}{")
                .append(fileMimeType)
                .append("}{")
                .append(mimeType)
                .append("}{")
                .append(mimeString)
                .append("}").toString();
        ChatModel chatModel = ChatModel.createForUserMsg(gogoMessageString, ChatModel.ChatType.IMAGE, business);
        ChatService.sendMessage(new Chat(chatModel));
    }

    /* Method that sends a form message without saving it to the db*/
    @Override
    public void sendFormMessageWithoutStoring(String message) {
        ChatModel chatType = ChatModel.createForUserMsg(message, ChatModel.ChatType.TEXT, business);
        chatType.setGogoMessageType(17);
        ChatService.sendMessageWithoutStoring(new Chat(chatType));
    }

    @Override
    public void sendFreeFormMessage(String message) {
        // The flag is set before sending, so business replies that follow can get feedback
        // enabled.
        isFreeFormChatSession = true;
        ChatModel chat = ChatModel.createForUserMsg(message, ChatModel.ChatType.TEXT, business);
        ChatService.sendMessage(new Chat(chat));
    }

    @Override
    public void sendLocation(String placeName, LatLng latLng) {
        if (!LocationUtils.doesPlaceNameContainLatLng(placeName)) {
            sendLocation(placeName, latLng.latitude, latLng.longitude);
        } else {
            view.reverseGeoCodeLatLng(latLng);
        }
    }

    @Override
    public void sendLocationAutoMessage(Business business, String userLocationMessage, String autoMessage) {
        ChatModel chatModel = ChatModel.createForUserMsg(userLocationMessage, ChatModel.ChatType.TEXT, business);
        chatModel.setGogoMessageType(26);
        ChatService.sendMessageWithoutStoring(new Chat(chatModel));
        ChatService.getAutomatedMessages(this.business.getId(), this.business.getName(), autoMessage);
    }

    @Override
    public void sendLocationPostReverseGeoCode(String placeName, double latitude, double longitude, StringBuilder addressBuilder) {
        StringBuilder builder = new StringBuilder();
        if (StringChecks.notNullNonEmpty(placeName)) {
            builder.append(placeName);
        }
        String mergeAddress = builder.append(addressBuilder).toString();
        sendLocation(mergeAddress, latitude, longitude);
    }

    @Override
    public void sendNativeActionPermissionMessage(boolean permissionGranted) {
        ChatModel chatModel = ChatModel.createForUserMsg(permissionGranted ? "ENABLE_SYSTEM_PERMISSION: true" : "ENABLE_SYSTEM_PERMISSION: false", ChatModel.ChatType.TEXT, business);
        ChatService.sendMessageWithoutStoring(new Chat(chatModel));
    }

    @Override
    public void sendNoteMessage(String body) {
        if (StringChecks.notNullNonEmpty(body)) {
            ChatModel chatModel = ChatModel.createForUserMsg(AppNavigation.formatNote(body), ChatModel.ChatType.TEXT, business);
            chatModel.setGogoMessageType(21);
            ChatService.sendMessageWithoutStoring(new Chat(chatModel));
        }
    }

    /**
     * Sends the text as message type 33 with a null final argument, unlike the simple text
     * senders, which pass an empty string.
     */
    private void sendCarouselMessage(String text) {
        AppNavigation.sendMessage(text, business, 33, null);
    }

    @Override
    public void sendCarouselMessage(String action, String text, String note) {
        sendCarouselMessage(text);
        if (note != null) {
            ChatModel chatModel = ChatModel.createForUserMsg("User wants to " + action + ": " + note + " {note}", ChatModel.ChatType.TEXT, business);
            chatModel.setGogoMessageType(21);
            ChatService.sendMessageWithoutStoring(new Chat(chatModel));
        }
    }

    @Override
    public void sendSimpleTextMessage(String message) {
        AppNavigation.sendMessage(message, business, -1, "");
    }

    @Override
    public void sendSimpleTextMessageWithType(String message, int type) {
        AppNavigation.sendMessage(message, business, type, "");
    }

    @Override
    public void sendTaskMessage(TaskModel taskModel) {
        isFreeFormChatSession = false;
        int taskFormId = taskModel.getFormId();
        if (taskModel.isLocationRequired() && WelraroSingleton.INSTANCE.getUserLocation() == null) {
            view.selectAddressForTaskbox(taskModel);
        } else {
            // Removes every literal [assistant.name] placeholder and trims before the {task}
            // suffix is added.
            String taskName = taskModel.getMessage().replaceAll("\\[assistant.name\\]", "").trim();
            ChatModel chatModel = ChatModel.createForUserMsg(StringHelper.concat(taskName, "{task}"), ChatModel.ChatType.TEXT, business);
            chatModel.setGogoMessageType(38);
            Chat chat = new Chat(chatModel);
            if (taskFormId != 0) {
                ChatService.sendTaskFormMessage(chat, null);
                receiveFormManually(taskFormId, taskModel.getId(), business);
            } else {
                ChatDao.getInstance().resetTaskboxTime(business.getId());
                ChatService.sendMessage(chat);
            }
        }
    }

    @Override
    public void setAndSendSpeechResult() {
        int index = AppNavigation.findChatIndexByType(chatList, ChatModel.ChatType.SPEECH_SESSION);
        if (index != -1) {
            Chat chat = (Chat) chatList.get(index);
            chat.getChatModel().setType(ChatModel.ChatType.TEXT);
            chat.setShowTimestamp(true);
            view.notifyItemChanged(index);
            ChatService.sendMessageWithoutAddingToView(chat);
            isFreeFormChatSession = true;
        }
    }

    @Override
    public void setLastSelectedTab(int position, int selectedTab) {
        lastSelectedTab.put(position, selectedTab);
    }

    @Override
    public void setSelectionMapping(int type, int destinationIndex, int sourceIndex) {
        ArrayMap<Integer, Integer> mapping = new ArrayMap<>();
        mapping.put(destinationIndex, sourceIndex);
        selectedTabsToChatMap.put(type, mapping);
    }

    /*
 * Shows the taskbox again if it was last shown 8 or more days ago
 */
    private void displayTaskboxAfterSpecificInterval(int businessId) {
        //Get taskbox last shown time
        long lastShownTime = ChatDao.getInstance().getTaskboxShownTime(businessId);

        // A stored time of zero or less is treated as never shown, so the taskbox stays hidden.
        if (lastShownTime > 0) {
            //Get Difference in days
            long days = TimeUtils.daysBetween(lastShownTime, System.currentTimeMillis());

            //If difference is 8 days or more show the taskbox again
            if (days >= 8) {
                view.displayTaskbox(false);
            }
        }
    }

    @Override
    public int showPartialSpeechResult(String message) {
        int index = AppNavigation.findChatIndexByType(chatList, ChatModel.ChatType.SPEECH_SESSION);
        if (index != -1) {
            Chat chat = (Chat) chatList.get(index);
            chat.setDisplayText(message);
            chat.getChatModel().setBody(message);
        } else {
            ChatModel chatModel = ChatModel.createForUserMsg(message, ChatModel.ChatType.SPEECH_SESSION, business);
            Chat chat = new Chat(chatModel);
            chat.setShowTimestamp(false);
            addSingleChatToUI(chat);
        }
        return index;
    }

    @Override
    public void updateSelectionMapping(int type, int destinationIndex, int sourceIndex) {

        ArrayMap<Integer, Integer> mapping = selectedTabsToChatMap
                .get(type);
        if (mapping == null) {
            mapping = new ArrayMap<>();
            selectedTabsToChatMap.put(type, mapping);
        }
        mapping.put(destinationIndex, sourceIndex);
    }

    @Override
    public void validateFileDetails(String imagePath, double imageSizeInMb, String selectedFileName, String fileMimeType) {
        if (imagePath != null && imagePath.length() > 0) {
            view.displayImageDialog(imagePath, imageSizeInMb, selectedFileName, fileMimeType);
        } else if (imagePath == null) {
            AnalyticUtils.logException(new IllegalStateException(StringHelper.concat("Selected Image Path could not be resolved for Uri ", imagePath)));
        }
    }

    /**
     * Puts a newest-first batch at the head of chatList, replacing any quick-replies, type 1 or
     * typing row there. The view gets an offset and count that account for replaced rows. Example:
     * three chats over a quick-replies head pass 2 and 1.
     */
    private void addListOfChatsToUI(List<BaseChatMessage> chats) {
        int noOfChatsToBeAdded = chats.size();
        if (noOfChatsToBeAdded == 0) {
            return;
        }
        // A single-item batch goes through addSingleChatToUI, and only if it is a plain chat (type
        // 0); a lone element of any other type is dropped.
        if (noOfChatsToBeAdded == 1) {
            // Handle singular chat
            BaseChatMessage elem = chats.get(0);
            if (elem.getChatElementType() == 0) {
                addSingleChatToUI((Chat) elem);
            }
            return;
        }
        if (!chatList.isEmpty()) {
            int chatElementType = chatList.get(0).getChatElementType();
            // Index 1 is removed before index 0 so the element's index stays valid while both old
            // rows go.
            if (chatElementType == 2) {
                // Removing the previous quick replies and their marker.
                chatList.remove(1);
                chatList.remove(0);
                chatList.addAll(0, chats);
                view.notifyListOfChatsAdded(2, noOfChatsToBeAdded - 2);
            } else if (chatElementType == 1 || chatElementType == 3) {
                chatList.remove(0);
                chatList.addAll(0, chats);
                view.notifyListOfChatsAdded(1, noOfChatsToBeAdded - 1);
            } else {
                chatList.addAll(0, chats);
                view.notifyListOfChatsAdded(0, noOfChatsToBeAdded);
            }
        } else {
            chatList.addAll(0, chats);
            view.notifyListOfChatsAdded(0, noOfChatsToBeAdded);
        }
    }

    /**
     * Works on the presenter's business and the list passed, which callers pass as chatList
     * itself. The quick-replies element is rebuilt only while the whole list fits in one page,
     * that is, on the first load.
     */
    private void performChatListCleanUpIfNeeded(Business business, List<BaseChatMessage> chats, View messagingView) {
        if (this.business.isActive()) {
            clearMovedUpEmptyQuickRepliesIfRequired(chats.size());
        }
        if (!chats.isEmpty() && chats.size() <= messagingView.getChatLimitPerPagination()) {
            updateChatListIfNeededWithQuickReplies(chats);
        }
    }

    /**
     * Dont keep empty Text messages with quickReplies at top of chatList
     * This case arises when there are lesser than chatLimitPerPagination no. of messages
     */
    private void clearMovedUpEmptyQuickRepliesIfRequired(int previousSize) {
        // The argument is the list size; with fewer than two rows there is no index 1 to check.
        // Example: with a limit of 20, sizes 2 to 20 are checked.
        if (previousSize >= 2 && previousSize <= view.getChatLimitPerPagination()) {
            BaseChatMessage lastChat = chatList.get(1);
            ChatModel chatModel = lastChat.getChatModel();
            if (chatModel.getType() == ChatModel.ChatType.HSL_TEXT_QR && ((Chat) lastChat).isQrWithoutText()) {
                chatList.remove(1);
                ChatRepository.getInstance().deleteChat((Chat) lastChat);
            }
        }
    }

    /**
     * Take a new Loader added single chat from list,
     * Add a quickReplyMarker and create a model to display it in UI
     * if quickReplies enabled for this chat
     *
     * @param loaderChatList List of chats loaded by Loader
     */
    public void updateChatListIfNeededWithQuickReplies(List<BaseChatMessage> loaderChatList) {
        // Changes the list in place at its head. For an HSL_TEXT_QR newest chat the result is
        // [element, marker(state 1), chat], or [element, marker] when its text is empty. An empty
        // text drops the chat even if there are no replies.
        if (loaderChatList.isEmpty()) {
            return;
        }
        BaseChatMessage baseChat = loaderChatList.get(0);
        if (!(baseChat instanceof Chat)) {
            return;
        }
        ChatModel chatModel = baseChat.getChatModel();
        if (chatModel.getType() == ChatModel.ChatType.HSL_TEXT_QR) {
            TextModel textModel = (TextModel) ((Chat) baseChat).getSmartActionModel();
            TextSmartActionData smartActionData = textModel.getData();
            List<Actionable> quickRepliesList = smartActionData.getQuickRepliesList();
            String message = textModel.getText();
            if (TextUtils.isEmpty(message)) {
                loaderChatList.remove(0);
            }
            if (quickRepliesList != null && !quickRepliesList.isEmpty()) {
                QuickRepliesMarker quickRepliesMarker = new QuickRepliesMarker();
                quickRepliesMarker.state = 1;
                loaderChatList.add(0, quickRepliesMarker);
                QuickRepliesElement quickRepliesElement = new QuickRepliesElement(chatModel);
                quickRepliesElement.quickRepliesList = quickRepliesList;
                quickRepliesElement.text = message;
                quickRepliesElement.analytics = smartActionData.getAnalytics();
                loaderChatList.add(0, quickRepliesElement);
                // The shown event is sent only for unread chats, so reloading history does not
                // count the same replies again.
                if (!chatModel.hasRead()) {
                    AnalyticUtils.sendQRShownEvent(chatModel.getBusinessName(), message, quickRepliesList, smartActionData.getAnalytics());
                }
            }
        }
    }

    /**
     * Persists the final speed-test chat on a background task without sending it, and ignores the
     * result.
     */
    private void saveSpeedTestChatLocally(final Chat chat) {
        WelraroAsync.get(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ChatService.saveMessageWithoutSending(chat);
                return null;
            }
        }, null);
    }

    private boolean isSystemChatCompleteMessage(Chat chat) {
        ChatModel chatModel = chat.getChatModel();
        // The && makes sure the data is cast to SystemMessageActionData only for system-message
        // chats.
        boolean chatCompleteResponse = chatModel.getType().equals(ChatModel.ChatType.HSL_SYSTEM_MESSAGE)
                && "chat_complete".equalsIgnoreCase(
                ((SystemMessageActionData) chat.getSmartActionModel().getData()).getEventName());
        return chatCompleteResponse;
    }

    private void openImagePicker() {
        view.showGalleryPicker();
    }

    private void shareReceipt(String message, Object... args) {
        view.shareReceipt(message, args);
    }

    /*
   * Method to send form manually to UI
   */
    private void receiveFormManually(int formId, int taskId, Business business) {
        String body = taskId != -1 ? StringHelper.joinParts("{chatform}{", formId, "}{", taskId, "}") : StringHelper.joinParts("{chatform}{", formId, "}");
        ChatModel chatModel = ChatModel.createForUserMsg(body, ChatModel.ChatType.FORM, business);
        chatModel.setFormId(formId);
        ChatService.chatFromTaskBoxReceived(new Chat(chatModel));
    }

    /**
     * Returns a newest-first batch for addListOfChatsToUI: the reply element showing its replies,
     * a marker with state 1, and the chat itself only when it has text. The shown event is always
     * sent here.
     */
    private ArrayList<BaseChatMessage> createQuickRepliesArray(Chat chat) {
        BaseSmartActionModel smartActionModel = chat.getSmartActionModel();
        TextSmartActionData smartActionData = ((TextModel) chat.getSmartActionModel()).getData();
        ArrayList<BaseChatMessage> chats = new ArrayList<>();

        String message = smartActionModel.getText();
        QuickRepliesElement quickRepliesElement = new QuickRepliesElement(chat.getChatModel());
        quickRepliesElement.showQuickReplies = true;
        quickRepliesElement.text = message;
        quickRepliesElement.quickRepliesList = smartActionData.getQuickRepliesList();
        quickRepliesElement.analytics = smartActionData.getAnalytics();
        chats.add(quickRepliesElement);
        AnalyticUtils.sendQRShownEvent(business.getName(), message, smartActionData.getQuickRepliesList(), smartActionData.getAnalytics());

        QuickRepliesMarker marker = new QuickRepliesMarker();
        marker.state = 1;
        chats.add(marker);

        if (StringChecks.notNullNonEmpty(smartActionModel.getText())) {
            chats.add(chat);
        }

        return chats;
    }

    /**
     * Send location in encoded form to API.
     *
     * @param locationName plain GoGo message
     * @param latitude     Latitude value
     * @param longitude    Longitude value
     */
    private void sendLocation(String locationName, double latitude, double longitude) {
        // The payload message is used as a format template with the place name as its only
        // argument. Without a payload only the note is sent and the coordinates are not.
        if (sendLocationPayload != null) {
            locationName = String.format(sendLocationPayload.getMessage(), locationName);
        }
        sendAndStoreNoteMessage(business, locationName);
        createFormTypeChatAndSendWithoutStoring(latitude, longitude);
        // Clearing last means a later location with no new SEND_LOCATION tap is sent as a plain
        // note.
        clearSendLocationRequest();
    }

    @Override
    public void clearSendLocationRequest() {
        sendLocationPayload = null;
    }

    @Override
    public void clearChats() {
        chatList = null;
    }

    @Override
    public int deleteSpeechSessionChat() {
        int index = AppNavigation.findChatIndexByType(chatList, ChatModel.ChatType.SPEECH_SESSION);
        if (index != -1) {
            chatList.remove(index);
        }
        return index;
    }

    private boolean shouldEnableChatFeedback(Chat chat) {
        // Feedback applies only when the config enables it and a free-form session is active. The
        // chat must also have a positive id, not be a textless quick reply, and not already be a
        // feedback action.
        return isFeedbackEnabled && isFreeFormChatSession &&
                chat.getChatModel().getId() > 0 &&
                !chat.isQrWithoutText() &&
                !SmartActionsHelper.Actions.FEEDBACK.key.equals(chat.getNonHslSmartActionType());
    }

    /**
     * Fetch any new messages received till now, so that fetching logic moves forwards
     */
    @Override
    public void fetchNewerChats(long chatCreatedTime) {
        List<BaseChatMessage> latestChats = new ArrayList<>();
        int firstChatIndex = -1;
        // Stops at the first plain chat; if none exists the index ends on the last row, which then
        // takes the else branch.
        for (BaseChatMessage baseChat : chatList) {
            firstChatIndex += 1;
            if (baseChat.getChatElementType() == 0) {
                break;
            }
        }
        if (firstChatIndex != -1) {
            BaseChatMessage baseMessage = chatList.get(firstChatIndex);
            if (baseMessage.getChatElementType() == 0) {
                ChatRepository chatRepository = ChatRepository.getInstance();
                ChatModel chatFromChatList = chatList.get(firstChatIndex).getChatModel();
                int businessId = business.getId();
                ChatDao chatDao = chatRepository.chatDao;
                SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
                String excludedTypes = new StringBuilder("(")
                        .append(ChatModel.ChatType.HSL_SILENT.getType())
                        .append(", ")
                        .append(ChatModel.ChatType.TASKBOX.getType())
                        .append(")").toString();
                // Selects active rows for this business with a sort id at least the known chat's
                // and a later creation time, excluding silent and taskbox types. Rows are returned
                // newest first.
                String selection = String.format(Locale.ENGLISH,
                        "%s = %d AND %s >= %d AND %s > %d AND %s = 1 AND %s NOT IN %s", "business_id",
                        businessId, "sort_id", chatFromChatList.getSortId(), "created_at",
                        chatFromChatList.getCreatedAt(), "active", "type", excludedTypes);
                String orderBy = String.format(Locale.ENGLISH, "%s DESC, %s DESC", "sort_id", "rowid");
                latestChats = chatRepository.toChatMessages(chatDao.parseChats(
                        database.query("chats", ChatDao.CHAT_COLUMNS, selection, null, null, null, orderBy)));
                boolean hadSiblingList = false;
                if (!latestChats.isEmpty()) {
                    //We don't want extra message if that is already in chatList
                    Chat lastFetchedChat = (Chat) latestChats.get(latestChats.size() - 1);
                    ChatModel lastFetchedChatModel = lastFetchedChat.getChatModel();
                    // The oldest result matching the known chat's row and type is the same chat
                    // already shown. It is dropped and its newer creation time is copied over, so
                    // the next fetch starts from it.
                    hadSiblingList = lastFetchedChatModel.getRowId() == chatFromChatList.getRowId() && lastFetchedChatModel.getType() == chatFromChatList.getType();
                    if (hadSiblingList) {
                        latestChats.remove(lastFetchedChat);
                        chatFromChatList.setCreatedAt(lastFetchedChatModel.getCreatedAt());
                    }
                }
            } else {
                // Only a list whose sole row is the typing indicator is queried here; any other
                // non-chat situation adds an empty batch.
                if (baseMessage.getChatElementType() == 3 && chatList.size() == 1) {
                    ChatRepository chatRepository = ChatRepository.getInstance();
                    int businessId = business.getId();
                    ChatDao chatDao = chatRepository.chatDao;
                    int taskboxType = ChatModel.ChatType.TASKBOX.getType();
                    String orderBy = String.format(Locale.ENGLISH, "%s DESC, %s DESC", "sort_id", "rowid");
                    String selection = String.format(Locale.ENGLISH,
                            "%s = %d AND %s = 1 AND %s > %d AND %s != %d", "business_id",
                            businessId, "active", "created_at", chatCreatedTime, "type", taskboxType);
                    latestChats = chatRepository.toChatMessages(chatDao.parseChats(DatabaseHelper.getInstance()
                            .getWritableDatabase().query("chats", ChatDao.CHAT_COLUMNS, selection, null, null, null, orderBy, null)));
                }
            }
            // Rebuilding quick replies before adding lets a fetched quick-reply chat show as
            // element, marker and chat.
            updateChatListIfNeededWithQuickReplies(latestChats);
            addListOfChatsToUI(latestChats);
        }
    }

    @Override
    public Integer getLastSelectedTab(int type) {
        return lastSelectedTab.get(type);
    }

    /**
     * Sends the coordinates under the payload's keys as a type 17 message without storing it.
     * Example: keys lat and lng with 12.5 and 77.1 give "lat: 12.5\nlng: 77.1\n" followed by the
     * payload's message. Nothing is sent without a payload.
     */
    private void createFormTypeChatAndSendWithoutStoring(double latitude, double longitude) {
        if (sendLocationPayload != null) {
            StringBuilder locationerBuilder = new StringBuilder();
            locationerBuilder
                    .append(sendLocationPayload.getLatKey())
                    .append(": ")
                    .append(latitude)
                    .append("\n")
                    .append(sendLocationPayload.getLngKey())
                    .append(": ")
                    .append(longitude)
                    .append("\n")
                    .append(sendLocationPayload.getGogoMessage());

            ChatModel chatModel = ChatModel.createForUserMsg(locationerBuilder.toString(), ChatModel.ChatType.TEXT, business);
            chatModel.setGogoMessageType(17);
            ChatService.sendMessageWithoutStoring(new Chat(chatModel));
        }
    }
}
