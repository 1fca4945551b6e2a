/*
 * Shows one product's detail page and lets the user pick a variant and a unit count, then posts
 * that choice to the cart. The product arrives as a parcelable in the fragment arguments, written
 * by the companion factory and read back by receiveExtras. onViewCreated then picks the first
 * in-stock variant, hides the bottom navigation, fetches the cart for the badge, binds the views
 * and registers clicks. selectedProductVariant, selectedIndex and unitCount are shared by the
 * price display, variant clicks, the stepper buttons and addToCart. Back press, the back button
 * and a successful add all return to the product list, while the cart icon opens checkout.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddCartAPIRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.databinding.FragmentProductDetailBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.ProductVariantClickListener
import com.valratix.gharpar.models.Product
import com.valratix.gharpar.models.ProductVariant
import com.valratix.gharpar.request.UpdateUserCart
import com.valratix.gharpar.request.UserCart
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.ProductDetailRecyclerAdapter

/**
 * Acts as its own listener for API replies, variant taps from the image list and view clicks, so
 * all of them arrive in the overrides below.
 */
class ProductDetailFragment : BaseFragment(), APIResponseListener, ProductVariantClickListener,
    View.OnClickListener {
    /**
     * Set in onCreateView; binding throws if it is read before then because of the !! on this
     * field.
     */
    private var _binding: FragmentProductDetailBinding? = null
    private val binding get() = _binding!!
    var product: Product? = null
    var selectedProductVariant: ProductVariant? = null
    /**
     * Filled only by the cart fetch and used only to size the badge.
     */
    var myCartResponse: UserCartResponse? = null
    val myCartAPIRequest: EcommerceUserCartApiRequest = EcommerceUserCartApiRequest()
    val addCartAPIRequest: AddCartAPIRequest = AddCartAPIRequest()
    /**
     * Number of units sent by addToCart; the stepper keeps it at least 1 and a variant change
     * resets it to 1.
     */
    var unitCount: Int = 1
    /**
     * Position of the initially selected variant, handed to the adapter; stays -1 only until
     * onViewCreated runs.
     */
    private var selectedIndex = -1

    companion object {
        /**
         * Stores the product under "product_response", the same key receiveExtras reads.
         */
        fun productDetailFragment(product: Product): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("product_response", product)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            // The !! throws if the bundle exists but has no product under that key.
            product = arguments.getParcelable<Product>("product_response")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the first in-stock variant, since the null check stops later ones from replacing
        // it; for quantities [0, 3, 5] index 1 is chosen.
        product?.product_variants?.let { variants ->
            for (index: Int in variants.indices) {
                val currentVariant = variants[index]
                if (selectedProductVariant == null && currentVariant.quantity > 0) {
                    selectedProductVariant = currentVariant
                    selectedIndex = index
                }
            }
        }

        // If all variants are 0, initially selected the first variant
        if (selectedProductVariant == null) {
            // With no variants nothing is selected and the page shows as out of stock; with
            // variants but none in stock, variant 0 is shown as the out-of-stock choice.
            selectedProductVariant = product?.product_variants?.getOrNull(0)
            selectedIndex = 0
        }

        // Assumes the host is HomeActivity; any other host fails on this cast.
        AppUtils.hideBottomNavigationView(
            requireContext(),
            (context as HomeActivity).findViewById(R.id.bottomNavigationView) as CardView
        )
        // The cart fetch is asynchronous, so the data binding below does not wait for it; binding
        // must follow the variant selection because it reads selectedProductVariant.
        callUserCartAPI()
        initializeAndLoadData()
        registerClicks()
    }

    private fun callUserCartAPI() {
        myCartAPIRequest.getEcommerceUserCart(requireContext(), object : APIResponseListener {
            override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                // Only a reply with request id 47 updates the badge.
                if (requestId == 47) {
                    myCartResponse = modelObject as UserCartResponse

                    // An empty cart leaves the badge as the layout defines it.
                    if (myCartResponse!!.products.size > 0) {
                        // The badge views are skipped if the reply arrives after the view is gone.
                        view?.findViewById<ConstraintLayout>(R.id.cartBadgeLayout)
                            ?.setVisibility(View.VISIBLE)
                        view?.findViewById<TextView>(R.id.tvCartBadge)
                            ?.setText(myCartResponse!!.products.size.toString())

                        // Saves the count in preferences before asking the host activity to
                        // refresh its own cart badge.
                        PreferenceUtils.setValueForKey(
                            "ecommerceCartSize",
                            myCartResponse!!.products.size
                        )
                        (context as? HomeActivity)?.updateHomeCartBadge()
                    }
                }
            }

            // Cart fetch errors are ignored and the badge stays unchanged.
            override fun onAPIErrorResponse(requestId: Int) {}

            override fun onAPIErrorResponse(requestId: Int, message: String) {}
        })
    }

    private fun registerClicks() {
        binding.ivItemAdd.setOnClickListener(this)
        binding.ivItemSub.setOnClickListener(this)
        binding.tvAddtoCart.setOnClickListener(this)
        binding.imageBackCheckout.setOnClickListener(this)
        binding.cartLayout.setOnClickListener(this)
    }

    /**
     * Goes back to the product list and highlights the ecommerce tab.
     */
    override fun onBackPressed() {
        (context as HomeActivity).selectedBottomNavigation(R.id.ecommerce)

        (requireActivity() as HomeActivity).changeFragment(
            EcommerceProductFragment.ecommerceProductFragment(),
            getFragmentName(),
            R.id.containerMainFragment,
            false
        )
    }

    private fun initializeAndLoadData() {
        // Loads the product image into the view found through requireView, so this must run after
        // the view exists.
        Glide.with(requireContext()).load(product?.product_image)
            .into(requireView().findViewById<ImageView>(R.id.product_image))

        binding.productName.text = product?.product_title

        // Without a description the text view keeps its layout visibility.
        if (product != null && product?.product_description != null) {
            binding.productDesc.visibility = View.VISIBLE
            binding.productDesc.text = product?.product_description
        }

        // Product price and quantity
        if ((selectedProductVariant?.quantity ?: 0) <= 0) {
            binding.tvAddtoCart.isEnabled = false
            binding.productQuantity.text =
                "Select Volume: 0" + product?.unit_of_measure
            binding.totalPrice.text =
                "Rs.0"
        } else {
            if (unitCount > 0) {
                binding.tvItemCounter.text = unitCount.toString()
            }
            binding.productQuantity.text =
                "Select Volume: " + selectedProductVariant!!.unit_count + product?.unit_of_measure
            // A deal shows the discount price as the total and the regular price beside it; both
            // are truncated, so 249.9 shows as "Rs. 249".
            val isSingleVariantHaveDeal =
                selectedProductVariant!!.is_deal
            if (isSingleVariantHaveDeal) {
                binding.actualPrice.visibility = View.VISIBLE
                binding.totalPrice.text = "Rs. " + selectedProductVariant!!.discount_price.toInt()
                binding.actualPrice.text = "Rs. " + selectedProductVariant!!.price.toDouble().toInt()
            } else {
                binding.totalPrice.text = "Rs. " + selectedProductVariant!!.price.toDouble().toInt()
                binding.actualPrice.visibility = View.GONE
            }
        }

        // Product Images
        if (product?.product_variants?.size!! > 0) {
            binding.rvProductImage.visibility = View.VISIBLE
            initializeRecyclerView()
        }
    }

    /**
     * The adapter gets selectedIndex to mark the initial variant and this fragment to report taps
     * to onVariantClick.
     */
    private fun initializeRecyclerView() {
        binding.rvProductImage.adapter =
            ProductDetailRecyclerAdapter(
                requireContext(),
                product!!,
                selectedIndex,
                this
            )
    }

    /**
     * Handles the add-to-cart reply: shows a toast and returns to the product list; an exception
     * here, such as requireContext failing after detach, is only printed.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        when (requestId) {
            47 -> try {
                Toast.makeText(requireContext(), "Item Added Successfullt", Toast.LENGTH_SHORT)
                    .show()

                (context as HomeActivity).selectedBottomNavigation(R.id.ecommerce)
                (requireActivity() as HomeActivity).changeFragment(
                    EcommerceProductFragment.ecommerceProductFragment(),
                    getFragmentName(),
                    R.id.containerMainFragment,
                    false
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dismisses the host's progress dialog if the host is a HomeActivity that has one.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (activity as? HomeActivity)?.kProgressHud?.dismiss()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (activity as? HomeActivity)?.kProgressHud?.dismiss()
    }

    /**
     * An in-stock tap updates the volume and price, re-enables adding, resets the count and makes
     * this variant the selection; an out-of-stock tap shows zeros and disables adding but leaves
     * selectedProductVariant unchanged.
     */
    override fun onVariantClick(productVariant: ProductVariant) {
        if (productVariant.quantity > 0) {
            binding.productQuantity.text =
                "Select Volume: " + productVariant.unit_count + product?.unit_of_measure
            binding.tvAddtoCart.isEnabled = true

            if (productVariant.is_deal) {
                binding.actualPrice.visibility = View.VISIBLE
                binding.totalPrice.text = "Rs. " + productVariant.discount_price.toInt()
                binding.actualPrice.text = "Rs. " + productVariant.price.toDouble().toInt()
            } else {
                binding.totalPrice.text = "Rs. " + productVariant.price.toDouble().toInt()
                binding.actualPrice.visibility = View.GONE
            }

            // A count of 1 always fits, because this branch only runs when the quantity is above
            // 0.
            unitCount = 1
            binding.tvItemCounter.text = unitCount.toString()
            selectedProductVariant = productVariant
        } else {
            binding.tvAddtoCart.isEnabled = false
            binding.productQuantity.text =
                "Select Volume: 0" + product?.unit_of_measure
            binding.totalPrice.text =
                "Rs.0"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivItemAdd -> {
                // Increments only while below stock: with quantity 3 and a count of 3 the toast
                // appears instead.
                if (selectedProductVariant!!.quantity > 0 && unitCount < selectedProductVariant!!.quantity) {
                    unitCount++
                    if (unitCount > 0) {
                        binding.tvItemCounter.text = unitCount.toString()
                    }
                } else
                    Toast.makeText(
                        requireContext(),
                        "Unit count can't be greater than Quantity.",
                        Toast.LENGTH_SHORT
                    ).show()
            }

            R.id.ivItemSub -> {
                // Decrementing stops at 1: a count of 1 drops to 0 and is set back to 1.
                if (selectedProductVariant!!.quantity > 0) {
                    unitCount--
                    if (unitCount > 0) {
                        binding.tvItemCounter.text = unitCount.toString()
                    } else {
                        unitCount = 1
                        binding.tvItemCounter.text = unitCount.toString()
                    }
                }
            }

            R.id.tvAddtoCart -> addToCart()

            // Same navigation as onBackPressed.
            R.id.image_back_checkout -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.ecommerce)
                (requireActivity() as HomeActivity).changeFragment(
                    EcommerceProductFragment.ecommerceProductFragment(),
                    getFragmentName(),
                    R.id.containerMainFragment,
                    false
                )
            }

            // Opens checkout with the cart tab highlighted.
            R.id.cartLayout -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.cart)
                (requireActivity() as HomeActivity).changeFragment(
                    CheckoutEcommerceFragment.checkoutEcommerceFragment(),
                    getFragmentName(),
                    R.id.containerMainFragment,
                    true
                )
            }
        }
    }

    /**
     * Sends the product id, the selected variant id and unitCount; the reply comes back to this
     * fragment's onAPISuccessResponse.
     */
    private fun addToCart() {
        val productID = product?.id
        val productVariantID = selectedProductVariant?.id
        // Either !! throws if the product or the selected variant is missing.
        addCartAPIRequest.addEcommerceProductCart(
            requireContext(),
            UpdateUserCart(
                UserCart(
                    product_id = productID!!,
                    product_variant_id = productVariantID!!,
                    quantity = unitCount
                )
            ), this
        )
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_product_detail
    }

    /**
     * Passed as the name in every changeFragment call made here.
     */
    override fun getFragmentName(): String {
        return "Product Detail"
    }

    /**
     * The listener passed in is ignored.
     */
    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }
}
