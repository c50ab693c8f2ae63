// Stand-in for the app's collector backend (tests and the start command only): collection tasks (bad credits) and their actions.
package com.zalvefen.support.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.format.DateTimeFormatter

object TaskRoutes : Routes {

    override fun register(r: Router) {
        r.get("users/activities", handler = ::activities)
        r.get("users/promissory_activities") { req -> page(req, TaskList.PROMISSORY) }
        r.get("users/reported_loan") { req -> page(req, TaskList.REPORTED) }
        r.get("bad_credits/{id}", handler = ::detail)
        r.patch("bad_credits/{id}/update_phone", handler = ::updatePhone)
    }

    /** Query complete=true: completed tasks; otherwise new ones. */
    private fun activities(req: Req): MockResponse =
        page(req, if (req.query("complete") == "true") TaskList.COMPLETED else TaskList.NEW)

    /** The user's debtors in that list, filtered by credit_type, 20 a page (page from 1). */
    private fun page(req: Req, list: TaskList): MockResponse {
        val tasks = req.store.tasks
        val page = (req.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val rows = tasks.debtorsOf(req.user, list, req.query("credit_type")?.takeIf { it.isNotEmpty() })
            .drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return Reply.ok(JsonArray().apply { rows.forEach { add(tasks.toJson(it)) } })
    }

    private fun detail(req: Req): MockResponse {
        val debtor = req.store.tasks.debtorFor(req) ?: return Reply.notFound()
        return Reply.ok(req.store.tasks.toJson(debtor))
    }

    /** Form bad_credit[phone_number]; answers a message. */
    private fun updatePhone(req: Req): MockResponse {
        val debtor = req.store.tasks.debtorFor(req) ?: return Reply.notFound()
        val phone = req.field("bad_credit[phone_number]")?.trim().orEmpty()
        if (phone.isEmpty()) return Reply.errors(422, listOf("Nomor telepon tidak boleh kosong"))
        if (!phone.removePrefix("+").all { it.isDigit() } || phone.length !in 8..15) {
            return Reply.errors(422, listOf("Nomor telepon tidak valid"))
        }
        debtor.phoneNumber = phone
        return Reply.message(200, "Nomor telepon ${debtor.name} berhasil diperbarui")
    }

    private const val PAGE_SIZE = 20
}

/**
 * The lists a debtor can be in. It follows the debtor's latest action: none is NEW; a latest
 * result (sub_status) "Janji Bayar" is PROMISSORY; one of [TaskState.CLOSING] ("Sudah Bayar", "Bayar Lunas",
 * "Unit Ditarik") is COMPLETED; any other result is REPORTED. [jsonStatus] is the debtor's "status" field.
 */
enum class TaskList(val jsonStatus: String) { NEW("new"), PROMISSORY("promissory"), REPORTED("reported"), COMPLETED("completed") }

// ---- seed data, as read from /stubserver/debtors.json ----

class ActionSeed(
    val created_at: String? = null,
    val status: String? = null,
    val sub_status: String? = null,
    val note: String? = null,
    val pay_date: String? = null,
    val paid_amount: Long = 0,
    /** Image files beside the data file. */
    val photos: List<String> = emptyList()
)

class DebtorsFile(val debtors: List<JsonObject> = emptyList())

// ---- live state ----

class StoredAction(
    val id: Int,
    val created_at: String,
    val status: String?,
    val sub_status: String?,
    val note: String?,
    val pay_date: String?,
    val paid_amount: Long,
    val images: List<StoredFile>
)

class StoredDebtor(
    val id: Int,
    /** The user the task is assigned to. */
    val userId: Int,
    val creditType: String?,
    val name: String,
    var phoneNumber: String?,
    /** The rest of the debtor as seeded (model/Debitur.kt field names): loan, collateral, addresses ... */
    val details: JsonObject,
    /** Oldest first. */
    val actions: MutableList<StoredAction> = ArrayList()
)

/** Reached as `store.tasks`. */
class TaskState(private val store: Store) {

    val debtors: List<StoredDebtor>
    private var lastActionId = 0

