/*
 * Lists CartPromotion items in PromotionViewHolder rows. The two typefaces are built once, when
 * the adapter is constructed. Each holder then gets those typefaces, the click listener and the
 * voucher message, so no row loads its own fonts. A null promotion list shows no rows.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.utility.Utility

class CartPromotionAdapter(
    private val mOnCartClickListener: OnCartClickListener,
    private val mCartPromotionList: List<CartPromotion>?,
    private val mVoucherMessage: String?
) : RecyclerView.Adapter<PromotionViewHolder>() {
    private val mSspSemiBold: Typeface
    private val mSspRegular: Typeface

    /**
     * Both typefaces come from the application context, so they can be built in the constructor
     * before any parent view exists.
     */
    init {
        mSspSemiBold = Utility.getTypeFace(AJIOApplication.getContext(), 8)
        mSspRegular = Utility.getTypeFace(AJIOApplication.getContext(), 5)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_cart_promotion, parent, false)
        return PromotionViewHolder(view, mOnCartClickListener, mVoucherMessage, mSspSemiBold, mSspRegular)
    }

    override fun onBindViewHolder(viewHolder: PromotionViewHolder, position: Int) {
        // With a null list getItemCount returns 0, so this guard only matters if binding is called
        // outside RecyclerView's normal flow.
        if (mCartPromotionList != null) {
            viewHolder.setData(mCartPromotionList[position])
        }
    }

    override fun getItemCount(): Int {
        return mCartPromotionList?.size ?: 0
    }
}
