/*
 * Coroutine continuation for TopicsManager.getTopics. It keeps the latest result, sets the top bit
 * of label and re-enters getTopics with itself so the suspended call resumes.
 */
package app.topic;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TopicsManager savedManager;
    public Object result;
    public int label;
    public final TopicsManager manager;

    public ResultContinuation(TopicsManager manager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TopicsManager.getTopics(this.manager, null, this);
    }
}
