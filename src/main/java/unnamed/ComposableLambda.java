/*
 * Stands in for the `() -> T` argument (makeCall) that Jmail_modelKt's uniffiTraitInterfaceCall
 * helpers take as ComposableLambda; getValue runs it. onComplete runs it too (MoveMessageWithCallback's
 * callback after a move).
 */
package unnamed;

public interface ComposableLambda {
    Object getValue();

    default Object onComplete() {
        return getValue();
    }
}
