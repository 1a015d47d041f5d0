/* Stand-in for Play ads' main-thread executor (renamed): runs each task on the main looper. */
package common;

import java.util.concurrent.Executor;

public final class MainThreadRunner implements Executor {
    @Override
    public void execute(Runnable task) {
        MainThread.handler.post(task);
    }
}
