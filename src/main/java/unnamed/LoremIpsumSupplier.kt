/*
 * Each call reads LoremIpsumKt.a at counter mod size and then advances the shared counter. For
 * example, with counter 5 and size 3 it reads index 2.
 */
package unnamed

import androidx.compose.ui.tooling.preview.datasource.LoremIpsumKt
import kotlin.jvm.internal.Ref

class LoremIpsumSupplier(private val counter: Ref.IntRef, private val size: Int) : () -> String {
    override fun invoke(): String {
        return LoremIpsumKt.a[this.counter.element++ % this.size] as String
    }
}
