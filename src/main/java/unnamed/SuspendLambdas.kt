/*
 * The decompiled suspend lambdas' bases and helpers. SuspendLambda and SuspendLambdaBase stand for
 * the standard library's SuspendLambda/BaseContinuationImpl, which Kotlin code of another module
 * cannot extend: a continuation that runs its body (invokeSuspend) on each resume, with the result
 * in raw form (Results), and hands what the body returns or throws to its completion. create makes
 * the copy that runs; the two bases differ only in create's parameter types.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias CoroutineContinuation = Continuation<Any?>
typealias TwoArgFunction = (Any?, Any?) -> Any?

abstract class ContinuationBody(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    protected abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { Results.failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationBody(completion) {
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: CoroutineContinuation?) : ContinuationBody(completion) {
    open fun create(completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Runs a suspend call for a caller that passes its continuation itself: the call's value, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

object UnitValue {
    @JvmField val INSTANCE = Unit
}

object CoroutineMarkers {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** A failed load as the bodies keep it. */
class ResultFailure(@JvmField val exception: Throwable)

/** The exceptions the bodies end with. */
object Errors {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    fun unreachable(): Nothing = throw IllegalStateException("a call that never returns has returned")
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    fun unsupportedContext(): Nothing = throw UnsupportedOperationException("frames cannot be awaited in this context")
}
