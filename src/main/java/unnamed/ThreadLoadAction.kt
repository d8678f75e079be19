/*
 * Loads one thread through the repository, and variant chooses the call. Variants 0 and 1 both
 * pass the possibly null threadId to fetchThread; any other value passes it to loadThread and
 * requires it to be non-null. As in the other actions here, started is set before the call, so a
 * resume only rethrows a failure and finishes with Unit. The repository's result is never
 * returned.
 */
package unnamed

class ThreadLoadAction(
    @JvmField val repository: MailRepository,
    @JvmField val threadId: Long?,
    continuation: Continuation?,
    @JvmField val variant: Byte
) : SuspendLambda(2, continuation), Function2 {
    @JvmField
    var started: Boolean = false

    /**
     * Any variant above 1 becomes 2 in the copy, and the receiver value is dropped.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        val variant = this.variant
        val threadId = this.threadId
        val repository = this.repository
        return when (variant.toInt()) {
            0 -> ThreadLoadAction(repository, threadId, continuation, 0)
            1 -> ThreadLoadAction(repository, threadId, continuation, 1)
            else -> ThreadLoadAction(repository, threadId, continuation, 2)
        }
    }

    /**
     * Casts the receiver to TaskScope only; the new instance never stores it.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val variant = this.variant
        val unit = Unit.INSTANCE
        val scope = obj as TaskScope?
        val continuation = obj2 as Continuation?
        return when (variant.toInt()) {
            0 -> (create(scope, continuation) as ThreadLoadAction).invokeSuspend(unit)
            1 -> (create(scope, continuation) as ThreadLoadAction).invokeSuspend(unit)
            else -> (create(scope, continuation) as ThreadLoadAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val variant = this.variant
        var result: Any? = Unit.INSTANCE
        val threadId = this.threadId
        val repository = this.repository
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtil.throwOnFailure(obj)
                    } else {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    this.started = true
                    // threadId may be null here and is passed on as it is.
                    if (repository.fetchThread(threadId, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtil.throwOnFailure(obj)
                    } else {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    this.started = true
                    // Same call as variant 0.
                    if (repository.fetchThread(threadId, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtil.throwOnFailure(obj)
                    } else {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    // A null threadId throws NullPointerException here, before started is set, so
                    // nothing reaches the repository.
                    val longValue: Long = threadId!!
                    this.started = true
                    if (repository.loadThread(longValue, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
