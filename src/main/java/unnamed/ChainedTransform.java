/*
 * Composes two Transforms. apply feeds the first's result into the second with the same lambda,
 * and accepts holds only when both parts accept. equals, hashCode and toString all work through
 * the two parts in order.
 */
package unnamed;

public final class ChainedTransform implements Transform {
    public final Transform first;
    public final Transform second;

    public ChainedTransform(Transform first, Transform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj, ComposeLambda composeLambda) {
        return this.second.apply(this.first.apply(obj, composeLambda), composeLambda);
    }

    @Override
    public final boolean accepts(Callback1 callback) {
        if (this.first.accepts(callback) && this.second.accepts(callback)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChainedTransform)) {
            return false;
        }
        ChainedTransform chainedTransform = (ChainedTransform) obj;
        if (!this.first.equals(chainedTransform.first) || !MailComposables.safeEquals(this.second, chainedTransform.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order counts: first and second are weighted differently.
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    @Override
    public final String toString() {
        // Folds both transforms into a StringBuilder seeded with "[", using AppendLambda with byte
        // 8 as the step, then appends "]". The cast requires apply to return the builder it was
        // given.
        return ((StringBuilder) apply(new StringBuilder("["), new AppendLambda((byte) 8))).append("]").toString();
    }
}
