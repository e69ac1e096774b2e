/*
 * Checks DrawPaintDataProvider's used-colour list through the application context. With nothing
 * added, it holds white alone and white is current; a colour added again is not repeated, and the
 * last one added is current.
 */
package com.garnetor.photocountscantreasure.data.bean.watermark

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawPaintDataProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun used() = DrawPaintDataProvider.getUsedColorList(context).map { it.color }

    @Test
    fun usedColoursStartWithWhiteAndKeepEachColourOnceWithTheLastUsedCurrent() {
        // The dialogs call first() on the used colours: there is always one.
        assertEquals(listOf("#FFFFFFFF"), used())
        assertEquals("#FFFFFFFF", DrawPaintDataProvider.getCurrentUseColor(context))

        DrawPaintDataProvider.addUsedColor(context, "#FFF44336")
        DrawPaintDataProvider.addUsedColor(context, "#FF2196F3")
        // Red goes in a second time here.
        DrawPaintDataProvider.addUsedColor(context, "#FFF44336")

        // Red, blue, red: red's first place is dropped and it moves to the end, giving white,
        // blue, red, with red current.
        assertEquals(listOf("#FFFFFFFF", "#FF2196F3", "#FFF44336"), used())
        assertEquals("#FFF44336", DrawPaintDataProvider.getCurrentUseColor(context))
    }
}
