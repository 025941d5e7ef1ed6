package ai.evlarel.app.nav

import android.os.Build
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * RowScope receiver matches a Material3 Button content slot.
 */
val stopPeekingButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(ai.evlarel.app.R.string.btn_stop_peeking),
    )
}

val startPeekingButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(ai.evlarel.app.R.string.btn_start_peeking),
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

val appNameTitle: @Composable () -> Unit = {
    Text(
        text =
            stringResource(ai.evlarel.app.R.string.app_name),
    )
}

/**
 * SDK 34 and newer show msg_cast_options; every older version falls back to msg_cast_start.
 */
val castMessageText: @Composable () -> Unit = {
    Text(
        text =
            if (Build.VERSION.SDK_INT >= 34) {
                stringResource(ai.evlarel.app.R.string.msg_cast_options)
            } else {
                stringResource(ai.evlarel.app.R.string.msg_cast_start)
            },
    )
}
