/*
 * A Padding whose four values come from a replaceable delegate held in snapshot state. It starts
 * as a FixedPadding of all zeros.
 */
package unnamed;

public final class DelegatingPadding implements Padding {
    public final ParcelableSnapshotMutableState delegate = ComposeUtils2.C(new FixedPadding(0.0f, 0.0f, 0.0f, 0.0f));

    @Override // unnamed.Padding
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // The delegate is read on every call, so replacing its value changes all four sides at
        // once.
        return ((Padding) this.delegate.getValue()).calculateLeftPadding(layoutDirection);
    }

    @Override // unnamed.Padding
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return ((Padding) this.delegate.getValue()).calculateRightPadding(layoutDirection);
    }

    @Override // unnamed.Padding
    public final float calculateTopPadding() {
        return ((Padding) this.delegate.getValue()).calculateTopPadding();
    }

    @Override // unnamed.Padding
    public final float calculateBottomPadding() {
        return ((Padding) this.delegate.getValue()).calculateBottomPadding();
    }
}
