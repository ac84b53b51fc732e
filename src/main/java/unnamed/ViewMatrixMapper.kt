/*
 * Builds the matrix that maps a view's local coordinates into window coordinates. It walks up the
 * parent chain and folds each view's scroll, offset and view matrix into one accumulator through
 * preTransform. Every call reuses the two scratch buffers, so one instance must not compute two
 * matrices at once.
 */
package unnamed

import android.view.View
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.AndroidComposeView_androidKt

class ViewMatrixMapper : ViewMatrixProvider {
    /**
     * Receives getLocationInWindow for the topmost view.
     */
    val locationBuffer = IntArray(2)
    val matrixBuffer: FloatArray = Matrix().values

    override fun computeMatrixToRoot(view: View, matrix: FloatArray) {
        // Matrix wraps the caller's array, so the reset makes that array the identity in place.
        Matrix(matrix).reset()
        accumulateParentTransforms(view, matrix)
    }

    fun preTranslate(accumulator: FloatArray, dx: Float, dy: Float) {
        val buffer = matrixBuffer
        // Overwrites whatever the buffer held with a pure translation before it is folded into the
        // accumulator.
        Matrix(buffer).reset()
        Matrix(matrixBuffer).translate(dx, dy)
        AndroidComposeView_androidKt.`access$preTransform-JiSxe2E`(accumulator, buffer)
    }

    // Walks up to the root view, then applies scroll, position and each view's own matrix on the way back down.
    fun accumulateParentTransforms(view: View, accumulator: FloatArray) {
        val parent = view.parent
        // Recursing first means the outermost ancestor's steps are folded in before this view's
        // own.
        if (parent is View) {
            accumulateParentTransforms(parent, accumulator)
            preTranslate(accumulator, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            preTranslate(accumulator, view.left.toFloat(), view.top.toFloat())
        } else {
            // The top view has no View parent, so its window location is used in place of left and
            // top; for example, a root at window (0, 50) holding a child at left 10, top 20 with
            // scrollX 30 folds in (0, 50), then (-30, 0), then (10, 20).
            val buffer = locationBuffer
            view.getLocationInWindow(buffer)
            preTranslate(accumulator, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            preTranslate(accumulator, buffer[0].toFloat(), buffer[1].toFloat())
        }
        val matrix = view.matrix
        // Identity matrices are skipped; otherwise the 3x3 view matrix is copied into the 4x4
        // buffer and folded in after the view's position.
        if (!matrix.isIdentity) {
            val buffer = matrixBuffer
            Matrix(buffer).setFrom(matrix)
            AndroidComposeView_androidKt.`access$preTransform-JiSxe2E`(accumulator, buffer)
        }
    }
}
