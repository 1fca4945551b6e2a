/*
 * Binds a list of products to RecyclerView rows, one row per list entry. onCreateViewHolder
 * inflates the row layout, and ProductViewHolder looks up its child views once per row.
 * onBindViewHolder then fills those views from the product at the position, taking deal state and
 * prices only from the first variant. It also forwards taps on the row to the supplied
 * OnProductClickListener.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.OnProductClickListener
import com.valratix.gharpar.models.Product

class EcommerceProductRecyclerAdapter(
    val context: Context,
    val product: List<Product>,
    val onProductClickListener: OnProductClickListener
) : RecyclerView.Adapter<EcommerceProductRecyclerAdapter.ProductViewHolder>() {
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ConstraintLayout = itemView.findViewById(R.id.root_product_ecommerce)
        val image: ImageView = itemView.findViewById(R.id.product_image)
        val name: TextView = itemView.findViewById(R.id.product_name)
        val price: TextView = itemView.findViewById(R.id.product_price)
        /**
         * Although it is looked up by R.id.product_quantity, this view shows the first variant's
         * regular price, and only on deal rows.
         */
        val actualPrice: TextView = itemView.findViewById(R.id.product_quantity)
        val dealBatch: ImageView = itemView.findViewById(R.id.deal_batch)
        /**
         * The bar view is shown and hidden together with actualPrice.
         */
        val view: View = itemView.findViewById(R.id.bar)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_rv_products_ecommerce, parent, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int = product.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        Glide.with(context).load(product[position].product_image).into(holder.image)
        holder.name.text = product[position].product_title
        // Every product needs at least one variant, because index 0 is read on every bind with no
        // check.
        if (product[position].product_variants[0].is_deal) {
            holder.dealBatch.visibility = View.VISIBLE
            // toInt() truncates rather than rounds, so a discount price of 499.99 shows as "Rs.
            // 499".
            holder.price.text = "Rs. ${product[position].product_variants[0].discount_price.toInt()}"
            holder.actualPrice.visibility = View.VISIBLE
            holder.view.visibility = View.VISIBLE
            holder.actualPrice.text ="Rs. ${product[position].product_variants[0].price.toDouble().toInt()}"
        }
        else {
            // Views are recycled, so a non-deal row hides what a deal row left showing.
            holder.dealBatch.visibility = View.GONE
            holder.actualPrice.visibility = View.GONE
            holder.view.visibility = View.GONE
            holder.price.text = "Rs. ${product[position].product_variants[0].price.toDouble().toInt()}"
        }
        // The click lambda reads product[position] with the position captured at bind time.
        holder.item.setOnClickListener {
            onProductClickListener.onProductClick(product[position])
        }
    }
}
