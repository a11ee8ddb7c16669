/*
 * Shows a list of TrainingUI items as rows with a title and a cover image, and reports a tapped
 * row's item through a callback. Each holder binds its item's data and click target.
 * updateTrainings swaps the list's contents in place and redraws every row.
 */
package com.draledex.lib.ui.mediastore.elephorm.trainings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.draledex.lib.ui.mediastore.elephorm.TrainingUI
import com.brineto.R

class ElephormTrainingAdapter(
    private val trainings: ArrayList<TrainingUI>,
    val onTrainingClick: (TrainingUI) -> Unit
) :
    RecyclerView.Adapter<ElephormTrainingAdapter.ElephormTrainingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElephormTrainingHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.elephorm_training_item, parent, false)
        // Each holder gets the same callback, so a click reports the bound item and not a
        // position.
        return ElephormTrainingHolder(itemView, onTrainingClick)
    }

    override fun getItemCount(): Int = trainings.size

    override fun onBindViewHolder(holder: ElephormTrainingHolder, position: Int) =
        holder.bind(trainings[position])

    class ElephormTrainingHolder(
        itemView: View,
        val onClick: (TrainingUI) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val trainingTextView: TextView =
            itemView.findViewById<TextView>(R.id.title_training_textview)
        private val trainingImageView =
            itemView.findViewById<ImageView>(R.id.image_training)

        // Runs each time a recycled holder is given a new position, so the click listener is set
        // again on every bind and always refers to the current item.
        fun bind(training: TrainingUI) {
            trainingTextView.text = training.title
            // The same drawable is shown while the cover loads and if the load fails.
            val options = RequestOptions()
            options.run {
                placeholder(R.drawable.vignette_elephorm)
                error(R.drawable.vignette_elephorm)
            }

            Glide
                .with(itemView.context)
                .load(training.cover)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(trainingImageView)

            itemView.setOnClickListener { onClick(training) }
        }
    }

    /**
     * Empties and refills the very list passed to the constructor, so the caller's list changes
     * too. With an empty input the list goes blank. notifyDataSetChanged rebinds every visible
     * row.
     */
    fun updateTrainings(newTrainings: ArrayList<TrainingUI>) {
        this.trainings.clear()
        this.trainings.addAll(newTrainings)
        notifyDataSetChanged()
    }
}
