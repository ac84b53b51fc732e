package com.vallelia.ajio.payment.viewholder

import android.view.View

/**
 * The payment-failure row of the checkout: its layout carries the whole message, so the holder
 * only gives the row its own type.
 */
class CheckoutPaymentFailViewHolder(itemView: View) : BasePaymentViewHolder(itemView)
