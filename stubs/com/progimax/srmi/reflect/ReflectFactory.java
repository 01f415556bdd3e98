/*
 * Stand-in for the SRMI reflect library, which no registry serves: see README.md.
 */
package com.progimax.srmi.reflect;

/**
 * Hands out the one reflect service of this program.
 */
public class ReflectFactory {

    private static final ReflectService theReflectService = new ReflectService();

    public static ReflectService getReflectService() {
        return theReflectService;
    }
}
