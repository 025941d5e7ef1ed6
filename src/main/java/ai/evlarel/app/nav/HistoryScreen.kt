/*
 * Shows the stored peek's subject as a title and its summary below it, reading Prefs.peek once per
 * composition; each text falls back to its default string resource when its value is null.
 */
package ai.evlarel.app.nav

import ai.evlarel.app.Prefs
import ai.evlarel.app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun HistoryScreen() {
    val peek = Prefs.peek
    Column(Modifier.padding(16.dp)) {
        Text(
            peek?.subject ?: stringResource(R.string.msg_last_activity_default_title),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(peek?.summary ?: stringResource(R.string.msg_last_activity_default_summary))
    }
}
