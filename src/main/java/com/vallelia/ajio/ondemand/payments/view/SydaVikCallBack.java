/*
 * Receives the Sydavik SDK's payment callbacks and turns each outcome into status 0 or 1 for the
 * fragment handler it was built with. paymentStatus unwraps and parses the response, checks its
 * msg field, and closes the payment activity first. It then notifies the handler and logs the
 * result to the tag manager. Because it is Parcelable, the handler field travels with it.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.app.Activity;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.sydavik.sdk.LibraryPaymentStatusProtocol;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.utility.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges the Sydavik SDK result to whichever fragment handler it was built with. It is
 * Parcelable so it can travel inside an Intent or Bundle.
 */
public class SydaVikCallBack implements Parcelable, LibraryPaymentStatusProtocol {

    /**
     * These two values are the only statuses this class ever passes to a handler.
     */
    public static final int SYDAVIK_RESPONSE_SUCCESS_CODE = 0;
    public static final int SYDAVIK_RESPONSE_FAILURE_CODE = 1;
    /**
     * Matched case-insensitively against the msg field of the parsed response.
     */
    private static final String SUCCESS_CODE = "0300";
    /**
     * Rebuilds the callback through the private Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public final SydaVikCallBack createFromParcel(Parcel parcel) {
            return new SydaVikCallBack(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SydaVikCallBack[i];
        }
    };
    private String userName = "";
    /**
     * Each public constructor sets just one of these two handlers and leaves the other null, so
     * every dispatch null-checks both.
     */
    private RetryOrderPaymentFragment.OrderPaymentSydavik retryOOrderbilldeskHandler = null;
    private PaymentFragment.CartPaymentSydavik npfCartbilldeskHandler = null;

    /**
     * Reads in the same order writeToParcel writes: name, retry handler, then cart handler.
     * Changing one order without the other breaks the rebuild.
     */
    private SydaVikCallBack(Parcel parcel) {
        userName = parcel.readString();
        retryOOrderbilldeskHandler = parcel.readParcelable(RetryOrderPaymentFragment.OrderPaymentSydavik.class.getClassLoader());
        npfCartbilldeskHandler = parcel.readParcelable(PaymentFragment.CartPaymentSydavik.class.getClassLoader());
    }

    public SydaVikCallBack(String userName, PaymentFragment.CartPaymentSydavik sydavikHandler) {
        this.userName = userName;
        this.npfCartbilldeskHandler = sydavikHandler;
    }

    public SydaVikCallBack(String userName, RetryOrderPaymentFragment.OrderPaymentSydavik sydavikHandler) {
        this.userName = userName;
        this.retryOOrderbilldeskHandler = sydavikHandler;
    }

    /**
     * No handler is notified here, and neither is it in tryAgain.
     */
    @Override
    public void cancelTransaction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onError(Exception exc) {
        AppUtils.logExceptionInFabric(exc);
        Log.getStackTraceString(exc);
        if (this.retryOOrderbilldeskHandler != null) {
            this.retryOOrderbilldeskHandler.handlePaymentStatus(SYDAVIK_RESPONSE_FAILURE_CODE);
        }
        if (this.npfCartbilldeskHandler != null) {
            this.npfCartbilldeskHandler.handlePaymentStatus(SYDAVIK_RESPONSE_FAILURE_CODE);
        }
    }

    @Override
    public void paymentStatus(String response, Activity activity) {
        Message message;
        try {
            // The JSON payload is wrapped: drop the first 3 and the last 2 characters
            JSONObject jsonObject = new JSONObject(response.substring(3, response.length() - 2));
            // optString yields an empty string when msg is absent, which falls through to the
            // failure path.
            String status = jsonObject.optString("msg");
            if (status.equalsIgnoreCase(SUCCESS_CODE)) {
                activity.finish();
                // Only message.what is read; the Message itself is never sent.
                message = Message.obtain();
                message.what = SYDAVIK_RESPONSE_SUCCESS_CODE;
                if (this.retryOOrderbilldeskHandler != null) {
                    this.retryOOrderbilldeskHandler.handlePaymentStatus(message.what);
                }
                if (this.npfCartbilldeskHandler != null) {
                    this.npfCartbilldeskHandler.handlePaymentStatus(message.what);
                }
                // On success the tag-manager event is logged after the handlers run; on failure it
                // is logged before them.
                AJIOApplication.getContentServiceHelper().logInTagManager("serviceErrorEvent", "sydaVikPayment", SYDAVIK_RESPONSE_SUCCESS_CODE, status);
                return;
            }
            // Any msg other than the success code, including an empty one, ends here.
            AJIOApplication.getContentServiceHelper().logInTagManager("serviceErrorEvent", "sydaVikPayment", SYDAVIK_RESPONSE_FAILURE_CODE, status);
            activity.finish();
            message = Message.obtain();
            message.what = SYDAVIK_RESPONSE_FAILURE_CODE;
            if (this.retryOOrderbilldeskHandler != null) {
                this.retryOOrderbilldeskHandler.handlePaymentStatus(message.what);
            }
            if (this.npfCartbilldeskHandler != null) {
                this.npfCartbilldeskHandler.handlePaymentStatus(message.what);
            }
        } catch (JSONException e) {
            AppUtils.logExceptionInFabric(e);
            Log.getStackTraceString(e);
            activity.finish();
            if (this.retryOOrderbilldeskHandler != null) {
                this.retryOOrderbilldeskHandler.handlePaymentStatus(SYDAVIK_RESPONSE_FAILURE_CODE);
            }
            if (this.npfCartbilldeskHandler != null) {
                this.npfCartbilldeskHandler.handlePaymentStatus(SYDAVIK_RESPONSE_FAILURE_CODE);
            }
        }
    }

    @Override
    public void tryAgain() {
    }

    /**
     * Both handler slots are always written, null or not, so the reading constructor can rely on a
     * fixed layout.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userName);
        parcel.writeParcelable(this.retryOOrderbilldeskHandler, i);
        parcel.writeParcelable(this.npfCartbilldeskHandler, i);
    }
}
