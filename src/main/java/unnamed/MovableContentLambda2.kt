/*
 * Adapts a MovableContent that takes one parameter to a four-argument function shape, so it can be
 * called from a composable lambda slot.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Both kinds insert the content with the two parameters paired up
@OptIn(InternalComposeApi::class)
class MovableContentLambda2(private val content: MovableContent<Any?>, private val kind: Int) : Lambda<Unit>(4), Function4<Any?, Any?, Composer, Int, Unit> {

    fun renderContent(first: Any?, second: Any?, composer: Composer, changed: Int) {
        // first to second builds the Pair that is passed as the content's single parameter, so the
        // content must expect a Pair.
        composer.insertMovableContent(content, first to second)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        renderContent(p1, p2, p3, p4)
    }
}
