package com.drabenex.crackme.core.infrastructure.timing;

/**
 * Has no state, so one shared instance serves every caller. The argument must be an io.b.b.b_2.
 */
final class DisposeConsumer implements com.c.a.a.d_2 {
    
    private static final DisposeConsumer INSTANCE = new DisposeConsumer();
    
    private DisposeConsumer() {
    }
    
    public static com.c.a.a.d_2 getInstance() {
        return INSTANCE;
    }
    
    @Override
    public void accept(Object disposable) {
        ((io.b.b.b_2) disposable).a();
    }
}
