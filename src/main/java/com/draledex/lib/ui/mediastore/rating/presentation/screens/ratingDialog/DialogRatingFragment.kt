/*
 * Shows a modal dialog where the user rates a resource over four pages: satisfaction, difficulty,
 * time spent and a comment. newInstance stores the ids and two parcelables as arguments, and
 * onCreate reads them back. onCreate then builds a RatingControllerImpl around a fragment-scoped
 * ViewModel, whose repository combines a remote push source and a database source for the
 * resource. onCreateView builds the view layer, binds it and the view lifecycle owner to the
 * controller, then restores saved state. The lifecycle callbacks forward start, resume, stop and
 * destroy to the controller, and this fragment is its listener only between onStart and onStop.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.draledex.lib.abstracts.AbstractDialogFragment
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.ui.mediastore.rating.data.RatingRepositoryImpl
import com.draledex.lib.ui.mediastore.rating.datasource.database.GlobalRatingDbDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.datasource.mappers.DataSourceRatingMapper
import com.draledex.lib.ui.mediastore.rating.datasource.remote.PushUserRatingApi
import com.draledex.lib.ui.mediastore.rating.datasource.remote.PushUserRatingDataSourceImpl
import com.draledex.lib.ui.mediastore.rating.domain.repository.RatingRepository
import com.draledex.lib.ui.mediastore.rating.presentation.common.controller.RatingController
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.RatingUiConfig
import com.draledex.lib.ui.mediastore.rating.presentation.common.entities.UserRatingModule
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.DialogRatingViewModelFactory
import com.draledex.lib.ui.mediastore.rating.presentation.common.viewModel.RatingMapper
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.DialogControllerRatingEvents
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.RatingControllerImpl
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.controller.RatingEventStatus
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewModel.DialogRatingViewModel
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.RatingViewMvc
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.RatingViewMvcImpl
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.RatingPageViewComponent
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter.RatingViewPagerAdapter
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.adapter.RatingViewPagerAdapterImpl
import com.draledex.lib.ui.mediastore.rating.presentation.screens.ratingDialog.viewMvc.pageViewComponent.pageView.RatingPageViewPresenterFactory
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewManager
import com.draledex.module_presentation_base.components.pageViewComponent.PageViewManagerImpl
import com.brineto.R

class DialogRatingFragment : AbstractDialogFragment(), DialogControllerRatingEvents {

    companion object {
        private const val ARGS_FRAG_RESOURCE_DB_ID = "FRAG_RESOURCE_DB_ID"
        private const val ARGS_FRAG_RESOURCE_VERS_ID = "FRAG_RESOURCE_VERS_ID"
        private const val ARGS_FRAG_PROMO_ID = "FRAG_PROMO_ID"
        private const val ARGS_FRAG_USER_RATING_DATA = "FRAG_USER_RATING_DATA"
        private const val ARGS_FRAG_RATING_UI_CONFIG = "FRAG_RATING_UI_CONFIG"

        /**
         * Use this to create the dialog, because onCreate needs both parcelables present and its
         * !! throws if either is missing. The arguments bundle lets the values survive the
         * fragment being recreated.
         */
        @JvmStatic
        fun newInstance(
            resourceDbId: String, resourceVersId: String,
            promoId: String, ratingData: UserRatingModule,
            ratingUiConfig: RatingUiConfig
        ): DialogRatingFragment {

            val ratingDialogFragment = DialogRatingFragment()
            val args = Bundle()
            args.putString(ARGS_FRAG_RESOURCE_DB_ID, resourceDbId)
            args.putString(ARGS_FRAG_PROMO_ID, promoId)
            args.putString(ARGS_FRAG_RESOURCE_VERS_ID, resourceVersId)
            args.putParcelable(ARGS_FRAG_USER_RATING_DATA, ratingData)
            args.putParcelable(ARGS_FRAG_RATING_UI_CONFIG, ratingUiConfig)
            ratingDialogFragment.arguments = args
            return ratingDialogFragment
        }
    }


    private lateinit var mResourceDbId: String
    private lateinit var mPromoId: String
    private lateinit var mResourceVersionId: String
    private lateinit var mUserRatingData: UserRatingModule
    private lateinit var mRatingUiConfig: RatingUiConfig
    /**
     * Created in onCreate and set to null in onDestroy. The in-projections accept any controller
     * that can take this view type and listener type.
     */
    internal var mController: RatingController<in RatingViewMvc, in DialogControllerRatingEvents>? = null


    /**
     * Not saved in the bundle, so a recreated fragment starts false again and calls the
     * controller's onStart once more.
     */
    private var mControllerInitialized = false

    override fun getPageNameForAnalytics(): String {
        return "UserFeedback_screen"
    }

    override fun getTitle(): String {
        return ""
    }

    /**
     * Reads a boolean resource, so the answer can differ by device configuration qualifiers.
     */
    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Tablets get a floating AppCompat dialog, whose window onActivityCreated later sizes from
     * dimensions. Phones use the app's own dialog style.
     */
    override fun getTheme(): Int {
        return if (isTablet()) androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog else R.style.fragment_dialog
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme here is whatever getTheme picked. onBackPressed is overridden and never calls
        // super, so back presses still reach this code even though the fragment is made
        // non-cancelable.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                //check if the controller handles the back press event,
                // if not close the modal
                if (!(mController?.onBackPressed() ?: false)) {
                    onCloseDialogRequested()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mResourceDbId = requireArguments().getString(ARGS_FRAG_RESOURCE_DB_ID, "")
        mPromoId = requireArguments().getString(ARGS_FRAG_PROMO_ID, "")
        mResourceVersionId = requireArguments().getString(ARGS_FRAG_RESOURCE_VERS_ID, "")
        mUserRatingData = requireArguments().getParcelable(ARGS_FRAG_USER_RATING_DATA)!!
        mRatingUiConfig = requireArguments().getParcelable(ARGS_FRAG_RATING_UI_CONFIG)!!

        // Created before any view exists, and the view is bound later in onCreateView. The cast
        // means the host activity must be a MyAbstractActivity, or a ClassCastException is thrown.
        mController = RatingControllerImpl(
            mViewModel = getDirectoryViewModel(),
            mUserRatingData = mUserRatingData,
            mResourceVersionId = mResourceVersionId,
            mPromoId = mPromoId,
            mProgressDialog = (activity as MyAbstractActivity).progressDialog
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view is built every time onCreateView runs, and the controller is rebound to it
        // and to the current viewLifecycleOwner.
        val viewMvc = RatingViewMvcImpl(
            getRatingPageViewComponent(inflater, container)
        )
        mController!!.bindViewMvc(viewMvc)
        mController!!.bindViewLifeCycleOwner(viewLifecycleOwner)

        // Runs after binding, so the restored state has a view to apply to. It runs only on
        // recreation, when the bundle is non-null.
        savedInstanceState?.run { mController!!.onRestoreInstanceState(this) }

        return viewMvc.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the controller add its own state after the base class has written its state.
        mController?.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops DialogFragment from cancelling on a tap outside. Back handling still goes through
        // the overridden onBackPressed.
        isCancelable = false
        dialog?.also {
            it.window?.let { dialogWindow ->
                if (savedInstanceState != null) {
                    dialogWindow.attributes?.windowAnimations = 0
                } else {
                    dialogWindow.attributes?.windowAnimations = R.style.RatingDialogAnimation
                }
                // Only tablets get a fixed width and height from dimensions. Phones keep the size
                // their theme gives them.
                if (isTablet()) {
                    val height = resources.getDimension(R.dimen.fragment_dialog_height).toInt()
                    val width = resources.getDimension(R.dimen.fragment_dialog_width).toInt()
                    dialogWindow.setLayout(width, height)
                }
            }


        }
    }


    override fun onStart() {
        super.onStart()
        // Attached here and removed in onStop, so controller callbacks reach this fragment only
        // while it is started.
        mController?.setListener(this)
        // The first onStart calls the controller's onStart, and later ones call onResume. For
        // example: open, then background, then foreground gives onStart, onStop, onResume.
        if (mControllerInitialized) {
            mController?.onResume()
        } else {
            mController?.onStart()
            mControllerInitialized = true
        }
    }


    override fun onStop() {
        // The listener is removed before the controller stops, so nothing it sends while stopping
        // reaches the fragment.
        mController?.setListener(null)
        mController?.onStop()
        super.onStop()
    }


    override fun onDestroy() {
        mController?.setListener(null)
        mController?.onDestroy()
        // Setting this to null makes later back presses fall back to closing the dialog.
        mController = null
        super.onDestroy()
    }

    /**
     * The provider is scoped to this fragment and keeps one ViewModel across configuration
     * changes. The factory and its repository are still built on every call, because they are
     * created before the provider looks up an existing instance.
     */
    private fun getDirectoryViewModel(): DialogRatingViewModel {
        return ViewModelProvider(
            this,
            DialogRatingViewModelFactory(
                requireActivity().application,
                getRatingRepository(),
                RatingMapper()
            )
        ).get(DialogRatingViewModel::class.java)
    }

    private fun getRatingRepository(): RatingRepository {
        val dataSourceMapper = DataSourceRatingMapper()
        // Header value built as "Bearer " followed by the token held by UserLMS.
        val mUserToken = "Bearer " + UserLMS.getInstance(context).mToken
        // Uses the host activity's Retrofit instance, which is another reason the host must be a
        // MyAbstractActivity.
        val mPushRatingApi = (activity as MyAbstractActivity).retrofit
            .create(
                PushUserRatingApi::class.java
            )

        val mPushRatingRemoteDataSource = PushUserRatingDataSourceImpl(
            mContext = requireContext(),
            mApi = mPushRatingApi,
            mToken = mUserToken,
            mRatingMapper = dataSourceMapper,
        )

        // Looks up the resource row by mResourceDbId. The !! below requires the lookup to return a
        // cursor.
        val resourceCursor = Resource.getResourceWithDbId(requireContext().contentResolver, mResourceDbId, true)

        val mGlobalRatingDbDataSource = GlobalRatingDbDataSourceImpl(
            contentResolver = requireContext().contentResolver,
            mResource = resourceCursor!!
        )

        // Only the push remote source and the global database source are passed in; the other
        // three constructor slots get null.
        return RatingRepositoryImpl(
            null,
            mPushRatingRemoteDataSource,
            mGlobalRatingDbDataSource,
            null,
            null
        )
    }


    private fun getRatingPageViewComponent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RatingPageViewComponent {
        val pageViewPresenterFactory = RatingPageViewPresenterFactory(mRatingUiConfig)
        val pageViewManager = PageViewManagerImpl(pageViewPresenterFactory)
        val viewPagerAdapter: RatingViewPagerAdapter = RatingViewPagerAdapterImpl(
            inflater,
            pageViewManager
        )

        // The four page types are passed to the component in this order.
        val pageTypes: List<RatingPageViewPresenterFactory.RatingPageTypes> = listOf(
            RatingPageViewPresenterFactory.RatingPageTypes.PT_SATISFACTION,
            RatingPageViewPresenterFactory.RatingPageTypes.PT_DIFFICULTY,
            RatingPageViewPresenterFactory.RatingPageTypes.PT_TIME_SPENT,
            RatingPageViewPresenterFactory.RatingPageTypes.PT_COMMENT
        )
        return RatingPageViewComponent(
            inflater,
            container,
            viewPagerAdapter,
            pageTypes
        )
    }


    override fun onSatisfactionScrolled() {

    }

    override fun onDifficultyScrolled() {
    }

    override fun onDurationScrolled() {
    }

    override fun onCommentScrolled() {
    }

    override fun onSatisfactionEdited(status: RatingEventStatus) {
    }

    override fun onDifficultyEdited(status: RatingEventStatus) {
    }

    override fun onDurationEdited(status: RatingEventStatus) {
    }

    override fun onCommentEdited(status: RatingEventStatus) {
    }

    override fun onDoneButtonClick() {
    }

    override fun onCancelButtonClick() {
    }

    override fun onCloseDialogRequested() {
        // Unlike dismiss, this doesn't throw if it runs after onSaveInstanceState, for example
        // from a late controller callback.
        dismissAllowingStateLoss()
    }

    override fun getAllViews(v: View) {
    }

    override fun isConnected() {
    }

    override fun notConnected() {
    }

}
