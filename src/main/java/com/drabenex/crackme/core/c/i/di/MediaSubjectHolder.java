package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.ui.state.DeleteActionState;
import io.b.j.a_2;

public class MediaSubjectHolder {
    /**
     * Created once when the class loads, then shared by every caller, including both the syncer
     * and EventSyncHandler.
     */
    private static a_2<DeleteActionState> subject = a_2.b();

    public static a_2<DeleteActionState> getSubject() {
        return subject;
    }
}
