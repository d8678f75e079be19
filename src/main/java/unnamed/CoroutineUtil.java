/*
 * Helpers of the Kotlin coroutine runtime used by the decompiled coroutine bodies, and the route
 * registration of the navigation graph (NavRoutes).
 */
package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

public final class CoroutineUtil {
    private CoroutineUtil() {}

    /** Registers a route of the navigation graph with its content (NavGraphBuilder.composable). */
    public static void composable(qg1 graph, String route, List arguments, eu content, int defaults) {
        List<NamedNavArgument> named = new ArrayList<>();
        if (arguments != null) {
            for (Object argument : arguments) {
                named.add(((uf1) argument).v);
            }
        }
        NavGraphBuilderKt.composable(graph.v, route, named, Collections.emptyList(), null, null, null, null, null, (Function4) content);
    }

    /** A named navigation argument, typed by its builder block. */
    public static uf1 navArgument(String name, ShapeHolder builder) {
        return new uf1(NamedNavArgumentKt.navArgument(name, (kotlin.jvm.functions.Function1) builder));
    }

    /** Rethrows the failure that a resumed result carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
