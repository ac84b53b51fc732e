/*
 * Holds shared keys and codes for the payment flow: dotted field paths, with bracket indices for
 * list items, for transaction, card, UPI, customer, order, affiliate, cart and internal-wallet
 * data; plain instrument and status codes; wallet type names; and two int request codes. Most
 * members are public static but not final, so any code can reassign them at runtime, and those
 * strings are not compile-time constants. Several members hold the same string under different
 * names. They are separate fields, so reassigning one leaves its twin unchanged.
 */
package com.vallelia.ajio.payment.utils;

public class ConstantUtils {
    //API
    public static String amountConsideredForOffer = "transactionInformation.offerDetails.amountConsideredForOffer";
    /**
     * The offer keys sit under transactionInformation.offerDetails, while netPayableAmount and the
     * gateway and instrument keys below sit under transactionInformation.paymentInformation.
     */
    public static String amountPayableByGatewayPostOffer = "transactionInformation.offerDetails.amountPayableByGatewayPostOffer";
    public static String maximumOfferAmount = "transactionInformation.offerDetails.maximumOfferAmount";
    public static String netPayableAmount = "transactionInformation.paymentInformation.netPayableAmount";
    public static String offerAmountApplied = "transactionInformation.offerDetails.offerAmountApplied";
    public static String offerCapExceeded = "transactionInformation.offerDetails.offerCapExceeded";
    public static String offerInPercentageApplied = "transactionInformation.offerDetails.offerInPercentageApplied";
    /**
     * Although it is named like an overall total, this path is under offerDetails, not
     * paymentInformation.
     */
    public static String totalAmount = "transactionInformation.offerDetails.totalAmount";
    public static String paymentInstrumentInstanceCode = "transactionInformation.paymentInformation.paymentInstrumentInstanceCode";
    public static String paymentGatewayType = "transactionInformation.paymentInformation.paymentGatewayType";
    public static String paymentGatewayTransactionId = "transactionInformation.paymentInformation.paymentGatewayTransactionId";
    public static String paymentEngineTransactionId = "transactionInformation.paymentInformation.paymentEngineTransactionId";
    public static String paymentChannelInformation_referer = "paymentChannelInformation.referer";
    /**
     * Uses an underscore, which makes it a different key from Error_Code, which holds
     * "error.code".
     */
    public static String error_code = "error_code";
    /**
     * Uses bracket notation with a name inside, unlike the numeric indices used for the wallet
     * lists.
     */
    public static String eligibleToEarnLoyalty="notes[eligibleToEarnLoyalty]";

    //FinalCheckout Parameters
    public static String INTERNAL_WALLET = "INTERNAL_WALLET";
    /**
     * Each value here equals its field name, except UPI_INTENT, which is the lowercase dotted
     * "upi.intent".
     */
    public static String SAVED_CARD = "SAVED_CARD";
    public static String WALLET = "WALLET";
    public static String CARD = "CARD";
    public static String UPI = "UPI";
    public static String UPI_INTENT = "upi.intent";
    public static String UPI_BUNDLE = "UPI_BUNDLE";
    public static String SAVED_UPI = "SAVED_UPI";
    public static String COD = "COD";
    public static String EMI = "EMI";
    public static String NET_BANKING = "NET_BANKING";
    /**
     * Plain status words; comparisons against them are case-sensitive.
     */
    public static String SUCCESS = "SUCCESS";
    public static String FAILED = "FAILED";

    /**
     * The field names differ from their values; for example, TenantTransactionToken holds
     * "transactionToken" and TenantCartCheckSum holds "cartCheckSum".
     */
    public static String TenantTransactionToken = "transactionToken";
    public static String TenantTransactionId = "tenantTransactionId";
    public static String TenantRequestChecksum = "requestChecksum";
    public static String TenantCartCheckSum = "cartCheckSum";

