/*
 * Shows popular services as cards with a cover image, a title and a price, and gives deal services
 * an orange background, a discount price and a struck-through original price. updateItem swaps in
 * a new list and clearData empties the current one in place. Both then call notifyDataSetChanged
 * so every visible card binds again. Tapping a card hands its model to the ItemClickListener with
 * the code 1.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.PopularServicesModel

public class PopularServicesRecyclerAdapter(
    var context: Context,
    var popularServicesList: MutableList<PopularServicesModel>,
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<PopularServicesRecyclerAdapter.PopularServiceViewHolder>() {

    /**
     * Keeps the caller's list object itself, so a later clearData also empties the list the caller
     * holds.
     */
    fun updateItem(list: MutableList<PopularServicesModel>){
        popularServicesList = list
        this.notifyDataSetChanged()
    }

    /**
     * Clears the list object passed in through the constructor or updateItem rather than a copy.
     */
    fun clearData() {
        popularServicesList.clear()
        notifyDataSetChanged()
    }

    public class PopularServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var serviceImageView: ImageView = view.findViewById(R.id.serviceImageView)
        var serviceNameTextView: TextView = view.findViewById(R.id.serviceNameTextView)
        var discountedPrice: TextView = view.findViewById(R.id.discountedPrice)
        var serviceActualPrice: TextView = view.findViewById(R.id.serviceActualPrice)
        var serviceConstraintLayout: CardView = view.findViewById(R.id.serviceConstraintLayout)
        var rlServiceDetails: CardView = view.findViewById(R.id.rlServiceDetails)
        /**
         * Saves the card's background as inflated, so a non-deal bind can restore it after a deal
         * bind has replaced it with the orange shape.
         */
        val cardBackground = rlServiceDetails.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularServiceViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_popular_services, parent, false)
        return PopularServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return popularServicesList.size
    }

    override fun onBindViewHolder(holder: PopularServiceViewHolder, position: Int) {
        // Glide shows the placeholder until the cover image loads.
        Glide.with(context).load(popularServicesList[position].cover_image)
            .placeholder(R.drawable.gharpar_placeholder).into(holder.serviceImageView)
        holder.serviceNameTextView.text = popularServicesList[position].service_title

        // Both branches set the background, the discount visibility and the strike-through flag,
        // so a card always shows only the current service's state.
        if (popularServicesList[position].is_deal){

            holder.rlServiceDetails.background = ContextCompat.getDrawable(context, R.drawable.rectangle_orange_shape)

            holder.rlServiceDetails.radius = 12F

            holder.discountedPrice.visibility = View.VISIBLE

            // Converts to Double and then to Int, which drops any fraction: 1499.5 shows as Rs.
            // 1499.
            holder.discountedPrice.text =
                "Rs. " + popularServicesList[position].discount_price?.toDouble()?.toInt()

            // Adding the flag with or keeps the other paint flags; the else branch removes only
            // this flag with and and inv().
            holder.serviceActualPrice.paintFlags =
                holder.serviceActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            holder.serviceActualPrice.text =
                "Rs. " + popularServicesList[position].service_price.toDouble().toInt()

        } else {

            holder.rlServiceDetails.background = holder.cardBackground

            holder.discountedPrice.visibility = View.GONE

            holder.serviceActualPrice.paintFlags =
                holder.serviceActualPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            // Without a deal, the price is prefixed with the initial_price_text string instead of
            // "Rs.".
            holder.serviceActualPrice.text =
                "${context.getString(R.string.initial_price_text)} " + popularServicesList[position].service_price.toDouble().toInt()
        }

        holder.serviceConstraintLayout.setOnClickListener {
            // The lambda captures the position of this bind and looks the model up when the card
            // is clicked.
            itemClickListener.itemClicked(1, popularServicesList[position])
        }
    }

    /**
     * Ids are positions, so they name a slot rather than a particular service.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each item its own view type, so holders are never reused
     * between positions; after updateItem a position's holder is bound to that list's service.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
