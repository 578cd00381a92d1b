package com.drabenex.tools.b;

/**
 * Supplies the project, component and version code as integer ids.
 */
public interface IssueIdProvider {
    public int getProjectId();

    public int getComponentId();

    public int getVersionCode();
}
