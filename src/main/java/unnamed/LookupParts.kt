/*
 * The names MessageLookupCoroutine uses. Variant 0 (reply to a thread's last message from the
 * keyboard) and variant 2 (a thread's first sender into a state) are the app's: Navigator is the
 * NavHostController (ug1), Routes builds the compose route. Variants 1 (text classification) and 3
 * (a spring-animated scroll) are Compose internals that no app code builds: the values they receive
 * are interfaces with the members they call.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import androidx.navigation.NavOptionsBuilder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

typealias Navigator = ug1
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias FloatHolder = Ref.FloatRef
typealias ScrollReceiver = ScrollScope

object Routes {
    /** The compose route replying to message replyTo of thread threadId; bit 4 of defaults: forward left out. */
    fun messageRoute(threadId: Long, replyTo: Long, defaults: Int): String =
        ComposeDraftSupport.buildComposeUri(threadId = threadId, replyTo = replyTo)
}

/** Navigation options: one copy of the route on top, as the main screen's other routes. */
class NavOptionsLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        (options as NavOptionsBuilder).launchSingleTop = true
        return Unit
    }
}

object ListUtils {
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}

interface SelectionClassifier {
    fun classify(text: CharSequence?, rowId: Long, classifier: TextClassifier?, continuation: Continuation<Any?>): Any?
}

/** A step of the scroll animation: scrolls by the change since the last step, which holder keeps. */
class AnimationStepLambda(
    private val holder: FloatHolder?, private val controller: ScrollController?, private val receiver: ScrollReceiver?, private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        holder!!.element += receiver!!.scrollBy(value - holder.element)
    }
}

object Animations {
    fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit,
                continuation: Continuation<*>): Any? =
        callSuspending(continuation) { animate(initialValue, targetValue, initialVelocity, spec, block) }
}

object AnimationSpecs {
    /** spring(dampingRatio, stiffness, visibilityThreshold); a bit of defaults (1, 2, 4) leaves that one at its default. */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): SpringSpec<Float> =
        SpringSpec(
            if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (defaults and 4 != 0) null else visibilityThreshold,
        )
}
