/*
 * Implements Android's TypeEvaluator for Matrix values, the interface property animators call with
 * a fraction and start and end matrices.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public MatrixEvaluator() {
    }

    @Override // android.animation.TypeEvaluator
    public final Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        return null;
    }
}
