/*
 * Shows a bottom sheet whose optional title, description and action rows come from a
 * Configuration. configure only stores that Configuration. onViewCreated applies it once, after
 * onCreateView has bound the container and text views, so configure must be called before the view
 * is created for its content to appear. Each titled action becomes a row that reports its position
 * in the actions list through the Listener. Any selectable items are appended below that row as
 * toggle rows, and their checked state is kept in the SelectableListItem objects themselves.
 */
package com.draledex.lib.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brineto.R

class STBottomSheetActionDialogFragment : BottomSheetDialogFragment() {
    /**
     * Null until configure is called. Click handlers read this field at tap time, so they reach
     * the listener of the latest configuration, not the one that built the rows.
     */
    private var configuration: Configuration? = null
    /**
     * Receives every action row and selectable row, in list order; it is bound in onCreateView.
     */
    lateinit var actionLayout: LinearLayout
    lateinit var title: TextView
    lateinit var description: TextView
    /**
     * Holds everything the sheet displays; a null title or description leaves that view hidden.
     */
    data class Configuration(
        val title: String? = null,
        val description: String? = null,
        var contentDescription: String = "",
        val cancelable: Boolean,
        val actions: ArrayList<Action>,
        val listener: Listener
    )

    /**
     * Indices refer to positions in Configuration.actions and count actions that drew no row. The
     * selectable callback defaults to doing nothing, so only onItemClicked must be implemented.
     */
    interface Listener {
        fun onItemClicked(index: Int)
        fun onSelectableItemClicked(index: Int, selectableItemIndex:Int, isChecked: Boolean) {}
    }
    /**
     * selected is mutable and flipped in place on each tap, so the list held in the configuration
     * always reflects the current choices.
     */
    data class SelectableListItem(val title: String, var selected: Boolean = false)
    data class Action(
        var contentDescription: String = "",
        val resourceInt: Int? = null,
        val title: String? = null,
        val description: String? = null,
        @ColorInt val color: Int? = null,
        val selectableList: ArrayList<SelectableListItem>? = null
    )
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottom_sheet_layout, container, false)
        this.actionLayout = view.findViewById(R.id.button_layout)
        this.title = view.findViewById(R.id.title)
        this.description = view.findViewById(R.id.description)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configuration
            ?.let { applyConfiguration(it) }
    }

    fun configure(configuration: Configuration) {
        this.configuration = configuration
    }

    private fun applyConfiguration(configuration: Configuration) {
        // Nothing is bound while the fragment has no view.
        if (view == null) return
        // Both text views start hidden and are shown only for a non-null value, so an empty string
        // still shows an empty view.
        title.visibility = View.GONE
        description.visibility = View.GONE
        configuration.title?.let {
            title.visibility = View.VISIBLE
            title.text = it
        }
        configuration.description?.let {
            description.visibility = View.VISIBLE
            description.text = it
        }
        view?.contentDescription = configuration.contentDescription

        // index is the position in actions, not in the layout. For actions [A, untitled B, C],
        // only A and C get rows, and tapping C reports index 2.
        configuration.actions.forEachIndexed { index, action ->
            // actions without a title get no row, but their selectable list is still shown
            if (!action.title.isNullOrEmpty()) {
                val manager = activity?.layoutInflater
                // Inflated without a parent, so the layout's own root params are dropped and the
                // params built below are applied when the row is added.
                val buttonView = manager?.inflate(R.layout.bottom_sheet_action_item, null)

                val actionIcon = buttonView?.findViewById<ImageView?>(R.id.action_icon)
                // The icon stays gone unless resourceInt is set. color tints the icon, title and
                // description alike.
                actionIcon?.let {v ->
                    v.visibility = View.GONE
                    action.resourceInt?.let {iconRes ->
                        v.visibility = View.VISIBLE
                        v.setImageResource(iconRes)
                    }
                    action.color?.let {color ->
                        v.setColorFilter(color)
                    }
                }

                buttonView?.findViewById<TextView?>(R.id.action_text)?.let{
                    it.text = configuration.actions.get(index).title
                    action.color?.let {color ->
                        it.setTextColor(color)
                    }
                }

                buttonView?.findViewById<TextView?>(R.id.action_description)?.let{
                    it.visibility = View.GONE
                    action.description?.let { txt ->
                        it.visibility = View.VISIBLE
                        it.text = txt
                    }
                    action.color?.let {color ->
                        it.setTextColor(color)
                    }
                }

                buttonView?.setOnClickListener {
                    this@STBottomSheetActionDialogFragment.configuration?.listener?.onItemClicked(index)
                }

                val button = buttonView

                // Set button layout parameters
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Add the button to the layout
                actionLayout.addView(button, params)
            }

            // Runs for every action, titled or not, so selectable rows follow their action's row
            // directly in the layout.
            addSelectableListIfExist(action, index)
        }
    }

    private fun addSelectableListIfExist(action: Action, index: Int) {
        // skip if list is missing or empty
        if (action.selectableList.isNullOrEmpty()) return

        action.selectableList.forEachIndexed { selectableItemIndex, selectableItem ->
            val manager = activity?.layoutInflater
            val itemSelectable = manager?.inflate(R.layout.bottom_sheet_action_selectable_item, null)
            itemSelectable?.findViewById<TextView?>(R.id.action_text)?.let {
                it.text = selectableItem.title
                action.color?.let { color ->
                    it.setTextColor(color)
                }
            }

            // Sets the initial state: the icon is visible only for items already selected.
            bindIconVisibilityForSelectableItem(action, itemSelectable, selectableItem)

            // The action's description and color are repeated under every selectable item.
            itemSelectable?.findViewById<TextView?>(R.id.action_description)?.let {
                it.visibility = View.GONE
                action.description?.let { txt ->
                    it.visibility = View.VISIBLE
                    it.text = txt
                }
                action.color?.let {color ->
                    it.setTextColor(color)
                }
            }

            // Set button layout parameters
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            itemSelectable?.setOnClickListener {
                // Toggles the shared item first, then redraws the icon and reports the new value,
                // so the listener sees the state after the tap; for example, an unselected item
                // reports isChecked = true.
                selectableItem.selected = !selectableItem.selected
                bindIconVisibilityForSelectableItem(action, itemSelectable, selectableItem)
                this@STBottomSheetActionDialogFragment.configuration?.listener?.onSelectableItemClicked(index, selectableItemIndex, selectableItem.selected)
            }

            // Add the button to the layout
            actionLayout.addView(itemSelectable, params)
        }
    }
    private fun bindIconVisibilityForSelectableItem(
        action: Action,
        itemSelectable: View?,
        selectableItem: SelectableListItem
    ) {
        val actionIcon = itemSelectable?.findViewById<ImageView?>(R.id.action_icon)
        actionIcon?.let { v ->
            v.visibility = View.INVISIBLE
            if (selectableItem.selected) {
                v.visibility = View.VISIBLE
            }
            // The action's icon serves as the check mark for all of its selectable items.
            action.resourceInt?.let { iconRes ->
                v.setImageResource(iconRes)
            }
            action.color?.let { color ->
                v.setColorFilter(color)
            }
        }
    }

    /**
     * Delegates unchanged to the base show; configure beforehand so that onViewCreated finds the
     * configuration.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
