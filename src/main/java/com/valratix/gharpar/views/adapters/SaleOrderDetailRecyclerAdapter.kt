/*
 * Shows the products of one OrderModel as rows from item_ecommerce_order_detail, one per entry in
 * order_products, with image, title, quantity, variant size and price. Images load through Glide
 * into each row's ImageView. Deal products show the charged total beside the undiscounted amount.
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
import com.valratix.gharpar.models.OrderModel

class SaleOrderDetailRecyclerAdapter(val context:Context,private val orderModel: OrderModel):RecyclerView.Adapter<SaleOrderDetailRecyclerAdapter.SaleOrderDetailsViewHolder>() {

    class SaleOrderDetailsViewHolder(val view: View):RecyclerView.ViewHolder(view){

        val image:ImageView=view.findViewById(R.id.product_image)
        val name:TextView=view.findViewById(R.id.product_name)
        val price:TextView=view.findViewById(R.id.price)
        val actualPrice:TextView = view.findViewById(R.id.original_price)
        val quantity:TextView=view.findViewById(R.id.quantity)
        val variant:TextView=view.findViewById(R.id.product_unit_count)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleOrderDetailsViewHolder {
        return  SaleOrderDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ecommerce_order_detail,parent,false))
    }

    override fun getItemCount(): Int {

        return orderModel.order_products.size

    }

    override fun onBindViewHolder(holder: SaleOrderDetailsViewHolder, position: Int) {

        Glide.with(context).load(orderModel.order_products[position].product_image)
                .into(holder.image)


        holder.name.text=orderModel.order_products[position].product_title
        holder.quantity.text="Qty: ${orderModel.order_products[position].unit_count}"
        // Size and unit are joined with no space, so a variant unit_count of 500 and a
        // unit_of_measure of g read 500g.
        holder.variant.text="${orderModel.order_products[position].product_variant.unit_count}${orderModel.order_products[position].unit_of_measure}"

        // For a deal, price shows total_price and actualPrice shows the undiscounted unit_price
        // times unit_count; for example, 200 times 3 gives Rs. 600.
        if (orderModel.order_products[position].is_deal) {
            holder.actualPrice.visibility = View.VISIBLE
            holder.price.text = "Rs. ${orderModel.order_products[position].total_price}"
            holder.actualPrice.text = "Rs. ${orderModel.order_products[position].unit_price * orderModel.order_products[position].unit_count}"
        } else {
            holder.actualPrice.visibility = View.GONE
            holder.price.text="Rs. ${orderModel.order_products[position].unit_price * orderModel.order_products[position].unit_count}"
        }

    }

}
