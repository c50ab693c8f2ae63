// Stand-in for the app's collector backend (tests and the start command only): profile with performance, change password, selfie.
package com.zalvefen.support.stubserver

import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.MockResponse
import java.time.DayOfWeek
import java.time.LocalDate

class ProfileSeed(val id: Int = 0, val amount_gathered: Long = 0, val threshold: Long = 0, val selfie: String? = null)

class ProfileFile(val working_days: List<String> = emptyList(), val users: List<ProfileSeed> = emptyList())

/** What the profile area holds: the seeded amounts and each user's selfie (an upload of the store). */
class ProfileState(store: Store) {
    private val data = Store.readData("/stubserver/profile.json", ProfileFile::class.java)
    val workingDays: Set<DayOfWeek> = data.working_days.map { DayOfWeek.valueOf(it) }.toSet()
    val amounts: Map<Int, ProfileSeed> = data.users.associateBy { it.id }
    /** User id -> the selfie on file. */
    val selfies: MutableMap<Int, StoredFile> = HashMap()

    init {
        for (seed in data.users) {
            val name = seed.selfie ?: continue
            val bytes = Store::class.java.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }
                ?: throw IllegalStateException("stub server data file /stubserver/$name not on the classpath")
            selfies[seed.id] = store.saveUpload(FilePart("user[selfie_image]", name, "image/png", bytes))
        }
    }
}

val Store.profiles: ProfileState get() = area("profile") { ProfileState(this) }

object ProfileRoutes : Routes {

    /** scheduled_reports names every slot, with null for one not filed: nulls must be written. */
    private val gson = GsonBuilder().serializeNulls().create()

    override fun register(r: Router) {
        r.get("users/profile", handler = ::profile)
        r.patch("users/change_password", handler = ::changePassword)
        r.patch("users/update_profile", handler = ::updateProfile)
    }

    private fun profile(req: Req): MockResponse = Reply.ok(gson.toJson(profileOf(req.store, req.user)))

    /** model/Profile.kt. */
    private fun profileOf(store: Store, user: StoredUser): Map<String, Any?> {
        val state = store.profiles
        val selfie = state.selfies[user.id]
        return linkedMapOf(
            "id" to user.id,
            "name" to user.name,
            "identity_card_number" to user.identity_card_number,
            "address" to user.address,
            "phone_number" to user.phone_number,
            "performance" to performanceOf(store, user),
            "selfie_image" to selfie?.let { mapOf("url" to it.url, "thumb" to mapOf("url" to it.url)) },
            "scheduled_reports" to scheduledReports(store, user)
        )
    }

    /**
     * model/Performance.kt, for this month up to now: days attended of the working days, slots
     * reported of the slots due on them, and the amount gathered against the user's threshold (in
     * percent, rounded).
     */
    private fun performanceOf(store: Store, user: StoredUser): Map<String, Any> {
        val state = store.profiles
        val now = store.now()
        val today = now.toLocalDate()
        val days = generateSequence(today.withDayOfMonth(1)) { it.plusDays(1) }
            .takeWhile { !it.isAfter(today) }
            .filter { it.dayOfWeek in state.workingDays }
            .toList()
        val dueSlots = days.flatMap { day ->
            store.reportSlots.filter { day < today || !it.isAfter(now.toLocalTime()) }.map { "$day $it" }
        }
        val amounts = state.amounts[user.id]
        val gathered = amounts?.amount_gathered ?: 0
        val threshold = amounts?.threshold ?: 0
        return linkedMapOf(
            "attendance_performance" to percent(days.count { it in user.attendanceDates }.toLong(), days.size.toLong()),
            "report_performance" to percent(dueSlots.count { it in user.reportedSlots }.toLong(), dueSlots.size.toLong()),
            "amount_performance" to percent(gathered, threshold),
            "amount_gathered" to gathered,
            "threshold" to threshold
        )
    }

    private fun percent(part: Long, whole: Long): Int = if (whole <= 0) 0 else Math.round(part * 100.0 / whole).toInt()

    /**
     * Today's report slots keyed "HH:mm", in slot order: a filed slot has its report (model
     * ScheduledReport), one not filed is null.
     */
    private fun scheduledReports(store: Store, user: StoredUser): Map<String, Any?> {
        val today: LocalDate = store.today()
        val out = LinkedHashMap<String, Any?>()
        store.reportSlots.forEachIndexed { i, slot ->
            out[slot.toString()] = if ("$today $slot" in user.reportedSlots) {
                mapOf("id" to i + 1, "user_id" to user.id, "latitude" to user.latitude, "longitude" to user.longitude)
            } else null
        }
        return out
    }

    /** Form user[current_password], user[password], user[password_confirmation]. */
    private fun changePassword(req: Req): MockResponse {
        val current = req.field("user[current_password]").orEmpty()
        val password = req.field("user[password]").orEmpty()
        val confirmation = req.field("user[password_confirmation]").orEmpty()
        val error = when {
            current != req.user.password -> "Kata sandi saat ini salah"
            password.isEmpty() -> "Kata sandi baru tidak boleh kosong"
            password != confirmation -> "Konfirmasi kata sandi tidak cocok"
            else -> null
        }
        if (error != null) return Reply.fieldErrors(422, mapOf("password" to listOf(error)))
        req.user.password = password
        return Reply.message(200, "Kata sandi berhasil diubah")
    }

    /** Multipart user[selfie_image]: keeps the upload as the user's selfie; answers the profile. */
    private fun updateProfile(req: Req): MockResponse {
        val part = req.files("user[selfie_image]").firstOrNull { it.size > 0 }
            ?: return Reply.errors(422, listOf("Foto selfie tidak boleh kosong"))
        val store = req.store
        store.profiles.selfies[req.user.id] = store.saveUpload(part)
        return Reply.ok(gson.toJson(profileOf(store, req.user)))
    }
}
