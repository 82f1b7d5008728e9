/*
 * Parses comma-separated key:flag pairs into a map from source key to whether that source is open,
 * skipping anything malformed.
 */
package com.galsaza.model;

import java.util.HashMap;

/**
 * Reads a speaker's source settings: "key:open" pairs separated by commas ("16:1,17:0" opens
 * TuneIn and closes iHeartRadio).
 */
public final class ConfigMapper {
    private ConfigMapper() {
    }

    public static HashMap<Integer, Boolean> parseOpenStates(String config) {
        HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
        // Null gives an empty map, as does text that has no valid pair.
        if (config == null) {
            return map;
        }
        for (String pair : config.split(",")) {
            String[] parts = pair.trim().split(":");
            // A pair that is not exactly a key and a value, such as "16" or "16:1:2", is skipped.
            if (parts.length != 2) {
                continue;
            }
            try {
                // Any value other than "1" means closed, and a repeated key keeps its last value:
                // "16:1,16:0" gives 16 false.
                map.put(Integer.parseInt(parts[0].trim()), parts[1].trim().equals("1"));
            } catch (NumberFormatException e) {
                // not a source key
            }
        }
        return map;
    }
}
