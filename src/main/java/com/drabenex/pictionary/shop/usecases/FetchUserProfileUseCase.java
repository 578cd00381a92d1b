/*
 * Loads the current user's CapitalPair. It asks TimeProvider for the user id and passes that id to
 * CapitalRepository. It holds no state besides its two injected collaborators, and it caches no
 * result.
 */
package com.drabenex.pictionary.shop.usecases;

import com.drabenex.pictionary.capitals.CapitalPair;
import com.drabenex.pictionary.capitals.CapitalRepository;
import com.drabenex.pictionary.data.time.TimeProvider;

import io.reactivex.Single;

public final class FetchUserProfileUseCase {

    private final CapitalRepository service;
    /**
     * This field is used only to supply the user id.
     */
    private final TimeProvider userFinder;

    public FetchUserProfileUseCase(CapitalRepository service, TimeProvider userFinder) {
        this.service = service;
        this.userFinder = userFinder;
    }

    /**
     * Each call reads the user id from userFinder afresh and returns fetchCapitalPair's
     * result unchanged.
     */
    public final Single<CapitalPair> fetch() {
        return service.fetchCapitalPair(userFinder.getUserId());
    }

}
