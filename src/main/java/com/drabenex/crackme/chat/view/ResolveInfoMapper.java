/*
 * Stateless singleton Function that maps each ResolveInfo to whatever ChatFragment.mapResolveInfo
 * returns.
 */
package com.drabenex.crackme.chat.view;

import android.content.pm.ResolveInfo;

final class ResolveInfoMapper implements com.annimon.stream.function.Function {

    /**
     * One instance is shared because no fields are held and mapResolveInfo needs no fragment.
     */
    private static final ResolveInfoMapper INSTANCE = new ResolveInfoMapper();

    private ResolveInfoMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object arg) {
        return ChatFragment.mapResolveInfo((ResolveInfo) arg);
    }
}
