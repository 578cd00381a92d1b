package com.drabenex.crackme.core.infrastructure.timing;

/**
 * Has no state, so one shared instance serves every caller. The argument must be an io.reactivex.disposables.Disposable.
 */
final class DisposeConsumer implements com.annimon.stream.function.Consumer {
    
    private static final DisposeConsumer INSTANCE = new DisposeConsumer();
    
    private DisposeConsumer() {
    }
    
    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }
    
    @Override
    public void accept(Object disposable) {
        ((io.reactivex.disposables.Disposable) disposable).dispose();
    }
}
