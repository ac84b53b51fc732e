/*
 * Runs a chat screen for one business. The business comes from intent extras or a launch_channel
 * deep link, and the screen is built from a reversed RecyclerView fed a page at a time by a
 * ChatLoader, a composer view, a taskbox fragment that slides up from the bottom, and an overlay
 * WebView. Most decisions are made in MessagingPresenter: the activity implements its View
 * interface and many listener interfaces, and turns presenter requests into view updates, activity
 * launches and permission requests. Results from other screens come back through onActivityResult
 * and onRequestPermissionsResult, keyed by the REQUEST_ constants. Many of those results only set
 * flags that onResume acts on later. onCreate resolves the business and builds views, onStart
 * registers the network receiver and speech objects, onResume loads or refreshes chats and starts
 * MQTT, and onStop undoes the onStart registrations.
 */
package ai.welraro.android.sdk.messaging;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.ExternalCommsListener;
import ai.welraro.android.sdk.ExternalCommsListenerUtils;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.Router;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.TTSApi;
import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BasePayload;
import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.data.api.hsl.LaunchBotPayload;
import ai.welraro.android.sdk.data.api.hsl.MessageBasedPayload;
import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import ai.welraro.android.sdk.data.api.hsl.UrlBasedPayload;
import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.TaskModel;
import ai.welraro.android.sdk.details.CarouselDetailActivity;
import ai.welraro.android.sdk.details.FileUploadPreviewActivity;
import ai.welraro.android.sdk.details.RestaurantDetailActivity;
import ai.welraro.android.sdk.feedback.AgentDetailsActivity;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.internal.StringUtils;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.location.LocationActivity;
import ai.welraro.android.sdk.location.LocationUtils;
import ai.welraro.android.sdk.search.SearchActivity;
import ai.welraro.android.sdk.share.ShareUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;
import ai.welraro.android.sdk.web.CustomTabs;
import ai.welraro.android.sdk.web.InformationWebViewActivity;
import ai.welraro.android.sdk.web.WebViewActivity;
import ai.welraro.android.sdk.widget.speech.SpeechProgressView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import unnamed.AddressListAction;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppNavigation;
import unnamed.BaseChatMessage;
import unnamed.BusinessLanguageDialogFragment;
import unnamed.ChatAdapter;
import unnamed.ChatDao;
import unnamed.ChatListener;
import unnamed.ChatItemAnimator;
import unnamed.ChatLoader;
import unnamed.ChatReadHelper;
import unnamed.ChatSender;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.FormAddressAction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ImageRequest;
import unnamed.ImageTransformation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import unnamed.KeyboardHelper;
import unnamed.LegacyTTSApi;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationSearchAction;
import unnamed.LocationUpdateAction;
import unnamed.MqttManager;
import unnamed.NativeTTSApi;
import unnamed.NetworkUtils;
import unnamed.PaginationScrollListener;
import unnamed.PermissionUtils;
import unnamed.SavedAddressAction;
import unnamed.SdkContextHolder;
import unnamed.SearchResultCache;
import unnamed.SendLocationAction;
import unnamed.ShortcutDialogFragment;
import unnamed.ShortcutInfoBuilder;
import androidx.core.content.pm.ShortcutManagerCompat;
import unnamed.SpeechHelper;
import unnamed.SpeechParticle;
import unnamed.SpeechParticleMetrics;
import unnamed.StringChecks;
import unnamed.StringHelper;
import unnamed.TaskCache;
import unnamed.TaskLocationAction;
import unnamed.TaskboxFragment;

/**
 * Abstract chat screen: a subclass supplies the layout through getLayoutId, and that layout must
 * contain every view id looked up in onCreate, showMessagingBar and getIntentData. The class
 * implements the presenter's View contract and the chat, speech, taskbox, dialog, permission and
 * loader callbacks, so nearly every public method here is called from outside rather than by the
 * activity itself.
 */
