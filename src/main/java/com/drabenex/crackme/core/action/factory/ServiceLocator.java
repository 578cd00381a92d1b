/*
 * Static entry points for the contact-sync and time-sync pieces. Long-lived services come from
 * ServiceRegistry.get with a key class and a package-private factory, while the two task methods
 * build a new task object on each call. The factories call back into the package-private getters
 * here (getSyncStanzaListener, getSyncTokenSubject, getSyncRepository), so this locator and its
 * factories depend on each other.
 */
package com.drabenex.crackme.core.action.factory;

import com.drabenex.crackme.core.connection.locator.ConnectionEventsLocator;
import com.drabenex.crackme.core.clock.ClockListener;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.sync.SyncPreferences;
import com.drabenex.crackme.core.infrastructure.sync.SyncRepository;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.contactsync.ContactSyncService;
import com.drabenex.crackme.core.infrastructure.contactsync.SyncStanzaListener;
import com.drabenex.crackme.core.sync.SyncEventsTask;
import com.drabenex.crackme.core.sync.TimeSyncTask;
import com.drabenex.crackme.core.contact.save.ContactFetcher;

public class ServiceLocator {
    /**
     * Created once for the class lifetime, so ContactSyncService and every SyncEventsTask receive
     * this same subject instance, tying token publishers to their subscribers.
     */
    private static final io.reactivex.subjects.PublishSubject<String> syncTokenSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * ContactSyncFactory calls back into getSyncStanzaListener, so these two factories must never come
     * to require each other.
     */
    public static ClockListener getContactSyncService() {
        return ServiceRegistry.get(ContactSyncService.class, ContactSyncFactory.getInstance());
    }

    public static io.reactivex.subjects.PublishSubject<String> getSyncTokenSubject() {
        return syncTokenSubject;
    }

    static SyncStanzaListener getSyncStanzaListener() {
        return ServiceRegistry.get(SyncStanzaListener.class, SyncStanzaListenerFactory.getInstance());
    }

    public static TimeSyncTask createTimeSyncTask() {
        // Builds a new TimeSyncTask on each call, but its contact-sync service and sync repository
        // are the registry-held objects.
        return new TimeSyncTask(getContactSyncService(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository(), ConnectionProvider.getSubject(), getSyncRepository());
    }

    public static SyncEventsTask createSyncEventsTask() {
        // A new task on each call, always sharing the single sync-token subject.
        return new SyncEventsTask(getSyncTokenSubject(), ConnectionEventsLocator.getInstance());
    }

    static SyncRepository getSyncRepository() {
        // The object is stored under the SyncPreferences key but returned as a SyncRepository, so
        // the instance built by SyncPreferencesFactory serves as the repository.
        return ServiceRegistry.get(SyncPreferences.class, SyncPreferencesFactory.getInstance());
    }

    public static ContactFetcher getContactFetcher() {
        return ServiceRegistry.get(ContactFetcher.class, ContactFetcherFactory.getInstance());
    }
}
