// Stand-in for the app's collector backend (tests and the start command only): the memo forms, which make and revise memos.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse

/** Where and when a memo was sent from: one per new memo or revision. */
class MemoSubmission(val memoId: Int, val latitude: Double, val longitude: Double, val revision: Boolean)

class MemoFormState {
    val submissions: MutableList<MemoSubmission> = ArrayList()
}

/** The memo forms' area of a Store: `store.memoForms`. */
val Store.memoForms: MemoFormState get() = area("memo_forms") { MemoFormState() }

object MemoFormRoutes : Routes {

    /** Photo part (as the forms send it) -> the photo kind MemoDetail names. */
    private val IMAGE_PARTS = linkedMapOf(
        "memo[identity_image_attributes][image]" to "identity_image",
        "memo[document_image_attributes][image_attributes][image]" to "form_image",
        "memo[vehicle_image_attributes][images_attributes][0][image]" to "vehicle_front",
        "memo[vehicle_image_attributes][images_attributes][1][image]" to "vehicle_side",
        "memo[vehicle_image_attributes][images_attributes][2][image]" to "vehicle_back",
        "memo[vehicle_image_attributes][images_attributes][3][image]" to "vehicle_machine"
    )

    /** The photos each memo type must hold. */
    private val REQUIRED_IMAGES = mapOf(
        MemoState.REPAYMENT to listOf("identity_image", "form_image"),
        MemoState.SALES to IMAGE_PARTS.values.toList()
    )

    private const val REVISED = "admin_recheck"

    override fun register(r: Router) {
        r.get("memos/new", handler = ::ppks)
        r.get("memos/agency_list", handler = ::agencies)
        r.post("memos", handler = ::create)
        r.get("memos/{id}/edit", handler = ::edit)
        r.patch("memos/{id}", handler = ::revise)
    }

    /** A sales memo sells the vehicle held as collateral, so it is made only for a PPK with one. */
    private fun hasVehicle(ppk: Ppk) = ppk.vehicle_category == "motor" || ppk.vehicle_category == "mobil"

    /**
     * Query search and repayment_memo ("true": repayment memo, "false": sales memo): `{"ppks": [...]}`,
     * the PPKs whose name, PPK id or plate holds the text (case and spaces ignored).
     */
    private fun ppks(req: Req): MockResponse {
        val repayment = when (req.query("repayment_memo")) {
            "true" -> true
            "false" -> false
            else -> return Reply.errors(422, listOf("Jenis memo tidak dikenal"))
        }
        val text = squeeze(req.query("search"))
        val found = req.store.memos.ppks.filter { ppk ->
            (repayment || hasVehicle(ppk)) &&
                listOf(ppk.ppk_name, ppk.ppk_id, ppk.vehicle_license).any { squeeze(it).contains(text) }
        }
        return Reply.ok(mapOf("ppks" to found))
    }

    private fun squeeze(text: String?) = text.orEmpty().filterNot { it.isWhitespace() }.lowercase()

    /** The partner agencies (model/Agency.kt). */
    private fun agencies(req: Req): MockResponse = Reply.ok(req.store.memos.agencies)

    /** Multipart memo[...] fields and photos: a new memo of the user, in process. */
    private fun create(req: Req): MockResponse {
        val form = read(req, null)
        if (form.errors.isNotEmpty()) return Reply.errors(422, form.errors)
        val memos = req.store.memos
        val memo = memos.add(req.user.id) {
            status = MemoState.PROCESS.first()
            assignDate = req.store.today().toString()
        }
        form.applyTo(memo, req)
        req.store.memoForms.submissions.add(MemoSubmission(memo.id, form.latitude, form.longitude, false))
        return Reply.message(201, "Memo berhasil dibuat")
    }

    /** The sent-back memo as its form shows it (model/MemoDetail.kt). */
    private fun edit(req: Req): MockResponse {
        val memo = sentBack(req) ?: return notRevisable(req)
        return Reply.ok(memo.toDetailJson())
    }

    /** The revision of a sent-back memo: the fields as sent, the photos sent replace theirs; it is then in process again. */
    private fun revise(req: Req): MockResponse {
        val memo = sentBack(req) ?: return notRevisable(req)
        val form = read(req, memo)
        if (form.errors.isNotEmpty()) return Reply.errors(422, form.errors)
        req.store.memos.update(memo.id) {
            form.applyTo(this, req)
            status = REVISED
        }
        req.store.memoForms.submissions.add(MemoSubmission(memo.id, form.latitude, form.longitude, true))
        return Reply.message(200, "Memo berhasil direvisi")
    }

