// Stand-in for AppMetrica PluginErrorDetails.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {}
