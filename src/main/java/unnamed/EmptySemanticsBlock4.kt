/*
 * A semantics block that sets no properties; its shared INSTANCE can be passed wherever Compose
 * expects a semantics lambda.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class EmptySemanticsBlock4 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    // Adds no semantics properties.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptySemanticsBlock4()
    }
}
