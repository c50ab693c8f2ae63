// Stand-in for the app's collector backend (tests and the start command only): memos, their detail and the receipt of an approved memo.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object MemoRoutes : Routes {

    const val PAGE_SIZE = 20

    override fun register(r: Router) {
        r.get("memos", handler = ::list)
        r.get("memos/{id}", handler = ::detail)
        r.get("memos/{id}/memo_receipts/new", handler = ::newReceipt)
        r.post("memos/{id}/memo_receipts", handler = ::createReceipt)
    }

    /** Query status (process, approve, sent_back, finish) and page: the user's memos of that list, the last changed first, 20 a page. */
    private fun list(req: Req): MockResponse {
        val status = req.query("status")
        if (status == null || status !in MemoState.LISTS) return Reply.errors(422, listOf("Status memo tidak dikenal"))
        val page = req.query("page")?.toIntOrNull()
        if (page == null || page < 1) return Reply.errors(422, listOf("Halaman tidak valid"))
        val memos = req.store.memos.list(req.user, status)
        return Reply.ok(memos.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { it.toJson() })
    }

    /** model/MemoDetail.kt. */
    private fun detail(req: Req): MockResponse {
        val memo = memoOf(req) ?: return Reply.notFound()
        return Reply.ok(memo.toDetailJson())
    }

    /** The memo as the receipt form shows it; only an approved memo takes a receipt. */
    private fun newReceipt(req: Req): MockResponse {
        val memo = memoOf(req) ?: return Reply.notFound()
        if (memo.status != "approve") return notApproved()
        return Reply.ok(memo.toDetailJson())
    }

    /**
     * Multipart memo_receipt[status] (full_paid or partial_paid), memo_receipt[nominal_transfer] for a
     * partial payment, photos memo_receipt[client_image] ... The memo is then finished.
     */
    private fun createReceipt(req: Req): MockResponse {
        val memo = memoOf(req) ?: return Reply.notFound()
        if (memo.status != "approve") return notApproved()
        val status = req.field("memo_receipt[status]")?.trim().orEmpty()
        val transfer = req.field("memo_receipt[nominal_transfer]")?.trim().orEmpty()
        val errors = ArrayList<String>()
        if (status !in MemoState.RECEIPT_STATUSES) errors.add("Jenis pembayaran tidak valid")
        if (status == "partial_paid" && (transfer.isEmpty() || !transfer.all { it.isDigit() })) {
            errors.add("Nominal transfer harus diisi dengan angka")
        }
        if (errors.isNotEmpty()) return Reply.errors(422, errors)
        val images = MemoState.RECEIPT_IMAGES.mapNotNull { kind ->
            req.files("memo_receipt[$kind]").firstOrNull()?.let { kind to req.store.saveUpload(it) }
        }.toMap()
        req.store.memos.addReceipt(memo, status, transfer.takeIf { status == "partial_paid" }, images)
        return Reply.message(201, "Struk pembayaran berhasil diunggah")
    }

    private fun memoOf(req: Req): StoredMemo? = req.intParam("id")?.let { req.store.memos.find(req.user, it) }

    private fun notApproved() = Reply.errors(422, listOf("Struk hanya dapat diunggah untuk memo yang telah diterima"))
}

// ---- seed data, as read from /stubserver/memos.json ----

/** A partner agency, as model/Agency.kt. */
class Agency(val id: Int = 0, val name: String? = null, val email: String? = null, val phone_number: String? = null)

/** A bad credit a memo is about, as model/PPK.kt. */
class Ppk(
    val id: Int = 0,
    val ppk_id: String? = null,
    val ppk_name: String? = null,
    val late_days: Int = 0,
    val vehicle_category: String? = null,
    val vehicle_brand: String? = null,
    val vehicle_type: String? = null,
    val vehicle_color: String? = null,
    val vehicle_license: String? = null,
    val machine_number: String? = null,
    val frame_number: String? = null,
    val year: String? = null,
    val outstanding: String? = null
)

class ReceiptSeed(val id: Int = 0, val status: String? = null, val nominal_transfer: String? = null, val images: List<String>? = null)

