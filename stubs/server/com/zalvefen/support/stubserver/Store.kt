// Stand-in for the app's collector backend (tests and the start command only): its in-memory state, seeded from data files.
package com.zalvefen.support.stubserver

import com.google.gson.Gson
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

// ---- seed data, as read from /stubserver/*.json ----

class CitySeed(val id: Int = 0, val name: String? = null, val region_name: String? = null)

class BankAccountSeed(val account_number: String? = null, val bank_name: String? = null, val name: String? = null)

class UserSeed(
    val id: Int = 0,
    val name: String? = null,
    val initial_name: String? = null,
    val phone_number: String? = null,
    val password: String? = null,
    val role: String? = null,
    val city: CitySeed? = null,
    val address: String? = null,
    val email: String? = null,
    val identity_card_number: String? = null,
    val created_at: String? = null,
    /** null: the user has no bank account yet. */
    val bank_account: BankAccountSeed? = null
)

class UsersFile(val users: List<UserSeed> = emptyList())

class AppFile(
    val mobile_version: String? = null,
    val map_interval: Long = 0,
    val scheduled_report_slots: List<String> = emptyList()
)

// ---- live state ----

data class City(val id: Int, val name: String, val region_name: String?)

data class BankAccount(val account_number: String, val bank_name: String, val name: String)

class StoredUser(
    val id: Int,
    var name: String,
    var initial_name: String,
    var phone_number: String,
    var password: String,
    val role: String,
    var city: City?,
    var address: String?,
    var email: String?,
    var identity_card_number: String?,
    val created_at: String?,
    var bankAccount: BankAccount?
) {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locationUpdatedAt: LocalDateTime? = null
    /** From the last login. */
    var mobileVersion: String? = null
    var pushToken: String? = null
    /** Days the user checked in (filled by the attendance area). */
    val attendanceDates: MutableSet<LocalDate> = LinkedHashSet()
    /** Report slots the user reported in, keyed as Store.currentReportSlot() (filled by the periodic-report area). */
    val reportedSlots: MutableSet<String> = LinkedHashSet()

    /** The app's User model (model/User.kt), with the given authentication_token. */
    fun toJson(token: String?) = UserJson(
        id, name, initial_name, email, phone_number, address, latitude, longitude,
        identity_card_number, role, city, token, created_at
    )

    override fun toString() = "StoredUser($id, $phone_number, $role)"
}

/** Field names as in model/User.kt. */
class UserJson(
    val id: Int,
    val name: String?,
    val initial_name: String?,
    val email: String?,
    val phone_number: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val identity_card_number: String?,
    val role: String?,
    val city: City?,
    val authentication_token: String?,
    val created_at: String?
)

class PasswordReset(val userId: Int, val phoneNumber: String, val code: String, val requestedAt: LocalDateTime)

class StoredFile(
    /** Part name the file came in ("photo", "memo[images][]" ...). */
    val field: String,
    val originalName: String,
    val contentType: String?,
    val bytes: ByteArray,
    /** Name under uploads/, e.g. "3.jpg". */
    val storedName: String,
    val url: String
) {
    val size: Int get() = bytes.size
}

/**
 * Everything the server holds. Requests are handled one at a time while holding this object's
 * lock; a test that reads or changes it while the app may be calling should do so in
 * `synchronized(server.store) { ... }`.
 */
class Store(users: List<UserSeed>, app: AppFile) {
    /** The mobile version the server lists; the app prompts an update when its version name is not part of it. */
    var mobileVersion: String = app.mobile_version ?: ""
    /** Location update interval in milliseconds, answered by mobile/version. */
    var mapInterval: Long = app.map_interval
    /** Times of day ("HH:mm") at which a periodic report is due. */
    var reportSlots: List<LocalTime> = app.scheduled_report_slots.map { LocalTime.parse(it) }.sorted()

    /** The server's clock; tests may set a fixed one. */
    var clock: Clock = Clock.systemDefaultZone()

    /** "http://127.0.0.1:PORT/" once the server has started. */
    var baseUrl: String = ""

