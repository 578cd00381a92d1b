/*
 * Registry factory that wraps one FeatureFlag given to of and hands that same object back from
 * create on every call, so the registry serves a single shared instance.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.autodownload.FeatureFlag;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class AttachmentResolverProvider implements Factory {

    private final FeatureFlag resolver;

    private AttachmentResolverProvider(FeatureFlag resolver) {
        this.resolver = resolver;
    }

    public static Factory of(FeatureFlag resolver) {
        return new AttachmentResolverProvider(resolver);
    }

    @Override
    public Object create() {
        return resolver;
    }
}
