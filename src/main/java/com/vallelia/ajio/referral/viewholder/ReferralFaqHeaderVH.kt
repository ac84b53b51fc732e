/*
 * Holds the FAQ header row view, with no data binding or click handling.
 */
package com.vallelia.ajio.referral.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReferralFaqHeaderVH(val view: View) : RecyclerView.ViewHolder(view)
