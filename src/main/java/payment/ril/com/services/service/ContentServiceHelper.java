/*
 * Declares the calls for payment work: lookups such as instruments, saved cards, BIN info, LP
 * balances and OTPs, prices and transaction status, the payNowBy submissions, plus lifecycle
 * calls. Each request method takes a ResponseReceiver typed to its result, so failures arrive as
 * NetworkError. Each also takes an OnRequestListener, returns a boolean and declares
 * IllegalArgumentException. All request methods except abortTransaction also take a storeId and a
 * needReAuthCall flag. Because the return value is only a boolean, response data can reach the
 * caller only through the receiver.
 */
package payment.ril.com.services.service;

import java.util.ArrayList;

import payment.ril.com.model.BinRequest;
import payment.ril.com.model.BinResponse;
import payment.ril.com.model.DeleteSaveInstrumentQuery;
import payment.ril.com.model.DeleteSaveInstrumentResponse;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.LpStoredCardBalanceList;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceRequest;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.StoredPaymentInstrument;
import payment.ril.com.model.TransactionGetStatusResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.network.listener.OnRequestListener;
import payment.ril.com.services.Configuration;
import com.vallelia.ajio.payment.query.QueryLPBalance;
import com.vallelia.ajio.payment.query.QueryLPOtp;
import com.vallelia.ajio.payment.query.QueryResendOtp;
import payment.ril.com.services.response.ResponseReceiver;

import com.google.gson.JsonObject;

public interface ContentServiceHelper {
     boolean getPaymentInstruments(ResponseReceiver<PaymentInstruments> paymentInstrumentsResponseReceiver, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean getBinInfo(ResponseReceiver<BinResponse> binResponseReceiver, BinRequest binRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean getLPbalance(ResponseReceiver<LpStoredCardBalance> lpStoredCardBalanceResponseReceiver, QueryLPBalance lpBalance, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * Bulk form of getLPbalance: takes an ArrayList of QueryLPBalance queries, and its receiver
      * is typed to one LpStoredCardBalanceList rather than to per-query results.
      */
     boolean getBulkStoredCardLPbalance(ResponseReceiver<LpStoredCardBalanceList> lpStoredCardBalanceListResponseReceiver, ArrayList<QueryLPBalance> list, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean getLPOtp(ResponseReceiver<JsonObject> jsonObjectObjectResponseReceiver, QueryLPOtp query, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * The six payNowBy methods share one parameter shape, a PayNowRequest plus the common
      * storeId, flag and listener. All of them hand back an untyped JsonObject, so callers read
      * the payment response fields themselves.
      */
     boolean payNowByCard(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean payNowByCOD(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean payNowByInternalWallet(ResponseReceiver<JsonObject> jsonObjectObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean payNowByNB(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean payNowByUPI(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     boolean payNowByWallet(ResponseReceiver<JsonObject> jsonObjectObjectResponseReceiver, PayNowRequest payNowRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * Same parameters as getPaymentInstruments, but the receiver is typed to
      * StoredPaymentInstrument instead.
      */
     boolean getSavedCard(ResponseReceiver<StoredPaymentInstrument> paymentInstrumentsResponseReceiver, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * Takes a redirect URL string in place of a model object.
      */
     boolean upiRedirect(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, final String redirectUrl, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * Same TransactionStatusRequest input as transactionGetStatusRequest below. This one delivers
      * a raw JsonObject, and that one a parsed TransactionGetStatusResponse.
      */
     boolean transactionStatusRequest(ResponseReceiver<JsonObject> jsonObjectResponseReceiver, TransactionStatusRequest transactionStatusRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    boolean transactionGetStatusRequest(ResponseReceiver<TransactionGetStatusResponse> jsonObjectResponseReceiver, TransactionStatusRequest transactionStatusRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    boolean calculatePrice(ResponseReceiver<PriceValidation> jsonObjectObjectResponseReceiver, PriceRequest priceRequest, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * Takes two boolean flags instead of a request object; both this and calculatePrice deliver
     * PriceValidation.
     */
    boolean calculateAjioPrice(ResponseReceiver<PriceValidation> jsonObjectObjectResponseReceiver, boolean ajioAvaliable, boolean paymentService, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    boolean resendLpOtp(ResponseReceiver<JsonObject> jsonObjectObjectResponseReceiver, QueryResendOtp query, final String storeId, boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    boolean deleteSavedInstrument(ResponseReceiver<DeleteSaveInstrumentResponse> deleteSaveInstrumentResponseResponseReceiver, DeleteSaveInstrumentQuery query, final String storeId, final boolean needReAuthCall, OnRequestListener onRequestListener) throws IllegalArgumentException;

    /**
     * The only request method without storeId and needReAuthCall. Error is written with its full
     * package because otherwise java.lang.Error would be the type in scope. It also carries a
     * reason, a timestamp string and a paymentService flag.
     */
    boolean abortTransaction(ResponseReceiver<JsonObject> jsonObjectObjectResponseReceiver, String reason, payment.ril.com.model.Error err, String timeStamp, boolean paymentService, OnRequestListener onRequestListener) throws IllegalArgumentException;

     /**
      * From here down the methods take no receiver and return no boolean; cancel takes only a
      * request id string.
      */
     void cancel(final String reqId);

    void executeAllPendingRequests();

    /**
     * ContentServiceHelperBuilder hands a Configuration to the implementation it builds.
     */
    Configuration getConfiguration();

     /**
      * amount is an int, so any fractional value must be converted by the caller before logging.
      */
     void logInTagManager(final String accountId, final String category, final int amount, final String label);

    void start();

}
