/*
 * Shows one module's themes, resources and documents in a RecyclerView and sends progress changes
 * back to the server. The adapter's download-service callback starts loader 12, which queries a
 * themes–resources–documents join filtered by the module id. onLoadFinished walks that cursor
 * three times to build the object tree, flattens it into headers and rows, and then diffs the
 * result against the previous list so it can refresh either single items or the whole list. Quiz
 * scores are requested once per activity instance and written to the document store. Progress
 * toggles post to the server, and the percentages it returns are stored along the parcours,
 * matiere, module and theme chain.
 */
package com.draledex.lib.ui.mediastore.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.draledex.lib.abstracts.MyAbstractActivity
import com.draledex.lib.comm.ObservableTask.ObservableTask
import com.draledex.lib.comm.ObservableTask.ObservableTaskParcours
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.data.provider.Matiere
import com.draledex.lib.data.provider.Module
import com.draledex.lib.data.provider.Parcours
import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.Theme
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentBuilder
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentResolverImpl
import com.draledex.lib.ui.mediastore.detail.entities.remote.RequestResourceProgress
import com.draledex.lib.ui.mediastore.detail.entities.remote.RequestThemeProgress
import com.draledex.lib.ui.mediastore.detail.entities.remote.ResourceInfo
import com.draledex.lib.ui.mediastore.detail.entities.remote.ResponseResourceProgress
import com.draledex.lib.ui.mediastore.detail.entities.remote.ResponseThemeProgress
import com.draledex.lib.ui.mediastore.detail.holder.ProgressStatus
import com.draledex.lib.ui.mediastore.detail.holder.ProgressToggleListener
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.lib.utils.StringUtils
import com.draledex.lib.utils.UtilDate
import com.draledex.module_features_base.utils.MyLogs
import com.draledex.module_presentation_base.extensions.ConnectivityHelper
import com.brineto.R
import java.util.HashSet
import java.util.Observable
import java.util.Observer

