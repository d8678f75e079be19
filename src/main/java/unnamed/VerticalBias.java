/*
 * A vertical alignment by its bias (-1 top, 0 centre, 1 bottom).
 */
package unnamed;

public final class VerticalBias extends HorizontalBias {
    public VerticalBias(float bias) {
        super(bias);
    }
}
