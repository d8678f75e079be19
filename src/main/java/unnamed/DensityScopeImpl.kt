/*
 * Acts as both a pointer-input scope and the continuation that finishes it. Density conversions go
 * through node, awaitMode parks a ResumeSlot together with a requested InteractionMode, and
 * resumeWith removes this handler from node.handlers under handlersLock before passing the result
 * to outerContinuation. runWithDelay runs a block while a launched TimeoutLambda job watches it
 * and cancels that job on every exit path; runWithDelayOrNull turns AwaitTimeoutException into
 * null.
 */
package unnamed

class DensityScopeImpl(
    val node: PointerInputNode,
    val outerContinuation: ResumeSlot,
) : PointerScope, Continuation {
    /**
     * The slot parked by awaitMode; runWithDelay fails it with AwaitTimeoutException when the time
     * limit is zero or negative.
     */
    var continuation: ResumeSlot? = null
    val densityDelegate: PointerInputNode = node
    var interactionMode: InteractionMode = InteractionMode.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * The handler is unregistered under the node's lock before the outer continuation runs, so the
     * node no longer sees it as a handler once its caller continues.
     */
    override fun resumeWith(result: Any?) {
        val node = this.node
        synchronized(node.handlersLock) {
            node.handlers.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    /**
     * Frame reuse follows the sign-bit convention: a marked label means a resumption and is
     * cleared. For timeMillis at most 0 any pending slot fails at once, and the watcher job is
     * launched all the same.
     */
    fun runWithDelay(timeMillis: Long, block: SuspendFunction2, completion: RestrictedContinuationImpl): Any? {
        val frame: WithTimeoutFrame
        if (completion is WithTimeoutFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = WithTimeoutFrame(this, completion)
        }
        var result = frame.result
        val job: Job
        when (frame.label) {
            0 -> {
                Helpers.throwOnFailure(result)
                if (timeMillis <= 0L) {
                    val pending = continuation
                    if (pending != null) {
                        val timeout = AwaitTimeoutException(timeMillis)
                        pending.resumeWith(ResultFailure(timeout))
                    }
                }
                val launched = Launcher.launch(node.coroutineScope(), null, TimeoutLambda(timeMillis, this, null), 3)
                try {
                    // The job is stored in the frame so a resumed run in branch 1 can still cancel
                    // it.
                    frame.job = launched
                    frame.label = 1
                    result = block.invoke(this, frame)
                } catch (e: Throwable) {
                    launched.cancel(CancelSignals.timeoutCancelled)
                    throw e
                }
                if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result
                }
                job = launched
            }
            // Resumed after the block suspended: a failure also cancels the watcher before it is
            // rethrown.
            1 -> {
                job = frame.job!!
                try {
                    Helpers.throwOnFailure(result)
                } catch (e: Throwable) {
                    job.cancel(CancelSignals.timeoutCancelled)
                    throw e
                }
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The timeout watcher is no longer needed once the block has finished
        job.cancel(CancelSignals.timeoutCancelled)
        return result
    }

    /**
     * Both the direct and the resumed path catch only AwaitTimeoutException and return null; any
     * other exception propagates.
     */
    fun runWithDelayOrNull(timeMillis: Long, block: SuspendFunction2, completion: ContinuationImpl): Any? {
        val frame: WithTimeoutOrNullFrame
        if (completion is WithTimeoutOrNullFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = WithTimeoutOrNullFrame(this, completion)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            Helpers.throwOnFailure(result)
            val outcome: Any?
            try {
                frame.label = 1
                outcome = runWithDelay(timeMillis, block, frame)
            } catch (e: AwaitTimeoutException) {
                return null
            }
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome
            }
            return outcome
        }
        if (label != 1) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return try {
            Helpers.throwOnFailure(result)
            result
        } catch (e: AwaitTimeoutException) {
            null
        }
    }

    val layoutConfig: LayoutConfig
        get() = Utils.requireLayoutNode(node).layoutConfig

    // Half of the amount by which the minimum touch target exceeds the node's size, per axis
    val centerOffset: Long
        get() {
            // E.g. minimum touch target 48 by 48 and bounds 40 by 30 give 4 and 9; bounds larger
            // than the minimum give 0 through maxOf. Both halves are packed as float bits,
            // horizontal in the high 32 bits.
            val node = this.node
            val minSize = node.dpSizeToSize(Utils.requireLayoutNode(node).layoutConfig.minimumTouchTargetSize())
            val size = node.boundsSize
            val horizontal = maxOf(0f, Float.fromBits((minSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
            val vertical = maxOf(0f, Float.fromBits((minSize and 0xFFFFFFFFL).toInt()) - (size and 0xFFFFFFFFL).toInt()) / 2f
            return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    /**
     * Parks a cancellable slot on the intercepted completion and records the requested mode;
     * getResult suspends until something resumes that slot.
     */
    fun awaitMode(mode: InteractionMode, completion: RestrictedContinuationImpl): Any? {
        val slot = ResumeSlot(1, CoroutineHelpers.intercepted(completion))
        slot.initCancellability()
        interactionMode = mode
        continuation = slot
        return slot.getResult()
    }

    override val density: Float
        get() = densityDelegate.density

    override val fontScale: Float
        get() = densityDelegate.fontScale

    override fun textUnitToDp(value: Long): Float = densityDelegate.textUnitToDp(value)

    override fun roundToPx(value: Float): Int = densityDelegate.roundToPx(value)

    override fun dpSizeToSize(value: Long): Long = densityDelegate.dpSizeToSize(value)

    override fun textUnitToPx(value: Long): Float = densityDelegate.textUnitToPx(value)

    override fun dpToSp(value: Float): Long = densityDelegate.dpToSp(value)

    override fun intToDp(value: Int): Float = densityDelegate.intToDp(value)

    override fun floatToSp(value: Float): Long = densityDelegate.floatToSp(value)

    override fun sizeToDpSize(value: Long): Long = densityDelegate.sizeToDpSize(value)

    /**
     * Computed from density here rather than delegated; e.g. density 2 turns 10 into 20, and
     * floatToDp turns 20 back into 10.
     */
    override fun dpToPx(value: Float): Float = densityDelegate.density * value

    override fun floatToDp(value: Float): Float = value / densityDelegate.density
}
