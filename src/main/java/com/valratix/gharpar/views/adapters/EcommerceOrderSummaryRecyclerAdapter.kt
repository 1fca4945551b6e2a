/*
 * Lists the cart's products read-only for an order summary, with image, title, unit size, quantity
 * and line total per row and no click handling. dealType chooses the pricing: "coupon" always uses
 * the regular price. Any other value uses the discount price for deal products and the regular
 * price for the rest.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.responses.UserCartResponse

class EcommerceOrderSummaryRecyclerAdapter(
    val context: Context,
    val userCartResponse : UserCartResponse,
    val dealType : String,

    ) : RecyclerView.Adapter<EcommerceOrderSummaryRecyclerAdapter.ItemViewHolder>() {
    /**
     * Looks up the row's views once, when the holder is created.
     */
    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.product_image)
        val name = view.findViewById<TextView>(R.id.product_name)
        val price = view.findViewById<TextView>(R.id.price)
        val measureUnit = view.findViewById<TextView>(R.id.product_unit_count)
        val quantity = view.findViewById<TextView>(R.id.quantity)
        val actualPrice = view.findViewById<TextView>(R.id.original_price)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ecommerce_order_summary, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Glide.with(context).load(userCartResponse.products[position].product_image).into(holder.image)
        holder.name.text = userCartResponse.products[position].product_title
        holder.measureUnit.text =
            "${userCartResponse.products[position].product_variant.unit_count}${userCartResponse.products[position].unit_of_measure}"
        // Quantity is shown as "Qty: " followed by the number, for example Qty: 2.
        holder.quantity.text =
            "Qty: ${userCartResponse.products[position].product_variant.quantity}"
        // Resetting to GONE first matters because the holder may be reused from a deal row that
        // had the view shown.
        holder.actualPrice.visibility = View.GONE
        // A coupon order shows the undiscounted total even for deal products, so discount_price is
        // never read on this path.
        if (dealType=="coupon"){
            val currentPrice =
                userCartResponse.products[position].product_variant.quantity * userCartResponse.products[position].product_variant.price.toDouble()
            holder.price.text = "Rs. " + currentPrice.toInt()
        }else if (userCartResponse.products[position].product_variant.is_deal) {
            // This row only sets the original-price view to VISIBLE. The other branches keep it
            // hidden.
            holder.actualPrice.visibility = View.VISIBLE
            // Totals are truncated to whole rupees; quantity 2 at a discount price of 45.5 gives
            // 91.0 and shows Rs. 91, while a regular price of 60 shows Rs. 120 as the original.
            val currentPrice =
                userCartResponse.products[position].product_variant.quantity * userCartResponse.products[position].product_variant.discount_price
            holder.price.text = "Rs. " + currentPrice.toInt()
            val actualPrice =
                userCartResponse.products[position].product_variant.quantity * userCartResponse.products[position].product_variant.price.toDouble()
            holder.actualPrice.text = "Rs. " + actualPrice.toInt()
        } else {
            val currentPrice =
                userCartResponse.products[position].product_variant.quantity * userCartResponse.products[position].product_variant.price.toDouble()
            holder.price.text = "Rs. " + currentPrice.toInt()
        }
    }


        /**
         * The row count equals the number of products in the response.
         */
        override fun getItemCount(): Int {
        return userCartResponse.products.size
    }
}
