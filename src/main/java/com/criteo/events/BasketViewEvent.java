package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Basket view event.
 * This class represents a Basket view event on Android.
 * It corresponds to a user looking at the products in his basket.<br /><br />
 * <p>
 * <b>Warning:</b> list given as parameter will be copied. Subsequent changes to the list will not change the BasketViewEvent object.
 */
public class BasketViewEvent extends Event {

    /**
     * The products.
     */
    public CopyOnWriteArrayList<BasketProduct> c;

    /**
     * The currency represented as a Currency object.
     */
    public final AtomicReference<Currency> d = new AtomicReference<>();

    /**
     * {@link BasketViewEvent} constructor.
     * Create a new {@link BasketViewEvent} object.
     * <p>
     * <b>Warning:</b> the list of products given as parameter will be copied. Subsequent
     * changes to the list will not change the BasketViewEvent object.
     *
     * @param basketProducts The list of basket products.
     */
    public BasketViewEvent(Iterable<BasketProduct> basketProducts) {
        // The list must exist before the setter runs, because a null iterable returns early and
        // would otherwise leave c null.
        c = new CopyOnWriteArrayList<>();
        setBasketProductList(basketProducts);
    }

    /**
     * {@link BasketViewEvent}constructor.
     * <p>
     * <b>Warning:</b> the list of products passed as an array are copied into a new list and subsequent
     * changes to the array will not affect the {@link BasketViewEvent}. Hence also, passing a list
     * of product using the varargs syntax will copy the entire list to construct a new array and then copy that array (again) into
     * a new list.
     *
     * @param basketProducts an array of {@link BasketProduct} items to add to the {@link BasketViewEvent}
     */
    public BasketViewEvent(BasketProduct... basketProducts) {
        c = new CopyOnWriteArrayList<>();

        // Arrays.asList wraps the array and ArrayList copies it. The setter then rebuilds each
        // product, so later changes to the array never reach this event.
        setBasketProductList(new ArrayList<>(Arrays.asList(basketProducts)));
    }

    /**
     * {@link BasketViewEvent} constructor.
     * Create a new {@link BasketViewEvent} object.
     * All fields are set.
     * <p>
     * <b>Warning:</b> the list of products given as parameter will be copied. Subsequent
     * changes to the list will not change the BasketViewEvent object.
     *
     * @param currency       The currency.
     * @param basketProducts The list of basket products.
     * @param startDate      The check-in date.
     * @param endDate        The check-out date.
     */
    public BasketViewEvent(Currency currency, Iterable<BasketProduct> basketProducts, GregorianCalendar startDate,
                           GregorianCalendar endDate) {

        c = new CopyOnWriteArrayList<>();

        // Each setter ignores null, so any null argument leaves that field unset instead of
        // failing.
        setBasketProductList(basketProducts);
        setCurrency(currency);
        setStartDate(startDate);
        setEndDate(endDate);
    }

    /**
     * {@link BasketViewEvent} copy constructor.
     * Instantiate a {@link BasketViewEvent} from another {@link BasketViewEvent}.
     *
     * @param baskekViewEvent A {@link BasketViewEvent} instance. Must not be null.
     */
    public BasketViewEvent(BasketViewEvent baskekViewEvent) {
        // The super copy carries the extra-data map, and the check-in and check-out dates live
        // there, so they need no explicit copy here.
        super(baskekViewEvent);

        this.c = new CopyOnWriteArrayList<>();

        // Products are rebuilt again, so the two events share no BasketProduct instances.
        setBasketProductList(baskekViewEvent.c);

        setCurrency(baskekViewEvent.d.get());
    }

    /**
     * Add a {@link BasketProduct} to the basket
     *
     * @param basketProduct the {@link BasketProduct} to add. A null product is ignored.
     */
    public void addBasketProduct(BasketProduct basketProduct) {
        if (basketProduct == null) return;

        c.add(basketProduct);
    }

    /**
     * Set the products of the basket view event.
     * A null iterable is ignored.
     * <p>
     * <b>Warning:</b> the list of products given as parameter will be copied. Subsequent
     * changes to the list will not change the BasketViewEvent object.
     *
     * @param basketProducts The products.
     */
    public void setBasketProductList(Iterable<BasketProduct> basketProducts) {
        if (basketProducts == null) {
            return;
        }

        // The replacement list is filled first and assigned only at the end. Readers see either
        // the old list or the complete new one. A null element throws NullPointerException before
        // the assignment and leaves c unchanged.
        CopyOnWriteArrayList<BasketProduct> newList = new CopyOnWriteArrayList<>();
        for (BasketProduct bp : basketProducts) {
            // Only product id, price and quantity carry over to the copy.
            newList.add(new BasketProduct(bp.getProductId(), bp.getPrice(), bp.getQuantity()));
        }
        this.c = newList;
    }

    /**
     * Get the products of the view event.
     *
     * @return The products.
     */
    public CopyOnWriteArrayList<BasketProduct> getBasketProductList() {
        // This is the live list, so additions made through it change this event.
        return c;
    }

    /**
     * Get the currency of the view event.
     *
     * @return The currency.
     */
    public Currency getCurrency() {
        return d.get();
    }

    /**
     * Set the currency of the view event.<br />
     * A null currency is ignored.
     *
     * @param currency The currency to set.
     */
    public void setCurrency(Currency currency) {
        // A null is ignored, so a currency once set can be replaced but not cleared.
        if (currency == null) {
            return;
        }

        this.d.set(currency);
    }

    /**
     * Get the CheckIn date of the basket event.
     *
     * @return The check-in date.
     */
    @Override
    public GregorianCalendar getStartDate() {
        return super.getStartDate();
    }

    /**
     * Get the CheckOut date of the basket event.
     *
     * @return The check-out date.
     */
    @Override
    public GregorianCalendar getEndDate() {
        return super.getEndDate();
    }

    /**
     * Set the CheckIn date of the basket event.
     *
     * @param startDate The start date.
     */
    @Override
    public void setStartDate(GregorianCalendar startDate) {
        super.setStartDate(startDate);
    }

    /**
     * Set the CheckOut date of the basket event.
     *
     * @param endDate The end date.
     */
    @Override
    public void setEndDate(GregorianCalendar endDate) {
        super.setEndDate(endDate);
    }
}
