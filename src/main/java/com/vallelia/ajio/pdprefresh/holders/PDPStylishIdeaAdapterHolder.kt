/*
 * Wraps a horizontal RecyclerView whose inner adapter turns the provider's styling posts into
 * PDPStylingIdeasVideoHolder cards. All cards share one AjioMultiVideoPlayer and one callback.
 * bindView attaches the single adapter once, and setData then swaps in the whole post list and
 * shows or hides the block. pauseVideo reaches only the cards currently laid out.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

/**
 * Epoxy holder of the product page's "stylish ideas" carousel: one card per styling post of the
 * product (its photo or video), in a horizontal list. Tapping a card opens its post; the videos
 * play in the page's shared player.
 */
class PDPStylishIdeaAdapterHolder(
    val pdpInfoProvider: PDPInfoProvider,
    val ajioVideoPlayer: AjioMultiVideoPlayer,
    val stylishIdeasCallback: StylishIdeasCallback,
    val newPDPController: NewPDPController
) : EpoxyHolder() {

    lateinit var parentView: View
    lateinit var recyclerView: RecyclerView
    lateinit var txtTitle: TextView

    /**
     * One adapter serves the holder's whole life, so setData refills it rather than replacing it.
     */
    private val adapter = StylishIdeasAdapter()

    override fun bindView(itemView: View) {
        parentView = itemView
        recyclerView = itemView.findViewById(R.id.rv_stylish_ideas)
        txtTitle = itemView.findViewById(R.id.txt_stylish_ideas_title)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /** Shows the product's styling posts; the block is hidden when there are none. */
    fun setData() {
        // A null response or a null component list counts as no posts.
        val posts = pdpInfoProvider.postsResponse()?.components.orEmpty()
        // The adapter still receives an empty list, so old cards are cleared when the block is
        // hidden.
        parentView.visibility = if (posts.isEmpty()) View.GONE else View.VISIBLE
        adapter.submit(posts)
    }

    /** Pauses whichever card's video plays. */
    fun pauseVideo() {
        // Only attached children are visited. Cards that were recycled were already paused by
        // onViewRecycled.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder is PDPStylingIdeasVideoHolder) holder.pauseVideo(false)
        }
    }

    private inner class StylishIdeasAdapter : RecyclerView.Adapter<PDPStylingIdeasVideoHolder>() {

        private val posts = ArrayList<PostsResponse.Component>()

        fun submit(items: List<PostsResponse.Component>) {
            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not reach it.
            posts.clear()
            posts.addAll(items)
            // The whole list is redrawn, so every visible card is bound again and sends its view
            // event.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPStylingIdeasVideoHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pdp_styling_post_parent, parent, false)
            return PDPStylingIdeasVideoHolder(view, pdpInfoProvider, ajioVideoPlayer, stylishIdeasCallback)
        }

        override fun onBindViewHolder(holder: PDPStylingIdeasVideoHolder, position: Int) {
            // The adapter position becomes the offset of the card's player index.
            holder.bind(posts[position], position)
        }

        override fun onViewRecycled(holder: PDPStylingIdeasVideoHolder) {
            // A card leaving the carousel pauses its video without logging a user pause.
            holder.pauseVideo(false)
        }

        override fun getItemCount(): Int = posts.size
    }
}
