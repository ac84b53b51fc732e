/*
 * Shows a list of spotlight attributes, one row per list entry, with each row displaying an
 * attribute's name and value. The adapter keeps the list it was given and never changes it. Its
 * row count and bindings follow that list's current contents.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.SpotLightAttribute
import unnamed.MiscUtils

class PDPSpotLightAdapter(context: Context, spotLightAttributeList: List<SpotLightAttribute>) :
    RecyclerView.Adapter<PDPSpotLightAdapter.PDPSpotLightViewHolder>() {

    private val spotLightAttributes: List<SpotLightAttribute>

    init {
        this.spotLightAttributes = spotLightAttributeList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPSpotLightViewHolder {
        val view: View = MiscUtils.inflaterFrom(parent, "parent")
            .inflate(R.layout.pdp_spot_light_layout, parent, false)
        return PDPSpotLightViewHolder(view)
    }

    override fun onBindViewHolder(holder: PDPSpotLightViewHolder, position: Int) {
        // Positions index the list directly. getItemCount returns the list's size, so every bound
        // position lies in range.
        val spotLightAttribute: SpotLightAttribute = spotLightAttributes[position]
        holder.attributeName.setText(spotLightAttribute.attributeName)
        holder.attributeValue.setText(spotLightAttribute.attributeValue)
    }

    override fun getItemCount(): Int {
        return spotLightAttributes.size
    }

    /**
     * The holder looks up its views once when it is created. Binding then only sets the two texts
     * on a recycled row.
     */
    class PDPSpotLightViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val container: View = itemView.findViewById<View>(R.id.container)
        val attributeName: TextView = itemView.findViewById<TextView>(R.id.attributeName)
        val attributeValue: TextView = itemView.findViewById<TextView>(R.id.attributeValue)
    }

}
