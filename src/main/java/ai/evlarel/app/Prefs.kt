/*
 * Typed nullable properties over one private SharedPreferences file. init must be called before
 * any property is used. Every setter writes through apply, and writing null removes the key, so a
 * later read gives null again.
 */
package ai.evlarel.app

import ai.evlarel.app.model.Peek
import ai.evlarel.app.model.Plan
import android.content.Context
import android.content.SharedPreferences

/** The login, kept in SharedPreferences across restarts; plan and peek as their JSON. */
object Prefs {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("px", Context.MODE_PRIVATE)
    }

    private fun get(key: String) = prefs.getString(key, null)

    /**
     * apply updates memory at once and writes to disk in the background, so a getter called right
     * after a setter already sees the new value.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    var deviceId: String?
        get() = get("device_id")
        set(value) = put("device_id", value)

    var userId: String?
        get() = get("user_id")
        set(value) = put("user_id", value)

    var plan: Plan?
        get() = get("plan")?.let { Plan.fromJson(it) }
        set(value) = put("plan", value?.toJson())

    var peek: Peek?
        get() = get("peek")?.let { Peek.fromJson(it) }
        set(value) = put("peek", value?.toJson())

    fun clear() = prefs.edit().clear().apply()
}
