/*
 * RecyclerView adapter that shows one mixed list of Theme, EmptyTheme and Resource items, with any
 * other item treated as a String section header. getItemViewType maps each element's runtime type
 * to a Category ordinal, and onCreateViewHolder turns that ordinal into the matching layout and
 * holder. onBindViewHolder repeats the same type checks to cast holder and item together. The
 * adapter also binds to DocumentDownloadService, whose reference is passed to each ResourceHolder
 * when that holder is created. The context must be an AppCompatActivity for resource rows and must
 * implement IDownloadServiceListener once the service connects.
 */
package com.draledex.lib.ui.mediastore.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.Theme
import com.draledex.lib.services.downloads.DocumentDownloadService
import com.draledex.lib.ui.mediastore.detail.holder.ClosedThemeHolder
import com.draledex.lib.ui.mediastore.detail.holder.ProgressToggleListener
import com.draledex.lib.ui.mediastore.detail.holder.ResourceHolder
import com.draledex.lib.ui.mediastore.detail.holder.SectionTypeHolder
import com.draledex.lib.ui.mediastore.detail.holder.ThemeHolder
import com.brineto.R
import java.util.ArrayList

/**
 * isConnected is read only at bind time and passed to theme and resource rows, so changing it
 * affects only rows bound afterwards.
 */
class DetailedMediastoreAdapter(dataset: ArrayList<Any>,
                                private val mContext: Context,
                                private val mInflater: LayoutInflater,
                                val toggleListener: ProgressToggleListener,
                                var isConnected: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData replaces this list without notifying the adapter, so the caller has to trigger the
     * refresh itself.
     */
    private var mData  =  dataset
    /**
     * Null until onServiceConnected runs; resource holders created before then receive null.
     */
    private var mDownloadService: DocumentDownloadService? = null

    /**
     * Ordinals serve as view-type ints (THEME_TYPE 0, CLOSED_THEME_TYPE 1, SECTION_TYPE 2,
     * RESOURCE_TYPE 3); both sides read this one enum, so they stay consistent if it is reordered.
     */
    enum class Category{
        THEME_TYPE,CLOSED_THEME_TYPE,SECTION_TYPE,RESOURCE_TYPE
    }

    /**
     * The context must implement this, otherwise the cast in onServiceConnected throws a
     * ClassCastException.
     */
    interface IDownloadServiceListener{
        fun onInitDownloadService()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view : View
        val holder : RecyclerView.ViewHolder

        when(viewType){
            Category.THEME_TYPE.ordinal -> {
                view =  mInflater.inflate(R.layout.cellule_adapter_mediastore_theme_detail, parent, false)
                holder = ThemeHolder(view, mContext, toggleListener)
            }
            Category.CLOSED_THEME_TYPE.ordinal -> {
                view = mInflater.inflate(R.layout.cellule_adapter_mediastore_theme_closed, parent, false)
                holder = ClosedThemeHolder(view,mContext,toggleListener)
            }
            // Casts the context to AppCompatActivity and passes the service reference as it is at
            // creation time, so it may be null.
            Category.RESOURCE_TYPE.ordinal -> {
                holder = ResourceHolder(mInflater.inflate(R.layout.cellule_adapter_mediastore_resource_cp, parent, false),
                        (mContext as AppCompatActivity),
                        mDownloadService,
                        toggleListener)
            }
            Category.SECTION_TYPE.ordinal -> {
                view = mInflater.inflate(R.layout.cellule_adapter_mediastore_resources_header, parent, false)
                holder = SectionTypeHolder(view)
            }
            else -> {
                // getItemViewType returns only the four ordinals, so this branch runs only for a
                // view type from somewhere else.
                throw RuntimeException("DetailedMediastoreAdapter - onCreateViewHolder(): Unknown Category type: $viewType type index")
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These checks run in the same order as getItemViewType, so each cast matches the holder
        // built for that position; an item of any other type that is not a String throws a
        // ClassCastException.
        if(mData[position] is Theme){
            (holder as ThemeHolder).bindView(mData[position] as Theme,isConnected)
        }
        else if(mData[position] is EmptyTheme){
            (holder as ClosedThemeHolder).bindView(mData[position] as EmptyTheme)
        }
        else if(mData[position] is Resource){
            (holder as ResourceHolder).bindView(mData[position] as Resource,isConnected)
        }
        else{
            (holder as SectionTypeHolder).bindView(mData[position]as String)
        }
    }

    /**
     * For example, a String header resolves to SECTION_TYPE, ordinal 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mData[position] is Theme -> {
                Category.THEME_TYPE.ordinal
            }
            mData[position] is EmptyTheme -> {
                Category.CLOSED_THEME_TYPE.ordinal
            }
            mData[position] is Resource -> {
                Category.RESOURCE_TYPE.ordinal
            }
            else -> Category.SECTION_TYPE.ordinal
        }
    }

    internal fun setData(data : ArrayList<Any>){
        mData = data
    }


    /**
     * BIND_AUTO_CREATE starts the service if needed; the connection arrives asynchronously through
     * mConnection, and the call should be paired with doUnbindDownloadService.
     */
    internal fun doBindDownloadService() {
        this.mContext.bindService(
            Intent(mContext, DocumentDownloadService::class.java), mConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Android throws IllegalArgumentException if the connection was never bound.
     */
    internal fun doUnbindDownloadService() {
        this.mContext.unbindService(mConnection)
    }
    /***
     * Manage connection to service
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder =
                service as DocumentDownloadService.DocumentDownloadServiceBinder
            // The binder must be a DocumentDownloadServiceBinder, and the context is notified only
            // after mDownloadService is set.
            mDownloadService = binder.getService()
            (mContext as IDownloadServiceListener).onInitDownloadService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Android calls this only when the service connection is lost, not on unbindService,
            // so the reference stays set after a normal unbind.
            mDownloadService = null
        }
    }
}
