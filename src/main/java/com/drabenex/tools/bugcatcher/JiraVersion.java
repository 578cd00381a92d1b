package com.drabenex.tools.bugcatcher;

/**
 * A version of the issue tracker's project; spinners show its name.
 */
public class JiraVersion {

    private final String id;
    private final String name;
    private final boolean archived;

    public JiraVersion(String id, String name, boolean archived) {
        this.id = id;
        this.name = name;
        this.archived = archived;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isArchived() {
        return archived;
    }

    @Override
    public String toString() {
        return name;
    }
}
