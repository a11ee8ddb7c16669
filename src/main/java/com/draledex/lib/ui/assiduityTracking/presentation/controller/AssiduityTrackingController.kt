/*
 * Runs an assiduity widget: it asks the view model for data, observes the view model's LiveData,
 * and binds either the apprentice or the non-apprentice list, chosen by type, into the bound view.
 * bindViewMvc and bindViewLifeCycleOwner must be called before onStart, because starting observes
 * with the lifecycle owner and a successful load uses the view through non-null assertions. A
 * network receiver, registered on start or resume and removed on stop, asks for a remote refresh
 * when connectivity returns. Saved state goes to the view at once and is also kept until the next
 * successful load, so it is applied again after the items are rebound.
 */
package com.draledex.lib.ui.assiduityTracking.presentation.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.draledex.lib.ui.assiduityTracking.presentation.model.Assiduity
import com.draledex.lib.ui.assiduityTracking.presentation.rules.AssiduityWidgetType
import com.draledex.lib.ui.assiduityTracking.presentation.viewModel.AssiduityTrackingViewModel
import com.draledex.lib.ui.assiduityTracking.presentation.viewMvc.widget.AssiduityWidgetViewMvc
import com.draledex.module_presentation_base.controllers.ControllerMvc
import com.draledex.module_presentation_base.extensions.registerNetworkChangeReceiver
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.draledex.module_presentation_base.livedata.Data
import com.draledex.module_presentation_base.livedata.DefaultDataStatus

class AssiduityTrackingController(
        private val mViewModel: AssiduityTrackingViewModel,
        private val context: Context,
        private val type: AssiduityWidgetType
) : ControllerMvc<AssiduityWidgetViewMvc> {

    /**
     * Set by bindViewMvc; the success branch asserts that it is non-null.
     */
    private var mViewMvc:AssiduityWidgetViewMvc? = null

    private var mLifeCycleOwner:LifecycleOwner? = null

    private var mNetworkChangeReceiver:BroadcastReceiver? = null

    /**
     * Bundle from the last onSaveInstanceState; it is applied once after the next successful bind
     * and then cleared.
     */
    private var mBundle:Bundle? = null

    private var mListener: Listener? = null

    override fun onStart() {
        // The receiver and observer are set up before the fetch so that the fetch's results reach
        // the observer.
        registerToNetworkChange()
        initViewModel()
        initData()
    }

    override fun onStop() {
        unregisterFromNetworkChange()
        // Removes the same observer instance added in initViewModel, so nothing is delivered while
        // stopped.
        releaseViewModel()
    }

    override fun onResume() {
        // After onStart this repeats safely: the receiver guard skips a second registration, and
        // LiveData ignores the same observer added again with the same owner.
        registerToNetworkChange()
        initViewModel()
    }


    override fun onDestroy() {
        mViewMvc?.release()
        mListener = null
    }

    /**
     * Always reports the back press as handled.
     */
    override fun onBackPressed(): Boolean = true

    override fun bindViewMvc(viewMvc: AssiduityWidgetViewMvc) {
        mViewMvc  = viewMvc
    }

    override fun bindViewLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) {
        mLifeCycleOwner = viewLifecycleOwner
    }


    override fun onSaveInstanceState(bundle: Bundle) {
       mViewMvc?.onSaveInstanceState(bundle)
       // Kept because the view may have no items yet; it is applied again after the next SUCCESS.
       mBundle = bundle
    }


    override fun onRestoreInstanceState(bundle: Bundle) {
        mViewMvc?.onRestoreInstanceState(bundle)
    }

    fun setListener(listener: Listener?) {
        this.mListener = listener
    }


    private fun initData() {
        // The cache is read first so stored data shows at once; the remote refresh runs only when
        // connected.
        if (ConnectivityHelper.isConnectedToNetwork(context)) {
            fetchDataFromCache()
            fetchDataFromRemote()
        } else {
            fetchDataFromCache()
        }
    }

    private fun fetchDataFromCache() {
        doFetchData(refresh = false)
    }

    private fun fetchDataFromRemote() {
        doFetchData(refresh = true)
    }

    private fun doFetchData(refresh : Boolean) {
        mViewModel.fetch(refresh)
    }

    private fun initViewModel(){
        // The !! throws if bindViewLifeCycleOwner was not called first.
        mViewModel.liveData.observe(mLifeCycleOwner!!,mLiveDataObserver)
    }

    private fun releaseViewModel(){
        mViewModel.liveData.removeObserver(mLiveDataObserver)
    }


    private fun registerToNetworkChange() {
        // This guard keeps onStart followed by onResume down to one receiver.
        if(mNetworkChangeReceiver == null ){
            mNetworkChangeReceiver = context.registerNetworkChangeReceiver(
                    onNetworkConnected = { fetchDataFromRemote() }
            )
        }
    }


    private fun unregisterFromNetworkChange() {
        // unregisterReceiver throws if the receiver is not registered; that error is logged, and
        // finally clears the field so the next start registers a new receiver.
        try{
            mNetworkChangeReceiver?.let {
                context.unregisterReceiver(it)
            }
        }catch (e:Exception){
            Log.e(Companion.TAG, e.message ?: "")
        }finally {
            mNetworkChangeReceiver = null
        }
    }

    /**
     * Held as a field so that removeObserver gets the same instance that observe was given.
     */
    private val mLiveDataObserver = Observer<Data<Assiduity>> {

        when(it.responseType){

            DefaultDataStatus.LOADING -> {
                //Do nothing
            }

            DefaultDataStatus.ERROR -> {
                Log.e(TAG, "ERROR - FetchData() failed! Cause: ${it.error?.message ?: null}")
            }

            DefaultDataStatus.SUCCESS -> {

                when(type){
                    AssiduityWidgetType.APPRENTICE -> {
                        // Assumes that a SUCCESS result carries non-null data.
                        mViewMvc!!.bindItems(it.data!!.projectApprenticeAssiduities,type)
                    }

                    AssiduityWidgetType.NON_APPRENTICE -> {
                        mViewMvc!!.bindItems(it.data!!.projectNonApprenticeAssiduities,type)
                    }
                }

                // Restore saved state if needed
                mBundle?.let { bundle ->
                    mViewMvc!!.onRestoreInstanceState(bundle)
                    // Cleared so the saved state is applied only once.
                    mBundle = null
                }

                // Counts the items bound for the chosen type and reports them to the listener.
                val size = when(type){
                    AssiduityWidgetType.APPRENTICE -> it.data!!.projectApprenticeAssiduities.size
                    AssiduityWidgetType.NON_APPRENTICE -> it.data!!.projectNonApprenticeAssiduities.size
                    else -> 0
                }

                // Example: a type of APPRENTICE with 3 apprentice entries reports the root view
                // and 3.
                mListener?.onViewDataBind(mViewMvc!!.rootView,size)
            }

        }

    }


    /**
     * Told after each successful bind which view was filled and how many items it received.
     */
    interface Listener{
        fun onViewDataBind(view: View, itemsCount:Int)
    }

    companion object{
        /**
         * 23 characters, the Log tag length limit on older Android versions.
         */
        private const val TAG = "AssiduityTrackingContro"
    }

}
