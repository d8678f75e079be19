/*
 * A one-argument callback of a sheet or layout holder ((T) -> R).
 */
package unnamed;

public interface ValueCallback extends oi0 {
}
