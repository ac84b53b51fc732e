/*
 * Declares two contracts that call each other: the screen calls the outer interface for user
 * input, lifecycle steps and the data it needs, and the presenter answers through the nested View,
 * which updates the chat list, shows dialogs and opens other screens. Every method is abstract and
 * no state or constants are declared, so all behaviour and call order come from the implementing
 * classes.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BasePayload;
import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.data.api.hsl.LaunchBotPayload;
import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import ai.welraro.android.sdk.data.api.hsl.UrlBasedPayload;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.TaskModel;
import androidx.collection.ArrayMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.BaseChatMessage;
import androidx.loader.content.Loader;

/**
 * The messaging screen's presenter (MessagingPresenterImpl): what the screen asks of it, and in View
 * what it asks of the screen (MessagingActivity).
 */
public interface MessagingPresenter {

    void shouldDisplayUserEngagementScreen(int businessId);
    /**
     * rowId is a long and businessId an int; an int passed where rowId belongs widens silently, so
     * keep the order at each call.
     */
    void addNewSpeedTestMessage(String text, boolean isDownloadMessage, long rowId, int businessId);
    void addSingleChatToUI(Chat chat);
    boolean checkWebViewCloseAction(String url);
    Business getBusiness();
    List<BaseChatMessage> getChats();
    void getNumberOfLanguagesSupportedForBusiness(String businessName);
    /**
     * The file's details come as a String-to-String HashMap and the accepted MIME types as an
     * array.
     */
    void checkFileValidity(HashMap<String, String> fileDetail, String[] allowedMimes);
    /**
     * Returns a boxed Integer-to-Integer map and takes the same type key as setSelectionMapping
     * and updateSelectionMapping.
     */
    ArrayMap<Integer, Integer> getSelectionMapping(int type);
    void giveFeedbackFromSettings();
    /**
     * Extra arguments arrive as an Object array, empty when the caller passes none, so an
     * implementation has to check its length and cast each element.
     */
    void handleActionableClicked(Actionable actionable, Object... args);
    void handleSpeechRecognitionError(String message);
    void onAutoOpenMessageReceived(Form form);
    void onBatteryOptimizationAllowed(boolean permitted);
    void onNewChatReceived(Chat chat);
    /**
     * Receives a page of messages together with the androidx Loader that produced it, whose id can
     * tell one loader's pages from another's.
     */
    void onPaginatedDataReceived(Loader<List<BaseChatMessage>> loader, List<BaseChatMessage> chats);
    void onQuickReplySelected(int position);
    void onTypingStatusChanged(boolean isTyping);
    void rateApp();
    void resume();
    void destroy();
    void pause();
    void stop();
    /**
     * Unlike sendNoteMessage, this one takes the business explicitly.
     */
    void sendAndStoreNoteMessage(Business business, String body);
    void sendAthenaSmartActionMessage(String message);
    void sendCustomData(HashMap<String, String> map);
    void sendFileUploadMessage(String selectedFileName, String fileMimeType, String uploadedImageUrl);
    void sendFormMessageWithoutStoring(String message);
    void sendFreeFormMessage(String message);
    void sendLocation(String placeName, LatLng latLng);
    void sendLocationAutoMessage(Business business, String userLocationMessage, String autoMessage);
    void sendLocationPostReverseGeoCode(String placeName, double latitude, double longitude, StringBuilder addressBuilder);
    void sendNativeActionPermissionMessage(boolean permissionGranted);
    void sendNoteMessage(String body);
    void sendCarouselMessage(String action, String text, String note);
    void sendSimpleTextMessage(String message);
    void sendSimpleTextMessageWithType(String message, int type);
    void sendTaskMessage(TaskModel taskModel);
    void setAndSendSpeechResult();
    void setLastSelectedTab(int position, int selectedTab);
    /**
     * Three ints in the order type, destination, source; swapped arguments still compile, so check
     * the order at each call.
     */
    void setSelectionMapping(int type, int destinationIndex, int sourceIndex);
    int showPartialSpeechResult(String message);
    /**
     * Same parameters, in the same order, as setSelectionMapping.
     */
    void updateSelectionMapping(int type, int destinationIndex, int sourceIndex);
    void validateFileDetails(String imagePath, double imageSizeInMb, String selectedFileName, String fileMimeType);
    void clearSendLocationRequest();
    void clearChats();
    int deleteSpeechSessionChat();
    void fetchNewerChats(long chatCreatedTime);
    /**
     * The boxed return type allows null; assigning it to an int without a check throws a
     * NullPointerException when it is null.
     */
    Integer getLastSelectedTab(int type);

