/*
 * Holds one pointer's state in an input event as an immutable value, with `toString`, `equals` and
 * `hashCode` defined over all thirteen fields. Screen offsets are packed into `long` fields, which
 * are formatted and compared through `OffsetUtils`. The id goes through `LongUtils`, while the
 * remaining primitives use plain comparison. Equal instances hash alike because both methods walk
 * the fields in the same order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Data of a single pointer within a pointer input event.
 */
public final class PointerEventData {
    /**
     * The pointer id.
     */
    public final long id;

    public final long uptime;

    /**
     * Like `position`, `scrollDelta`, `panGestureOffset` and `originalEventPosition`, this packs
     * an offset into one `long`. Read it only through `OffsetUtils`.
     */
    public final long positionOnScreen;

    public final long position;

    public final boolean down;

    public final float pressure;

    public final int type;

    public final boolean activeHover;

    /**
     * The list is stored by reference, not copied. Later changes to it alter `equals` and
     * `hashCode`, and a null list makes both throw.
     */
    public final ArrayList historical;

    public final long scrollDelta;

    public final float scaleGestureFactor;

    public final long panGestureOffset;

    public final long originalEventPosition;

    @Override
    public String toString() {
        return "PointerInputEventData(id=" + LongUtils.toIdString(this.id) + ", uptime=" + this.uptime +
                ", positionOnScreen=" + OffsetUtils.toOffsetString(this.positionOnScreen)
                + ", position=" + OffsetUtils.toOffsetString(this.position) + ", down=" + this.down + ", pressure=" + this.pressure
                + ", type=" + PointerTypeNames.nameOf(this.type) + ", activeHover=" + this.activeHover
                + ", historical=" + this.historical + ", scrollDelta=" + OffsetUtils.toOffsetString(this.scrollDelta)
                + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + OffsetUtils.toOffsetString(this.panGestureOffset)
                + ", originalEventPosition=" + OffsetUtils.toOffsetString(this.originalEventPosition) + ")";
    }

    public PointerEventData(
            long id, long uptime, long positionOnScreen, long position,
            boolean down, float pressure, int type, boolean activeHover,
            ArrayList historical, long scrollDelta, float scaleGestureFactor,
            long panGestureOffset, long originalEventPosition
    ) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PointerEventData)) return false;

        var that = (PointerEventData) other;

        // Only the id goes through `LongUtils.sameLong`. The `uptime` below is a plain `long`
        // compared with `!=`.
        if (!LongUtils.sameLong(this.id, that.id)) return false;
        if (this.uptime != that.uptime) return false;
        if (!OffsetUtils.equalsOffset(this.positionOnScreen, that.positionOnScreen)) return false;
        if (!OffsetUtils.equalsOffset(this.position, that.position)) return false;
        if (this.down != that.down) return false;
        // `Float.compare` treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps it
        // consistent with `Float.hashCode`.
        if (Float.compare(this.pressure, that.pressure) != 0) return false;
        if (this.type != that.type) return false;
        if (this.activeHover != that.activeHover) return false;
        if (!this.historical.equals(that.historical)) return false;
        if (!OffsetUtils.equalsOffset(this.scrollDelta, that.scrollDelta)) return false;
        if (Float.compare(this.scaleGestureFactor, that.scaleGestureFactor) != 0) return false;
        if (!OffsetUtils.equalsOffset(this.panGestureOffset, that.panGestureOffset)) return false;
        return OffsetUtils.equalsOffset(this.originalEventPosition, that.originalEventPosition);
    }

    @Override
    public int hashCode() {
        // Folds every field with multiplier 31 in declaration order. The packed offsets are hashed
        // as raw `long` bits.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.uptime);
        result = result * 31 + Long.hashCode(this.positionOnScreen);
        result = result * 31 + Long.hashCode(this.position);
        result = result * 31 + Boolean.hashCode(this.down);
        result = result * 31 + Float.hashCode(this.pressure);
        result = result * 31 + Integer.hashCode(this.type);
        result = result * 31 + Boolean.hashCode(this.activeHover);
        result = result * 31 + this.historical.hashCode();
        result = result * 31 + Long.hashCode(this.scrollDelta);
        result = result * 31 + Float.hashCode(this.scaleGestureFactor);
        result = result * 31 + Long.hashCode(this.panGestureOffset);
        result = result * 31 + Long.hashCode(this.originalEventPosition);
        return result;
    }
}
