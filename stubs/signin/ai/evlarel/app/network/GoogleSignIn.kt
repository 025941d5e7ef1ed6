// Stand-in for Google sign-in, a sign-in service that isn't rebuilt here: it plays the account
// picker over the device's Google accounts (AccountManager, type "com.google") and answers the
// chosen email; with none, or when the picker is cancelled, nothing happens.
package ai.evlarel.app.network

import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Context

fun signInWithGoogle(context: Context, onSignedIn: (String) -> Unit) {
    val emails = AccountManager.get(context).getAccountsByType("com.google").map { it.name }
    if (emails.isEmpty()) return
    AlertDialog.Builder(context)
        .setItems(emails.toTypedArray()) { _, which -> onSignedIn(emails[which]) }
        .show()
}
