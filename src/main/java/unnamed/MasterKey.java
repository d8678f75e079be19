/*
 * The store's master secret and where it came from.
 */
package unnamed;

public final class MasterKey {
    public final String secret;
    public final KeyOrigin origin;

    public MasterKey(String secret, KeyOrigin origin) {
        this.secret = secret;
        this.origin = origin;
    }
}
