/*
 * A composition local as the wj0 screens read it through wj0.j: the library's local, and how its
 * value turns into the type the screen casts it to (the theme's typography as in2, its colour
 * scheme as fs).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

public final class u80 {
    public final CompositionLocal local;
    private final Function1<Object, Object> view;

    public u80(CompositionLocal local, Function1<Object, Object> view) {
        this.local = local;
        this.view = view;
    }

    Object read(Composer composer) {
        return view.invoke(composer.consume(local));
    }
}
