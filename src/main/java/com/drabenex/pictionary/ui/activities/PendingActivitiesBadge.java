/*
 * Holds the pending-activities count as process-wide static state and notifies listeners through
 * the default EventBus. The static update and clear delegate to the Companion singleton. The
 * Companion writes the count back through the static setter and posts a CounterEvent carrying the
 * new value. The plain setters change the count without posting anything.
 */
package com.drabenex.pictionary.ui.activities;

import com.drabenex.pictionary.events2.CounterEvent;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActivitiesBadge {
    /**
     * Shared by every caller in the process; ActivitiesPresenter reads it to decide whether to
     * mark activities as notified.
     */
    private static int count;
    public static final Companion companion = new Companion(null);

    public static final void setCount(int count) {
        PendingActivitiesBadge.count = count;
    }

    public static final int getCount() {
        return count;
    }

    public static final void update(List<? extends NotificationResponseDto> notifications) {
        companion.update(notifications);
    }

    public static final void clear() {
        companion.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setCount(int value) {
            PendingActivitiesBadge.setCount(value);
        }

        /**
         * Uses the first entry whose section equals "pending_activities"; if none matches,
         * including for an empty list, the count and listeners are left untouched. For example,
         * sections [x:3, pending_activities:5, pending_activities:7] set the count to 5 and post
         * CounterEvent(5). A null list throws.
         */
        public final void update(List<? extends NotificationResponseDto> notifications) {
            Intrinsics.checkParameterIsNotNull(notifications, "notifications");
            NotificationResponseDto notificationResponseDto = null;
            for (NotificationResponseDto notification : notifications) {
                // areEqual is null-safe, so a notification with a null section simply doesn't
                // match.
                if (Intrinsics.areEqual(notification.getSection(), "pending_activities")) {
                    notificationResponseDto = notification;
                    break;
                }
            }
            if (notificationResponseDto != null) {
                setAndPost(notificationResponseDto.getValue());
            }
        }

        public final void setAndPost(int value) {
            PendingActivitiesBadge.setCount(value);
            EventBus.getDefault().post(new CounterEvent(value));
        }

        public final void clear() {
            // Takes the same path as an update with value 0, so listeners see the badge emptied.
            setAndPost(0);
        }
    }
}
