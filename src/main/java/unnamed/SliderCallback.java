/*
 * The draggable state of a slider, as a slider's drag job is given it.
 */
package unnamed;

public interface SliderCallback {
}
