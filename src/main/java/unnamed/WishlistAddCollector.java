/*
 * A FlowCollector that reacts to a completed wishlist add. On each emission it logs and, when the
 * wishlist_state_enable config flag is on, adds the product id to WishlistSyncUtil's closet
 * products. It then sets the callback as the delegate's addToWishlistResult value.
 */
package unnamed;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.closet.WishlistSyncUtil;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.plp.delegates.WishlistDelegate;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class WishlistAddCollector implements FlowCollector {
    public final String productId;
    public final WishlistDelegate delegate;
    public final DataCallback callback;

    public WishlistAddCollector(String str, WishlistDelegate wishlistDelegate, DataCallback dataCallback) {
        this.productId = str;
        this.delegate = wishlistDelegate;
        this.callback = dataCallback;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        Timber.Forest.d("add to db success");
        ConfigManager.Companion companion = ConfigManager.Companion;
        if (ConfigFlagUtils.isFlagEnabled(AJIOApplication.Companion, companion, "wishlist_state_enable")) {
            WishlistSyncUtil.INSTANCE.getClosetProducts().add(this.productId);
        }
        // This runs whether or not the flag is on, so observers of addToWishlistResult are
        // notified on every emission.
        this.delegate.addToWishlistResult.setValue(this.callback);
        // Returning Unit without suspending completes this emission at once.
        return Unit.INSTANCE;
    }
}
