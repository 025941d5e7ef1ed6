/*
 * Tests for Plan and Peek: expiry at exactly expiresAt, date formatting by the default locale and
 * zone, and the defaults that parsePeek fills in. Instrumenting the model package lets
 * Robolectric's ShadowSystem supply the clock that Plan reads.
 */
package ai.evlarel.app.model

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ai.evlarel.app.model"])
class ModelTest {
    @Test
    fun planExpiresOnlyAfterExpiresAt() {
        // The equality case relies on Plan reading this same clock value inside isExpired.
        val now = ShadowSystem.currentTimeMillis()
        assertFalse(Plan("free", 1, now).isExpired())
        assertTrue(Plan("free", 1, now - 1).isExpired())
    }

    @Test
    fun expiredDateFollowsDeviceZoneAndLocale() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // Epoch 0 is 7 pm on Dec 31, 1969 in New York (UTC-5) but 9 am on Jan 1, 1970 in Tokyo
        // (UTC+9), so the test checks both the zone and the locale format.
        assertEquals("Dec 31, 1969", Plan("free", 1, 0).toLocalExpiredDate())
        Locale.setDefault(Locale.GERMANY)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        assertEquals("01.01.1970", Plan("free", 1, 0).toLocalExpiredDate())
    }

    @Test
    fun parsePeekFillsMissingKeys() {
        assertNull(Peek.parsePeek(null))
        // Missing strings become empty and missing numbers become zero.
        assertEquals(Peek("", 0, 0, "Subject", ""), Peek.parsePeek(JSONObject("""{"subject":"Subject"}""")))
    }
}
