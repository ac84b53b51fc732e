/*
 * Finishes a wishlist update for one product. On each emitted Boolean it removes productId from
 * the shared closet products when the "wishlist_state_enable" config flag is on. It then sets the
 * captured DataCallback on the delegate's wishlistResult.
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

public final class FavoritesFlowCollector implements FlowCollector {
    public final String productId;
    public final WishlistDelegate wishlistDelegate;
    public final DataCallback callback;

    public FavoritesFlowCollector(String productId, WishlistDelegate wishlistDelegate, DataCallback dataCallback) {
        this.productId = productId;
        this.wishlistDelegate = wishlistDelegate;
        this.callback = dataCallback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        if (AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "wishlist_state_enable")) {
            WishlistSyncUtil.INSTANCE.getClosetProducts().remove(this.productId);
        }
        // The callback is published whether or not the config flag is on.
        this.wishlistDelegate.wishlistResult.setValue(this.callback);
        return Unit.INSTANCE;
    }
}
