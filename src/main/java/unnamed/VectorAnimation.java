/*
 * Runs a decay animation over a value of any type by converting it to a float vector and decaying
 * each component on its own. The constructor does all precomputation: target value, duration and
 * the clamped end velocity. The getters then evaluate the float decay spec per component at a play
 * time, writing into vectors held by this instance's stateHolder.
 */
package unnamed;

public final class VectorAnimation implements ValueAnimation {
    public final VectorDecaySpec stateHolder;
    public final VectorConverter spec;
    public final Object initialValue;
    public final AnimVector startVector;
    public final AnimVector endVector;
    public final Object targetValue;
    public final long durationNanos;
    public final AnimVector currentVector;

    /**
     * Scratch vectors in stateHolder are created lazily by start.newVector(), so they match the
     * start vector's size.
     */
    public VectorAnimation(DecaySpec decaySpec, VectorConverter converter, Object value, AnimVector initialVelocity) {
        VectorDecaySpec holder = new VectorDecaySpec(decaySpec.floatDecaySpec);
        this.stateHolder = holder;
        this.spec = converter;
        this.initialValue = value;
        AnimVector start = (AnimVector) converter.toVector.invoke(value);
        this.startVector = start;
        // endVector holds a copy of the initial velocity, not an end value.
        this.endVector = CommonUtils.copyVector(initialVelocity);
        Lambda1 fromVector = converter.fromVector;
        AnimVector target = this.stateHolder.targetVector;
        if (target == null) {
            target = start.newVector();
            this.stateHolder.targetVector = target;
        }
        int size = target.getSize();
        int index = 0;
        AnimVector targetVector;
        FloatDecaySpec floatDecaySpec;
        while (true) {
            targetVector = this.stateHolder.targetVector;
            floatDecaySpec = this.stateHolder.floatDecaySpec;
            if (index >= size) {
                break;
            }
            if (targetVector == null) {
                Checks.throwUninitialized("targetVector");
                throw null;
            }
            // Each component's resting value comes from the spec, given its start value and its
            // own initial velocity.
            targetVector.set(index, floatDecaySpec.targetValue(start.get(index), initialVelocity.get(index)));
            index++;
        }
        if (targetVector == null) {
            Checks.throwUninitialized("targetVector");
            throw null;
        }
        this.targetValue = fromVector.invoke(targetVector);
        AnimVector velocity = this.stateHolder.velocityVector;
        if (velocity == null) {
            velocity = start.newVector();
            this.stateHolder.velocityVector = velocity;
        }
        int velocitySize = velocity.getSize();
        // Duration is the longest component's: with components ending after 300 ms and 500 ms, the
        // animation lasts 500 ms.
        long maxDuration = 0L;
        for (int i = 0; i < velocitySize; i++) {
            maxDuration = Math.max(maxDuration, floatDecaySpec.durationNanos(initialVelocity.get(i)));
        }
        this.durationNanos = maxDuration;
        this.currentVector = CommonUtils.copyVector(this.stateHolder.velocityFromNanos(this.durationNanos, this.startVector, initialVelocity));
        int currentSize = this.currentVector.getSize();
        // Clamp the end velocity to the spec's threshold
        for (int i2 = 0; i2 < currentSize; i2++) {
            AnimVector current = this.currentVector;
            float component = current.get(i2);
            float threshold = this.stateHolder.velocityThreshold;
            current.set(i2, RangeUtils.coerceIn(component, -threshold, threshold));
        }
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final Object getValueFromNanos(long j) {
        // After the end, the precomputed target is returned, so the final value is exact.
        if (isFinishedFromNanos(j)) {
            return this.targetValue;
        }
        Lambda1 fromVector = this.spec.fromVector;
        VectorDecaySpec holder = this.stateHolder;
        AnimVector valueVector = holder.valueVector;
        AnimVector start = this.startVector;
        if (valueVector == null) {
            valueVector = start.newVector();
            holder.valueVector = valueVector;
        }
        int size = valueVector.getSize();
        int i = 0;
        AnimVector current;
        while (true) {
            current = holder.valueVector;
            if (i >= size) {
                break;
            }
            if (current == null) {
                Checks.throwUninitialized("valueVector");
                throw null;
            }
            // Each sample is computed afresh from the start values and endVector, the initial
            // velocity; the shared valueVector is overwritten on every call.
            current.set(i, holder.floatDecaySpec.valueFromNanos(start.get(i), this.endVector.get(i), j));
            i++;
        }
        if (current == null) {
            Checks.throwUninitialized("valueVector");
            throw null;
        }
        return fromVector.invoke(current);
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final VectorConverter getTypeConverter() {
        return this.spec;
    }

    @Override
    public final Object getTargetValue() {
        return this.targetValue;
    }

    @Override
    public final AnimVector getVelocityVectorFromNanos(long j) {
        // After the end, the stored clamped end velocity is returned; before it, the velocity is
        // recomputed at j from the start values and initial velocity.
        return isFinishedFromNanos(j) ? this.currentVector : this.stateHolder.velocityFromNanos(j, this.startVector, this.endVector);
    }
}
