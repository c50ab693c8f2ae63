// Stand-in for the app's collector backend (tests and the start command only): handling reports of a debtor.
package com.zalvefen.support.stubserver

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * POST bad_credits/{id}/action, multipart, as FragmentHandlingReport sends it:
 *   action[status]        "ada_debitur" | "tidak_ada_debitur": the action's status "Bertemu Debitur" | "Tidak Bertemu Debitur"
 *   action[unit_status]   "ada_unit" | "tidak_ada_unit"
 *   action[sub_status]    the result code, a key of [ActionRoutes.RESULTS]: the action's sub_status, e.g. 3 "Janji Bayar"
 *   action[pay_date]      dd-MM-yyyy: the promised date (needed by 3 Janji Bayar and 2 Bayar Partial, today or later)
 *                         or the acknowledged pay-off date (40); the action's pay_date
 *   action[paid_amount]   rupiah, digits (needed by 2 Bayar Partial): the action's paid_amount
 *   action[note]          the action's note
 *   action[job_type], action[house_type]   what the debtor told, when met
 *   action[has_mortgage]  "true" | "false"; with "true", action[mortgage_type], action[mortgage_name],
 *                         action[mortgage_address], action[mortgage_phone] become the debtor's mortgage
 *   action[latitude], action[longitude], action[address]   where the collector reported from
 *   action[images][]      the photos, 1 to 5 files: the action's images
 * The action joins the debtor's history (bad_credits/{id}); being the latest, it decides the debtor's list.
 * Every text field is kept as sent in [ActionState.reports], by action id.
 */
object ActionRoutes : Routes {

    override fun register(r: Router) {
        r.post("bad_credits/{id}/action", handler = ::create)
    }

    private fun create(req: Req): MockResponse {
        val tasks = req.store.tasks
        val debtor = tasks.debtorFor(req) ?: return Reply.notFound()
        if (tasks.taskListOf(debtor) == TaskList.COMPLETED) return Reply.errors(422, listOf("Debitur ${debtor.name} sudah selesai ditangani"))

        val errors = ArrayList<String>()
        val status = STATUSES[req.field("action[status]")]
        if (status == null) errors.add("Keberadaan debitur tidak valid")
        if (req.field("action[unit_status]") !in UNIT_STATUSES) errors.add("Keberadaan unit tidak valid")
        val code = req.field("action[sub_status]")?.toIntOrNull()
        val subStatus = RESULTS[code]
        if (subStatus == null) errors.add("Hasil kunjungan tidak valid")
        val payDate = req.field("action[pay_date]")?.takeIf { it.isNotBlank() }
        val date = payDate?.let { parseDate(it) }
        if (payDate != null && date == null) errors.add("Tanggal tidak valid")
        if (code == JANJI_BAYAR || code == BAYAR_PARTIAL) {
            if (payDate == null) errors.add("Tanggal janji bayar tidak boleh kosong")
            else if (date != null && date.isBefore(req.store.today())) errors.add("Tanggal janji bayar sudah lewat")
        }
        val paidAmount = req.field("action[paid_amount]")?.toLongOrNull() ?: 0L
        if (code == BAYAR_PARTIAL && paidAmount <= 0) errors.add("Nominal bayar tidak boleh kosong")
        val hasMortgage = req.field("action[has_mortgage]") == "true"
        if (hasMortgage && req.field("action[mortgage_name]").isNullOrBlank()) errors.add("Nama penerima gadai tidak boleh kosong")
        val photos = req.files("action[images][]")
        if (photos.isEmpty()) errors.add("Foto kunjungan tidak boleh kosong")
        if (photos.size > MAX_PHOTOS) errors.add("Foto kunjungan paling banyak $MAX_PHOTOS")
        if (req.field("action[latitude]")?.toDoubleOrNull() == null || req.field("action[longitude]")?.toDoubleOrNull() == null) {
            errors.add("Lokasi tidak valid")
        }
        if (errors.isNotEmpty()) return Reply.errors(422, errors)

        val action = tasks.addAction(
            debtor, status, subStatus, req.field("action[note]"), payDate,
            if (code == BAYAR_PARTIAL) paidAmount else 0L,
            photos.map { req.store.saveUpload(it) }
        )
        req.store.actions.reports[action.id] = req.fields.mapValues { it.value.first() }
        if (hasMortgage) {
            debtor.details.add("mortgage", JsonObject().apply {
                addProperty("mortgage_type", req.field("action[mortgage_type]"))
                addProperty("name", req.field("action[mortgage_name]"))
                addProperty("address", req.field("action[mortgage_address]"))
                addProperty("phone", req.field("action[mortgage_phone]"))
            })
        }
        return Reply.message(201, "Laporan penanganan ${debtor.name} berhasil dikirim")
    }

    private fun parseDate(text: String): LocalDate? = try {
        LocalDate.parse(text, DATE)
    } catch (e: DateTimeParseException) {
        null
    }

    private const val MAX_PHOTOS = 5
    private const val BAYAR_PARTIAL = 2
    private const val JANJI_BAYAR = 3
    private val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-uuuu")
    private val STATUSES = mapOf("ada_debitur" to "Bertemu Debitur", "tidak_ada_debitur" to "Tidak Bertemu Debitur")
    private val UNIT_STATUSES = setOf("ada_unit", "tidak_ada_unit")

    /** Result code -> the sub_status the history shows. */
    val RESULTS = mapOf(
        1 to "Sudah Bayar", 2 to "Bayar Partial", 3 to TaskState.PROMISE, 4 to "Unit Ditarik", 5 to "Bayar Lunas",
        6 to "Unit Pindah Tangan", 7 to "Belum Janji Bayar", 8 to "On Hand", 10 to "Unit Hilang", 11 to "Tidak Ditempat",
        12 to "Pindah Alamat", 13 to "Barang Bukti", 14 to "Unit Rusak Parah", 15 to "Unit Tidak Ketemu",
        32 to "Meninggal Dunia", 39 to "Atas Nama Orang Lain", 40 to "Pengakuan Lunas", 41 to "Di Luar Cover Area",
        42 to "Unit Digadai", 43 to "Alamat Tidak Ditemukan", 44 to "Tidak Mengakui Pinjaman", 46 to "Tidak Bisa Ditangani"
    )
}

/** Reached as `store.actions`. */
class ActionState {
    /** Action id -> the report's text fields, keys as sent ("action[job_type]" ...). */
    val reports: MutableMap<Int, Map<String, String>> = LinkedHashMap()
}

val Store.actions: ActionState get() = area("actions") { ActionState() }