    /**
     * These repeat codes defined above; for example, InstrumentTypeIW holds the same string as
     * INTERNAL_WALLET, and InstrumentTypeCard the same as CARD.
     */
    public static String InstrumentTypeCard = "CARD";
    public static String InstrumentTypeUPI = "UPI";
    public static String InstrumentTypeCOD = "COD";
    public static String InstrumentTypeNetBanking = "NET_BANKING";
    public static String InstrumentTypeWallet = "WALLET";
    public static String InstrumentTypeIW = "INTERNAL_WALLET";
    public static String InstrumentTypeEMI = "EMI";

    /**
     * customer_uuid holds the same string as Customer_Uuid, and order_orderId holds the same
     * string as Order_OrderId.
     */
    public static String customer_uuid = "customer.uuid";
    public static String order_orderId = "order.orderId";

    public static String EncryptedPaymentInstrumentPresent = "encryptedPaymentInstrumentPresent";

    /**
     * The full dotted path; PaymentInstrument further down holds only the bare
     * "paymentInstrument".
     */
    public static String paymentInstrument = "transactionInformation.paymentInformation.paymentInstrument";
    public static String WALLET_CODE = "wallet.code";

    /**
     * Plain string flags, not booleans, so a match needs an exact, case-sensitive comparison.
     */
    public static String NA = "NA";
    public static String YES = "YES";
    public static String NO = "NO";
    /**
     * UPI keys share the "upi." prefix; saveUPI and paymentInstrumentId mirror CARD_SAVE and
     * CARD_PAYMENTINSTRUMENT_ID, which use the "card." prefix.
     */
    public static String UPI_ENCRYPTED = "upi.encryptedUPIInfo";
    public static String UPI_VPA = "upi.vpa";
    public static String UPI_SAVEUPI = "upi.saveUPI";
    public static String UPI_PAYMENTINSTRUMENT_ID = "upi.paymentInstrumentId";

    public static String ISLRMANAGED = "card.isLRManaged";

    /**
     * The card flag and id keys share the "card." prefix with the card fields further down.
     */
    public static String CARD_SAVE = "card.saveCard";
    public static String CARD_TOKENIZATION_REQUIRED = "card.tokenizationRequired";
    public static String CARD_PAYMENTINSTRUMENT_ID = "card.paymentInstrumentId";

    public static String Customer_Uuid = "customer.uuid";
    public static String Customer_Mobile = "customer.mobile";
    public static String Customer_Email = "customer.email";

    /**
     * Each card detail is a separate key under "card.", next to an encryptedCardInfo key for the
     * encrypted form.
     */
    public static String Card_ExpiryMonth = "card.expiryMonth";
    public static String Card_ExpiryYear = "card.expiryYear";
    public static String Card_NameOnCard = "card.nameOnCard";
    public static String Card_CVV = "card.cvv";
    public static String Card_CardNumber = "card.cardNumber";
    public static String Card_EncryptedCardInfo = "card.encryptedCardInfo";

    public static String Emi_Code = "emi.code";
    public static String Emi_Type = "emi.type";

    public static String NetBanking_Code = "netBanking.code";

    /**
     * Holds the same string as tenant_code at the end of the class.
     */
    public static String Tenant_Code = "tenant.code";
    /**
     * Holds the same string as paymentChannelInformation_paymentChannel; AppVersion and AppType
     * use the same parent path.
     */
    public static String PaymentChannel = "paymentChannelInformation.paymentChannel";
    public static String AppVersion = "paymentChannelInformation.appVersion";
    public static String AppType = "paymentChannelInformation.appType";
    public static String RegisteredMobile = "card.registeredMobile";

    /**
     * Loyalty keys nest one level deeper than the other card keys, under "card.loyalty.".
     */
    public static String Loyalty_Status = "card.loyalty.status";
    public static String Loyalty_LoyaltyPoints = "card.loyalty.loyaltyPoints";
    public static String Loyalty_EarnPoints = "card.loyalty.earnPoints";