@Keep
abstract public class MessagingActivity extends SdkBaseActivity implements ExternalCommsListener,
        AddressListDialogListener, WelraroComposerView.ComposerListener, MessagingPresenter.View, BusinessLanguageDialogFragment.OnLanguageSelectedListener,
        TaskboxFragment.TaskboxListener, ChatListener, SpeechHelper.SpeechRecognitionListener, ShortcutDialogFragment.ShortcutDialogListener,
        PermissionUtils.PermissionCallbacks, LoaderManager.LoaderCallbacks<List<BaseChatMessage>> {
    public static final String TAG = "MessagingActivity";

    // Number of chats loaded per pagination action
    public static final int MAX_CHATS_PER_PAGINATION_ACTION = 10;


    /**
     * These four durations are applied to the ChatItemAnimator in setupList; with a remove
     * duration of 0, removed rows such as the typing indicator or a cleared speech bubble
     * disappear with no visible fade.
     */
    public static final int CIA_ADD_DURATION = 200;
    public static final int CIA_CHANGE_DURATION = 200;
    public static final int CIA_MOVE_DURATION = 200;
    public static final int CIA_REMOVE_DURATION = 0;

    /**
     * onActivityResult and onRequestPermissionsResult dispatch on these codes, so every value must
     * stay distinct.
     */
    public static final int REQUEST_CODE_NATIVE_ACTION_PERMISSION = 137;
    public static final int REQUEST_CODE_RECORD_AUDIO = 136;
    public static final int REQUEST_FILE_UPLOAD_PREVIEW = 138;
    public static final int REQUEST_CAROUSEL_DETAIL = 114;
    public static final int REQUEST_SEARCH_AUTO_OPEN = 115;
    public static final int REQUEST_SEARCH_RESULT = 117;
    public static final int REQUEST_CODE_RESTAURANT_DETAILS = 112;
    public static final int REQUEST_CODE_STORAGE_CAMERA = 118;
    public static final int REQUEST_CODE_STORAGE_GALLERY = 119;
    public static final int REQUEST_CODE_PICK_IMAGE = 120;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 121;
    public static final int REQUEST_CODE_PLACE_PICKER = 122;
    public static final int PICK_CONTACT_REQ_CODE = 124;
    public static final int REQUEST_CODE_SHARE_RECEIPT = 125;
    public static final int REQUEST_CODE_SEND_LOCATION = 126;
    public static final int REQUEST_CODE_ADD_ADDRESS = 130;
    public static final int REQUEST_CODE_INFORMATION_WEBVIEW = 131;
    public static final int REQUEST_CODE_CAMERA = 132;
    public static final int REQUEST_CODE_DOZE_WHITELIST_RESOLUTION = 133;
    public static final int REQUEST_CODE_SHARE_IMAGE = 134;

    /**
     * Intent extra key read from a REQUEST_SEARCH_RESULT result; it carries the adapter row that
     * fillRequestedForm refreshes once the chosen value has been stored.
     */
    public static final String CHILD_POSITION = "child_position";
    /**
     * The three location_action_* strings are tags passed to sendLocationAutoMessage together with
     * a note text, so the presenter can tell denied, not-found and success outcomes apart.
     */
    public static final String LOCATION_ACTION_NOT_ALLOW = "location_action_not_allowed";
    public static final String LOCATION_ACTION_NOT_FOUND = "location_action_not_found";
    public static final String LOCATION_ACCESS_SUCCESS = "location_action_success";
    /**
     * Boolean intent extra read in setLayoutObjects: true labels the task launch source
     * "FAB_Top_Tasks", false or absent labels it "Task_List".
     */
    public static final String KEY_FROM_FAB = "fromFab";

    public boolean addTaskboxOnChannelLaunch;
    public boolean addTaskboxIfAnHourPassed;
    public RecyclerView rv_chatList;
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    public TaskboxFragment taskboxFragment;
    public FrameLayout fl_taskboxContainer;
    public View v_taskboxBackground;
    public Toolbar toolbar;
    public ActionBar actionBar;
    /**
     * Set by onTextEntryFocusChanged. The global layout listener in onCreate hides the messaging
     * bar only while this is true, so an open keyboard with no form field focused leaves the bar
     * visible.
     */
    public boolean isFocusedInForm = false;
    /**
     * Id of a task to send once chats are set up; -1 means none. It is read from the "_id" extra
     * and reset to -1 after the delayed task message runs or when the task cannot be found.
     */
    public int taskId = -1;
    /**
     * Uri of the image to upload: the gallery result's data Uri, or the camera output Uri that
     * onResume restores from PrefUtils after getImageFromCamera stored it.
     */
    public Uri cameraImageUri;
    /**
     * Set in onActivityResult for image capture or pick and consumed once in onResume, which reads
     * the file details and asks the presenter to validate them.
     */
    public boolean setChatModeImageToTempUriOnResume;
    public String imgPath = "";
    /**
     * Map from AndroidUtils.getFileDetails; the code reads the keys "file_mime_type",
     * "file_display_name", "file_size" (parsed as a Double) and "real_file_path".
     */
    public HashMap<String, String> fileDetails;
    /**
     * True after displayImageDialog opens the upload preview; sendMessage sends the file only when
     * this is true and the typed text is empty.
     */
    public boolean isModeImageUpload = false;
    /**
     * Carousel position from the launching intent or from a carousel detail result, copied into
     * the adapter when setupList builds it.
     */
    public int mCarouselPosition = 0;
    public WebView wv_configurable;
    /**
     * True while the overlay WebView is open; onBackPressed closes the overlay before considering
     * the taskbox or leaving the screen.
     */
    public boolean isConfigurableWebView = false;
    public View fadedView;
    /**
     * Set by the information-webview and file-preview results and consumed once by onResume, which
     * then calls sendDelayedMsgOnResumeOrOnLoadFinished.
     */
    public boolean sendMessageOnResume;
    /**
     * Text waiting to be sent, from intent extras or an activity result; set back to "" once the
     * delayed send runs or the silent launch message is acknowledged online.
     */
    public String messageToSend;
    /**
     * True when the launching intent carried a message to send on resume; onLoadFinished sends it
     * after the first page of history arrives and then clears the flag, so later pages do not send
     * it again.
     */
    public boolean sendMessageOnLoadFinished;
    /**
     * When true, the next onStart skips the user engagement check, which stops that screen from
     * appearing over a message the activity is about to send. onStart always clears it.
     */
    public boolean willSendMessage;
    /**
     * Optional message type sent with messageToSend; -1 is the default, and the delayed send
     * resets it to -1 afterwards.
     */
    public int messageToSendType = -1;
    public ChatAdapter chatAdapter;
    public LoaderManager loaderManager;
    /**
     * Whether back behaves like up navigation; checkManifestForBackBehaviour overrides it from the
     * activity's manifest meta-data and keeps true when the key is missing.
     */
    public boolean backAsUp = true;
    /**
     * From the "intent_extra_key_display_custom_message" extra, default true. When false, a
     * pending message goes out through the silent, unstored path instead of appearing in the chat.
     */
    public boolean shouldDisplayMessageinChat = true;
    /**
     * Starts true so the network receiver does nothing until a silent send has happened while
     * offline; onSent sets it false in that case, and the next connectivity change resends.
     */
    public boolean isLaunchBotSilentMessageSent = true;
    /**
     * True while the taskbox is shown; displayTaskbox returns early when it is set, and
     * dismissTaskbox does nothing unless it is set.
     */
    public boolean displayingTaskbox = false;
    /**
     * Source screen name from the "intent_extra_source" extra, sent in the Channel_Entered
     * analytics event.
     */
    public String sourceScreen;
    public boolean showToolbarSubtitle;
    public MessagingPresenter messagingPresenter;
    /**
     * Business whose chat is shown. It is null until setBusinessFromIntent succeeds, and most
     * methods assume it is set.
     */
    public Business business;
    public AlertDialog progressDialog;
    public Bitmap shareReceiptBitmap;
    public String shareMessage;
    public String shareImageUrl;
    public boolean shouldShowShareOption;

    /**
     * Filled asynchronously by the presenter. It starts at 0, so the language item stays in the
     * menu until a result of exactly 1 arrives.
     */
    public int numberOfLanguagesSupportedForBusiness;
    /**
     * Handler for the next address chosen in the address list dialog; onAddressSelected delegates
     * to it, and onResume clears it every time.
     */
    public AddressListAction addressListAction;
    public String realPathFromUri = "";
    /**
     * Height of the messaging container, updated on every layout pass; openConfigurableWebView
     * sizes the overlay as a fraction of it.
     */
    public int rootContainerHeight;
    /**
     * True while the taskbox was opened in one-time mode; back then leaves the screen instead of
     * only closing the taskbox.
     */
    public boolean isDisplayingOneTimeDisplayContent;
    public String[] mimeTypes;
    /**
     * Pending location request. While it is non-null, onResume and the address dialog callbacks
     * reopen the place picker; nullifyLocationAction clears it after a result is handled or
     * cancelled.
     */
    public LocationUpdateAction locationUpdateAction;
    /**
     * Adapter row and form key saved by launchContactPicker so the PICK_CONTACT_REQ_CODE result
     * can write the chosen contact into the right form field.
     */
    public int position;
    public String contactPickerKey;
    /**
     * Chat and form title remembered from an auto-open message; the REQUEST_SEARCH_AUTO_OPEN
     * result uses the title to build the reply, then both are set to null.
     */
    public Chat autoOpenChat;
    public String autoOpenTitle;
    /**
     * Timestamp of this business's latest stored chat, read on a background thread in the
     * launch-with-bot path and passed to fetchNewerChats when the list already holds chats.
     */
    public long lastChatTimestamp;
    /**
     * Both are created in onStart only when voice is enabled and speech recognition is available;
     * otherwise they stay null, which clearSpeechSession and stopTTS check for.
     */
    public TTSApi ttsApi;
    public SpeechHelper speechHelper;
    public WelraroComposerView welraroComposerView;
    /**
     * Created in onCreate; onStart binds its tabs service for warm-up and onStop unbinds it.
     */
    public CustomTabs customTab;

    /**
     * Layout resource for setContentView. It must provide toolbar, messagesListView,
     * sendMessageLinearLayout, fl_taskbox_fragment, taskbox_background, messagingContainer,
     * webview, background, rl_branding_parent and sp_holder.
     */
    public abstract int getLayoutId();

    // 9 is the id of the chat loader
    public PaginationScrollListener onScrollListener = new PaginationScrollListener() {
        // Forces the existing chat loader to fetch the next page; it does nothing before
        // getChatHistory has created the loader.
        @Override
        public void loadMoreResults() {
            Loader loader = loaderManager.getLoader(9);
            if (loader != null) loader.forceLoad();
        }

        // Reports loading state so the scroll listener does not ask for another page while one is
        // being fetched; a missing loader counts as not loading.
        @Override
        public boolean isLoaderLoading() {
            Loader loader = loaderManager.getLoader(9);
            return loader != null && ((ChatLoader) loader).isLoading();
        }

        // A missing loader counts as having no more items, so scrolling before the loader exists
        // triggers no page loads.
        @Override
        public boolean doesLoaderHasMoreItems() {
            Loader loader = loaderManager.getLoader(9);
            return loader != null && ((ChatLoader) loader).isHasMoreItems();
        }
    };

    /**
     * Registered for connectivity changes in onStart and unregistered in onStop. When the network
     * is back it restores the online toolbar, reconnects MQTT and resends a silent launch message
     * that was sent while offline. When it is lost it shows the offline toolbar and clears the
     * business typing indicator.
     */
    public BroadcastReceiver networkToggleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                setToolbarOnline();
                startMQTT();
                // The retry applies only to screens whose message goes through the silent path: a
                // launch-with-bot intent, or a custom message that is not shown in chat.
                if (isLaunchChannelWithBotIntent() || !shouldDisplayMessageinChat) {
                    if (!isLaunchBotSilentMessageSent) {
                        sendLaunchBotSilentMessage();
                    }
                }
            } else {
                setToolbarOffline();
                // The typing indicator is cleared only once the adapter exists and only outside
                // launch-with-bot screens.
                if (chatAdapter != null && business != null && !isLaunchChannelWithBotIntent()) {
                    onTypingStatusChanged(business.getId(), false);
                }
            }
        }
    };

    /**
     * Order matters here: the presenter must exist before getIntentData, because getIntentData
     * calls it, and getIntentData must run before anything that reads business.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base activity asks to stop, onCreate returns before setContentView, so no views
        // or presenter are set up.
        if (shouldReturnFromOnCreate()) return;

        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it; setActionBarIcon and the subtitle methods use actionBar later.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Instantiate Layout objects
        rv_chatList = findViewById(R.id.messagesListView);
        welraroComposerView = findViewById(R.id.sendMessageLinearLayout);
        fl_taskboxContainer = findViewById(R.id.fl_taskbox_fragment);
        v_taskboxBackground = findViewById(R.id.taskbox_background);
        v_taskboxBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTaskbox();
            }
        });
        // Loader id 9 is created lazily in getChatHistory, so the scroll listener and onNewIntent
        // must handle getLoader returning null.
        loaderManager = LoaderManager.getInstance(this);

        messagingPresenter = new MessagingPresenterImpl(this);

        // Reads manifest meta-data before the intent is handled, so backAsUp is final before any
        // finish() or back handling.
        checkManifestForBackBehaviour();

        // getIntentData may call finish() and leave business null when the intent names no known
        // business.
        getIntentData(getIntent());

        // Everything below needs a business, so a failed resolution skips the layout listener,
        // WebView, animations and listener registration.
        if (business == null) return;
        final View messagingContainer = findViewById(R.id.messagingContainer);
        // Guesses keyboard visibility from how much smaller the container is than the root view.
        // For example, with a 1920 px root and a 1200 px container, the difference of 720 is at
        // least 1920 / 3 = 640, so the keyboard counts as open and the bar hides only if a form
        // field has focus. With a 1800 px container the difference of 120 is below 640, so the bar
        // is shown.
        messagingContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootContainerHeight = messagingContainer.getHeight();
                //Check Height difference between rootView and app's frame
                int heightDiff = messagingContainer.getRootView().getHeight() - messagingContainer.getHeight();
                if (heightDiff < messagingContainer.getRootView().getHeight() / 3) {
                    //Keyboard is not visible hence show the Messaging Bar
                    showMessagingBar();
                } else if (isFocusedInForm) {
                    //Keyboard is visible: hide the messaging bar only while a form field is focused
                    hideMessagingBar();
                }
            }
        });

        customTab = new CustomTabs();

        // The count arrives later through numberOfLanguagesSupportedForBusiness, which rebuilds
        // the menu so the language item can be removed.
        messagingPresenter.getNumberOfLanguagesSupportedForBusiness(business.getViaName());
        wv_configurable = findViewById(R.id.webview);

        fadedView = findViewById(R.id.background);
        fadedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearConfigurableWebView();
            }
        });

        // Only URLs containing "welraro-webview" are passed to the presenter. When it reports a
        // close action, the overlay is dismissed and returning true stops the WebView from loading
        // that URL; every other URL loads inside the overlay as usual.
        wv_configurable.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("welraro-webview")) {
                    if (messagingPresenter.checkWebViewCloseAction(url)) {
                        clearConfigurableWebView();
                        return true;
                    }
                }
                return false;
            }
        });
        // JavaScript and the app cache are enabled for overlay pages; the cache lives in the
        // activity's cache directory with a limit of 1024 * 1024 * 8 = 8,388,608 bytes.
        WebSettings webSettings = wv_configurable.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        String cachePath = this.getCacheDir().getPath();
        webSettings.setAppCachePath(cachePath);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Both animations must exist before displayTaskbox or dismissTaskbox run, since those
        // start them without null checks.
        prepareSlideUpAnimation();

        prepareSlideDownAnimation();

        // The matching removal is in onDestroy, so this activity receives external comms callbacks
        // for its whole life, including while stopped.
        ExternalCommsListenerUtils.addListener(this);

    }

    /**
     * Reads the boolean "ai.welraro.android.sdk.messaging.backAsUp" from this activity's manifest
     * meta-data; a missing key or missing meta-data keeps the current value, and a lookup failure
     * is only logged.
     */
    public void checkManifestForBackBehaviour() {
        try {
            final PackageManager packageManager = getPackageManager();
            ComponentName component = getComponentName();

            ActivityInfo info = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                backAsUp = info.metaData.getBoolean("ai.welraro.android.sdk.messaging.backAsUp", true);
            }

        } catch (PackageManager.NameNotFoundException e) {
            AnalyticUtils.logException(e);
        }
    }

    @Override
    public void showQuickReplyTutorial() {
    }

    /**
     * The taskbox and its dimmed background become visible only when the slide-up ends, so they do
     * not flash in place before the animation starts.
     */
    private void prepareSlideUpAnimation() {
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.welraro_activity_slide_up);
        slideUpAnimation.setInterpolator(new DecelerateInterpolator());
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_taskboxContainer.setVisibility(View.VISIBLE);
                v_taskboxBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The slide-down hides the dim background at once and the taskbox container only at the end,
     * so the container stays on screen while it slides out.
     */
    public void prepareSlideDownAnimation() {
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.welraro_activity_slide_down);
        slideDownAnimation.setInterpolator(new AccelerateInterpolator());
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v_taskboxBackground.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_taskboxContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Closes the overlay: the flag is cleared first so back handling changes at once, about:blank
     * stops the current page, the WebView slides down by its own height, and the dim view is set
     * to GONE only after its fade to alpha 0 finishes.
     */
    private void clearConfigurableWebView() {
        isConfigurableWebView = false;
        wv_configurable.loadUrl("about:blank");
        wv_configurable.animate().translationY(wv_configurable.getHeight()).setDuration(300);
        fadedView.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fadedView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads every launch parameter from the intent. A business that cannot be resolved finishes
     * the activity, and an inactive business on a launch_channel deep link does too. Actions,
     * pending messages, task ids and custom data are stored or scheduled for later steps of the
     * lifecycle.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            // setBusinessFromIntent reports every resolution failure as a NullPointerException; it
            // is logged and the screen closes, so the code after this block may assume business is
            // set.
            try {
                // Get arguments
                setBusinessFromIntent(intent);
            } catch (NullPointerException e) {
                AnalyticUtils.logException(e);
                finish();
                return;
            }

            if (business.isBrandingDisabled()) {
                findViewById(R.id.rl_branding_parent).setVisibility(View.GONE);
            }

            // Loads the business image asynchronously, so the toolbar icon appears some time after
            // onCreate.
            setActionBarIcon();

            performNecessaryAnalyticsOnLaunch(intent);

            // "_id" names a task to send; setLayoutObjects in onResume acts on it once chats are
            // set up.
            taskId = intent.getIntExtra("_id", -1);
            mCarouselPosition = intent.getIntExtra("intent_extra_key_carousel_position", 0);

            // The actionable is handled 500 ms later so the screen can finish starting first. A
            // carousel-default app action goes through the overload that takes a position of 0;
            // every other actionable uses the one-argument form.
            Handler handler = new Handler();
            final Actionable actionable = intent.getParcelableExtra("actionable_data");

            if (actionable != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (actionable.getType().equals(Actionable.ActionType.APP_ACTION)
                                && actionable.getUri().equals(Actionable.Uri.CAROUSEL_DEFAULT)) {
                            messagingPresenter.handleActionableClicked(actionable, 0);
                        } else {
                            messagingPresenter.handleActionableClicked(actionable);
                        }
                    }
                }, 500);
            }

            // A message to send makes onLoadFinished send it after history loads, and
            // willSendMessage keeps the engagement screen from opening in the following onStart.
            messageToSend = intent.getStringExtra("intent_extra_key_message_to_send_on_resume");
            shouldDisplayMessageinChat = intent.getBooleanExtra("intent_extra_key_display_custom_message", true);

            if (StringChecks.notNullNonEmpty(messageToSend)) {
                sendMessageOnLoadFinished = true;
                willSendMessage = true;
            }

            // Get Arguments from Deep Link if any
            if (intent.getData() != null) {
                // The host is compared with matches, so it must equal "launch_channel" exactly.
                // For an inactive business the screen closes before any channel messages are
                // scheduled.
                if (intent.getData().getHost().matches("launch_channel")) {
                    // Inactive business: close the screen
                    if (!business.isActive()) {
                        finish();
                        return;
                    }
                    sendChannelMessages(intent);
                }
            }

            // Launch-with-bot replaces messageToSend with the "intent_extra_key_message" extra.
            // The last chat timestamp is read off the main thread, and the silent launch message
            // is sent only after that read completes.
            if (isLaunchChannelWithBotIntent()) {
                messageToSend = getIntent().getStringExtra("intent_extra_key_message");
                willSendMessage = true;

                WelraroAsync.get(new Callable<Object>() {

                    @Override
                    public Object call() throws Exception {
                        lastChatTimestamp = ChatDao.getInstance().getLastChatTimestamp(business.getId());
                        return null;
                    }
                }, new AsyncListener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        //send launch bot msg
                        sendLaunchBotSilentMessage();
                    }
                });
            }

            // automated message
            String automatedMessage = intent.getStringExtra("intent_extra_key_automated_message");
            // A non-empty automated message also sets willSendMessage, so onStart skips the
            // engagement screen for this launch.
            if (StringChecks.notNullNonEmpty(automatedMessage)) {
                willSendMessage = true;
                ChatService.getAutomatedMessages(business.getId(), business.getName(), automatedMessage);
            }

            // Custom data is sent to the presenter at once, during onCreate or onNewIntent, rather
            // than being deferred to onResume.
            HashMap customData = (HashMap) intent.getSerializableExtra("intent_extra_key_custom_data");
            if (customData != null) {
                messagingPresenter.sendCustomData(customData);
            }
        }
    }

    /**
     * Requests the business image resized to 32 dp square and cropped to a circle; the action bar
     * icon is set when the image loader calls back.
     */
    private void setActionBarIcon() {

        int imageSize = getResources().getDimensionPixelSize(R.dimen.dp32);
        ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
        requestBuilder.transformations = new ImageTransformation[] {ImageTransformation.circleCrop()};
        requestBuilder.resize(imageSize, imageSize);
        requestBuilder.url = business.getImageUrl();

        ImageLoader.getDrawable(this, requestBuilder.build(), new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                Drawable icon = (Drawable) response;
                actionBar.setIcon(icon);
            }
        });
    }

    /**
     * Reads getIntent() instead of taking a parameter, so onNewIntent must call setIntent before
     * getIntentData for this to see the new intent. The extra matches when it equals the enum name
     * LAUNCH_CHANNEL_WITH_BOT, ignoring case.
     */
    private boolean isLaunchChannelWithBotIntent() {
        if (getIntent().hasExtra("intent_extra_key_launch_uri")) {
            String uri = getIntent().getStringExtra("intent_extra_key_launch_uri");
            return Actionable.Uri.LAUNCH_CHANNEL_WITH_BOT.name().equalsIgnoreCase(uri);
        }

        return false;
    }

    /**
     * Sends the text parts of a deep-link payload two seconds after launch. The plain message and
     * the gogo message are joined into one text message and skipped if the result is blank; a
     * smart action and a link, when present, follow as separate messages in that order.
     */
    private void sendChannelMessages(Intent intent) {
        final MessageBasedPayload messageBasedPayload = intent.getParcelableExtra("intent_extra_key_message_payload");

        if (messageBasedPayload == null) return;
        final String message = messageBasedPayload.getMessage();
        final String gogoMessage = messageBasedPayload.getGogoMessage();

        // A smart action or link alone does not set willSendMessage; only a non-empty plain or
        // gogo message does.
        if (StringChecks.notNullNonEmpty(message) || StringChecks.notNullNonEmpty(gogoMessage)) {
            willSendMessage = true;
        }
        final String athenaSmartaction = messageBasedPayload.getAthenaSmartAction();
        final String link = messageBasedPayload.getLink();

        // Send Messages after Messaging Activity opens
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The gogo message is appended only when non-null; a message made only of
                // whitespace, such as "  ", fails the trim check and is not sent.
                String mesgToSend = message;
                if (gogoMessage != null)
                    mesgToSend = StringUtils.concateWithOneSpace(mesgToSend, gogoMessage);
                if (!TextUtils.isEmpty(mesgToSend) && !TextUtils.isEmpty(mesgToSend.trim())) {
                    messagingPresenter.sendSimpleTextMessage(mesgToSend);
                }

                if (athenaSmartaction != null) {
                    messagingPresenter.sendAthenaSmartActionMessage(athenaSmartaction);
                }

                if (link != null) {
                    messagingPresenter.sendNoteMessage(link);
                }
            }
        }, 2000);
    }

    /**
     * Resolution order: a non-negative id in "intent_extra_key_business_id" wins; otherwise a
     * launch_channel deep link must carry a non-empty "metadata" query parameter, which is looked
     * up as a via name. Each failure path, including a lookup that finds nothing, throws
     * NullPointerException for getIntentData to catch.
     */
    private void setBusinessFromIntent(Intent intent) throws NullPointerException {
        // Get arguments
        int businessId = intent.getIntExtra("intent_extra_key_business_id", -1);
        Business resolved;

        if (businessId == -1) {
            // Get Arguments from Deep Link if any
            Uri deepLink = intent.getData();

            if (deepLink != null && deepLink.getHost().matches("launch_channel")) {
                String viaName = deepLink.getQueryParameter("metadata");
                if (StringChecks.notNullNonEmpty(viaName)) {
                    resolved = DataHelper.getBusiness(viaName);
                } else {
                    throw new NullPointerException("Via name in deeplink Uri is either empty or null");
                }
            } else {
                throw new NullPointerException("BusinessId is -1");
            }
        } else {
            resolved = DataHelper.getBusiness(businessId);
        }
        if (resolved == null) {
            throw new NullPointerException("No business found for the intent");
        }
        business = resolved;

        // The singleton also gets the business here, and onResume sets it again each time the
        // screen returns to the foreground.
        WelraroSingleton.INSTANCE.setCurrentBusinessInMessaging(business);
    }

    /**
     * Each page from the chat loader goes to the presenter. A message waiting from the launch
     * intent is sent on the first page only, so it is placed after the existing history.
     */
    @Override
    public void onLoadFinished(Loader<List<BaseChatMessage>> loader, List<BaseChatMessage> chats) {
        messagingPresenter.onPaginatedDataReceived(loader, chats);
        if (sendMessageOnLoadFinished) {
            sendCustomMessageOnBotLaunch();
            sendMessageOnLoadFinished = false;
        }
    }

    /**
     * Dispatches on the request code in two chains. The second chain ends in an else that calls
     * super, so results for the camera, gallery, storage-camera and share-receipt codes handled by
     * the first chain also reach super.onRequestPermissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_STORAGE_GALLERY) {
            // A single granted result resumes the action that asked for it. Otherwise settings are
            // opened only when the platform would show no rationale and this is not the first
            // rationale run, which is the case after the user chose not to be asked again.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == REQUEST_CODE_CAMERA) {
                    getImageFromCamera();
                } else {
                    getFileFromStorage(mimeTypes);
                }
            } else if (!PermissionUtils.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    && !PrefUtils.isFirstRunRationale(this, MessagingActivity.class.getSimpleName())) {
                UIUtils.openPermissionSettings(this, "Storage");
            }
        } else if (requestCode == REQUEST_CODE_STORAGE_CAMERA) {
            // openImagePicker asks for one permission when the other is already held, or for
            // camera and storage together; in the two-result case index 0 is camera and index 1 is
            // storage, the order of the request array.
            if (grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImageFromCamera();
                }
            } else if (grantResults.length == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getImageFromCamera();
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationaleIfNeeded("android.permission.CAMERA", "Camera");
                }
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationaleIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", "Storage");
                }
            }
        } else if (requestCode == REQUEST_CODE_SHARE_RECEIPT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage(shareReceiptBitmap, shareMessage, true);
            } else {
                showPermissionRationaleIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", "Storage");
            }
            // The stored bitmap and text are used once whatever the outcome, so they are cleared
            // to avoid sharing a stale receipt later.
            shareReceiptBitmap = null;
            shareMessage = null;
        }

        // On a grant, downloadBitmapAndShare clears these fields again in its own callback; on
        // denial they are cleared here.
        if (requestCode == REQUEST_CODE_SHARE_IMAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadBitmapAndShare(shareImageUrl, shareMessage, shouldShowShareOption);
            } else {
                showPermissionRationaleIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE", "Storage");
            }
            shareImageUrl = null;
            shareMessage = null;
            shouldShowShareOption = false;
        } else if (requestCode == REQUEST_CODE_NATIVE_ACTION_PERMISSION) {
            // Both a grant and a denial are reported back to the presenter as a permission
            // message.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                messagingPresenter.sendNativeActionPermissionMessage(true);
            } else {
                messagingPresenter.sendNativeActionPermissionMessage(false);
            }
        } else if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeechRecognition();
            } else {
                welraroComposerView.setSpeechActive(false);
                // On denial the composer leaves speech mode; the settings message appears only
                // when the platform will no longer show its own rationale.
                if (!PermissionUtils.shouldShowRationale(this, "android.permission.RECORD_AUDIO")) {
                    UIUtils.getPermissionSettingWithMessage(this, getString(R.string.welraro_voice_permission), null);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Shows no rationale of its own: it opens the app's permission settings, labelled with
     * permissionName, when the platform would show none and the first-run rationale flag is not
     * set.
     */
    private void showPermissionRationaleIfNeeded(String permission, String permissionName) {
        if (!PermissionUtils.shouldShowRationale(this, permission)
                && !PrefUtils.isFirstRunRationale(this, MessagingActivity.class.getSimpleName())) {
            UIUtils.openPermissionSettings(this, permissionName);
        }
    }

    /**
     * Does nothing without pending text; otherwise the message is shown in chat through the
     * delayed send, or sent silently when the intent asked not to display it.
     */
    private void sendCustomMessageOnBotLaunch() {
        if (StringChecks.notNullNonEmpty(messageToSend)) {
            if (shouldDisplayMessageinChat) {
                sendDelayedMsgOnResumeOrOnLoadFinished();
            } else {
                sendLaunchBotSilentMessage();
            }
        }
    }

    /**
     * Sends a silent message to the bot which is not displayed in the chat.
     * The message type can be passed in the launching intent.
     */
    private void sendLaunchBotSilentMessage() {

        // Marks this business's chats as read before sending, so the silent message does not leave
        // an unread badge.
        ChatReadHelper.markRead(business.getId(), true);

        // The message type comes from the launching intent, with 47 as the default when the extra
        // is missing.
        int messageType = getIntent().getIntExtra("intent_extra_key_message_type", 47);

        ChatModel chatModel = ChatModel.createForUserMsg(messageToSend, ChatModel.ChatType.TEXT, business);
        chatModel.setGogoMessageType(messageType);
        // The chat is sent without being stored locally, so it never appears in the list. Network
        // state is checked when the send callback fires: offline leaves the flag false for the
        // connectivity receiver to retry, while online marks it sent and empties messageToSend.
        ChatService.sendMessageWithoutStoring(new Chat(chatModel), new ChatSender.ChatSendCallback() {
            @Override
            public void onSent(String result) {
                if (!NetworkUtils.isNetworkAvailable(MessagingActivity.this)) {
                    isLaunchBotSilentMessageSent = false;
                } else {
                    isLaunchBotSilentMessageSent = true;
                    messageToSend = "";
                }
            }
        });
    }

    /**
     * Reuses this instance for a new launch. setIntent must come before getIntentData because
     * several helpers read getIntent(). The chat loader is cancelled and reset and the adapter
     * dropped, so the next onResume rebuilds the list for the possibly different business.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData(intent);

        // Clears any draft so text typed for the previous launch is not sent in the new one.
        welraroComposerView.messageInput.setText(null);

        Loader loader = loaderManager.getLoader(9);
        if (loader != null) {
            ChatLoader chatLoader = (ChatLoader) loader;
            chatLoader.cancelLoad();
            chatLoader.abandon();
            chatLoader.reset();
        }
        // A null adapter makes setLayoutObjects take its rebuild path in the next onResume instead
        // of fetching newer chats.
        chatAdapter = null;
        messagingPresenter.clearChats();
    }

    /**
     * Replaces the language item with a custom action view that shows the business language's
     * native name; the click listener for that view is attached in onPrepareOptionsMenu.
     */
    private void setLanguageInMenuItem(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.select_language);
        View view = menuItem.setActionView(R.layout.view_language_switch_item).getActionView();
        TextView textView = view.findViewById(R.id.tv_chosenlanguage);
        textView.setText(business.getLanguageNativeName());
    }

    /**
     * Share and rate are hidden in the menu resource and shown only when their string resources
     * are non-empty, so a host app turns them off by leaving those strings empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_messaging, menu);

        MenuItem feedback = menu.findItem(R.id.give_feedback);
        feedback.setTitle(UIUtils.createMenuTextWithIcon(this, R.drawable.ic_action_give_feedback, R.string.give_feedback));

        if (AndroidUtils.nonEmptyStringResource(R.string.welraro_share_text)) {
            MenuItem share = menu.findItem(R.id.share_app);
            share.setVisible(true);
            share.setTitle(UIUtils.createMenuTextWithIcon(this, R.drawable.ic_share_white, R.string.share_app));
        }

        if (AndroidUtils.nonEmptyStringResource(R.string.welraro_playstore_link)) {
            MenuItem rate = menu.findItem(R.id.rate_app);
            rate.setVisible(true);
            rate.setTitle(UIUtils.createMenuTextWithIcon(this, R.drawable.ic_star, R.string.rate_app));
        }

        // The action view is set before the visibility check; when the item is removed the view
        // just goes with it.
        setLanguageInMenuItem(menu);
        manageVisibilityOfLanguageSwitchMenuItem(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Removes the language switch only when exactly one language is supported; 0, meaning not yet
     * known, and any count above 1 keep it.
     */
    private void manageVisibilityOfLanguageSwitchMenuItem(Menu menu) {
        if (numberOfLanguagesSupportedForBusiness == 1) {
            menu.removeItem(R.id.select_language);
        }
    }

    /**
     * A custom action view does not send its clicks to onOptionsItemSelected, so the click
     * listener is attached here; it logs a Language_Picker_Tapped event and opens the language
     * dialog.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem languageItem = menu.findItem(R.id.select_language);
        if (languageItem != null) {
            languageItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("Channel_Name", business.getViaName());
                    eventParams.put("Business_Name", business.getName());
                    AnalyticsManager.sendEvent("Language_Picker_Tapped", eventParams);
                    displayLanguagesSupportedForBusiness();
                }
            });
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home and back share handleUpPressed, so both hide the keyboard, finish and clear the
        // search cache.
        if (id == android.R.id.home) {
            handleUpPressed();
            return true;
        } else if (id == R.id.give_feedback) {
            messagingPresenter.giveFeedbackFromSettings();
            return true;
        } else if (id == R.id.share_app) {
            onShareAppRequested();
            return true;
        } else if (id == R.id.rate_app) {
            messagingPresenter.rateApp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Hides the keyboard first so it does not stay over the share chooser.
     */
    private void onShareAppRequested() {
        KeyboardHelper.hideKeyboard(welraroComposerView.messageInput);
        ShareUtils.shareText(MessagingActivity.this);
    }

    // Event Listeners
    @Override
    public void onStart() {
        // Runs before onResume on every return to the foreground, so speech objects are recreated
        // after onStop released them.
        super.onStart();

        // TTS and speech recognition are set up only when the SDK has voice enabled and the device
        // has a recognizer; otherwise ttsApi and speechHelper stay null.
        if (WelraroSingleton.INSTANCE.isVoiceEnabled() && SpeechRecognizer.isRecognitionAvailable(this)) {
            initTTS();
            ttsApi.init(this, null);

            speechHelper = new SpeechHelper(this);
        }

        // willSendMessage is used once: it skips the engagement screen for this start only and is
        // then cleared.
        if (!willSendMessage) {
            messagingPresenter.shouldDisplayUserEngagementScreen(business.getId());
        }
        willSendMessage = false;

        customTab.bindTabsServiceToWarmUp(this);

        // Guarded so that repeated starts do not add this activity twice; onStop removes it.
        if (!ChatReadHelper.listeners.contains(this)) {
            ChatReadHelper.listeners.add(this);
        }

        // Paired with unregisterReceiver in onStop, so connectivity changes reach this screen only
        // while it is started.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkToggleReceiver, intentFilter);

    }

    /**
     * The TTS implementation is picked from SDK configuration each time onStart runs.
     */
    private void initTTS() {
        if (WelraroSingleton.INSTANCE.shouldUseNativeTTS()) {
            ttsApi = new NativeTTSApi();
        } else {
            ttsApi = new LegacyTTSApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume so the singleton points at this business even after another
        // chat screen changed it.
        WelraroSingleton.INSTANCE.setCurrentBusinessInMessaging(business);

        // Clear all notifications from this business's chatlogs
        WelraroUtils.clearNotificationForBusiness(this, business.getId());

        messagingPresenter.resume();

        startMQTT();

        hideProgress();

        // Loads history or fetches newer chats, and may send a pending task message.
        setLayoutObjects();

        AppNavigation.trackScreenResumed();

        // Hides the keyboard on every resume, so returning from another screen never leaves it
        // open.
        KeyboardHelper.hideKeyboard(welraroComposerView.messageInput);

        // Cleared so prepareForFileUpload works out the path again for the next file.
        realPathFromUri = "";

        // Handles an image picked or captured while the screen was away. A camera Uri stored in
        // PrefUtils replaces the field when present; a gallery pick cleared that preference, so
        // its data Uri is kept. The details are validated and the stored Uri is cleared so the
        // image is not processed twice.
        if (setChatModeImageToTempUriOnResume) {
            String uriString = PrefUtils.getCameraImageUri(this);
            if (!TextUtils.isEmpty(uriString)) {
                cameraImageUri = Uri.parse(uriString);
            }

            fileDetails = AndroidUtils.getFileDetails(this, cameraImageUri);
            messagingPresenter.checkFileValidity(fileDetails, mimeTypes);
            setChatModeImageToTempUriOnResume = false;
            PrefUtils.clearCameraImageUri(this);
        }

        // A location request still pending when the screen returns opens the place picker, which
        // returns through REQUEST_CODE_PLACE_PICKER.
        if (locationUpdateAction != null) {
            UIUtils.openPlacePicker(this, REQUEST_CODE_PLACE_PICKER);
        }
        // An address dialog action is valid for one round only; it is dropped on each resume.
        addressListAction = null;

        // Consumes a send requested by the information-webview or file-preview result.
        if (sendMessageOnResume) {
            sendDelayedMsgOnResumeOrOnLoadFinished();
            sendMessageOnResume = false;
        }

        // The offline bot service follows the screen: resumed here and paused in onPause.
        WelraroSingleton.INSTANCE.getOfflineBotService().resume();
    }

    /**
     * Pending text is sent one second later with its optional type, after which the type and text
     * are reset. With no text, a pending image Uri goes through sendMessage, which uploads the
     * file when image mode is on.
     */
    private void sendDelayedMsgOnResumeOrOnLoadFinished() {
        if (StringChecks.notNullNonEmpty(messageToSend)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    messagingPresenter.sendSimpleTextMessageWithType(messageToSend, messageToSendType);
                    messageToSendType = -1;
                    messageToSend = "";
                }
            }, 1000);
        } else if (cameraImageUri != null) {
            sendMessage();
        }
    }

    /**
     * Allows MQTT only when the first entry in the running-process list is this process and its
     * importance is FOREGROUND or a lower number, where a lower value means more important; any
     * other case, including a missing service or list, returns false.
     */
    private boolean shouldStartMQTT() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                if (!processInfos.isEmpty() && processInfos.get(0).pid == android.os.Process.myPid()) {
                    ActivityManager.RunningAppProcessInfo info = processInfos.get(0);
                    return info != null && info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }

        return false;
    }

    /**
     * Connects only when this process is in the foreground, a broker URL is stored and the client
     * is not already connected, so repeated resume and connectivity events do not connect twice.
     */
    private void startMQTT() {
        if (shouldStartMQTT()) {
            String mqttUrl = PrefUtils.getMqttUrl(this);
            MqttManager mqttManager = MqttManager.getInstance(this);
            if (StringChecks.notNullNonEmpty(mqttUrl) && !mqttManager.isConnected()) {
                mqttManager.connect(PrefUtils.getUsername(this));
            }
        }
    }

    /**
     * Populate list with chat logs again
     */
    private void setLayoutObjects() {

        // Three paths: an adapter that already holds chats only fetches chats newer than
        // lastChatTimestamp; a launch-with-bot screen builds an empty list and marks the chat read
        // without loading history; every other case builds the list and starts or reloads the
        // paginated loader.
        if (business != null && business.getName() != null) {
            toolbar.setTitle(business.getName());
        }

        if (chatAdapter != null && messagingPresenter.getChats().size() != 0) {
            // Check for new messages
            messagingPresenter.fetchNewerChats(lastChatTimestamp);

        } else {
            if (isLaunchChannelWithBotIntent()) {
                setupList();
                ChatReadHelper.markRead(business.getId(), true);

            } else {

                getChatHistory();
            }
        }

        // Prepare from a Task
        if (taskId != -1) {
            // The task is looked up in the in-memory cache first, then read from the tasks table
            // by id and cached. If neither has it, taskId is reset and nothing is sent.
            TaskCache taskCache = TaskCache.getInstance();
            TaskModel taskModel = taskCache.tasks.get(taskId);
            if (taskModel == null) {
                // Not cached yet, read the task from the database
                Cursor cursor = DatabaseHelper.getInstance().getWritableDatabase()
                        .query("tasks", null, StringHelper.concat("id = ", taskId), null, null, null, null);
                if (cursor != null) {
                    // The cursor is moved and closed even when it has no rows; only a row count
                    // above 0 builds a TaskModel.
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        taskModel = new TaskModel(cursor);
                        taskCache.tasks.put(taskModel.getId(), taskModel);
                    }
                    cursor.close();
                }
            }
            if (taskModel == null) {
                taskId = -1;
                return;
            }
            String launchSource;

            // The source label for analytics depends only on the fromFab extra of the current
            // intent.
            launchSource = getIntent().getBooleanExtra(KEY_FROM_FAB, false) ? "FAB_Top_Tasks" : "Task_List";

            final TaskModel finalTaskModel = taskModel;

            // Both branches send the same task message after one second and then reset taskId;
            // they differ only in the boolean passed to trackTaskOpened, which is true when the
            // task has a form id other than 0.
            if (taskModel.getFormId() == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messagingPresenter.sendTaskMessage(finalTaskModel);
                        taskId = -1;
                    }
                }, 1000);

                AppNavigation.trackTaskOpened(taskModel, launchSource, -1, false);
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messagingPresenter.sendTaskMessage(finalTaskModel);
                        taskId = -1;
                    }
                }, 1000);

                AppNavigation.trackTaskOpened(taskModel, launchSource, -1, true);
            }
        }
    }

    /**
     * Builds a new adapter over the presenter's chat list. The layout manager is reversed, so
     * index 0 is the newest message at the bottom, which is why new chats are inserted and
     * scrolled to at position 0 throughout this class.
     */
    private void setupList() {
        chatAdapter = new ChatAdapter(MessagingActivity.this, messagingPresenter, messagingPresenter.getChats());
        chatAdapter.carouselPosition = mCarouselPosition;

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(MessagingActivity.this, LinearLayoutManager.VERTICAL, true);
        // Durations are set on the ChatItemAnimator before it is attached; onQuickReplySelected
        // later casts the list's animator back to this type.
        RecyclerView.ItemAnimator itemAnimator = new ChatItemAnimator();
        itemAnimator.setAddDuration(CIA_ADD_DURATION);
        itemAnimator.setChangeDuration(CIA_CHANGE_DURATION);
        itemAnimator.setMoveDuration(CIA_MOVE_DURATION);
        itemAnimator.setRemoveDuration(CIA_REMOVE_DURATION);
        rv_chatList.setItemAnimator(itemAnimator);
        rv_chatList.setLayoutManager(listLayoutManager);
        // Each call adds the pagination listener again, so a list rebuilt after onNewIntent can
        // carry more than one listener.
        rv_chatList.addOnScrollListener(onScrollListener);
        rv_chatList.setAdapter(chatAdapter);
    }

    @Override
    public void onLoaderReset(Loader<List<BaseChatMessage>> loader) {
    }

    private void getChatHistory() {
        // Set up the recycler view
        setupList();

        // An existing loader is pointed at the current business with reloadForBusiness; otherwise
        // initLoader creates one through onCreateLoader and delivers pages to onLoadFinished.
        Loader loader = loaderManager.getLoader(9);
        if (loader != null) {
            ((ChatLoader) loader).reloadForBusiness(business.getId());
        } else {
            loaderManager.initLoader(9, null, this);
        }

        rv_chatList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        // Speech is cancelled on pause, so a recognition session never continues while the screen
        // is in the background.
        clearSpeechSession();

        if (messagingPresenter != null) messagingPresenter.pause();

        // Hide the keyboard if shown
        KeyboardHelper.hideKeyboard(welraroComposerView.messageInput);

        // Paired with the resume call in onResume.
        WelraroSingleton.INSTANCE.getOfflineBotService().pause();
    }

    /**
     * Called when the Activity has entirely stopped
     */
    @Override
    public void onStop() {
        // The presenter is stopped first; then the tabs service is unbound, the network receiver
        // unregistered, TTS and speech released, and the activity removed from ChatReadHelper,
        // before super.onStop.
        if (messagingPresenter != null) {
            messagingPresenter.stop();
        }

        customTab.unbindTabsService(this);

        String businessName = "Business Name: " + business.getName();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // it is caught here and logged with the business name.
        try {
            // Eat the exception thrown if receiver is not registered
            unregisterReceiver(networkToggleReceiver);
        } catch (IllegalArgumentException e) {
            AnalyticUtils.logException(e, businessName);
        }

        // ttsApi and speechHelper are created together in onStart, so speech is destroyed only
        // when TTS was set up; onStart creates new instances on the next start.
        if (ttsApi != null) {
            ttsApi.releaseResource();
            ttsApi = null;

            speechHelper.isListening = false;
            speechHelper.isSpeechStarted = false;
            speechHelper.speechRecognizer.cancel();
            speechHelper.speechRecognizer.destroy();
        }

        // Remove this from the list of open channels
        ChatReadHelper.listeners.remove(this);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The speech recognizer is cancelled and destroyed again here because onStop may not have
        // run this path.
        if (messagingPresenter != null) {
            messagingPresenter.destroy();
        }

        if (speechHelper != null) {
            speechHelper.isListening = false;
            speechHelper.isSpeechStarted = false;
            speechHelper.speechRecognizer.cancel();
            speechHelper.speechRecognizer.destroy();
        }

        // Balances the addListener in onCreate.
        ExternalCommsListenerUtils.removeCommsListener(this);
    }

    @Override
    public void notifyItemChanged(int position) {
        chatAdapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
    }

    /**
     * Dismisses whatever dialog progressDialog holds, such as the one shown by
     * reverseGeoCodeLatLng.
     */
    @Override
    public void hideProgress() {
        UIUtils.dismissProgressDialog(this, progressDialog);
    }

    /**
     * Stops TTS and closes the taskbox, then sends typed text if any. Only when the composer is
     * empty and image mode is on does it upload the file, using the MIME type and display name
     * from fileDetails, after which image mode ends.
     */
    @Override
    public void sendMessage() {
        stopTTS();
        dismissTaskbox();

        String message = welraroComposerView.getMessage();
        if (message.length() > 0) {
            messagingPresenter.sendFreeFormMessage(message);
        } else if (isModeImageUpload) {
            messagingPresenter.sendFileUploadMessage(imgPath, fileDetails.get("file_mime_type"), fileDetails
                    .get("file_display_name"));
            isModeImageUpload = false;
            imgPath = null;
        }
    }

    /**
     * Hides the composer, its spacer and the branding row; showMessagingBar restores them, but the
     * branding row only when branding is enabled for the business.
     */
    public void hideMessagingBar() {
        welraroComposerView.setVisibility(View.GONE);
        findViewById(R.id.sp_holder).setVisibility(View.GONE);
        findViewById(R.id.rl_branding_parent).setVisibility(View.GONE);
    }

    public void showMessagingBar() {
        welraroComposerView.setVisibility(View.VISIBLE);
        findViewById(R.id.sp_holder).setVisibility(View.VISIBLE);
        if (!business.isBrandingDisabled()) {
            findViewById(R.id.rl_branding_parent).setVisibility(View.VISIBLE);
        }
    }

    /**
     * type is a fileDetails key name: "file_mime_type" selects the file type message, "file_size"
     * the size message formatted with 5, and any other value shows an empty message.
     */
    @Override
    public void showFileSizeErrorDialog(String type) {
        Context context = MessagingActivity.this;
        String message = "";
        if (type.equalsIgnoreCase("file_mime_type")) {
            message = getResources().getString(R.string.welraro_file_type_error);
        } else if (type.equalsIgnoreCase("file_size")) {
            message = getResources().getString(R.string.welraro_file_size_error, Long.valueOf(5L));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    @Override
    public void rateAppOnPlayStore() {
        AndroidUtils.rateOnPlayStore(MessagingActivity.this);
    }

    /**
     * The result list passed to SearchActivity is read from SearchResultCache under autoOpenKey,
     * not taken from autoOpenRequestCodeMap. This overload uses the stored autoOpenTitle as the
     * screen title.
     */
    @Override
    public void launchSearchForResult(String autoOpenKey, String autoOpenLoadingUrl, int autoOpenParamType, ArrayList<QueryResults> autoOpenRequestCodeMap, int autoOpenRequestCode, String autoOpenActionName, String autoOpenActionFormBotPayload, String parentActionFormBotPayload, boolean isSepcialPostBack) {
        SearchActivity.start(MessagingActivity.this, autoOpenKey, autoOpenLoadingUrl, autoOpenParamType, (ArrayList) SearchResultCache.getCache().get(autoOpenKey), autoOpenRequestCode, autoOpenActionName, autoOpenActionFormBotPayload, parentActionFormBotPayload, isSepcialPostBack, business, autoOpenTitle);
    }

    /**
     * Same as the overload above, but with an explicit title instead of autoOpenTitle.
     */
    @Override
    public void launchSearchForResult(String autoOpenKey, String autoOpenLoadingUrl, int autoOpenParamType, ArrayList<QueryResults> autoOpenRequestCodeMap, int autoOpenRequestCode, String autoOpenActionName, String autoOpenActionFormBotPayload, String parentActionFormBotPayload, boolean isSepcialPostBack, String title) {
        SearchActivity.start(MessagingActivity.this, autoOpenKey, autoOpenLoadingUrl, autoOpenParamType, (ArrayList) SearchResultCache.getCache().get(autoOpenKey), autoOpenRequestCode, autoOpenActionName, autoOpenActionFormBotPayload, parentActionFormBotPayload, isSepcialPostBack, business, title);
    }

    /**
     * Toggles the taskbox in its animated, non-one-time mode and sends a Taskbox_Icon_Tapped event
     * with the via name.
     */
    @Override
    public void onTaskBoxClicked() {
        if (displayingTaskbox) {
            dismissTaskbox();
        } else {
            displayTaskbox(false);
        }

        HashMap<String, Object> analyticsMap = new HashMap<String, Object>();
        analyticsMap.put("Via_Name", business.getViaName());
        AnalyticsManager.sendEvent("Taskbox_Icon_Tapped", analyticsMap);

    }

    @Override
    public void changeComposeCursorVisibility(boolean visibility) {
        welraroComposerView.setComposerCursorState(visibility);
    }

    /**
     * Ends the speech session and lets the presenter show the error. When a retry is wanted, the
     * taskbox is toggled 600 ms later through the same path as a tap.
     */
    @Override
    public void onError(String error, boolean shouldRetry) {
        clearSpeechSession();

        messagingPresenter.handleSpeechRecognitionError(error);

        if (shouldRetry) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onTaskBoxClicked();
                }
            }, 600);
        }
    }

    /**
     * Collapses and scrolls the taskbox back to the top before sliding it out, so it opens in its
     * first state next time; the composer's taskbox button is re-enabled.
     */
    private void dismissTaskbox() {
        if (displayingTaskbox) {
            displayingTaskbox = false;
            isDisplayingOneTimeDisplayContent = false;
            taskboxFragment.taskList.smoothScrollToPosition(0);
            taskboxFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            fl_taskboxContainer.startAnimation(slideDownAnimation);
            welraroComposerView.setTaskBoxButtonState(true);
            welraroComposerView.setTaskboxOpen(false);
        }
    }

    /**
     * One-time mode shows the taskbox at once, with its header and without animation, and turns
     * off the composer's taskbox button. Normal mode hides the header, makes the container
     * transparent and slides it up. Both modes mark it as shown, and a second call while shown
     * does nothing.
     */
    @Override
    public void displayTaskbox(boolean isOneTimeDisplay) {

        if (displayingTaskbox) return;

        if (isOneTimeDisplay) {
            fl_taskboxContainer.setVisibility(View.VISIBLE);
            if (taskboxFragment == null) createTaskbox();
            welraroComposerView.setTaskBoxButtonState(false);

            isDisplayingOneTimeDisplayContent = true;
        } else {
            if (taskboxFragment == null) createTaskbox();
            // createTaskbox runs its transaction at once, so headerView and containerView can be
            // used right after creation.
            taskboxFragment.headerView.setVisibility(View.GONE);
            taskboxFragment.containerView.setBackgroundColor(ContextCompat.getColor(taskboxFragment.context, android.R.color.transparent));

            welraroComposerView.setTaskBoxButtonState(true);

            fl_taskboxContainer.startAnimation(slideUpAnimation);
        }

        displayingTaskbox = true;
        welraroComposerView.setTaskboxOpen(true);
    }

    /**
     * Adds the taskbox fragment carrying the current business and runs the transaction at once
     * with executePendingTransactions; displayTaskbox relies on that to touch the fragment's views
     * right after. Nothing is created while the activity is finishing, leaving taskboxFragment
     * null.
     */
    private void createTaskbox() {
        if (!AndroidUtils.isFinishing(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            TaskboxFragment fragment = new TaskboxFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("intent_extra_key_business", business);
            fragment.setArguments(arguments);
            taskboxFragment = fragment;
            fragmentTransaction.add(R.id.fl_taskbox_fragment, fragment, null);
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * The taskbox is closed before the task message is sent, so the new chat is not hidden behind
     * it.
     */
    @Override
    public void onTaskClicked(TaskModel taskModel) {
        dismissTaskbox();
        messagingPresenter.sendTaskMessage(taskModel);
    }

    @Override
    public void loadInAppWebView(String url) {
        InformationWebViewActivity.launch(this, url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK and RESULT_CANCELED fall through both switches;
        // super.onActivityResult is called in every case.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The camera returns no data Uri because the output Uri was passed in; the
                    // flag makes onResume read that Uri back from PrefUtils.
                    case REQUEST_CODE_CAPTURE_IMAGE:
                        setChatModeImageToTempUriOnResume = true;
                        break;
                    // The stored camera Uri is cleared so onResume keeps this gallery Uri instead
                    // of replacing it with the Uri of an earlier capture.
                    case REQUEST_CODE_PICK_IMAGE:
                        if (intent != null && intent.getData() != null) {
                            cameraImageUri = intent.getData();
                            PrefUtils.clearCameraImageUri(this);
                            setChatModeImageToTempUriOnResume = true;
                        }
                        break;
                    case REQUEST_CODE_PLACE_PICKER:
                        onPlacePickerResult(intent);
                        break;
                    case REQUEST_CODE_RESTAURANT_DETAILS:
                        handleRestaurantOrderResult(intent);
                        break;
                    // The returned position replaces mCarouselPosition even when it is the default
                    // -1, but the adapter is updated only for positions above 0.
                    case REQUEST_CAROUSEL_DETAIL:
                        String ctaTitle = intent.getStringExtra("intent_extra_key_cta_title");
                        String carouselQuestion = intent.getStringExtra("intent_extra_key_question");
                        String carouselLink = intent.getStringExtra("intent_extra_key_link");
                        int carouselPosition = intent.getIntExtra("intent_extra_key_carousel_position", -1);
                        mCarouselPosition = carouselPosition;
                        if (chatAdapter != null && carouselPosition > 0) {
                            chatAdapter.carouselPosition = carouselPosition;
                        }
                        // The carousel question is sent as a user question; a returned link is
                        // also sent as a "{note}" chat that is not stored locally.
                        AppNavigation.sendQuestion(carouselQuestion, business, 33, null);
                        if (carouselLink != null) {
                            ChatModel linkChatModel = ChatModel.createForUserMsg("User wants to " + ctaTitle + ": " + carouselLink + " {note}",
                                    ChatModel.ChatType.TEXT, business);
                            linkChatModel.setGogoMessageType(21);
                            ChatService.sendMessageWithoutStoring(new Chat(linkChatModel));
                        }
                        break;
                    // A query result fills the requesting form field. Without one, a request_code
                    // extra other than -1 means a carousel reply, and anything else is treated as
                    // a restaurant order result.
                    case REQUEST_SEARCH_RESULT:
                        QueryResults result = intent.getParcelableExtra("intent_extra_query_result");
                        int requestCode1 = intent.getIntExtra("request_code", -1);
                        if (result != null) {
                            String key = intent.getStringExtra("intent_extra_query_key");
                            int childPosition = intent.getIntExtra(CHILD_POSITION, 0);
                            fillRequestedForm(key, result.title, childPosition);
                        } else {
                            if (requestCode1 != -1) {
                                sendCarouselMessage(intent);
                            } else {
                                handleRestaurantOrderResult(intent);
                            }
                        }

                        break;
                    case REQUEST_SEARCH_AUTO_OPEN:
                        QueryResults queryResult = intent.getParcelableExtra("intent_extra_query_result");
                        if (queryResult != null) {
                            String queryKey = intent.getStringExtra("intent_extra_query_key");
                            // The selected result's title becomes the body of a titled reply built
                            // from the auto-open title and the query key; the auto-open state is
                            // cleared afterwards.
                            String nextButtonTitle = queryResult.title;

                            ChatModel chatModel = ChatModel.createForUserMsg(getTitledResponse(autoOpenTitle, queryKey, nextButtonTitle), ChatModel.ChatType.TEXT, business);
                            ChatService.sendMessage(new Chat(chatModel));

                            // Reset to null
                            autoOpenChat = null;
                            autoOpenTitle = null;
                        } else {
                            // Same fallbacks as REQUEST_SEARCH_RESULT when no query result came
                            // back.
                            if (intent.getIntExtra("request_code", -1) != -1) {
                                sendCarouselMessage(intent);
                            } else {
                                handleRestaurantOrderResult(intent);
                            }
                        }

                        break;
                    case PICK_CONTACT_REQ_CODE:

                        // Reads the picked contact's number and display name; if the query returns
                        // nothing, selection stays null and the form field is cleared to null.
                        Uri phoneUri = intent.getData();

                        Cursor cursor = getContentResolver().query(phoneUri, null, null, null, null);
                        String selection = null;
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();

                            // retrieve the indexes for the columns
                            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                            String number = cursor.getString(phoneIndex);
                            String name = cursor.getString(nameIndex);

                            // The stored value is "name: number".
                            selection = StringHelper.joinStrings(name, ": ", number);
                        }
                        if (cursor != null) cursor.close();


                        // The value is written under the key and row saved by launchContactPicker,
                        // and that row is redrawn.
                        chatAdapter.requestedFormValues.put(contactPickerKey, selection);
                        chatAdapter.notifyItemChanged(position);
                        break;

                    case REQUEST_CODE_SEND_LOCATION:
                        String address = intent.getStringExtra("intent_extra_key_address");
                        LatLng latLng = intent.getParcelableExtra("intent_extra_key_latlng");
                        // The chosen address and coordinates are sent, and the pending location
                        // action is cleared so onResume does not reopen the picker.
                        messagingPresenter.sendLocation(address, latLng);
                        locationUpdateAction = null;
                        break;

                    // The nickname and displayable address from the save-address screen go through
                    // the same path as a choice from the address list.
                    case REQUEST_CODE_ADD_ADDRESS:
                        onAddressSelected(intent.getStringExtra("intent_extra_key_address_nickname"), intent.getStringExtra(
                                "intent_extra_key_displayable_address"));
                        break;

                    // The web page can ask for a follow-up message; it is stored here and sent by
                    // onResume, which runs after this callback.
                    case REQUEST_CODE_INFORMATION_WEBVIEW:
                        if (intent.hasExtra("intent_extra_key_message_to_send_on_resume")) {
                            messageToSend = intent.getStringExtra("intent_extra_key_message_to_send_on_resume");
                            messageToSendType = intent.getIntExtra("intent_extra_key_message_type", -1);
                            sendMessageOnResume = true;
                        }
                        break;

                    case REQUEST_CODE_DOZE_WHITELIST_RESOLUTION:
                        messagingPresenter.onBatteryOptimizationAllowed(true);
                        break;

                    // The preview was confirmed: onResume sends the image through
                    // sendDelayedMsgOnResumeOrOnLoadFinished, and the taskbox is closed now.
                    case REQUEST_FILE_UPLOAD_PREVIEW:
                        sendMessageOnResume = true;
                        dismissTaskbox();
                        break;
                }
                break;
            case RESULT_CANCELED:
                switch (requestCode) {
                    // A cancelled place picker counts as denial: the pending action is cleared, a
                    // location-denied note is sent and any progress dialog is dismissed.
                    case REQUEST_CODE_PLACE_PICKER:
                        nullifyLocationAction();
                        sendLocationDeniedMessage();
                        hideProgress();
                        break;
                    case REQUEST_CODE_SEND_LOCATION:
                        nullifyLocationAction();
                        messagingPresenter.clearSendLocationRequest();
                        break;
                    // Cancelling the auto-open search drops the stored chat and title so a later
                    // result is not matched to them.
                    case REQUEST_SEARCH_AUTO_OPEN:
                        if (autoOpenChat != null) {
                            autoOpenChat = null;
                            autoOpenTitle = null;
                        }
                        break;
                    case REQUEST_CODE_DOZE_WHITELIST_RESOLUTION:
                        messagingPresenter.onBatteryOptimizationAllowed(false);
                        break;
                    // A cancelled preview drops every pending send and puts the composer back in
                    // text mode.
                    case REQUEST_FILE_UPLOAD_PREVIEW:
                        willSendMessage = false;
                        sendMessageOnResume = false;
                        resetChatModeToText();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Leaves image mode and resets the composer's view state.
     */
    private void resetChatModeToText() {
        isModeImageUpload = false;
        imgPath = null;
        welraroComposerView.reset();
    }

    /**
     * Carriage returns are removed from the title before it is placed in the response_with_title
     * format with the button name and body.
     */
    @Override
    public String getTitledResponse(String title, String buttonName, String body) {
        return getString(R.string.response_with_title, StringHelper.removeAll(title, "\r"), buttonName, body);
    }

    /**
     * Both helpers send a note message from a string resource, tagged so the presenter can tell
     * the outcome.
     */
    public void sendLocationNotFoundMessage() {
        String msg = getString(R.string.note_msg_location_not_found);
        messagingPresenter.sendLocationAutoMessage(business, msg, LOCATION_ACTION_NOT_FOUND);
    }

    public void sendLocationDeniedMessage() {
        String msg = getString(R.string.note_msg_location_denied);
        messagingPresenter.sendLocationAutoMessage(business, msg, LOCATION_ACTION_NOT_ALLOW);
    }


    /**
     * This result path uses the extra keys "CTA_TITLE" and "LINK", while the question uses the
     * shared question key.
     */
    private void sendCarouselMessage(Intent intent) {
        String cta = intent.getStringExtra("CTA_TITLE");
        String question = intent.getStringExtra("intent_extra_key_question");
        String link = intent.getStringExtra("LINK");

        messagingPresenter.sendCarouselMessage(cta, question, link);
    }

    /**
     * With a non-empty order, the order note is sent first and then the order as a carousel
     * message with no CTA or link. Returns whether an order was found, which the callers here do
     * not use.
     */
    private boolean handleRestaurantOrderResult(Intent intent) {
        String order = intent.getStringExtra("intent_extra_key_restaurant_order");
        if (StringChecks.notNullNonEmpty(order)) {
            String note = intent.getStringExtra("intent_extra_key_restaurant_order_note");
            messagingPresenter.sendNoteMessage(note);
            messagingPresenter.sendCarouselMessage(null, order, null);
            return true;
        }
        return false;
    }

    /**
     * Animates the speech bars from the recognizer volume. Volumes below 1 are ignored. For
     * example, volume 2 gives level 4, so each bar takes a random value in [0.5, 1.5) and keeps it
     * only if it is at most 0.6, otherwise 0.6. Volume 5 gives level 7, a random value in [0.7,
     * 1.7) capped at 1.0.
     */
    @Override
    public void onVolumeChanged(float volume) {
        SpeechProgressView speechProgressView = welraroComposerView.speechProgressView;
        if (!(volume < 1.0F)) {
            // Move each particle towards a height ratio derived from the volume
            for (SpeechParticle particle : speechProgressView.bars) {
                float level = volume + 2.0F;
                float targetRatio = 0.6F;
                if (level < 2.0F) {
                    targetRatio = 0.4F;
                } else if (level >= 2.0F && level <= 5.5F) {
                    float randomRatio = particle.random.nextFloat() + 0.5F;
                    if (!(randomRatio > 0.6F)) {
                        targetRatio = randomRatio;
                    }
                } else {
                    targetRatio = particle.random.nextFloat() + 0.7F;
                    if (targetRatio > 1.0F) {
                        targetRatio = 1.0F;
                    }
                }
                SpeechParticleMetrics metrics = particle.metrics;
                // A bar already taller than its target ratio of its maximum height is left alone,
                // so bars only rise here and never jump down.
                if ((float) metrics.currentHeight / metrics.maxHeight > targetRatio) {
                    continue;
                }
                // A rising bar records its target scale and start time; the progress view uses
                // them to animate the rise.
                particle.scale = targetRatio;
                particle.startTime = System.currentTimeMillis();
                particle.rising = true;
                particle.active = true;
            }
        }
    }

    /**
     * Ignored while finishing. Otherwise the list scrolls to the newest item and the presenter
     * sends the recognized text.
     */
    @Override
    public void onResults() {
        if (!AndroidUtils.isFinishing(this)) {
            rv_chatList.smoothScrollToPosition(0);

            messagingPresenter.setAndSendSpeechResult();
            welraroComposerView.setSpeechActive(true);
        }
    }

    /**
     * The presenter returns the row of the partial-result bubble, or -1 when no such row is
     * returned. An existing row is updated with payload 2 so the adapter can do a partial bind;
     * otherwise the list scrolls to the newest item.
     */
    @Override
    public void onPartialResults(String result) {
        int position = messagingPresenter.showPartialSpeechResult(result);

        if (position != -1) {
            chatAdapter.notifyItemChanged(position, Integer.valueOf(2));
        } else {
            rv_chatList.smoothScrollToPosition(0);
        }
    }

    /**
     * The messaging bar is hidden while a form field in the chat has focus, so it does not cover
     * the field; the flag lets the layout listener keep it hidden while the keyboard is open.
     */
    @Override
    public void onTextEntryFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            hideMessagingBar();
            isFocusedInForm = true;
        } else {
            showMessagingBar();
            isFocusedInForm = false;
        }
    }

    /**
     * Shows a camera-or-gallery chooser where item 0 is the camera. On Marshmallow and later, with
     * CAMERA in the manifest, only the missing permissions among camera and storage are requested
     * under REQUEST_CODE_STORAGE_CAMERA, and the camera opens at once when both are held. Other
     * cases go through AppNavigation.ensurePermission.
     */
    public void openImagePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = getResources().getStringArray(R.array.imageSourceArray);
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //Clicked Camera
                    if (AndroidUtils.hasPermissionInManifest(MessagingActivity.this, "android.permission.CAMERA")
                            && AndroidUtils.isMarshmallowOrHigher()) {
                        boolean hasCameraPermission = ContextCompat.checkSelfPermission(MessagingActivity.this, "android.permission.CAMERA")
                                == PackageManager.PERMISSION_GRANTED;
                        boolean hasStoragePermission = ContextCompat.checkSelfPermission(MessagingActivity.this,
                                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

                        if (hasCameraPermission && !hasStoragePermission) {
                            PermissionUtils.requestPermissions(MessagingActivity.this, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                                    REQUEST_CODE_STORAGE_CAMERA);
                        } else if (!hasCameraPermission && hasStoragePermission) {
                            PermissionUtils.requestPermissions(MessagingActivity.this, new String[] {"android.permission.CAMERA"}, REQUEST_CODE_STORAGE_CAMERA);
                        } else if (!(hasCameraPermission || hasStoragePermission)) {
                            PermissionUtils.requestPermissions(MessagingActivity.this, new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    REQUEST_CODE_STORAGE_CAMERA);
                        } else if (hasCameraPermission && hasStoragePermission) {
                            getImageFromCamera();
                        }
                    } else {
                        if (AppNavigation.ensurePermission(MessagingActivity.this, MessagingActivity.REQUEST_CODE_CAMERA)) {
                            getImageFromCamera();
                        }
                    }
                } else {
                    //Clicked Gallery
                    mimeTypes = new String[] {"image/*"};
                    // Gallery picks are limited to images; the filter is kept in mimeTypes for the
                    // permission-result path.
                    getFileFromStorage(mimeTypes);
                }
            }
        };
        builder.setItems(items, itemListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showGalleryPicker() {
        openImagePicker();
    }

    /**
     * The typing indicator sits at adapter position 0, the newest slot of the reversed list.
     */
    @Override
    public void hideTypingIndicator() {
        chatAdapter.notifyItemRemoved(0);
    }

    /**
     * A new indicator is inserted and scrolled into view; an existing one is only redrawn in
     * place.
     */
    @Override
    public void showTypingIndicator(boolean isNewIndicator) {
        if (isNewIndicator) {
            chatAdapter.notifyItemInserted(0);
            rv_chatList.smoothScrollToPosition(0);
        } else {
            chatAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Removes any language dialog already showing, with commitNow so the removal is done before
     * show, so repeated taps leave one dialog. Nothing is shown while the activity is finishing.
     */
    @Override
    public void displayLanguagesSupportedForBusiness() {

        if (!AndroidUtils.isFinishing(this)) {
            Fragment prev = getSupportFragmentManager().findFragmentByTag("language_list_display_view");
            if (prev != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(prev);
                fragmentTransaction.commitNow();
            }

            BusinessLanguageDialogFragment newFragment = BusinessLanguageDialogFragment.newInstance(business);
            newFragment.show(getSupportFragmentManager(), "language_list_display_view");
        }
    }

    @Override
    public void selectAddressForForm(String key, int position) {
        // The string resource id doubles as the id of the dialog's special item;
        // onSpecialActionItemSelected compares the selected id with R.string.add_new_address.
        addressListAction = new FormAddressAction(key, position, this);
        openAddressList(R.string.add_new_address, "plus");
    }

    @Override
    public void onSpecialActionItemSelected(int position) {
        // The add-address item opens the save screen with REQUEST_CODE_ADD_ADDRESS.
        // Any other special item opens the place picker.
        if (position == R.string.add_new_address) {
            WelraroSingleton.INSTANCE.getExtensionApi().launchSaveAddressActivity(this, REQUEST_CODE_ADD_ADDRESS);
        } else {
            UIUtils.openPlacePicker(this, REQUEST_CODE_PLACE_PICKER);
        }
    }

    /**
     * The first parameter is passed to the dialog as the id of its special item, and the image
     * name is turned into a URL for its icon.
     */
    public void openAddressList(int position, String image) {
        String imageURL = ImageLoader.getImageUrl(image);
        WelraroSingleton.INSTANCE.getExtensionApi().displayAddressListDialog(position, imageURL, getSupportFragmentManager(), "location_dialog");
    }

    /**
     * A pending address action takes the choice; failing that, a pending location request reopens
     * the place picker; with neither, the choice is dropped.
     */
    @Override
    public void onAddressSelected(String address, String formattedAddress) {
        if (addressListAction != null) {
            addressListAction.handle(address, formattedAddress, this);
        } else if (locationUpdateAction != null) {
            UIUtils.openPlacePicker(this, REQUEST_CODE_PLACE_PICKER);
        }
    }

    @Override
    public void onDialogCancelled() {
        if (locationUpdateAction != null) {
            UIUtils.openPlacePicker(this, REQUEST_CODE_PLACE_PICKER);
        }
    }

    /**
     * Speaks only while not listening and while the composer's text input is hidden. When
     * auto-listen is requested, the speech callback starts recognition after speaking ends, which
     * turns one reply into a hands-free turn.
     */
    @Override
    public void playTTSAudio(String toTTSText, final boolean shouldAutoListen) {
        if (!speechHelper.isListening && welraroComposerView.messageInput.getVisibility() != View.VISIBLE) {
            if (shouldAutoListen) {
                ttsApi.speak(toTTSText, false, callback);
            } else {
                ttsApi.speak(toTTSText, false);
            }
        }
    }

    @Override
    public void shareReceipt(String shareMessage, Object... objects) {
        // The bitmap is taken from index 1 of the varargs. It is kept in a field so the
        // REQUEST_CODE_SHARE_RECEIPT permission result can share it if permission is not yet
        // granted.
        shareReceiptBitmap = (Bitmap) objects[1];
        this.shareMessage = shareMessage;
        if (AppNavigation.ensurePermission(this, REQUEST_CODE_SHARE_RECEIPT)) {
            shareImage(shareReceiptBitmap, this.shareMessage, true);
            shareReceiptBitmap = null;
            this.shareMessage = null;
        }
    }

    /**
     * A held permission is reported as granted at once; otherwise it is requested and the answer
     * arrives through REQUEST_CODE_NATIVE_ACTION_PERMISSION in onRequestPermissionsResult.
     */
    @Override
    public void getNativeActionPermission(String permission) {
        boolean isPermissionEnabled = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;

        if (!isPermissionEnabled) {
            PermissionUtils.requestPermissions(this, new String[] {permission}, REQUEST_CODE_NATIVE_ACTION_PERMISSION);
        }

        if (isPermissionEnabled) {
            messagingPresenter.sendNativeActionPermissionMessage(true);
        }
    }

    @Override
    public void launchChannelWithRouter(LaunchBotPayload launchBotPayload) {
        if (launchBotPayload != null) {
            // This screen finishes before the router launches the target channel with the bot
            // message and "banners" as the source.
            finish();
            Router.launchChannelAndTriggerBot(this, launchBotPayload.getViaName(), launchBotPayload.getGogoMessage(), launchBotPayload.getGogoMessageType(), "banners");
        }
    }

    /**
     * Adds the chat without animation, refreshes its row and scrolls to the newest item.
     */
    @Override
    public void hideQuickReplyAndAddChat(Chat chat) {
        chatAdapter.addChat(chat, false);
        chatAdapter.refreshChat(chat);
        rv_chatList.smoothScrollToPosition(0);
    }

    /**
     * A non-null address is sent and stored as a note; the success note tagged
     * LOCATION_ACCESS_SUCCESS is sent either way.
     */
    public void shareLocationToGogo(String address) {
        if (address != null) {
            messagingPresenter.sendAndStoreNoteMessage(business, address);
        }
        String msg = getString(R.string.note_msg_location_success);
        messagingPresenter.sendLocationAutoMessage(business, msg, LOCATION_ACCESS_SUCCESS);
    }

    /**
     * Decides whether to offer a home-screen shortcut of the given type. Counts come from a map
     * kept by the host app when one exists, else from the SDK's own map. When the type was never
     * counted or its count is below process_count, the background image is fetched first, and only
     * a successful fetch moves on to the icon and dialog.
     */
    @Override
    public void checkAndCreateAppShortcut(final JsonObject shortcutJson) {
        final String shortcutType = shortcutJson.get("type").getAsString();
        int downloadCount = shortcutJson.get("process_count").getAsInt();

        HashMap<String, Integer> shortcutCreatedMap = PrefUtils.getShortcutCreatedMapFromWelraroApp(this);
        Integer count;
        boolean isFromWelraroApp;
        if (shortcutCreatedMap != null) {
            count = shortcutCreatedMap.get(shortcutType);
            isFromWelraroApp = true;
        } else {
            shortcutCreatedMap = PrefUtils.getShortcutCreatedMap(this);
            count = shortcutCreatedMap.get(shortcutType);
            isFromWelraroApp = false;
        }

        // For example, a stored count of 2 with a process_count of 3 passes and is saved as 3
        // later; on the next check 3 < 3 fails, so no further offer appears.
        if (count == null || count < downloadCount) {
            final String bgURL = ImageLoader.getImageUrl("shortcut_background");
            ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
            requestBuilder.url = bgURL;

            final HashMap<String, Integer> shortcutMap = shortcutCreatedMap;
            final Integer finalCount = count;
            final boolean fromWelraroApp = isFromWelraroApp;
            // The background bitmap is not used here; its successful load only gates the next
            // step, and a failure is logged with the URL.
            ImageLoader.getBitmap(MessagingActivity.this, requestBuilder.build(), new AsyncListener() {
                @Override
                public void onResponse(Object response) {
                    downloadShortcutIconAndShowPopup(shortcutJson, finalCount, shortcutType, shortcutMap, fromWelraroApp);
                }

                @Override
                public void onError(WelraroException error) {
                    super.onError(error);
                    AnalyticUtils.logException(error, bgURL);
                }
            });
        }
    }

    /**
     * Downloads the shortcut icon and, on success, saves the new count under the type and shows
     * the confirmation dialog. The count is saved before the dialog appears, so an offer counts
     * even if the user declines.
     */
    public void downloadShortcutIconAndShowPopup(final JsonObject shortcutJson, final Integer count, final String shortcutType, final HashMap<String,
            Integer> shortcutCreatedMap, final boolean isFromWelraroApp) {
        // A missing count becomes 1; any other count is increased by one.
        int finalCount = count == null ? 1 : count + 1;
        // download the bitmap icon
        String iconName = shortcutJson.get("icon_name").getAsString();
        // The icon URL is a fixed asset host, then the SDK client id, then the icon name from the
        // JSON.
        final String finalIconURL = StringHelper.newBuilder("https://mobileassets.example/")
                .append(SdkContextHolder.getInstance().getClientId()).append("/").append(iconName).toString();
        ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
        requestBuilder.url = finalIconURL;

        final int newCount = finalCount;
        ImageLoader.getBitmap(MessagingActivity.this, requestBuilder.build(), new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                // update the shortcut created counter
                shortcutCreatedMap.put(shortcutType, newCount);
                PrefUtils.setShortcutCreatedMap(MessagingActivity.this, shortcutCreatedMap);
                // Once a count from the host app's map has been saved into the SDK map, the host
                // app's copy is cleared, so later reads use the SDK map.
                if (isFromWelraroApp) {
                    PrefUtils.clearShortcutCreatedMapFromWelraroApp(MessagingActivity.this);
                }

                // The dialog receives the title, description, name, icon URL and the whole
                // shortcut JSON; shortcutCreationDialogDismissed later reads via_name, message,
                // name and type from that JSON.
                if (!AndroidUtils.isFinishing(MessagingActivity.this)) {
                    String name = shortcutJson.get("name").getAsString();
                    String dialogTitle = shortcutJson.get("dialog_title").getAsString();
                    String dialogDescription = shortcutJson.get("dialog_description").getAsString();

                    ShortcutDialogFragment dialogFragment = new ShortcutDialogFragment();
                    Bundle arguments = StringHelper.bundleOf("key_dialog_title", dialogTitle, "key_dialog_desc", dialogDescription);
                    arguments.putString("key_shortcut_name", name);
                    arguments.putString("key_shortcut_icon_url", finalIconURL);
                    arguments.putString("key_silent_action_json", shortcutJson.toString());
                    dialogFragment.setArguments(arguments);
                    dialogFragment.show(MessagingActivity.this.getSupportFragmentManager(), "tag_shortcut_dialog");
                }
            }

            @Override
            public void onError(WelraroException error) {
                super.onError(error);
                AnalyticUtils.logException(error, finalIconURL);
            }
        });
    }

    @Override
    public int getChatLimitPerPagination() {
        return MAX_CHATS_PER_PAGINATION_ACTION;
    }

    @Override
    public void giveFeedback(Chat chat) {
        AgentDetailsActivity.startWithChat(this, chat.getChatModel(), "Order_Receipt");
    }

    @Override
    public void giveFeedbackFromSettings(int businessId) {
        AgentDetailsActivity.startWithBusinessId(this, businessId);
    }

    /**
     * Stores a form value under its key and redraws that row; the call does nothing before the
     * adapter exists.
     */
    @Override
    public void fillRequestedForm(String key, String value, int position) {
        if (chatAdapter != null) {
            chatAdapter.requestedFormValues.put(key, value);
            chatAdapter.notifyItemChanged(position);
        }
    }

    /**
     * An empty via name is ignored, an unknown business shows the deep-link error and an inactive
     * one the channel error; an active business is relaunched through the Business overload.
     */
    @Override
    public void launchChannel(String viaName, BasePayload payload) {
        if (StringChecks.notNullNonEmpty(viaName)) {
            Business businessValue = DataHelper.getBusiness(viaName);

            if (businessValue == null) {
                UIUtils.showDeeplinkErrorDialog(this, R.string.deeplink_error, true);
            } else {
                if (!businessValue.isActive()) {
                    UIUtils.showDeeplinkErrorDialog(this, R.string.deeplink_channel_error, false);
                } else {
                    launchChannel(businessValue, payload);
                }
            }
        }
    }

    /**
     * Key and row are saved first, because the picked contact arrives later in onActivityResult
     * and must be written back to that form field.
     */
    @Override
    public void launchContactPicker(String contactPickerKey, int position) {
        this.contactPickerKey = contactPickerKey;
        this.position = position;
        // The type limits the picker to phone-number entries, so the result Uri points at a row
        // with number and display name columns.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, PICK_CONTACT_REQ_CODE);
    }

    @Override
    public void getFileFromStorage(String[] mimeType) {
        // A null or empty filter array is ignored. The filter is stored before the permission
        // check so the storage permission result can relaunch the picker with it.
        if (mimeType != null && mimeType.length > 0) {
            mimeTypes = mimeType;
            if (AppNavigation.ensurePermission(MessagingActivity.this, MessagingActivity.REQUEST_CODE_STORAGE_GALLERY)) {
                AndroidUtils.launchFilePicker(MessagingActivity.this, mimeType, REQUEST_CODE_PICK_IMAGE);
            }
        }
    }

    /**
     * Creates a new image file, exposes it through the SDK's FileProvider authority and passes
     * that Uri as the capture output with read and write grants. The Uri and absolute path are
     * saved in PrefUtils for onResume and prepareForFileUpload to read back. A toast is shown when
     * no activity handles the capture intent.
     */
    @Override
    public void getImageFromCamera() {
        if (AppNavigation.ensurePermission(MessagingActivity.this, MessagingActivity.REQUEST_CODE_CAMERA)) {
            mimeTypes = new String[] {"image/*"};
            File imageFile = WelraroUtils.getNewImageFile();
            Uri uri = FileProvider.getUriForFile(MessagingActivity.this, WelraroUtils.getFileProviderAuthority(MessagingActivity.this),
                    imageFile);

            PrefUtils.putCameraImageUri(this, uri.toString());
            PrefUtils.putImageAbsolutePath(this, imageFile.getAbsolutePath());

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
            } else {
                Toast.makeText(MessagingActivity.this, "Seems like you don't have camera app", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Finds a local path for the upload in order: the "real_file_path" detail, then
     * AppNavigation.getRealPath on cameraImageUri, then the absolute path stored by the camera
     * flow. With no path found, nothing changes and the send button stays as it was.
     */
    @Override
    public void prepareForFileUpload() {
        realPathFromUri = fileDetails.get("real_file_path");
        if (TextUtils.isEmpty(realPathFromUri)) {
            if (!StringChecks.notNullNonEmpty((realPathFromUri = AppNavigation.getRealPath(this, cameraImageUri)))) {
                String imageAbsolutePath = PrefUtils.getImageAbsolutePath(this);
                if (!TextUtils.isEmpty(imageAbsolutePath)) {
                    realPathFromUri = imageAbsolutePath;
                }
            }
        }

        if (!TextUtils.isEmpty(realPathFromUri)) {
            setChatModeImage("file://" + realPathFromUri);
            welraroComposerView.setSendButtonState(true);
        }
    }

    /**
     * Stores the path and passes it to the presenter with the size parsed as a Double from the
     * "file_size" detail, along with MIME type and display name; the size text must parse as a
     * number.
     */
    private void setChatModeImage(String imgPath) {
        this.imgPath = imgPath;
        messagingPresenter.validateFileDetails(imgPath, Double.valueOf(fileDetails.get("file_size")),
                fileDetails.get("file_mime_type"), fileDetails.get("file_display_name"));
    }

    /**
     * Turns on image mode before the preview opens, so sendMessage uploads the file once the
     * preview result comes back.
     */
    @Override
    public void displayImageDialog(String imgPath, double fileLength, String mimeType, String displayFileName) {
        isModeImageUpload = true;
        FileUploadPreviewActivity.start(MessagingActivity.this, displayFileName, fileLength, mimeType, imgPath);
    }

    /**
     * Opens the overlay at a fraction of the messaging container height, capped at the full
     * height. For example, with a 1500 px container a ratio of 0.7 gives 1050 px and a ratio of
     * 1.4 gives 1500 px. The dim view fades to 0.6 alpha and the WebView slides up to translation
     * 0.
     */
    @Override
    public void openConfigurableWebView(UrlBasedPayload urlBasedPayload) {
        isConfigurableWebView = true;
        ViewGroup.LayoutParams params = wv_configurable.getLayoutParams();
        float webViewHeight = urlBasedPayload.getWebViewHeight();
        if (webViewHeight > 1) {
            webViewHeight = 1;
        }
        params.height = (int) (rootContainerHeight * webViewHeight);
        wv_configurable.loadUrl(urlBasedPayload.getUrl());
        fadedView.setVisibility(View.VISIBLE);
        wv_configurable.setLayoutParams(params);
        // Clears the listener that clearConfigurableWebView set, so the end of this fade does not
        // hide the dim view.
        fadedView.animate().alpha(0.6f).setDuration(300).setListener(null).setInterpolator(new DecelerateInterpolator());
        wv_configurable.animate().translationY(0).setDuration(300);
    }

    @Override
    public void loadDefaultCarouselDetail(ShoppingDefaultPayload shoppingDefaultPayload, int correctCarouselPosition) {
        CarouselDetailActivity.start(this, shoppingDefaultPayload, business, correctCarouselPosition);
    }

    @Override
    public void loadCarouselDetail(CarouselPayload payload) {
        RestaurantDetailActivity.startWithPayload(this, REQUEST_CODE_RESTAURANT_DETAILS, payload, business.getId());
    }

    @Override
    public void loadInformationWebViewForResult(String linkToHLS) {
        InformationWebViewActivity.launch(this, linkToHLS, REQUEST_CODE_INFORMATION_WEBVIEW);
    }

    @Override
    public void launchIntentToHandle(String action) {
        AndroidUtils.launchAction(this, action);
    }

    /**
     * Both methods store a location action and open LocationActivity; the action decides what
     * handleLocationUpdateAction does with the place chosen later.
     */
    @Override
    public void selectAddressForTaskbox(TaskModel taskModel) {
        startLocationActivity(new TaskLocationAction(taskModel));
    }

    @Override
    public void openPickerAndSendLocation() {
        startLocationActivity(new SendLocationAction(REQUEST_CODE_PLACE_PICKER));
    }

    /**
     * TTS is stopped before the presenter handles the reply. The selected view is handed to the
     * ChatItemAnimator so the animation can start from that view.
     */
    @Override
    public void onQuickReplySelected(int quickReplyPosition, View selectedView) {
        stopTTS();
        messagingPresenter.onQuickReplySelected(quickReplyPosition);
        ((ChatItemAnimator) rv_chatList.getItemAnimator()).selectedView = selectedView;
        LogUtils.logD("ChatItemAnimator", "selected quick reply view holder X " + selectedView.getLeft() + " and Y " + selectedView.getTop());
    }

    /**
     * Writes the bitmap to an image Uri; a null Uri shares nothing. With the chooser flag the
     * system share sheet opens; without it the image goes to one fixed app package, falling back
     * to the share sheet when that app is missing.
     */
    public void shareImage(Bitmap bitmap, String shareText, boolean shouldShowShareOption) {
        Uri imageUri = WelraroUtils.createAndReturnImageUri(this, bitmap);

        /*
        * If Uri is not null, then only we can share Image and Text
        * */
        if (imageUri != null) {
            if (shouldShowShareOption) {
                ShareUtils.shareImage(this, imageUri, shareText, getResources().getString(R.string.share_receipt_via));
            } else {
                try {
                    ShareUtils.shareImageToApp(this, imageUri, shareText, "com.whatsapp");
                } catch (ActivityNotFoundException e) {
                    AnalyticUtils.logException(e);
                    ShareUtils.shareImage(this, imageUri, shareText, getResources().getString(R.string.share_receipt_via));
                }
            }
        }
    }

    /**
     * Loads the image and shares it when the load succeeds, then clears the pending share fields;
     * a failed load leaves them set.
     */
    public void downloadBitmapAndShare(String imageUrl, final String shareText, final boolean shouldShowShareOption) {
        ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
        requestBuilder.url = imageUrl;

        ImageLoader.getBitmap(this, requestBuilder.build(), new AsyncListener() {
            @Override
            public void onResponse(Object response) {
                Bitmap sharingImage = (Bitmap) response;
                shareImage(sharingImage, shareText, shouldShowShareOption);
                shareImageUrl = null;
                shareMessage = null;
                MessagingActivity.this.shouldShowShareOption = false;
            }
        });
    }

    /**
     * Image shares need storage permission, so the URL, text and flag are stored for the
     * REQUEST_CODE_SHARE_IMAGE result. Text-only shares go to the system share sheet or to the
     * fixed app package, falling back to the sheet when that app is missing.
     */
    @Override
    public void openSharePicker(String imageUrl, String shareText, boolean shouldShowShareOption) {
        if (StringChecks.notNullNonEmpty(imageUrl)) {
            this.shareImageUrl = imageUrl;
            this.shareMessage = shareText;
            this.shouldShowShareOption = shouldShowShareOption;
            if (AppNavigation.ensurePermission(this, REQUEST_CODE_SHARE_IMAGE)) {
                downloadBitmapAndShare(imageUrl, shareText, shouldShowShareOption);
            }
        } else {

            if (shouldShowShareOption) {
                ShareUtils.shareText(this, shareText);
            } else {
                try {
                    ShareUtils.shareTextToApp(this, shareText, "com.whatsapp");
                } catch (ActivityNotFoundException e) {
                    AnalyticUtils.logException(e);
                    ShareUtils.shareText(this, shareText);
                }
            }
        }
    }

    /**
     * Any failure to open the device's autostart settings is logged and shown as a short toast.
     */
    @Override
    public void launchAutoStartSettings() {
        try {
            AndroidUtils.launchSettingsScreenBasedOnDevice(this);
        } catch (Exception e) {
            AnalyticUtils.logException(e);
            Toast.makeText(this, R.string.autostart_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void launchSettings() {
        try {
            AndroidUtils.launchGeneralSettingsScreen(this);
        } catch (ActivityNotFoundException e) {
            AnalyticUtils.logException(e);
            Toast.makeText(this, R.string.could_not_find_settings, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests that the app be whitelisted from battery optimizations
     */
    @Override
    public void checkAndRequestIgnoreBatteryOptimization() {
        // Works only when the manifest declares REQUEST_IGNORE_BATTERY_OPTIMIZATIONS. If the app
        // is already exempt, the presenter is told so at once; otherwise the system request screen
        // opens, and its result reaches the presenter through
        // REQUEST_CODE_DOZE_WHITELIST_RESOLUTION.
        if (AndroidUtils.hasPermissionInManifest(this, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {

            Intent intent = new Intent();
            String packageName = getPackageName();

            if (!AndroidUtils.isIgnoringBatteryOptimizations(this)) {
                intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, REQUEST_CODE_DOZE_WHITELIST_RESOLUTION);
            } else {
                messagingPresenter.onBatteryOptimizationAllowed(true);
            }
        }
    }

    /**
     * Pins a launcher shortcut described by the JSON stored in the dialog's arguments, if the
     * launcher supports pinning. The shortcut intent uses the LAUNCH_SHORTCUT_ACTIVITY action and
     * carries the via name, the message to send on resume and the type. On API 26 and later
     * ShortcutManager is asked to pin it; earlier launchers receive an install broadcast.
     */
    @Override
    public void shortcutCreationDialogDismissed(String shortcutJson, Bitmap icon) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            JsonObject shortcutObject = JsonParser.parseString(shortcutJson).getAsJsonObject();
            String viaName = shortcutObject.get("via_name").getAsString();
            String message = shortcutObject.get("message").getAsString();
            String name = shortcutObject.get("name").getAsString();
            String type = shortcutObject.get("type").getAsString();

            final String KEY_ACTIVITY_NAME = "ai.welraro.android.sdk.shortcuts.LAUNCH_SHORTCUT_ACTIVITY";
            Intent shortcutIntent = new Intent(KEY_ACTIVITY_NAME);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shortcutIntent.putExtra("intent_extra_shortcut_via_name", viaName);
            shortcutIntent.putExtra("intent_extra_key_message_to_send_on_resume", message);
            shortcutIntent.putExtra("intent_extra_key_shortcut_type", type);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

            // The shortcut id joins via name and name with an underscore, so the same pair always
            // maps to the same id.
            String dynamicShortcutId = StringHelper.appendAll(new StringBuilder(), viaName, "_", name);
            ShortcutInfoBuilder shortcutInfo = new ShortcutInfoBuilder();
            shortcutInfo.context = this;
            shortcutInfo.id = dynamicShortcutId;
            shortcutInfo.intents = new Intent[] {shortcutIntent};
            shortcutInfo.label = name;
            shortcutInfo.icon = IconCompat.createWithBitmap(icon);
            // These checks run before either pinning path, so a missing label or intent ends the
            // call with IllegalArgumentException.
            if (TextUtils.isEmpty(shortcutInfo.label)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = shortcutInfo.intents;
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            Resources resources = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(ShortcutManager.class).requestPinShortcut(shortcutInfo.build(), null);
            } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                // Legacy launchers install shortcuts through a broadcast
                Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                Intent[] shortcutIntents = shortcutInfo.intents;
                // The install broadcast carries the last of the shortcut's intents and its label
                // as a string.
                installIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntents[shortcutIntents.length - 1])
                        .putExtra("android.intent.extra.shortcut.NAME", shortcutInfo.label.toString());
                IconCompat shortcutIcon = shortcutInfo.icon;
                if (shortcutIcon != null) {
                    Context context = shortcutInfo.context;
                    // A resource icon is looked up again by name in its package, so its stored id
                    // matches that package's resources. A name such as "android:drawable/star"
                    // splits into package android, type drawable and entry star, and the system
                    // resources are used for it.
                    if (shortcutIcon.mType == 2) {
                        String resourceName = shortcutIcon.getResPackage();
                        if (resourceName.contains(":")) {
                            String typeAndEntry = resourceName.split(":", -1)[1];
                            String resourceType = typeAndEntry.split("/", -1)[0];
                            String resourceEntry = typeAndEntry.split("/", -1)[1];
                            String resourcePackage = resourceName.split(":", -1)[0];
                            if ("android".equals(resourcePackage)) {
                                resources = Resources.getSystem();
                            } else {
                                PackageManager packageManager = context.getPackageManager();
                                try {
                                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resourcePackage, 8192);
                                    if (applicationInfo != null) {
                                        resources = packageManager.getResourcesForApplication(applicationInfo);
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    String.format("Unable to find pkg=%s for icon", resourcePackage);
                                }
                            }
                            int identifier = resources.getIdentifier(resourceEntry, resourceType, resourcePackage);
                            if (shortcutIcon.mInt1 != identifier) {
                                shortcutIcon.mInt1 = identifier;
                            }
                        }
                    }
                    int iconType = shortcutIcon.mType;
                    Bitmap iconBitmap;
                    // Type 1 puts the bitmap in as is, type 2 goes in as an icon resource, and
                    // type 5 is converted to its legacy form. Any other type
                    // throws.
                    if (iconType != 1) {
                        if (iconType == 2) {
                            try {
                                installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                                        Intent.ShortcutIconResource.fromContext(context.createPackageContext(shortcutIcon.getResPackage(), 0),
                                                shortcutIcon.mInt1));
                            } catch (PackageManager.NameNotFoundException e) {
                                throw new IllegalArgumentException(StringHelper.newBuilder("Can't find package ").append(shortcutIcon.getResPackage()).toString(),
                                        e);
                            }
                        } else {
                            if (iconType != 5) {
                                throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                            }
                            // getBitmap gives an adaptive icon as its legacy (masked) form.
                            iconBitmap = shortcutIcon.getBitmap();
                            installIntent.putExtra("android.intent.extra.shortcut.ICON", iconBitmap);
                        }
                    } else {
                        iconBitmap = shortcutIcon.getBitmap();
                        installIntent.putExtra("android.intent.extra.shortcut.ICON", iconBitmap);
                    }
                }
                // The broadcast is sent whether or not an icon extra was added.
                sendBroadcast(installIntent);
            }
        }
    }

    /**
     * Stores the action first, because onResume and the address dialog callbacks reopen the place
     * picker while it is set.
     */
    public void startLocationActivity(LocationUpdateAction locationAction) {
        locationUpdateAction = locationAction;
        LocationActivity.start(this);
    }

    /**
     * Without RECORD_AUDIO, the permission is requested and the method returns; the grant calls
     * this method again from onRequestPermissionsResult. Otherwise TTS stops, the taskbox closes
     * and listening starts.
     */
    @Override
    public void startSpeechRecognition() {
        boolean isPermissionEnabled = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;

        if (!isPermissionEnabled) {
            PermissionUtils.requestPermissions(this, new String[] {"android.permission.RECORD_AUDIO"}, REQUEST_CODE_RECORD_AUDIO);
            return;
        }

        stopTTS();
        dismissTaskbox();

        speechHelper.isListening = true;
        speechHelper.speechRecognizer.startListening(speechHelper.recognizerIntent);
        // The speech view is set up only once per visible session: it fades in over 200 ms, every
        // bar is activated, animation starts and the action button is hidden.
        if (!welraroComposerView.speechViewVisible) {
            welraroComposerView.speechViewVisible = true;
            welraroComposerView.speechProgressView.setVisibility(View.VISIBLE);
            welraroComposerView.speechProgressView.animate().alpha(1.0F).setDuration(200L).setListener(null);
            SpeechProgressView speechProgressView = welraroComposerView.speechProgressView;
            for (SpeechParticle particle : speechProgressView.bars) {
                particle.active = true;
            }
            speechProgressView.invalidate();
            speechProgressView.animating = true;
            welraroComposerView.actionButton.hide();
        }
    }

    /**
     * Does nothing when TTS was never set up for this start.
     */
    @Override
    public void stopTTS() {
        if (ttsApi != null) ttsApi.stopSpeaking();
    }

    /**
     * A cancelled session runs the engagement check again, which may show that screen, before
     * cleaning up.
     */
    @Override
    public void speechSessionCancelled() {
        messagingPresenter.shouldDisplayUserEngagementScreen(business.getId());
        clearSpeechSession();
    }

    /**
     * Typing updates for other businesses are ignored.
     */
    @Override
    public void onTypingStatusChanged(int businessId, boolean isTyping) {
        if (businessId == business.getId()) messagingPresenter.onTypingStatusChanged(isTyping);
    }

    /**
     * Stops listening, leaves speech mode in the composer and removes the partial-speech chat if
     * the presenter reports one, using its returned row; -1 means there was nothing to remove.
     */
    private void clearSpeechSession() {
        if (speechHelper != null) {
            speechHelper.isListening = false;
            speechHelper.isSpeechStarted = false;
            speechHelper.speechRecognizer.cancel();
            welraroComposerView.setSpeechActive(false);

            int toDel = messagingPresenter.deleteSpeechSessionChat();
            if (toDel != -1) {
                chatAdapter.notifyItemRemoved(toDel);
            }
        }
    }

    /**
     * Posted so it runs after the next layout pass; it scrolls only when the target is not already
     * the first fully visible item.
     */
    private void smoothScrollToPositionIfRequired(final int position) {
        if (rv_chatList != null) {
            rv_chatList.post(new Runnable() {
                @Override
                public void run() {
                    int firstVisiblePosition = ((LinearLayoutManager) rv_chatList.getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePosition != position) {
                        rv_chatList.smoothScrollToPosition(position);
                    }
                }
            });
        }
    }

    /**
     * With a source screen, records whether this is the first visit to the channel, saves that the
     * channel has been entered, and sends Channel_Entered with name, source and first-time flag.
     * Without one, it logs an exception that includes the intent's text.
     */
    private void performNecessaryAnalyticsOnLaunch(Intent intent) {
        sourceScreen = intent.getStringExtra("intent_extra_source");

        if (StringChecks.notNullNonEmpty(sourceScreen)) {
            boolean wasEnteredChannelEarlier = PrefUtils.hasEnteredChannelEverBefore(getApplicationContext(), business.getId());

            if (!wasEnteredChannelEarlier) PrefUtils.setEnteredChannelOnce(getApplicationContext(), business.getId());

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Channel_Name", business.getName());
            eventParams.put("Source", sourceScreen);
            eventParams.put("First_Time_For_Channel", !wasEnteredChannelEarlier);
            AnalyticsManager.sendEvent("Channel_Entered", eventParams);
        } else {

            AnalyticUtils.logException(new WelraroException("sourceScreen is NULL"), intent.toString());
        }
    }

    /**
     * Opens a new messaging screen for another business. The intent carries a launch_channel deep
     * link with the via name plus the business id, so setBusinessFromIntent uses the id and
     * getIntentData still runs sendChannelMessages on the optional payload. This screen finishes
     * first.
     */
    @Override
    public void launchChannel(final Business businessValue, BasePayload payload) {
        String url = "haptiklib://launch_channel?metadata=" + businessValue.getViaName();
        final Intent intent = new Intent(this, WelraroLib.getMessagingActivityClass());
        intent.setData(Uri.parse(url));
        intent.putExtra("intent_extra_key_business_id", businessValue.getId());
        intent.putExtra("intent_extra_source", "launchChannel");

        if (payload != null) {
            intent.putExtra("intent_extra_key_message_payload", payload);
        }
        finish();
        startActivity(intent);
    }

    /**
     * Restores toolbar and status bar colours and shows the business preview text as subtitle; a
     * null business shows only the environment marker, if any.
     */
    public void setToolbarOnline() {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.welraro_color_messaging_toolbar)));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.welraro_color_messaging_statusbar));
        if (business != null) {
            setToolbarSubtitle(business.getPreviewText());
        } else {
            setToolbarSubtitle(null);
        }
    }

    /**
     * Uses the offline colour and a black status bar. The "not connected" subtitle is set only
     * when the action bar exists, because setToolbarSubtitle uses it without a check.
     */
    public void setToolbarOffline() {
        int toolbarColor = ContextCompat.getColor(this, R.color.welraro_offline);

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(toolbarColor));
            setToolbarSubtitle(getString(R.string.not_connected));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
    }

    public void setToolbarSubtitle(String subtitle) {
        // Run environment 0 shows a STAGING marker
        if (WelraroLib.getRunEnvironment() == 0) {
            // For example, a "Chatting now" subtitle becomes "STAGING - Chatting now", and an
            // empty or null subtitle becomes just "STAGING".
            String text = StringChecks.notNullNonEmpty(subtitle) ? StringHelper.joinStrings("STAGING", " - ", subtitle) : "STAGING";
            actionBar.setSubtitle(text);
        } else {
            actionBar.setSubtitle(subtitle);
        }
    }


    /**
     * Used by playTTSAudio when auto-listen is requested: when speaking finishes, recognition
     * starts again.
     */
    public final TTSApi.SpeechCallback callback = new TTSApi.SpeechCallback() {
        @Override
        public void onSpeechComplete() {
            startSpeechRecognition();
        }
    };

    /**
     * Back closes the overlay first, then a normally opened taskbox. A one-time taskbox, or no
     * open panel at all, leaves through backPressed.
     */
    @Override
    public void onBackPressed() {
        if (isConfigurableWebView) {
            clearConfigurableWebView();
        } else if (displayingTaskbox) {
            if (isDisplayingOneTimeDisplayContent) {
                backPressed();
            } else {
                dismissTaskbox();
            }
        } else {
            backPressed();
        }
    }

    /**
     * With backAsUp, back goes up to the parent screen; otherwise it uses the standard back
     * behaviour.
     */
    private void backPressed() {
        if (backAsUp) {
            handleUpPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the up-navigation target with CLEAR_TOP and SINGLE_TOP to return to an existing
     * parent instance. A null intent causes a NullPointerException, which is ignored, and the
     * screen still finishes and clears the search cache.
     */
    public void handleUpPressed() {

        Intent upIntent = AppNavigation.getUpNavigationIntent(this);

        try{
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(upIntent);
        }catch (NullPointerException e){
            // No parent activity to navigate up to
        }

        // The keyboard is hidden before finish so it does not stay open over the screen behind.
        KeyboardHelper.hideKeyboard(welraroComposerView.messageInput);

        finish();

        // Empty the search results cache
        SearchResultCache.clear();
    }

    @Override
    public void hideMessagingKeyboard() {
        KeyboardHelper.hideKeyboard(welraroComposerView.messageInput);
    }

    /**
     * The form title is kept for the REQUEST_SEARCH_AUTO_OPEN result, which builds the reply text
     * from it.
     */
    @Override
    public void onAutoOpenMessageReceived(Chat chat, Form form) {
        autoOpenChat = chat;
        autoOpenTitle = form.getModel().getTitle();
        messagingPresenter.onAutoOpenMessageReceived(form);
    }

    /**
     * Jumps to the newest item without smooth scrolling.
     */
    @Override
    public void onSingleNewChatAdded(Chat chat, boolean shouldAnimate) {
        chatAdapter.addChat(chat, shouldAnimate);
        chatAdapter.refreshChat(chat);
        rv_chatList.scrollToPosition(0);
    }

    @Override
    public void onDelete(Chat chat) {
        if (chat != null) {
            chatAdapter.removeChat(chat.getChatModel());
        }
    }

    /**
     * Removes the failed chat's row.
     */
    @Override
    public void onRetry(Chat chat) {
        chatAdapter.removeChat(chat.getChatModel());
    }

    /**
     * Only chats for the business on screen reach the presenter.
     */
    @Override
    public void onMessageReceived(Chat chat) {
        if (chat.getChatModel().getBusinessId() == business.getId()) {
            messagingPresenter.onNewChatReceived(chat);
        }
    }

    /**
     * For this business, a send that has started clears the composer and adds the chat to the
     * list.
     */
    @Override
    public void onMessageSendingStarted(Chat chat) {
        if (chat.getChatModel().getBusinessId() == business.getId()) {
            welraroComposerView.messageInput.setText(null);
            messagingPresenter.addSingleChatToUI(chat);
        }
    }

    /**
     * isRunning with a listener calls it once the running item animations are finished, so the
     * failed row is redrawn only after its insert animation. The failure is tracked for every
     * chat, with "No_Internet_Connection" when offline and "Other" otherwise.
     */
    @Override
    public void onMessageSendingFailed(final Chat chat) {
        LogUtils.logD("ChatItemAnimator", "sending failed");
        if (chat.getChatModel().getBusinessId() == business.getId()) {
            LogUtils.logD("ChatItemAnimator",
                    "animation running " + rv_chatList.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                        @Override
                        public void onAnimationsFinished() {
                            LogUtils.logD("ChatItemAnimator", "calling notifyItemChanged now");
                            chatAdapter.notifyChatChanged(chat.getChatModel().getRowId());
                        }
                    }));
        }
        String failureReason = NetworkUtils.isNetworkAvailable(this) ? "Other" : "No_Internet_Connection";
        AppNavigation.trackMessageSendStatus(chat.getChatModel().getBusinessName(), false, failureReason);
    }

    /**
     * Only user chats for this business are redrawn after animations finish; scrolling and success
     * tracking happen for every sent chat.
     */
    @Override
    public void onMessageSent(final Chat chat) {
        if (chat.getChatModel().fromUser() && chat.getChatModel().getBusinessId() == business.getId()) {
            LogUtils.logD("ChatItemAnimator",
                    "animation running " + rv_chatList.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                        @Override
                        public void onAnimationsFinished() {
                            chatAdapter.notifyChatChanged(chat.getChatModel().getRowId());
                        }
                    }));
        }
        rv_chatList.smoothScrollToPosition(0);
        AppNavigation.trackMessageSendStatus(chat.getChatModel().getBusinessName(), true, null);
    }

    @Override
    public void notifyItemRangeChanged(int i, int count) {
        chatAdapter.notifyItemRangeChanged(i, count);
    }

    /**
     * New chats are inserted at the bottom-most positions and updated chats follow them. For
     * example, 3 new and 2 updated chats insert rows 0 to 2, redraw rows 3 and 4, and increase the
     * adapter count by 5.
     */
    @Override
    public void notifyListOfChatsAdded(int chatsUpdated, int newChatsAdded) {
        if (newChatsAdded > 0) chatAdapter.notifyItemRangeInserted(0, newChatsAdded);
        if (chatsUpdated > 0) chatAdapter.notifyItemRangeChanged(newChatsAdded, chatsUpdated);
        chatAdapter.updateChatCount(chatsUpdated + newChatsAdded);

        rv_chatList.smoothScrollToPosition(0);
    }

    /**
     * The screen is relaunched for the chosen business, then a local broadcast announces the new
     * language code.
     */
    @Override
    public void onLanguageSelected(Business business, BasePayload payload) {
        launchChannel(business, payload);
        sendLanguageChangedBroadcast(business.getLanguageCode());
    }

    /**
     * Storing the count and invalidating the menu lets onCreateOptionsMenu remove the language
     * item when only one language is supported.
     */
    @Override
    public void numberOfLanguagesSupportedForBusiness(int size) {
        numberOfLanguagesSupportedForBusiness = size;
        invalidateOptionsMenu();
    }

    /**
     * Sent with LocalBroadcastManager, so only receivers inside this app get the new language
     * code.
     */
    private void sendLanguageChangedBroadcast(String languageCode) {
        Intent intent = new Intent("intent_filter_action_language_changed");
        intent.putExtra("intent_extra_key_language_changed", languageCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * When the picker gave no address, or one that looks like coordinates, the address is found by
     * reverse geocoding, and failure sends a not-found note. Otherwise the text is wrapped in an
     * Address and formatted. In every case the coordinates become the user's location.
     */
    private void onPlacePickerResult(Intent intent) {
        final String address = intent.getStringExtra("intent_extra_key_address");
        final LatLng latLng = intent.getParcelableExtra("intent_extra_key_latlng");

        if (address == null || LocationUtils.doesPlaceNameContainLatLng(address)) {
            //Reverse Geocode
            Location location = new Location("From_Place_Picker");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            LocationUtils.getAddressFromLocationAsync(this, location, new Callback() {
                @Override
                public void success(Object response) {
                    Address addressReturned = (Address) response;
                    String addressString = WelraroUtils.getAddressStringFromAddress(addressReturned);
                    WelraroCache.INSTANCE.setCurrentUserAddress(addressString);
                    // The user location is updated before the pending action runs, and the action
                    // gets the address back from the cache that was just set.
                    onManualLocationUpdate(latLng);
                    handleLocationUpdateAction(WelraroCache.INSTANCE.getCurrentUserAddress(), latLng);
                }

                @Override
                public void failure(WelraroException exception) {
                    onManualLocationUpdate(latLng);
                    sendLocationNotFoundMessage();
                }
            });
        } else {
            Address addressObject = new Address(Locale.ENGLISH);
            addressObject.setAddressLine(0, address);
            String addressString = WelraroUtils.getAddressStringFromAddress(addressObject);
            WelraroCache.INSTANCE.setCurrentUserAddress(addressString);
            onManualLocationUpdate(latLng);
            handleLocationUpdateAction(addressString, latLng);
        }
    }

    /**
     * A task action resends its task, a send-location action sends address and coordinates, and
     * any other or null action shares the address as a note; the action is then cleared.
     */
    public void handleLocationUpdateAction(String addressString, LatLng latLng) {
        if (locationUpdateAction instanceof TaskLocationAction) {
            messagingPresenter.sendTaskMessage(((TaskLocationAction) locationUpdateAction).taskModel);
        } else if (locationUpdateAction instanceof SendLocationAction) {
            messagingPresenter.sendLocation(addressString, latLng);
        } else {
            shareLocationToGogo(addressString);
        }
        nullifyLocationAction();
    }

    public void onManualLocationUpdate(LatLng latLng) {
        WelraroSingleton.INSTANCE.setUserLocation(latLng);
    }

    public void nullifyLocationAction() {
        locationUpdateAction = null;
    }

    @Override
    public void reverseGeoCodeLatLng(LatLng latLng) {
        // The progress dialog is kept in progressDialog so hideProgress can dismiss it; the
        // failure path does that here, and on success it stays until some other hideProgress call,
        // such as the next onResume.
        progressDialog = UIUtils.showProgressDialog(this, "Getting Location...", false);
        Location location = LocationUtils.convertLatLng(latLng);
        LocationUtils.getAddressFromLocationAsync(this, location, new Callback() {
            @Override
            public void success(Object response) {
                Address address = (Address) response;
                if (!isFinishing()) {

                    String locality = LocationUtils.provideLocalityStringFromAddress(address);

                    // getMaxAddressLineIndex returns the last index, so the loop includes it, and
                    // every line is prefixed with a newline. Two lines give "\nline0\nline1"; an
                    // index of -1 leaves the text empty.
                    int addressLen = address.getMaxAddressLineIndex();
                    StringBuilder fullAddress = new StringBuilder();
                    for (int i = 0; i <= addressLen; i++) {
                        fullAddress.append("\n").append(address.getAddressLine(i));
                    }
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    messagingPresenter.sendLocationPostReverseGeoCode(locality, latitude, longitude, fullAddress);

                }
            }

            @Override
            public void failure(WelraroException error) {
                if (!isFinishing()) {
                    hideProgress();
                    showError(getString(R.string.generic_error_retry));
                    messagingPresenter.clearSendLocationRequest();
                }
            }
        });
    }

    /**
     * Passes the speed test figures to the presenter, which adds a chat message for them.
     */
    @Override
    public void onResult(String ip, boolean multipleConnections, long pingTimeinNano, int downdloadRate) {
        messagingPresenter.addNewSpeedTestMessage(ip, multipleConnections, pingTimeinNano, downdloadRate);
    }

    @Override
    public void callNumber(String provider) {
        AndroidUtils.callNumber(this, provider);
    }

    @Override
    public void autoLaunch(String text) {
        AndroidUtils.launchAction(this, text);
    }

    /**
     * Maps a smart action value to a device action. Elements from index 1 of the text list are its
     * arguments: a number for CALL, number and text for TEXT, a URL for INSTALL, LINK and MAPS,
     * and address, subject and body for EMAIL. A value that matches no action does nothing.
     */
    @Override
    public void onNonHslSmartActionClicked(Chat chat, String smartActionValue, List<String> smartActionTextList) {
        if (SmartActionsHelper.Actions.SHARE.match(smartActionValue)) {
            onShareAppRequested();
        } else if (SmartActionsHelper.Actions.RATE.match(smartActionValue) || SmartActionsHelper.Actions.UPDATE.match(smartActionValue)) {
            // RATE and UPDATE both open the store listing, and only when the store link string
            // resource is non-empty.
            if (AndroidUtils.nonEmptyStringResource(R.string.welraro_playstore_link)) AndroidUtils.rateOnPlayStore(this);
        } else if (SmartActionsHelper.Actions.CALL.match(smartActionValue)) {
            AndroidUtils.callNumber(this, smartActionTextList.get(1));
        } else if (SmartActionsHelper.Actions.TEXT.match(smartActionValue)) {
            AndroidUtils.sendText(this, smartActionTextList.get(1), smartActionTextList.get(2));
        } else if (SmartActionsHelper.Actions.INSTALL.match(smartActionValue)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.fixUrl(smartActionTextList.get(1)))));
        } else if (SmartActionsHelper.Actions.FEEDBACK.match(smartActionValue)) {
            AgentDetailsActivity.startWithChat(this, chat.getChatModel(), "Smart_Action");
        } else if (SmartActionsHelper.Actions.EMAIL.match(smartActionValue)) {
            String email = smartActionTextList.get(1);
            String title = smartActionTextList.get(2);
            String content = smartActionTextList.get(3);
            // Only the address is URI-encoded; subject and body are appended as given, and a body
            // is added only after a non-null subject.
            StringBuilder uri = new StringBuilder(StringHelper.newBuilder("mailto:").append(Uri.encode(email)).toString());
            if (title != null) {
                uri.append("?subject=").append(title);
                if (content != null) {
                    uri.append("&body=").append(content);
                }
            }
            String mailto = uri.toString();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse(mailto));
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(emailIntent);
        } else if (SmartActionsHelper.Actions.LINK.match(smartActionValue) || SmartActionsHelper.Actions.MAPS.match(smartActionValue)) {
            String link = StringUtils.fixUrl(smartActionTextList.get(1));
            // When shouldLaunchWebViewActivity returns true, the link opens in WebViewActivity;
            // otherwise AndroidUtils.launchWebpage handles it.
            boolean useCustomTabs = WelraroUtils.shouldLaunchWebViewActivity(link);
            if (useCustomTabs) {
                WebViewActivity.launch(this, link);
            } else {
                AndroidUtils.launchWebpage(this, link);
            }
        } else if (SmartActionsHelper.Actions.LOCATION.match(smartActionValue)) {
            startLocationActivity(new LocationSearchAction());
        } else if (SmartActionsHelper.Actions.SAVED_ADDRESSES.match(smartActionValue)) {
            // The address action is set before either branch, so an address saved from the save
            // screen or picked from the list goes through SavedAddressAction. With no saved
            // addresses the save screen opens directly.
            int numAddresses = WelraroSingleton.INSTANCE.getExtensionApi().getSavedAddressCount();
            addressListAction = new SavedAddressAction();
            if (numAddresses == 0) {
                WelraroSingleton.INSTANCE.getExtensionApi().launchSaveAddressActivity(MessagingActivity.this, REQUEST_CODE_ADD_ADDRESS);
            } else {
                openAddressList(R.string.add_new_address, "plus");
            }
        }
    }

    /**
     * Instantiate and return a new Loader for the given ID.
     *
     * @param id   The ID whose loader is to be created.
     * @param args Any arguments supplied by the caller.
     * @return Return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<List<BaseChatMessage>> onCreateLoader(int id, Bundle args) {
        // The id and args are not used: every loader created here pages this business's chats 10
        // at a time and delivers the pages to onLoadFinished.
        return new ChatLoader(this, MAX_CHATS_PER_PAGINATION_ACTION, business.getId());
    }
}