    init {
        debtors = Store.readData("/stubserver/debtors.json", DebtorsFile::class.java).debtors.map { seed ->
            val details = seed.deepCopy().apply { remove("user_id"); remove("actions"); remove("status") }
            StoredDebtor(
                id = seed.get("id").asInt,
                userId = seed.get("user_id").asInt,
                creditType = details.get("credit_type")?.asString,
                name = details.get("name")?.asString ?: "",
                phoneNumber = details.get("phone_number")?.asString,
                details = details
            ).also { debtor ->
                Reply.gson.fromJson(seed.getAsJsonArray("actions") ?: JsonArray(), Array<ActionSeed>::class.java).forEach { a ->
                    debtor.actions.add(
                        StoredAction(
                            ++lastActionId, a.created_at ?: "", a.status, a.sub_status, a.note, a.pay_date, a.paid_amount,
                            a.photos.map { seededPhoto(it) }
                        )
                    )
                }
            }
        }
    }

    fun debtor(id: Int): StoredDebtor? = debtors.firstOrNull { it.id == id }

    /** The debtor of path parameter {id}, when it is the signed-in user's task. */
    fun debtorFor(req: Req): StoredDebtor? = req.intParam("id")?.let { debtor(it) }?.takeIf { it.userId == req.user.id }

    fun taskListOf(debtor: StoredDebtor): TaskList {
        val latest = debtor.actions.lastOrNull() ?: return TaskList.NEW
        return when (latest.sub_status) {
            PROMISE -> TaskList.PROMISSORY
            in CLOSING -> TaskList.COMPLETED
            else -> TaskList.REPORTED
        }
    }

    /**
     * The user's debtors in that list, by id. A credit type keeps only debtors of that type; without one,
     * expedition debtors are left out (they have their own screen).
     */
    fun debtorsOf(user: StoredUser, list: TaskList, creditType: String?): List<StoredDebtor> = debtors.filter {
        it.userId == user.id && taskListOf(it) == list &&
            (if (creditType != null) it.creditType == creditType else it.creditType != EXPEDITION)
    }

    /** Records a new action on the debtor, now; it becomes the latest, so the debtor moves to the list it implies. */
    fun addAction(
        debtor: StoredDebtor,
        status: String?,
        subStatus: String?,
        note: String? = null,
        payDate: String? = null,
        paidAmount: Long = 0,
        images: List<StoredFile> = emptyList()
    ): StoredAction {
        val action = StoredAction(
            ++lastActionId, store.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME), status, subStatus, note,
            payDate, paidAmount, images
        )
        debtor.actions.add(action)
        return action
    }

    /** model/Debitur.kt, actions newest first (model/Action.kt, images as model/Image.kt). */
    fun toJson(debtor: StoredDebtor): JsonObject = debtor.details.deepCopy().apply {
        addProperty("phone_number", debtor.phoneNumber)
        addProperty("status", taskListOf(debtor).jsonStatus)
        add("actions", JsonArray().apply {
            debtor.actions.asReversed().forEach { a ->
                add(Reply.gson.toJsonTree(
                    mapOf(
                        "id" to a.id, "created_at" to a.created_at, "status" to a.status, "sub_status" to a.sub_status,
                        "note" to a.note, "pay_date" to a.pay_date, "paid_amount" to a.paid_amount,
                        "images" to a.images.map { mapOf("url" to it.url, "thumb" to mapOf("url" to it.url)) }
                    )
                ))
            }
        })
    }

    private fun seededPhoto(name: String): StoredFile {
        val bytes = TaskState::class.java.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }
            ?: throw IllegalStateException("stub server photo $name not on the classpath")
        return store.saveUpload(FilePart("action[images][]", name, "image/png", bytes))
    }

    companion object {
        const val EXPEDITION = "expedition"
        const val PROMISE = "Janji Bayar"
        val CLOSING = setOf("Sudah Bayar", "Bayar Lunas", "Unit Ditarik")
    }
}

val Store.tasks: TaskState get() = area("tasks") { TaskState(this) }
