package com.galmelia.core.tools;

import java.io.FileNotFoundException;

import org.junit.Test;

/**
 * A missing resource fails the parse, so the caller's transaction is rolled back.
 */
public class ParserToolsTest {

    @Test(expected = FileNotFoundException.class)
    public void missingResourceThrows() throws Exception {
        // The leading '/' starts the lookup at the classpath root; the listener is never called.
        ParserTools.getInstance().parseResource("/init/missing.csv", new ParserTools.ParseListener() {

            @Override
            public String parseLine(String line) {
                return null;
            }
        });
    }
}
