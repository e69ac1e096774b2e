/*
 * Tests ConfigInterceptor against a next handler that only records what it receives. At version 3
 * or above with a config set, the response is rebuilt with its pkg holding both the type and the
 * config's entries, and a registered fallback is attached; below version 3 the very same object is
 * passed on unchanged.
 */
package app.interceptor

import app.component.ComponentData
import app.component.ComponentHandler
import app.event.ComponentEvents
import com.bytedance.adsdk.ugeno.ox.c
import com.bytedance.sdk.component.no.ox.d
import com.bytedance.sdk.component.no.ox.dq
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConfigInterceptorTest {

    private val received = mutableListOf<ComponentData>()
    /**
     * Records each response handed on to it and ignores all events.
     */
    private val next = object : ComponentHandler {
        override fun handle(resp: ComponentData, success: ComponentHandler.SuccessCallback?, fail: ComponentHandler.ErrorCallback?) {
            received += resp
        }

        override fun handleEvent(comp: c?, value: String?, callback: ComponentEvents.Callback?) {}
    }

    /**
     * Builds a fresh response on each call, so no two tests share pkg or ext objects.
     */
    private fun response() = ComponentData().apply {
        comp = c("banner")
        pkg = JSONObject().put("type", "banner")
        ext = JSONObject().put("slot", 1)
    }

    @Test
    fun withConfigAndVersionTheResponseIsDispatchedRebuiltAndPassedOn() {
        // Version "3.1" counts as at least 3, so the config's size is added alongside the pkg's
        // type.
        val interceptor = ConfigInterceptor(next).apply { version = "3.1"; config = JSONObject().put("size", "2") }
        val resp = response()
        interceptor.handle(resp, null, null)
        val passed = received.single()
        assertEquals("banner", passed.pkg.getString("type"))
        assertEquals("2", passed.pkg.getString("size"))
        // ext is passed on as the same object, not copied.
        assertSame(resp.ext, passed.ext)
    }

    @Test
    fun aRegisteredFallbackItemIsAttachedToThePassedResponse() {
        // Registers a fallback for type "card" in d.INSTANCE before handling; the registry lives
        // on that shared instance, not on this interceptor.
        d.INSTANCE.dq("card").fallback += dq("plain", mapOf("size" to "1"))
        val interceptor = ConfigInterceptor(next).apply { version = "3"; config = JSONObject() }
        interceptor.handle(response().apply { pkg = JSONObject().put("type", "card") }, null, null)
        // The fallback's pkg carries its own type and size, not the response's.
        val fallback = received.single().fallback
        assertEquals("plain", fallback.pkg.getString("type"))
        assertEquals("1", fallback.pkg.getString("size"))
    }

    @Test
    fun belowVersionThreeTheResponseIsPassedOnUnchanged() {
        val interceptor = ConfigInterceptor(next).apply { version = "2"; config = JSONObject() }
        val resp = response()
        interceptor.handle(resp, null, null)
        // Version "2" is below 3, so the exact same response object reaches the next handler.
        assertSame(resp, received.single())
    }
}
