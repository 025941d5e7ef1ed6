/*
 * Posts the signed-in email and the device's ANDROID_ID as JSON to backendUrl on the IO
 * dispatcher, and turns the reply into a DeviceResponse. A non-2xx status or any exception,
 * including a missing required key in the reply, yields null, so callers check only for null.
 */
package ai.evlarel.app.network

import ai.evlarel.app.model.DeviceResponse
import ai.evlarel.app.model.Peek
import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Where the backend registers devices; this machine unless set otherwise. */
var backendUrl = "http://localhost:8080/devices"

suspend fun uploadDevice(context: Context, email: String): DeviceResponse? = withContext(Dispatchers.IO) {
    try {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val connection = URL(backendUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("email", email).put("deviceId", deviceId).toString().toByteArray())
        }
        // For example, 404 or 500 returns null before the body is read.
        if (connection.responseCode !in 200..299) return@withContext null
        val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        DeviceResponse(
            json.getString("userId"), json.getString("deviceId"), json.getString("plan"),
            json.getInt("devices"), json.getLong("expiresAt"), Peek.parsePeek(json.optJSONObject("peek")),
        )
    } catch (e: Exception) {
        null
    }
}
