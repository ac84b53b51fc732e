package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.galsavik.jiowebviewsdk.JioWebViewFragment;
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.validators.ValidationHolder;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.processors.UnicastProcessor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@code type}, on a receiver and a payload. */
public final class MultiTaskRunnable2 implements Runnable {
    public final int type;
    public final Object receiver;
    /**
     * Not final, because type 16 replaces it with the next queued task.
     */
    public Object payload;

    public MultiTaskRunnable2(Object receiver, Object payload, int type) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        Object receiver = this.receiver;
        // Each type casts receiver and payload to its own types, and a mismatched pair throws
        // ClassCastException. Types above 16 and negatives take default.
        switch (type) {
            case 0:
                // The payload must be a Bitmap. The optional load callback is told only after the
                // drawable is set.
                ImageLoadTask loadTask = (ImageLoadTask) receiver;
                ((CropImageView) loadTask.cropImageView).d = ((CropImageView) loadTask.cropImageView).z;
                CropImageView.f((CropImageView) loadTask.cropImageView, new BitmapDrawable(((CropImageView) loadTask.cropImageView).getResources(), (Bitmap) payload));
                LoadCallback loadCallback = (LoadCallback) loadTask.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                    return;
                }
                return;
            case 1:
                CropImageView imageView = (CropImageView) receiver;
                imageView.d = imageView.z;
                CropImageView.f(imageView, new BitmapDrawable(imageView.getResources(), (Bitmap) payload));
                return;
            case 2:
                CropTask cropTask = (CropTask) receiver;
                // The optional crop callback gets the bitmap before the view is possibly
                // invalidated.
                CropCallback cropCallback = (CropCallback) cropTask.cropCallback;
                if (cropCallback != null) {
                    cropCallback.onSuccess((Bitmap) payload);
                }
                CropImageView cropImageView = (CropImageView) cropTask.cropImageView;
                if (cropImageView.E) {
                    cropImageView.invalidate();
                    return;
                }
                return;
            case 3:
                // Here payload is the fragment and receiver the JSON, the reverse of the other
                // types.
                JioWebViewFragment.access$sendCapturedInputToRemote((JioWebViewFragment) payload, "sendAdParams", (JSONObject) receiver);
                return;
            case 4:
                MarkDeliveredActivity markDeliveredActivity = (MarkDeliveredActivity) receiver;
                // The description is always set, but it is announced only when the TalkBack check
                // passes.
                markDeliveredActivity.accessibilityView.setContentDescription((String) payload);
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                    markDeliveredActivity.accessibilityView.setImportantForAccessibility(1);
                    // 64 requests accessibility focus, and 4 sends a view-selected event.
                    markDeliveredActivity.accessibilityView.performAccessibilityAction(64, null);
                    markDeliveredActivity.accessibilityView.sendAccessibilityEvent(4);
                    return;
                }
                return;
            case 5:
                ((ValidationHolder) payload).getEditText().requestFocus();
                return;
            case 6:
                ((ItemForwarder) receiver).downstream.onNext(payload);
                return;
            case 7:
                ((ProcessorConsumer) receiver).accept((UnicastProcessor) payload);
                return;
            case 8:
                ((MaybeSource) receiver).subscribe((MaybeObserver) payload);
                return;
            case 9:
                ((ResultForwarder) receiver).downstream.onError((Throwable) payload);
                return;
            case 10:
                ((ResultForwarder) receiver).downstream.onSuccess(payload);
                return;
            case 11:
                ScheduledTask scheduledTask = (ScheduledTask) payload;
                // The disposable returned by scheduling replaces the one the task held before.
                scheduledTask.disposable.replace(((ExecutorScheduler) receiver).scheduleDirect(scheduledTask));
                return;
            case 12:
                try {
                    ((Runnable) receiver).run();
                    return;
                } finally {
                    ((CompletableObserver) payload).onComplete();
                }
            case 13:
                ((TrackedEntry) payload).removed = true;
                ((EntryRegistry) receiver).entries.remove((TrackedEntry) payload);
                return;
            case 14:
                ((ListenerOwner) receiver).registry.listeners.remove((RegisteredListener) payload);
                return;
            case 15:
                ((CancellableContinuation) receiver).resumeUndispatched((CoroutineDispatcher) payload, Unit.INSTANCE);
                return;
            case 16:
                // Runs queued tasks in a row; after 16 it yields by re-dispatching itself when the dispatcher needs it.
                int count = 0;
                LimitedDispatcher limitedDispatcher;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A failing task goes to the coroutine exception handler, so later tasks
                        // still run.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    limitedDispatcher = (LimitedDispatcher) this.receiver;
                    Runnable next = limitedDispatcher.a();
                    // An empty queue ends the loop without dispatching again.
                    if (next == null) {
                        return;
                    }
                    // The next task is stored in payload so that a re-dispatched run continues
                    // from it.
                    this.payload = next;
                } while (++count < 16 || !limitedDispatcher.a.isDispatchNeeded(limitedDispatcher));
                limitedDispatcher.a.dispatch(limitedDispatcher, this);
                return;
            default:
                // receiver must be an Exception. The failure resumes the intercepted continuation,
                // so it goes through its dispatcher rather than resuming in place.
                Continuation intercepted = IntrinsicsKt__IntrinsicsJvmKt.intercepted((Continuation) payload);
                Result.Companion companion = Result.Companion;
                intercepted.resumeWith(Result.constructor_impl(ResultKt.createFailure((Exception) receiver)));
                return;
        }
    }

    /**
     * Same as the other constructor, with payload and receiver given in swapped order.
     */
    public MultiTaskRunnable2(Object payload, Object receiver, int type, int variant) {
        this.type = type;
        this.payload = payload;
        this.receiver = receiver;
    }
}