    /**
     * The key values end in lowercase "1p" and "3p", unlike the uppercase field names, and keys
     * are matched case-sensitively.
     */
    public static String Order_TotalPrice1P = "order.totalPrice1p";
    public static String Order_TotalPrice3P = "order.totalPrice3p";
    public static String Order_Amount = "order.amount";
    public static String Order_NetPayableAmount = "order.netPayableAmount";
    public static String Order_OrderId = "order.orderId";

    public static String PaymentInstrument = "paymentInstrument";

    /**
     * The dotted error keys sit under "error."; the underscore forms error_code and
     * error_description are separate, different keys.
     */
    public static String Error_Code = "error.code";

    public static String Error_Description = "error.description";

    public static String Error_SubReason = "error.subReason";

    /**
     * Two top-level keys with no dotted parent.
     */
    public static String DEVICE_ID = "deviceId";
    public static String DEVICE_CHECKSUM = "deviceChecksum";

    /**
     * "affiliateData" is also the prefix of every AFFILIATEDATA_ key below; AFFILIATE_MEDIUM holds
     * the different string "affiliate".
     */
    public static String AFFILIATEDATA = "affiliateData";
    public static String AFFILIATE_MEDIUM = "affiliate";

    /** Remote-config key of the wait, in seconds, before the internal wallets are fetched. */
    public static String FETCH_DELAY = com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_INTERNAL_WALLET_FETCH_DELAY;
    public static String AFFILIATEDATA_RETURN_CANCELLATION_WINDOW = "affiliateData.returnCancellationWindow";
    public static String AFFILIATEDATA_CONVERSION_ID = "affiliateData.conversionId";
    public static String AFFILIATEDATA_CLICK_ID = "affiliateData.clickId";
    public static String AFFILIATEDATA_AFFILIATE_ID = "affiliateData.affiliateId";
    public static String AFFILIATEDATA_ATTRIBUTION_WINDOW = "affiliateData.attributionWindow";
    public static String AFFILIATEDATA_OFFER_ID = "affiliateData.offerId";

    public static String AFFILIATEDATA_UTMSOURCE = "affiliateData.utmSource";
    public static String AFFILIATEDATA_UTMCAMPAIGN = "affiliateData.utmCampaign";
    public static String AFFILIATEDATA_UTMMEDIUM = "affiliateData.utmMedium";

    /**
     * TRANSACTIONID holds the full path whose last part is the value of TenantTransactionId.
     */
    public static String TRANSACTIONSTATUS = "transactionInformation.transactionStatus";
    public static String TRANSACTIONID = "transactionInformation.tenantTransactionId";
    /**
     * All lowercase with no separator, unlike the camelCase keys around it.
     */
    public static String TRANSACTION_RESPONSE = "transactionresponse";
    public static String BACKEND_CART_ERROR = "backendCartError";

    /**
     * Wallet type names. These fields are final, and TYPE_AJIO_GIFT_REDEMPTION holds just
     * "GIFT_REDEMPTION", without the prefix its name suggests.
     */
    public static final String TYPE_R1_WALLET = "RELIANCE_ONE_WALLET";
    public static final String TYPE_AJIO_WALLET = "AJIO_CASH_WALLET";
    public static final String TYPE_MAHA_CASHBACK = "MAHA_CASHBACK";
    public static final String TYPE_AJIO_GIFT_REDEMPTION = "GIFT_REDEMPTION";
    public static final String TYPE_TAARA_WALLET = "TAARA_WALLET";

    /**
     * Both keys fix the index at 0, so they only address the first internal wallet.
     */
    public static String internalWallets_code = "internalWallets[0].code";
    public static String internalWallets_amount = "internalWallets[0].amount";

    /**
     * These values start at subWallets, without the internalWallets[0] prefix that
     * internalWallets_code carries, and slots exist for indices 0 and 1 only.
     */
    public static String internalWallets_subWallets_0_code = "subWallets[0].code";
    public static String internalWallets_subWallets_0_amount = "subWallets[0].amount";
    public static String internalWallets_subWallets_0_points = "subWallets[0].points";
    public static String internalWallets_subWallets_0_leftPostUsage = "subWallets[0].leftPostUsage";
    public static String internalWallets_subWallets_0_multipleWalletEnabledAmount = "subWallets[0].multipleWalletEnabledAmount";
    public static String internalWallets_subWallets_0_multipleWalletEnabledLeftPostUsageAmount = "subWallets[0].multipleWalletEnabledLeftPostUsageAmount";

