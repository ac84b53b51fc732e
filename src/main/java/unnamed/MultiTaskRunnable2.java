package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.validators.ValidationHolder;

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
        // ClassCastException. Other types do nothing.
        switch (type) {
            // kinds 0, 1, 2: SimpleCropView internals; 3: JioWebView SDK internals (the SDK runs as the stand-in in stubs/);
            // 6 to 14: RxJava internals; 15, 16 and the rest: Kotlin coroutines internals. The libraries run their own copies.
            case 4:
                MarkDeliveredActivity markDeliveredActivity = (MarkDeliveredActivity) receiver;
                // The description is always set, but it is announced only when the TalkBack check
                // passes.
                markDeliveredActivity.accessibilityView.setContentDescription((String) payload);
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                    markDeliveredActivity.accessibilityView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    markDeliveredActivity.accessibilityView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                    markDeliveredActivity.accessibilityView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                    return;
                }
                return;
            case 5:
                ((ValidationHolder) payload).getEditText().requestFocus();
                return;
            default:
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
