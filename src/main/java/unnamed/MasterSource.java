/*
 * Where the store setup takes the master secret from, decided from the key files and the store's size.
 */
package unnamed;

public enum MasterSource {
    USE_SEALED,
    MIGRATE_LEGACY,
    REBUILD_FRESH,
    FAIL_SEALED_BROKEN,
    FAIL_DB_WITHOUT_SECRET
}
