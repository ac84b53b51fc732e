/*
 * Handles clicks on the address list screen according to the action code fixed at construction.
 * Codes 0 and 1 both go back through the host activity. Any other code records an add-address
 * interaction event and then opens the add-address form with no address passed in.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.address.fragment.AddressListFragment

class AddressListClickListener(private val fragment: AddressListFragment, private val clickAction: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                // The back press happens only when the fragment's activity is an AjioHomeActivity;
                // for any other activity, or a null one, the click does nothing.
                if (fragment.activity is AjioHomeActivity) {
                    (fragment.activity as AjioHomeActivity).onBackPressed()
                }
            }
            1 -> {
                if (fragment.activity is AjioHomeActivity) {
                    (fragment.activity as AjioHomeActivity).onBackPressed()
                }
            }
            else -> {
                // The event is sent before the form opens and carries the fragment's previous
                // screen name and type.
                fragment.newCustomEventsRevamp.newPushCustomEvent(
                    fragment.newCustomEventsRevamp.EC_ADD_INTERACTION,
                    "add address",
                    "",
                    "ma_add_address",
                    "address list screen - my account",
                    "address management screen",
                    fragment.previousScreen,
                    null,
                    fragment.previousScreenType
                )
                fragment.openAddAddress(null)
            }
        }
    }
}
