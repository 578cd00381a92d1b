/*
 * Declares setters for a group, an override string and an enabled flag.
 */
package com.drabenex.pictionary.config;

public interface ConfigEditor {
    void setGroup(String group);
    void setOverride(String override);
    void setEnabled(boolean enabled);
}
