/*
 * Checks how TierInitializer.extractAddress splits free-text French addresses into seven parts:
 * number, street type, street name, postal code, city, BP and CEDEX.
 */
package com.galmelia.as.init;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Splitting a free-text French address.
 */
public class TierInitializerTest {

    private final TierInitializer tierInitializer = new TierInitializer(null, null);

    @Test
    public void extractAddressSplitsTheParts() {
        assertArrayEquals(new String[]{"12", "r", "de la Paix", "75001", "Paris", "", ""},
                tierInitializer.extractAddress("12 r de la Paix 75001 Paris"));
        // BP12 comes back as BP 12 and cedex 9 as CEDEX 9; a missing number gives an empty part.
        assertArrayEquals(new String[]{"", "rte", "de Caen", "14120", "Mondeville", "BP 12", "CEDEX 9"},
                tierInitializer.extractAddress("rte de Caen BP12 14120 Mondeville cedex 9"));
        // With nothing before the postal code, the city keeps a trailing space.
        assertArrayEquals(new String[]{"", "", "", "75001", "Paris ", "", ""},
                tierInitializer.extractAddress("75001 Paris"));
        assertArrayEquals(new String[]{"", "", "", "", "Paris", "", ""},
                tierInitializer.extractAddress("Paris"));
    }
}
