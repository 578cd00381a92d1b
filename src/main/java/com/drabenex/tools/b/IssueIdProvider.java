package com.drabenex.tools.b;

/**
 * Supplies the project and component ids and the error code as integers.
 */
public interface IssueIdProvider {
    public int getProjectId();

    public int getComponentId();

    public int getErrorCode();
}
