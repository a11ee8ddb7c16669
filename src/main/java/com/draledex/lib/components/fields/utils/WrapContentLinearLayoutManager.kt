/*
 * Only IndexOutOfBoundsException is swallowed and logged under TAG; any other exception from the
 * layout pass still reaches RecyclerView.
 */
package com.draledex.lib.components.fields.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when its data changes during a layout pass: the pass is skipped and the
 * next one lays the rows out.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Nothing is retried here: a failed pass just returns without laying anything out again.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG, "onLayoutChildren(): $e")
        }
    }

    companion object {
        private const val TAG = "WrapContentLinearLayoutManager"
    }
}
