package com.drabenex.gamescommon.response;

/**
 * An entry of an ItemRegistry, kept under its id and listed with its group.
 */
public interface RegistryEntry {

    String getId();

    String getGroupId();
}
