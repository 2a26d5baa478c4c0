/*
 * Holds one int progress value that callers read and write, with no range enforced.
 */
package com.bralazo.topnovels.view.listen.task;

public class BaseTask {

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
