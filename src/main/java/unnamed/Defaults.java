/*
 * Builds the shared default ColorScheme once, when the class is first initialized.
 */
package unnamed;

public abstract class Defaults {
    public static final ColorScheme DEFAULT_SCHEME;

    static {
        ColorSet colorSet = new ColorSet((byte) 3);

        DEFAULT_SCHEME = new ColorScheme(colorSet, (byte) 1);

    }
}
