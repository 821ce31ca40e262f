/*
 * Value object for a topic identified by an id plus taxonomy and model version numbers. Two
 * instances are equal only when all three fields match, and hashCode folds in the same three
 * fields so equal topics hash alike.
 */
package app.topic;

import com.google.android.gms.internal.measurement.ValueHelpers;

public final class Topic {
    public final long mModelVersion;
    public final int mTopicId;
    public final long mTaxonomyVersion;

    public Topic(int topicId, long taxonomyVersion, long modelVersion) {
        mTaxonomyVersion = taxonomyVersion;
        mModelVersion = modelVersion;
        mTopicId = topicId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }

        Topic that = (Topic) obj;
        return mTaxonomyVersion == that.mTaxonomyVersion
                && mModelVersion == that.mModelVersion
                && mTopicId == that.mTopicId;
    }

    @Override
    public final int hashCode() {
        // Starts from the taxonomy version's hash times 31, passes it with the model version and
        // 31 to ValueHelpers.addToHash, then adds the topic id's hash.
        int result = Long.hashCode(mTaxonomyVersion) * 31;
        result = ValueHelpers.addToHash(mModelVersion, result, 31);
        return Integer.hashCode(mTopicId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Topic { ");
        stringBuilder.append("TaxonomyVersion=").append(mTaxonomyVersion);
        stringBuilder.append(", ModelVersion=").append(mModelVersion);
        // The id is labelled TopicCode in the text, not by its field name.
        stringBuilder.append(", TopicCode=").append(mTopicId);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
