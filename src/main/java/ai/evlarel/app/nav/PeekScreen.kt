/*
 * Home tab with a start/stop button for peeking. peeking and asking are remembered flags. Tapping
 * start opens an explanatory dialog, confirming it launches the system screen-capture consent, and
 * the activity result sets peeking. Tapping stop only clears the flag. Button and dialog texts
 * come from top-level composable lambdas, so they can be passed straight in as slot content.
 */
package ai.evlarel.app.nav

import ai.evlarel.app.R
import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjectionManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeekScreen() {
    val ctx = LocalContext.current
    // Plain remember keeps these only while this destination stays composed, so they reset after
    // switching tabs or on configuration changes.
    var peeking by remember { mutableStateOf(false) }
    var asking by remember { mutableStateOf(false) }
    // Only the system's screen-capture consent turns peeking on.
    val consent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result code other than RESULT_OK, such as RESULT_CANCELED, leaves peeking false.
        peeking = it.resultCode == Activity.RESULT_OK
    }

    Column {
        TopAppBar(title = appNameTitle)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Button(
                onClick = { if (peeking) peeking = false else asking = true },
                content = if (peeking) stopPeekingButtonText else startPeekingButtonText,
            )
        }
    }
    // Drawn after the Column, the dialog sits above the screen; dismissing it by tapping outside
    // or pressing Back just closes it and never asks for consent.
    if (asking) {
        AlertDialog(
            onDismissRequest = { asking = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        asking = false
                        val projection = ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        consent.launch(projection.createScreenCaptureIntent())
                    },
                    content = okButtonText,
                )
            },
            text = castMessageText,
        )
    }
}

/**
 * RowScope receiver matches a Material3 Button content slot.
 */
val stopPeekingButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.btn_stop_peeking),
    )
}

val startPeekingButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.btn_start_peeking),
    )
}

/**
 * Reads the platform's own android.R.string.ok, so the label needs no app string resource.
 */
val okButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(android.R.string.ok),
    )
}

/**
 * Typed for TopAppBar's title slot, which takes a plain composable rather than a RowScope one.
 */
val appNameTitle: @Composable () -> Unit = {
    Text(
        text =
            stringResource(R.string.app_name),
    )
}

/**
 * SDK 34 and newer show msg_cast_options; every older version falls back to msg_cast_start.
 */
val castMessageText: @Composable () -> Unit = {
    Text(
        text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                stringResource(R.string.msg_cast_options)
            } else {
                stringResource(R.string.msg_cast_start)
            },
    )
}
