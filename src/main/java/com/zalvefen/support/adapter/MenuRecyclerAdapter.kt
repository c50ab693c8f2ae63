/*
 * Builds a menu list whose first row is a header with the user's initials, name and branch,
 * followed by title rows and blank divider rows. addObjects fills a string list, getItemViewType
 * maps position 0 to the header and empty strings to dividers, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills the header from the User and styles each title row by
 * matching its adapter position against a role-specific Const object. The string at index 0 takes
 * the header slot and is never displayed, so callers must supply it for the positions to line up.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.model.User
import com.orhanobut.hawk.Hawk

/**
 * View type for position 0, the user header. onCreateViewHolder inflates recycler_item_header_menu
 * for it.
 */
private const val HEADER = 0

/**
 * View type for a row with a non-empty title, inflated from recycler_item_menu.
 */
private const val ITEM = 1

/**
 * View type for a row whose title is an empty string. onCreateViewHolder sends every value other
 * than HEADER and ITEM to the divider layout.
 */
private const val DIVIDER = 2

/**
 * When no user argument is passed, the default is read from Hawk under the key "user" as the
 * constructor runs. The adapter then keeps that value, so a later sign-in does not change an
 * existing adapter's header. The stored context is used only to resolve text colours while
 * binding; layouts are inflated from the parent's context.
 */
