package payment.ril.com.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import payment.ril.com.paymentsdk.R;

/**
 * The SDK's toolbar inside a screen's layout (pesdk_toolbar, with its title pesdk_toolbar_title_tv):
 * sets the title, and passes taps on the back arrow to the screen.
 */
public class PesdkToolbarHandler {

    private final View parent;
    private final Toolbar toolbar;
    private final TextView titleTv;

    public PesdkToolbarHandler(View parent) {
        this.parent = parent;
        this.toolbar = parent != null ? (Toolbar) parent.findViewById(R.id.pesdk_toolbar) : null;
        this.titleTv = parent != null ? (TextView) parent.findViewById(R.id.pesdk_toolbar_title_tv) : null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitleText(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * A tap on the back arrow goes to the screen's onNavigationClick when it is a
     * PesdkOnNavigationClickListener; any other activity is finished.
     */
    public void setNavigationClick() {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> {
            Activity activity = findActivity(parent.getContext());
            if (activity instanceof PesdkOnNavigationClickListener) {
                ((PesdkOnNavigationClickListener) activity).onNavigationClick();
            } else if (activity != null) {
                activity.finish();
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
