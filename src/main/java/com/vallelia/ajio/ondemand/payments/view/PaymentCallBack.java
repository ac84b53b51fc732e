/*
 * Implements the payment library's PECallBack by forwarding its analytics hooks to the app's
 * trackers: plain events and screen opens go through StringHelper, banner impressions and service
 * errors through AnalyticsManager, and service time events are dropped. The context it hands out
 * is the application context. It holds no state, so it is Parcelable without writing anything.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.analytics.AnalyticsManager;

import payment.ril.com.listener.PECallBack;

import unnamed.StringHelper;

public class PaymentCallBack implements PECallBack, Parcelable {
    @Override
    public Context getContext() {
        return AJIOApplication.getContext();
    }

    @Override
    public void logEvent(String type, String value) {
        StringHelper.pushEvent(AnalyticsManager.getInstance().getGtmEvents(), type, value);
    }

    @Override
    public void logServiceError(String error_code, String where, int type, String context) {
        TextUtils.isEmpty(error_code);
        // Only where and context reach the GTM service-error event; error_code and type are not
        // forwarded.
        AnalyticsManager.getInstance().getGtmEvents().pushServiceErrorEvent(where, context);
    }

    @Override
    public void logServiceTimeEvent(long startTime, String context) {

    }

    @Override
    public void logScreenOpenEvent(String context) {
        StringHelper.trackScreenOpen(context);
    }

    @Override
    public void logBannerImpressionEvent(String context, String bannerId) {
        AnalyticsManager.getInstance().getGa().trackBannerImpressionEvent(context, bannerId);
    }

    public PaymentCallBack() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, so every unparceled copy is a fresh,
     * equivalent instance.
     */
    public PaymentCallBack(Parcel in) {
    }

    /**
     * Android needs this public static CREATOR field to rebuild the object from a Parcel.
     */
    public static Creator CREATOR = new Creator() {
        @Override
        public PaymentCallBack[] newArray(int size) {
            return new PaymentCallBack[size];
        }

        @Override
        public PaymentCallBack createFromParcel(Parcel source) {
            return new PaymentCallBack(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
