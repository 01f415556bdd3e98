/*
 * Loads store addresses for six fixed retailers. For each retailer, a text resource is read line
 * by line; extractAddress splits each line into street number, street type, street name, postal
 * code, city, BP and CEDEX, and createAddress normalises the parts into an Address. Each Address
 * is owned by the manager id and persisted in the shared session. Lines without a parseable postal
 * code or a non-blank city are logged and skipped.
 */
package com.galmelia.as.init;

import com.galmelia.core.tools.ParserTools;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.logo.Logo;

import java.io.IOException;

import javax.swing.ImageIcon;

import org.hibernate.Session;

public class TierInitializer extends DefaultInitializer {

    private static String filePrefix = "/init/";

    private enum TierEnum {

        /**
         * Each constant gives the retailer name, its address file and its logo image, both looked
         * up under filePrefix.
         */
        ALDI("Aldi", "Aldi.txt", "Aldi.gif"), CARREFOUR("Carrefour", "Carrefour.txt", "Carrefour.png"), CARREFOUR_MARKET("Carrefour Market", "Carrefour_market.txt", "Carrefour_Market.png"), CORA("Cora", "Cora.txt", "Cora.png"), LECLERC("Leclerc", "Leclerc.txt", "Leclerc.png"), LIDL("Lidl", "LIDL.txt", "Lidl.gif");

        private final String name;
        private final String file;
        private Logo logo;

        private TierEnum(String name, String file, String logoFile) {
            this.name = name;
            this.file = file;
            try {
                // Runs once per constant, when the enum is first used during start; only an
                // IOException from getBytes is caught here.
                ImageIcon icon = new ImageIcon(TierInitializer.class.getResource(filePrefix + logoFile));
                this.logo = new Logo(ToolsCommon.getInstance().getBytes(icon));
            } catch (IOException ex) {
                // An unreadable logo leaves logo null instead of failing the enum.
                ex.printStackTrace();
                this.logo = null;
            }
        }
    }

    public TierInitializer(Session session, Long idFacomManager) {
        super(session, idFacomManager);
    }

    @Override
    public void start() throws Exception {
        for (final TierEnum tier : TierEnum.values()) {
            // Each listener captures its own tier, so log messages name the retailer whose file is
            // being read.
            ParserTools.ParseListener listener = new ParserTools.ParseListener() {

                @Override
                public String parseLine(String lineToParse) {
                    Address address = createAddress(lineToParse, tier.name);
                    if (address != null) {
                        address.setAccess(createAccess());
                        session.persist(address);
                    }
                    return null;
                }
            };
            ParserTools.getInstance().parseResource(filePrefix + tier.file, listener);
        }
    }

    private Address createAddress(String line, String tierName) {
        // Blank lines yield null, so nothing is persisted for them.
        if (line == null || line.trim().isEmpty()) {
            return null;
        }

        String[] lineResult = extractAddress(line);
        int postalCode = 0;

        try {
            // When extractAddress finds no postal code it leaves column 3 empty, so valueOf throws
            // and the line is skipped; for example, "12 r de la Paix" has no number of 1000 or
            // more and is dropped.
            postalCode = Integer.valueOf(lineResult[3]);
        } catch (NumberFormatException nfe) {
            LOG.info("(" + tierName + ") Postal Code not found: " + line);
            return null;
        }

        String streetNumber = lineResult[0];
        String streetType = lineResult[1];
        String streetName = lineResult[2];
        String city = lineResult[4];

        if (city == null || city.trim().isEmpty()) {
            LOG.info("(" + tierName + ") City not found : " + line);
            return null;
        }

        String bp = lineResult[5];
        String cedex = lineResult[6];

        // Abbreviations are expanded, then the street type is capitalised, the city upper-cased
        // and the street name lower-cased; for example, 12, "av" and "Jean Jaures" become "12
        // Avenue jean jaures".
        streetType = streetTypeRefactor(streetType.toLowerCase());
        streetType = firstCharToUpperCaser(streetType);
        city = city.toUpperCase();

        StringBuilder builder = new StringBuilder();
        builder.append(streetNumber);
        builder.append(" ");
        builder.append(streetType);
        builder.append(" ");
        builder.append(streetName.toLowerCase());

        String addressName = builder.toString();

        Address address = new Address();
        address.setAddress(addressName);
        // BP and CEDEX are joined with a space, so the complement is a single space when both are
        // empty.
        address.setComplement(bp + " " + cedex);
        address.setCity(city);
        address.setPostalCode(postalCode);

        return address;
    }

