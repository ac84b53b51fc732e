package ai.welraro.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

/** The progress shown while the user is being signed up: hidden until shown. */
@Keep
public class WelraroSignupProgessView extends ProgressBar {

    public WelraroSignupProgessView(Context context) {
        this(context, null);
    }

    public WelraroSignupProgessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
