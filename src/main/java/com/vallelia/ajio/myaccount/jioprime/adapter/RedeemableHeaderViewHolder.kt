/*
 * Makes the redeemable-points header clickable. A tap starts PrimeDialogActivity from the tapped
 * view's context, with is_prime and is_link set to true and prime_points_desc set to "redeemable".
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.myaccount.jioprime.activity.PrimeDialogActivity

class RedeemableHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun setData() {
        view.setOnClickListener {
            val intent = Intent(it.context, PrimeDialogActivity::class.java)
            val extras = Bundle()
            extras.putBoolean("is_prime", true)
            extras.putBoolean("is_link", true)
            extras.putString("prime_points_desc", "redeemable")
            intent.putExtras(extras)
            it.context.startActivity(intent)
        }
    }
}
