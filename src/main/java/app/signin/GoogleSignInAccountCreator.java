/*
 * Rebuilds a GoogleSignInAccount from a parcel in the SafeParcelable layout. The object header
 * gives the end position. The loop reads one field header at a time, routes it by field id to the
 * matching SafeParcelReader call, and skips ids it does not know. After checking that reading
 * stopped at the end, it passes the twelve values to the constructor in field-id order.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past this object's data; the loop reads up to there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        // Fields absent from the parcel keep these defaults: 0 for numbers, null for objects.
        int field1 = 0;
        long field8 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, which hold the field id. Each reader still gets
            // the whole header so it can read the value's size.
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    scopes = SafeParcelReader.createTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so parcels with extra fields
                    // still read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the position does not match end, which catches a reader that overran the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