class ModuleDetailActivity : MyAbstractActivity(),
    LoaderManager.LoaderCallbacks<Cursor>,
    Observer,
    DetailedMediastoreAdapter.IDownloadServiceListener,
    ProgressToggleListener {

    companion object {
        const val ARG_MODULE_ID = "module_id"
        const val ARG_SCROLL_TO_RESOURCE_ID = "ScrollToResource"
        const val COURSE_RETURN_INTENT_KEY = "course_close"
    }

    /**
     * Created in onCreate; every later use goes through ?. so callbacks never touch it before it
     * exists.
     */
    private var mAdapter: DetailedMediastoreAdapter? = null
    private lateinit var mContext: Context

    /**
     * Pairs doBindDownloadService with doUnbindDownloadService across onResume and onPause, so
     * neither is called twice in a row.
     */
    private var mIsBound = false
    /**
     * Falls back to an empty string when the extra is absent. It is both the loader's selection
     * argument and the key for the Module lookup in the progress methods.
     */
    private lateinit var mModuleId: String
    /**
     * Set after the first updateQuizResults call, so later loader deliveries do not request quiz
     * scores again.
     */
    private var mQuizScoreUpdated = false

    private lateinit var mRecyclerView: RecyclerView
    /**
     * Holds the items last given to the adapter. onLoadFinished copies it as the baseline for the
     * next diff.
     */
    private val mList = ArrayList<Any>()

    private var mScrollToResource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mediastore_module_detail_activity)
        // The application context is used for loaders, network checks and database updates so that
        // these calls do not hold the activity.
        mContext = applicationContext

        mModuleId = intent.getStringExtra(ARG_MODULE_ID) ?: ""
        mScrollToResource = intent.getStringExtra(ARG_SCROLL_TO_RESOURCE_ID)

        setSupportActionBar(findViewById(R.id.toolbar))
        // The !! relies on the toolbar having been installed as the action bar on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.module_detail_activity_title)
        mRecyclerView = findViewById(R.id.recycler_view_modules)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        // The adapter receives the connectivity state as it is at creation;
        // showNetworkConnectivityIssueWarning refreshes it later.
        mAdapter = DetailedMediastoreAdapter(
            mList,
            this,
            LayoutInflater.from(this),
            this,
            ConnectivityHelper.isConnectedToNetwork(mContext)
        )

        mRecyclerView.adapter = mAdapter
    }

    /**
     * Id 12 is the only loader id that onCreateLoader and onLoadFinished handle themselves.
     * Calling initLoader again with an existing id reuses that loader instead of starting a new
     * one.
     */
    override fun onInitDownloadService() {
        LoaderManager.getInstance(this).initLoader(12, null, this)
    }

    override fun getPageNameForAnalytics(): String {
        return resources.getString(com.draledex.R.string.GA_SCREEN_MODULE_DETAIL)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return if (12 == id) {
            // Literal marker columns separate the theme, resource and document column groups,
            // which is the layout the ...WithDelimiter readers are given.
            val projection = arrayOf<String>(
                "themes.*",
                "\"DELIMITER\"",
                "resources.*",
                "\"DELIMITER_\"",
                "docs.*"
            )
            // A theme repeats over several rows, once per joined child. The readers below only
            // drop consecutive repeats, so they depend on rows arriving grouped by theme, then
            // resource, then document.
            Theme.Themes.getThemeCursorLoaderJoinOnChildren(
                mContext, projection,
                "themes.theme_module_id = ?",
                arrayOf(mModuleId)
            )
        } else {
            super.onCreateLoader(id, args)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        if (12 == loader.id) {
            // Snapshot taken before mList is replaced, used to decide between targeted and full
            // refresh.
            val prevList = ArrayList<Any>(mList)
            // An empty cursor leaves mList and the adapter unchanged. retrieveThemes starts from
            // the row this call selects.
            if (cursor!!.moveToFirst()) {
                // Parsing runs on the main thread while the loader's cursor is still valid; every
                // write to mList and every adapter notification goes through runOnUiThread, so the
                // adapter is only touched on the UI thread.
                run {
                    val themesList = ArrayList<Theme>()
                    retrieveThemes(cursor, themesList)

                    // Order matters: resources are attached to the themes found in the first pass,
                    // and documents to the resources found in the second. Each later pass rewinds
                    // the cursor itself.
                    val resList = retrieveResources(cursor, themesList)
                    retrieveDocuments(cursor, resList)

                    val newListAdapter = ArrayList<Any>()
                    createListAdapter(
                        themesList,
                        newListAdapter
                    )

                    // Only themes that reached newListAdapter as headers are searched for quizzes,
                    // so themes that are unavailable or have no resources contribute none.
                    if (!mQuizScoreUpdated) updateQuizResults(newListAdapter)

                    runOnUiThread {
                        mList.clear()
                        mList.addAll(newListAdapter)
                        mAdapter?.setData(ArrayList(newListAdapter))

                    }


                    // Same length and the same class at every position allows per-item
                    // notifications. For example, if the old and new lists are both [Theme, "A",
                    // Resource] and only that resource's values changed, just index 2 is notified.
                    // Any insert, removal or type shift falls back to notifyDataSetChanged.
                    if (isSameObjStructure(prevList, newListAdapter)) {
                        val indexUpdate = checkAndGetItemsIndexToUpdate(prevList, newListAdapter)
                        // Iterates the HashSet through elementAt, so notification order follows
                        // the set's iteration order rather than list order.
                        indexUpdate.forEachIndexed {
                                index, _ ->
                            runOnUiThread {
                                // A non-null payload makes RecyclerView deliver this change to
                                // onBindViewHolder together with the payload.
                                mAdapter?.notifyItemChanged(indexUpdate.elementAt(index), Object())
                            }
                        }
                    } else {
                        runOnUiThread {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        super.onLoadFinished(loader, cursor)
    }


    /**
     * An empty previous list counts as different, so the first load always ends in
     * notifyDataSetChanged. Old size 3 against new size 4 also returns false, without comparing
     * any classes.
     */
    private fun isSameObjStructure(prevList: ArrayList<Any>, newList: ArrayList<Any>): Boolean {
        var isSame = true
        if (prevList.isEmpty() || prevList.count() != newList.count()) {
            isSame = false
        } else {
            prevList.forEachIndexed { idx, prevVal ->
                val cName = newList[idx].javaClass
                if (prevVal.javaClass != cName) isSame = false
            }
        }
        return isSame
    }

    /**
     * Relies on isSameObjStructure having passed: each index is cast to the same class as the
     * previous item, and any class outside the four handled ones throws. For a Resource, documents
     * are compared by position, and a document missing from the new resource counts as a change.
     */
    private fun checkAndGetItemsIndexToUpdate(prevList: ArrayList<Any>, newList: ArrayList<Any>): HashSet<Int> {
        // A set, so an index flagged both by the resource's values and by one of its documents is
        // reported once.
        val indexToUpdate = HashSet<Int>()

        prevList.forEachIndexed {
                idx, item ->
                when(item) {
                    is Theme -> {
                        val prevTheme = item as Theme
                        val newTheme = newList[idx] as Theme
                        if ( newTheme.contentValues != prevTheme.contentValues) {
                            indexToUpdate.add(idx)
                        }
                    }
                    is String -> {
                        val prevText = item as String
                        val newText = newList[idx] as String
                        if ( prevText != newText) {
                            indexToUpdate.add(idx)
                        }
                    }
                    is Resource -> {
                        val res = item as Resource
                        val newRes = newList[idx] as Resource
                        if (res.contentValues != newRes.contentValues) {
                            indexToUpdate.add(idx)
                        }
                        // Only positions in the previous document list are visited. A new document
                        // counts as a change when the old document at its position differs or when
                        // the old position has no new counterpart.
                        res.mDocumentsList.forEachIndexed { jdx, value ->
                            val newDoc = (newList[idx] as Resource).mDocumentsList.getOrNull(jdx)
                            if (newDoc == null || newDoc.contentValues != value.contentValues) {
                                indexToUpdate.add(idx)
                            }
                        }
                    }
                    is EmptyTheme -> {
                        val emptyTheme: EmptyTheme = item as EmptyTheme
                        val newEmptyTheme = newList[idx] as EmptyTheme
                        if (emptyTheme.mTitle != newEmptyTheme.mTitle) {
                            indexToUpdate.add(idx)
                        }
                    }
                    else -> throw RuntimeException("onLoadFinished() - ERROR - Unknown type -> ${item::class.java.canonicalName}")
                }
            }

        return indexToUpdate
    }

    /**
     * Flattens themes into adapter rows. For an available theme whose resources have category
     * codes A, A, B, the rows are [theme, "A", r1, r2, "B", r3]. A theme that is not yet available
     * or has no resources becomes a single EmptyTheme row with only its title.
     */
    private fun createListAdapter(themesList: ArrayList<Theme>, listAdapter: ArrayList<Any>) {
        themesList.forEach { theme: Theme ->
            val isAvailable = theme.mAvailabilityDate < System.currentTimeMillis()
            val hasResources = theme.mRessourcesList?.isNotEmpty() == true

            if (isAvailable && hasResources) {
                listAdapter.add(theme) // the header
                // A header is emitted whenever the category code differs from the previous
                // resource's code, so a category split into non-adjacent runs gets a header before
                // each run.
                var previousCategoryCode = ""
                // The !! holds because hasResources already required a non-null, non-empty list.
                theme.mRessourcesList!!.forEach { resource ->
                    if (previousCategoryCode != resource.mCategoryCode) {
                        previousCategoryCode = resource.mCategoryCode
                        // The header for resources/categories
                        listAdapter.add(previousCategoryCode)
                    }
                    listAdapter.add(resource)
                }

            } else {
                // unavailable or empty themes are added as EmptyTheme
                listAdapter.add(EmptyTheme(mTitle = theme.mTitle))
            }
        }
    }

    /**
     * Reads from the current cursor position to the end and keeps a theme only when its mDbId
     * differs from the previous row's. A theme whose rows were not adjacent would be added twice.
     */
    private fun retrieveThemes(
        cursor: Cursor,
        themesList: ArrayList<Theme>
    ) {
        var previousId = ""
        do {
            val theme = Theme.Themes.getThemeFromCursorWithDelimiter(cursor)
            if (previousId != theme.mDbId) {
                previousId = theme.mDbId
                themesList.add(theme)
            }

        } while (cursor.moveToNext())
    }

    /**
     * Rewinds and scans every row. Rows without a resource part yield null and are skipped. Each
     * new resource is appended to the matching theme's mRessourcesList, and it stays in resList
     * even when no theme matches.
     */
    private fun retrieveResources(
        cursor: Cursor,
        themesList: ArrayList<Theme>
    ) : ArrayList<Resource> {
        val resList = ArrayList<Resource>()
        // The return value is ignored; onLoadFinished has already confirmed that the cursor has a
        // first row.
        cursor.moveToFirst()
        var previousResource: Resource? = null
        do {
            val resource = Resource.buildFromCursorWithDelimiter(cursor)
            if (resource != null) {
                if (previousResource == null || previousResource.mDbId != resource.mDbId) {
                    previousResource = resource
                    resList.add(resource)

                    val theme = themesList.firstOrNull { it.mDbId == resource.mThemeId }
                    theme?.mRessourcesList?.add(resource)
                }
            }
        } while (cursor.moveToNext())

        return resList
    }

    /**
     * Same deduplication by consecutive mDbId as the other passes. Each document is attached to
     * the resource whose mDbId equals its mRessourceDbId, and documents with no matching resource
     * are dropped.
     */
    private fun retrieveDocuments(
        cursor: Cursor,
        resList: ArrayList<Resource>
    ): List<DownloadableDocument> {
        val docList = ArrayList<DownloadableDocument>()
        // One builder is reused for every row; each build call is fed the cursor at its current
        // row.
        val docBuilder: DownloadableDocument.Builder = DownloadableDocumentBuilder()
        cursor.also { cr ->
            if (cr.moveToFirst()) {
                var previousDoc: DownloadableDocument? = null
                do {
                    val doc = docBuilder
                        .cursor(cr)
                        .build() as DownloadableDocument?
                    if (doc != null) {
                        if (previousDoc == null || previousDoc.mDbId != doc.mDbId) {
                            previousDoc = doc

                            val res = resList.firstOrNull { it.mDbId == doc.mRessourceDbId }
                            res?.mDocumentsList?.add(doc)
                        }
                    }
                } while (cr.moveToNext())
            }
        }

        return docList
    }

    /**
     * Looks only at the first document of each resource and collects its mId when the type is
     * "quiz". The ids become a bracketed list sent as request 8, and the answer is handled by
     * applyQuizResults.
     */
    private fun updateQuizResults(list: ArrayList<Any>) {
        val idDocList = ArrayList<String>()
        MyLogs.d("LoadFinish Quizz")
        list.forEach { item ->
            if (item is Theme) {
                item.mRessourcesList.forEach { res ->
                    if (res.mDocumentsList.size > 0) {
                        if (res.mDocumentsList[0].mType == "quiz") {
                            idDocList.add(res.mDocumentsList[0].mId)
                        }
                    }
                }
            }
        }
        if (idDocList.size > 0) {
            val serviceBodyRequest = "[" + StringUtils.explode(
                idDocList,
                ",",
                ""
            ) + "]"

            val quizResultsDocuments = ObservableTask(
                mContext,
                8,
                serviceBodyRequest,
                null
            )
            quizResultsDocuments.addObserver { observable: Observable, _: Any? -> applyQuizResults(observable) }
        }
        // Set even when no quiz id was found, so later loads never retry.
        mQuizScoreUpdated = true
    }

    /** Stores the newer score of each document in the quiz results answer. */
    private fun applyQuizResults(observable: Observable) {
        // The answer can arrive after the activity is closing, so nothing is written to the store
        // in that case.
        if (isDestroyed || isFinishing) return

        val quizObs = observable as ObservableTask
        val serviceResponse = quizObs.result!!
        // An answer beginning with the ERROR object marker is ignored. Any other answer is parsed
        // as a JSON array.
        if (!serviceResponse.startsWith("{\"ERROR\":")) {
            val parser = JsonParser()
            val array = parser.parse(serviceResponse).asJsonArray
            val downloadableDocumentResolver =
                DownloadableDocumentResolverImpl(
                    DownloadableDocumentBuilder()
                )
            if (!array.isJsonNull && array.size() > 0){
                for (i in 0 until array.size()) {
                    // Each element is read for ressource_object_id, duree, date_create and score.
                    val obj: JsonObject = array.get(i).asJsonObject

                    val doc = downloadableDocumentResolver.getDocumentWithId(
                        contentResolver,
                        obj["ressource_object_id"].asString
                    )
                    // Attempts whose duree is 0 are skipped. Otherwise the attempt is taken when
                    // the document has no stored try, or when the server date converted to a
                    // timestamp is larger. For example, a stored "1000" against a converted "2000"
                    // is accepted.
                    if (doc != null && obj["duree"].asLong != 0L && ("" == doc.mDateLastTry || UtilDate.getTimeStampStringFromIsoServer(
                            obj["date_create"].asString,
                            applicationContext
                        )
                            .toLong() > doc.mDateLastTry.toLong())
                    ) {
                        // keep the score only when the attempt is newer than the stored one
                        doc.mLastScore = obj["score"].asInt.toString()
                        doc.mDateLastTry = UtilDate.getTimeStampStringFromIsoServer(
                            obj["date_create"].asString,
                            applicationContext
                        )
                        DownloadableDocument.DownloadableDocuments.updateDocument(
                            contentResolver,
                            doc
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful returns from request code 4242 are handled.
        if (RESULT_OK != resultCode) return
        if (4242 != requestCode) return

        // A returned document id triggers a single-document quiz result request, handled like the
        // bulk one.
        if (data?.getStringExtra("id_doc")?.isNotEmpty() == true) {
            // update quiz seulement si le doc a un id

            var serviceBodyRequest: String? = "[" + data?.getStringExtra("id_doc") + "]"

            val quizResultsDocuments = ObservableTask(
                mContext,
                8,
                serviceBodyRequest,
                null
            )
            quizResultsDocuments.addObserver { observable: Observable, _: Any? -> applyQuizResults(observable) }
        }

        if (data != null) {
            val courseId: String? = data.getStringExtra(COURSE_RETURN_INTENT_KEY + "_id")

            val courseTitle: String? = data.getStringExtra(COURSE_RETURN_INTENT_KEY + "_title")

            // A returned course id asks the user whether the lesson is finished. "Oui" sends the
            // finished event and marks that resource DONE through onResourceProgressChanged.
            if (courseId != null) {
                val alert = MaterialAlertDialogBuilder(this)
                val lMessage = "Avez-vous terminé votre dernière leçon ?" + "\n" + courseTitle
                alert.setMessage(lMessage)
                    .setPositiveButton(
                        "Oui"
                    ) { dialogInterface: DialogInterface?, _: Int ->
                        AnalyticsHelper.getInstance().sendEvent(
                            AnalyticsHelper.CourseEvent.COURSE_FINISHED.event
                        )
                        onResourceProgressChanged(
                            Resource.getResourceWithId(contentResolver, courseId, true),
                            ProgressStatus.DONE
                        )
                    }
                    .setNegativeButton(
                        "Non"
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                alert.show()
            }
        }
    }

    /**
     * Handles only the Int 26 notification. On an error answer the resource's mIsFavorited is
     * inverted, saved with updateFav and the whole list redrawn. On success only the analytics
     * event is sent.
     */
    override fun update(observable: Observable, data: Any) {
        if (data is Int) {
            if (26 == data as Int) {
                val observableTask = observable as ObservableTask
                val serviceResponse = observableTask.result!!
                val idDoc = observableTask.getmId()
                if (serviceResponse.startsWith("{\"ERROR\":")) {
                    val resource = Resource.getResourceWithId(contentResolver, idDoc, true)!!
                    resource.mIsFavorited = !resource.mIsFavorited
                    resource.updateFav(this)
                    mAdapter?.notifyDataSetChanged()
                } else {
                    AnalyticsHelper.getInstance()
                        .sendEvent(
                            AnalyticsHelper.CourseEvent.ADD_DELETE_FAVORITE_COURSE.event
                        )
                }
            }
        }
    }

    /**
     * Stores the server's new parcours, matiere and module percentages. The theme gets 0, 50 or
     * 100 percent from the chosen status, and then updateProgressAndResourceProgress is called
     * with code 0, 1 or 2 for the same status.
     */
    fun applyResponsePostProgress(
        responseThemeProgress: ResponseThemeProgress,
        theme: Theme,
        parcours: Parcours,
        module: Module,
        matiere: Matiere,
        progressStatus: ProgressStatus
    ) {
        parcours.updateParcoursProgress(mContext, responseThemeProgress.newParcoursProgressPercentage)
        matiere.updateMatiereProgress(mContext, responseThemeProgress.newMatiereProgressPercentage)
        module.updateModuleProgress(mContext, responseThemeProgress.newModuleProgressPercentage)
        when (progressStatus) {
            ProgressStatus.TODO -> theme.updateProgress(mContext, 0)
            ProgressStatus.DOING -> theme.updateProgress(mContext, 50)
            ProgressStatus.DONE -> theme.updateProgress(mContext, 100)
            else -> {}
        }
        when (progressStatus) {
            ProgressStatus.TODO -> theme.updateProgressAndResourceProgress(
                mContext,
                0
            )
            ProgressStatus.DOING -> theme.updateProgressAndResourceProgress(
                mContext,
                1
            )
            ProgressStatus.DONE -> theme.updateProgressAndResourceProgress(
                mContext,
                2
            )
            else -> {}
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (!mIsBound) {
            mAdapter?.doBindDownloadService()
            mIsBound = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (mIsBound) {
            mAdapter?.doUnbindDownloadService()
            mIsBound = false
        }
    }

    override fun onThemeProgressChanged(theme: Theme, progressStatus: ProgressStatus) {
        // The packageName + "_preferences" file is the default SharedPreferences file. schoolInfos
        // is expected to hold SchoolInfoInit JSON, because its id is read without a null check.
        val sharedPreferences =
            mContext.getSharedPreferences(mContext.packageName + "_preferences", MODE_PRIVATE)
        var schoolInfos = sharedPreferences.getString("schoolInfos", "")
        val schoolInfo = Gson().fromJson(schoolInfos, SchoolInfoInit::class.java)

        val schoolId = schoolInfo.id
        val userId = UserLMS.getInstance(this).mId
        val resourcesList = ArrayList<ResourceInfo>()
        // A resource is flagged indispensable when its priority equals "indispensable", ignoring
        // case.
        theme.mRessourcesList.forEach { resource: Resource ->
            resourcesList.add(
                ResourceInfo(
                    resource.mId,
                    resource.mPriority.equals("indispensable", true)
                )
            )
        }

        // Walks up the hierarchy from this activity's module to its matiere and then its parcours
        // to fill the request ids.
        val module = Module.Modules.getModuleFromId(this, mModuleId)
        val matiere = Matiere.Matieres.getMatiereFromId(this, module.mMatiereId)
        val parcours = Parcours.ParcoursM.getParcoursFromDBId(mContext, matiere.mParcoursId)

        val requestObj = RequestThemeProgress(
            parcours.mId,
            matiere.mId,
            module.mId,
            theme.mId,
            progressStatus.toString(),
            resourcesList
        )


        val gson = Gson()
        // Request 1102. The extra argument carries the school and user ids as a semicolon-prefixed
        // suffix.
        val observableTask = ObservableTaskParcours(
            mContext,
            1102,
            gson.toJson(requestObj),
            ";$schoolId;$userId"
        )
        observableTask.addObserver(Observer { observable, arg ->
            if (arg !is Int) return@Observer
            val request = arg as Int
            if (1102 != request) return@Observer

            val taskParcours = observable as ObservableTaskParcours
            val responseTxt = taskParcours.result!!
            if (responseTxt.startsWith("{\"ERROR\":")) return@Observer

            val respObj = gson.fromJson(
                responseTxt,
                ResponseThemeProgress::class.java
            )
            // The parcours is read again after the answer arrives; the module and matiere objects
            // are the ones loaded before the request.
            val parcoursUpdated =
                Parcours.ParcoursM.getParcoursFromDBId(mContext, matiere.mParcoursId)
            applyResponsePostProgress(respObj, theme, parcoursUpdated, module, matiere,
                progressStatus
            )
        })

    }

    /**
     * Posts one resource's status as request 1101. On a non-error answer it stores progress code
     * 0, 1 or 2 on the resource, sends the started or finished event, and applies the server
     * percentages. The !! requires the resource's theme to exist in the store.
     */
    override fun onResourceProgressChanged(
        resource: Resource,
        progressStatus: ProgressStatus
    ) {
        val sharedPreferences =
            mContext.getSharedPreferences(mContext.packageName + "_preferences", MODE_PRIVATE)
        var schoolInfos = sharedPreferences.getString("schoolInfos", "")
        val schoolInfo = Gson().fromJson(schoolInfos, SchoolInfoInit::class.java)
        val schoolId = schoolInfo.id
        val userId = UserLMS.getInstance(this).mId
        val theme = Theme.Themes.getThemeFromId(contentResolver, resource.mThemeId, true)!!
        val module = Module.Modules.getModuleFromId(this, mModuleId)
        val matiere = Matiere.Matieres.getMatiereFromId(this, module.mMatiereId)
        val parcours = Parcours.ParcoursM.getParcoursFromDBId(mContext, matiere.mParcoursId)

        val requestObj = RequestResourceProgress(
            parcours.mId,
            matiere.mId,
            module.mId,
            theme.mId,
            resource.mId,
            progressStatus.toString(),
            resource.mPriority.equals("indispensable", true)
        )
        val gson = Gson()
        val observableTask = ObservableTaskParcours(
            mContext,
            1101,
            gson.toJson(requestObj),
            ";$schoolId;$userId"
        )
        observableTask.addObserver { observable: Observable, arg: Any? ->
            if (arg !is Int) return@addObserver
            val requestKey = arg as Int
            if (1101 == requestKey) {
                val observableTaskParcours = observable as ObservableTaskParcours
                val responseTxt = observableTaskParcours.result!!
                if (responseTxt.startsWith("{\"ERROR\":")) return@addObserver
                when (progressStatus) {
                    ProgressStatus.TODO -> resource.updateProgress(
                        mContext,
                        0
                    )
                    ProgressStatus.DOING -> {
                        resource.updateProgress(mContext, 1)
                        AnalyticsHelper.getInstance().sendEvent(
                            AnalyticsHelper.CourseEvent.COURSE_STARTED.event
                        )
                    }
                    ProgressStatus.DONE -> {
                        resource.updateProgress(mContext, 2)
                        AnalyticsHelper.getInstance().sendEvent(
                            AnalyticsHelper.CourseEvent.COURSE_FINISHED.event
                        )
                    }
                    else -> {}
                }
                val respObj = gson.fromJson(responseTxt, ResponseResourceProgress::class.java)
                // Uses the parcours, module and matiere loaded before the request was sent.
                applyResourceResponse(respObj, theme, parcours, module, matiere)
            }
        }
    }

    /**
     * Writes the four percentages returned for a resource change. Unlike
     * applyResponsePostProgress, it does not refresh the adapter.
     */
    fun applyResourceResponse(
        responseResourceProgress: ResponseResourceProgress,
        theme: Theme,
        parcours: Parcours,
        module: Module,
        matiere: Matiere
    ) {
        parcours.updateParcoursProgress(mContext, responseResourceProgress.newParcoursProgressPercentage)
        matiere.updateMatiereProgress(mContext, responseResourceProgress.newMatiereProgressPercentage)
        module.updateModuleProgress(mContext, responseResourceProgress.newModuleProgressPercentage)
        theme.updateProgress(mContext, responseResourceProgress.newThemeProgressPercentage)
    }

    override fun showNetworkConnectivityIssueWarning(show: Boolean) {
        // Ignores the show argument and asks ConnectivityHelper for the current state before
        // redrawing every row.
        mAdapter?.isConnected = ConnectivityHelper.isConnectedToNetwork(mContext)
        mAdapter?.notifyDataSetChanged()
    }

    override fun isConnected() {

    }

    override fun notConnected() {

    }

    override fun userDataUpdated() {

    }
}
