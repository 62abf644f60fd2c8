/*
 * Parcelable saved state that carries a map of String keys to Bundles on top of the parent class's
 * saved state. writeToParcel writes the super state, the entry count, the keys as one string array
 * and the Bundles as one typed array. The Parcel constructor reads them back in the same order, so
 * the two must change together. Entries keep their index order through IndexedArrayMap's keyAt and
 * valueAt.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedArrayMap;
import customview.ParentSavedState;

public final class ExtendableSavedState extends ParentSavedState {

    /**
     * A ClassLoaderCreator, so the framework can pass the class loader used to restore the parent
     * state; the one-argument form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final IndexedArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count sizes both arrays before reading, and entries are paired by index: with 2
        // entries, two keys and two Bundles are read and key 0 maps to Bundle 0.
        int count = parcel.readInt();
        String[] strArr = new String[count];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[count];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new IndexedArrayMap<>(count);
        for (int index = 0; index < count; index++) {
            this.states.put(strArr[index], bundleArr[index]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The super state is written first because the parent constructor, which runs before the
        // count is read, consumes its data first.
        parcel.writeParcelable(this.superState, flags);
        IndexedArrayMap<String, Bundle> linkedHashMap = this.states;
        int size = linkedHashMap.size;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int index = 0; index < size; index++) {
            strArr[index] = linkedHashMap.keyAt(index);
            bundleArr[index] = linkedHashMap.valueAt(index);
        }
        parcel.writeStringArray(strArr);
        // Flag 0 writes each Bundle with no extra parcelable flags.
        parcel.writeTypedArray(bundleArr, 0);
    }

    /**
     * Starts with an empty map around the given parent state, ready for entries to be added before
     * saving.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new IndexedArrayMap<>();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

}
