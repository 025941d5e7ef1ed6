/*
 * Describes a plan's name, device count and expiry, with helpers that format the expiry as a local
 * date, test it against the current clock and round-trip through Gson JSON.
 */
package ai.evlarel.app.model

import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

data class Plan(
    val name: String,
    val devices: Int,
    val expiresAt: Long
) {
    /**
     * expiresAt is read as epoch milliseconds and mapped to a calendar date in the default time
     * zone, so the shown day can differ between zones.
     */
    fun toLocalExpiredDate(): String {
        val date = Instant.ofEpochMilli(expiresAt)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())

        return date.format(formatter)
    }

    /**
     * The comparison is strict, so a plan whose expiresAt equals the current millisecond still
     * counts as not expired.
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() > expiresAt
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun fromJson(jsonString: String): Plan {
            return Gson().fromJson(jsonString, Plan::class.java)
        }
    }
}
