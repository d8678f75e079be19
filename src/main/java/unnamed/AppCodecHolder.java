/*
 * Holds a per-instance tc, plus a single static s12 built once at class load from an au0 and a
 * yg1.
 */
package unnamed;

public final class AppCodecHolder {
    public static final s12 CODEC;
    public final tc store;

    static {
        au0 encoder = new au0((byte) 28);
        yg1 decoder = new yg1((byte) 26);
        CODEC = new s12(encoder, decoder, (byte) 2);
    }

    public AppCodecHolder(tc store) {
        this.store = store;
    }
}
