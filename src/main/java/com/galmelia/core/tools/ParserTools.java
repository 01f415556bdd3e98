package com.galmelia.core.tools;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads text resources line by line and splits CSV lines.
 */
public class ParserTools {

    private static final ParserTools theParserTools = new ParserTools();

    /**
     * Receives each line of a parsed resource.
     */
    public interface ParseListener {

        /**
         * parseResource ignores the returned value.
         */
        String parseLine(String line);
    }

    public static ParserTools getInstance() {
        return theParserTools;
    }

    /**
     * Splits a line on ';', keeping empty fields; quotes are left in place.
     */
    public String[] csvToString(String line) {
        // The -1 limit keeps trailing empty fields: "a;;" gives "a", "" and "", and an empty line
        // gives one empty field.
        return line.split(";", -1);
    }

    /**
     * Hands each line of the classpath resource, read as UTF-8, to the listener.
     *
     * @throws FileNotFoundException when there is no such resource
     */
    public void parseResource(String resourceName, ParseListener listener) throws IOException {
        // A leading '/' looks the name up from the classpath root; without it, relative to this
        // class's package.
        InputStream in = ParserTools.class.getResourceAsStream(resourceName);
        if (in == null) {
            throw new FileNotFoundException(resourceName);
        }
        // Closing the reader closes the stream too, also when the listener throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                listener.parseLine(line);
            }
        }
    }
}
