/*
 * Shows a bottom sheet that asks the user to rate a resource and, once the controller reports that
 * rating data and UI config were fetched, opens a rating dialog and dismisses itself. onCreate
 * reads the arguments written by newInstance into a ModuleRequestRating and builds the controller
 * around it, a progress dialog and a view model that is backed by remote and cache data sources.
 * onCreateView then creates the view MVC, binds it and the view lifecycle owner to the controller
 * and restores saved controller state. onStart attaches this fragment as the controller's
 * listener, and onStop and onDestroy detach it. The controller must exist before onCreateView,
 * which dereferences it with !!.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.draledex.lib.abstracts.AbstractBottomSheetDialogFragment
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.mediastore.rating.data.RatingRepositoryImpl
import com.draledex.lib.ui.mediastore.rating.datasource.cache.RatingUiConfigCacheDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingMapper
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingUiConfigMapper
import com.draledex.lib.ui.mediastore.rating.datasource.remote.FetchRatingApi
import com.draledex.lib.ui.mediastore.rating.datasource.remote.FetchUserRatingDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.datasource.remote.RatingUiConfigRemoteDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.DialogRatingViewModelFactory
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingMapper
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.DialogRatingFragment
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.RequestControllerRatingEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.controller.RequestRatingControllerImpl
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.entities.ModuleRequestRating
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewModel.RequestDialogRatingViewModel
import com.draledex.lib.ui.mediastore.rating.presentation.screens.requestRatingDialog.viewMvc.RequestRatingViewMvc

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RequestRatingFragment : AbstractBottomSheetDialogFragment(),
    RequestControllerRatingEvents {

    companion object {
        private const val ARGS_FRAG_MODULE_RATE = "FRAG_MODULE_RATE"
        private const val ARGS_FRAG_RESOURCE_DB_ID = "FRAG_RESOURCE_DB_ID"
        private const val ARGS_FRAG_PROMO_ID = "FRAG_PROMO_ID"
        private const val ARGS_FRAG_RESOURCE_VERS_ID = "FRAG_RESOURCE_VERS_ID"
        const val TAG_RATING_REQUEST_BOTTOM_DIALOG_FRAGMENT = "FRAG_RATING_REQUEST_BOTTOM_DIALOG"
        @JvmStatic
        fun newInstance(resourceDbId: String, resourceVersionID: String, promoId: String, moduleRate: String): RequestRatingFragment {
            val args = Bundle()
            if (moduleRate.isEmpty()) {
                args.putDouble(ARGS_FRAG_MODULE_RATE, Double.NaN)
            } else {
                args.putDouble(ARGS_FRAG_MODULE_RATE, moduleRate.toDouble())
            }
            args.putString(ARGS_FRAG_RESOURCE_DB_ID, resourceDbId)
            args.putString(ARGS_FRAG_PROMO_ID, promoId)
            args.putString(ARGS_FRAG_RESOURCE_VERS_ID, resourceVersionID)
            val mFrag = RequestRatingFragment()
            mFrag.arguments = args
            return mFrag
        }

    }

    /**
     * Both stay null until onCreate and onCreateView run, and onDestroy clears the controller,
     * which is why later callbacks check for null or use safe calls.
     */
    private var mViewMvc: RequestRatingViewMvc? = null
    private var mController: RequestRatingControllerImpl? = null

    private var mModuleRequestRating: ModuleRequestRating? = null
    /**
     * Set in onCreate from the arguments, or to an empty string when a key is missing, and read
     * again when the rating dialog is built.
     */
    private lateinit var mResourceVersionID: String
    private lateinit var mResourceDbId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The NaN default matches what newInstance stores for an empty rate.
        val moduleRate: Double = requireArguments().getDouble(ARGS_FRAG_MODULE_RATE, Double.NaN)
        val promoId: String = requireArguments().getString(ARGS_FRAG_PROMO_ID, "")
        mResourceVersionID = requireArguments().getString(ARGS_FRAG_RESOURCE_VERS_ID, "")
        mResourceDbId = requireArguments().getString(ARGS_FRAG_RESOURCE_DB_ID, "")
        mModuleRequestRating = ModuleRequestRating(mResourceVersionID, promoId, moduleRate)

        // The activity cast means this fragment works only inside a MyAbstractActivity; in any
        // other activity it throws ClassCastException.
        mController = RequestRatingControllerImpl(
            mViewModel = getDirectoryViewModel(),
            mModuleRequestRating = mModuleRequestRating!!,
            mProgressDialog = (activity as MyAbstractActivity).getProgressDialog()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The rate is formatted once here, so the view receives a display string and never the raw
        // double.
        mViewMvc = RequestRatingViewMvc(inflater, container, formatRatingValue(mModuleRequestRating!!.moduleRate))
        mController!!.bindViewMvc(mViewMvc!!)
        mController!!.bindViewLifeCycleOwner(viewLifecycleOwner)
        // State is restored only when the fragment is re-created; on first creation
        // savedInstanceState is null and the controller starts fresh.
        if (savedInstanceState != null) {
            mController!!.onRestoreInstanceState(savedInstanceState)
        }
        return mViewMvc!!.getRootView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown and its bottom sheet behavior exists, so the
        // sheet opens fully expanded.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            setUpDialogBehaviour(bottomSheetDialog)
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After onDestroy the controller is null, so a later save stores nothing.
        if (mController == null) {
            return
        }
        mController!!.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (mController == null) {
            return
        }
        // Registering here and clearing in onStop means controller events reach this fragment only
        // while it is started.
        mController!!.setListener(this)
        mController!!.onStart()
    }

    override fun onStop() {
        mController?.setListener(null)
        mController?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the listener again for a destroy that follows no stop, then drops the controller
        // so the null checks above apply.
        mController?.setListener(null)
        mController?.onDestroy()
        mController = null
        super.onDestroy()
    }

    override fun getPageNameForAnalytics(): String {
        return "Request_feedback_screen"
    }

    override fun getTitle(): String {
        return ""
    }

    override fun isConnected() {
        //Not handle
    }

    override fun getAllViews(v: View) {
        //Not handle
    }

    override fun notConnected() {
        //Not handle
    }

    override fun onRatingDataFetched(ratingData: UserRatingModule, ratingUiConfig: RatingUiConfig) {
        // The rating dialog is shown on the activity's fragment manager, so it outlives this
        // sheet, which is then dismissed without throwing if state was already saved. The tag,
        // trailing space included, must match the one searched in getRatingFragment.
        getRatingFragment(ratingData, ratingUiConfig).show(requireActivity().supportFragmentManager, "TAG_RATING_DIALOG_FRAGMENT ")
        dismissAllowingStateLoss()
    }

    /**
     * Ignoring the request closes the sheet in the same way as an explicit close.
     */
    override fun onIgnoreRequested() {
        onCloseDialogRequested()
    }

    override fun onCloseDialogRequested() {
        dismissAllowingStateLoss()
    }

    @Suppress("SameParameterValue")
    private fun formatRatingValue(moduleRateValue: Double): String {
        if (moduleRateValue.isNaN()) {
            return ""
        }
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        decimalFormatSymbols.decimalSeparator = ','
        var res = DecimalFormat("#.#", decimalFormatSymbols).format(moduleRateValue)
        if (res.endsWith(",0"))
            res = res.replace(",0","")
        return res
    }

    private fun getRatingFragment(ratingData: UserRatingModule, ratingUiConfig: RatingUiConfig): DialogRatingFragment {
        // An earlier rating dialog under the same tag is removed before a new one is created.
        val ratingFrag = requireActivity().supportFragmentManager.findFragmentByTag(
            "TAG_RATING_DIALOG_FRAGMENT "
        )
        if (ratingFrag != null) {
            requireActivity().supportFragmentManager.beginTransaction().remove(ratingFrag).commit()
        }
        return DialogRatingFragment.newInstance(
            mResourceDbId,
            mResourceVersionID,
            mModuleRequestRating!!.promoId,
            ratingData,
            ratingUiConfig
        ) as DialogRatingFragment
    }

    private fun setUpDialogBehaviour(bottomSheetDialog: BottomSheetDialog) {
        // Forces the expanded state only when the sheet is not already expanded.
        if (bottomSheetDialog.behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * With this fragment as owner, the view model is scoped to it and outlives configuration
     * changes; the factory runs only when no instance exists yet.
     */
    private fun getDirectoryViewModel(): RequestDialogRatingViewModel {
        return ViewModelProvider(
            this,
            DialogRatingViewModelFactory(
                requireActivity().application,
                getRatingRepository(),
                RatingMapper()
            )
        )[RequestDialogRatingViewModel::class.java]
    }

    private fun getRatingRepository(): RatingRepository {
        val dataSourceRatingMapper = DataSourceRatingMapper()
        // The user's stored token, prefixed with "Bearer ", goes to the remote rating data source
        // along with a Retrofit API built by the hosting activity.
        val token = "Bearer " + UserLMS.getInstance(context).mToken
        val api = (activity as MyAbstractActivity).retrofit.create(FetchRatingApi::class.java)
        val dataSourceFetchRatingRemoteDataSource = FetchUserRatingDataSourceImpl(requireContext(), api, token, dataSourceRatingMapper)

        val dataSourceUiRatingMapper = DataSourceRatingUiConfigMapper()
        // The UI config has two sources: Firebase Remote Config as the remote one and a
        // context-based local cache.
        val dataSourceUiRatingRemoteDataSource = RatingUiConfigRemoteDataSourceImpl(FirebaseRemoteConfig.getInstance(), dataSourceUiRatingMapper)
        val dataSourceUiRatingCacheDataSource = RatingUiConfigCacheDataSourceImpl(requireContext())

        // Only the fetch-rating remote source and the two UI-config sources are supplied; the
        // second and third constructor arguments are null.
        return RatingRepositoryImpl(
            dataSourceFetchRatingRemoteDataSource,
            null,
            null,
            dataSourceUiRatingRemoteDataSource,
            dataSourceUiRatingCacheDataSource
        )
    }
}
