/*
 * Shows a tag row with text, an optional icon, a role label and an optional remove button.
 * configure pushes one Configuration into the bound views and stores its RemoveClickListener. A
 * click on the remove icon then reports that configuration's position through the listener. Until
 * configure runs, the listener field is null and a remove click does nothing.
 */
package com.draledex.lib.components.labels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.draledex.lib.components.colors.AllColor
import com.draledex.lib.components.items.STContactItem
import com.brineto.R
import com.brineto.databinding.TagTextFieldLayoutBinding

class STTagLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class Configuration(
        val position: Int,
        var tagTextColor: Int = AllColor.TextTitle.get(),
        var tagText: String? = null,
        val hasRemoveIcon: Boolean,
        val role: STContactItem.Role = STContactItem.Role.Learner,
        val icon: Int? = null,
        val onRemoveClickListener: RemoveClickListener? = null
    )

    private val binding: TagTextFieldLayoutBinding

    private var removeClickListener: RemoveClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.tag_text_field_layout, this, true)
        binding = TagTextFieldLayoutBinding.bind(this)
    }

    fun configure(configuration: Configuration) {

        displayRemoveIcon(configuration.hasRemoveIcon)
        setIcon(configuration.icon)
        setTagText(configuration.tagText)
        setTagTextColor(configuration.tagTextColor)
        setRoleText(configuration.role.uiName)
        // Role text and color both come from the role, so the default Learner role shows its
        // uiName in its uiColor.
        setRoleTextColor(configuration.role.uiColor)
        removeClickListener = configuration.onRemoveClickListener

        // The listener field is read when the click happens, but the position is captured from
        // this configuration; a later configure replaces both.
        binding.removeIcon.setOnClickListener {
            removeClickListener?.onRemoveClick(configuration.position)
        }

    }

    private fun setIcon(icon: Int?) {
        // A null icon hides the view, while a non-null id only sets the image and leaves the
        // visibility as it is.
        if (icon == null) {
            binding.icon.visibility = View.GONE
        }
        icon?.let { binding.icon.setImageResource(it) }
    }

    private fun setTagTextColor(color: Int) = binding.tagText.setTextColor(color)

    private fun displayRemoveIcon(hasRemoveIcon: Boolean) {
        binding.removeIcon.visibility = if (hasRemoveIcon) View.VISIBLE else View.GONE
    }

    private fun setRoleTextColor(color: Int) = binding.roleText.setTextColor(color)

    private fun setRoleText(roleText: String) {
        binding.roleText.text = roleText
    }

    private fun setTagText(tagText: String?) {
        binding.tagText.text = tagText
    }

    fun interface RemoveClickListener {
        fun onRemoveClick(position: Int)
    }
}
