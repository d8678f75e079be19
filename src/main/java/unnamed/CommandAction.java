/*
 * Pairs a display label with a `SuspendAction` as a value object whose equality and hash cover
 * both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A command action: a [label] and the [action] run for it. */
public final class CommandAction {
    public final String label;

    public final Function0<Object> action;

    public CommandAction(String label, Function0<Object> action) {
        // Rejects a null action at construction. A null label is accepted here but throws later in
        // `equals`, `hashCode`.
        action.getClass();
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommandAction)) return false;

        var that = (CommandAction) other;
        if (!this.label.equals(that.label)) return false;
        return MailComposables.safeEquals(this.action, that.action);
    }

    @Override
    public int hashCode() {
        // For example, with label hash 2 and action hash 5, this gives 2*31 + 5 = 67.
        int result = this.label.hashCode() * 31;
        return result + this.action.hashCode();
    }

    @Override
    public String toString() {
        return "JmailCommandAction(label=" + this.label + ", run=" + this.action + ")";
    }
}
