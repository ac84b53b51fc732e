/*
 * Wraps an item view in BasePaymentViewHolder and adds no behaviour of its own.
 */
package com.vallelia.ajio.ondemand.payments.view

import android.view.View

import payment.vallelia.com.ui.viewholder.BasePaymentViewHolder

class CheckoutPaymentFailViewHolder(itemView: View) : BasePaymentViewHolder(itemView)
