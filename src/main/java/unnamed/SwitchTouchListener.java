/*
 * Touch listener whose behaviour is picked by a kind number fixed at construction; apart from kind
 * 0, which gives the touched view focus, each kind only decides whether the touch is consumed.
 * Returning true tells the view system the listener handled the event and skips the view's own
 * handling; false lets it proceed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSViewHolderRefresh;
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment;
import com.vallelia.ajio.stl.viewHolder.ShopTheLookBannerDetailsViewHolder;
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment;

    public final class SwitchTouchListener implements View.OnTouchListener {
        public final int kind;

        public SwitchTouchListener(int kind) {
            this.kind = kind;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Kinds 1, 2, 4, 6 and any other value consume the event; kinds 0, 3 and 5 do not.
            boolean b;
            switch (kind) {
                case 0: {
                    // Reading a companion or $stable static field does nothing beyond making sure
                    // its class is initialized; the value is never used.
                    WebDialog.Companion companion = WebDialog.Companion;
                    // Focus is requested only when the view lacks it, and returning false still
                    // lets the view handle this touch.
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                    b = false;
                    break;
                }
                case 1: {
                    int stable = CartInventoryOOSViewHolderRefresh.$stable;
                    b = true;
                    break;
                }
                case 2: {
                    NewNotificationCenterActivityFragment.Companion companion = NewNotificationCenterActivityFragment.Companion;
                    b = true;
                    break;
                }
                case 3: {
                    NewNotificationCenterActivityFragment.Companion companion = NewNotificationCenterActivityFragment.Companion;
                    b = false;
                    break;
                }
                case 4: {
                    NewNotificationCenterActivityFragment.Companion companion = NewNotificationCenterActivityFragment.Companion;
                    b = true;
                    break;
                }
                case 5: {
                    NewNotificationCenterActivityFragment.Companion companion = NewNotificationCenterActivityFragment.Companion;
                    b = false;
                    break;
                }
                case 6: {
                    int stable = ShopTheLookBannerDetailsViewHolder.$stable;
                    b = true;
                    break;
                }
                default: {
                    AjioVideoPlayerFullScreenFragment.Companion companion = AjioVideoPlayerFullScreenFragment.Companion;
                    b = true;
                }
            }
            return b;
        }
    }
