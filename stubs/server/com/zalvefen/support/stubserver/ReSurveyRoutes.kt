// Stand-in for the app's collector backend (tests and the start command only): TSC re-surveys and their reports.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse
import java.time.format.DateTimeFormatter

// ---- seed data, as read from /stubserver/resurveys.json ----

class ReportSeed(
    val customer_name: String? = null,
    val job: String? = null,
    val coverage_area: String? = null,
    val leaseback: String? = null,
    val customer_status: String? = null,
    val home_status: String? = null,
    val unit_status: String? = null,
    val note: String? = null,
    val vehicle_note: String? = null,
    val collateral: Map<String, String>? = null,
    val created_at: String? = null,
    /** home_image, customer_image, vehicle_image, workplace_image -> a file beside the data file. */
    val images: Map<String, String> = emptyMap()
)

class ReSurveySeed(
    val id: Int = 0,
    /** The tsc user the re-survey is assigned to. */
    val user_id: Int = 0,
    val contract_id: String? = null,
    val name: String? = null,
    val initial_name: String? = null,
    val company_name: String? = null,
    val phone: String? = null,
    val product_type: String? = null,
    val re_survey_type: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val second_address: String? = null,
    val second_latitude: Double = 0.0,
    val second_longitude: Double = 0.0,
    val call_center_note: String? = null,
    val created_at: String? = null,
    val status: String? = null,
    val reports: List<ReportSeed> = emptyList()
)

class ReSurveysFile(val re_surveys: List<ReSurveySeed> = emptyList())

// ---- live state ----

/** A filed report: the values as the form sent them (codes of Const's lists), keyed by model/Report.kt's names. */
class SurveyReport(val id: Int, var created_at: String) {
    /** customer_name, job, coverage_area, leaseback, customer_status, home_status, unit_status, note, vehicle_note. */
    val fields: MutableMap<String, String> = LinkedHashMap()
    /** category, brand, vehicle_type, color, license_plate, year (model/Collateral.kt). */
    val collateral: MutableMap<String, String> = LinkedHashMap()
    /** home_image, customer_image, vehicle_image, workplace_image. */
    val images: MutableMap<String, StoredFile> = LinkedHashMap()
}

/** A re-survey: its seeded particulars, its status and the reports filed on it (the last is the current one). */
class ReSurvey(val info: ReSurveySeed, var status: String) {
    val reports: MutableList<SurveyReport> = ArrayList()

    /** new and rejected (sent back for a new report) are open tasks; any other status is finished. */
    val finished: Boolean get() = status != ReSurveyState.NEW && status != ReSurveyState.REJECTED
}

class ReSurveyState(private val store: Store) {
    val surveys: MutableList<ReSurvey> = ArrayList()
    private var lastReportId = 0

    init {
        for (seed in Store.readData("/stubserver/resurveys.json", ReSurveysFile::class.java).re_surveys) {
            val survey = ReSurvey(seed, seed.status ?: NEW)
            for (r in seed.reports) {
                val report = newReport(r.created_at.orEmpty())
                listOf("customer_name" to r.customer_name, "job" to r.job, "coverage_area" to r.coverage_area,
                    "leaseback" to r.leaseback, "customer_status" to r.customer_status, "home_status" to r.home_status,
                    "unit_status" to r.unit_status, "note" to r.note, "vehicle_note" to r.vehicle_note)
                    .forEach { (key, value) -> if (value != null) report.fields[key] = value }
                r.collateral?.let { report.collateral.putAll(it) }
                for ((key, name) in r.images) {
                    val bytes = Store::class.java.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }
                        ?: throw IllegalStateException("stub server data file /stubserver/$name not on the classpath")
                    report.images[key] = store.saveUpload(FilePart(key, name, "image/png", bytes))
                }
                survey.reports.add(report)
            }
            surveys.add(survey)
        }
    }

    fun newReport(createdAt: String): SurveyReport = SurveyReport(++lastReportId, createdAt)

    /** The user's re-survey with this id. */
    fun survey(user: StoredUser, id: Int?): ReSurvey? = surveys.firstOrNull { it.info.id == id && it.info.user_id == user.id }

    companion object {
        const val NEW = "new"
        const val REJECTED = "rejected"
        const val FINISHED = "finished"
    }
}

