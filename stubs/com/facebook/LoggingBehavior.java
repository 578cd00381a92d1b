/* Stand-in for the Facebook SDK's LoggingBehavior (sign-in services are stand-ins here). */
package com.facebook;

public enum LoggingBehavior {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    GRAPH_API_DEBUG_INFO
}
