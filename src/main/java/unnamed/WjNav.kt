/*
 * Navigation as the wj0 screens hold it: ug1 is the NavHostController (b.z its back-stack flow, a()
 * navigates, navigateBack() pops), uw1 the current entry as xf1 (with its destination mg1, whose
 * f.e is the route), qg1 the graph being built, uf1 a named argument.
 */
package unnamed

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ug1(@JvmField val v: NavHostController) {
    @JvmField val b = BackStack(y72(v.currentBackStackEntryFlow))

    class BackStack(@JvmField val z: y72)

    /** navigate(route) { builder } */
    fun a(route: String, builder: ((Any?) -> Any?)?) {
        if (builder == null) v.navigate(route) else v.navigate(route) { builder.invoke(this) }
    }

    fun navigateBack(): Boolean = v.popBackStack()

    override fun equals(other: Any?) = other is ug1 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** The back stack's current entry, as a flow. */
class y72(@JvmField val v: Flow<NavBackStackEntry>) {
    override fun equals(other: Any?) = other is y72 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** The current entry as the screens read it; one flow per back stack, so collecting it keeps going. */
class uw1(private val entries: y72) {
    @JvmField val v: Flow<xf1> = entries.v.map { xf1(it) }
    override fun equals(other: Any?) = other is uw1 && other.entries == entries
    override fun hashCode() = entries.hashCode()
}

class xf1(@JvmField val v: NavBackStackEntry) {
    @JvmField val f = mg1(v.destination)
    override fun equals(other: Any?) = other is xf1 && other.v == v
    override fun hashCode() = v.hashCode()
}

class mg1(@JvmField val v: NavDestination) {
    @JvmField val f = Route(v.route)

    class Route(@JvmField val e: Any?)
}

class qg1(@JvmField val v: NavGraphBuilder)

class uf1(@JvmField val v: NamedNavArgument)
