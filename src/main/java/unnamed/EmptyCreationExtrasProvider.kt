/*
 * Supplies CreationExtras.Empty through a function object; EMPTY is one shared instance.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

class EmptyCreationExtrasProvider : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return CreationExtras.Empty
    }

    companion object {
        @JvmField
        val EMPTY = EmptyCreationExtrasProvider()
    }
}
