/*
 * Displays one contact as a row: a name, a role label whose text and colour come from Role, an
 * optional icon and a round profile picture loaded with Glide. The layout is inflated into the
 * view when it is built, and configure() copies a Configuration into the bound views. configure()
 * also stores the position and listener that the click handler reads later. Until configure()
 * runs, a click reports position 0 to whatever listener is set.
 */
package com.draledex.lib.components.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R
import com.brineto.databinding.ContactItemLayoutBinding

class STContactItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    fun interface Listener {
        fun onViewClick(position: Int)
    }

    var listener: Listener? = null

    private var binding: ContactItemLayoutBinding

    private var position : Int = 0


    init {
        // Passing this with attachToRoot true adds the layout's views as children of this view, so
        // binding from this finds them.
        LayoutInflater.from(context).inflate(R.layout.contact_item_layout, this, true)
        binding = ContactItemLayoutBinding.bind(this)

        // The handler reads listener and position at click time, so a later configure() changes
        // what a click reports without registering the handler again.
        binding.root.setOnClickListener {
            listener?.onViewClick(position)
        }
    }

    data class Configuration (
        var position: Int,
        var contactName: String,
        var profilePictureUrl: String = "",
        var showHandicap: Boolean = false,
        var handicapIconResId: Int = R.drawable.invisible_divider_10dp,
        var role: Role,
        var listener: Listener?
    )

    fun configure(configuration: Configuration) {
        setTexts(configuration.contactName, configuration.role)
        listener = configuration.listener
        this.position = configuration.position
        /**
         * The icon is set even when it will be hidden, so a reused row never keeps an older icon.
         */
        binding.handicapIcon.setImageResource(configuration.handicapIconResId)
        binding.handicapIcon.visibility = if (configuration.showHandicap) View.VISIBLE else View.GONE
        /**
         * Glide shows the placeholder while the image loads and crops the result to a circle.
         */
        Glide.with(this.context)
            .load(configuration.profilePictureUrl)
            .placeholder(R.drawable.profile_pic_placeholder)
            .transform(CircleCrop())
            .into(binding.imageview)
    }

    enum class Role {
        Learner,
        Official,
        Formator,
        Delegate,
        SubstituteDelegate;

        val uiName: String
            get() {
                return when (this) {
                    Official -> "Officiel"
                    Learner -> "Apprenant"
                    Formator -> "Formateur"
                    Delegate -> "Délégué"
                    SubstituteDelegate -> "Suppléant"
                }
            }

        /**
         * Learner, Delegate and SubstituteDelegate share the blue colour.
         */
        val uiColor: Int
            get() {
                return when (this) {
                    Official -> StudiColor.Purple.get()
                    Learner -> StudiColor.Blue.get()
                    Formator -> StudiColor.Orange.get()
                    Delegate -> StudiColor.Blue.get()
                    SubstituteDelegate -> StudiColor.Blue.get()
                }
            }
    }

    /**
     * Only direct children are updated. Views nested deeper keep their own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.children.forEach { view ->
            view.isEnabled = enabled
        }
    }

    private fun setTexts(contactName: String, role: Role) {
        binding.contactNameText.text = contactName
        binding.roleText.setTextColor(role.uiColor)
        binding.roleText.text = role.uiName
    }
}
