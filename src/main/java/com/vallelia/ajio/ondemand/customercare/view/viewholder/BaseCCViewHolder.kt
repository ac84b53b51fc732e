package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.glide.GlideAssist
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.utility.StatusHelper

/**
 * The customer-care list rows: each binds its item in [setData] and reports taps to the
 * listener it was made with.
 */
abstract class BaseCCViewHolder<T>(view: View, onCCClickListener: OnCCClickListener?) : RecyclerView.ViewHolder(view) {

    @JvmField
    var mOnCCClickListener: OnCCClickListener? = onCCClickListener

    private var mFragment: Fragment? = null

    abstract fun setData(item: T, position: Int)

    /**
     * Loads url into iv through the fragment that listens to this row; when the listener is not a
     * fragment the view is left as it is. An empty url shows the placeholder image.
     */
    fun loadImage(url: String?, iv: ImageView) {
        if (mFragment == null) {
            if (mOnCCClickListener !is Fragment) return
            mFragment = mOnCCClickListener as Fragment
        }
        if (!TextUtils.isEmpty(url))
            GlideAssist.getInstance().loadSrcImage(mFragment, url, iv)
        else
            iv.setImageResource(R.drawable.item_dummy_noimg)
    }

    /** Shows the order status ("IN_TRANSIT" as "IN TRANSIT") with its status icon. */
    fun setOrderStatus(orderStatus: String?, tv: TextView?) {
        if (tv == null) return
        if (!TextUtils.isEmpty(orderStatus)) {
            tv.text = orderStatus!!.replace("_", " ")
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tv.visibility = View.VISIBLE
            val res = StatusHelper.getStatusDrawableResource(orderStatus)
            if (res != -1) {
                val drawable = StatusHelper.getStatusDrawableObject(res)
                if (drawable != null) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    tv.visibility = View.VISIBLE
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the row keeps its layout space.
            tv.visibility = View.INVISIBLE
        }
    }
}
