/*
 * Handles clicks on a config edit screen: action 0 sends the edit field's text to saveListener, if
 * one is set, then goes back; any other action only goes back.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditFragment

internal class ConfigEditClickListener(
    private val owner: ConfigEditFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.saveListener?.onSave(owner.edit.text.toString())
                owner.activity?.onBackPressed()
            }
            else -> owner.activity?.onBackPressed()
        }
    }
}
