/*
 * Stands in for the helper class that the uniffi bindings call CallChecks: the Kotlin runtime's
 * error(message), which throws IllegalStateException, under each of the names the bindings use for
 * it, and the NoWhenBranchMatchedException that a when-expression throws when no branch matches.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class CallChecks {
    private CallChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    public static void g(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when-expression that matched no branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A message for the log (focus search, as the library reports it). */
    public static void warn(String message) {
        android.util.Log.w("Compose", message);
    }

    /**
     * RuleFlowLambda's reload after a rule changed: the rule list (RulesRoute) loads again once its
     * cell is empty; busy shows meanwhile, the last error goes.
     */
    public static void reload(MailRepository repository, StateCell rules, StateCell busy, StateCell error, StateCell editing, StateCell unused) {
        busy.setValue(Boolean.TRUE);
        error.setValue(null);
        rules.setValue(null);
    }
}
