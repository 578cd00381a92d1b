/*
 * Holds one static PublishSubject of DeleteActionState, which ServiceLocator passes both to the
 * message service it builds and to EventSyncHandler.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.ui.state.DeleteActionState;
import io.reactivex.subjects.PublishSubject;

public class MediaSubjectHolder {
    private static PublishSubject<DeleteActionState> subject = PublishSubject.create();

    public static PublishSubject<DeleteActionState> getSubject() {
        return subject;
    }
}
