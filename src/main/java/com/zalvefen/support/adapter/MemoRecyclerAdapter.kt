/*
 * Shows Memo records as cards and reports taps back through two callbacks: one for the whole card
 * and an optional one for the upload button. The owner fills the backing list with addObjects and
 * empties it with clearObjects, and each call triggers a full rebind. On each bind the inner
 * ViewHolder reads its Memo from that shared list and picks a logo from memo_type. It then sets
 * the status label, upload button and revision block together from status, so a recycled card
 * never keeps the look of the memo it showed before.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Memo
import com.zalvefen.support.util.humanizeMemoStatus
import kotlinx.android.synthetic.main.recycler_item_memo.view.*

class MemoRecyclerAdapter constructor(
    private val objects: ArrayList<Memo> = ArrayList(),
    private val onItemClick: (memo: Memo) -> Unit,
    private val onClickUnggah: ((memo: Memo) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Appends after the current items and does not drop duplicates. Because notifyDataSetChanged
    // rebinds everything, rows already on screen refresh as well.
    fun addObjects(items: ArrayList<Memo>) {
        this.objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        this.objects.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    // onCreateViewHolder only builds the inner ViewHolder, so this is-check always matches. A
    // holder of any other type would be left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.onBind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_memo, parent, false)

        return ViewHolder(root)
    }

    // Declared inner so that onBind can reach the adapter's objects list and both callbacks.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            val memo = objects[position]

            // The listener is replaced on every bind, so a recycled row reports the memo it shows
            // now, not an earlier one.
            itemView.setOnClickListener {
                onItemClick(memo)
            }

            itemView.iv_logo?.run {
                // The match is exact and case-sensitive. A null or different memo_type gets the
                // pelunasan icon.
                val isPenjualan = memo.memo_type == "Memo Penjualan"
                if (isPenjualan) this.iv_logo?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context,
                        R.drawable.ic_memo_penjualan
                    )
                )
                else this.iv_logo?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context,
                        R.drawable.ic_memo_pelunasan
                    )
                )
            }
            itemView.tv_memo_type?.run { this.text = memo.memo_type ?: "" }
            itemView.tv_no_ppk?.run { this.text = "NO PPK ${memo.ppk_id ?: ""}" }
            itemView.tv_nama?.run { this.text = memo.name ?: "" }
            itemView.tv_telp?.run { this.text = memo.phone_number ?: "" }
            // A null status leaves just "Status : " with nothing after it.
            itemView.tv_status?.run { this.text = "Status : ${memo.status?.humanizeMemoStatus() ?: ""}" }
            // Each branch sets the visibility of tv_status, b_unggah and ll_revision because a
            // recycled card still carries what the previous memo left. Example: a card bound to
            // "approve" and then to "finish" has its upload button hidden again by the finish
            // branch.
            when (memo.status) {
                "approve" -> {
                    itemView.tv_status?.run { this.visibility = View.VISIBLE }
                    itemView.tv_status?.run {
                        this.setTextColor(ContextCompat.getColor(this.context, R.color.light_blue))
                    }
                    itemView.tv_status?.run {
                        this.setBackgroundColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.light_blue_alpha_10
                            )
                        )
                    }
                    itemView.b_unggah?.run {
                        this.visibility = View.VISIBLE
                        // If no onClickUnggah was given, tapping the button does nothing.
                        this.setOnClickListener { onClickUnggah?.invoke(memo) }
                    }
                    itemView.ll_revision?.visibility = View.GONE
                }
                "sent_back" -> {
                    // A revision card replaces the status label with the revision block and shows
                    // am_note as the reason. A null note shows as empty text.
                    itemView.tv_status?.run { this.visibility = View.GONE }
                    itemView.b_unggah?.run { this.visibility = View.GONE }
                    itemView.ll_revision?.run { this.visibility = View.VISIBLE }
                    itemView.tv_status_revision?.run { this.text = "Status : revisi" }
                    itemView.tv_reason?.text = memo.am_note ?: ""
                }
                "finish" -> {
                    itemView.tv_status?.run { this.visibility = View.VISIBLE }
                    itemView.tv_status?.run {
                        this.setTextColor(ContextCompat.getColor(this.context, R.color.dark_mint))
                    }
                    itemView.tv_status?.run {
                        this.setBackgroundColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.dark_mint_alpha_10
                            )
                        )
                    }
                    itemView.b_unggah?.run { this.visibility = View.GONE }
                    itemView.ll_revision?.visibility = View.GONE
                }
                else -> {
                    // Any other status, including null, is shown in red-pink text on a pale gold
                    // background.
                    itemView.tv_status?.run { this.visibility = View.VISIBLE }
                    itemView.tv_status?.run {
                        this.setTextColor(ContextCompat.getColor(this.context, R.color.red_pink))
                    }
                    itemView.tv_status?.run {
                        this.setBackgroundColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.pale_gold_alpha_20
                            )
                        )
                    }
                    itemView.b_unggah?.run { this.visibility = View.GONE }
                    itemView.ll_revision?.visibility = View.GONE
                }
            }
        }
    }
}
