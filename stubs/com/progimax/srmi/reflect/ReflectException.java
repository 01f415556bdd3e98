/*
 * Stand-in for the SRMI reflect library, which no registry serves: see README.md.
 */
package com.progimax.srmi.reflect;

/**
 * Thrown when a service cannot be registered.
 */
public class ReflectException extends Exception {

    public ReflectException(String message) {
        super(message);
    }
}
