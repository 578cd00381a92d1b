/*
 * Ignores the emitted value and returns the repository's observeMessages result. Each
 * sync_finished signal therefore makes a new observeMessages call.
 */
package com.drabenex.crackme.core.sync3;

/*package*/ final class SyncListMapper implements io.reactivex.functions.Function {

    private final SyncListSource owner;

    private SyncListMapper(SyncListSource owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Function create(SyncListSource owner) {
        return new SyncListMapper(owner);
    }

    @Override
    public Object apply(Object inputValue) throws Exception {
        return owner.syncRepository.observeMessages();
    }
}
