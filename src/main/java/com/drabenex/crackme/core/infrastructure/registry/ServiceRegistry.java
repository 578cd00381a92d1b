package com.drabenex.crackme.core.infrastructure.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one shared instance per class.
 */
public class ServiceRegistry {

    private static Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * Calls the factory only when nothing is stored for klass, and returns the stored instance
     * after that. The factory must not return null, since ConcurrentHashMap rejects null values.
     */
    public static <T> T get(Class<T> klass, Factory factory) {
        Object object = services.get(klass);
        if(object == null) {
            object = factory.create();
            services.put(klass, object);
        }
        return (T) object;
    }

    public interface Factory {
        Object create();
    }

    /**
     * Never creates anything; returns null for an unregistered class.
     */
    public static <T> T find(Class<T> klass) {
        return (T) services.get(klass);
    }

    public static <T> void remove(Class<T> klass) {
        // After removal, the next get() builds a new instance.
        services.remove(klass);
    }
}
