/*
 * Builds a TermsOfUseService whose listener reports dialog events to tracking, with both using the
 * same context.
 */
package com.drabenex.gamescommon.terms;

import android.content.Context;

public class TermsOfUseServiceFactory {

    public static TermsOfUseService create(Context context) {
        TermsListener listener = new TermsTrackingListener(context);
        return new TermsOfUseService(context, listener);
    }

}
