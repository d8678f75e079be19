/*
 * Holds the state of a draggable element that settles on anchor positions: current value, offset,
 * velocity, target and the anchor map, each kept in snapshot-observable state. animateTo and
 * animateSnapTo run a drag block under a DragMutex at a given priority. Afterwards, whether the
 * block finished or threw, they set currentValue to the anchor the offset ended on if it is within
 * 0.5 and confirmValueChange accepts it, and only then rethrow. computeProjectedOffset clamps a
 * drag delta to the anchor range, and findNearestAnchor chooses the anchor to settle on from
 * offset, velocity and the two thresholds. The offset must be set before getOffset is read.
 */
package unnamed

class AnchoredDragState(
    initialValue: AnchorValue,
    val positionalThreshold: FloatMapper,
    val velocityThreshold: FloatSupplier,
    val animationSpec: AnimationSpec,
    val confirmValueChange: ValuePredicate,
) {
    /**
     * Serialises drags: both animate methods take it through MutexLambda with their priority.
     */
    val mutex = DragMutex()

    val dragScope = AnchoredDragScope().apply {
        state = this@AnchoredDragState
        dragTarget = DragTarget(this@AnchoredDragState)
    }

    val currentValueState = Helpers.mutableStateOf(initialValue)

    val derivedTarget = DerivedStates.derivedStateOf(StateLambda(this, 0))

    init {
        DerivedStates.derivedStateOf(StateLambda(this, 1))
    }

    /**
     * NaN marks an offset that has not been set yet: getOffset fails on it, and
     * computeProjectedOffset counts it as 0.
     */
    val offsetState = FloatState(Float.NaN)

    init {
        IntCell(0)
        SnapshotValue(SnapshotRegistry.current().readId())
    }

    val velocityState = FloatState(0f)

    val targetState = Helpers.mutableStateOf(null)

    val anchorsState = Helpers.mutableStateOf(AnchorMap(EmptyMap))

    val anchoredScope = AnchoredScopeImpl(this)

    fun getOffset(): Float {
        val offsetState = this.offsetState
        if (!offsetState.getFloatValue().isNaN()) {
            return offsetState.getFloatValue()
        }
        Checks.fail("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return 0f
    }

    fun getAnchors(): AnchorMap = anchorsState.value as AnchorMap

    fun setCurrentValue(value: Any?) {
        currentValueState.value = value
    }

    fun setTarget(value: Any?) {
        targetState.value = value
    }

    /**
     * A completion of this frame type whose label has the sign bit set is being resumed; clearing
     * that bit restores the real label, otherwise a new frame is made. A target that is not in the
     * anchor map only sets currentValue, without taking the mutex or animating.
     */
    fun animateTo(targetValue: Any?, priority: MutatePriority, block: DragToBlock, completion: ContinuationImpl): Any? {
        val frame: AnchoredDragToFrame
        if (completion is AnchoredDragToFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = AnchoredDragToFrame(this, completion)
        }
        val result = frame.result
        val confirmValueChange = this.confirmValueChange
        val offsetState = this.offsetState
        var failure: Throwable? = null
        when (frame.label) {
            0 -> {
                Helpers.throwOnFailure(result)
                if (!getAnchors().positions.containsKey(targetValue)) {
                    setCurrentValue(targetValue)
                    return Unit
                }
                try {
                    val mutex = this.mutex
                    val dragLambda = AnchoredDragToLambda(this, targetValue, block, null, 0)
                    // Set before the call so that a suspended run resumes in branch 1.
                    frame.label = 1
                    val outcome = Utils.coroutineScope(MutexLambda(priority, mutex, dragLambda, null, 0), frame)
                    if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            // On resumption a failure from the drag is kept, not thrown, so the settling below
            // still runs.
            1 -> try {
                Helpers.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The target is cleared on every outcome, including failure or cancellation.
        setTarget(null)
        // Settle on the closest anchor once the drag ends
        val closest = getAnchors().closestAnchor(offsetState.getFloatValue())
        // For example, offset 99.7 with the closest anchor at 100 differs by 0.3 and sets
        // currentValue if confirmed; offset 98 leaves it unchanged.
        if (closest != null &&
            Math.abs(offsetState.getFloatValue() - getAnchors().positionOf(closest)) <= 0.5f &&
            confirmValueChange.invoke(closest) as Boolean
        ) {
            setCurrentValue(closest)
        }
        // Rethrown only after currentValue has been settled.
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Same flow as animateTo, but it has no target check and leaves the target state untouched.
     */
    fun animateSnapTo(priority: MutatePriority, block: DragBlock, completion: ContinuationImpl): Any? {
        val frame: AnchoredDragFrame
        if (completion is AnchoredDragFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = AnchoredDragFrame(this, completion)
        }
        val result = frame.result
        val confirmValueChange = this.confirmValueChange
        val offsetState = this.offsetState
        var failure: Throwable? = null
        when (frame.label) {
            0 -> {
                Helpers.throwOnFailure(result)
                try {
                    val mutex = this.mutex
                    val dragLambda = AnchoredDragLambda(this, block, null, 0)
                    frame.label = 1
                    val outcome = Utils.coroutineScope(MutexLambda(priority, mutex, dragLambda, null, 0), frame)
                    if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> try {
                Helpers.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Settle on the closest anchor once the drag ends
        val closest = getAnchors().closestAnchor(offsetState.getFloatValue())
        if (closest != null &&
            Math.abs(offsetState.getFloatValue() - getAnchors().positionOf(closest)) <= 0.5f &&
            confirmValueChange.invoke(closest) as Boolean
        ) {
            setCurrentValue(closest)
        }
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Adds delta to the offset and clamps it between the smallest and largest anchor positions,
     * the largest found by scanning all values; e.g. anchors 0 and 300, offset 250 and delta 100
     * give 350, clamped to 300.
     */
    fun computeProjectedOffset(delta: Float): Float {
        val offsetState = this.offsetState
        val projected = (if (offsetState.getFloatValue().isNaN()) 0f else offsetState.getFloatValue()) + delta
        val min = getAnchors().minPosition()
        val iterator = getAnchors().positions.values.iterator()
        val max: Float? = if (!iterator.hasNext()) {
            null
        } else {
            var largest = (iterator.next() as Number).toFloat()
            while (iterator.hasNext()) {
                largest = Math.max(largest, (iterator.next() as Number).toFloat())
            }
            largest
        }
        return Ranges.coerceIn(projected, min, max ?: Float.NaN)
    }

    /**
     * Returns nearest unchanged when its position equals offset or is NaN. Otherwise a fling
     * reaching velocityThreshold picks the closest anchor in the direction of travel, and a slow
     * drag picks it only once offset passes positionalThreshold applied to the distance between
     * the two anchors.
     */
    fun findNearestAnchor(offset: Float, velocity: Float, nearest: Any?): Any? {
        val anchors = getAnchors()
        val anchor = anchors.positionOf(nearest)
        val threshold = (velocityThreshold.invoke() as Number).toFloat()

        if (anchor != offset && !anchor.isNaN()) {
            val positionalThreshold = this.positionalThreshold
            if (anchor < offset) {
                if (velocity >= threshold) {
                    return anchors.closestAnchorInDirection(offset, true)!!
                }
                // E.g. nearest at 0 and the other anchor at 100, offset 60, positionalThreshold
                // returning half the distance: upperTuning is 50, 60 is not below 50, so the other
                // anchor is returned.
                val lower = anchors.closestAnchorInDirection(offset, true)!!
                val upperTuning = (positionalThreshold.invoke(Math.abs(anchors.positionOf(lower) - anchor)) as Number).toFloat()
                if (!(offset < Math.abs(Math.abs(upperTuning) + anchor))) {
                    return lower
                }
            } else {
                if (velocity <= -threshold) {
                    return anchors.closestAnchorInDirection(offset, false)!!
                }
                // E.g. nearest at 100 and the other at 0, tuning 50: boundary is 50, so offset 40
                // returns the other anchor and offset 70 keeps nearest; for a negative offset its
                // absolute value is compared to the boundary.
                val lower = anchors.closestAnchorInDirection(offset, false)!!
                val lowerTuning = (positionalThreshold.invoke(Math.abs(anchor - anchors.positionOf(lower))) as Number).toFloat()
                val boundary = Math.abs(anchor - Math.abs(lowerTuning))
                if (if (offset < 0f) !(Math.abs(offset) < boundary) else !(offset > boundary)) {
                    return lower
                }
            }
        }
        return nearest
    }
}
