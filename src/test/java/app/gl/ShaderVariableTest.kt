/*
 * Checks ShaderVariable: with type 2, the handle equals the location, while type 3 matches no
 * branch of its when and throws NoWhenBranchMatchedException.
 */
package app.gl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShaderVariableTest {

    @Test
    fun aUniformKeepsItsCheckedLocationAsHandleAndAnUnknownTypeThrows() {
        val uniform = ShaderVariable(3, 2, "uMatrix")
        assertEquals(uniform.location, uniform.handle)
        assertThrows(NoWhenBranchMatchedException::class.java) { ShaderVariable(3, 3, "aPosition") }
    }
}
