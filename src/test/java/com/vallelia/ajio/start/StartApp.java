package com.vallelia.ajio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import server.ShopServer;

/**
 * The start: runs the app under Robolectric from its launcher activity, through the Application
 * class of the manifest, and follows each activity it starts. For each screen it prints the texts
 * it shows and saves a PNG of it in target/start/.
 *
 * <p>System properties: {@code start.screen} opens a named screen after the launcher (an activity
 * class name, or a deep link such as {@code ajio://...}); {@code start.actions} acts on the screen
 * shown, actions separated by {@code ;}: {@code type:ID=TEXT} types into the view with that id ({@code type:"HINT"=TEXT}
 * into the field with that hint, label or text), {@code tap:ID} taps the view with that id, {@code tap:"TEXT"} taps the
 * view or Compose node that shows TEXT (the link that the text holds, if any), or the toolbar's menu item of that title;
 * a tap is a touch down and up at the view's centre, that its touch listener or the view or nearest one around it that
 * takes touches takes (a Compose node: its nearest clickable ancestor, else the checkbox beside it);
 * {@code swipe:ID@"TEXT"} swipes the row that shows TEXT in that list to the left; {@code pick:"TEXT"} picks the item
 * that shows TEXT from a Spinner or list;
 * {@code submit:ID} sends the field's keyboard action (its IME action, such as search);
 * {@code scroll:ID} scrolls the view with that id (a list) down by its height, as a swipe up does, and
 * {@code scroll:"TEXT"} the list that holds the view showing TEXT; {@code wait:SECONDS} lets the screen run that much longer;
 * {@code back} presses back (closing the dialog or sheet on top first), {@code otp:ID} types the OTP of the last
 * message that the servers' stand-in sent; {@code start.wait} is the seconds each screen is given to settle (default 3); {@code upi.apps} names
 * the UPI apps on the phone ({@code package=label}, comma-separated), {@code device.location} where the phone is
 * ({@code latitude,longitude}: location on, its GPS's fix); {@code allow} allows what the screen asks permission for.
 * When the shown activity finishes, the start goes back to the one below it, with its result when
 * it was started for one; the toasts and snackbars that a screen shows are printed as they come.
 * A sheet or dialog that the screen shows is what the actions act on and what is printed, while it
 * shows.
 *
 * <p>Not a test (its name keeps it out of the test run): the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceGeocoder.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File("target/start");
    private final long wait = Long.getLong("start.wait", 3);
    private Activity shown;
    private int screens;
    /** The activities the start followed, the shown one on top. */
    private final Deque<Opened> stack = new ArrayDeque<>();
    private int toasts;
    private final List<View> bars = new ArrayList<>();

    @Test
    public void start() throws Exception {
        out.mkdirs();
        System.out.println("application: " + app.getClass().getName());
        // A crash is printed before the app's own handler (Crashlytics ends the process) takes it.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("\n== the app crashed in " + thread.getName());
            e.printStackTrace(System.out);
            if (crash != null) {
                crash.uncaughtException(thread, e);
            }
        });
        // what the manifest's start-up provider does on a device as the process starts (Robolectric installs none): WorkManager,
        // in the app's default process, and the process lifecycle's ON_CREATE, on which the app enqueues its config fetch
        com.vallelia.ajio.launch.config.ConfigWorkerTest.runTheStartsConfigJob((com.vallelia.ajio.AJIOApplication) app);
        deliverPushes();
        installUpiApps();
        locateDevice();
        connectNetwork();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        open(launcher);
        String screen = System.getProperty("start.screen", "");
        if (!screen.isEmpty()) {
            open(screen.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(screen))
                    : new Intent().setClassName(app, screen));
        }
        for (String action : System.getProperty("start.actions", "").split(";")) {
            if (!action.isBlank()) {
                act(action.trim());
            }
        }
    }

    /**
     * What Play services does for the app as its process starts: hands the push messages that FCM kept for it (the
     * servers' stand-in keeps them: data.json's pushes, its fcm/messages route) to the service that the manifest
     * registers for Firebase's messaging event, as Firebase's library hands a received push on (handleIntent).
     */
    private void deliverPushes() throws Exception {
        com.google.gson.JsonArray messages;
        try (java.io.Reader in = new java.io.InputStreamReader(
                new java.net.URL(ShopServer.address() + "/fcm/messages").openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            messages = com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("messages");
        }
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        for (com.google.gson.JsonElement message : messages) {
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
            message.getAsJsonObject().entrySet().forEach(e -> push.putExtra(e.getKey(), e.getValue().getAsString()));
            System.out.println("push: " + push.getExtras());
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(
                    Class.forName(service.serviceInfo.name).asSubclass(android.app.Service.class), push).create().get())
                    .handleIntent(push);
        }
    }

    /**
     * The phone's UPI apps: each app that the system property {@code upi.apps} names ({@code package=label}, comma-separated)
     * is installed with an activity that takes {@code upi://} links, as a UPI app declares, so that the app's own query finds it.
     */
    private void installUpiApps() {
        for (String named : System.getProperty("upi.apps", "").split(",")) {
            if (!named.isBlank()) {
                String[] nameAndLabel = named.trim().split("=", 2);
                ComponentName pay = new ComponentName(nameAndLabel[0], nameAndLabel[0] + ".Pay");
                ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(pay);
                info.nonLocalizedLabel = nameAndLabel[nameAndLabel.length - 1];
                shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
                IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addCategory(Intent.CATEGORY_BROWSABLE);
                filter.addDataScheme("upi");
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(pay, filter);
            }
        }
    }

    /**
     * Where the phone is: the system property {@code device.location} ("latitude,longitude") turns its location on, with
     * that fix from its GPS (and the network's provider on), as the phone's own location service gives it to apps.
     */
    private void locateDevice() {
        String at = System.getProperty("device.location", "");
        if (!at.isBlank()) {
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLocationEnabled(true);
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(at.split(",")[0].trim()));
            fix.setLongitude(Double.parseDouble(at.split(",")[1].trim()));
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /**
     * The phone's network: connected, with internet (Wi-Fi), as a real phone's is; Robolectric's active network has no
     * capabilities, so the app's check for internet (NetworkUtil.isConnectedToInternet) would find none.
     */
    private void connectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private void open(Intent intent) throws Exception {
        push(new IntentForResult(intent, -1));
        follow();
    }

    /** Opens the activity over the shown one (which stops, or goes when it has finished). */
    private void push(IntentForResult start) throws Exception {
        Class<? extends Activity> type = resolve(start.intent);
        System.out.println("\n== opening " + type.getName() + " (" + start.intent + ")");
        if (shown != null) {
            stack.peek().controller.pause().stop();
            if (shown.isFinishing()) {
                stack.pop().controller.destroy();
            }
        }
        stack.push(new Opened(Robolectric.buildActivity(type, start.intent).setup(), start));
        shown = stack.peek().controller.get();
    }

    /** An activity the start followed, and the intent and request code that started it. */
    private record Opened(ActivityController<? extends Activity> controller, IntentForResult start) {
    }

    /**
     * Lets the shown screen settle and prints it, then follows it: to the activity that it starts,
     * or, when it finishes, back to the one below, which gets its result as Android hands it on.
     */
    private void follow() throws Exception {
        while (true) {
            settle();
            IntentForResult next = shadowOf(shown).getNextStartedActivityForResult();
            // an intent that no screen of the phone takes goes to another app (a chooser's share, a call, a mail): printed
            // (a permission request is the system's, printed as asks permission)
            for (; next != null && next.intent.getComponent() == null && app.getPackageManager().resolveActivity(next.intent, 0) == null;
                    next = shadowOf(shown).getNextStartedActivityForResult()) {
                Intent inner = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                Intent handed = Intent.ACTION_CHOOSER.equals(next.intent.getAction()) && inner != null ? inner : next.intent;
                if (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(handed.getAction())) {
                    System.out.println("hands on: " + handed.getAction() + (handed.getData() != null ? " data: " + handed.getData() : "")
                            + (handed.getCharSequenceExtra(Intent.EXTRA_TEXT) != null ? " text: " + handed.getCharSequenceExtra(Intent.EXTRA_TEXT) : ""));
                }
            }
            if (next != null) {
                push(next);
            } else if (shown.isFinishing() && stack.size() > 1) {
                Opened done = stack.pop();
                int code = shadowOf(done.controller.get()).getResultCode();
                Intent data = shadowOf(done.controller.get()).getResultIntent();
                done.controller.pause().stop().destroy();
                shown = stack.peek().controller.restart().get();
                System.out.println("\n== back to " + shown.getClass().getName() + " (result " + code + ", " + data + ")");
                if (done.start.requestCode >= 0) {
                    shadowOf(shown).receiveResult(done.start.intent, code, data);
                }
                stack.peek().controller.resume();
            } else {
                return;
            }
        }
    }

    /** Lets the screen run for a while, printing the toasts and snackbars it shows, then prints it. */
    private void settle() throws Exception {
        // answers and images come back on other threads: the clock keeps pace with real time
        for (long end = System.currentTimeMillis() + wait * 1000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (List<Toast> shownToasts = shadowOf(app).getShownToasts(); toasts < shownToasts.size(); toasts++) {
                Toast toast = shownToasts.get(toasts);
                List<String> texts = new ArrayList<>();
                if (toast.getView() != null) {
                    collect(toast.getView(), texts);
                } else {
                    texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
                }
                System.out.println("toast: " + String.join(" | ", texts));
            }
            snackbars(shown.getWindow().getDecorView());
        }
        show();
    }

    private void snackbars(View view) {
        if (view instanceof Snackbar.SnackbarLayout && !bars.contains(view)) {
            bars.add(view);
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            System.out.println("snackbar: " + String.join(" | ", texts));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity of the manifest takes " + intent);
            }
            name = info.activityInfo.name;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private void act(String action) throws Exception {
        System.out.println("\n== " + action);
        View root = top();
        if (action.equals("back")) {
            // the key goes to the window on top: a dialog or sheet that shows closes first, as on a device
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                shown.onBackPressed();
            }
        } else if (action.equals("allow")) {
            // the system's permission dialog, answered Allow: the permissions are granted and the screen told
            ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
            if (asked == null) {
                throw new IllegalArgumentException("the screen asks no permission");
            }
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        } else if (action.startsWith("otp:")) {
            field(root, action.substring(4)).setText(ShopServer.lastOtp());
        } else if (action.startsWith("type:")) {
            // type:ID=TEXT, or type:"HINT"=TEXT for a field without an id
            int split = action.startsWith("type:\"") ? action.indexOf("\"=", 6) + 1 : action.indexOf('=');
            field(root, action.substring(5, split)).setText(action.substring(split + 1));
        } else if (action.startsWith("tap:\"")) {
            String text = action.substring(5, action.length() - 1);
            View view = withText(root, text);
            // a text that no tap lands on (nothing around it takes one) gives way to a clickable view that shows the same
            // text, as a user taps the button rather than the title that repeats its word (the gift card sheet's)
            View button = view != null && !takesTap(view) ? withClickableText(root, text) : null;
            if (button != null) {
                view = button;
            }
            CharSequence shows = view instanceof TextView ? ((TextView) view).getText() : null;
            ClickableSpan[] links = shows instanceof Spanned
                    ? ((Spanned) shows).getSpans(0, shows.length(), ClickableSpan.class) : new ClickableSpan[0];
            SemanticsNode node = view == null ? composeNode(root, text) : null;
            MenuItem item = view == null && node == null ? menuItem(root, text) : null;
            if (links.length > 0) {
                // the text's link (a span) takes the touch on its words
                links[0].onClick(view);
            } else if (view != null) {
                touch(view);
            } else if (node != null) {
                // the nearest node with a click action takes the touch, as a view's clickable ancestor does; else the
                // nearest checkbox beside the text (a row's box, a sibling of the text rather than around it)
                SemanticsNode taker = null;
                for (SemanticsNode around = node; taker == null && around != null; around = around.getParent()) {
                    taker = onClick(around) != null ? around : box(around, node);
                }
                if (taker == null) {
                    throw new IllegalArgumentException("nothing around " + text + " takes a tap");
                }
                onClick(taker).getAction().invoke();
            } else if (item != null) {
                // an item of the toolbar's menu (⋮, then the item): its menu performs it, as the item's tap does
                System.out.println("menu: " + item.getTitle().toString().trim());
                menu(root).performIdentifierAction(item.getItemId(), 0);
            } else {
                throw new IllegalArgumentException("no view shows " + text);
            }
        } else if (action.startsWith("tap:") && action.contains("@\"")) {
            // a row's own control: the view with that id in the nearest row around the text
            String[] idAndText = action.substring(4, action.length() - 1).split("@\"", 2);
            int id = find(root, idAndText[0]).getId();
            View row = withText(root, idAndText[1]);
            while (row != null && row.findViewById(id) == null) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            if (row == null) {
                throw new IllegalArgumentException("no row shows " + idAndText[1]);
            }
            touch(row.findViewById(id));
        } else if (action.startsWith("tap:")) {
            touch(find(root, action.substring(4)));
        } else if (action.startsWith("swipe:")) {
            swipe(action);
        } else if (action.startsWith("pick:\"")) {
            String text = action.substring(6, action.length() - 1);
            if (!pick(root, text)) {
                throw new IllegalArgumentException("no Spinner or list holds " + text);
            }
        } else if (action.startsWith("scroll:\"")) {
            // a swipe up over the list that holds the text, a view or a Compose node: the innermost one that can scroll
            // down takes it, and its content moves up by its height
            String text = action.substring(8, action.length() - 1);
            View list = withText(root, text);
            while (list != null && !list.canScrollVertically(1)) {
                list = list.getParent() instanceof View ? (View) list.getParent() : null;
            }
            SemanticsNode node = list == null ? composeNode(root, text) : null;
            while (node != null && !scrollsDown(node)) {
                node = node.getParent();
            }
            if (list != null) {
                list.scrollBy(0, list.getHeight());
            } else if (node != null) {
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()).getAction()
                        .invoke(0f, node.getBoundsInRoot().getHeight());
            } else {
                throw new IllegalArgumentException("no list holds " + text);
            }
        } else if (action.startsWith("scroll:")) {
            // a swipe up over the view with that id (a list): its content moves up by the view's height
            View list = find(root, action.substring(7));
            list.scrollBy(0, list.getHeight());
        } else if (action.startsWith("wait:")) {
            // the screen runs on for that many seconds more (one that waits before it asks, as the flash sale's addresses)
            for (long end = System.currentTimeMillis() + Long.parseLong(action.substring(5)) * 1000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // a snackbar is gone again in seconds: printed as it comes (toasts stay listed)
                snackbars(shown.getWindow().getDecorView());
            }
        } else if (action.startsWith("submit:")) {
            // the keyboard's action key: the field's IME action (done where it names none)
            EditText field = (EditText) find(root, action.substring(7));
            int ime = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(ime == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : ime);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
        follow();
    }

    /**
     * A finger's tap at the view's centre: the touch down goes to the view, then to each view around it in turn, until one
     * takes it (its touch listener, else its own handling, as a clickable view's); the touch up goes to that one, and a
     * clickable view's click follows from it.
     */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (View taker = view; taker != null; taker = taker.getParent() instanceof View ? (View) taker.getParent() : null) {
            if (touch(taker, MotionEvent.ACTION_DOWN, down, x, y)) {
                touch(taker, MotionEvent.ACTION_UP, down, x, y);
                return;
            }
        }
    }

    /** A touch event at a point of the window, handed to the view as View.dispatchTouchEvent does: its touch listener first. */
    private static boolean touch(View view, int action, long down, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        View.OnTouchListener listener = listeners == null ? null : ReflectionHelpers.getField(listeners, "mOnTouchListener");
        boolean taken = listener != null && view.isEnabled() && listener.onTouch(view, event) || view.onTouchEvent(event);
        event.recycle();
        return taken;
    }

    /**
     * swipe:ID@"TEXT": a finger's swipe to the left across the row that shows the text, in the list with that id (its item
     * touch helper, a swipe to delete, takes it): down near the row's right edge, moves, up near its left edge.
     */
    private void swipe(String action) {
        String[] idAndText = action.substring(6, action.length() - 1).split("@\"", 2);
        RecyclerView list = (RecyclerView) find(top(), idAndText[0]);
        View row = withText(list, idAndText[1]);
        while (row != null && row.getParent() != list) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            throw new IllegalArgumentException("no row of " + idAndText[0] + " shows " + idAndText[1]);
        }
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE,
                    from - list.getWidth() * 0.08f * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, list.getWidth() * 0.1f, y, 0));
    }

    /**
     * The field named by its id, or ({@code "TEXT"}) as a user finds one without an id: by its hint (the field's own, or
     * its text input layout's), by its label (the text just before it), or by the text it shows.
     */
    private EditText field(View root, String name) {
        if (!name.startsWith("\"")) {
            return (EditText) find(root, name);
        }
        EditText field = withHint(root, name.substring(1, name.length() - 1));
        if (field == null) {
            throw new IllegalArgumentException("no field has the hint, label or text " + name);
        }
        return field;
    }

    private static EditText withHint(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText && (text.contentEquals(String.valueOf(((EditText) view).getHint()))
                || text.contentEquals(((EditText) view).getText()))) {
            return (EditText) view;
        }
        if (view instanceof TextInputLayout && text.contentEquals(String.valueOf(((TextInputLayout) view).getHint()))
                && ((TextInputLayout) view).getEditText() != null) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View next = i + 1 < group.getChildCount() ? group.getChildAt(i + 1) : null;
                // a label: a text that shows just before the field
                if (child instanceof TextView && !(child instanceof EditText) && child.getVisibility() == View.VISIBLE
                        && text.contentEquals(((TextView) child).getText()) && next instanceof EditText
                        && next.getVisibility() == View.VISIBLE) {
                    return (EditText) next;
                }
                EditText found = withHint(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The menu of the window's toolbar (its actions and ⋮ overflow), or null. */
    private static Menu menu(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            return ((androidx.appcompat.widget.Toolbar) view).getMenu();
        }
        if (view instanceof android.widget.Toolbar) {
            return ((android.widget.Toolbar) view).getMenu();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu menu = menu(((ViewGroup) view).getChildAt(i));
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** The shown item of the toolbar's menu whose title (less an icon's spaces) is the text, or null. */
    private static MenuItem menuItem(View root, String text) {
        Menu menu = menu(root);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getTitle() != null && text.equals(item.getTitle().toString().trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A user's pick of the item that shows the text, from a Spinner (its drop-down's tap selects the item) or another
     * list of an adapter (its item's click).
     */
    private static boolean pick(View view, String text) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            // a ListView's header and footer views are not its items (a tap on them is theirs, not the list's)
            int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
            int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
            for (int i = headers; i < list.getAdapter().getCount() - footers; i++) {
                if (withText(list.getAdapter().getView(i, null, list), text) == null) {
                    continue;
                }
                if (list instanceof Spinner) {
                    list.setSelection(i);
                } else {
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                }
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View find(View root, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return view;
    }

    private static View withText(View view, String text) {
        // what is not shown (a closed drawer's rows) takes no touch, as it prints nothing
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // a picture's words are its content description (a rating bar's star), as a Compose node's are
        if (view instanceof ImageView && view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a tap on the view lands on a clickable one: the view or one around it (a sheet that only keeps touches from
     * the screen under it, by its touch listener, is no such view).
     */
    private static boolean takesTap(View view) {
        for (View around = view; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            if (around.isClickable()) {
                return true;
            }
        }
        return false;
    }

    /** The shown clickable view that shows the text, or null. */
    private static View withClickableText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClickableText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The Compose node that shows the text (its semantics), in the Compose views that the view holds. */
    private static SemanticsNode composeNode(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = withText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (node != null) {
                return node;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = composeNode(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick(SemanticsNode node) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    }

    /** The checkbox (a toggleable node with a click action) in the node's subtree nearest the text's node, or null. */
    private static SemanticsNode box(SemanticsNode node, SemanticsNode text) {
        // of the boxes under the node, the one nearest the text (a grid's first box may be another card's)
        SemanticsNode nearest = null;
        float best = Float.MAX_VALUE;
        for (SemanticsNode found : boxes(node, new ArrayList<>())) {
            androidx.compose.ui.geometry.Rect at = found.getBoundsInRoot();
            androidx.compose.ui.geometry.Rect from = text.getBoundsInRoot();
            float dx = (at.getLeft() + at.getRight() - from.getLeft() - from.getRight()) / 2;
            float dy = (at.getTop() + at.getBottom() - from.getTop() - from.getBottom()) / 2;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = found;
            }
        }
        return nearest;
    }

    private static List<SemanticsNode> boxes(SemanticsNode node, List<SemanticsNode> out) {
        // a box clipped out of its list (nothing of it on the screen) takes no finger
        if (onClick(node) != null && !node.getBoundsInRoot().isEmpty()
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            boxes(child, out);
        }
        return out;
    }

    /** Whether the Compose node scrolls (its scroll action) and can go down, as a view that can scroll vertically. */
    private static boolean scrollsDown(SemanticsNode node) {
        ScrollAxisRange range = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
        return range != null && range.getValue().invoke() < range.getMaxValue().invoke()
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null;
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        if (texts(node).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The window on top: the last dialog that the screen shows (a sheet) of those still showing (once a dialog over a
     * sheet closes, the sheet is on top again), else the screen's own.
     */
    private View top() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
    }

    /** The dialog on top (see top()), or null when the screen's own window is. */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // one left showing over another activity (below, or gone) is not this screen's
            if (dialogs.get(i).isShowing() && (context == shown || !(context instanceof Activity))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Prints the texts that the screen shows and saves a picture of it. */
    private void show() throws Exception {
        View root = top();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // a first frame starts the screen's animations (an image's cross-fade) and lays out the views that a Compose screen
        // hosts (Compose measures in its draw), the second shows them done
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + shown.getClass().getName() + " shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        root.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%02d-%s.png", ++screens, shown.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + png.getPath());
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        if (asked != null && java.util.Arrays.stream(asked.requestedPermissions)
                .anyMatch(permission -> app.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED)) {
            System.out.println("asks permission: " + String.join(", ", asked.requestedPermissions));
        }
    }

    /**
     * The texts of the page that a web view shows: Robolectric's web view loads nothing, so the start fetches the page
     * from the servers' stand-in, with the cookies that the app set for it, as the web view would.
     */
    private static List<String> page(String url) {
        if (url == null || ShopServer.address() == null || !url.startsWith(ShopServer.address())) {
            return List.of();
        }
        try {
            java.net.URLConnection connection = new java.net.URL(url).openConnection();
            String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                connection.setRequestProperty("Cookie", cookies);
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                return java.util.Arrays.stream(html.replaceAll("(?s)<title>.*?</title>", "").split("<[^>]+>"))
                        .map(String::trim).filter(text -> !text.isEmpty()).toList();
            }
        } catch (java.io.IOException e) {
            return List.of("page " + url + ": " + e);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
            if (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).isChecked()) {
                texts.add("(checked)"); // a ticked box or chosen radio, after its word
            }
        }
        if (view instanceof android.webkit.WebView) {
            texts.addAll(page(shadowOf((android.webkit.WebView) view).getLastLoadedUrl()));
        }
        if (view instanceof ViewRootForTest) {
            // a Compose screen: the texts of its semantics
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        texts.addAll(texts(node));
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    /** The texts of a Compose node's semantics: its text, and its content description (a picture's, such as a tile's name). */
    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null) {
            shown.stream().filter(s -> s.length() > 0).forEach(s -> texts.add(s.getText()));
        }
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) {
            described.stream().filter(s -> s != null && !s.isEmpty()).forEach(texts::add);
        }
        return texts;
    }
}
