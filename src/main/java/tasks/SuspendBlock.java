package tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuations.TaskContinuation;

/**
 * Minified name of Kotlin's SuspendLambda as the chat trackers extend it: their create takes and
 * gives a TaskContinuation, so the coroutine machinery's create is handed on with the completion
 * seen as one.
 */
public abstract class SuspendBlock extends SuspendLambda implements TaskContinuation {
    protected SuspendBlock(int arity, TaskContinuation completion) {
        super(arity, completion);
    }

    public abstract TaskContinuation create(Object value, TaskContinuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        TaskContinuation task = completion instanceof TaskContinuation ? (TaskContinuation) completion : new TaskContinuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                ((Continuation<Object>) completion).resumeWith(result);
            }
        };
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, task);
    }
}
