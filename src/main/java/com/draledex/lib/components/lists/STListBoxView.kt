/*
 * Wraps a dropdown text field inside a bordered container as a list box with a hint, a value list
 * and an enabled state. init inflates the layout, reads the hint from the STListBoxItem styled
 * attributes, and applies an empty, enabled Configuration through configure. configure delegates
 * to setList, setHintText and setEnableMode, which can also be called one at a time. The
 * container's stroke turns yellow when the field gains focus and grey after an item is picked.
 */
package com.draledex.lib.components.lists

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brineto.R
import com.brineto.databinding.ListBoxViewLayoutBinding

class STListBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Configuration (var listValues : ArrayList<String>,
                              var hintText: String,
                              var enabled: Boolean)

    private lateinit var binding : ListBoxViewLayoutBinding
    /**
     * Starts empty so the view has a valid adapter before a caller supplies real values.
     */
    private var arrayListValues: ArrayList<String> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.list_box_view_layout, this, true)
        binding = ListBoxViewLayoutBinding.bind(this)
        // The typed array must be recycled after use, which happens once the hint has been read.
        val attrSet = context.theme.obtainStyledAttributes(attrs, R.styleable.STListBoxItem, 0, 0)
        configure(Configuration(arrayListValues,
                       attrSet.getString(R.styleable.STListBoxItem_hintText) ?: "",
                       true))
        attrSet.recycle()

        binding.let { binding ->
            binding.spinnerCustom.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.spinnerContainer.setBoxStrokeColor(ContextCompat.getColor(context, R.color.studi_yellow))
                }
            }
            // setOnItemClickListener assigns the same single property, so a caller's listener
            // replaces this one and the grey stroke reset and clearFocus then stop.
            binding.spinnerCustom.setOnItemClickListener { view, someview, position, id ->
                clearFocus()
                binding.spinnerContainer.setBoxStrokeColor(ContextCompat.getColor(context, R.color.grey_light))
            }
        }
    }

    fun setOnItemClickListener (listener: AdapterView.OnItemClickListener){
        binding.spinnerCustom.onItemClickListener = listener
    }

    /**
     * Both the text field and the container's end icon get the same listener, so either tap runs
     * the same action.
     */
    fun setClickListener(listener: View.OnClickListener){
        binding.spinnerCustom.setOnClickListener(listener)
        binding.spinnerContainer.setEndIconOnClickListener(listener)
    }

    fun enable(){
        setEnableMode(true)
    }

    fun disable(){
        setEnableMode(false)
    }

    fun setText(text: String?){
        binding.spinnerCustom.setText(text)
    }

    fun configure(configuration: Configuration){
        setList(configuration.listValues)
        setHintText(configuration.hintText)
        setEnableMode(configuration.enabled)
    }

    fun setHintText(hintText : String) {
        binding.spinnerCustom.hint = hintText
    }

    /**
     * A new ArrayAdapter is built on each call, and its rows use drop_down_item.
     */
    fun setList (listValues : ArrayList<String>){
        this.arrayListValues = listValues
        val spinnerAdapter = ArrayAdapter(context, R.layout.drop_down_item, arrayListValues)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCustom.setAdapter(spinnerAdapter)
    }

    /**
     * Both branches set isEnabled and swap the container background to the matching enabled or
     * disabled drawable.
     */
    fun setEnableMode(enabled: Boolean) {
        when(enabled) {
            true -> {
                binding.spinnerContainer.isEnabled = enabled
                binding.spinnerContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.background_listbox_enable, null)
            }
            false -> {
                binding.spinnerContainer.isEnabled = enabled
                binding.spinnerContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.background_listbox_disable, null)
            }
        }
    }
}
