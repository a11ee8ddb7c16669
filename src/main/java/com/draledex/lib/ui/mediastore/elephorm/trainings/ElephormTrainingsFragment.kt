/*
 * Shows the trainings of one category, given by the id stored in the fragment arguments. It opens
 * a course viewer when a row is tapped. newInstance puts the id in the arguments, and onCreate
 * reads it back and gets the presenter. Because onCreate sets the presenter, it must run before
 * onCreateView uses it. onCreateView builds an empty list, asks the presenter to load, and on
 * success copies the presenter's trainings into the adapter.
 */
package com.draledex.lib.ui.mediastore.elephorm.trainings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.ui.mediastore.elephorm.ElephormPresenter
import com.draledex.lib.ui.mediastore.elephorm.ElephormPresenterImpl
import com.draledex.module_features_base.utils.Callback
import com.draledex.module_presentation_base.extensions.ThreadsHelper
import com.brineto.R

class ElephormTrainingsFragment : Fragment() {

    lateinit var presenter: ElephormPresenter
    lateinit var adapter: ElephormTrainingAdapter
    /**
     * Stays 0 when the fragment has no arguments.
     */
    var trainingId = 0
    lateinit var recyclerView: RecyclerView

    companion object {
        const val ARG_TRAINING_ID = "ARG_TRAINING_ID"

        fun newInstance(categoryId: Int): ElephormTrainingsFragment {
            val fragment = ElephormTrainingsFragment()
            val args = Bundle()
            // The Int is stored boxed as an Integer, so getInt in onCreate can read it back.
            args.putSerializable(ARG_TRAINING_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            trainingId = it.getInt(ARG_TRAINING_ID)
        }

        presenter = ElephormPresenterImpl.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_elephorm_trainings, container, false)
        recyclerView = rootView.findViewById<View>(R.id.elephorm_trainings_recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(getContext())

        // Initialisation de l'adapteur
        adapter = ElephormTrainingAdapter(ArrayList() , onTrainingClick = { training ->
            openTraining(training.customPath)
        } )
        recyclerView.adapter = adapter

        // Remplissage de la liste
        presenter.loadElephormTrainings(trainingId, object : Callback<Boolean> {
            override fun onComplete(isSuccess: Boolean) {
                if (isSuccess) {
                    ThreadsHelper.mayRunOnUiThread(this@ElephormTrainingsFragment) {
                        adapter.updateTrainings(presenter.elephormTrainings.trainings)
                        Log.d("Trainings", presenter.elephormTrainings.trainings.toString())
                    }
                }
            }
        })

        return rootView
    }

    /**
     * The destination gets the path under the key "CUSTOM_PATH", so it must read that exact key.
     */
    fun openTraining(customPath: String) {
        val bundle = Bundle()
        bundle.putString("CUSTOM_PATH", customPath)
        findNavController().navigate(R.id.action_elephormTrainingsFragment_to_elephormCourseViewerFragment, bundle)
    }
}
