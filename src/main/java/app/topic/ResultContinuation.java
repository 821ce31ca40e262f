package app.topic;

public final class ResultContinuation extends A6.c_2 {
    public TopicsManager savedManager;
    public Object result;
    public int label;
    public final TopicsManager manager;

    public ResultContinuation(TopicsManager manager, y6.d continuation) {
        super(continuation);
        this.manager = manager;
    }

    /**
     * Keeps the value it was resumed with and sets the top bit of label. Then it re-enters
     * getTopics with this same continuation.
     */
    @Override
    public final Object e(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TopicsManager.getTopics(this.manager, null, this);
    }
}
