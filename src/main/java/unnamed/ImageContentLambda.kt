/*
 * Draws one image as a composable, either from a Painter through Compose's Image or from any
 * source through ImageBySource. Both public constructors store into the same fields but take their
 * arguments in different orders. invoke then only picks which call to make from the kind tag.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageBySource

internal class ImageContentLambda private constructor(
    private val kind: Int,
    private val image: Any,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?
) {

    /**
     * Painter form: kind 0, with the painter kept in image.
     */
    constructor(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?
    ) : this(0, painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    /**
     * Source form: kind 1, with a source of any type. Its parameters follow the order in which
     * ImageBySource receives them, with contentDescription, colorFilter and alpha after
     * contentScale.
     */
    constructor(
        source: Any,
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
        contentDescription: String?,
        colorFilter: ColorFilter?,
        alpha: Float
    ) : this(1, source, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    @Composable
    operator fun invoke() {
        // Any non-zero kind takes the source path, and only kind 0 casts image to Painter, so a
        // non-Painter image never reaches that cast.
        if (this.kind != 0) {
            ImageBySource(
                this.image,
                this.modifier,
                this.alignment,
                this.contentScale,
                this.contentDescription,
                this.colorFilter,
                this.alpha,
            )
        } else {
            Image(
                painter = this.image as Painter,
                contentDescription = this.contentDescription,
                modifier = this.modifier,
                alignment = this.alignment,
                contentScale = this.contentScale,
                alpha = this.alpha,
                colorFilter = this.colorFilter,
            )
        }
    }
}
