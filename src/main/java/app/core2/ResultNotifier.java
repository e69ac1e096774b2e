package app.core2;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main looper once a ResultTask holds its result: the value goes to every success
 * listener, or the exception to every failure listener. Listeners are Function1s, called in the
 * order they were added; a copy is walked so a listener may remove itself.
 */
final class ResultNotifier implements Runnable {
    private final ResultTask<?> task;

    ResultNotifier(ResultTask<?> task) {
        this.task = task;
    }

    @Override
    public void run() {
        TaskResult<?> result = task.result;
        if (result == null) {
            return;
        }
        if (result.value != null) {
            deliver(task.successListeners, result.value);
        } else {
            deliver(task.failureListeners, result.exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Set<?> listeners, Object argument) {
        for (Object listener : new ArrayList<Object>(listeners)) {
            ((Function1<Object, ?>) listener).invoke(argument);
        }
    }
}