    val users: MutableList<StoredUser> = users.map { seed ->
        StoredUser(
            id = seed.id,
            name = seed.name ?: "",
            initial_name = seed.initial_name ?: "",
            phone_number = seed.phone_number ?: "",
            password = seed.password ?: "",
            role = seed.role ?: "",
            city = seed.city?.let { City(it.id, it.name ?: "", it.region_name) },
            address = seed.address,
            email = seed.email,
            identity_card_number = seed.identity_card_number,
            created_at = seed.created_at,
            bankAccount = seed.bank_account?.let { BankAccount(it.account_number ?: "", it.bank_name ?: "", it.name ?: "") }
        )
    }.toMutableList()

    /** Bearer token -> user id. */
    val tokens: MutableMap<String, Int> = LinkedHashMap()
    val passwordResets: MutableList<PasswordReset> = ArrayList()
    /** Stored name ("3.jpg") -> file. */
    val uploads: MutableMap<String, StoredFile> = LinkedHashMap()

    private val random = SecureRandom()

    /** Each area's own state (tasks, memos ...), made on first use: see [area]. */
    private val areaState = HashMap<String, Any>()

    /** The state an area keeps on this server, e.g. `val Store.memos get() = area("memos") { MemoState(this) }`. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(key: String, create: () -> T): T = areaState.getOrPut(key, create) as T

    fun user(id: Int): StoredUser? = users.firstOrNull { it.id == id }
    fun userByPhone(phone: String): StoredUser? = users.firstOrNull { it.phone_number == phone }
    fun userForToken(token: String): StoredUser? = tokens[token]?.let { user(it) }

    fun issueToken(user: StoredUser): String {
        val token = randomHex(20)
        tokens[token] = user.id
        return token
    }

    fun revokeToken(token: String) {
        tokens.remove(token)
    }

    fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { String.format("%02x", it) }
    }

    fun now(): LocalDateTime = LocalDateTime.now(clock)
    fun today(): LocalDate = LocalDate.now(clock)

    /**
     * The report slot now in force, as "yyyy-MM-dd HH:mm": the latest slot at or before now, or
     * yesterday's last slot before today's first one. Null when no slots are configured.
     */
    fun currentReportSlot(): String? {
        if (reportSlots.isEmpty()) return null
        val now = now()
        val slot = reportSlots.lastOrNull { !it.isAfter(now.toLocalTime()) }
        return if (slot != null) "${now.toLocalDate()} $slot" else "${now.toLocalDate().minusDays(1)} ${reportSlots.last()}"
    }

    fun attendedToday(user: StoredUser): Boolean = today() in user.attendanceDates
    fun markAttendedToday(user: StoredUser) {
        user.attendanceDates.add(today())
    }

    fun reportedInCurrentSlot(user: StoredUser): Boolean = currentReportSlot()?.let { it in user.reportedSlots } ?: true
    fun markReportedInCurrentSlot(user: StoredUser) {
        currentReportSlot()?.let { user.reportedSlots.add(it) }
    }

    /** Keeps an uploaded file and gives it a URL served by the server (GET uploads/<n>.<ext>). */
    fun saveUpload(part: FilePart): StoredFile {
        val storedName = "${uploads.size + 1}.${extensionOf(part)}"
        val file = StoredFile(part.name, part.fileName, part.contentType, part.bytes, storedName, "${baseUrl}uploads/$storedName")
        uploads[storedName] = file
        return file
    }

    private fun extensionOf(part: FilePart): String {
        val fromName = part.fileName.substringAfterLast('.', "").lowercase()
        if (fromName.isNotEmpty() && fromName.length <= 5 && fromName.all { it.isLetterOrDigit() }) return fromName
        return when (part.contentType?.substringBefore(';')?.trim()?.lowercase()) {
            "image/png" -> "png"
            "image/jpeg", "image/jpg", "image/*" -> "jpg"
            "application/pdf" -> "pdf"
            else -> "bin"
        }
    }

    companion object {
        private val gson = Gson()

        /** Reads a data file from the classpath ("/stubserver/users.json"); a "_comment" key is ignored. */
        fun <T> readData(resource: String, type: Class<T>): T {
            val stream = Store::class.java.getResourceAsStream(resource)
                ?: throw IllegalStateException("stub server data file $resource not on the classpath")
            return stream.reader(Charsets.UTF_8).use { gson.fromJson(it, type) }
        }

        fun load(): Store = Store(
            readData("/stubserver/users.json", UsersFile::class.java).users,
            readData("/stubserver/app.json", AppFile::class.java)
        )
    }
}
