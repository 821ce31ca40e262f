// Stand-in for Microsoft Clarity LogLevel.
package com.microsoft.clarity.models;

public enum LogLevel { Verbose, Debug, Info, Warning, Error, None }
