// Stand-in for androidx.privacysandbox.ads.adservices.topics.TopicsManager (not served here): the
// Topics API is not available.
package app.topic;

import kotlin.coroutines.Continuation;

public abstract class TopicsManager {
    public static Object getTopics(TopicsManager manager, Object request, Continuation<Object> continuation) {
        throw new IllegalStateException("Topics API is not available");
    }
}
