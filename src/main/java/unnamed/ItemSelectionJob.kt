/*
 * Runs a restricted suspend block on a PointerScope that keeps waiting for a Main-pass pointer
 * event and then the Final pass of the same event, until a stop condition sets done. The stop
 * conditions are every change released, any change consumed or out of bounds, an event of type 2,
 * or a consumed change in the Final pass. The block returns Unit, and its only outputs are the
 * three caller-supplied refs. The fields label, done, event and scope carry the loop state across
 * each suspension, so they are written before every awaitEvent call.
 */
package unnamed

/**
 * create passes the same three ref objects to every copy, so all runs write to the same refs.
 */
class ItemSelectionJob(
    @JvmField val exitedRef: BooleanRef,
    @JvmField val currentChangeRef: ObjectRef,
    @JvmField val latestChangeRef: ObjectRef,
    continuation: Continuation?
) : RestrictedSuspendLambda(continuation), Function2 {
    /**
     * Holds the Main-pass event while the block waits on the Final pass; it is read back only when
     * resuming at label 2.
     */
    @JvmField
    var event: InputEvent? = null

    /**
     * Becomes nonzero once a stop condition is met; the next state-0 check then returns instead of
     * awaiting again.
     */
    @JvmField
    var done: Int = 0

    /**
     * Resume point: 0 before the first run, 1 while awaiting the Main pass, 2 while awaiting the
     * Final pass.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Set by create to the receiver and cast back to PointerScope on every resume.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Builds a fresh instance over the same refs and makes the value its receiver scope.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        val currentChangeRef = this.currentChangeRef
        val latestChangeRef = this.latestChangeRef
        val job = ItemSelectionJob(exitedRef, currentChangeRef, latestChangeRef, continuation)
        job.scope = value
        return job
    }

    /**
     * The receiver must be a PointerScope or null; a null receiver fails at the non-null cast in
     * invokeSuspend.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj as PointerScope?, obj2 as Continuation?) as ItemSelectionJob).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var done: Int
        var event: InputEvent? = null
        lateinit var finalScope: PointerScope
        var finalResult: Any? = null
        lateinit var scope: PointerScope
        var mainResult: Any? = null
        var state: Int
        // Any label above 2 means a resume without a matching suspension, and it ends in an
        // illegal-state error.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                done = this.done
                event = this.event
                finalScope = this.scope as PointerScope
                // A failed Final-pass await is rethrown here, and the refs keep their last values.
                CoroutineUtil.throwOnFailure(obj)
                finalResult = obj
                state = 2
            } else {
                done = this.done
                scope = this.scope as PointerScope
                CoroutineUtil.throwOnFailure(obj)
                mainResult = obj
                state = 1
            }
        } else {
            CoroutineUtil.throwOnFailure(obj)
            scope = this.scope as PointerScope
            done = 0
            state = 0
        }
        // state 0: await the Main pass, 1: inspect it and await the Final pass, 2: update the tracked change
        loop@ while (true) {
            when (state) {
                0 -> {
                    if (done == 0) {
                        this.scope = scope
                        this.event = null
                        this.done = done
                        this.label = 1
                        // All state is stored first, because a suspended call resumes at label 1
                        // on a path that reads only the fields.
                        mainResult = scope.awaitEvent(PointerPass.Main, this)
                        if (mainResult === suspended) {
                            break@loop
                        }
                        state = 1
                        continue@loop
                    }
                    // A set done flag ends the block with Unit; this is the only normal exit.
                    return Unit.INSTANCE
                }
                1 -> {
                    val mainEvent = mainResult as InputEvent
                    event = mainEvent
                    val changes = mainEvent.changes
                    val size = changes.size
                    var index = 0
                    // Sets done only if every change is released. With three changes that are all
                    // released, index reaches 3 and done becomes 1; one change still down stops
                    // the scan with done unchanged.
                    while (true) {
                        if (index >= size) {
                            done = 1
                            break
                        }
                        if (!CoroutineUtil.isReleased(changes[index] as PointerChange)) {
                            break
                        }
                        index++
                    }
                    val changes1 = mainEvent.changes
                    val size1 = changes1.size
                    for (index1 in 0 until size1) {
                        val change = changes1[index1] as PointerChange
                        // A single consumed or out-of-bounds change ends the selection. Bounds use
                        // the owner's bounds size and the scope's touch padding.
                        if (change.isConsumed() || CoroutineUtil.isOutOfBounds(change, scope.owner.boundsSize, scope.touchPadding())) {
                            done = 1
                            break
                        }
                    }
                    // Type 2 also records an exit in exitedRef before the Final pass is awaited.
                    if (mainEvent.type == 2) {
                        this.exitedRef.element = true
                        done = 1
                    }
                    this.scope = scope
                    this.event = mainEvent
                    this.done = done
                    this.label = 2
                    // The Final pass is awaited even when done is already set, so the refs below
                    // are still updated for this event.
                    finalResult = scope.awaitEvent(PointerPass.Final, this)
                    if (finalResult === suspended) {
                        break@loop
                    }
                    finalScope = scope
                    state = 2
                    continue@loop
                }
                else -> {
                    // A consumed change in the Final pass stops the loop but does not skip the ref
                    // updates below.
                    val finalChanges = (finalResult as InputEvent).changes
                    val finalSize = finalChanges.size
                    for (index in 0 until finalSize) {
                        if ((finalChanges[index] as PointerChange).isConsumed()) {
                            done = 1
                            break
                        }
                    }
                    val currentChangeRef = this.currentChangeRef
                    // The branch depends on whether hasChange finds the current change's id in the
                    // Main-pass event, not in the Final one.
                    val stillPresent = PointerEvents.hasChange(event, (currentChangeRef.element as PointerChange).id)
                    val changes = event!!.changes
                    val latestChangeRef = this.latestChangeRef
                    if (stillPresent) {
                        val size = changes.size
                        var index = 0
                        var candidate: Any? = null
                        // Picks the first pressed change in list order. For [A released, B
                        // pressed, C pressed] the result is B, and both refs move to B.
                        while (true) {
                            if (index >= size) {
                                candidate = null
                                break
                            }
                            candidate = changes[index]
                            if ((candidate as PointerChange).pressed) {
                                break
                            }
                            index++
                        }
                        val pressed = candidate as PointerChange?
                        if (pressed == null) {
                            // When no change is pressed, both refs keep their old values and the
                            // loop ends at the next state-0 check.
                            done = 1
                            scope = finalScope
                            state = 0
                            continue@loop
                        }
                        currentChangeRef.element = pressed
                        latestChangeRef.element = pressed
                    } else {
                        val size = changes.size
                        var index = 0
                        var candidate: Any? = null
                        while (index < size) {
                            val change = changes[index]
                            // Only latestChangeRef changes here. It gets the change whose id
                            // matches the current one by idsEqual, or null if none matches;
                            // currentChangeRef is left as it is.
                            if (PointerIds.idsEqual((change as PointerChange).id, (currentChangeRef.element as PointerChange).id)) {
                                candidate = change
                                break
                            }
                            index++
                        }
                        latestChangeRef.element = candidate
                    }
                    scope = finalScope
                    state = 0
                    continue@loop
                }
            }
        }
        // Reached only after the state has been stored for a pending await.
        return suspended
    }
}
