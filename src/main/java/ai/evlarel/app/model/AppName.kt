/*
 * Holds a package name paired with an optional display name.
 */
package ai.evlarel.app.model

data class AppName(
    var packageName: String = "",
    var appName: String? = null
)
