// Stand-in for AppMetrica AppMetricaConfig.
package io.appmetrica.analytics;

/**
 * Keeps only the API key, while AppMetrica's config and builder also carry settings such as
 * withLogs.
 */
public class AppMetricaConfig {
    public final String apiKey;

    AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
