/*
 * Reads a SignInRequest back from a safe-parcel block, taking field 1 as the version and field 2
 * as a nested ResolveAccountRequest built through its own CREATOR.
 */
package signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A block without field 2 leaves the request null, and one without field 1 leaves the
        // version at 0.
        ResolveAccountRequest request = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids other than 1 and 2 are skipped using the size in their header, so extra fields
            // do not stop the read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                request = (ResolveAccountRequest) SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                continue;
            }
            version = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(version, request);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
