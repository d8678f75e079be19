/*
 * A FloatProvider whose value is always zero.
 */
package unnamed;

public final class ZeroFloatProvider implements FloatProvider {
    @Override // unnamed.FloatProvider
    public final float invoke() {
        return 0.0f;
    }
}
