/*
 * Shows the assistance screen, which loads school contact data and turns it into clickable contact
 * rows. onCreateView registers this fragment as observer of an ObservableTask; update() parses the
 * JSON result with Gson and handleServices() adds one row per non-empty contact email, then a
 * technical-support row. All clicks go to onClick, which dispatches on the view tag (0–3 for rows,
 * 4242 for the FAQ block). The support path asks for permissions through LogsExtractorForSupport
 * and hands the log to DoorbellOpener, whose upload listener drives the progress dialog between
 * onStart and onStop.
 */
package com.draledex.lib.ui.assistance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.draledex.lib.abstracts.MyAbstractFragment
import com.draledex.lib.comm.ObservableTask.ObservableTask
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.ui.doorbell.DoorbellOpener
import com.draledex.lib.ui.doorbell.logsExtractor.DeviceInfoForSupport
import com.draledex.lib.ui.doorbell.logsExtractor.LogsExtractorForSupport
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.messaging.newconversation.NewConversationServiceFragment
import com.draledex.lib.ui.profile.presentation.common.FullScreenDialogFragment
import com.draledex.lib.utils.AnalyticsHelper
import com.draledex.module_presentation_base.components.CircleProgressDialog
import com.draledex.module_presentation_base.helpers.FileOpener
import com.draledex.module_presentation_base.helpers.PermissionHelper
import com.brineto.R
import java.io.IOException
import java.util.Observable
import java.util.Observer

class FragmentAssistance : MyAbstractFragment(), Observer, View.OnClickListener {

    /**
     * Container that handleServices appends rows to; each call adds rows without removing earlier
     * ones.
     */
    private lateinit var mLayoutHelper: LinearLayout
    private lateinit var mNoAnswerPhone: TextView
    private lateinit var mFaqLayout: View

    /**
     * The upload listener is attached only while the fragment is started, so the progress dialog
     * follows uploads only while it is visible.
     */
    override fun onStart()
    {
        super.onStart()

        mDoorbellOpener.setUploadListener(object : DoorbellOpener.Listener {
            override fun onUploadTerminated(isSuccessful: Boolean) {
                // Dismissed whether or not the upload succeeded.
                mCircleProgressDialog.dismiss()
            }

            override fun onUploadStart() {
                mCircleProgressDialog.setMessage(getString(R.string.please_wait))
                mCircleProgressDialog.show()
            }
        })
    }

    /**
     * Clearing the listener and dismissing here keeps a late upload callback from showing the
     * dialog once the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()

        mDoorbellOpener.setUploadListener(null)
        mCircleProgressDialog.dismiss()
    }

    override fun getTitle(): String {
        // getPageNameForAnalytics returns this same string.
        return resources.getString(com.draledex.R.string.GA_SCREEN_ASSISTANCE)
    }

    override fun getPageNameForAnalytics(): String {
        return resources.getString(com.draledex.R.string.GA_SCREEN_ASSISTANCE)
    }

    override fun notConnected() {

    }

    override fun isConnected() {

    }

    override fun getAllViews(v: View) {

    }

    override fun isRootFragment(): Boolean {
        return true
    }

    /**
     * Stores schoolInfo before any row exists, so onClick can read mSchoolInfo for tags 1 and 2
     * without hitting an uninitialized lateinit.
     */
    private fun handleServices(schoolInfo: SchoolInfoInit) {
        val inf = LayoutInflater.from(mContext)
        mSchoolInfo = schoolInfo
        // Resolved once and shared by every row, so each row gets the theme's selectable
        // background resource id.
        val outValue = TypedValue()
        //noinspection ResourceType
        mContext.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        mNoAnswerPhone.setOnClickListener {
            callStudiNumber(schoolInfo.telephone)
        }

        mNoAnswerPhone.text = String.format(mContext.getString(R.string.no_answer_description),
                formatNumber(schoolInfo.telephone))
        // An email that is null or empty gets no row, so tags 0–2 appear only for services that
        // can be contacted.
        if (schoolInfo.emailPedagogie != null && !schoolInfo.emailPedagogie.isEmpty()) {
            mLayoutHelper.addView(createNewService(inf, outValue, R.drawable.menu_icon_email, R.string.education_service, R.string.education_desc, 0))
        }
        if (schoolInfo.emailAdv != null && !schoolInfo.emailAdv.isEmpty()) {
            mLayoutHelper.addView(createNewService(inf, outValue, R.drawable.menu_icon_email, R.string.funding, R.string.desc_contact_formation_prise_en_charge, 1))
        }
        if (schoolInfo.emailCompta != null && !schoolInfo.emailCompta.isEmpty()) {
            mLayoutHelper.addView(createNewService(inf, outValue, R.drawable.menu_icon_email, R.string.question_payment, R.string.question_payment_desc, 2))
        }

        // Added on every call, whatever emails are present.
        mLayoutHelper.addView(createNewService(inf, outValue, R.drawable.ic_menu_alert, R.string.description_contact_pb_technique, R.string.fa_question_contacter_le_support_technique, 3))
    }

