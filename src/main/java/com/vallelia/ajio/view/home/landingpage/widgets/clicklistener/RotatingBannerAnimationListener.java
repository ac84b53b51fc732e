/*
 * Callback asking a listener to animate a given progress bar over a duration.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.clicklistener;

import android.widget.ProgressBar;

public interface RotatingBannerAnimationListener {

    void startProgressAnimation(ProgressBar progress, int duration);

}
