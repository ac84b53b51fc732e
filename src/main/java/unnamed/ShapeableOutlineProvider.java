/*
 * Gives a ShapeableImageView an outline that follows its shape. A shape drawable is built lazily
 * from the view's i field, given bounds from the rounded b, and asked for the outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect rect = new Rect();

    public ShapeableOutlineProvider(ShapeableImageView shapeableImageView) {
        super();
        this.imageView = shapeableImageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.imageView;
        if (shapeableImageView.i == null) {
            // With i unset, the outline is left untouched.
            return;
        }
        if (shapeableImageView.h == null) {
            // Created once; later calls reuse it even if i changes afterwards.
            shapeableImageView.h = new MaterialShapeDrawable(shapeableImageView.i);
        }
        // Rounds b into the reused rect field, so no Rect is allocated for each outline request.
        shapeableImageView.b.round(this.rect);
        shapeableImageView.h.setBounds(this.rect);
        shapeableImageView.h.getOutline(outline);
    }
}
