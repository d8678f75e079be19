/*
 * Holds a parent Parcelable state for parceling, using the EMPTY instance as a marker for "no
 * parent state". A value built from EMPTY stores null, writing null puts null in the parcel, and
 * reading null yields EMPTY again, so the marker survives a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewState implements Parcelable {
    public static final EmptyState EMPTY = new EmptyState();
    public static final Parcelable.Creator<ViewState> CREATOR = new StateCreator((byte) 1);
    public final Parcelable superState;

    public ViewState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }

    public ViewState(Parcelable parcelable) {
        if (parcelable == null) {
            // A null argument is rejected: either Preconditions.d throws, or the throw null
            // statement raises a NullPointerException.
            Preconditions.d("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY ? null : parcelable;
    }

    public ViewState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // After reading, superState is never null, since a missing parent becomes EMPTY.
        this.superState = readParcelable == null ? EMPTY : readParcelable;
    }
}
