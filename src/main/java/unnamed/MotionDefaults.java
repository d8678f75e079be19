/*
 * Holds one shared MotionSpec with a fixed key, a false flag and NONE content.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final MotionSpec spec = new MotionSpec(127448943, false, SpecConstants.NONE);
}
