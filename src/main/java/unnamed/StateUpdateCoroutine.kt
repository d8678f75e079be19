/*
 * A one-argument suspend lambda with two modes. One runs a transition update inside a fresh
 * coroutine scope; the other snaps a seekable transition straight to a given state. Invoke builds
 * a copy with the given completion and runs it, and the resumed flag separates the first run from
 * a resumption. The snapping path resets the holder's timing and fraction, then pushes the
 * argument into the driver and both states. It waits for a recomposition only when the argument is
 * a new target, then finishes the transition.
 */
package unnamed

/**
 * Single-argument suspend lambda; [mode] 0 runs the update in its own scope,
 * any other mode snaps [owner] and [target] to [argument].
 */
class StateUpdateCoroutine(
    @JvmField val owner: SeekableTransitionHolder?,
    @JvmField val argument: Any?,
    @JvmField val target: TransitionDriver?,
    completion: CoroutineContinuation?,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(1, completion), OneArgFunction {
    @JvmField var resumed: Boolean = false

    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        // Any mode other than 0 becomes 1 in the copy, which selects the same snapping body.
        return when (mode.toInt()) {
            0 -> StateUpdateCoroutine(owner, argument, target, completion, 0)
            else -> StateUpdateCoroutine(owner, argument, target, completion, 1)
        }
    }

    override fun invoke(value: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(value as CoroutineContinuation?) as StateUpdateCoroutine).invokeSuspend(unit)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val mode = this.mode
        var result: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val owner = this.owner
        val argument = this.argument
        val target = this.target
        return when (mode.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Results.throwOnFailure(value)
                    val block = TransitionUpdateLambda(owner, argument, target, null)
                    this.resumed = true
                    if (CoroutineScopes.withScope(block, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    // Throws NullPointerException if owner is null. Running animations are
                    // finished before any state is overwritten.
                    owner!!.finishAnimations()
                    val targetState = owner.targetState
                    owner.lastFrameTime = Long.MIN_VALUE
                    owner.updateFraction(0.0f)
                    // -4: already the current state, -5: already the target, -3: a new target.
                    val fraction: Float = if (argument!! == owner.currentState.value) {
                        -4.0f
                    } else if (argument == targetState.value) {
                        -5.0f
                    } else {
                        -3.0f
                    }
                    // The comparisons above read targetState before it is overwritten below, so -5
                    // means the argument equalled the previous target. For example, with current
                    // state A and target B, argument B gives -5 and argument C gives -3.
                    target!!.updateTarget(argument)
                    target.setPlayTime(0L)
                    targetState.setValue(argument)
                    owner.updateFraction(0.0f)
                    owner.applyCurrentState(argument)
                    target.resetFraction(fraction)
                    // Only a new target waits for recomposition; -4 and -5 go straight on to
                    // finishTransition.
                    if (fraction == -3.0f) {
                        this.resumed = true
                        if (owner.awaitRecomposition(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached both after a resumed recomposition and directly on the path that does
                // not suspend.
                target!!.finishTransition()
                result
            }
        }
    }
}
