package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding: the views of one layout, bound from its root view.
 */
public interface RootViewBinding extends ViewBinding {
    @NonNull
    @Override
    View getRoot();
}
