/*
 * A ConstraintLayout that combines a text input, a group of removable contact chips and a dropdown
 * popup of contact suggestions. Typed text goes out through TextChangeListener, and the caller
 * answers with newList. The first non-empty list lazily builds the popup and its adapter, and an
 * empty list dismisses the popup. When the adapter reports its last item loaded,
 * OnLastItemLoadListener fires so the caller can append a page through addAll. Chosen contacts
 * live in items, and the chip group is rebuilt whenever items is assigned or a chip is removed.
 * configure must run first, since every listener is null until it does.
 */
package com.draledex.lib.components.fields

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.components.colors.AllColor
import com.draledex.lib.components.colors.StudiColor
import com.draledex.lib.components.common.ContactLazyRecyclerAdapter
import com.draledex.lib.components.fields.utils.WrapContentLinearLayoutManager
import com.draledex.lib.components.items.STContactItem
import com.draledex.lib.components.labels.STTagLabel
import com.brineto.R
import com.brineto.databinding.LabelEditTextLayoutBinding

class STContactSelectField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first non-empty newList reaches initPopupWindow, so the earlier
     * recipientAdapter?.newList call is a no-op and the adapter is built from that same list
     * instead.
     */
    private var recipientAdapter: ContactLazyRecyclerAdapter? = null

    private var popupRecyclerView: RecyclerView? = null
    var popupWindow: PopupWindow? = null
    /**
     * Captured from the inflated layout before the focus listener starts replacing the background.
     */
    var defaultBackground: Drawable
    private var binding: LabelEditTextLayoutBinding
    private var onTextChangeListener: TextChangeListener? = null
    private var onLastItemLoadListener: OnLastItemLoadListener? = null
    private var onContactRemoveListener: ContactRemoveListener? = null
    private var onContactSelectListener: ContactSelectListener? = null
    var chipTextColor: Int? = null
    var chipBackgroundColor: Int? = null
    /**
     * When false, a lone remaining chip gets no remove icon, so the user can't empty the selection
     * through the chips.
     */
    private var canDeleteLastItem: Boolean = true
    /**
     * Only assignment rebinds the chips; changing the list in place leaves them stale until
     * bindItems runs.
     */
    var items: ArrayList<ContactUi> = arrayListOf()
        set(value) {
            field = value
            bindItems()
        }
    val text: String
        get() { return binding.edittext.text.toString() }

    init {
        LayoutInflater.from(context).inflate(R.layout.label_edit_text_layout, this, true)

        binding = LabelEditTextLayoutBinding.bind(this)
        defaultBackground = binding.mainLayout.background
        // Losing focus also dismisses the suggestion popup.
        binding.edittext.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.mainLayout.setBackgroundResource(R.drawable.background_focused)
            } else {
                binding.mainLayout.setBackgroundResource(R.drawable.background_listbox_enable)
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * Dismisses the popup so it does not stay shown after this view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popupWindow?.dismiss()
    }

    data class Configuration(
        var contentDescription: String = "",
        var textColor: Int,
        var backgroundColor: Int,
        val onLastItemLoadListener: OnLastItemLoadListener? = null,
        val onTextChangeListener: TextChangeListener? = null,
        val onContactRemoveListener: ContactRemoveListener? = null,
        val onContactSelectListener: ContactSelectListener? = null,
        val showHandicap: Boolean = false,
        val text: String = "",
        var hintSizeText: Float = 17f,
        var hint: String = "",
        val hasTextField: Boolean = true,
        val hasBackground: Boolean = true,
        val canDeleteLastItem: Boolean = true
    )

    fun interface TextChangeListener {
        fun onTextChange(text: String)
    }

    fun interface OnLastItemLoadListener {
        fun notifyLastItemLoaded()
    }

    fun interface ContactRemoveListener {
        fun onContactRemove(contactUi:ContactUi)
    }
    fun interface ContactSelectListener {
        fun onContactCLick(contactUi:ContactUi)
    }

    /**
     * The text is set before the watcher is attached, so the initial value is not reported.
     * onTextChangeListener is read when each event fires, so configure may assign it after this
     * call. Each call attaches another watcher.
     */
    fun configureEditText(configuration: Configuration) {
        binding.edittext.setText(configuration.text)
        binding.edittext.hint = configuration.hint
        binding.edittext.setTextSize(configuration.hintSizeText)
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("LabelSelect", s.toString())
                onTextChangeListener?.onTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Equality and hashing use only id and text, so two entries with id 3 and text "Ann" but
     * different roles count as equal. items.remove removes the first such match.
     */
    data class ContactUi(
        val id: Int = 0,
        val profilePictureUrl: String = "",
        val text: String,
        val leftIconResId: Int? = null,
        val deletable: Boolean = true,
        val role: STContactItem.Role,
        val roleTextColor: Int = StudiColor.Blue.get()
    ){
        override fun toString(): String {
           return text
        }
       override fun equals(other: Any?): Boolean {
           return other is ContactUi && this.id == other.id && this.text == other.text
       }

        /**
         * Follows equals: for id 2 the result is 62 + text.hashCode().
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + text.hashCode()
            return result
        }
    }
    /**
     * Fills the adapter first, then either hides the popup on an empty list or makes sure it is
     * shown under the field.
     */
    fun newList(contactUiList:List<ContactUi>) {
        recipientAdapter?.newList(mapContactToContactItemConfiguration(contactUiList))
        if (contactUiList.isEmpty()) {
            popupWindow?.dismiss()
            return
        }
        showPopUp(contactUiList)
    }
    /**
     * Handler() binds to the calling thread's Looper, so the caller needs a thread with one. The
     * cast throws ClassCastException if the view's context is not an Activity.
     */
    fun addAll(list:List<ContactUi>) {
        Handler().post {
            (context as Activity).runOnUiThread {
                Log.d("SearchFieldFragment", "onLastitemloaded")
                recipientAdapter?.addAll(mapContactToContactItemConfiguration(list))
            }
        }
    }
    /**
     * Each item's position is its index in the given list. Clicking an item notifies the select
     * listener and then clears the input, which the text watcher reports as an empty string.
     */
    private fun mapContactToContactItemConfiguration(list: List<ContactUi>):List<STContactItem.Configuration> {
       return list.mapIndexed { index, contactUi ->
            STContactItem.Configuration(
                index,
                contactUi.text,
                contactUi.profilePictureUrl,
                false,
                0,
                contactUi.role,
                STContactItem.Listener {
                    onContactSelectListener?.onContactCLick(contactUi)
                    binding.edittext.setText("")
                    Log.d("ContactItemFragment", "posistion $it clicked")
                }
            )
        }
    }
    /**
     * The list is used only when the popup is first created; later calls rely on newList having
     * already refreshed the adapter.
     */
    private fun showPopUp(items:List<ContactUi>) {
        if (popupWindow == null) {
            initPopupWindow(items)
        }
        if (popupWindow?.isShowing == false) {
            popupWindow?.showAsDropDown(binding.mainLayout)
        }
    }
    /**
     * The popup width is mainLayout's measured width at creation and is never updated. It is 0 if
     * the field has not been measured yet.
     */
    fun initPopupWindow(contactUiList: List<ContactUi>) {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.dialogg, null)
        popupWindow = PopupWindow(
            rootView,
            binding.mainLayout.measuredWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Touches outside the popup dismiss it.
        popupWindow?.isOutsideTouchable = true

        popupRecyclerView = rootView.findViewById(R.id.recycler_view)
        popupRecyclerView?.layoutManager = WrapContentLinearLayoutManager(context)

        val listItem = mapContactToContactItemConfiguration(contactUiList)
        recipientAdapter = ContactLazyRecyclerAdapter(
            context,
            listItem,
            ContactLazyRecyclerAdapter.OnLastItemLoadListener {
                onLastItemLoadListener?.notifyLastItemLoaded()
            })

        popupRecyclerView?.adapter = recipientAdapter

        // Keeps the soft keyboard usable while the popup is showing, so the user can keep typing.
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

    }
    /**
     * Removes every chip and recreates one per item. With canDeleteLastItem false, one deletable
     * item gives 1 > 1, which is false, so it shows no icon. With two items, both show icons.
     */
    fun bindItems() {
        binding.addedContactChipgroup.removeAllViews()

        items.forEachIndexed { index, contactUi ->
            val label = STTagLabel(context)
            label.configure(
                STTagLabel.Configuration(
                    position = index,
                    tagTextColor = AllColor.TextDefault.get(),
                    tagText = contactUi.text,
                    hasRemoveIcon = contactUi.deletable && (canDeleteLastItem || items.size > 1),
                    role = contactUi.role,
                    icon = contactUi.leftIconResId,
                    onRemoveClickListener = STTagLabel.RemoveClickListener {
                        // Removal matches on id and text, and the chips are redrawn before the
                        // listener learns of the removal.
                        items.remove(contactUi)
                        bindItems()
                        onContactRemoveListener?.onContactRemove(contactUi)
                    }
                )
            )
            binding.addedContactChipgroup.addView(label)
        }
    }

    /**
     * canDeleteLastItem is stored before bindItems so the chips' remove icons reflect it. The chip
     * colours stored here are not passed to the chips by bindItems.
     */
    fun configure(configuration: Configuration) {
        chipTextColor = configuration.textColor

        binding.edittext.contentDescription = configuration.contentDescription

        chipBackgroundColor = configuration.backgroundColor

        configureEditText(configuration)
        onTextChangeListener = configuration.onTextChangeListener
        onLastItemLoadListener = configuration.onLastItemLoadListener
        onContactSelectListener = configuration.onContactSelectListener
        onContactRemoveListener = configuration.onContactRemoveListener
        this.canDeleteLastItem = configuration.canDeleteLastItem
        bindItems()


        if (configuration.hasTextField) {
            binding.edittext.visibility = View.VISIBLE
        } else if (!configuration.hasTextField) {
            binding.edittext.visibility = View.GONE
        }
        // With a background, the listbox drawable replaces the inflated one. Without one, both
        // drawable and padding are cleared so the content sits flush.
        if (configuration.hasBackground) {
            binding.mainLayout.setBackgroundResource(R.drawable.background_listbox_enable)
        }else if (!configuration.hasBackground) {
            binding.mainLayout.setBackgroundResource(0)
            binding.mainLayout.setPadding(0, 0, 0, 0)
        }
    }
}