    /**
     * Same key suffixes as slot 0; only the bracket index differs.
     */
    public static String internalWallets_subWallets_1_code = "subWallets[1].code";
    public static String internalWallets_subWallets_1_amount = "subWallets[1].amount";
    public static String internalWallets_subWallets_1_points = "subWallets[1].points";
    public static String internalWallets_subWallets_1_leftPostUsage = "subWallets[1].leftPostUsage";
    public static String internalWallets_subWallets_1_multipleWalletEnabledAmount = "subWallets[1].multipleWalletEnabledAmount";
    public static String internalWallets_subWallets_1_multipleWalletEnabledLeftPostUsageAmount = "subWallets[1].multipleWalletEnabledLeftPostUsageAmount";

    /**
     * Unlike AJIO_CASH_POINTS_WALLET just below, this one is not final and can be reassigned.
     */
    public static String AJIO_CASH_RCS_WALLET = "AJIO_CASH_RCS_WALLET";

    public static final String AJIO_CASH_POINTS_WALLET = "AJIO_CASH_POINTS_WALLET";

    public static final String ACCESS_TOKEN_KEY = "accessToken";

    /**
     * The cartRequest keys nest under cartRequest.baseRequest; channel keys go one level further,
     * into channelInfo.
     */
    public static String cartRequest_baseRequest_channelInfo_channelType = "cartRequest.baseRequest.channelInfo.channelType";
    public static String cartRequest_baseRequest_channelInfo_osType = "cartRequest.baseRequest.channelInfo.osType";
    public static String cartRequest_baseRequest_channelInfo_appType = "cartRequest.baseRequest.channelInfo.appType";

    public static String cartRequest_baseRequest_channelInfo_nthOrderOnChannel = "cartRequest.baseRequest.channelInfo.nthOrderOnChannel";
    public static String cartRequest_baseRequest_consumerType = "cartRequest.baseRequest.consumerType";

    public static String cartRequest_baseRequest_tenantId = "cartRequest.baseRequest.tenantId";

    public static String cartRequest_baseRequest_userInfo_email = "cartRequest.baseRequest.userInfo.email";
    public static String cartRequest_baseRequest_userInfo_phoneNumber = "cartRequest.baseRequest.userInfo.phoneNumber";
    public static String cartRequest_baseRequest_userInfo_profileName = "cartRequest.baseRequest.userInfo.profileName";
    public static String cartRequest_baseRequest_userInfo_userId = "cartRequest.baseRequest.userInfo.userId";

    public static String cartRequest_orderType = "cartRequest.orderType";

    public static String paymentChannelInformation_paymentChannel = "paymentChannelInformation.paymentChannel";

    /**
     * Underscore form, separate from Error_Description, which holds "error.description".
     */
    public static String error_description = "error_description";
    public static String message = "message";
    /**
     * Final ints, so they are compile-time constants and can be used as switch case labels.
     */
    public static final int requestcode_intentupi = 1006;
    public static final int requestcode_webview = 1004;

    /**
     * Lowercase with no separators, like TRANSACTION_RESPONSE.
     */
    public static final String UPI_PENDING_TIME = "upipendingtime";

    /**
     * Spelled "checkSum", which differs in case from the "requestChecksum" value of
     * TenantRequestChecksum, so the two cannot be used for each other.
     */
    public static String checkSum = "checkSum";

    /**
     * Holds only a path starting with a slash, with no scheme or host.
     */
    public static String finlurl = "/payment-engine/api/v1/callback";

    /**
     * Holds the same string as Tenant_Code.
     */
    public static String tenant_code = "tenant.code";
}
