package payment.ril.com.model;

/**
 * The engine's price check of an order for a chosen instrument: the price split-up (net payable, offers, loyalty), an instant-discount message, or an error.
 */
public class PriceValidation implements java.io.Serializable {

    public PriceSplitUp priceSplitUp;
    public String instantDiscountMsg;
    public Error error;

    public PriceSplitUp getPriceSplitUp() {
        return priceSplitUp;
    }

    public void setPriceSplitUp(PriceSplitUp priceSplitUp) {
        this.priceSplitUp = priceSplitUp;
    }

    public String getInstantDiscountMsg() {
        return instantDiscountMsg;
    }

    public void setInstantDiscountMsg(String instantDiscountMsg) {
        this.instantDiscountMsg = instantDiscountMsg;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