    private fun createNewService(inf: LayoutInflater, outValue: TypedValue, idDrawable: Int,
                                 idTitle: Int, idDesc: Int, tag: Int): View {
        // Inflated with the container as parent so it gets its layout params, but not attached;
        // the caller adds it.
        val view = inf.inflate(R.layout.item_assistance, mLayoutHelper, false)
        // onClick identifies the row from this tag.
        view.tag = tag
        view.setBackgroundResource(outValue.resourceId)
        view.setOnClickListener(this)
        val mIconService = view.findViewById<ImageView>(R.id.ic_type_assistance)
        val mTitleService = view.findViewById<TextView>(R.id.tv_name)
        val mDescService = view.findViewById<TextView>(R.id.tv_desc)
        mIconService.setImageDrawable(ContextCompat.getDrawable(requireContext(), idDrawable))
        mTitleService.setText(idTitle)
        mDescService.setText(idDesc)
        return view
    }

    /**
     * A null view or an unknown tag matches no branch and does nothing.
     */
    override fun onClick(cView: View?) {
        when (cView?.tag) {
            0 -> sendMessageToPeda()
            1 -> sendEmailTo(mSchoolInfo.emailAdv)
            2 -> {
                AnalyticsHelper.getInstance().
                        sendEvent(AnalyticsHelper.AssistanceEvent.CONTACT_COMPTABILITY.event)
                sendEmailTo(mSchoolInfo.emailCompta)
            }
            3 -> ExtractLogAndOpenDoorbell()
            4242 -> openFaqBrowser()
        }
    }

    private fun ExtractLogAndOpenDoorbell() {
        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.AssistanceEvent.CONTACT_TECHNICAL.event)
        // The dialog is showing while an upload runs, so this keeps a second extraction from
        // starting; the analytics event above is still sent.
        if (mCircleProgressDialog.isShowing) return

        mLogsExtractorForSupport.requestUserPermission(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                // Runs only when every permission is granted; the extracted log file goes into the
                // dialog.
                mDoorbellOpener.showDialog(mLogsExtractorForSupport.extractFileLog())
            }

            override fun onIndividualPermissionGranted(grantedPermission: Array<String>) {
                Log.e("FragmentAssistance", "Doorbell - onIndividualPermissionGranted: Some permission(s) still missing. Log extraction FAILED")
                // Asks again with the same callback until every permission is granted or the
                // system refuses.
                mLogsExtractorForSupport.requestUserPermission(this)
            }

            override fun onPermissionDenied() {
                Log.e("FragmentAssistance", "Doorbell - onPermissionDenied: Log extraction FAILED")
                mLogsExtractorForSupport.requestUserPermission(this)
            }

