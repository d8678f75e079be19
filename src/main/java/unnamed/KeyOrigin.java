/*
 * How the master secret in use was obtained.
 */
package unnamed;

public enum KeyOrigin {
    KEYSTORE,
    REBUILT,
    FRESH,
    MIGRATED
}
