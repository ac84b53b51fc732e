package com.vallelia.ajio.services.data.Cart

/** What the server changed in a cart entry (the out-of-stock list of the cart): the commerce client's model. */
typealias CartModification = com.calvitro.mobile.model.cart.CartModification
