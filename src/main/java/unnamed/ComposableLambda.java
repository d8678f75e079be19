/*
 * Stands in for the `() -> T` argument (makeCall) that Jmail_modelKt's uniffiTraitInterfaceCall
 * helpers take as ComposableLambda; getValue runs it.
 */
package unnamed;

public interface ComposableLambda {
    Object getValue();
}
