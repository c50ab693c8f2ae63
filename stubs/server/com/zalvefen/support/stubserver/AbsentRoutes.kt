// Stand-in for the app's collector backend (tests and the start command only): attendance (check in and out, absence, report, monthly check).
package com.zalvefen.support.stubserver

import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class AbsentsFile(val work_start: String? = null, val work_end: String? = null, val absent_reasons: List<String> = emptyList())

/**
 * One attendance record. kind: "enter" (check-in), "leave" (check-out) or "absent" (a day off with
 * a reason, which is also its status).
 */
class AbsentRecord(
    val userId: Int,
    val time: LocalDateTime,
    val kind: String,
    val status: String,
    val note: String?,
    val imageUrl: String?,
    val proofUrl: String?
) {
    /** model/Absent.kt. */
    fun toJson(): Map<String, Any?> = mapOf(
        "attendance_time" to time.format(TIME),
        "attendance_status" to status,
        "absent_note" to note,
        "image" to imageUrl?.let { mapOf("thumb" to mapOf("url" to it), "url" to it) },
        "proof_image" to proofUrl?.let { mapOf("thumb" to mapOf("url" to it), "url" to it) }
    )

    companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}

class AbsentState {
    private val file = Store.readData("/stubserver/absents.json", AbsentsFile::class.java)
    var workStart: LocalTime = LocalTime.parse(file.work_start ?: "08:00")
    var workEnd: LocalTime = LocalTime.parse(file.work_end ?: "17:00")
    val reasons: List<String> = file.absent_reasons
    val records: MutableList<AbsentRecord> = ArrayList()

    fun of(user: StoredUser, date: LocalDate) = records.filter { it.userId == user.id && it.time.toLocalDate() == date }.sortedBy { it.time }
}

val Store.absents: AbsentState get() = area("absents") { AbsentState() }

object AbsentRoutes : Routes {

    private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    /** Takes both "5/6/2024" and "05/06/2024". */
    private val PERIOD_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d/M/yyyy")

    override fun register(r: Router) {
        r.get("absents/check_absents", handler = ::checkAbsents)
        r.post("absents", handler = ::absent)
        r.get("absents/absent_report", handler = ::report)
        r.get("monthly_absents", handler = ::monthly)
    }

    /** model/ChkAbsent.kt: check-in while today holds nothing, check-out after a check-in; today's records. */
    private fun checkAbsents(req: Req): MockResponse {
        val today = req.store.absents.of(req.user, req.store.today())
        return Reply.ok(
            mapOf(
                "may_report_enter" to today.isEmpty(),
                "may_report_leave" to (today.any { it.kind == "enter" } && today.none { it.kind == "leave" }),
                "absents" to today.map { it.toJson() }
            )
        )
    }

    /**
     * Multipart absent[attendance_type] (2 present, 4 absent), absent[absent_note], absent[reason];
     * files absent[image] (face, needed when present) and absent[proof_image] (needed when absent).
     */
    private fun absent(req: Req): MockResponse {
        val state = req.store.absents
        val now = req.store.now()
        val today = state.of(req.user, now.toLocalDate())
        val note = req.field("absent[absent_note]")?.trim()?.takeIf { it.isNotEmpty() }
        val image = req.files("absent[image]").firstOrNull()
        val proof = req.files("absent[proof_image]").firstOrNull()
        val kind: String
        val status: String
        when (req.field("absent[attendance_type]")) {
            "2" -> {
                if (image == null) return Reply.errors(422, listOf("Foto wajah harus diisi"))
                if (today.isEmpty()) {
                    kind = "enter"
                    status = if (now.toLocalTime().isAfter(state.workStart)) "late" else "on_time"
                } else if (today.any { it.kind == "enter" } && today.none { it.kind == "leave" }) {
                    kind = "leave"
                    status = if (now.toLocalTime().isBefore(state.workEnd)) "early_leave" else "on_time_leave"
                } else {
                    return Reply.errors(422, listOf("Absensi hari ini sudah lengkap"))
                }
            }
            "4" -> {
                if (today.isNotEmpty()) return Reply.errors(422, listOf("Absensi hari ini sudah tercatat"))
                val reason = req.field("absent[reason]")
                val errors = ArrayList<String>()
                if (reason == null || reason !in state.reasons) errors.add("Keterangan tidak hadir harus dipilih")
                if (note == null) errors.add("Catatan harus diisi")
                if (proof == null) errors.add("Foto data pendukung harus diisi")
                if (errors.isNotEmpty()) return Reply.errors(422, errors)
                kind = "absent"
                status = reason!!
            }
            else -> return Reply.errors(422, listOf("Jenis absensi tidak valid"))
        }
        state.records.add(
            AbsentRecord(req.user.id, now, kind, status, note,
                image?.let { req.store.saveUpload(it).url }, proof?.let { req.store.saveUpload(it).url })
        )
        if (kind != "leave") req.store.markAttendedToday(req.user)
        return Reply.message(
            201, when (kind) {
                "enter" -> "Absen masuk berhasil"
                "leave" -> "Absen pulang berhasil"
                else -> "Ketidakhadiran berhasil dilaporkan"
            }
        )
    }

    /**
     * period=dd/MM/yyyy-dd/MM/yyyy. model/ReportAbsent.kt: one row per day with its check-in (or
     * absence) and check-out; the counts over the period, the missing ones over its days before today.
     */
    private fun report(req: Req): MockResponse {
        val days = req.query("period")?.split("-")?.takeIf { it.size == 2 }
            ?.map { runCatching { LocalDate.parse(it.trim(), PERIOD_DAY) }.getOrNull() ?: return Reply.errors(422, listOf("Periode tidak valid")) }
            ?: return Reply.errors(422, listOf("Periode tidak valid"))
        val (start, end) = days
        if (end.isBefore(start)) return Reply.errors(422, listOf("Periode tidak valid"))
        val state = req.store.absents
        val today = req.store.today()
        val rows = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { day ->
            val records = state.of(req.user, day)
            Triple(day, records.firstOrNull { it.kind != "leave" }, records.firstOrNull { it.kind == "leave" })
        }.toList()
        val past = rows.filter { it.first.isBefore(today) }
        return Reply.ok(
            mapOf(
                "on_time" to rows.count { it.second?.status == "on_time" },
                "late" to rows.count { it.second?.status == "late" },
                "total" to rows.count { it.second != null },
                "early_leave" to rows.count { it.third?.status == "early_leave" },
                "no_enter" to past.count { it.second == null },
                "no_leave" to past.count { it.second?.kind == "enter" && it.third == null },
                "absents" to rows.map { (day, hadir, pulang) ->
                    mapOf("tanggal" to day.format(DAY), "hadir" to hadir?.toJson(), "pulang" to pulang?.toJson())
                }
            )
        )
    }

    /** `{"action": "NEED_ABSENT"}` while the month holds no attendance of the user, else NO_ACTION. */
    private fun monthly(req: Req): MockResponse {
        val today = req.store.today()
        val attended = req.user.attendanceDates.any { it.year == today.year && it.month == today.month }
        return Reply.ok(mapOf("action" to if (attended) "NO_ACTION" else "NEED_ABSENT"))
    }
}
