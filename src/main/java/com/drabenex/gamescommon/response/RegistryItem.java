package com.drabenex.gamescommon.response;

/**
 * An item of an ItemRegistry, kept under its id.
 */
public interface RegistryItem {

    String getId();
}
