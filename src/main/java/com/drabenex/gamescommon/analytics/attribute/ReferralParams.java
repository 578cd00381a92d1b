/*
 * Wraps a referral value in a single-entry Attributes stored under the key "referal", built once
 * in the constructor and returned as the same instance by each getParams call.
 */
package com.drabenex.gamescommon.analytics.attribute;

import com.drabenex.tracking.Attributes;

public class ReferralParams {
    private Attributes params;

    public ReferralParams(String referral) {
        params = new Attributes();
        params.putString("referal", referral);
    }

    public Attributes getParams() {
        return params;

    }
}
