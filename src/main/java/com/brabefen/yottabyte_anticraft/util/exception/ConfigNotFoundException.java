/*
 * Unchecked exception reporting an invalid configuration file, quoting the given text in its
 * message.
 */
package com.brabefen.yottabyte_anticraft.util.exception;

public class ConfigNotFoundException extends RuntimeException {
    public ConfigNotFoundException(String message) {
        // Null input yields "\"null\" is not a valid configuration file!".
        super("\"" + message + "\" is not a valid configuration file!");
    }
}
