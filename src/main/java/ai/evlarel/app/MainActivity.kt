/*
 * Entry activity: it initialises Prefs, then shows MainNavHost when a user id is stored and
 * LoginScreen otherwise, switching to MainNavHost when LoginScreen reports a login.
 */
package ai.evlarel.app

import ai.evlarel.app.nav.LoginScreen
import ai.evlarel.app.nav.MainNavHost
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because the composition reads Prefs.userId and reading an
        // uninitialised lateinit throws.
        Prefs.init(this)
        setContent {
            var loggedIn by remember { mutableStateOf(Prefs.userId != null) }
            if (loggedIn) MainNavHost() else LoginScreen(onLoggedIn = { loggedIn = true })
        }
    }
}
