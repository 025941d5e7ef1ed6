package ai.evlarel.app.nav

import ai.evlarel.app.Prefs
import ai.evlarel.app.R
import ai.evlarel.app.Utils
import ai.evlarel.app.compose.CopyrightText
import ai.evlarel.app.compose.LoadingOverlay
import ai.evlarel.app.network.signInWithGoogle
import ai.evlarel.app.network.uploadDevice
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * onLoggedIn is called only after a non-null uploadDevice reply has been stored, so the caller can
 * move on straight away.
 */
@Composable
fun LoginScreen(onLoggedIn: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // This stays false during the Google sign-in step itself. It turns true only once an email
    // arrives and the upload begins.
    var loading by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize().background(Color(0xFF121212)).padding(16.dp), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(1.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.padding(bottom = 24.dp),
                    fontSize = 36.sp, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        brush = Brush.linearGradient(listOf(Color(0xFFFFA57A), Color(0xFFFC576E)))
                    )
                )
                Button(
                    modifier = Modifier.height(56.dp),
                    shape = RoundedCornerShape(12.dp),
                    onClick = {
                        if (!Utils.isNetworkAvailable(ctx)) {
                            // With no network, the only feedback is a short toast, and sign-in is
                            // never started.
                            Toast.makeText(ctx, ctx.getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
                            return@Button
                        }
                        signInWithGoogle(ctx) { email ->
                            scope.launch {
                                loading = true
                                // A null reply skips the whole Prefs block and onLoggedIn, so the
                                // user stays on this screen with the button live again.
                                val res = uploadDevice(ctx, email)
                                if (res != null) {
                                    // The Prefs fields are filled before onLoggedIn so the next
                                    // screen already sees the device, user, plan and peek values.
                                    Prefs.deviceId = res.deviceId
                                    Prefs.userId = res.userId
                                    Prefs.plan = res.toPlan()
                                    Prefs.peek = res.peek
                                    onLoggedIn()
                                }
                                // This is reached after both the success and the null branch, so
                                // the overlay is cleared either way.
                                loading = false
                            }
                        }
                    },
                    content = googleLoginButtonText,
                )
            }
            CopyrightText()
        }
    }
    // The overlay is placed after the Box, so it draws on top of the button and blocks further
    // taps while it shows.
    if (loading) LoadingOverlay(stringResource(R.string.msg_wait))
}

/**
 * This is the RowScope content slot passed to the sign-in Button, and it shows only the localized
 * button label.
 */
val googleLoginButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.btn_google_login),
    )
}
