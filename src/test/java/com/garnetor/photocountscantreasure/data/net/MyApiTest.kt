/*
 * Runs one MyApi call against a local JDK HttpServer. It checks the path and query the provider
 * sends, and that the reply's code, msg and data come back in the result object. The server is
 * stopped in finally, so a failed assertion does not leave it listening.
 */
package com.garnetor.photocountscantreasure.data.net

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import net.BaseRetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class MyApiTest {

    @Test
    fun aCallThroughTheProviderIsReadFromItsEnvelope() {
        // Port 0 lets the system pick a free port, read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        var asked = ""
        server.createContext("/") { exchange ->
            asked = exchange.requestURI.toString()
            val body = """{"data":{},"code":200,"msg":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // baseUrl is a shared static; it is pointed at this server's port before the provider
            // is created.
            BaseRetrofitServiceProvider.baseUrl = "http://localhost:${server.address.port}/"
            // runBlocking holds the test thread until the call has returned its result.
            val result = runBlocking { RetrofitServiceProvider().myApi.getLiveIconData("3") }
            // The argument "3" goes out as the size query parameter.
            assertEquals("/resourceManage/app/resource/call-show/random?size=3", asked)
            assertEquals(200, result.code)
            assertEquals("ok", result.msg)
            assertNotNull(result.data)
        } finally {
            server.stop(0)
        }
    }
}
