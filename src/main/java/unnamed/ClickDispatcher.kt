package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsLuxeBottomLinksVH
import com.vallelia.ajio.myaccount.order.fragment.RefundBreakUpFragment
import com.vallelia.ajio.services.data.Home.LuxeFooterData

/**
 * Click listener of three rows; [kind] picks the branch and sets the types [target] and [content]
 * must have: 20 a Luxe footer link (its data and row), 26 the account screen's "Copy" of the
 * push token (the screen and the token), 29 the refund break-up link (the return item and the
 * activity the sheet opens over).
 */
class ClickDispatcher(val target: Any?, val content: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            20 -> {
                val data = target as LuxeFooterData
                val holder = content as HomeCmsLuxeBottomLinksVH
                data.navigationAction?.let { holder.luxeFooterClickListener?.onFooterClick(it) }
            }
            26 -> {
                val clipboard = view.context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("IID_TOKEN", content as String))
            }
            else -> {
                val activity = content as AppCompatActivity
                RefundBreakUpFragment().show(activity.supportFragmentManager, "RefundBreakUpFragment")
            }
        }
    }
}
