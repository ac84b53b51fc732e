package com.vallelia.ajio.cart.cartlist.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewmodel.CartDeleteSVM
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

import unnamed.ActionClickListener2

/**
 * Asks whether to remove a bag entry or move it to the wishlist. The entry comes from the parent's
 * CartDeleteSVM; the choice goes back to the target fragment as request 1001 with the entry under
 * DELETE_CART_ENTRY and MOVE_TO_CLOSET set for a move.
 */
class CartEntryDeleteBottomSheetRefresh : BottomSheetDialogFragment() {

    /** Why the entry is being removed ("instock", "oos"), for the analytics of the screen. */
    var reasonForRemoval: String? = null
    private var previousScreen: String? = null
    private var previousScreenType: String? = null

    fun setPreviousScreenData(screen: String?, screenType: String?) {
        previousScreen = screen
        previousScreenType = screenType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_remove_cartitem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svm = ViewModelProvider(requireParentFragment())[CartDeleteSVM::class.java]
        val entry = svm.deleteCartEntry
        val imageUrl = UiUtils.getCartImageUrl(entry)
        val thumbnail = view.findViewById<ImageView>(R.id.cartentry_thumbnail)
        if (imageUrl.isNotEmpty()) {
            AjioImageLoader.getInstance().loadSrcImage(imageUrl, thumbnail)
        } else {
            thumbnail.setImageResource(R.drawable.item_dummy_noimg)
        }
        view.findViewById<TextView>(R.id.tv_cartitem_delete_label)?.text = entry?.product?.name
        view.findViewById<View>(R.id.iv_cartitem_delete_close).setOnClickListener(ActionClickListener2(this, 14))
        view.findViewById<View>(R.id.cart_item_delete).setOnClickListener { sendResult(false) }
        view.findViewById<View>(R.id.cart_item_movetocloset).setOnClickListener { sendResult(true) }
    }

    private fun sendResult(moveToCloset: Boolean) {
        val entry = ViewModelProvider(requireParentFragment())[CartDeleteSVM::class.java].deleteCartEntry
        val data = Intent()
        data.putExtra("DELETE_CART_ENTRY", entry)
        data.putExtra("MOVE_TO_CLOSET", moveToCloset)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        dismiss()
    }
}
