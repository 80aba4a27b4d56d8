/*
 * Rebuilds a ScopeResultData from a safe-parcel block, reading field 1 as a string list of scopes
 * and field 2 as the account name, the same ids ScopeResultData.writeToParcel writes.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList scopes = null;
        String accountName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Fields are matched by id, not by position; any id other than 1 or 2 is skipped, and
            // a field that never appears leaves its value null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                accountName = SafeParcelReader.createString(parcel, header);
                continue;
            }
            scopes = SafeParcelReader.createStringList(parcel, header);
        }
        // ensureAtEnd checks that reading stopped exactly at the end position validateObjectHeader
        // returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ScopeResultData(scopes, accountName);
    }
    @Override
    public final Object[] newArray(int size) {
        return new ScopeResultData[size];
    }
}
