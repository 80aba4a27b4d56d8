/*
 * Rebuilds a SignInResultData from a safe-parcel block, reading field 1 as the version, field 2 as
 * a result code and field 3 as an Intent through Intent.CREATOR, the ids
 * SignInResultData.writeToParcel uses.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the position where this object's data ends. The loop matches
        // each field by its id wherever it appears, so the order of fields does not matter.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        // Absent ints stay 0 and an absent intent stays null, so a block holding only field 2 with
        // value 5 yields version 0, result code 5 and no intent.
        int version = 0;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped by the size in their header, so extra fields are
                    // ignored.
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
                resultCode = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            version = SafeParcelReader.readInt(parcel, header);
        }
        // ensureAtEnd checks that the read stopped exactly at end, so a field that ran past the
        // block is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResultData(version, resultCode, intent);
    }
    @Override
    public final Object[] newArray(int size) {
        return new SignInResultData[size];
    }
}
