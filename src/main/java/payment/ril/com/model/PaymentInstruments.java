/*
 * Aggregates the data returned for a payment-instruments request: an error, fraud-engine details,
 * the order and its summary, the instrument categories, banners, cash-on-delivery details, a
 * message and a flag for multiple internal wallets. Apart from plain accessors, addFakeR1 finds
 * the internal-wallet category by calling PaymentUtil.getInstrumentType with this object. It then
 * edits that category's entry list in place, so it must run after paymentInstrumentDetails is
 * filled. It returns nothing and works only by changing the shared list and its entries.
 */
package payment.ril.com.model;

import java.util.List;

import payment.ril.com.PaymentUtil;

public class PaymentInstruments {

    public Error                 error;
    public FraudEngineResponse   fraudEngineResponseDetails;
    public Order                 order;
    public OrderSummary          orderSummary;
    public List<PaymentInstrumentType> paymentInstrumentDetails;
    public List<BannerInfo>      banners;
    public CashOnDeliveryInformation cashOnDeliveryInformation;
    public String 				  message;
    public boolean					multipleInternalWalletServiceEnabled;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public CashOnDeliveryInformation getCashOnDeliveryInformation() {
        return cashOnDeliveryInformation;
    }

    public Error getError() {
        return error;
    }

    /**
     * The accessor pair reads and writes fraudEngineResponseDetails but names the property
     * fraudEngineResponse, so code that goes through getters and code that reads public fields see
     * different names.
     */
    public FraudEngineResponse getFraudEngineResponse() {
        return fraudEngineResponseDetails;
    }

    public Order getOrder() {
        return order;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public List<PaymentInstrumentType> getPaymentInstrumentDetails() {
        return paymentInstrumentDetails;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void setCashOnDeliveryInformation(CashOnDeliveryInformation cashOnDeliveryInformation) {
        this.cashOnDeliveryInformation = cashOnDeliveryInformation;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setFraudEngineResponse(FraudEngineResponse fraudEngineResponseDetails) {
        this.fraudEngineResponseDetails = fraudEngineResponseDetails;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setPaymentInstrumentDetails(List<PaymentInstrumentType> paymentInstrumentDetails) {
        this.paymentInstrumentDetails = paymentInstrumentDetails;
    }

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isMultipleInternalWalletServiceEnabled() {
		return multipleInternalWalletServiceEnabled;
	}

	public void setMultipleInternalWalletServiceEnabled(boolean multipleInternalWalletServiceEnabled) {
		this.multipleInternalWalletServiceEnabled = multipleInternalWalletServiceEnabled;
	}

    // Adds a placeholder RelianceOne wallet next to a single internal wallet, for testing.
    public void addFakeR1(){

        // A null result, meaning no internal-wallet category was found, is handled by the check
        // below.
        PaymentInstrumentType paymentInstrumentType = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, this);

        // Runs only when the category has exactly one entry; after the synthetic wallet is added
        // the size becomes 2, so calling this method again adds nothing more.
        if(paymentInstrumentType != null
                && paymentInstrumentType.getPaymentInstrumentsInfo() != null
                && paymentInstrumentType.getPaymentInstrumentsInfo().size() == 1){

            PaymentInstrumentInfo paymentInstrumentInfo = paymentInstrumentType.getPaymentInstrumentsInfo().get(0);

            PaymentInstrumentInfo fake = new PaymentInstrumentInfo();
            fake.amount = 500f;
            fake.availableAmount = 1000.78f;
            fake.type = "RELIANCE_ONE_WALLET";
            fake.name = "RelianceOne Points";
            fake.code = "RELIANCE_ONE_WALLET";
            fake.description = "RELIANCE_ONE_WALLET description, a fake one.";
            fake.leftPostUsage = 500.78f;
            // Combined figures across both wallets: with an existing amount of 200 and
            // availableAmount of 300, multipleWalletEnabledAmount is 500 + 200 = 700 and the
            // left-over amount is 1000.78 + 300 - 700 = 600.78, computed in float so results are
            // approximate.
            fake.multipleWalletEnabledAmount = 500f + paymentInstrumentInfo.amount;
            fake.multipleWalletEnabledLeftPostUsageAmount = 1000.78f + paymentInstrumentInfo.availableAmount - fake.multipleWalletEnabledAmount;

            // Both entries are flagged new; the existing entry is the same object the list holds,
            // so setting its flag changes the list's element directly.
            fake.isNew = true;
            paymentInstrumentInfo.isNew = true;
            paymentInstrumentType.getPaymentInstrumentsInfo().set(0, paymentInstrumentInfo);
            // Appends the synthetic wallet after the existing one; the list must be modifiable, or
            // add throws UnsupportedOperationException.
            paymentInstrumentType.getPaymentInstrumentsInfo().add(fake);

        }

    }

}
