/*
 * Shows ShareActivity's rate dialog when the delay ends, unless the activity is finishing by then,
 * since the user may have left during the wait.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

class ShowRateDialogTask implements Runnable {
    final ShareActivity activity;

    ShowRateDialogTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showRateDialog();
        }

    }
}
