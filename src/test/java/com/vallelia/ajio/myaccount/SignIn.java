package com.vallelia.ajio.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.util.CartSessionData;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** Signs a user of stubs/server/data.json in through the app's own OTP sign-in (LoginRepository). */
public final class SignIn {

    private SignIn() {
    }

    /** Asha (u-1001): orders FN1000001 (delivered) and FN1000002 (shipped), addresses a-1 and a-2. */
    public static void asAsha() {
        as("9000000001");
    }

    /**
     * A guest again: the session singletons that an earlier test's sign-in left are made anew (see as), and the
     * view models' default factory, which keeps the first Application it is given (the app's AndroidViewModels,
     * such as the checkout's, would read that test's preferences and session).
     */
    public static void asGuest() {
        forget(ContentServiceHelperBuilder.class, "instance");
        forget(UserInformation.class, "instance");
        forget(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "_instance");
        CartSessionData.INSTANCE.removeCartID(); // the bag's cart id, which the process holds in memory only
        // made again for this test's application at once: an earlier test's late answer (read on an io thread) would
        // otherwise make them for its own application, with its preferences and signed-in user
        ContentServiceHelperBuilder.getInstance(RuntimeEnvironment.getApplication());
        UserInformation.getInstance(RuntimeEnvironment.getApplication());
    }

    public static void as(String mobile) {
        // The app keeps its session and service helper in process-wide singletons; each Robolectric test has a new
        // application (and empty preferences), so the ones an earlier test made are dropped first.
        asGuest();
        LoginRepository repo = new LoginRepository(RuntimeEnvironment.getApplication());
        QueryCustomer query = new QueryCustomer();
        query.setMobileNumber(mobile);
        query.setMobileNumberEnterered(true);
        MutableLiveData<DataCallback<Status>> sent = new MutableLiveData<>();
        repo.loginSendOtp(query, sent);
        awaitResult(sent);
        query.setOtp(ShopServer.issuedOtp(mobile));
        MutableLiveData<DataCallback<User>> user = new MutableLiveData<>();
        repo.loginUser(query, user);
        DataCallback<User> signedIn = awaitResult(user);
        assertEquals(signedIn.getError() == null ? "no answer" : com.google.gson.JsonParser.parseString(new com.google.gson.Gson().toJson(signedIn.getError())).toString() + " otp=" + query.getOtp(), DataCallback.SUCCESS, signedIn.getStatus());
        assertTrue(UserInformation.getInstance(RuntimeEnvironment.getApplication()).isUserOnline());
    }

    /**
     * Signs in on the login screen that the intent opens, typing the e-mail and the password as a user does; the
     * screen, finished, holds its result for the one that started it.
     */
    public static LoginActivityRevamp onTheLoginScreen(Intent intent, String email, String password) {
        LoginActivityRevamp login = Robolectric.buildActivity(LoginActivityRevamp.class, intent).setup().get();
        View first = login.getSupportFragmentManager().findFragmentByTag("NewLoginFragment").requireView();
        ((EditText) first.findViewById(R.id.login_email_mobile_tiet)).setText(email);
        first.findViewById(R.id.login_continue_tv).performClick();
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("LoginPasswordFragment") != null
                && login.getSupportFragmentManager().findFragmentByTag("LoginPasswordFragment").getView() != null);
        View passwordPage = login.getSupportFragmentManager().findFragmentByTag("LoginPasswordFragment").requireView();
        ((EditText) passwordPage.findViewById(R.id.loginpassword_et_password)).setText(password);
        passwordPage.findViewById(R.id.loginpassword_btn_shopping).performClick();
        idleUntil(login::isFinishing);
        return login;
    }

    private static void forget(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> DataCallback<T> awaitResult(LiveData<DataCallback<T>> data) {
        idleUntil(() -> data.getValue() != null && data.getValue().getStatus() != DataCallback.LOADING);
        return data.getValue();
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), at most ~10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under the view (the view itself included). */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown text view under the view (the view itself included) that shows the text. */
    public static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the shown text views of a view tree hold, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
