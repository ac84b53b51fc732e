/*
 * Holds a divider row view; it binds no data and handles no clicks.
 */
package com.vallelia.ajio.referral.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ReferralDividerViewHolder(val view: View) : RecyclerView.ViewHolder(view)
