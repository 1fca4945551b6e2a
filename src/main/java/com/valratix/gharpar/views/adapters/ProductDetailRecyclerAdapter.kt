/*
 * Lists a product's variants as selectable cards that all show the product image and a unit-count
 * label. selectedPosition is the shared state: bind highlights the matching row and shows a
 * sold-out overlay on variants without stock, while a tap on an in-stock variant toggles the
 * selection, rebinds every row and passes that variant to ProductVariantClickListener.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.ProductVariantClickListener
import com.valratix.gharpar.models.Product

class ProductDetailRecyclerAdapter(
    val context: Context,
    val product: Product,
    var selectedPosition: Int,
    val productVariantClickListener: ProductVariantClickListener
) :
    RecyclerView.Adapter<ProductDetailRecyclerAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_rv_product_detail, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {


        // Runs only when selectedPosition is below the variant count, which includes -1; with 3
        // variants and selectedPosition 3 it is skipped and each card keeps its previous
        // background.
        if (selectedPosition < product.product_variants.size) {
            if (product.product_variants[position].quantity > 0) {
                holder.soldOutConstraint.visibility = View.GONE
                if (selectedPosition == position)
                    holder.item.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_selected_product)
                else
                    holder.item.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_twenty_dp_radius)
            } else {
                // Sold-out cards get the overlay but their background is not changed here.
                holder.soldOutConstraint.visibility = View.VISIBLE

            }
        }
        Glide.with(context)
            .load(product.product_image)
            .into(holder.image)
        // Joins unit_count and unit_of_measure with no space, e.g. 500 and "g" give "500g".
        holder.quantity.text =
            "${product.product_variants[position].unit_count}${product.unit_of_measure}"
        holder.item.setOnClickListener {
            if (product.product_variants[position].quantity > 0) {
                // Tapping the selected row clears the selection to -1; tapping another in-stock
                // row moves it there.
                selectedPosition = if (position == selectedPosition)
                    -1
                else
                    position
                // A full rebind is needed so the previously highlighted card loses its highlight.
                notifyDataSetChanged()
                // The listener receives the tapped variant even when the tap only cleared the
                // selection.
                productVariantClickListener.onVariantClick(product.product_variants[position])
            } else
                Toast.makeText(context, "Please select any item to proceed", Toast.LENGTH_SHORT)
                    .show()
        }

    }

    override fun getItemCount(): Int {
        return product.product_variants.size
    }

    class ProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val item: ConstraintLayout = view.findViewById(R.id.cl_product_detail_image)
        val quantity: TextView = view.findViewById(R.id.quantity)
        val image: ImageView = view.findViewById(R.id.product_image)
        val soldOutConstraint: ConstraintLayout = view.findViewById(R.id.cl_soldout)
    }
}