            override fun onPermissionDeniedBySystem() {
                Log.e("FragmentAssistance", "Doorbell - onPermissionDeniedBySystem: Log extraction FAILED")
                // Without permission the dialog still opens, just with no log attached.
                mDoorbellOpener.showDialog(null)
            }
        })
    }

    /**
     * Uri.fromParts builds the mailto address, and the chooser lets the user pick the mail app.
     */
    private fun sendEmailTo(email: String) {

        //Call Their Mail App
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_with)))
    }

    /**
     * Opens a full-screen dialog that hosts NewConversationServiceFragment, named by class, with
     * the service code and name as arguments.
     */
    private fun sendMessageToPeda() {
        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.AssistanceEvent.CONTACT_SRA.event)
        val className = NewConversationServiceFragment::class.java.name
        val bundle = Bundle()
        bundle.putString(ARG_SERVICE_CODE, "SRA")
        bundle.putString(ARG_SERVICE_NAME, "Service Relation Apprenant")

        dialogFragment = FullScreenDialogFragment.newInstance(className, bundle)
        // Shown on the parent fragment manager with an empty tag; the reference is kept in
        // dialogFragment.
        dialogFragment?.show(parentFragmentManager,"")
    }
    val ARG_SERVICE_CODE = "ARG_SERVICE_CODE"
    val ARG_SERVICE_NAME = "ARG_SERVICE_NAME"
    var dialogFragment: DialogFragment? = null

    /**
     * ACTION_DIAL opens the dialer with the number filled in, but does not place the call.
     */
    private fun callStudiNumber(phone: String) {

        AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.AssistanceEvent.CONTACT_PHONE.event)
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    /**
     * Inserts a space after every odd index except the last, grouping digits in pairs:
     * "0123456789" becomes "01 23 45 67 89", and "12345" becomes "12 34 5". An empty string
     * returns empty.
     */
    private fun formatNumber(phone: String): String {
        val sb = StringBuffer()
        for (i in 0 until phone.length) {
            sb.append(phone[i])
            // At i = 0, (i - 1) % 2 is -1 in Kotlin, so there is no leading space.
            if ((i - 1) % 2 == 0 && i < phone.length - 1) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

    private fun openFaqBrowser() {
        try {
            AnalyticsHelper.getInstance().sendEvent(AnalyticsHelper.AssistanceEvent.CONSULT_FAQ.event)
            FileOpener.openURL(requireActivity(), getString(R.string.URL_FAQ))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * These three helpers are created in onCreateView, which runs before onStart uses them.
     */
    private lateinit var mDoorbellOpener : DoorbellOpener
    private lateinit var mCircleProgressDialog : CircleProgressDialog
    private lateinit var mLogsExtractorForSupport: LogsExtractorForSupport
    /**
     * Receives the result of the task started in onCreateView.
     */
    override fun update(observable: Observable, data: Any) {
        // A result that arrives after the fragment is detached is dropped, because its views and
        // context can no longer be used.
        if (!isAdded) return

        val task = observable as ObservableTask
        val content = task.result

        // A result in the error envelope is ignored, so the screen keeps only the FAQ block and no
        // service rows.
        if (!content.startsWith("{\"ERROR\":\""))
        {
            // We got the info, handle it
            val schoolInfo = Gson().fromJson<SchoolInfoInit>(task.result, SchoolInfoInit::class.java)
            // Assumes Gson produced a non-null object; a null result throws here.
            handleServices(schoolInfo!!)
        }
    }

    private lateinit var mSchoolInfo: SchoolInfoInit
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_assistance, container, false)
        mLayoutHelper = rootView.findViewById(R.id.layout_helper)
        mNoAnswerPhone = rootView.findViewById(R.id.tv_no_answer_found)
        mFaqLayout = rootView.findViewById(R.id.faq_layout)
        val mAppVersion = rootView.findViewById<TextView>(R.id.app_version_label)
        val appVersion = DeviceInfoForSupport(requireContext()).appVersion
        mAppVersion.text = getString(R.string.assistance_app_version_label, appVersion)

        // Uses a tag outside the row range 0–3 so onClick can tell the FAQ block apart from the
        // rows.
        mFaqLayout.tag = 4242
        mFaqLayout.setOnClickListener(this)

        // Request type 25 fetches the school information
        val task: ObservableTask = ObservableTask(mContext, 25, "", "")
        // Without this registration update() is never called and no rows appear.
        task.addObserver(this)

        // Keeps a reference to this fragment; it receives permission results through
        // onRequestPermissionsResult below.
        mLogsExtractorForSupport = LogsExtractorForSupport(this)
        mDoorbellOpener = DoorbellOpener(requireActivity())
        mCircleProgressDialog = CircleProgressDialog(requireContext(), false)

        return rootView
    }

    /**
     * The cast assumes the host activity is MainActivity and throws otherwise.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setToolbarMode(false)
    }

    /**
     * Forwarding is needed so the permission callback set in ExtractLogAndOpenDoorbell fires.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mLogsExtractorForSupport.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * The fragment is created with an empty arguments bundle; it reads nothing from it.
         */
        fun newInstance(): FragmentAssistance {
            val args = Bundle()

            val fragment = FragmentAssistance()
            fragment.setArguments(args)
            return fragment
        }
    }
}