    /**
     * Try to extract the address from a complex text.
     *
     * @param address the text to parse
     * @return street number, street type, street name, postal code, city, BP and CEDEX
     */
    public String[] extractAddress(String address) {

        // clean String to have only one space separator
        address = address.replaceAll(" -", " ");
        // Commas and hyphens next to a space become spaces; the double spaces this leaves are
        // collapsed after the BP is removed.
        address = address.replaceAll("- ", " ");
        address = address.replaceAll(",", " ");

        // extract the BP if exist, and remove it in the original String.
        String bp = extractBp(address);
        // replace removes every occurrence of the BP text; with no BP, the empty string leaves the
        // address unchanged. The BP text is then given a space after "BP", so "BP1234" becomes "BP
        // 1234", and "BP 1234" comes back to a single space.
        address = address.replace(bp, "");
        address = address.replaceAll("  ", " ");
        bp = bp.replaceAll("BP", "BP ");
        bp = bp.replaceAll("  ", " ");

        // extract the Cedex if exist, and remove it in the original String.
        address = address.replaceAll("Cedex", "CEDEX");
        address = address.replaceAll("cedex", "CEDEX");
        String cedex = extractCedex(address);
        // The CEDEX text is cut out together with its number, for example "69000 LYON CEDEX 09"
        // becomes "69000 LYON " and is then trimmed.
        address = address.replace(cedex, "");

        // trim the string
        address = address.trim();

        // split in each term of the address
        String[] words = address.split(" ");
        int wordsSize = words.length;

        // if nothing return empty line
        if (wordsSize == 0) {
            return new String[]{"", "", "", "", "", bp, cedex};
        }

        // if only one word this is the city so return 
        if (wordsSize == 1) {
            // An address that is empty after the removals splits into one empty word, so it also
            // comes out here with an empty city and is later skipped.
            return new String[]{"", "", "", "", words[0], bp, cedex};
        }

        // extract Street number if exist
        // extract StreetType if exist
        // extract StreetName if exist
        // extract the postal code if exist
        // extract the city if exist
        // But in the source text, some elements are missing
        // in example, the street number often missing, so the postal code or sometimes the city
        // because of this, sometimes we need compare the type of the term or compare it to another known terms.
        int startNumber = 0;
        String streetNumber = "";
        String postalCode = "";
        String city = "";

        Integer streetNumberOrPostalCode = null;
        try {
            // A first number below 1000 is the street number. A number of 1000 or more is the
            // postal code when no other number follows it, and the remaining words, each followed
            // by a space, become the city: "69000 LYON" gives postal code 69000 and city "LYON ".
            // If another number follows, it is taken as the street number instead.
            streetNumberOrPostalCode = Integer.valueOf(words[startNumber]);
            if (streetNumberOrPostalCode < 1000) {
                streetNumber = streetNumberOrPostalCode.toString();
                startNumber++;
            } else {

                StringBuilder cityTmp = new StringBuilder();
                boolean otherPostalCodeFind = false;
                for (int i = 1; i < words.length; i++) {
                    String word = words[i];
                    try {
                        Integer.valueOf(word);
                        otherPostalCodeFind = true;
                    } catch (NumberFormatException nfe) {
                    }
                    cityTmp.append(word);
                    cityTmp.append(" ");
                }
                if (!otherPostalCodeFind) {
                    return new String[]{"", "", "", streetNumberOrPostalCode.toString(), cityTmp.toString(), bp, cedex};
                }
                streetNumber = streetNumberOrPostalCode.toString();
                startNumber++;
            }

        } catch (NumberFormatException nfe) {
            // A non-numeric first word leaves startNumber at 0, so that word becomes the street
            // type.
            streetNumber = "";
        }

        // If the type is the last word, it is returned as the city and any street number goes into
        // the postal code column: "12 LYON" gives postal code "12" and city "LYON".
        String streetType = words[startNumber++];
        if (startNumber >= wordsSize) {
            return new String[]{"", "", "", streetNumber, streetType, bp, cedex};
        }

        StringBuilder streetName = new StringBuilder();
        // The word after the type is the postal code only if it is a number of 1000 or more with
        // no later number; otherwise it starts the street name. For example, "rue 69000 Lyon"
        // gives type "rue", an empty street name, postal code 69000 and city "Lyon".
        String postalCodeOrStreetName = words[startNumber++];
        try {
            Integer tmpPostalCode = Integer.valueOf(postalCodeOrStreetName);
            boolean otherPostalCodeFind = false;
            for (int i = startNumber; i < words.length; i++) {
                String word = words[i];
                try {
                    Integer.valueOf(word);
                    otherPostalCodeFind = true;
                    break;
                } catch (NumberFormatException nfe) {
                }
            }

            if (otherPostalCodeFind || tmpPostalCode < 1000) {
                streetName.append(postalCodeOrStreetName);
            } else {
                postalCode = tmpPostalCode.toString();
            }
        } catch (NumberFormatException nfe) {
            streetName.append(postalCodeOrStreetName);
        }
        if (startNumber >= wordsSize) {
            return new String[]{"", "", "", postalCode, streetType + " " + streetName, bp, cedex};
        }

        // Further words extend the street name until a postal code is settled, and then all the
        // remaining words form the city. Numbers below 1000, and numbers followed by another
        // number before any CEDEX, stay in the street name. For example, "12 rue Victor Hugo 75001
        // Paris" gives number 12, type rue, name "Victor Hugo", postal code 75001 and city Paris.
        for (int i = startNumber; i < words.length; i++) {
            String tempStreeName = words[i];
            try {
                StringBuilder cityBuilder;
                if (postalCode == null || postalCode.isEmpty()) {
                    Integer tmpPostalCode = Integer.valueOf(tempStreeName);
                    if (tmpPostalCode < 1000) {
                        streetName.append(" ");
                        streetName.append(tempStreeName);
                        continue;
                    } else {
                        boolean otherPostalCodeFind = false;
                        for (int y = i + 1; y < words.length; y++) {
                            String word = words[y];
                            if (word.equalsIgnoreCase("CEDEX")) {
                                break;
                            }
                            try {
                                Integer.valueOf(word);
                                otherPostalCodeFind = true;
                                break;
                            } catch (NumberFormatException nfe) {
                            }
                        }
                        if (!otherPostalCodeFind) {
                            postalCode = tmpPostalCode.toString();
                            if (++i < words.length) {
                                cityBuilder = new StringBuilder(words[i]);
                            } else {
                                cityBuilder = new StringBuilder();
                            }
                        } else {
                            streetName.append(" ");
                            streetName.append(tempStreeName);
                            continue;
                        }
                    }
                } else {
                    cityBuilder = new StringBuilder(tempStreeName);
                }

                // Moves past the word already placed in cityBuilder before appending the rest.
                i++;
                for (int j = i; j < words.length; j++) {
                    cityBuilder.append(" ");
                    cityBuilder.append(words[j]);
                }
                city = cityBuilder.toString();
                break;
            } catch (NumberFormatException nfe) {
                streetName.append(" ");
                streetName.append(tempStreeName);
            }
        }

        return new String[]{streetNumber, streetType, streetName.toString(), postalCode, city, bp, cedex};
    }

