package ai.evlarel.app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * RowScope receiver lets this be passed straight into a Button's content.
 */
val googleLoginButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(ai.evlarel.app.R.string.btn_google_login),
    )
}
