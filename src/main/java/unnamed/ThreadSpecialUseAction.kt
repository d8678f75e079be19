/*
 * Runs one repository operation on a single thread, and variant chooses which one. Variants 0 and
 * 2 move the thread to the ARCHIVE special use, 1 and 3 move it to TRASH, and any other value
 * calls updateThreads with fixed arguments. Each path wraps the thread id in a one-element list.
 * The block runs its call once: started is set before the repository call, so a later resume only
 * rethrows a failure and completes with Unit. The repository call's own result is never returned;
 * the block yields Unit or the suspension marker.
 */
package unnamed

import uniffi.jmail_api.ThreadSummaryRecord
import uniffi.jmail_model.SpecialUse
import unnamed.CoroutineContinuation as Continuation
import unnamed.CoroutineMarkers as CoroutineSingletons
import unnamed.ListHelpers as Collections2
import unnamed.SuspendLambdaBase as SuspendLambda
import unnamed.TwoArgFunction as Function2
import unnamed.UnitValue as Unit

/**
 * create keeps variant, so every copy repeats the same action on the same thread.
 */
class ThreadSpecialUseAction(
    @JvmField val repository: MailRepository,
    @JvmField val thread: ThreadSummaryRecord,
    continuation: Continuation?,
    @JvmField val variant: Byte
) : SuspendLambda(2, continuation), Function2 {
    /**
     * Records that the repository call has been made. It is set before the call so a resume cannot
     * repeat it.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Copies repository, thread and variant, and turns any variant above 3 into 4, which takes the
     * same path. The receiver value is not stored.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        val variant = this.variant
        val thread = this.thread
        val repository = this.repository
        return when (variant.toInt()) {
            0 -> ThreadSpecialUseAction(repository, thread, continuation, 0)
            1 -> ThreadSpecialUseAction(repository, thread, continuation, 1)
            2 -> ThreadSpecialUseAction(repository, thread, continuation, 2)
            3 -> ThreadSpecialUseAction(repository, thread, continuation, 3)
            else -> ThreadSpecialUseAction(repository, thread, continuation, 4)
        }
    }

    /**
     * The receiver must be a TaskScope or null, but nothing uses it after the cast.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val variant = this.variant
        val unit = Unit.INSTANCE
        val scope = obj as TaskScope?
        val continuation = obj2 as Continuation?
        return when (variant.toInt()) {
            0 -> (create(scope, continuation) as ThreadSpecialUseAction).invokeSuspend(unit)
            1 -> (create(scope, continuation) as ThreadSpecialUseAction).invokeSuspend(unit)
            2 -> (create(scope, continuation) as ThreadSpecialUseAction).invokeSuspend(unit)
            3 -> (create(scope, continuation) as ThreadSpecialUseAction).invokeSuspend(unit)
            else -> (create(scope, continuation) as ThreadSpecialUseAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val variant = this.variant
        val repository = this.repository
        var result: Any? = Unit.INSTANCE
        val thread = this.thread
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                // On resume there is nothing left to do: a failed move rethrows, and a successful
                // one returns Unit.
                if (started) {
                    if (started) {
                        CoroutineUtil.throwOnFailure(obj)
                    } else {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    val threadId = thread.threadId
                    val ids = Collections2.listOf(threadId)
                    val use = SpecialUse.ARCHIVE
                    this.started = true
                    // The integer constant passed with ARCHIVE is the same in variants 0 and 2. It
                    // differs from the one passed with TRASH.
                    if (repository.moveThreads(ids, use, R.string.undo_archived, this) === suspended) {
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
                    val threadId = thread.threadId
                    val ids = Collections2.listOf(threadId)
                    val use = SpecialUse.TRASH
                    this.started = true
                    // Same steps as variant 0, but with TRASH and its own constant.
                    if (repository.moveThreads(ids, use, R.string.undo_trashed, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            2 -> {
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
                    val threadId = thread.threadId
                    val ids = Collections2.listOf(threadId)
                    val use = SpecialUse.ARCHIVE
                    this.started = true
                    // Same call and arguments as variant 0.
                    if (repository.moveThreads(ids, use, R.string.undo_archived, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            3 -> {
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
                    val threadId = thread.threadId
                    val ids = Collections2.listOf(threadId)
                    val use = SpecialUse.TRASH
                    this.started = true
                    // Same call and arguments as variant 1.
                    if (repository.moveThreads(ids, use, R.string.undo_trashed, this) === suspended) {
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
                    val threadId = thread.threadId
                    val ids = Collections2.listOf(threadId)
                    this.started = true
                    // Calls updateThreads instead of moveThreads, with the constant arguments 1L
                    // and false, for the same one-element id list.
                    if (this.repository.updateThreads(ids, 1L, false, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