    private fun sentBack(req: Req): StoredMemo? =
        req.intParam("id")?.let { req.store.memos.find(req.user, it) }?.takeIf { it.status == "sent_back" }

    private fun notRevisable(req: Req): MockResponse =
        if (req.intParam("id")?.let { req.store.memos.find(req.user, it) } == null) Reply.notFound()
        else Reply.errors(422, listOf("Hanya memo yang dikembalikan yang dapat direvisi"))

    /** The checked fields of a memo form, for a new memo or a revision of [memo]. */
    private class Form(
        val errors: List<String>,
        val type: String,
        val ppk: Ppk?,
        val agency: Agency?,
        val name: String,
        val phone: String,
        val lateDays: Int,
        val nominal: String,
        val chronological: String,
        val appointment: String,
        val latitude: Double,
        val longitude: Double,
        /** Photo kind -> part. */
        val images: Map<String, FilePart>
    ) {
        fun applyTo(memo: StoredMemo, req: Req) {
            memo.type = type
            memo.ppk = ppk
            memo.agency = agency
            memo.name = name
            memo.phoneNumber = phone
            memo.lateDays = lateDays
            memo.nominalPrice = nominal
            memo.chronological = chronological
            memo.appointmentNote = appointment
            images.forEach { (kind, part) -> memo.images[kind] = req.store.saveUpload(part) }
        }
    }

    private fun read(req: Req, memo: StoredMemo?): Form {
        val memos = req.store.memos
        fun text(key: String) = req.field("memo[$key]")?.trim().orEmpty()
        val errors = ArrayList<String>()

        val type = text("memo_type")
        if (type !in REQUIRED_IMAGES) errors.add("Jenis memo tidak dikenal")
        else if (memo != null && memo.type != type) errors.add("Jenis memo tidak dapat diubah")

        val ppk = text("bad_credit_id").toIntOrNull()?.let { id -> memos.ppks.firstOrNull { it.id == id } }
        when {
            ppk == null -> errors.add("PPK tidak ditemukan")
            memo != null && memo.ppk?.id != ppk.id -> errors.add("PPK memo tidak dapat diubah")
            type == MemoState.SALES && !hasVehicle(ppk) -> errors.add("Memo penjualan hanya untuk PPK dengan kendaraan")
        }

        val agencyId = req.field("memo[created_for]")?.trim()
        val agency = agencyId?.let { id -> memos.agencies.firstOrNull { it.id.toString() == id } }
        if (agencyId != null && agency == null) errors.add("Mitra tidak ditemukan")

        val name = text("name")
        if (name.isEmpty()) errors.add("Nama harus diisi")
        val phone = text("phone_number")
        if (!Regex("0[1-9][0-9]{7,12}").matches(phone)) errors.add("Nomor telepon tidak valid")
        val lateDays = text("late_days").toIntOrNull()
        if (lateDays == null || lateDays < 0) errors.add("Keterlambatan harus berupa jumlah hari")
        val nominal = text("nominal_price")
        if (nominal.isEmpty() || !nominal.all { it.isDigit() } || nominal.all { it == '0' }) errors.add("Nominal harus diisi dengan angka")
        val chronological = text("chronological")
        if (chronological.isEmpty()) errors.add("Kronologis harus diisi")
        val appointment = text("appointment_note")
        if (appointment.isEmpty()) errors.add("Waktu janji temu harus diisi")
        val latitude = text("user_lat").toDoubleOrNull()
        val longitude = text("user_lng").toDoubleOrNull()
        if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0 ||
            (latitude == 0.0 && longitude == 0.0)
        ) errors.add("Lokasi tidak valid")

        val images = IMAGE_PARTS.mapNotNull { (part, kind) -> req.files(part).firstOrNull()?.let { kind to it } }.toMap()
        val held = memo?.images?.keys.orEmpty() + images.keys
        if (REQUIRED_IMAGES[type].orEmpty().any { it !in held }) errors.add("Foto memo belum lengkap")

        return Form(
            errors, type, ppk, agency, name, phone, lateDays ?: 0, nominal, chronological, appointment,
            latitude ?: 0.0, longitude ?: 0.0, images
        )
    }
}
