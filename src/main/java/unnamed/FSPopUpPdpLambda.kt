/*
 * Runs one of three actions on the fragment chosen by kind: 0 buys the product, 1 requests the
 * flash PDP response for the stored option code, and any other value returns the UserInformation
 * instance for the application context.
 */
package unnamed

import com.vallelia.ajio.flashsale.pdppopup.FSPopUpPDPFragment
import com.vallelia.ajio.services.data.user.UserInformation

class FSPopUpPdpLambda(val fragment: FSPopUpPDPFragment, val kind:Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(kind){
            0 -> {
                fragment.buyProduct()
            }
            1 -> {
                // The request is skipped when the helper or its option code is null, or when the
                // code is empty.
                if (fragment.fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.optionCode?.isNotEmpty() == true) {
                    fragment.fsPopPDPVM.getFlashPDPResponse(fragment.fsPLPPopPDPSVM.flashPLPTransformProductStoreHelper?.optionCode!!)
                }
            }
            else -> {
               return UserInformation.getInstance(fragment.requireContext().applicationContext)
            }
        }
        // Kinds 0 and 1 return Unit.
        return Unit
    }
}
