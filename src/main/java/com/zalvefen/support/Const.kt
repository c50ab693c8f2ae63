/*
 * Shared constants for the app: numeric task states, role strings, Hawk storage keys, intent extra
 * names, page and request codes, and per-role menu item numbers. It also has functions that build
 * option lists of Item. The Key names index values kept in Hawk, and cleanResources removes part
 * of them. Each menu object numbers its items in steps of two, and a role whose menu has fewer
 * items restarts that count, so one number can mean different items for different roles. Callers
 * must read menu values through the object that matches the user's role.
 */
package com.zalvefen.support

import android.Manifest
import com.zalvefen.support.model.Item
import com.orhanobut.hawk.Hawk

object Const {
    const val MAX_ITEM_PER_PAGE = 20
    /**
     * This is a Long, unlike the Int limits around it. No unit is fixed here, so the receiving
     * call decides how 90 is read.
     */
    const val CONNECTION_TIME_OUT: Long = 90
    const val SPLASH_DELAY: Long = 2000
    const val MAX_SIZE = 1280
    const val IMAGE_QUALITY = 50

    /**
     * Task state codes run from 0 to 3 with no gaps. Any other value matches none of them.
     */
    const val NEW_TASK = 0
    const val PROMISSORY = 1
    const val COMPLETED = 2
    const val TERLAPOR = 3

    /**
     * Role identifiers are lowercase snake_case strings compared by equality. AGENCY has the same
     * text as Extra.AGENCY, "agency", but the two sit in different objects, so equal strings don't
     * mean the same thing.
     */
    const val TSC = "tsc"
    const val FIELD_COLLECTION = "field_collection"
    const val AGENCY = "agency"
    const val SPV = "supervisor"
    const val DM_TSC = "dm_tsc"
    const val DM_AGENCY = "dm_agency"
    const val DT_AGENCY = "dt_agency"
    const val SUPERVISOR_POS = "supervisor_pos"
    const val SUPERVISOR_DAMER = "supervisor_damer"
    const val DATA_SUPPORT = "data_support"
    const val ADMIN_RECOVERY_SUPPORT = "admin_recovery_support"
    const val FIELD_COORDINATION = "field_coordination"
    const val FINTECH_AGENCY = "fintech_agency"

    object MemoType {
        const val PENJUALAN = "Memo Penjualan"
    }

    /**
     * Hawk key names. PUSH_TOKEN and REALTIME_LOCATION_UPDATE_INTERVAL are not deleted by
     * cleanResources, so they survive it.
     */
    object Key {
        const val AUTH_TOKEN = "auth_token"
        const val PUSH_TOKEN = "push_token"
        const val REALTIME_LOCATION_UPDATE_INTERVAL = "realtime_location_update_interval"
        const val USER = "user"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val LAST_ABSENT_DAY = "last_absent_day"
    }

    /**
     * The attendance codes 2 and 4 are not consecutive. Compare against these names rather than
     * assuming an order or range.
     */
    object Absent {
        const val HADIR = 2
        const val TIDAK_HADIR = 4
    }

    /**
     * These values equal the standard HTTP status codes 401, 422, 404 and 500.
     */
    object ErrorCode {
        const val UNAUTHORIZED = 401
        const val UNPROCESSABLE_ENTITY = 422
        const val NOT_FOUND = 404
        const val INTERNAL_SERVER_ERROR = 500
    }

    /**
     * Every extra name in this object is a distinct string, so two extras put in one Bundle never
     * overwrite each other.
     */
    object Extra {
        const val SURVEY_DETAIL = "survey_detail"
        const val TITLE = "title"
        const val FROM_MAIN = "from_main"
        const val TYPE = "type"
        const val FINISHED = "finished"
        const val BODY = "body"
        const val AGENCY = "agency"
        const val PAGE = "page"
        const val MEMO = "memo"
        const val PELUNASAN = "pelunasan"
        const val IMAGES = "images"
        const val NOTIFICATION_ID = "notification_id"
        const val BAD_CREDIT_ID = "bad_credit_id"
        const val LIST_PPK_ID = "list_ppk_id"
        const val DEBITUR = "debitur"
        const val PPK = "ppk"
    }

