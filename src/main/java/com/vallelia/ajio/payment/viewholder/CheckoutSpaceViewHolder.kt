/*
 * Holds a checkout row view and adds no fields or binding of its own beyond its base class.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CheckoutSpaceViewHolder(itemView: View) : BasePaymentViewHolder(itemView)
