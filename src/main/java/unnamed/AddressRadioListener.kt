/*
 * Reacts to a radio group selection on one of two address forms, chosen by kind: 0 for the flash
 * sale AddAddressFragment, any other value for the account AddAddressFragment. In both cases the
 * checked id is stored on the fragment. Home and Work hide the extra address type input, and
 * Others shows it. Only the flash sale form also clears the typed address type text on every
 * recognised choice.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.FragmentFlashAddAddressBinding
import com.vallelia.ajio.flashsale.address.AddAddressFragment
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class AddressRadioListener(private val fragment: Fragment, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, i: Int) {
        // The fragment casts must match kind; a mismatch throws ClassCastException. Example: kind
        // 0 with the account fragment fails at the cast.
        when (kind) {
            0 -> {
                fragment as AddAddressFragment
                // The group is force-unwrapped, so a null group throws. An id matching none of the
                // branches is still stored, and visibility is left unchanged.
                val checkedRadioButtonId: Int = group!!.getCheckedRadioButtonId()
                fragment.addressTypeId = checkedRadioButtonId
                if (checkedRadioButtonId == R.id.ffaaRbHome) {
                    val binding: FragmentFlashAddAddressBinding = fragment.binding
                    val ffaaTilAddressType: TextInputLayout = binding.ffaaTilAddressType
                    ffaaTilAddressType.gone()
                    binding.ffaaEtAddressType.setText("")
                } else if (checkedRadioButtonId == R.id.ffaaRbWork) {
                    val ffaaTilAddressType2: TextInputLayout = fragment.binding.ffaaTilAddressType
                    ffaaTilAddressType2.gone()
                    fragment.binding.ffaaEtAddressType.setText("")
                } else if (checkedRadioButtonId == R.id.ffaaRbOthers) {
                    fragment.binding.ffaaEtAddressType.setText("")
                    val ffaaTilAddressType3: TextInputLayout = fragment.binding.ffaaTilAddressType
                    ffaaTilAddressType3.visible()
                }
            }

            else -> {
                fragment as com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
                val checkedRadioButtonId: Int = group!!.getCheckedRadioButtonId()
                fragment.selectedAddressTypeId = checkedRadioButtonId
                if (checkedRadioButtonId == R.id.faaRbHome) {
                    // otherAddressTypeView must be set before any selection arrives, or this
                    // unwrap throws.
                    fragment.otherAddressTypeView!!.setVisibility(View.GONE)
                } else if (checkedRadioButtonId == R.id.faaRbWork) {
                    fragment.otherAddressTypeView!!.setVisibility(View.GONE)
                } else if (checkedRadioButtonId == R.id.faaRbOthers) {
                    fragment.otherAddressTypeView!!.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