    /**
     * Page codes cover 1 to 15 with no duplicates. CARI_JAMINAN is listed last but takes 7, the
     * value between ABSENT (6) and TSC_REPORT (8).
     */
    object Page {
        const val FORGOT_PASSWORD = 1
        const val PROFILE = 2
        const val CHANGE_PASSWORD = 3
        const val HANDLING_REPORT = 4
        const val PHOTO_GALLERY = 5
        const val ABSENT = 6
        const val TSC_REPORT = 8
        const val MEMO = 9
        const val MEMO_PELUNASAN = 10
        const val MEMO_PENJUALAN = 11
        const val UNGGAH_STRUK = 12
        const val LAPORAN_BERKALA = 13
        const val UPDATE_SELFIE = 14
        const val REPORT_ABSENT = 15
        const val CARI_JAMINAN = 7
    }

    /**
     * Request codes 1 to 11 are distinct, so one result handler can tell them apart by requestCode
     * alone.
     */
    object RequestCode {
        const val GALLERY = 1
        const val LOCATION_PERMISSION = 2
        const val STORAGE_PERMISSION = 3
        const val DETAIL = 4
        const val SEARCH_PPK = 5
        const val PROCESS_PPK = 6
        const val REVISI_PPK = 7
        const val REQUEST_LOCATION_CHECK_SETTINGS = 8
        const val REQUEST_PERMISSIONS_ACCESS_FINE_LOCATION = 9
        const val SELECT_AGENCY = 10
        const val LIST_PPK_ID = 11
    }

    object Permissions {
        /**
         * A Kotlin array cannot be const, so this is a val built once with the object. The fine
         * and coarse location permissions are asked for together.
         */
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The IDs step by two from 2 to 18. No odd number matches an item.
     */
    object FieldCollectionMenu {
        const val CARI_JAMINAN = 2
        const val PROFILE = 4
        const val MEMO = 6
        const val BAD_CREDIT = 8
        const val DATA_IRISAN = 10
        const val CHANGE_PASSWORD = 12
        const val ABSENT = 14
        const val REPORT_ABSENT = 16
        const val LOGOUT = 18
    }

    object TscMenu {
        const val PROFILE = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val CONTRACT = 8
        const val DATA_IRISAN = 10
        const val CHANGE_PASSWORD = 12
        const val ABSENT = 14
        const val REPORT_ABSENT = 16
        const val LOGOUT = 18
    }

    object SPVMenu {
        const val CARI_JAMINAN = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val CONTRACT = 8
        const val DATA_IRISAN = 10
        const val CHANGE_PASSWORD = 12
        const val ABSENT = 14
        const val REPORT_ABSENT = 16
        const val LOGOUT = 18
    }

    object AgencyMenu {
        const val CARI_JAMINAN = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val CONTRACT = 8
        const val DATA_IRISAN = 10
        const val CHANGE_PASSWORD = 12
        const val ABSENT = 14
        const val REPORT_ABSENT = 16
        const val LOGOUT = 18
    }

    /**
     * This menu has no CONTRACT entry, so from DATA_IRISAN onward its values are two lower than in
     * AgencyMenu. For example, LOGOUT is 16 here but 18 there.
     */
    object SupervisorPosMenu {
        const val CARI_JAMINAN = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val DATA_IRISAN = 8
        const val CHANGE_PASSWORD = 10
        const val ABSENT = 12
        const val REPORT_ABSENT = 14
        const val LOGOUT = 16
    }

    object SupervisorDamerMenu {
        const val CARI_JAMINAN = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val DATA_IRISAN = 8
        const val CHANGE_PASSWORD = 10
        const val ABSENT = 12
        const val REPORT_ABSENT = 14
        const val LOGOUT = 16
    }

    object FintechAgencyMenu {
        const val CARI_JAMINAN = 2
        const val MEMO = 4
        const val BAD_CREDIT = 6
        const val CONTRACT = 8
        const val DATA_IRISAN = 10
        const val CHANGE_PASSWORD = 12
        const val ABSENT = 14
        const val REPORT_ABSENT = 16
        const val LOGOUT = 18
    }

