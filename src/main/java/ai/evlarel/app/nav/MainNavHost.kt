/*
 * Main screen: a Scaffold whose bottom bar holds three tab items and whose body is a NavHost
 * starting at peek. The current back stack entry, observed as state, decides which item is
 * highlighted, and a tap navigates to that item's route. The history and setting destinations take
 * their content from top-level lambdas typed to what composable() expects.
 */
package ai.evlarel.app.nav

import ai.evlarel.app.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

@Composable
fun MainNavHost() {
    val navController = rememberNavController()
    // As state, the entry recomposes the bar whenever navigation changes, so the highlight follows
    // the back stack, not only taps.
    val entry by navController.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            NavigationBar {
                listOf(
                    Triple("peek", R.string.nav_peek, R.drawable.ic_home),
                    Triple("history", R.string.nav_history, R.drawable.ic_history),
                    Triple("setting", R.string.nav_setting, R.drawable.ic_setting),
                ).forEach { (route, label, icon) ->
                    NavigationBarItem(
                        selected = entry?.destination?.route == route,
                        onClick = {
                            navController.navigate(route) {
                                // Pops everything above peek first, so the stack is at most peek
                                // plus one tab and Back from history or setting returns to peek.
                                popUpTo("peek")
                                // Prevents a second copy when the tapped route is already on top,
                                // for example tapping peek while on peek.
                                launchSingleTop = true
                            }
                        },
                        icon = { Icon(painterResource(icon), contentDescription = null) },
                        label = { Text(stringResource(label)) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = "peek", modifier = Modifier.padding(padding)) {
            composable("peek") { PeekScreen() }
            composable("history", content = historyScreenContent)
            composable("setting", content = settingScreenContent)
        }
    }
}

/**
 * The NavBackStackEntry is ignored; HistoryScreen receives no route arguments.
 */
val historyScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HistoryScreen()
}

/**
 * Same shape as historyScreenContent; here too the entry is unused.
 */
val settingScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingScreen()
}
