/*
 * Builds a SafeParcel for GoogleSignInAccount by hand and reads it back through
 * GoogleSignInAccountCreator, checking each known field by its id. It also checks that a field
 * with an unknown id is skipped and that a field never written stays null.
 */
package app.signin

import android.net.Uri
import android.os.Parcel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleSignInAccountCreatorTest {

    @Test
    fun aSafeParcelIsReadIntoAnAccountSkippingUnknownFields() {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 3)
        SafeParcelWriter.writeString(parcel, 4, "ann@example.com", false)
        SafeParcelWriter.writeParcelable(parcel, 6, Uri.parse("https://example.com/ann.png"), 0, false)
        // Id 40 is not one the creator reads; placing it between known fields checks that reading
        // carries on past it to ids 8, 10 and 12.
        SafeParcelWriter.writeString(parcel, 40, "unknown", false)
        SafeParcelWriter.writeLong(parcel, 8, 1700000000L)
        SafeParcelWriter.writeTypedList(parcel, 10, listOf(Scope("email")), false)
        SafeParcelWriter.writeString(parcel, 12, "Lee", false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // Rewinds the parcel so the creator starts from the header written at the beginning.
        parcel.setDataPosition(0)

        val account = GoogleSignInAccountCreator().createFromParcel(parcel) as GoogleSignInAccount
        parcel.recycle()
        // Id 1 holds the version code.
        assertEquals(3, account.versionCode)
        assertEquals("ann@example.com", account.email)
        assertEquals("https://example.com/ann.png", account.photoUrl.toString())
        assertEquals(1700000000L, account.expirationTimeSecs)
        assertEquals(listOf("email"), account.grantedScopes.map { it.scopeUri })
        assertEquals("Lee", account.familyName)
        // No id field was written, so it stays null.
        assertNull(account.id)
    }
}
