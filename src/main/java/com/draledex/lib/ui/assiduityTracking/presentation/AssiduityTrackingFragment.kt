/*
 * Hosts the assiduity tracking widget. It builds a use case from stored school info, the user's id
 * and token, and the activity's Retrofit instance, then passes it to a view model factory. An
 * AssiduityTrackingController made in onCreate with that view model receives each new view, the
 * saved state and the lifecycle calls. Data the controller binds is passed on through this
 * fragment's optional Listener.
 */
package com.draledex.lib.ui.assiduityTracking.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.draledex.R
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.assiduityTracking.data.AssiduityTrackingRepositoryImpl
import com.draledex.lib.ui.assiduityTracking.datasource.cache.AssiduityTrackingCacheDataSourceImpl
import com.draledex.lib.ui.assiduityTracking.datasource.remote.AssiduityTrackingApi
import com.draledex.lib.ui.assiduityTracking.datasource.remote.AssiduityTrackingRemoteDataSourceImpl
import com.draledex.lib.ui.assiduityTracking.domain.AssiduityTrackingUseCase
import com.draledex.lib.ui.assiduityTracking.domain.model.ProjectAssiduity
import com.draledex.lib.ui.assiduityTracking.domain.rules.ProjectRulesImpl
import com.draledex.lib.ui.assiduityTracking.presentation.controller.AssiduityTrackingController
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.lib.ui.assiduityTracking.presentation.rules.DefaultDurationGenerator
import com.draledex.lib.ui.assiduityTracking.presentation.viewModel.AssiduityTrackingViewModel
import com.draledex.lib.ui.assiduityTracking.presentation.viewModel.AssiduityTrackingViewModelFactory
import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.widget.AssiduityWidgetViewMvcImpl
import com.draledex.lib.utils.ConstConfig
import com.draledex.module_cache.ReactiveCache
import java.io.Serializable

class AssiduityTrackingFragment : Fragment() {
    companion object {
        const val FRAGMENT_TAG = "AssiduityTrackingFragment"
        const val FRAGMENT_APRENTICE_TAG = "AssiduityTrackingFragment"
        const val ARG_TYPE = "Type"

        /**
         * Stores the type as a Serializable argument so it survives fragment recreation; onCreate
         * reads it back under ARG_TYPE.
         */
        @JvmStatic
        fun newInstance(type: AssiduityWidgetType): AssiduityTrackingFragment {
            val fragment = AssiduityTrackingFragment()
            val args = Bundle()
            args.putSerializable(ARG_TYPE, type as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    interface Listener {
        fun onAssiduityWidgetReady(view: View, itemsCount: Int)
    }

    /**
     * Created lazily on first access in onCreate; the factory, and so the network and cache setup,
     * runs only when this fragment's store holds no view model yet.
     */
    private val mViewModel: AssiduityTrackingViewModel by viewModels {
        AssiduityTrackingViewModelFactory(
            getTrackingProjectUseCase(), ProjectRulesImpl() ,
            DefaultDurationGenerator()
        )
    }

    private lateinit var mController: AssiduityTrackingController
    private var type: AssiduityWidgetType = AssiduityWidgetType.NON_APPRENTICE

    /**
     * Lets the controller get onStart once per fragment instance and onResume on every later
     * start.
     */
    private var mIsAlreadyStarted = false
    private var mListener: Listener? = null

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a retained instance, the fragment and its controller are recreated with the new
        // activity on configuration changes, while the view model survives.
        retainInstance = false

        // Reads the type given to newInstance; a fragment created without that argument fails this
        // cast.
        type = arguments?.getSerializable(ARG_TYPE) as AssiduityWidgetType
        mController = AssiduityTrackingController(mViewModel, requireActivity(), type)
        mController.setListener(getControllerListener())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view wrapper is made each time the view is created, so the controller is rebound
        // to it and to the matching view lifecycle owner before any state is restored.
        val viewMvc = AssiduityWidgetViewMvcImpl(inflater, container)

        mController.bindViewMvc(viewMvc)
        mController.bindViewLifeCycleOwner(viewLifecycleOwner)

        // Restores only when the system passes saved state, such as after recreation.
        savedInstanceState?.let { mController.onRestoreInstanceState(it) }

        return viewMvc.getRootView()
    }

    override fun onStart() {
        super.onStart()
        if (mIsAlreadyStarted) {
            mController.onResume()
        } else {
            mController.onStart()
            mIsAlreadyStarted = true
        }
    }

    override fun onStop() {
        super.onStop()
        mController.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mController.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mController.onSaveInstanceState(outState)
    }

    private fun getTrackingProjectUseCase(): AssiduityTrackingUseCase {
            // Parses the JSON stored under schoolInfos into SchoolInfoInit, whose id goes into the
            // request path.
            val preferences =
            context?.getSharedPreferences(context?.packageName + "_preferences", Context.MODE_PRIVATE)
            val schoolInfoStr = preferences?.getString("schoolInfos", "")

            val schoolInfoInit = Gson().fromJson(schoolInfoStr, SchoolInfoInit::class.java)
            // Requires the host activity to be a MyAbstractActivity.
            val api = (activity as MyAbstractActivity).retrofit.create(
            AssiduityTrackingApi::class.java
        )
        // The path is a string resource formatted with the user id and school id, and the token is
        // sent with a Bearer prefix.
        val remoteDataSource = AssiduityTrackingRemoteDataSourceImpl(
            api,
            ConstConfig.prefixLMSUnified,
            getString(
                R.string.LMS_ACTIVITY_TRACKING_V3,
                UserLMS.getInstance(context).mId, schoolInfoInit.id
            ),
            "Bearer " + UserLMS.getInstance(context).mToken
        )

        // A fresh cache per use case, so cached data lives only as long as this view model.
        val cache = ReactiveCache<ProjectAssiduity>()

        return AssiduityTrackingUseCase(
            repository = AssiduityTrackingRepositoryImpl(
                remoteDataSource = remoteDataSource,
                cacheDataSource = AssiduityTrackingCacheDataSourceImpl(cache)
            )
        )
    }

    /**
     * Reads mListener at callback time, so a listener set after onCreate is still reached; with
     * none set the event is dropped.
     */
    private fun getControllerListener(): AssiduityTrackingController.Listener {
        return object : AssiduityTrackingController.Listener {
            override fun onViewDataBind(view: View, itemsCount: Int) {
                mListener?.onAssiduityWidgetReady(view, itemsCount)
            }
        }
    }
}
