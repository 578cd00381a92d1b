package com.drabenex.crackme.core.contact.save;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.sync.SyncRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Records the time of each completed sync, so that the next sync after a login asks the server
 * only for what came later.
 */
public class ContactFetcher implements ContactsService {

    private final SyncRepository syncRepository;
    private final Observable<StanzaEvent> events;

    public ContactFetcher(SyncRepository syncRepository, Observable<StanzaEvent> events) {
        this.syncRepository = syncRepository;
        this.events = events;
    }

    @Override
    public void start() {
        events.filter(StanzaEvent::isSyncOk)
                .observeOn(Schedulers.io())
                .subscribe(event -> syncRepository.saveSync(System.currentTimeMillis()).subscribe(() -> { }, error -> { }),
                        error -> { });
    }
}
