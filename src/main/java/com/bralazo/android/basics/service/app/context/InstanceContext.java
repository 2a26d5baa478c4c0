/*
 * Lazily builds and caches one instance per BaseSingleInstanceService subclass behind a
 * double-checked singleton. getService is synchronized on the context; on a miss it makes the
 * instance with its no-argument constructor and calls initialize once.
 */
package com.bralazo.android.basics.service.app.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per service class, made on first use.
 */
public class InstanceContext {

    private static volatile InstanceContext instance;

    private final Map<Class<?>, BaseSingleInstanceService> services = new HashMap<>();

    private InstanceContext() {
    }

    public static InstanceContext getInstance() {
        if (instance == null) {
            synchronized (InstanceContext.class) {
                if (instance == null) {
                    instance = new InstanceContext();
                }
            }
        }
        return instance;
    }

    public synchronized <T extends BaseSingleInstanceService> T getService(Class<T> clazz) {
        BaseSingleInstanceService service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Stored before initialize runs, so an initialize that asks for its own class gets
            // this same object, since the monitor is reentrant.
            services.put(clazz, service);
            service.initialize();
        }
        return clazz.cast(service);
    }
}
