/*
 * The unit value that the wj0 screens' lambdas return and key their one-off effects on.
 */
package unnamed;

public final class yn2 {
    public static final yn2 a = new yn2();

    private yn2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
