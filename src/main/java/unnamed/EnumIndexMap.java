/*
 * Builds a table from EntryKind ordinals to switch case numbers, filled once at class load.
 */
package unnamed;

public abstract class EnumIndexMap {
    // ordinal-to-case table for switches over EntryKind
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] map = new int[EntryKind.values().length];
        try {
            // Ordinals 1 and 2 map to cases 1 and 2; every other ordinal stays 0.
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$EntryKind = map;
    }
}
