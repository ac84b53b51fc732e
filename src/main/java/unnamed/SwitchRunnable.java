package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.isseiaoki.simplecropview.animation.ValueAnimatorV8;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.galsavik.jiowebviewsdk.JioWebViewFragment$getVideoCompressionListener$2;
import com.galsavik.jiowebviewsdk.JioWebViewFragment$verifyJwtToken$1;
import com.galsavik.jiowebviewsdk.JioWebViewInterface;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.plp.PlpViewDragHelper;
import com.skydoves.balloon.Balloon;

import io.reactivex.android.MainThreadDisposable;

import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Runs one of several actions chosen by `kind`. The type of `target` must match that kind or the
 * cast throws. Any kind outside 0–13 treats target as a DisposableHolder.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.common.util.concurrent.h service = (com.google.common.util.concurrent.h) this.target;
                // The lock is held for the iteration and any failure handling. The finally block
                // releases it even if notifyFailed throws.
                service.r.lock();
                try {
                    CancellableTask runningTask = service.p;
                    Objects.requireNonNull(runningTask);
                    // Once the running task is cancelled, later runs do nothing.
                    if (!runningTask.isCancelled()) {
                        service.t.runOneIteration();
                    }
                } catch (Throwable th) {
                    // On failure the service is shut down, and a failing shutdown is only logged.
                    // Then the service is marked failed and the task is cancelled so no further
                    // iteration runs.
                    ThrowableUtils.handle(th);
                    try {
                        service.t.shutDown();
                    } catch (Exception e) {
                        ThrowableUtils.handle(e);
                        AbstractScheduledService.b.log(Level.WARNING, "Error while attempting to shut down the service after failure.", e);
                    }
                    service.notifyFailed(th);
                    CancellableTask runningTask2 = service.p;
                    Objects.requireNonNull(runningTask2);
                    runningTask2.cancel();
                } finally {
                    service.r.unlock();
                }
                return;
            case 1:
                ClosingFuture closingFuture = (ClosingFuture) this.target;
                CloseState willClose = CloseState.WILL_CLOSE;
                CloseState closing = CloseState.CLOSING;
                Logger logger = ClosingFuture.d;
                // The steps must run in order: WILL_CLOSE to CLOSING, then b(), then CLOSED.
                // checkState throws if d reports a transition did not happen.
                Preconditions.checkState(closingFuture.d(willClose, closing), "Expected state to be %s, but it was %s", willClose, closing);
                ((ClosingFuture) this.target).b();
                ClosingFuture closingFuture2 = (ClosingFuture) this.target;
                CloseState closed = CloseState.CLOSED;
                Preconditions.checkState(closingFuture2.d(closing, closed), "Expected state to be %s, but it was %s", closing, closed);
                return;
            case 2:
                com.google.common.util.concurrent.e1 timeoutFuture = (com.google.common.util.concurrent.e1) this.target;
                if (timeoutFuture != null) {
                    ListenableFuture listenableFuture = timeoutFuture.h;
                    if (listenableFuture != null) {
                        // Clearing target makes the timeout one-shot: a second run finds null and
                        // returns.
                        this.target = null;
                        // A delegate that finished before the timeout fired passes its own result
                        // through instead of a timeout.
                        if (listenableFuture.isDone()) {
                            timeoutFuture.setFuture(listenableFuture);
                            return;
                        } else {
                            try {
                                Delayed delayed = timeoutFuture.i;
                                timeoutFuture.i = null;
                                String str = "Timed out";
                                String message;
                                try {
                                    if (delayed != null) {
                                        // A deadline already passed gives a negative delay, hence
                                        // abs. If it fired 25 ms late, the text is "Timed out
                                        // (timeout delayed by 25 ms after scheduled time):
                                        // <future>". At 10 ms or less it stays "Timed out".
                                        long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                        if (abs > 10) {
                                            str = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                        }
                                    }
                                    message = str + ": " + listenableFuture;
                                } catch (Throwable th) {
                                    // Building the message failed; still fail the future with the short message
                                    timeoutFuture.setException(new FutureTimeoutException(str));
                                    throw th;
                                }
                                timeoutFuture.setException(new FutureTimeoutException(message));
                            } finally {
                                // The delegate is cancelled with interruption on every path,
                                // including when building the message throws.
                                listenableFuture.cancel(true);
                            }
                        }
                    }
                }
                return;
            case 3:
                CallbackHolder holder = (CallbackHolder) this.target;
                SaveCallback saveCallback = (SaveCallback) holder.callback;
                // With no callback registered, the result is dropped.
                if (saveCallback != null) {
                    saveCallback.onSuccess((Uri) holder.uri);
                    return;
                }
                return;
            case 4:
                CallbackHolder holder2 = (CallbackHolder) this.target;
                SaveCallback saveCallback2 = (SaveCallback) holder2.callback;
                if (saveCallback2 != null) {
                    saveCallback2.onSuccess((Uri) holder2.uri);
                    return;
                }
                return;
            case 5:
                long uptimeMillis = SystemClock.uptimeMillis();
                ValueAnimatorV8 valueAnimatorV8 = (ValueAnimatorV8) this.target;
                long j = uptimeMillis - valueAnimatorV8.c;
                long j2 = valueAnimatorV8.e;
                // Once elapsed time exceeds duration e, the animation finishes and executor b is
                // shut down. Otherwise progress is clamped to 1, so 150 ms of 300 gives
                // interpolation input 0.5.
                if (j > j2) {
                    valueAnimatorV8.d = false;
                    valueAnimatorV8.f.onAnimationFinished();
                    ((ValueAnimatorV8) this.target).b.shutdown();
                    return;
                }
                float min = Math.min(valueAnimatorV8.a.getInterpolation(((float) j) / ((float) j2)), 1.0f);
                ((ValueAnimatorV8) this.target).f.onAnimationUpdated(min);
                return;
            case 6:
                JioWebViewFragment$getVideoCompressionListener$2 compressionListener = (JioWebViewFragment$getVideoCompressionListener$2) this.target;
                TextView textView = (TextView) compressionListener.b.element;
                if (textView != null) {
                    // Progress text is reset to 0% before the dialog shows.
                    textView.setText("Preparing video to upload 0%");
                }
                AlertDialog alertDialog = (AlertDialog) compressionListener.c.element;
                if (alertDialog != null) {
                    alertDialog.show();
                    return;
                }
                return;
            case 7:
                JioWebViewFragment$verifyJwtToken$1 verifyJwtToken = (JioWebViewFragment$verifyJwtToken$1) this.target;
                JioWebViewInterface jioWebViewInterface = verifyJwtToken.a.callBackhandler;
                if (jioWebViewInterface != null) {
                    // Asks the web view host to close, with an empty JSON payload.
                    jioWebViewInterface.handleWebViewCallback("close", new JSONObject());
                    return;
                }
                return;
            case 8:
                NewAjioStoryViewPager storyViewPager = (NewAjioStoryViewPager) this.target;
                // Scroll state is reset before the drag-finished callback runs.
                storyViewPager.setScrollState(0);
                storyViewPager.onViewDraggingFinished();
                return;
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
            case 10:
                ((PlpViewDragHelper) this.target).setDragState(0);
                return;
            case 11:
                BalloonAnimationTask balloonTask = (BalloonAnimationTask) this.target;
                Animation highlightAnimation = Balloon._access$getBalloonHighlightAnimation(balloonTask.balloon);
                // With no highlight animation, nothing starts.
                if (highlightAnimation != null) {
                    ((BalloonAnimationTask) this.target).balloon.a.balloon.startAnimation(highlightAnimation);
                    return;
                }
                return;
            case 12:
                ((MainThreadDisposable) this.target).onDispose();
                return;
            case 13:
                CancellableHolder cancellableHolder = (CancellableHolder) this.target;
                cancellableHolder.cancellable.cancel();
                return;
            default:
                DisposableHolder disposableHolder = (DisposableHolder) this.target;
                disposableHolder.disposable.dispose();
                return;
        }
    }
}
