package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import java.util.List;

/*package*/ final class ListToObservableMapper implements io.b.d.g_2 {

    private static final ListToObservableMapper instance = new ListToObservableMapper();

    private ListToObservableMapper() {
        // Private constructor to prevent instantiation.
    }

    public static io.b.d.g_2 getInstance() {
        return instance;
    }

    /**
     * This cast is unchecked, so a list holding something other than Message2 fails later in
     * RemoteItemConsumer, not here.
     */
    @Override
    public Object apply(Object objectValue) {
        return io.b.o.a((List<Message2>) objectValue);
    }
}