    /**
     * The five short menus (DMAgency, DMTSC, DTAgency, DataSupport, AdminRecoverySupport) all use
     * the same numbering: 2, 4, 6 and 8.
     */
    object DMAgencyMenu {
        const val CARI_JAMINAN = 2
        const val ABSENT = 4
        const val REPORT_ABSENT = 6
        const val LOGOUT = 8
    }

    object DMTSCMenu {
        const val CARI_JAMINAN = 2
        const val ABSENT = 4
        const val REPORT_ABSENT = 6
        const val LOGOUT = 8
    }

    object DTAgencyMenu {
        const val CARI_JAMINAN = 2
        const val ABSENT = 4
        const val REPORT_ABSENT = 6
        const val LOGOUT = 8
    }

    object DataSupportMenu {
        const val CARI_JAMINAN = 2
        const val ABSENT = 4
        const val REPORT_ABSENT = 6
        const val LOGOUT = 8
    }

    object AdminRecoverySupportMenu {
        const val CARI_JAMINAN = 2
        const val ABSENT = 4
        const val REPORT_ABSENT = 6
        const val LOGOUT = 8
    }

    /**
     * Each name maps to a lowercase wire string. For example, REVISI compares equal to
     * "sent_back".
     */
    object Status {
        const val DITERIMA = "approve"
        const val REVISI = "sent_back"
        const val SELESAI = "finish"
    }

    object StatusBayar {
        const val LUNAS = "full_paid"
    }

    /**
     * Every option-list function builds a new ArrayList on each call. A caller may add or remove
     * entries without changing later results, and the order of the add calls is the list order.
     */
    fun CustomerStatus() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        list.add(Item(item_id = "nasabah", name = "Nasabah"))
        list.add(Item(item_id = "pasangan", name = "Pasangan"))
        list.add(Item(item_id = "keluarga", name = "Keluarga"))
        list.add(Item(item_id = "lainnya", name = "Lainnya"))
        return list
    }

    fun Rumah() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        list.add(Item(item_id = "sendiri", name = "Sendiri"))
        list.add(Item(item_id = "kredit", name = "Kredit"))
        list.add(Item(item_id = "kontrak", name = "Kontrak"))
        list.add(Item(item_id = "orang_tua", name = "Orang Tua"))
        list.add(Item(item_id = "lain", name = "Lain"))
        return list
    }

    fun Kendaraan() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        list.add(Item(item_id = "milik_sendiri", name = "Milik Sendiri"))
        list.add(Item(item_id = "milik_orang_tua", name = "Milik Orang Tua"))
        return list
    }

    fun Leaseback() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        // The item_id values here are the strings "true" and "false", not Boolean values. Use
        // toBoolean() where a Boolean is needed.
        list.add(Item(item_id = "true", name = "Iya"))
        list.add(Item(item_id = "false", name = "Tidak"))
        return list
    }

    fun Category() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        list.add(Item(item_id = "fintech", name = "Fintech"))
        list.add(Item(item_id = "motor", name = "Motor"))
        list.add(Item(item_id = "mobil", name = "Mobil"))
        list.add(Item(item_id = "kta", name = "Kredit Tanpa Angunan"))
        list.add(Item(item_id = "credit_card", name = "Kartu Kredit"))
        return list
    }

    /**
     * This function has the same name as the nested object Absent, and call syntax decides which
     * one is meant. Its string ids are unrelated to the numeric codes 2 and 4.
     */
    fun Absent() : ArrayList<Item> {
        val list: ArrayList<Item> = arrayListOf()
        list.add(Item(item_id = "sick", name = "Sakit"))
        list.add(Item(item_id = "paid_leave", name = "Cuti"))
        list.add(Item(item_id = "permit", name = "Izin"))
        return list
    }

    /**
     * Hawk.init must have run before this, because every Hawk call here needs it. Deleting keys
     * that are absent leaves the others unaffected, and the push token and location interval keys
     * are kept.
     */
    fun cleanResources() {
        Hawk.delete(Key.AUTH_TOKEN)
        Hawk.delete(Key.USER)
        Hawk.delete(Key.LAST_ABSENT_DAY)
        Hawk.delete(Key.LATITUDE)
        Hawk.delete(Key.LONGITUDE)
    }
}
