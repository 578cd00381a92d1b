package com.drabenex.pictionary.data.notifications;

import i.b_2;
import i.c.a_2;
import i.c.o;
import i.c.s;

public interface NotificationsService {

    /**
     * userId fills the {user_id} placeholder of the path, and body carries the section name.
     */
    @o(a = "v2/users/{user_id}/notification")
    b_2<Void> postSeenSection(@s(a = "user_id") long userId, @a_2 NotificationSectionBody body);
}
