package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * Success model of the calls whose reply body carries nothing the app reads (add to cart, apply
 * coupon, delete address, logout ...): only that the call succeeded matters.
 */
public class NoModel implements Serializable {
}
