package com.vallelia.ajio.cart.cartlist.model

import java.io.Serializable

/**
 * What the screen that opens the bag hands it (kept in CartSVM and passed to
 * NewCartViewModel.processCartArguments). No caller reads a field of it yet.
 */
class CartListExtra : Serializable
