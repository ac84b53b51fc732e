/*
 * Declares operations to create a CaptionRect corner from seven floats, apply a corner to a
 * rectangle, and test whether a CaptionRect contains one.
 */
package unnamed;

import android.graphics.RectF;

public interface CornerPathBuilder {
    void applyCorner(RectF source, float amount, CaptionRect result);

    CaptionRect createCorner(float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    boolean containsCorner(CaptionRect line);
}
