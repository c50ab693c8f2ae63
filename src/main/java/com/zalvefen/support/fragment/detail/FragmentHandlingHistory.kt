/*
 * Lists a debtor's past actions in a vertical RecyclerView. newInstance puts the actions into the
 * arguments bundle, and onCreate reads them back and fills HistoryRecyclerAdapter before any view
 * exists. onViewCreated then attaches that adapter and hides the progress bar, because the data is
 * already loaded and nothing is fetched.
 */
package com.zalvefen.support.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.adapter.HistoryRecyclerAdapter
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Action

class FragmentHandlingHistory: BaseFragment() {

    private var actions : List<Action>? = null
    private lateinit var adapter: HistoryRecyclerAdapter

    companion object {
        private const val ARG_ACTIONS = "arg_actions"

        fun newInstance(
            actions: List<Action>?
        ): FragmentHandlingHistory {
            return FragmentHandlingHistory().apply {
                arguments = Bundle().apply {
                    // Copied, since the bundle takes an ArrayList; null stays null.
                    putParcelableArrayList(ARG_ACTIONS, actions?.let { ArrayList(it) })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The list is null when newInstance got null, and in that case the adapter is only
            // cleared.
            actions = it.getParcelableArrayList(ARG_ACTIONS)
        }
        context?.let {
            adapter = HistoryRecyclerAdapter(it)
        }
        // The adapter is cleared before filling, so a repeated onCreate does not stack duplicate
        // rows.
        adapter.clearObjects()
        actions?.let { adapter.addObjects(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_handling_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_history)?.apply {
            if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Inside apply, the bare adapter is the RecyclerView's own property, so
            // this@FragmentHandlingHistory is needed to reach the fragment's adapter. Each value
            // is set only if none is attached yet.
            if (adapter == null) adapter = this@FragmentHandlingHistory.adapter
        }
        requireView().findViewById<ProgressBar>(R.id.pb_history)?.visibility = View.GONE
    }
}