val Store.reSurveys: ReSurveyState get() = area("re_surveys") { ReSurveyState(this) }

object ReSurveyRoutes : Routes {

    private const val PER_PAGE = 20
    private val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /*
     * The report form's multipart keys (FragmentHandlingTscReport): text parts
     * report_re_survey[customer_name], [job], [coverage_area], [leaseback], [customer_status], [home_status],
     * [unit_status], [note] and report_re_survey[collateral_attributes][category|brand|vehicle_type|color|
     * license_plate|year]; file parts report_re_survey[home_image_attributes][image], [customer_image_attributes][image],
     * [vehicle_image_attributes][image], [workplace_image_attributes][image].
     */
    private const val FORM = "report_re_survey"
    private val TEXT_FIELDS = listOf("customer_name", "job", "coverage_area", "leaseback", "customer_status", "home_status", "unit_status", "note")
    private val COLLATERAL_FIELDS = listOf("category", "brand", "vehicle_type", "color", "license_plate", "year")
    private val IMAGES = linkedMapOf(
        "home_image" to "Foto rumah", "customer_image" to "Foto penerima",
        "vehicle_image" to "Foto unit", "workplace_image" to "Foto tempat kerja"
    )
    private val REQUIRED = linkedMapOf(
        "customer_name" to "Nama penerima", "job" to "Pekerjaan", "coverage_area" to "Area cakupan",
        "leaseback" to "Leaseback", "customer_status" to "Status penerima", "home_status" to "Status rumah"
    )

    /** The choices the app offers (Const.kt) and the labels the server answers them with. */
    private val CHOICES: Map<String, Map<String, String>> = mapOf(
        "leaseback" to linkedMapOf("true" to "Iya", "false" to "Tidak"),
        "customer_status" to linkedMapOf("nasabah" to "Nasabah", "pasangan" to "Pasangan", "keluarga" to "Keluarga", "lainnya" to "Lainnya"),
        "home_status" to linkedMapOf("sendiri" to "Sendiri", "kredit" to "Kredit", "kontrak" to "Kontrak", "orang_tua" to "Orang Tua", "lain" to "Lain"),
        "unit_status" to linkedMapOf("milik_sendiri" to "Milik Sendiri", "milik_orang_tua" to "Milik Orang Tua")
    )
    private val CATEGORIES = setOf("fintech", "motor", "mobil", "kta", "credit_card")

    override fun register(r: Router) {
        r.get("re_surveys", handler = ::list)
        r.get("re_surveys/{id}", handler = ::detail)
        r.post("re_surveys/{id}/report_re_surveys") { report(it, update = false) }
        r.patch("re_surveys/{id}/report_re_surveys") { report(it, update = true) }
    }

    /** Query finish ("true": reported ones, otherwise open tasks) and page, 20 a page: the user's re-surveys as model/Debitur.kt. */
    private fun list(req: Req): MockResponse {
        val finished = req.query("finish") == "true"
        val page = req.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val mine = req.store.reSurveys.surveys.filter { it.info.user_id == req.user.id && it.finished == finished }
        return Reply.ok(mine.drop((page - 1) * PER_PAGE).take(PER_PAGE).map {
            val s = it.info
            mapOf("id" to s.id, "credit_id" to s.contract_id, "name" to s.name, "initial_name" to s.initial_name,
                "company_name" to s.company_name, "phone_number" to s.phone, "address" to s.address,
                "latitude" to s.latitude, "longitude" to s.longitude, "status" to it.status, "created_at" to s.created_at)
        })
    }

