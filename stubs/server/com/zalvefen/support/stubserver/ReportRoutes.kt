// Stand-in for the app's collector backend (tests and the start command only): periodic reports.
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse

/** A filed periodic report, fields as in model/ScheduledReport.kt. */
class StoredReport(
    val id: Int,
    val location: String,
    val activity: String,
    val latitude: Double,
    val longitude: Double,
    val user_id: Int
)

class ReportState {
    /** User id -> report slot ("yyyy-MM-dd HH:mm", as Store.currentReportSlot()) -> the report filed in it. */
    val byUser: MutableMap<Int, MutableMap<String, StoredReport>> = HashMap()
    private var lastId = 0

    fun nextId(): Int = ++lastId
}

val Store.reports: ReportState get() = area("reports") { ReportState() }

object ReportRoutes : Routes {

    override fun register(r: Router) {
        r.post("users/scheduled_report", handler = ::scheduledReport)
    }

    /** Form scheduled_report[location], [activity], [latitude], [longitude]; files the report in the current slot. */
    private fun scheduledReport(req: Req): MockResponse {
        val location = req.field("scheduled_report[location]")?.trim().orEmpty()
        val activity = req.field("scheduled_report[activity]")?.trim().orEmpty()
        val latitude = req.field("scheduled_report[latitude]")?.trim()?.toDoubleOrNull()
        val longitude = req.field("scheduled_report[longitude]")?.trim()?.toDoubleOrNull()
        val errors = ArrayList<String>()
        if (location.isEmpty()) errors.add("Lokasi tidak boleh kosong")
        if (activity.isEmpty()) errors.add("Kegiatan tidak boleh kosong")
        if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            errors.add("Posisi tidak valid")
        }
        if (errors.isNotEmpty()) return Reply.errors(422, errors)
        val slot = req.store.currentReportSlot()
            ?: return Reply.errors(422, listOf("Tidak ada jadwal laporan berkala"))
        val user = req.user
        val reports = req.store.reports
        reports.byUser.getOrPut(user.id) { LinkedHashMap() }[slot] =
            StoredReport(reports.nextId(), location, activity, latitude!!, longitude!!, user.id)
        req.store.markReportedInCurrentSlot(user)
        return Reply.message(201, "Laporan berkala berhasil dikirim")
    }
}
