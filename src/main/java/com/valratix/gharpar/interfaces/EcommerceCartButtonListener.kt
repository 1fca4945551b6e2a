/*
 * Cart callbacks that add, subtract or delete a Product, using the Product type from the responses
 * package.
 */
package com.valratix.gharpar.interfaces

import com.valratix.gharpar.responses.Product

interface EcommerceCartButtonListener
{
    fun addItem(product:Product)
    fun subItem(product:Product)
    fun deleteItem(product: Product)
}
