/*
 * Looks up the views of one wallet row once, when the holder is built, and exposes them as fields.
 * When the layout has a proceed button, it gets a BankClickListener tied to the adapter and to
 * this holder.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView
import com.vallelia.ajio.payment.adapter.WalletAdapter

class WalletViewHolder(walletAdapter: WalletAdapter, view: View) {
    @JvmField
    val title: TextView = view.findViewById(R.id.tv_wallet)

    @JvmField
    val icon: ImageView = view.findViewById(R.id.img_wallet)

    @JvmField
    val pf_container: TextView = view.findViewById(R.id.pf_container)

    /**
     * pf_tag and tv_proceed_button are nullable and stay null when the row's view has no such
     * child.
     */
    @JvmField
    val pf_tag: PesdkLoyaltyCardInfoView? = view.findViewById(R.id.layout_loyaltyCardInfo)

    @JvmField
    val tv_proceed_button: AjioTextView? =
        view.findViewById(R.id.proceed_btn_txt)

    @JvmField
    var selectedPos = 0

    init {
        // pf_container starts hidden for every row.
        pf_container.visibility = View.GONE
        if (tv_proceed_button != null)
            (tv_proceed_button as TextView).setOnClickListener(
                BankClickListener(
                    walletAdapter,
                    this,
                    10
                )
            )
    }
}
