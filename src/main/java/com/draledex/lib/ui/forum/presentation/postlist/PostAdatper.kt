/*
 * Binds a list of forum questions to RecyclerView rows and forwards row events to registered
 * listeners. The isDrawer flag picks one of two row layouts, and the holder uses the same flag to
 * decide which views exist; only the non-drawer layout has tags, view count, body text, a
 * container and the handled switch. When isForumFormateur is set, the switch updates the
 * question's mIsHandled and the row background. Listeners are also told when a row is clicked and
 * when binding nears the end of a full page. The list-changing methods here never call notify, so
 * callers must notify the adapter after changing the list.
 */
package com.draledex.lib.ui.forum.presentation.postlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draledex.lib.data.forum.QuestionDetailed
import com.draledex.lib.utils.UtilDate
import com.brineto.R

/**
 * [isForumFormateur] : Boolean = True if user is Formateur he has the ability to manage POST status
 */
class PostAdatper(val context: Context, var mListOfQuestion: ArrayList<QuestionDetailed>, val isDrawer: Boolean, val  isForumFormateur : Boolean): RecyclerView.Adapter<PostAdatper.PostHolder>() {


    /**
     * Inflates both row layouts, whichever isDrawer selects.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Every event goes to each listener in registration order; a listener added twice is called
     * twice.
     */
    private var listeners = arrayListOf<Listener>()

    /**
     * Reads the UpdateDate of the last item, so the list must not be empty.
     */
    fun getCurrentOldestPost() :String {
        return mListOfQuestion[mListOfQuestion.size-1].UpdateDate
    }

    fun getQuestionList() : ArrayList<QuestionDetailed> {
        return mListOfQuestion
    }

    /**
     * Swaps the backing list reference only; the new list is not copied.
     */
    fun setQuestionList( questionList : ArrayList<QuestionDetailed>) {
         mListOfQuestion = questionList
    }

    /**
     * The holder's init checks isDrawer again, so the nullable views it looks up match the layout
     * inflated here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
        return if (!isDrawer) {
            val mItemView: View = mLayoutInflater.inflate(R.layout.cellule_adapter_forum_post, parent, false)
            PostHolder(mItemView)
        } else {
            val mItemView: View = mLayoutInflater.inflate(R.layout.cellule_adapter_reader_forum_post, parent, false)
            PostHolder(mItemView)
        }
    }

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        if(!mListOfQuestion.isEmpty()){
            val mQuestionPost = mListOfQuestion[position]
            holder.mId = mQuestionPost.Id

            if (!isDrawer) {
                // Holders are recycled, so old tags are cleared before a question without tags is
                // shown.
                holder.mTags?.text = ""
                if (mListOfQuestion[position].Tags != null) {
                    if (mListOfQuestion[position].Tags.isNotEmpty()) {
                        var mTagString = ""
                        // With Tags "Math;Algebra" the loop builds "Math > Algebra > ", cutting
                        // the last two characters leaves "Math > Algebra ", and lowercase gives
                        // "math > algebra ".
                        for (tag in mListOfQuestion[position].Tags.split(";").toTypedArray()) {
                            mTagString += "$tag > "
                        }

                        holder.mTags?.let {
                            val rawString = mTagString.substring(0, mTagString.length - 2)
                              it.text = rawString.lowercase()

                        }
                    }
                }

                // Turns each "\r\n", "\n" or "\r" into ". ", so "a\r\nb" shows as "a. b" on one
                // line.
                holder.mContentPost?.text = mQuestionPost.Body.replace("\r?\n|\r".toRegex(), ". ")
                holder.mCounterView?.text = "${mQuestionPost.ViewCount}"
                }
            holder.mCounterVotes.text = "${mQuestionPost.Score}"
            holder.mTitleThread.setText(mQuestionPost.Title)
            // The ISO server date is turned into a timestamp string, parsed to a Long, then
            // formatted for display.
            holder.mDateCreation.text = UtilDate.getFormattedDate(java.lang.Long.valueOf(UtilDate.getTimeStampStringFromIsoServer(mQuestionPost.CreationDate, context)),context)
            holder.mCounterAnswer.text = "${mQuestionPost.AnswersCount}"
            holder.mCategory.text = mQuestionPost.category.libelle
            ArrayList(holder.mClicableThread.resources.getStringArray(R.array.array_forum_category).asList())
            setCategoryColor(holder, mQuestionPost)
            holder.mNameAuthor.text = mQuestionPost.OwnerUser.pseudo
            // Internal users get the secondary colour and a marker after their pseudo; all others
            // are shown in blue.
            if (mQuestionPost.OwnerUser.isInterne) {
                holder.mNameAuthor.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor))
                holder.mNameAuthor.text = mQuestionPost.OwnerUser.pseudo + "  {fa-star} "
            } else {
                holder.mNameAuthor.setTextColor(ContextCompat.getColor(context, R.color.blue))
                holder.mNameAuthor.text = mQuestionPost.OwnerUser.pseudo
            }
            // holder.mId is read when the click happens, so the id sent is that of the question
            // bound last.
            holder.mClicableThread.setOnClickListener { for (l in listeners) l.onThreadClicked(holder.mId) }
            // The switch is only found in the non-drawer layout, so both trainer mode and the view
            // are needed.
            if (isForumFormateur && holder.mHandled != null) {
                setHandledAction(holder, mQuestionPost.mIsHandled, "${mQuestionPost.Id}", mListOfQuestion[position])
            }
            // A null IsCertified hides the badge, the same as false.
            holder.mCertified.visibility = if (mQuestionPost.IsCertified != null) if ( mQuestionPost.IsCertified!!) View.VISIBLE else View.GONE else View.GONE
            holder.mFavIcon.visibility = if (mQuestionPost.IsFavorited != null) if (mQuestionPost.IsFavorited) View.VISIBLE else View.GONE else View.GONE
            holder.mValidated.visibility = if (mQuestionPost.AcceptedAnswerId == null) View.GONE else View.VISIBLE;

            // Ask for the next page when the fourth-to-last item of a full page is bound
            if (itemCount - position - 4 == 0 && 20 <= itemCount) retreiveMorePost()
      }

    }

    /**
     * Each listener is asked for the next page; this adapter does not fetch anything.
     */
    private fun retreiveMorePost() {
        for (l in listeners) l.loadMorePosts()
    }

