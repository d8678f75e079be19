/*
 * The state of a pending action that SuspendAction.g() is given.
 */
package unnamed;

public interface ActionState {
}
