/*
 * Flattens each list of messages into an Observable of its elements. RemoteSyncCoordinator's
 * concatMap therefore handles messages one at a time in list order, and an empty list emits
 * nothing.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import java.util.List;

/*package*/ final class ListToObservableMapper implements io.reactivex.functions.Function {

    private static final ListToObservableMapper instance = new ListToObservableMapper();

    private ListToObservableMapper() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object objectValue) {
        return io.reactivex.Observable.fromIterable((List<Message2>) objectValue);
    }
}
