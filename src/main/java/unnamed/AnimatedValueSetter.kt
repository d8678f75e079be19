/*
 * Pushes the source's target value, mapped through ValueMapping.DEFAULT, into the holder's
 * animation with a single suspend update call. Both variants run the same code; the variant only
 * carries over into copies made by create. started is set before the update, so a resume rethrows
 * any failure and returns Unit without updating again.
 */
package unnamed

class AnimatedValueSetter(
    @JvmField val holder: AnimatedValueHolder,
    @JvmField val source: ValueSource,
    continuation: Continuation?,
    @JvmField val variant: Byte
) : SuspendLambda(2, continuation), Function2 {
    @JvmField
    var started: Boolean = false

    /**
     * Any variant other than 0 is copied as 1, and the receiver value is not kept.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        val variant = this.variant
        val source = this.source
        val holder = this.holder
        return when (variant.toInt()) {
            0 -> AnimatedValueSetter(holder, source, continuation, 0)
            else -> AnimatedValueSetter(holder, source, continuation, 1)
        }
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val variant = this.variant
        val unit = Unit.INSTANCE
        val scope = obj as TaskScope?
        val continuation = obj2 as Continuation?
        return when (variant.toInt()) {
            0 -> (create(scope, continuation) as AnimatedValueSetter).invokeSuspend(unit)
            else -> (create(scope, continuation) as AnimatedValueSetter).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val variant = this.variant
        var result: Any? = Unit.INSTANCE
        val source = this.source
        val holder = this.holder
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
                    val animation = holder.animation
                    val targetValue = source.target
                    // source.target is read and mapped once, on the first run, so later changes to
                    // it do not reach this block.
                    val mapped = ValueMapping.DEFAULT.map(targetValue)
                    this.started = true
                    // The update's result is dropped; only the suspension marker is passed up.
                    if (animation.update(this, mapped) === suspended) {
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
                    val animation = holder.animation
                    val targetValue = source.target
                    val mapped = ValueMapping.DEFAULT.map(targetValue)
                    this.started = true
                    // Same update as variant 0.
                    if (animation.update(this, mapped) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
