/*
 * Carries a device record; toPlan copies plan, devices and expiresAt into a Plan, dropping the ids
 * and peek.
 */
package ai.evlarel.app.model

data class DeviceResponse(
    val userId: String,
    val deviceId: String,
    val plan: String,
    val devices: Int,
    val expiresAt: Long,
    val peek: Peek? = null
) {
    fun toPlan(): Plan {
        return Plan(plan, devices, expiresAt)
    }
}
