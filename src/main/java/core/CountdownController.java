/*
 * Holds at most one DispatchingCountDownTimer, replaced on each startTimer call; cancelTimer does
 * nothing until a timer has been started.
 */
package core;

import unnamed.DispatchingCountDownTimer;

public class CountdownController {
    public DispatchingCountDownTimer timer = null;

    public void startTimer(long millis) {
        timer = new DispatchingCountDownTimer(1, millis, this);
    }

    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }
}