    /**
     * extract the BP if exist.
     */
    private String extractBp(String address) {
        // "BP" is matched anywhere in the text, even inside a word. The search for the end starts
        // three characters after it, so one space after "BP" is kept: "BP 12 LYON" gives "BP 12".
        int bpIndex = address.indexOf("BP");
        if (bpIndex < 0) {
            return "";
        } else {
            int bpIndexEnd = address.indexOf(" ", bpIndex + 3);
            if (bpIndexEnd < 0) {
                bpIndexEnd = address.length();
            }
            return address.substring(bpIndex, bpIndexEnd).trim();
        }
    }

    /**
     * extract the Cedex if exist.
     */
    private String extractCedex(String address) {
        int cedexIndex = address.indexOf("CEDEX");
        if (cedexIndex < 0) {
            return "";
        } else {
            // Searching from cedexIndex + 6 keeps the word after CEDEX, e.g. "CEDEX 9".
            int cedexIndexEnd = address.indexOf(" ", cedexIndex + 6);
            if (cedexIndexEnd < 0) {
                cedexIndexEnd = address.length();
            }
            return address.substring(cedexIndex, cedexIndexEnd).trim();
        }
    }
    /**
     * The first entry is matched ignoring case; unknown types are returned unchanged, so "bd"
     * stays "bd" and is then capitalised to "Bd".
     */
    private final String[][] streetTypesRefactor = new String[][]{{"r", "rue"}, {"av", "avenue"}, {"rte", "route"}, {"pl", "place"}};

    private String streetTypeRefactor(String streetType) {
        for (String[] streetTypeRefactor : streetTypesRefactor) {
            if (streetTypeRefactor[0].equalsIgnoreCase(streetType)) {
                return streetTypeRefactor[1];
            }
        }
        return streetType;
    }

    private String firstCharToUpperCaser(String value) {
        // Null and empty values are returned as given.
        if (value != null) {
            if (value.length() > 0) {
                return Character.toUpperCase(value.charAt(0)) + value.substring(1, value.length());
            }
        }
        return value;
    }
}