    /**
     * Called by the switch listener with the new state and whether the switch was visible.
     */
    fun onCheckedChange(isChecked: Boolean, id: String, question: QuestionDetailed, isShown: Boolean) {
        for (l in listeners) {
            l.onCheckedChange(isChecked, id, question, isShown)
        }
    }

    /**
     * The listener is detached before isChecked is set, so the state set during binding does not
     * trigger a callback, and is attached again afterwards.
     */
    private fun setHandledAction(mHolder: PostHolder, isHandled: Boolean, id: String, question: QuestionDetailed) {
        mHolder.mHandled?.visibility = View.VISIBLE
        val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if(mHolder.mHandled == null && mHolder.mHandled == null)  return@OnCheckedChangeListener
            // Only a visible switch changes the model and the background. Listeners are still told
            // either way, with isShown showing which case happened.
            if (mHolder.mHandled?.isShown ?: false) {
                if (isChecked) {
                    mHolder.mContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    question.mIsHandled = true
                }else {
                    question.mIsHandled = false
                    mHolder.mContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.unhandled_post_forum_formateur))
                }
            }
            onCheckedChange(isChecked, id, question, mHolder.mHandled?.isShown == true)
        }
        if (!isHandled) {
            mHolder.mHandled?.setOnCheckedChangeListener(null)
            mHolder.mHandled?.isChecked = false
            mHolder.mContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.unhandled_post_forum_formateur))
            mHolder.mHandled?.setOnCheckedChangeListener(switchListener)
        } else {
            mHolder.mHandled?.setOnCheckedChangeListener(null)
            mHolder.mHandled?.isChecked = true
            mHolder.mContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mHolder.mHandled?.setOnCheckedChangeListener(switchListener)
        }
    }


    private fun setCategoryColor(mHolder: PostHolder, mCat: QuestionDetailed) {
        // The stored colour has no leading "#": "FF0000" becomes "#FF0000". A malformed value
        // makes parseColor throw IllegalArgumentException.
        mHolder.mCategory.setBackgroundColor(Color.parseColor("#"+mCat.category.color))
    }

    /**
     * The row id is the question Id, widened to Long.
     */
    override fun getItemId(position: Int): Long {
        return mListOfQuestion[position].Id.toLong()
    }

    override fun getItemCount(): Int {
        return mListOfQuestion.size
    }

    /**
     * The nullable fields stay null for the drawer layout, so callers must null-check them.
     */
    inner class PostHolder(val mClicableThread: View) : RecyclerView.ViewHolder(mClicableThread) {

        val mTitleThread: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_title)
        var mTags: TextView? = null
        var mCounterView: TextView? = null
        var mContentPost: TextView? = null
        val mDateCreation: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_date)
        val mNameAuthor: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_author)
        val mCounterVotes: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_score)
        val mCounterAnswer: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_counter_answer)
        val mCategory: TextView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_category)
        /**
         * Set on every bind and read later by the click listener.
         */
        var mId = 0
        var mContainer: View? = null
        var mHandled: Switch? = null
        val mFavIcon: ImageView
        val mValidated: ImageView
        val mCertified: ImageView

        init {
            if (!isDrawer) {
                mTags = mClicableThread.findViewById(R.id.tv_activity_forum_tag)
                mCounterView = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_view_counter)
                mContentPost = mClicableThread.findViewById(R.id.tv_cell_adapter_forum_question_content)
                mContainer = mClicableThread.findViewById(R.id.container)
                mHandled = mClicableThread.findViewById(R.id.toggle_handled)
            }
            mFavIcon = mClicableThread.findViewById(R.id.iv_forum_fav)
            mValidated = mClicableThread.findViewById(R.id.iv_forum_validated)
            mCertified = mClicableThread.findViewById(R.id.iv_forum_cetified)
        }
    }

    /**
     * Scans in order and returns the index of the first question whose Id equals pId, or null if
     * none does. A non-numeric pId makes Integer.valueOf throw NumberFormatException.
     */
    fun getPosition(pId: String): Int? {
        for ((position, data) in mListOfQuestion.withIndex()) {
            if (data.Id == Integer.valueOf(pId))
                return position
        }
        return null
    }

    /**
     * Empties the list in place, so any caller holding the list from getQuestionList or the
     * constructor sees it empty too.
     */
    fun clearQuestionList() {
        mListOfQuestion.clear()
    }

    /**
     * Appends to the end of the shared list; there is no duplicate check.
     */
    fun addQuestion(questionDetailed: QuestionDetailed) {
        mListOfQuestion.add(questionDetailed)
    }

    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Removes only the first matching registration.
     */
    fun unregisteListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Callbacks for paging, handled-switch changes and thread clicks; onThreadClicked receives the
     * question Id.
     */
    interface Listener {
        fun loadMorePosts()
        fun onCheckedChange(checked: Boolean, id: String, question: QuestionDetailed, isShown: Boolean)
        fun onThreadClicked(id: Int)
    }

}
