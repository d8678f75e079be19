/*
 * Turns drag gestures into caret moves for a SliderController. A drag start records the pointer's
 * local position, and each update adds its delta to a running total, maps the resulting point to a
 * text index and, when that index differs, reports a collapsed selection there through
 * onValueChange. dragBeginPosition and dragTotalDistance on the owner keep the state between
 * calls, so updates depend on a prior onDragStart.
 */
package unnamed;

public final class SliderDragHandler implements DragHandler {
    public final SliderController owner;

    public SliderDragHandler(SliderController owner) {
        this.owner = owner;
    }

    @Override // unnamed.DragHandler
    public final void onPause() {
        // Pause and resume both clear the mode and the offset, ending any drag display.
        this.owner.setMode(null);
        this.owner.setOffset(null);
    }

    @Override // unnamed.DragHandler
    public final void onResume() {
        this.owner.setMode(null);
        this.owner.setOffset(null);
    }

    @Override // unnamed.DragHandler
    public final void onDragStart(long j, Preconditions pt) {
        SliderController owner = this.owner;
        long position = RangeUtils.convert(owner.selectPoint(true));
        LayoutHolder layoutHolder = owner.layoutHolder;
        if (layoutHolder != null) {
            LayoutResult layoutResult = layoutHolder.layoutResult();
            if (layoutResult != null) {
                // With no layout the start is skipped entirely, leaving the previous begin
                // position and total in place.
                long start = owner.dragBeginPosition = layoutResult.toLocalPosition(position);
                owner.setOffset(new OffsetUtils(start));
                owner.dragTotalDistance = 0L;
                owner.setMode(DragMode.Cursor);
                owner.setActive(false);
            }
        }
    }

    @Override // unnamed.DragHandler
    public final void onDragEnd() {
    }

    @Override // unnamed.DragHandler
    public final void onCancel() {
    }

    @Override // unnamed.DragHandler
    public final void onDragUpdate(long j) {
        SliderController owner = this.owner;
        // The delta is added even when no layout is available.
        owner.dragTotalDistance = OffsetUtils.plus(owner.dragTotalDistance, j);
        LayoutHolder layoutHolder = owner.layoutHolder;
        if (layoutHolder != null) {
            LayoutResult layoutResult = layoutHolder.layoutResult();
            if (layoutResult != null) {
                // current drag position is the start point plus the accumulated delta
                long current = OffsetUtils.plus(owner.dragBeginPosition, owner.dragTotalDistance);
                owner.setOffset(new OffsetUtils(current));
                OffsetMapping offsetMapping = owner.offsetMapping;
                OffsetUtils offset = owner.getOffset();
                offset.getClass();
                int index = offsetMapping.toOriginal(layoutResult.offsetAt(offset.offset, true));
                // Start and end are the same index, so the selection is a caret; index 7, for
                // example, gives the range packed from (7, 7).
                long range = RangePacking.pack(index, index);
                // Haptics and onValueChange fire only when the caret actually moves, not on every
                // update.
                if (!SelectionRange.same(range, owner.currentValue().selection)) {
                    LayoutHolder layoutHolder2 = owner.layoutHolder;
                    if (layoutHolder2 == null || (Boolean) layoutHolder2.enabledState.getValue()) {
                        Feedback feedback = owner.haptics;
                        if (feedback != null) {
                            ((DefaultFeedback) feedback).perform(9);
                        }
                    }
                    owner.onValueChange.invoke(SliderController.withSelection(owner.currentValue().text, range));
                    owner.previousSelection = new SelectionRange(range);
                }
            }
        }
    }
}
