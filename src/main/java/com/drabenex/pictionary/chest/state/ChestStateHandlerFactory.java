/*
 * Picks a ChestFreeStateHandler for a chest from its getType() value: 1 gives a
 * ReadyChestStateHandler, 2 a LockedChestStateHandler, and any other type the locked one. Each
 * lookup builds a fresh handler through a small per-type factory, so callers never share handler
 * instances.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.chest.Chest;

import java.util.HashMap;
import java.util.Map;

public class ChestStateHandlerFactory {

    /**
     * Keyed by chest type; filled once in the constructor and only read afterwards.
     */
    private Map<Integer, StateFactory> handlers;

    public ChestStateHandlerFactory() {
        handlers = new HashMap<>(2);
        handlers.put(1, new ReadyStateFactory());
        handlers.put(2, new LockedStateFactory());
    }

    public ChestFreeStateHandler handlerFor(Chest chest){
        int type = chest.getType();
        if(handlers.containsKey(type)){
            return handlers.get(type).getHandler();
        }else{
            // unknown types fall back to the handler registered under 2
            return handlers.get(2).getHandler();
        }
    }

    /**
     * One subclass per registered chest type; getHandler returns a new handler on every call.
     */
    private abstract class StateFactory {

        protected abstract ChestFreeStateHandler getHandler();
    }

    private class ReadyStateFactory extends StateFactory {

        @Override
        protected ChestFreeStateHandler getHandler() {
            return createReadyHandler();
        }

        protected ReadyChestStateHandler createReadyHandler(){
            return new ReadyChestStateHandler();
        }
    }

    private class LockedStateFactory extends StateFactory {

        @Override
        protected ChestFreeStateHandler getHandler() {
            return createLockedHandler();
        }

        protected LockedChestStateHandler createLockedHandler(){
            return new LockedChestStateHandler();
        }
    }

}
