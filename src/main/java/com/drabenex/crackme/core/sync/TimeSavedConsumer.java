package com.drabenex.crackme.core.sync;

final class TimeSavedConsumer implements io.b.d.f_2<Long> {

    private final TimeSyncTask owner;

    private TimeSavedConsumer(final TimeSyncTask owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2<Long> of(final TimeSyncTask owner) {
        return new TimeSavedConsumer(owner);
    }

    /**
     * saveSync is called first, so the clock is notified only if that call does not throw.
     */
    @Override
    public void a(final Long value) throws Exception {
        this.owner.scheduler.saveSync(value).b();
        this.owner.clock.onTick(value);
    }

}
