package ai.evlarel.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The NavBackStackEntry is ignored; HistoryScreen receives no route arguments.
 */
val historyScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HistoryScreen()
}

val settingScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingScreen()
}
