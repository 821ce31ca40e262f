// Stand-in for Microsoft Clarity ClarityConfig.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    private final String projectId;
    private LogLevel logLevel = LogLevel.None;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() { return projectId; }
    public LogLevel getLogLevel() { return logLevel; }
    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }
}