class MenuRecyclerAdapter(
    private var context: Context,
    private var objects: MutableList<String> = mutableListOf(),
    private val user: User? = Hawk.get("user", null)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Appends titles in array order, and an empty string becomes a divider. Rows are styled by
     * position against Const indexes, so titles must arrive in the order those indexes assume,
     * with the header placeholder first.
     */
    fun addObjects(items: Array<String>) {
        this.objects.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The count includes the header slot. A list holding one string shows only the header.
     */
    override fun getItemCount(): Int {
        return objects.size
    }

    // HEADER, ITEM or DIVIDER (empty title)
    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header whatever string sits there. Example: the list "", "Memo", "",
        // "Logout" gives HEADER, ITEM, DIVIDER, ITEM.
        return if (position == 0) {
            HEADER
        } else {
            // Only an exactly empty string makes a divider. A title made of spaces is still an
            // ITEM.
            if (objects[position].isEmpty()) DIVIDER else ITEM
        }
    }

    /**
     * Takes an adapter position, header slot included. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getObject(position: Int): String {
        return objects[position]
    }

    /**
     * Binding has two parts: the header at position 0, and for every other position the title text
     * followed by a role-specific text colour and left icon.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checks the position rather than the holder class. getItemViewType makes position 0 the
        // only HEADER, so the two always agree.
        if (position == 0) {
            // With no user, the header keeps whatever its layout shows, and none of the role
            // branches below runs for the other rows either.
            user?.let {
                //bind hero view
                holder.itemView.findViewById<TextView>(R.id.tv_initial)?.text = it.initial_name ?: ""
                // A null name shows as empty text rather than the word null.
                holder.itemView.findViewById<TextView>(R.id.tv_full_name)?.text = it.name ?: ""
                // A null city, or a city with a null name, leaves "Cabang " with a trailing space
                // and nothing after it.
                holder.itemView.findViewById<TextView>(R.id.tv_branch)?.text = "Cabang ${it.city?.name ?: ""}"
            }
        } else {
            if (objects[position] != null) {
                // Divider rows also reach this line and get their empty string written here. The
                // ?. skips any layout that has no tv_menu.
                holder.itemView.findViewById<TextView>(R.id.tv_menu)?.text = objects[position]
            }
            // Role strings are compared exactly and case-sensitively, and each role is matched
            // against its own Const menu object. Within a role the first matching position wins if
            // two indexes are equal. A role that matches none of these branches gets only its
            // title text, with no colour or icon set.
            if (user?.role == "agency") {
                // Divider rows reach these calls too. If their layout has no tv_menu, findViewById
                // returns null and the ?. makes every call here a no-op.
                if (position == Const.AgencyMenu.CARI_JAMINAN) {
                    // The CARI_JAMINAN row uses the default purplish_grey. ContextCompat.getColor
                    // resolves it through the stored context, not the row view's context.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                    // drawable resource ids. 0 means no drawable on that side, so only a left icon
                    // is set here, ic_search_purple.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.MEMO) {
                    // The MEMO row keeps the same grey as its neighbours; only the icon changes
                    // from row to row.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // The MEMO row gets ic_memo. The DATA_IRISAN branch further down uses this
                    // same icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.BAD_CREDIT) {
                    // The BAD_CREDIT row gets the same grey text as the rows around it.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.CONTRACT) {
                    // The CONTRACT row gets ic_contract. Roles with no CONTRACT branch style a row
                    // at that position through their else branch, which sets no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_contract,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.DATA_IRISAN) {
                    // The DATA_IRISAN row shares the grey and the ic_memo icon with MEMO, so only
                    // the title text tells the two rows apart.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.CHANGE_PASSWORD) {
                    // The CHANGE_PASSWORD row gets ic_password_blue as its left icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.ABSENT) {
                    // The ABSENT row gets ic_absensi as its left icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.REPORT_ABSENT) {
                    // The REPORT_ABSENT row gets ic_date, an icon no other kind of row uses.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AgencyMenu.LOGOUT) {
                    // LOGOUT is the one row coloured soft_blue instead of purplish_grey, and this
                    // holds in every role branch.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    // All four sides are cleared, so a recycled view that last showed an icon
                    // loses it here.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Fallback for every position no constant above matches, including divider
                    // rows and any extra titles: grey text with no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // Clearing the icon in the fallback matters because the holder may have held
                    // an iconned row before being recycled.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }else if(user?.role == "fintech_agency"){
                // fintech_agency is matched against Const.FintechAgencyMenu with the same nine
                // named positions, colours and icons as the agency block. Only the index object
                // differs, so a styling change made for one of these roles is not picked up by the
                // other.
                if (position == Const.FintechAgencyMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.MEMO) {
                    // As with agency, the MEMO row here gets ic_memo.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.BAD_CREDIT) {
                    // The BAD_CREDIT row gets ic_bad_credit in this menu as well.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.CONTRACT) {
                    // The CONTRACT row uses the same grey; its icon follows on the next call.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_contract,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.DATA_IRISAN) {
                    // This block also gives the DATA_IRISAN row the ic_memo icon, matching MEMO.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.CHANGE_PASSWORD) {
                    // The CHANGE_PASSWORD row is grey here too; the blue comes from the icon only,
                    // not the text.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.ABSENT) {
                    // The ABSENT row is styled like every other iconned row: grey text with a left
                    // icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.REPORT_ABSENT) {
                    // The REPORT_ABSENT row gets ic_date, as in the other blocks.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FintechAgencyMenu.LOGOUT) {
                    // LOGOUT turns soft_blue and, on the next call, loses any left icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Unmatched positions fall back to grey text with no icon, the same as in the
                    // agency block.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // As in every other role block, the fallback removes any icon left over from
                    // the holder's previous row.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "tsc") {
                // tsc has no CARI_JAMINAN branch; its set starts with PROFILE and then follows the
                // agency icons for the other eight named positions.
                if (position == Const.TscMenu.PROFILE) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // ic_profile is used only by the PROFILE positions of tsc and
                    // field_collection.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_profile,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.MEMO) {
                    // The tsc MEMO row uses grey text and ic_memo, the same pairing every role
                    // gives its memo row.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.BAD_CREDIT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.CONTRACT) {
                    // tsc keeps a CONTRACT branch, unlike supervisor_pos and field_collection.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_contract,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.DATA_IRISAN) {
                    // In tsc, DATA_IRISAN again reuses the memo icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.CHANGE_PASSWORD) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.ABSENT) {
                    // ABSENT in tsc also gets ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.TscMenu.LOGOUT) {
                    // soft_blue marks the tsc LOGOUT row.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Divider rows of a tsc menu reach this fallback as well. Their calls do
                    // nothing when the divider layout has no tv_menu.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "supervisor_pos" || user?.role == "supervisor_damer") {
                // supervisor_pos and supervisor_damer share Const.SupervisorPosMenu and so style
                // their rows the same way. This set has eight named positions and no CONTRACT or
                // PROFILE branch.
                if (position == Const.SupervisorPosMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.MEMO) {
                    // The shared supervisor menu gives MEMO the usual ic_memo icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.BAD_CREDIT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.DATA_IRISAN) {
                    // DATA_IRISAN is listed right after BAD_CREDIT here because there is no
                    // CONTRACT branch between them.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.CHANGE_PASSWORD) {
                    // The CHANGE_PASSWORD styling is identical to the agency block.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SupervisorPosMenu.LOGOUT) {
                    // The supervisor LOGOUT row is soft_blue with no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Any position outside the eight constants, including one that other roles
                    // treat as CONTRACT, ends up here with no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "field_coordination" || user?.role == "supervisor") {
                // field_coordination and supervisor share Const.SPVMenu. Its nine branches match
                // the agency set one for one, so the same positions differ only if the Const
                // values differ.
                if (position == Const.SPVMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.MEMO) {
                    // The SPVMenu MEMO row gets ic_memo.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.BAD_CREDIT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.CONTRACT) {
                    // SPVMenu does include CONTRACT, styled with ic_contract.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_contract,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.DATA_IRISAN) {
                    // DATA_IRISAN shares the memo icon in this role as well.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.CHANGE_PASSWORD) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.SPVMenu.LOGOUT) {
                    // soft_blue is used for the SPVMenu LOGOUT text.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Unmatched SPVMenu positions get grey text and no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "field_collection") {
                // field_collection has both CARI_JAMINAN and PROFILE but no CONTRACT, giving nine
                // named positions.
                if (position == Const.FieldCollectionMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.PROFILE) {
                    // PROFILE sits second in this block, after CARI_JAMINAN. tsc checks it first
                    // because tsc has no CARI_JAMINAN.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // The field_collection PROFILE row shares ic_profile with tsc.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_profile,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.MEMO) {
                    // The field_collection MEMO row gets ic_memo.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.BAD_CREDIT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bad_credit,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.DATA_IRISAN) {
                    // DATA_IRISAN reuses ic_memo, the same pairing as in the other blocks.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_memo,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.CHANGE_PASSWORD) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_password_blue,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.FieldCollectionMenu.LOGOUT) {
                    // soft_blue is used for the field_collection LOGOUT text.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Positions outside Const.FieldCollectionMenu, dividers included, end here.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "dm_agency") {
                // dm_agency styles only four positions: CARI_JAMINAN, ABSENT, REPORT_ABSENT and
                // LOGOUT. Every other title, whatever its text, gets grey and no icon from the
                // else branch.
                if (position == Const.DMAgencyMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // The dm_agency CARI_JAMINAN row uses the same magnifier-style resource as the
                    // larger menus, ic_search_purple.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMAgencyMenu.ABSENT) {
                    // The dm_agency ABSENT row gets ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMAgencyMenu.REPORT_ABSENT) {
                    // The dm_agency REPORT_ABSENT row gets ic_date.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMAgencyMenu.LOGOUT) {
                    // The dm_agency LOGOUT row turns soft_blue.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // With only four constants, this else branch styles most of a dm_agency menu's
                    // rows.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "dt_agency") {
                // dt_agency uses Const.DTAgencyMenu with the same four positions and styling as
                // dm_agency.
                if (position == Const.DTAgencyMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DTAgencyMenu.ABSENT) {
                    // The dt_agency ABSENT row is grey with ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DTAgencyMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DTAgencyMenu.LOGOUT) {
                    // The dt_agency LOGOUT row is soft_blue and has no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // The dt_agency fallback gives grey text and clears all icons.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "dm_tsc") {
                // dm_tsc follows the same four-position pattern against Const.DMTSCMenu.
                if (position == Const.DMTSCMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMTSCMenu.ABSENT) {
                    // ABSENT in dm_tsc gets ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMTSCMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DMTSCMenu.LOGOUT) {
                    // soft_blue marks the dm_tsc LOGOUT row.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Every other dm_tsc position gets grey text and no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "data_support") {
                // data_support uses Const.DataSupportMenu with the same four styled positions.
                if (position == Const.DataSupportMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DataSupportMenu.ABSENT) {
                    // The data_support ABSENT row gets ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DataSupportMenu.REPORT_ABSENT) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.DataSupportMenu.LOGOUT) {
                    // The data_support LOGOUT row is soft_blue.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // The data_support fallback: grey text, no icon.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } else if (user?.role == "admin_recovery_support") {
                // admin_recovery_support is the last role checked and uses
                // Const.AdminRecoverySupportMenu with the same four styled positions.
                if (position == Const.AdminRecoverySupportMenu.CARI_JAMINAN) {
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_purple,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AdminRecoverySupportMenu.ABSENT) {
                    // The ABSENT row for this role gets ic_absensi.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_absensi,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AdminRecoverySupportMenu.REPORT_ABSENT) {
                    // REPORT_ABSENT gets ic_date in this role as well.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_date,
                        0,
                        0,
                        0
                    )
                } else if (position == Const.AdminRecoverySupportMenu.LOGOUT) {
                    // soft_blue again marks LOGOUT for this role.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.soft_blue
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                } else {
                    // Grey fallback for this role's remaining rows.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purplish_grey
                        )
                    )
                    // After this branch no role block is left, so a user whose role matches none
                    // of the strings keeps whatever colour and icon the recycled view already had.
                    holder.itemView.findViewById<TextView>(R.id.tv_menu)?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }

    /**
     * viewType values match getItemViewType: HEADER is the header, ITEM an item, any other value is
     * a divider. Inflation uses parent.context, not the stored context. attachToRoot is false
     * because RecyclerView attaches the view itself and would fail if it already had a parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_header_menu, parent, false)
                // HeaderViewHolder has no fields. onBindViewHolder recognises the header by its
                // position, not by the holder class.
                HeaderViewHolder(view)
            }
            ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_menu, parent, false)
                // Title rows use the plain ItemViewHolder. Every lookup happens through
                // findViewById during binding.
                ItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_divider, parent, false)
                // Dividers reuse ItemViewHolder, but because their view type differs, RecyclerView
                // keeps them in a separate pool from title rows and never rebinds a divider view
                // as a title.
                ItemViewHolder(view)
            }
        }
    }

    /**
     * The holder keeps no view references, so each bind repeats findViewById for tv_menu once per
     * call.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Used only for position 0.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
