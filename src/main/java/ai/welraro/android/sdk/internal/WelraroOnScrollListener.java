package ai.welraro.android.sdk.internal;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.ScrollThresholdListener;

@Keep
public abstract class WelraroOnScrollListener extends ScrollThresholdListener {

    // Number of remaining items at which the threshold counts as hit
    public static final int THRESHOLD = 10;

    /**
     * True once the visible end comes within THRESHOLD of the item count, e.g. first 85, 5
     * children and 100 items give 90 ≥ 90.
     */
    @Override
    public boolean didHitThreshold(LinearLayoutManager layoutManager) {
        return layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= layoutManager.getItemCount() - THRESHOLD;
    }
}
