/*
 * W: the factory of a new layout node (ComposeUiNode.Constructor), as an hq0 of kind 0.
 */
package unnamed;

public final class qx0 {
    public static final hq0 W = new hq0((byte) 0);

    private qx0() {
    }
}
