/*
 * Layout delegate for the lookahead pass, bound to one LayoutNode. It keeps the measure result,
 * the position and a cached alignment-line map, and it reaches parent and child lookahead
 * delegates through the node tree. Measuring stores results through setMeasureResult, which also
 * packs the measured size and refreshes the lines. Placing goes through placeAt, which updates the
 * position and notifies the owner, then places children unless placement is skipped. Density, font
 * scale, layout direction and data all come from the node.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadDelegate extends LayoutDelegate implements Measurable {
    public final LayoutNode node;
    public long position;
    public LinkedHashMap lineMap;
    public final Lookup lookup;
    public MeasureResult measureResult;
    public final Ticker ticker;

    public LookaheadDelegate(LayoutNode node) {
        this.node = node;
        this.position = 0L;
        this.lookup = new Lookup(this);
        Ticker shared = TickerDefaults.shared;

        this.ticker = new Ticker();
    }

    @Override
    public final MeasureResult getMeasureResult() {
        // Throws if no result has been stored. placeContent and setPosition both call this method,
        // so a delegate must be measured before it is placed.
        MeasureResult measureResult = this.measureResult;
        boolean measured = true;

        if (measureResult == null) {
            measured = false;
        }

        if (measured) {
            return measureResult;
        } else {
            throw StringAndHashHelper.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
    }

    @Override
    public final LayoutDelegate getParent() {
        LayoutNode layoutNode = node.parent;

        return layoutNode != null ? layoutNode.getLookahead() : null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void replace() {
        // Places again at the current position. Because the position is unchanged, setPosition
        // sends no notifications, and only attachResult and placeContent run again.
        placeAt(this.position, 0.0f, null);
    }

    public void placeContent() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long position) {
        // The owner update and the move notification fire only when the position actually changes;
        // attachResult still runs on each call unless skipAttach is set.
        if (!Offsets.equal(this.position, position)) {
            this.position = position;
            LayoutNode layoutNode = this.node;
            Owner owner = layoutNode.layout.delegates.lookaheadOwner;

            if (owner != null) {
                owner.requestUpdate();
            }

            LayoutDelegate.notifyMoved(layoutNode);
        }

        if (!this.skipAttach) {
            attachResult(getMeasureResult());
        }
    }

    /**
     * Adds up the positions while walking from this delegate up through its parents until it
     * reaches target, so target must be this delegate or one of its ancestors. If target is never
     * found, reaching the root throws through getClass. When excludeMarked is true, delegates
     * flagged excludedFromOffset add nothing. For example, a child at (5,5) under a parent at
     * (10,0), measured against the parent's parent, gives (15,5); if target is this delegate, the
     * result is 0.
     */
    public final long offsetTo(LookaheadDelegate target, boolean excludeMarked) {
        LookaheadDelegate current = this;
        long offset = 0;
        while (!current.equals(target)) {
            if (!current.excludedFromOffset || !excludeMarked) {
                offset = Offsets.plus(offset, current.position);
            }
            LayoutNode parent = current.node.parent;
            parent.getClass();
            current = parent.getLookahead();
            current.getClass();
        }
        return offset;
    }

    public final void setMeasureResult(MeasureResult result) {
        if (result != null) {
            int width = result.getWidth();
            // Packs the width into the high 32 bits and the height, masked to unsigned, into the
            // low bits. For example, width 3 and height 4 give 0x0000000300000004. A null result
            // records size 0.
            long height = result.getHeight() & 4294967295L;
            setMeasuredSize(((long) width << 32) | height);
        } else {
            setMeasuredSize(0L);
        }
        MeasureResult previous = this.measureResult;
        // Lines are compared only when the result object has changed. The owner's line state is
        // invalidated and the cached map refilled only when either side has lines and the two
        // differ.
        if (!DateFormatter.same(previous, result) && result != null) {
            Map map = this.lineMap;
            if (((map != null && !map.isEmpty()) || !result.getLines().isEmpty()) && !DateFormatter.same(result.getLines(), this.lineMap)) {
                Owner owner = this.node.layout.delegates.lookaheadOwner;
                owner.getClass();
                owner.lineState.invalidate();
                LinkedHashMap lines = this.lineMap;
                if (lines == null) {
                    lines = new LinkedHashMap();
                    this.lineMap = lines;
                }
                lines.clear();
                lines.putAll(result.getLines());
            }
        }
        this.measureResult = result;
    }

    @Override
    public final float getDensity() {
        return this.node.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.node.layout.layoutDirection;
    }

    @Override
    public final void placeAt(long position, float depth, ComposableAction action) {
        // The position is updated before the skip check, so the position and its notifications
        // stay current even when child placement is skipped.
        setPosition(position);
        if (this.skipPlacement) {
            return;
        }
        placeContent();
    }

    @Override
    public final Object getData() {
        return this.node.getData();
    }

    @Override
    public final float getFontScale() {
        return this.node.getFontScale();
    }

    @Override
    public final boolean isLookahead() {
        return true;
    }

    @Override
    public final LayoutDelegate getChild() {
        LayoutNode layoutNode = this.node.child;
        return layoutNode != null ? layoutNode.getLookahead() : null;
    }

    @Override
    public final Alignment getLookup() {
        return this.lookup;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final UnitSize getLayout() {
        return this.node.layout;
    }
}
