package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import android.annotation.SuppressLint;

/**
 * Runs on the UI thread. It shows the seconds left and keeps skip disabled; at 0, or below when
 * ticks ran ahead of the UI thread, it enables skip and cancels the timer.
 */
class CountdownUpdater implements Runnable {
    final CountdownTask task;

    CountdownUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        task.activity.skipTextView.setText("Skip " + task.activity.secondsLeft + "s");
        task.activity.skipTextView.setEnabled(false);
        if (task.activity.secondsLeft <= 0) {
            task.activity.skipTextView.setText("Skip ads >>");
            task.activity.skipTextView.setEnabled(true);
            task.timer.cancel();
        }
    }
}
