/*
 * Shows each product of a shared cart response as a row with image, title, quantity, unit size and
 * line total, and turns the row's plus, minus and close buttons into in-place quantity changes on
 * that same response object. onCreateViewHolder inflates a row, and CartViewHolder looks up its
 * views once. onBindViewHolder fills those views from products[position] and attaches the click
 * handlers. Each handler first edits product_variant.quantity and then passes the product to the
 * listener, so the listener sees the new quantity.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.EcommerceCartButtonListener
import com.valratix.gharpar.responses.UserCartResponse

class EcommerceCartRecyclerAdapter(
    val context: Context,
    val ecommerceUserCart: UserCartResponse,
    val buttonListener: EcommerceCartButtonListener
) : RecyclerView.Adapter<EcommerceCartRecyclerAdapter.CartViewHolder>() {
    /**
     * Holds the row's views, found once at creation so that rebinding a recycled row needs no
     * further lookups.
     */
    class CartViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.cart_product_image)
        val title = view.findViewById<TextView>(R.id.product_name)
        val measureUnit = view.findViewById<TextView>(R.id.quantity)
        val unitCount = view.findViewById<TextView>(R.id.unitCount)
        val price = view.findViewById<TextView>(R.id.productprice)
        val addUnit = view.findViewById<ImageView>(R.id.ivItemAdd)
        val subUnit = view.findViewById<ImageView>(R.id.ivSub)
        val close = view.findViewById<ImageView>(R.id.closeImg)
        val actualPrice = view.findViewById<TextView>(R.id.originalPrice)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_product_cart_ecommerce, parent, false)
        return CartViewHolder(view)

    }

    /**
     * Line totals are quantity times unit price, cut to a whole rupee by toInt(); for example,
     * quantity 3 at a price of 49.99 gives 149.97, shown as Rs.149.
     */
    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        Glide.with(context).load(ecommerceUserCart.products[position].product_image)
            .into(holder.image)
        holder.title.text = ecommerceUserCart.products[position].product_title
        holder.unitCount.text = ecommerceUserCart.products[position].product_variant.quantity.toString()
        // Deal rows show the discounted total as the price and the undiscounted total in the
        // second view. The visibility is set in both branches because a recycled row may still
        // carry the other state.
        if(ecommerceUserCart.products[position].product_variant.is_deal){
            holder.actualPrice.visibility=View.VISIBLE
            val currentPrice = ecommerceUserCart.products[position].product_variant.quantity*ecommerceUserCart.products[position].product_variant.discount_price
            val actualPrice =  ecommerceUserCart.products[position].product_variant.quantity*ecommerceUserCart.products[position].product_variant.price.toDouble()
            holder.price.text = "Rs." + currentPrice.toInt()
            holder.actualPrice.text = "Rs. " + actualPrice.toInt()
        }else{
            holder.actualPrice.visibility=View.GONE
            val currentPrice = ecommerceUserCart.products[position].product_variant.quantity*ecommerceUserCart.products[position].product_variant.price.toDouble()
            holder.price.text = "Rs." + currentPrice.toInt()
        }
        // Unit size and unit of measure are joined with no space between them.
        holder.measureUnit.text =
            "${ecommerceUserCart.products[position].product_variant.unit_count}${ecommerceUserCart.products[position].unit_of_measure}"


        // Only quantities above zero can be raised, so a product at zero cannot be raised from
        // this button.
        holder.addUnit.setOnClickListener {
            if (ecommerceUserCart.products[position].product_variant.quantity > 0) {
                ecommerceUserCart.products[position].product_variant.quantity += 1
                Log.d("Your Activity", ecommerceUserCart.products[position].product_variant.quantity.toString())
                buttonListener.addItem(ecommerceUserCart.products[position])
            }
        }
        holder.subUnit.setOnClickListener {
            // The check lets a quantity of 1 drop to 0, after which none of the three buttons
            // changes it, since each one requires a quantity above zero.
            if (ecommerceUserCart.products[position].product_variant.quantity > 0) {
                ecommerceUserCart.products[position].product_variant.quantity -= 1
                Log.d("Your Activity", ecommerceUserCart.products[position].product_variant.quantity.toString())
                buttonListener.subItem(ecommerceUserCart.products[position])
            }
        }

        // Removing sets the quantity to zero and reports the change through addItem
        holder.close.setOnClickListener {
            if (ecommerceUserCart.products[position].product_variant.quantity > 0) {
                ecommerceUserCart.products[position].product_variant.quantity = 0
                Log.d("Your Activity", ecommerceUserCart.products[position].product_variant.quantity.toString())
                buttonListener.addItem(ecommerceUserCart.products[position])
            }
        }

    }

    /**
     * The row count follows the products list of the response passed in.
     */
    override fun getItemCount(): Int {
        return ecommerceUserCart.products.count()
    }



}
