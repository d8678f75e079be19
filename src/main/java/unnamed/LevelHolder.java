/*
 * Stores a level as a byte.
 */
package unnamed;

public final class LevelHolder extends LevelBase {
    public final byte level;

    public LevelHolder(int i) {
        // The int is narrowed to a byte, so values outside -128..127 wrap. For example, 300
        // becomes 44.
        this.level = (byte) i;
    }
}
