/*
 * Stand-in for the SRMI reflect library, which no registry serves: see README.md.
 */
package com.progimax.srmi.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Registers services for remote callers, under the name of each interface they implement.
 */
public class ReflectService {

    private static final Logger LOG = Logger.getLogger(ReflectService.class.getName());
    private final Map<String, Object> services = new ConcurrentHashMap<String, Object>();

    /**
     * Registers the service under each interface of its class.
     *
     * @throws ReflectException when its class implements no interface to serve it under
     */
    public void addService(Object service) throws ReflectException {
        Class<?>[] interfaces = service.getClass().getInterfaces();
        if (interfaces.length == 0) {
            throw new ReflectException("no interface to serve " + service.getClass().getName() + " under");
        }
        for (Class<?> serviceInterface : interfaces) {
            services.put(serviceInterface.getName(), service);
            LOG.info("service added: " + serviceInterface.getName());
        }
    }
}
