/*
 * Holds a session summary and converts it to and from JSON, either through Gson or by reading a
 * JSONObject field by field.
 */
package ai.evlarel.app.model

import com.google.gson.Gson
import org.json.JSONObject

data class Peek(
    val peekId: String,
    val sessionStart: Long,
    val sessionEnd: Long,
    val subject: String,
    val summary: String
) {
    companion object {

        fun fromJson(jsonString: String): Peek {
            return Gson().fromJson(jsonString, Peek::class.java)
        }

        /**
         * Returns null only for a null object; a missing key becomes an empty string or 0 through
         * optString and optLong.
         */
        fun parsePeek(json: JSONObject?): Peek? {
            return json?.run {
                Peek(
                    peekId = optString("peekId"),
                    sessionStart = optLong("sessionStart"),
                    sessionEnd = optLong("sessionEnd"),
                    subject = optString("subject"),
                    summary = optString("summary")
                )
            }
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
