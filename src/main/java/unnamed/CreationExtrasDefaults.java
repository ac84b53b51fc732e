/*
 * Supplies default ViewModel creation extras; getEmptyExtras ignores its argument and returns the
 * shared CreationExtras.Empty instance.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class CreationExtrasDefaults {
    public CreationExtrasDefaults() {
    }

    public static CreationExtras getEmptyExtras(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        return CreationExtras.Empty.INSTANCE;
    }
}
