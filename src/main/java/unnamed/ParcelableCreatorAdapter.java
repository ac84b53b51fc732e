/*
 * Exposes ParcelableCompatCreatorCallbacks as a Parcelable.ClassLoaderCreator. Both
 * createFromParcel overloads and newArray forward to the callbacks, so the platform can use either
 * creation path.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class ParcelableCreatorAdapter implements Parcelable.ClassLoaderCreator {
    public final ParcelableCompatCreatorCallbacks callbacks;

    public ParcelableCreatorAdapter(ParcelableCompatCreatorCallbacks parcelableCompatCreatorCallbacks) {
        this.callbacks = parcelableCompatCreatorCallbacks;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loader-less overload passes null, and the callbacks then decide which class loader
        // to use.
        return this.callbacks.createFromParcel(parcel, null);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return this.callbacks.createFromParcel(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return this.callbacks.newArray(i);
    }
}
