/*
 * Shows customer care's frequently asked questions as one flat list of topic titles and their
 * questions. onViewCreated gets the activity-scoped CCViewModel, observes its FAQ data and then
 * asks for the FAQs, with the loader showing until an answer arrives. showFaqs turns the topics
 * into rows in itemList and refreshes the whole adapter. A tap on a row comes back through
 * onViewItemClick with the row's position, and that flips the row's type so the adapter rebuilds
 * it with the question or the answer layout. The adapter reads itemList itself, so every change to
 * that list here is followed by a notify call.
 */
package com.vallelia.ajio.ondemand.customercare.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCBaseFragment
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCFaqAnswerViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCFaqViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCTitleViewHolder
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.CustomerCare.CCFaq
import com.vallelia.ajio.utility.AppUtils
import unnamed.ViewModelHelper

/**
 * Customer care's frequently asked questions, by topic: a title per topic and its questions; a
 * question opens to show its answer, and closes again on a second tap.
 */
class CCFaqFragment : CCBaseFragment(), OnCCClickListener {

    /**
     * Stays null until onViewCreated. It is shared with the activity's other fragments because it
     * is scoped to the activity.
     */
    private var ccViewModel: CCViewModel? = null
    /**
     * Hidden until a FAILURE callback arrives.
     */
    private var notificationTv: TextView? = null
    /**
     * Holds one row per title, question or opened answer. The adapter is given this same list
     * instance, so changing it and notifying is how the screen updates.
     */
    private val itemList = ArrayList<UiCCComponent>()
    /**
     * Built once, together with the fragment, with this fragment as the click listener for
     * question and title rows.
     */
    private val faqAdapter = CCFaqAdapter(itemList, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ccitemhelp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base fragment's loader view. It must be set before startLoader runs at the end of
        // this method.
        progressView = view.findViewById(R.id.customercare_progress_bar)
        notificationTv = view.findViewById(R.id.notification_text)
        notificationTv?.visibility = View.GONE
        val recyclerView: RecyclerView = view.findViewById(R.id.fragment_ccitemhelp_rv)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = faqAdapter

        // The factory gets a fresh CCRepo. Because the model is scoped to the activity, its
        // LiveData may already hold a value when observed.
        ccViewModel = ViewModelHelper.of(requireActivity(),
            CCViewModelFactory.getVMInstance().apply { setRepo(CCRepo()) }).get(CCViewModel::class.java)
        // Callbacks that fail AppUtils.isValidDataCallback are ignored. A callback that is taken
        // is marked as no longer new before it is handled.
        ccViewModel?.ccFaqsMLD?.observe(viewLifecycleOwner, Observer<DataCallback<CCFaq>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            // Any status other than SUCCESS or FAILURE only stops the loader.
            if (it.status == DataCallback.SUCCESS) {
                showFaqs(it.data)
            } else if (it.status == DataCallback.FAILURE) {
                notificationTv?.text = getString(R.string.something_wrong_msg)
                notificationTv?.visibility = View.VISIBLE
            }
        })
        // The loader is started before the request. The observer above stops it on the next valid
        // callback, whatever its status.
        startLoader()
        ccViewModel?.getCCFaqs()
    }

    /**
     * For example, two topics with three questions and one question give six rows: title,
     * question, question, question, title, question. A null faq or null topics leaves the list
     * empty with no message. A topic with null questions adds only its title.
     */
    private fun showFaqs(faq: CCFaq?) {
        itemList.clear()
        faq?.topics?.forEach { topic ->
            itemList.add(UiCCComponent(TYPE_TITLE, topic.name))
            topic.questions?.forEach { questionAnswer ->
                val row = UiCCComponent(TYPE_QUESTION)
                // The row keeps the whole question-and-answer object, so it can show either side
                // after a toggle without another request.
                row.questionAnswerList = questionAnswer
                itemList.add(row)
            }
        }
        // Notifies the whole data set because the number of rows can change completely.
        faqAdapter.notifyDataSetChanged()
    }

    /**
     * Ignores clicks of any other type, data that is not an Int, and positions outside itemList,
     * such as RecyclerView's -1 for a detached holder.
     */
    override fun <T : Any?> onViewItemClick(data: T, type: Int) {
        if (type != OnCCClickListener.TYPE_FAQ_CLICK) return
        // The question rows pass their position; the row turns into its answer and back.
        val position = data as? Int ?: return
        val row = itemList.getOrNull(position) ?: return
        // A row of TYPE_QUESTION (2) becomes TYPE_ANSWER (18). Every other type becomes
        // TYPE_QUESTION.
        row.type = if (row.type == TYPE_QUESTION) TYPE_ANSWER else TYPE_QUESTION
        // Makes the adapter ask getItemViewType again for this position. The changed type leads to
        // a holder with the other layout.
        faqAdapter.notifyItemChanged(position)
    }

    /** Topic titles (4), questions (2) and opened questions with their answer (18). */
    private class CCFaqAdapter(
        private val items: List<UiCCComponent>,
        private val listener: OnCCClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The row's current type alone picks the holder, which is why changing the type in
         * onViewItemClick switches the layout.
         */
        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // The answer holder below gets no listener. Its close tap is set in
                // onBindViewHolder instead.
                TYPE_TITLE -> CCTitleViewHolder<UiCCComponent>(
                    inflater.inflate(R.layout.row_cc_title, parent, false), listener)
                TYPE_ANSWER -> CCFaqAnswerViewHolder<UiCCComponent>(
                    inflater.inflate(R.layout.row_cc_faq_answer, parent, false), null)
                else -> CCFaqViewHolder<UiCCComponent>(
                    inflater.inflate(R.layout.row_cc_faq, parent, false), listener)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The holders are generic, so the casts to UiCCComponent are unchecked.
            @Suppress("UNCHECKED_CAST")
            when (holder) {
                is CCFaqAnswerViewHolder<*> -> {
                    (holder as CCFaqAnswerViewHolder<UiCCComponent>).setData(item, position)
                    // An opened question closes again on a tap.
                    holder.itemView.setOnClickListener {
                        // Reads bindingAdapterPosition at tap time rather than the position at
                        // bind time, so the toggled row is the one the holder currently shows.
                        listener.onViewItemClick(holder.bindingAdapterPosition, OnCCClickListener.TYPE_FAQ_CLICK)
                    }
                }
                is BaseCCViewHolder<*> -> (holder as BaseCCViewHolder<UiCCComponent>).setData(item, position)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * The view-type codes are private to this file. They only need to match between showFaqs,
     * onViewItemClick and the adapter.
     */
    companion object {
        const val TAG: String = "CCFaqFragment"
        private const val TYPE_QUESTION = 2
        private const val TYPE_TITLE = 4
        private const val TYPE_ANSWER = 18
    }
}
