/*
 * Checks that IRect survives a Parcel round trip unchanged and that isEmpty needs all four values
 * zero.
 */
package cn.seldenix.open.count.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IRectTest {

    @Test
    fun parcelRoundTripKeepsTheRectAndEmptinessNeedsAllFourZero() {
        val rect = IRect(3, 0, 0, 0)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(rect, 0)
        // Rewinding to position 0 makes the read start where the write began.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<IRect>(IRect::class.java.classLoader)
        parcel.recycle()
        assertEquals(rect, back)
        // IRect(3, 0, 0, 0) has one nonzero value and so is not empty, while the default IRect()
        // is.
        assertFalse(back!!.isEmpty())
        assertTrue(IRect().isEmpty())
    }
}