class MemoSeed(
    val id: Int = 0,
    val user_id: Int = 0,
    val memo_type: String? = null,
    val status: String? = null,
    /** Ids in the file's ppks and agencies. */
    val ppk: Int = 0,
    val agency: Int? = null,
    val name: String? = null,
    val phone_number: String? = null,
    val late_days: Int = 0,
    val nominal_price: String? = null,
    val chronological: String? = null,
    val appointment_note: String? = null,
    val assign_date: String? = null,
    val am_note: String? = null,
    val images: List<String>? = null,
    val receipt: ReceiptSeed? = null
)

class MemosFile(val agencies: List<Agency>? = null, val ppks: List<Ppk>? = null, val memos: List<MemoSeed>? = null)

// ---- live state ----

class MemoReceipt(val id: Int, val status: String, val nominalTransfer: String?, val images: Map<String, StoredFile>)

class StoredMemo(val id: Int, val userId: Int) {
    /** MemoState.REPAYMENT or SALES, as the memo forms send memo[memo_type]. */
    var type: String = MemoState.REPAYMENT
    var status: String = MemoState.PROCESS.first()
    var ppk: Ppk? = null
    var agency: Agency? = null
    var name: String? = null
    var phoneNumber: String? = null
    var lateDays: Int = 0
    /** Digits only, as the forms send it. */
    var nominalPrice: String? = null
    var chronological: String? = null
    var appointmentNote: String? = null
    /** "yyyy-MM-dd". */
    var assignDate: String? = null
    /** Why the memo was sent back. */
    var amNote: String? = null
    /** Photo kind (MemoState.IMAGES) -> the stored picture. */
    val images: MutableMap<String, StoredFile> = LinkedHashMap()
    var receipt: MemoReceipt? = null
    /** Order of the last change (MemoState.touch); the lists show the latest first. */
    var changedAt: Long = 0

    val typeName: String get() = MemoState.TYPE_NAMES[type] ?: type

    /** model/Memo.kt, a row of the lists. */
    fun toJson(): Map<String, Any?> = mapOf(
        "id" to id, "memo_type" to typeName, "ppk_id" to ppk?.ppk_id, "name" to name,
        "phone_number" to phoneNumber, "status" to status, "am_note" to amNote
    )

    /** model/MemoDetail.kt. */
    fun toDetailJson(): Map<String, Any?> = linkedMapOf(
        "id" to id, "ppk" to ppk, "ppk_id" to ppk?.ppk_id, "assign_date" to assignDate,
        "collateral" to ppk?.let {
            mapOf(
                "id" to it.id, "bad_credit_id" to it.id, "category" to it.vehicle_category, "brand" to it.vehicle_brand,
                "vehicle_type" to it.vehicle_type, "color" to it.vehicle_color, "license_plate" to it.vehicle_license, "year" to it.year
            )
        },
        "status" to status, "agency" to agency, "memo_type" to typeName, "name" to name, "phone_number" to phoneNumber,
        "late_days" to lateDays, "nominal_price" to nominalPrice, "chronological" to chronological,
        "appointment_note" to appointmentNote, "nominal_outstanding" to ppk?.outstanding, "am_note" to amNote,
        "memo_receipt" to receipt?.let { r ->
            mapOf("id" to r.id, "status" to r.status, "nominal_transfer" to r.nominalTransfer) +
                r.images.mapValues { imageJson(it.value) }
        }
    ) + images.mapValues { imageJson(it.value) }

    /** model/ImageContainer.kt. */
    private fun imageJson(file: StoredFile) = mapOf(
        "id" to (file.storedName.substringBefore('.').toIntOrNull() ?: 0), "imageable_id" to id, "imageable_type" to "Memo",
        "image" to mapOf("url" to file.url, "thumb" to mapOf("url" to file.url))
    )
}

/** The memos area of a Store: `store.memos`. */
val Store.memos: MemoState get() = area("memos") { MemoState(this) }

class MemoState(private val store: Store) {
    val agencies: List<Agency>
    val ppks: List<Ppk>
    val memos: MutableList<StoredMemo> = ArrayList()
    private var lastReceiptId = 0
    private var changes = 0L

