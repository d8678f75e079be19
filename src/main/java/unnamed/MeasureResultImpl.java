/*
 * Holds a fixed measure result: two ints, an alignment map and a Callback1 coordinator, each
 * returned unchanged by its getter. placeChildren has an empty body.
 */
package unnamed;

import java.util.Map;

public final class MeasureResultImpl implements LayoutResult {
    public final Map alignmentMap;
    public final int alignmentLines;
    public final Callback1 coordinator;
    public final int height;

    public MeasureResultImpl(int alignmentLines, int height, Map alignmentMap, Callback1 coordinator) {
        this.alignmentLines = alignmentLines;
        this.height = height;
        this.alignmentMap = alignmentMap;
        this.coordinator = coordinator;
    }

    @Override
    public final Map getAlignmentMap() {
        return this.alignmentMap;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Callback1 getCoordinator() {
        return this.coordinator;
    }

    @Override
    public final int getAlignmentLines() {
        return this.alignmentLines;
    }

    /**
     * Calling this changes no state.
     */
    @Override
    public final void placeChildren() {
    }
}