    /** model/SurveyDetail.kt with its reports; 404 for a re-survey that is not the user's. */
    private fun detail(req: Req): MockResponse {
        val survey = req.store.reSurveys.survey(req.user, req.intParam("id")) ?: return Reply.notFound()
        val s = survey.info
        return Reply.ok(mapOf(
            "id" to s.id, "contract_id" to s.contract_id, "name" to s.name, "initial_name" to s.initial_name,
            "phone" to s.phone, "company_name" to s.company_name, "product_type" to s.product_type,
            "re_survey_type" to s.re_survey_type, "status" to survey.status, "call_center_note" to s.call_center_note,
            "address" to s.address, "latitude" to s.latitude, "longitude" to s.longitude,
            "second_address" to s.second_address, "second_latitude" to s.second_latitude, "second_longitude" to s.second_longitude,
            "report_re_surveys" to survey.reports.map(::reportJson)
        ))
    }

    /** model/Report.kt: the choices as their labels, the collateral category as its code. */
    private fun reportJson(report: SurveyReport): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for ((key, value) in report.fields) out[key] = CHOICES[key]?.get(value) ?: value
        if (report.collateral.isNotEmpty()) out["collateral"] = report.collateral
        out["created_at"] = report.created_at
        for ((key, file) in report.images) {
            out[key] = mapOf("id" to report.id * 10 + IMAGES.keys.indexOf(key), "imageable_id" to report.id,
                "imageable_type" to "ReportReSurvey", "image" to mapOf("url" to file.url, "thumb" to mapOf("url" to file.url)))
        }
        return out
    }

    /**
     * POST files the first report of a new re-survey; PATCH re-reports a rejected one, replacing what
     * the form sends in its current report. Either way the re-survey is then finished.
     */
    private fun report(req: Req, update: Boolean): MockResponse {
        val state = req.store.reSurveys
        val survey = state.survey(req.user, req.intParam("id")) ?: return Reply.notFound()
        when {
            survey.finished -> return Reply.errors(422, listOf("Survei ini sudah dilaporkan"))
            update && survey.status != ReSurveyState.REJECTED -> return Reply.errors(422, listOf("Survei ini belum pernah dilaporkan"))
            !update && survey.status != ReSurveyState.NEW -> return Reply.errors(422, listOf("Laporan survei yang ditolak harus diperbarui"))
        }
        val texts = TEXT_FIELDS.associateWith { req.field("$FORM[$it]")?.trim().orEmpty() }.filterValues { it.isNotEmpty() }
        val collateral = COLLATERAL_FIELDS.associateWith { req.field("$FORM[collateral_attributes][$it]")?.trim().orEmpty() }.filterValues { it.isNotEmpty() }
        val files = IMAGES.keys.associateWith { key -> req.files("$FORM[${key}_attributes][image]").firstOrNull { it.size > 0 } }

        val current = if (update) survey.reports.last() else null
        val errors = ArrayList<String>()
        for ((key, label) in REQUIRED) if (texts[key] == null && current?.fields?.get(key) == null) errors.add("$label tidak boleh kosong")
        for ((key, choices) in CHOICES) texts[key]?.let { if (it !in choices) errors.add("Pilihan $key tidak valid: $it") }
        collateral["category"]?.let { if (it !in CATEGORIES) errors.add("Kategori tidak valid: $it") }
        for ((key, label) in IMAGES) if (files[key] == null && current?.images?.get(key) == null) errors.add("$label tidak boleh kosong")
        if (errors.isNotEmpty()) return Reply.errors(422, errors)

        val now = req.store.now().format(dateTime)
        val report = current?.also { it.created_at = now } ?: state.newReport(now).also { survey.reports.add(it) }
        report.fields.putAll(texts)
        report.collateral.putAll(collateral)
        for ((key, part) in files) if (part != null) report.images[key] = req.store.saveUpload(part)
        survey.status = ReSurveyState.FINISHED
        return if (update) Reply.message(200, "Laporan survei berhasil diperbarui")
        else Reply.message(201, "Laporan survei berhasil dikirim")
    }
}
