/*
 * A slider drag to run: its draggable state, priority and range.
 */
package unnamed;

public final class SliderJob {
    public final SliderCallback state;
    public final Object priority;
    public final Float from;
    public final Float to;

    public SliderJob(SliderCallback state, Object priority, Float from, Float to, Object completion) {
        this.state = state;
        this.priority = priority;
        this.from = from;
        this.to = to;
    }
}
