/*
 * Immutable record of one scrollable node found for scroll capture: the node, its depth, its
 * viewport bounds and its coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final ScrollNode node;
    /**
     * Depth of the node as given by the caller; it is stored and printed but not checked.
     */
    public final int depth;
    public final ViewportRect viewportBounds;
    public final NodeCoordinates coordinates;

    public ScrollCaptureCandidate(ScrollNode scrollNode, int i, ViewportRect viewportRect, NodeCoordinates nodeCoordinates) {
        this.node = scrollNode;
        this.depth = i;
        this.viewportBounds = viewportRect;
        this.coordinates = nodeCoordinates;
    }

    @Override
    public final String toString() {
        // Prints the viewport bounds under the label viewportBoundsInWindow.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
