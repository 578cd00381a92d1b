/*
 * A filter reports whether it handled an incoming push payload.
 */
package com.drabenex.gamescommon.notification;

import android.os.Bundle;

public interface NotificationFilter {
    
    public boolean handles(Bundle appData);

}
