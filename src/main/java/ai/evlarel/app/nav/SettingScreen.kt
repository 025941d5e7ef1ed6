/*
 * Settings tab. When a plan is stored, it shows the plan's name, its device count, and either an
 * expired label or the local expiry date. It always offers a logout button that wipes Prefs and
 * recreates the activity.
 */
package ai.evlarel.app.nav

import ai.evlarel.app.Prefs
import ai.evlarel.app.R
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SettingScreen() {
    // The cast requires the composition to be hosted directly by an Activity, as with
    // MainActivity's setContent; any other Context type throws ClassCastException.
    val activity = LocalContext.current as Activity
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Prefs.plan?.let { plan ->
            Text("${stringResource(R.string.label_current_plan)}: ${plan.name}")
            Text("${stringResource(R.string.label_number_of_devices)}: ${plan.devices}")
            // isExpired picks one of the two texts; per ModelTest, a plan that expires exactly now
            // is not yet expired.
            Text(
                if (plan.isExpired()) stringResource(R.string.label_expired)
                else "${stringResource(R.string.label_expired_date)}: ${plan.toLocalExpiredDate()}"
            )
        }
        // Recreated without a login, the activity opens on the login screen.
        Button(onClick = { Prefs.clear(); activity.recreate() }, content = logoutButtonText)
    }
}

/**
 * Shaped as a RowScope lambda so it fits a Button's content parameter.
 */
val logoutButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text =
            stringResource(R.string.btn_logout),
    )
}