    init {
        val file = Store.readData("/stubserver/memos.json", MemosFile::class.java)
        agencies = file.agencies.orEmpty()
        ppks = file.ppks.orEmpty()
        for (seed in file.memos.orEmpty()) {
            val memo = add(seed.user_id, seed.id) {
                type = seed.memo_type ?: REPAYMENT
                status = seed.status ?: status
                ppk = ppks.firstOrNull { it.id == seed.ppk }
                agency = agencies.firstOrNull { it.id == seed.agency }
                name = seed.name
                phoneNumber = seed.phone_number
                lateDays = seed.late_days
                nominalPrice = seed.nominal_price
                chronological = seed.chronological
                appointmentNote = seed.appointment_note
                assignDate = seed.assign_date
                amNote = seed.am_note
                seed.images.orEmpty().forEach { images[it] = placeholder(it) }
            }
            seed.receipt?.let { r ->
                memo.receipt = MemoReceipt(r.id, r.status ?: "full_paid", r.nominal_transfer, r.images.orEmpty().associateWith { placeholder(it) })
                lastReceiptId = maxOf(lastReceiptId, r.id)
            }
        }
    }

    /** A new memo of this user, filled by [fill]; the id is the next free one unless given. */
    fun add(userId: Int, id: Int = (memos.maxOfOrNull { it.id } ?: 0) + 1, fill: StoredMemo.() -> Unit): StoredMemo {
        require(memos.none { it.id == id }) { "memo $id exists" }
        return StoredMemo(id, userId).apply(fill).also { touch(it); memos.add(it) }
    }

    /** Applies [change] to the memo with this id; null when there is none. */
    fun update(id: Int, change: StoredMemo.() -> Unit): StoredMemo? = memos.firstOrNull { it.id == id }?.apply(change)?.also { touch(it) }

    /** Marks the memo as changed last. */
    fun touch(memo: StoredMemo) {
        memo.changedAt = ++changes
    }

    /** The user's own memo with this id. */
    fun find(user: StoredUser, id: Int): StoredMemo? = memos.firstOrNull { it.id == id && it.userId == user.id }

    /** The user's memos of a list (LISTS), the last changed first. */
    fun list(user: StoredUser, list: String): List<StoredMemo> = memos
        .filter { it.userId == user.id && (if (list == "process") it.status in PROCESS else it.status == list) }
        .sortedByDescending { it.changedAt }

    /** Keeps the receipt on the memo, which is then finished. */
    fun addReceipt(memo: StoredMemo, status: String, nominalTransfer: String?, images: Map<String, StoredFile>): MemoReceipt {
        val receipt = MemoReceipt(++lastReceiptId, status, nominalTransfer, images)
        memo.receipt = receipt
        memo.status = "finish"
        touch(memo)
        return receipt
    }

    /** A plain picture for a seeded photo, one colour per kind, stored like an upload. */
    fun placeholder(kind: String): StoredFile {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().run {
            color = Color(COLOURS[kind] ?: 0x9E9E9E)
            fillRect(0, 0, 64, 48)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        return store.saveUpload(FilePart(kind, "$kind.png", "image/png", bytes))
    }

    companion object {
        const val REPAYMENT = "repayment_memo"
        const val SALES = "sales_memo"
        val TYPE_NAMES = mapOf(REPAYMENT to "Memo Pelunasan", SALES to "Memo Penjualan")
        /** The steps before a memo is approved, sent back or finished: the "process" list. */
        val PROCESS = listOf("check", "admin_recheck", "verify", "input_nominal", "edit_nominal", "review", "director_approve")
        val LISTS = setOf("process", "approve", "sent_back", "finish")
        /** The memo's photos, as MemoDetail names them. */
        val IMAGES = listOf("identity_image", "form_image", "vehicle_front", "vehicle_side", "vehicle_back", "vehicle_machine")
        val RECEIPT_STATUSES = setOf("full_paid", "partial_paid")
        /** The receipt's photos: client, BMP, TS, agency, agent DC, SPV DC. */
        val RECEIPT_IMAGES = listOf("client_image", "bmp_image", "field_collection_image", "agency_image", "agent_dc_image", "spv_dc_image")
        private val COLOURS = mapOf(
            "identity_image" to 0x5B7FD6, "form_image" to 0xE0B850, "vehicle_front" to 0x3FA66B, "vehicle_side" to 0x2196F3,
            "vehicle_back" to 0xE53950, "vehicle_machine" to 0x6F6A7D, "client_image" to 0x7FA2F0, "bmp_image" to 0x2F4C9A,
            "field_collection_image" to 0x8BC34A, "agency_image" to 0xFF9800, "agent_dc_image" to 0x9C27B0, "spv_dc_image" to 0x009688
        )
    }
}
