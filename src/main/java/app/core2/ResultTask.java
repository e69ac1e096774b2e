/*
 * Produces one TaskResult from a Callable, either on the calling thread or on a shared executor,
 * and stores it once. Background runs go through FutureResultTask, whose done hook hands the value
 * or the thrown exception to setResult. Inline runs call setResult directly. setResult then posts
 * a ResultNotifier to the main looper.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RestrictTo;
import com.bytedance.sdk.component.o.o_2;
import com.bytedance.sdk.component.o.ox_2;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public final class ResultTask<T> {
    /**
     * One static executor serves every instance, so background tasks of all ResultTasks share it.
     */
    public static final ExecutorService executor = ox_2.d(new o_2("ie/LottieTask"));
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;
    public final Handler mainHandler;

    public volatile TaskResult<T> result;

    private void setResult(TaskResult<T> newResult) {
        // A second result throws IllegalStateException, so each task completes at most once.
        if (this.result == null) {
            this.result = newResult;
            this.mainHandler.post(new ResultNotifier(this));
            return;
        }
        throw new IllegalStateException("A task may only be set once.");
    }

    public final class FutureResultTask extends FutureTask<TaskResult<T>> {
        public FutureResultTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public final void done() {
            // A cancelled future delivers nothing, so no result is posted.
            if (!isCancelled()) {
                ResultTask resultTask = ResultTask.this;
                try {
                    TaskResult taskResult = get();
                    ResultTask.deliverResult(resultTask, taskResult);
                } catch (InterruptedException | ExecutionException e) {
                    // get wraps the callable's exception in ExecutionException, which becomes a
                    // failure result here.
                    ResultTask.deliverResult(resultTask, new TaskResult(e));
                }
            }
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ResultTask() {
        throw null;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ResultTask(Callable<TaskResult<T>> callable, boolean runImmediately) {
        this.successListeners = new LinkedHashSet(1);
        this.failureListeners = new LinkedHashSet(1);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        // Inline runs block the constructor until the callable returns, and any Throwable becomes
        // a failure result.
        if (runImmediately) {
            try {
                setResult(callable.call());
            } catch (Throwable throwable) {
                setResult(new TaskResult<>(throwable));
            }
        } else {
            executor.execute(new FutureResultTask(callable));
        }
    }

    public static void deliverResult(ResultTask resultTask, TaskResult taskResult) {
        resultTask.setResult(taskResult);
    }
}
