package com.quasanex.app.huov7.down;

/** The steps of a game download as a screen shows them. */
public interface ApklDownloadListener<T> {
    void pending(TasksManagerModel tasksManagerModel, int soFar, int total);

    void progress(TasksManagerModel tasksManagerModel, int soFar, int total);

    void paused(TasksManagerModel tasksManagerModel, int soFar, int total);

    void completed(TasksManagerModel tasksManagerModel);

    void error(TasksManagerModel tasksManagerModel, Throwable e);

    /** The game is installed. */
    void installed();

    /** No download. */
    void idle();

    /**
     * A download is about to start (tasksManagerModel null for a new one); confirmRequired: it must
     * not go on over mobile data without asking.
     */
    void prepareDown(TasksManagerModel tasksManagerModel, boolean confirmRequired);
}
