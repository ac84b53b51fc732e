/*
 * Receives the payment library's status callback, parses its JSON result and reports success or
 * failure to the payment screen's handler after finishing the calling activity. It is Parcelable,
 * so the user name and handler can be written to a Parcel and rebuilt through CREATOR. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.vallelia.ajio.payment;

import android.app.Activity;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.sydavik.sdk.LibraryPaymentStatusProtocol;
import com.calvitro.mobile.data.WebServiceDataProvider;
import com.vallelia.ajio.fragment.PaymentFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class SydaVikCallBack implements LibraryPaymentStatusProtocol, Parcelable {

    private String userName = "";
    private PaymentFragment.SydavikHandler sydavikHandler = null;

    /**
     * These are the what values sent to the handler, and the comparison with SUCCESS_CODE decides
     * which one is sent.
     */
    public static final int SYDAVIK_RESPONSE_FAILURE_CODE = 1;
    public static final int SYDAVIK_RESPONSE_SUCCESS_CODE = 0;
    public static final String WAITING_RESPONSE = "0002";
    public static final String TRANSACTION_ERROR = "0001";
    public static final String TRANSACTION_GENERIC_FAILURE = "0000";
    public static final String INVALID_AUTHENTICATION = "0399";
    public static final String SUCCESS_CODE = "0300";

    public SydaVikCallBack ( Parcel in )
    {
        userName = in.readString();
        sydavikHandler = in.readParcelable( PaymentFragment.SydavikHandler.class.getClassLoader() );
    }

	public SydaVikCallBack(String username, PaymentFragment.SydavikHandler sydavikHandler){
		this.userName=username;
		this.sydavikHandler=sydavikHandler;
	}

	public int describeContents() {

		return 0;
	}

	public void writeToParcel( Parcel parcel, int i ) {
		parcel.writeString( userName );
		parcel.writeParcelable( sydavikHandler, i );
	}

	public void paymentStatus(String status,Activity mActivity) {
        try{
            // Drops the first three and last two characters before parsing; for example,
            // "abc{"msg":"0300"}xy" leaves {"msg":"0300"}.
            status = status.substring(3,status.length()-2);

            JSONObject jsonobject = new JSONObject(status);
            String transactionStatus = "";
            transactionStatus = jsonobject.optString("msg");
            // Only a msg equal to 0300, ignoring case, counts as success. A missing msg gives an
            // empty string and so takes the failure branch.
            if(transactionStatus.equalsIgnoreCase(SUCCESS_CODE)){

                // In both branches the activity is finished before the handler message is sent.
                mActivity.finish();
                Message msg = Message.obtain();
                msg.what = SYDAVIK_RESPONSE_SUCCESS_CODE;
                sydavikHandler.sendMessage(msg);
                WebServiceDataProvider.logInTagManager("serviceErrorEvent", "sydaVikPayment",0,transactionStatus);
            }
            else{
                WebServiceDataProvider.logInTagManager("serviceErrorEvent", "sydaVikPayment",1,transactionStatus);

                mActivity.finish();
                Message msg = Message.obtain();
                msg.what = SYDAVIK_RESPONSE_FAILURE_CODE;
                sydavikHandler.sendMessage(msg);
            }
        }catch (JSONException jsonException) {
            Log.getStackTraceString(jsonException);
        }
	}


    /**
     * Parcelable uses this to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator () {

        public final SydaVikCallBack createFromParcel ( Parcel in )
        {
            return new SydaVikCallBack ( in );
        }

        public final SydaVikCallBack[] newArray ( int size )
        {
            return new SydaVikCallBack[size];
        }
    };
}
