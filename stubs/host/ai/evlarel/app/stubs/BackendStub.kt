// Stand-in for the app's backend, which can't be had here: an HTTP server on this machine that
// registers devices per email and answers the DeviceResponse JSON, unpaid: plan "free", expiring
// when the email first registered. It holds no peeks.
package ai.evlarel.app.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class BackendStub : AutoCloseable {
    private class Account(val userId: String, val since: Long, val devices: MutableSet<String>)

    private val accounts = mutableMapOf<String, Account>()
    var requests = 0

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/devices") { exchange ->
            requests++
            val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            val deviceId = body["deviceId"].asString
            val account = accounts.getOrPut(body["email"].asString) {
                Account(UUID.randomUUID().toString(), System.currentTimeMillis(), mutableSetOf())
            }
            account.devices += deviceId
            val reply = JsonObject().apply {
                addProperty("userId", account.userId)
                addProperty("deviceId", deviceId)
                addProperty("plan", "free")
                addProperty("devices", account.devices.size)
                addProperty("expiresAt", account.since)
            }.toString().toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    val url = "http://localhost:${server.address.port}/devices"

    override fun close() = server.stop(0)
}
