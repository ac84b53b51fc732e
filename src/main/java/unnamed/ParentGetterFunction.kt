/*
 * Reusable function object that maps a ViewParent to its own parent, moving one step up the view
 * hierarchy per call.
 */
package unnamed

import android.view.ViewParent

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to ViewParent.getParent().
class ParentGetterFunction : FunctionReferenceImpl(
    1,
    ViewParent::class.java,
    "getParent",
    "getParent()Landroid/view/ViewParent;",
    0
), Function1<ViewParent, ViewParent?> {

    /**
     * Returns null when the parent has no parent of its own.
     */
    override fun invoke(parent: ViewParent): ViewParent? {
        return parent.parent
    }

    companion object {
        @JvmField
        val INSTANCE = ParentGetterFunction()
    }
}
