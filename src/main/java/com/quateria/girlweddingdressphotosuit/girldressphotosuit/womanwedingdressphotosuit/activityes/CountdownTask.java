/*
 * Timer tick that lowers the activity's secondsLeft on the timer thread, then posts a
 * CountdownUpdater so the skip text changes on the UI thread.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final FullScreenNativeActivity activity;
    final Timer timer;

    CountdownTask(FullScreenNativeActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.secondsLeft--;
        activity.runOnUiThread(new CountdownUpdater(this));
    }
}
