/*
 * A Modifier as the wj0 screens hold it; c() is then().
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class vc1 implements Modifier {
    public final Modifier v;

    public vc1(Modifier v) {
        this.v = v;
    }

    public static vc1 of(Modifier modifier) {
        // Wraps at most once: a vc1 comes back as it is, so repeated calls never nest wrappers.
        return modifier instanceof vc1 ? (vc1) modifier : new vc1(modifier);
    }

    /** The library's modifier behind a value the screens pass as one (null is the empty one). */
    public static Modifier real(Object modifier) {
        if (modifier instanceof vc1) {
            return ((vc1) modifier).v;
        }
        // Any other non-null value is cast to Modifier, so an object of another type throws
        // ClassCastException.
        return modifier == null ? Modifier.Companion : (Modifier) modifier;
    }

    public vc1 c(Object other) {
        // The argument is unwrapped before then and the result wrapped again. For example, a.c(b)
        // with both being vc1 gives one vc1 over a.v.then(b.v).
        return of(v.then(real(other)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // The folds and queries all go to v, so the wrapper adds no elements of its own.
        return v.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return v.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return v.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return v.all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        // Unlike c, this returns the library's bare result rather than a vc1.
        return v.then(real(other));
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another vc1 whose modifier equals v; a bare Modifier equal to v does not
        // count, although the hash codes match.
        return other instanceof vc1 && ((vc1) other).v.equals(v);
    }

    @Override
    public int hashCode() {
        return v.hashCode();
    }
}
