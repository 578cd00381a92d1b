package com.drabenex.crackme.core.infrastructure.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one shared instance per class.
 */
public class ServiceRegistry {

    private static Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static Map<Class<?>, Factory> registered = new ConcurrentHashMap<>();

    /**
     * Hands the class to the factory: every later lookup that finds no stored instance asks the
     * factory again, so a factory that reads changing settings gives their latest values.
     */
    public static <T> void register(Class<T> klass, Factory factory) {
        services.remove(klass);
        registered.put(klass, factory);
    }

    /**
     * The stored instance, else the registered factory's; null when neither exists.
     */
    public static <T> T get(Class<T> klass) {
        return find(klass);
    }

    public static <T> T getOrCreate(Class<T> klass, Factory factory) {
        return get(klass, factory);
    }

    /**
     * Calls the factory only when nothing is stored for klass, and returns the stored instance
     * after that. The factory must not return null, since ConcurrentHashMap rejects null values.
     */
    public static <T> T get(Class<T> klass, Factory factory) {
        Object object = find(klass);
        if(object == null) {
            synchronized (services) {
                object = services.get(klass);
                if (object == null) {
                    object = factory.create();
                    services.put(klass, object);
                }
            }
        }
        return (T) object;
    }

    public interface Factory {
        Object create();
    }

    /**
     * Creates nothing but through a registered factory; returns null for an unregistered class.
     */
    public static <T> T find(Class<T> klass) {
        Object object = services.get(klass);
        Factory factory = registered.get(klass);
        if (object == null && factory != null) {
            object = factory.create();
        }
        return (T) object;
    }

    public static <T> void remove(Class<T> klass) {
        // After removal, the next get() builds a new instance.
        services.remove(klass);
        registered.remove(klass);
    }
}
