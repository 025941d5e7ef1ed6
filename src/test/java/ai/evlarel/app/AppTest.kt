/*
 * Drives MainActivity under Robolectric with a Compose test rule. Every test instance initialises
 * Prefs on the application context and starts a BackendStub whose url becomes backendUrl; the stub
 * is closed after each test. launch writes a logged-in user, plan and peek only when a plan is
 * given, so tests pass a plan to open on the tabs and none to open on login. The helpers accept
 * either a string resource id or literal text.
 */
package ai.evlarel.app

import ai.evlarel.app.compose.ZoomableImage
import ai.evlarel.app.model.Peek
import ai.evlarel.app.model.Plan
import ai.evlarel.app.network.backendUrl
import ai.evlarel.app.stubs.BackendStub
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjectionManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>().also { Prefs.init(it) }
    /**
     * Assigned at construction, so every launch talks to this server unless a test points
     * backendUrl elsewhere.
     */
    private val backend = BackendStub().also { backendUrl = it.url }
    private val network = context.getSystemService(ConnectivityManager::class.java)!!

    @After
    fun stopBackend() = backend.close()

    private fun launch(plan: Plan? = null, peek: Peek? = null): ActivityScenario<MainActivity> {
        if (plan != null) {
            Prefs.userId = "user"
            Prefs.plan = plan
            Prefs.peek = peek
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun text(id: Int) = context.getString(id)

    /**
     * An Int is resolved as a string resource id; anything else is matched by its text, for
     * example "Subject".
     */
    private fun node(text: Any) = rule.onNodeWithText(if (text is Int) text(text) else "$text")

    private fun tap(text: Any) = node(text).performClick()

    private fun shows(vararg texts: Any) = texts.forEach { node(it).assertExists() }

    private fun signIn() {
        tap(R.string.btn_google_login)
        // Picks the first entry of the most recent AlertDialog, which is the account list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
    }

    @Test
    fun offlineLoginShowsToastAndStartsNoSignIn() {
        launch()
        tap(R.string.btn_google_login)
        assertEquals(text(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(0, backend.requests)
    }

    @Test
    fun loginRegistersDeviceAndIsKept() {
        // Gives the active network internet capability and adds one Google account, so the online
        // check passes and the picker has an entry.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        shadowOf(AccountManager.get(context)).addAccount(Account("ann@example.com", "com.google"))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Nothing listens on port 1, so the first sign-in fails: the wait message goes away and no
        // user id is stored.
        backendUrl = "http://localhost:1/devices"
        launch().use {
            signIn()
            rule.waitForIdle()
            Thread.sleep(500)
            node(R.string.msg_wait).assertDoesNotExist()
            assertNull(Prefs.userId)
            backendUrl = backend.url
            signIn()
            // nav_history appears only once the tabs replace the login screen, which happens after
            // a successful registration.
            rule.waitUntil(5000) { rule.onAllNodesWithText(text(R.string.nav_history)).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("device-1", Prefs.deviceId)
        // BackendStub always answers with plan free, and this email has registered one device.
        assertEquals(listOf("free", 1), Prefs.plan!!.run { listOf(name, devices) })
        launch()
        shows(R.string.nav_setting)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun zoomableImageDismissesOnLongDownwardDragAt1xOnly() {
        var dismissed = 0
        val key = mutableIntStateOf(0)
        launch().onActivity { it.setContent { ZoomableImage(ImageBitmap(10, 10), { dismissed++ }, key.intValue) } }
        val drag = { y: Float -> rule.onRoot().performTouchInput { down(center); moveBy(Offset(0f, y)); up() } }
        // A 40-pixel drag is too short to dismiss; a 200-pixel drag is long enough.
        drag(40f)
        assertEquals(0, dismissed)
        drag(200f)
        assertEquals(1, dismissed)
        // Advancing the clock lets the double-tap gesture finish before the next drag; the same
        // 200-pixel drag must then leave dismissed at 1.
        rule.onRoot().performTouchInput { doubleClick() }
        rule.mainClock.advanceTimeBy(1000)
        drag(200f)
        assertEquals(1, dismissed)
        // Changing the key passed to ZoomableImage makes a long drag dismiss again.
        key.intValue = 1
        drag(200f)
        assertEquals(2, dismissed)
    }

    @Test
    fun peekingNeedsGrantedScreenCaptureConsent() {
        val scenario = launch(Plan("free", 1, 0))
        // The cancelled round must leave the start label in place, so the granted round can tap it
        // again.
        for (result in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            tap(R.string.btn_start_peeking)
            // Holds only on SDK 34 or newer, since older versions show msg_cast_start.
            shows(R.string.msg_cast_options)
            tap(android.R.string.ok)
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivityForResult.intent
                val capture = it.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent()
                assertEquals(capture.component, started.component)
                // Delivers the result to the activity as the system consent screen would.
                shadowOf(it).receiveResult(started, result, null)
            }
        }
        tap(R.string.btn_stop_peeking)
        shows(R.string.btn_start_peeking)
    }

    @Test
    fun historyShowsLastPeekOrDefault() {
        launch(Plan("free", 1, 0), Peek("p1", 1, 2, "Subject", "Summary")).use {
            tap(R.string.nav_history)
            shows("Subject", "Summary")
        }
        // With no peek, null is written and any stored peek is removed, so the default texts show.
        launch(Plan("free", 1, 0))
        tap(R.string.nav_history)
        shows(R.string.msg_last_activity_default_title, R.string.msg_last_activity_default_summary)
    }

    @Test
    fun settingShowsPlanAndLogsOut() {
        // The plan expired a millisecond ago, so only the expired label shows.
        launch(Plan("free", 1, System.currentTimeMillis() - 1)).use {
            tap(R.string.nav_setting)
            shows(R.string.label_expired)
        }
        val plan = Plan("pro", 3, System.currentTimeMillis() + 86_400_000)
        launch(plan)
        tap(R.string.nav_setting)
        shows(
            "${text(R.string.label_current_plan)}: pro",
            "${text(R.string.label_number_of_devices)}: 3",
            "${text(R.string.label_expired_date)}: ${plan.toLocalExpiredDate()}",
        )
        // Logout clears Prefs and recreates the activity, which then opens on login with no plan
        // left.
        tap(R.string.btn_logout)
        shows(R.string.btn_google_login)
        assertNull(Prefs.plan)
    }
}
