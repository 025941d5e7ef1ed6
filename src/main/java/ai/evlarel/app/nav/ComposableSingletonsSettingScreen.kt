package ai.evlarel.app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shaped as a RowScope lambda so it fits a Button's content parameter.
 */
val logoutButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(ai.evlarel.app.R.string.btn_logout),
    )
}
