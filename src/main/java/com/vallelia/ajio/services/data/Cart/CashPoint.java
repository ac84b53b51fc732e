package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;

/**
 * The AJIO cash answer for a bag (CartViewModel.ajioCashObservable): its screens act only on
 * whether the answer came, so it carries no fields of its own.
 */
public class CashPoint implements Serializable {
}
