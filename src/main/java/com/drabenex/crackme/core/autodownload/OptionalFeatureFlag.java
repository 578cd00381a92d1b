package com.drabenex.crackme.core.autodownload;

import com.c.a.f_2;

public class OptionalFeatureFlag {

    /**
     * Set once in the constructor and never reassigned.
     */
    private final f_2<FeatureFlag> flag;


    public OptionalFeatureFlag(FeatureFlag flag) {
        this.flag = f_2.b(flag);
    }


    public boolean isEnabled() {
        // The cast needs the chain to yield a Boolean.
        return (Boolean) this.flag.a(FeatureFlagEnabledFunction.getInstance())
                .c(true);
    }
}
