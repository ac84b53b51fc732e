package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener

import unnamed.ActionClickListener2

/**
 * The wallet row that asks the user to verify with an OTP before the wallets can be used: a tap
 * opens the OTP sheet through the listener.
 */
class CartInternalWalletVerifyVH(view: View, val walletListener: CartInternalWalletListener?) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener(ActionClickListener2(this, 18))
    }
}