    /**
     * A member interface, so implicitly public and static; its name shadows android.view.View
     * throughout this file.
     */
    interface View {

        void notifyItemChanged(int position);
        void showFileSizeErrorDialog(String type);
        void rateAppOnPlayStore();
        /**
         * Nine positional parameters, six of them Strings; a swap among the Strings still
         * compiles, so match each call to this order.
         */
        void launchSearchForResult(String autoOpenKey, String autoOpenLoadingUrl, int autoOpenParamType, ArrayList<QueryResults> autoOpenRequestCodeMap, int autoOpenRequestCode, String autoOpenActionName, String autoOpenActionFormBotPayload, String parentActionFormBotPayload, boolean isSepcialPostBack);
        /**
         * Same as the overload above, with a trailing title.
         */
        void launchSearchForResult(String autoOpenKey, String autoOpenLoadingUrl, int autoOpenParamType, ArrayList<QueryResults> autoOpenRequestCodeMap, int autoOpenRequestCode, String autoOpenActionName, String autoOpenActionFormBotPayload, String parentActionFormBotPayload, boolean isSepcialPostBack, String title);
        void changeComposeCursorVisibility(boolean visibility);
        void displayTaskbox(boolean isOneTimeDisplay);
        void loadInAppWebView(String url);
        void onTextEntryFocusChanged(boolean hasFocus);
        void showGalleryPicker();
        void hideTypingIndicator();
        void showTypingIndicator(boolean isNewIndicator);
        void selectAddressForForm(String key, int position);
        void playTTSAudio(String toTTSText, boolean shouldAutoListen);
        /**
         * As in handleActionableClicked, the extra objects arrive as an array that is empty when
         * none are passed.
         */
        void shareReceipt(String shareMessage, Object... objects);
        void getNativeActionPermission(String permission);
        void launchChannelWithRouter(LaunchBotPayload launchBotPayload);
        void hideQuickReplyAndAddChat(Chat chat);
        void checkAndCreateAppShortcut(JsonObject shortcutJson);
        int getChatLimitPerPagination();
        void giveFeedback(Chat chat);
        /**
         * Unlike the presenter's giveFeedbackFromSettings, this one takes the business id.
         */
        void giveFeedbackFromSettings(int businessId);
        void launchChannel(String viaName, BasePayload payload);
        void launchContactPicker(String contactPickerKey, int position);
        void getFileFromStorage(String[] mimeType);
        void getImageFromCamera();
        void prepareForFileUpload();
        void displayImageDialog(String imgPath, double fileLength, String mimeType, String displayFileName);
        void openConfigurableWebView(UrlBasedPayload urlBasedPayload);
        void loadDefaultCarouselDetail(ShoppingDefaultPayload shoppingDefaultPayload, int correctCarouselPosition);
        void loadCarouselDetail(CarouselPayload payload);
        void loadInformationWebViewForResult(String linkToHLS);
        void launchIntentToHandle(String action);
        void selectAddressForTaskbox(TaskModel taskModel);
        void openPickerAndSendLocation();
        void openSharePicker(String imageUrl, String shareText, boolean shouldShowShareOption);
        void launchAutoStartSettings();
        void launchSettings();
        void checkAndRequestIgnoreBatteryOptimization();
        /**
         * Overload of launchChannel(String, BasePayload) taking a Business; a bare null first
         * argument is ambiguous between the two and must be cast.
         */
        void launchChannel(Business businessValue, BasePayload payload);
        void hideMessagingKeyboard();
        void onSingleNewChatAdded(Chat chat, boolean shouldAnimate);
        /**
         * Takes a start index and a count, not a start and an end.
         */
        void notifyItemRangeChanged(int i, int count);
        /**
         * Both arguments are counts, not positions.
         */
        void notifyListOfChatsAdded(int chatsUpdated, int newChatsAdded);
        void numberOfLanguagesSupportedForBusiness(int size);
        void reverseGeoCodeLatLng(LatLng latLng);
        void callNumber(String provider);
        void autoLaunch(String text);
        void showQuickReplyTutorial();
        void showError(String text);
        void showProgress();
        void hideProgress();
        /**
         * The only View method that returns text to the presenter; its three strings are
         * positional.
         */
        String getTitledResponse(String title, String buttonName, String body);
        void displayLanguagesSupportedForBusiness();
        void fillRequestedForm(String key, String value, int position);
        /**
         * Uses the fully qualified android.view.View because the enclosing View interface shadows
         * that name here.
         */
        void onQuickReplySelected(int quickReplyPosition, android.view.View selectedView);
        void onNonHslSmartActionClicked(Chat chat, String smartActionValue, List<String> smartActionTextList);
    }
}
