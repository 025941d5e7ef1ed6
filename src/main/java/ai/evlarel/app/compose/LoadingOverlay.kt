package ai.evlarel.app.compose

import ai.evlarel.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Year

/** Dims the whole screen and takes the touches meant for what lies beneath. */
@Composable
fun LoadingOverlay(message: String) {
    // Color(0xB3000000) is black at alpha 0xB3, which is 179 of 255 and about 70% opaque;
    // fillMaxSize makes both the dimming and the touch capture cover the whole screen.
    Column(
        Modifier.fillMaxSize().background(Color(0xB3000000)).pointerInput(Unit) {},
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Text(message, color = Color.White)
    }
}

@Composable
fun CopyrightText() {
    // Year.now() reads the system clock and default time zone on every composition, so the line
    // follows the device's current year.
    Text("© ${Year.now()} ${stringResource(R.string.app_name)}", color = Color.Gray, fontSize = 12.sp)
}
