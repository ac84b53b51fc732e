/*
 * Maps an IntSize by keeping its width and passing only its height through heightMapper.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

class IntSizeHeightMapper(
    private val heightMapper: (Int) -> Int
) : (IntSize) -> IntSize {
    override fun invoke(input: IntSize) = IntSize(
        width = input.width,
        height = heightMapper(input.height)
    )
}
