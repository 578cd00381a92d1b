/*
 * Last step of a time sync: it persists the synced time and then forwards it to the clock
 * listener.
 */
package com.drabenex.crackme.core.sync;

final class TimeSavedConsumer implements io.reactivex.functions.Consumer<Long> {

    private final TimeSyncTask owner;

    private TimeSavedConsumer(final TimeSyncTask owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer<Long> of(final TimeSyncTask owner) {
        return new TimeSavedConsumer(owner);
    }

    @Override
    public void accept(final Long value) throws Exception {
        // saveSync is subscribed without waiting, so onTick can run before the save completes.
        this.owner.scheduler.saveSync(value).subscribe();
        this.owner.clock.onTick(value);
    }

}
