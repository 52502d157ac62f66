// Stand-in for Adjust's LogLevel (the Adjust SDK is not served). SUPRESS is the SDK's own spelling.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
