package unnamed;

import android.os.Bundle;

import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;

/**
 * Runs one of several actions chosen by `kind`. The type of `target` must match that kind or the
 * cast throws. Other kinds do nothing.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // kinds 0, 1, 2: Guava internals (AbstractScheduledService, ClosingFuture, TimeoutFuture); 3, 4, 5: SimpleCropView
            // internals (save callbacks, ValueAnimatorV8); 8: ViewPager internals (end-scroll runnable): the libraries run their own copies.
            // kinds 6, 7: JioWebView SDK internals (VideoCompressionListener, VerifyJwtTokenCallback): the SDK runs as the
            // stand-in in stubs/, and those files stay out with the rest of the SDK's first-commit internals.
            case 9:
                CancelReasonFragment cancelReasonFragment = (CancelReasonFragment) this.target;
                // The processing flag is cleared before returning to order detail with the order
                // number and cart entry number.
                cancelReasonFragment.isProcessing = false;
                Bundle bundle = new Bundle();
                bundle.putString("order_no", cancelReasonFragment.orderNo);
                bundle.putInt("cart_entry_no", cancelReasonFragment.cartEntry.getEntryNumber());
                cancelReasonFragment.fragmentInteractionListener.onFragmentInteraction(CancelReasonFragment.TAG, CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL, bundle);
                return;
            // kinds 10, 11, 12, 13 and the rest: ViewDragHelper, Balloon, RxAndroid and Rx internals; the libraries run their own copies.
            default:
                return;
        }
    }
}
