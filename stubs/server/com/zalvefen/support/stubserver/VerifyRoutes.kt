// Stand-in for the app's collector backend (tests and the start command only): verification of reported re-surveys' contracts.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse
import java.time.format.DateTimeFormatter

/** One verification: the re-surveys it covers, the receipt photo and the note sent with them. */
class ContractVerification(
    val id: Int,
    val userId: Int,
    val reSurveyIds: List<Int>,
    val receipt: StoredFile,
    val notes: String,
    val createdAt: String
)

class VerifyState {
    val verifications: MutableList<ContractVerification> = ArrayList()

    fun verified(id: Int): Boolean = verifications.any { id in it.reSurveyIds }
}

val Store.verifications: VerifyState get() = area("verifications") { VerifyState() }

/**
 * A re-survey waits for verification once its user has reported it (finished) and until a
 * verification covers it. The list is GET re_surveys?verify=true (answered through ReSurveyRoutes'
 * list), the verification POST re_surveys/verify_contract.
 */
object VerifyRoutes : Routes {

    private const val PER_PAGE = 20
    private val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    override fun register(r: Router) {
        r.post("re_surveys/verify_contract", handler = ::verify)
    }

    private fun waitingOf(req: Req): List<ReSurvey> = req.store.reSurveys.surveys.filter {
        it.info.user_id == req.user.id && it.finished && !req.store.verifications.verified(it.info.id)
    }

    /** Query page, 20 a page: the user's re-surveys waiting for verification, as model/SurveyDetail.kt. */
    fun waiting(req: Req): MockResponse {
        val page = req.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return Reply.ok(waitingOf(req).drop((page - 1) * PER_PAGE).take(PER_PAGE).map {
            val s = it.info
            mapOf("id" to s.id, "contract_id" to s.contract_id, "name" to s.name, "initial_name" to s.initial_name,
                "phone" to s.phone, "company_name" to s.company_name, "product_type" to s.product_type,
                "re_survey_type" to s.re_survey_type, "status" to it.status, "address" to s.address,
                "latitude" to s.latitude, "longitude" to s.longitude)
        })
    }

    /** Query re_survey_ids[] (the re-surveys), multipart receipt_image (required) and notes. */
    private fun verify(req: Req): MockResponse {
        val waiting = waitingOf(req).associateBy { it.info.id }
        val ids = req.queryAll("re_survey_ids[]").map { it.toIntOrNull() }
        val receipt = req.files("receipt_image").firstOrNull { it.size > 0 }
        val errors = ArrayList<String>()
        if (ids.isEmpty()) errors.add("Pilih minimal satu kontrak")
        ids.filter { it !in waiting }.forEach { errors.add("Survei $it tidak menunggu verifikasi") }
        if (receipt == null) errors.add("Foto tanda terima tidak boleh kosong")
        if (errors.isNotEmpty()) return Reply.errors(422, errors)

        val state = req.store.verifications
        state.verifications.add(ContractVerification(
            id = state.verifications.size + 1,
            userId = req.user.id,
            reSurveyIds = ids.filterNotNull().distinct(),
            receipt = req.store.saveUpload(receipt!!),
            notes = req.field("notes")?.trim().orEmpty(),
            createdAt = req.store.now().format(dateTime)
        ))
        return Reply.message(201, "Verifikasi kontrak berhasil dikirim")
    }
}
