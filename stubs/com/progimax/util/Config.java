/*
 * Stand-in for the progimax Config class, which no registry serves: see README.md.
 */
package com.progimax.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Settings from config.properties on the classpath; a system property of the same name wins.
 */
public class Config {

    private static Config defaultInstance;
    private final Properties properties = new Properties();

    private Config() {
        try (InputStream in = Config.class.getResourceAsStream("/config.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static synchronized Config getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Config();
        }
        return defaultInstance;
    }

    public String get(String name) {
        return System.getProperty(name, properties.getProperty(name));
    }
}
