package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

/**
 * Factory lambda that creates a new, empty [Path] using the [PathFillType.EvenOdd] fill rule.
 */
object EvenOddPathFactory : () -> Path {
    override fun invoke(): Path {
        // Each call builds a new Path, so no two callers share one.
        return Path().also { it.fillType = PathFillType.EvenOdd }
    }
}
