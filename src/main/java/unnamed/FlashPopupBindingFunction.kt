/*
 * Function reference object that turns an inflated View into a FragmentFlashPopupPdpBinding by
 * calling the binding's static bind; the arity, owner class and signature given to
 * FunctionReferenceImpl describe that target.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.databinding.FragmentFlashPopupPdpBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object FlashPopupBindingFunction :
    FunctionReferenceImpl(
        1,
        FragmentFlashPopupPdpBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/vallelia/ajio/databinding/FragmentFlashPopupPdpBinding;",
        0
    ),
    Function1<View, FragmentFlashPopupPdpBinding> {
    override fun invoke(p0: View): FragmentFlashPopupPdpBinding = FragmentFlashPopupPdpBinding.bind(p0)
}
