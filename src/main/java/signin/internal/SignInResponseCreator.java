/*
 * Rebuilds a SignInResponse from a safe-parcel block by walking its fields until the end position
 * that validateObjectHeader reports. Field 1 is the version, field 2 the ConnectionResult and
 * field 3 the ResolveAccountResponse, each nested object built through its own CREATOR.
 */
package signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult connectionResult = null;
        // A block that lacks a field leaves its default: version 0 and null objects.
        int version = 0;
        ResolveAccountResponse resolveResult = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Any id outside 1 to 3 is skipped by the size in its header; if an id
                    // repeats, the value read last wins.
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    resolveResult = (ResolveAccountResponse) SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    continue;
                }
                connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                continue;
            }
            version = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(version, connectionResult, resolveResult);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
