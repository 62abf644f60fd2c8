// Stand-in for play-services-ads (not served): its ad error parcel under its R8
// name: code, message and domain.
package u5;

import android.os.Parcel;
import android.os.Parcelable;

public final class l2_2 implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public l2_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static final Creator<l2_2> CREATOR = new Creator<l2_2>() {
        @Override
        public l2_2 createFromParcel(Parcel in) {
            return new l2_2(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public l2_2[] newArray(int size) {
            return new l2_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This stub writes code, message and domain in plain order, and createFromParcel reads
        // them back in that order; the ads library writes this parcel in SafeParcelable's
        // field-numbered layout.
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
