/*
 * Shows a shopping catalogue with a category strip, a paged product grid, a search box and a cart
 * badge. When the network is up, onViewCreated shows the progress HUD and asks for the user's cart
 * and the products. A success with id 44 fills the category strip and loads page 1 of the first
 * category, and id 47 stores the cart size and shows the badge. Product pages come back through a
 * separate listener in categoryProductApi, which drops replies whose category or page is no longer
 * current. Pages are appended to categoryProductAPIResponse, the grid is rebuilt, and a scroll
 * listener asks for the next page; search filters only what is already loaded.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.EcommerceCategoryProductAPIRequest
import com.valratix.gharpar.apis_request.EcommerceProductAPIRequest
import com.valratix.gharpar.apis_request.EcommerceUserCartApiRequest
import com.valratix.gharpar.databinding.FragmentEcommerceProductBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.OnCategoryClickListener
import com.valratix.gharpar.interfaces.OnProductClickListener
import com.valratix.gharpar.models.EcommerceCategory
import com.valratix.gharpar.models.PagingModel
import com.valratix.gharpar.models.Product
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.responses.SpecificCategoryProductResponse
import com.valratix.gharpar.responses.UserCartResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.EcommerceCategoryRecyclerAdapter
import com.valratix.gharpar.views.adapters.EcommerceProductRecyclerAdapter

/**
 * The fragment is its own listener, so `this` is handed to the API requests, the adapters and the
 * clickable views.
 */
class EcommerceProductFragment : BaseFragment(), APIResponseListener, OnCategoryClickListener,
    OnProductClickListener, View.OnClickListener {

    companion object {
        fun ecommerceProductFragment(): EcommerceProductFragment {
            return EcommerceProductFragment()
        }
    }

    private var userCartResponse: UserCartResponse? = null
    private val ecommerceProductAPIRequest = EcommerceProductAPIRequest()
    private var ecommerceCategoryResponse: EcommerceCategory? = null
    /**
     * Holds every page loaded so far for the current category, so searchProduct can filter all of
     * them.
     */
    private var categoryProductAPIResponse: SpecificCategoryProductResponse? = null
    private val ecommerceCategoryProductAPIRequest = EcommerceCategoryProductAPIRequest()
    private val userCartApiRequest = EcommerceUserCartApiRequest()
    private var _binding: FragmentEcommerceProductBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, so it is only usable between
     * onCreateView and the view's teardown.
     */
    val binding: FragmentEcommerceProductBinding
        get() = _binding!!

    /**
     * Stays -1 until a category response sets it from the first category.
     */
    private var categoryId = -1
    /**
     * Page most recently requested; replies for any other page are ignored in categoryProductApi.
     */
    private var currentPage = 1
    private var totalItems = -1
    private var scrolledItems = -1
    private var currentItems = -1
    /**
     * Set by a drag and cleared when a page is requested, so one drag can trigger at most one page
     * load.
     */
    private var isScrolling = false
    /**
     * Assigned only when a non-empty list is shown, and read by onScrolled.
     */
    private lateinit var manager: StaggeredGridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEcommerceProductBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_ecommerce_product
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun getFragmentName(): String {
        return "E-commerce"
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no network, only the error dialog is shown; no request is sent and no listener is
        // attached.
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            view.let {
                AppUtils.showBottomNavigationView(
                    requireActivity(),
                    (context as HomeActivity).findViewById<CardView>(R.id.bottomNavigationView)
                )
                (context as HomeActivity).selectedBottomNavigation(R.id.bottomIconEcommerce)

                (context as HomeActivity).kProgressHud?.show()
                // The HUD shown just above is dismissed by setupProductRecyclerView or by the
                // no-message category error.
                userCartApiRequest.getEcommerceUserCart(requireContext(), this)
                getAllProducts()
                registerClicks()

                _binding!!.searchBar
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Each keystroke refilters the loaded products; no request is sent.
                            s?.let {
                                searchProduct(s)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {

                        }
                    })
            }
        } else AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
    }

    /**
     * Matching ignores case, so "tea" finds "Green Tea", and an empty string matches every
     * product. When no category page has loaded yet, the grid is hidden; an empty match also hides
     * it, through setupProductRecyclerView.
     */
    private fun searchProduct(s: CharSequence?) {
        if (s != null) {
            categoryProductAPIResponse?.products?.filter {
                it.product_title.contains(s, true)
            }?.let {
                setupProductRecyclerView(it)
            } ?: run {
                _binding!!.rvProducts.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        (context as HomeActivity).selectedBottomNavigation(R.id.bottomIconEcommerce)
        super.onResume()
    }

    private fun registerClicks() {
        _binding!!.apply {
            cartLayout.setOnClickListener(this@EcommerceProductFragment)
            backImageView.setOnClickListener(this@EcommerceProductFragment)
        }
    }

    /**
     * Fills the greeting header from the activity's user before sending the product request.
     */
    private fun getAllProducts() {
        val appData = (context as HomeActivity).appUser
        Glide.with(requireContext()).load(appData.profile_photo_url).into(_binding!!.clientImage)
        _binding!!.clientName.text = "Hello, ${appData.first_name} ${appData.last_name}"
        _binding!!.cartLayout.visibility = View.VISIBLE
        ecommerceProductAPIRequest.getEcommerceProduct(requireContext(), this)
    }

    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // Any exception is printed and swallowed. For example, an empty product_categories list
        // throws on index 0, so the strip stays empty and no product page is requested.
        try {
            when (requestId) {
                // currentPage is still 1 here, so the page-1 reply passes the check in
                // categoryProductApi.
                44 -> {
                    ecommerceCategoryResponse = modelObject as EcommerceCategory?
                    categoryId = ecommerceCategoryResponse!!.product_categories[0].id

                    _binding!!.rvTypes.adapter = EcommerceCategoryRecyclerAdapter(
                        requireContext(),
                        ecommerceCategoryResponse!!, this,
                        0
                    )
                    categoryProductApi(1)
                }
                // The size is saved even when it is 0. The badge is only made visible when there
                // is at least one product, and is never hidden here.
                47 -> {
                    userCartResponse = modelObject as UserCartResponse?
                    PreferenceUtils.setValueForKey(
                        "ecommerceCartSize",
                        userCartResponse!!.products.size
                    )
                    if (userCartResponse!!.products.size > 0) {
                        _binding!!.cartBadgeLayout.visibility = View.VISIBLE
                        _binding!!.tvCartBadge.text = userCartResponse!!.products.size.toString()
                        (context as HomeActivity).updateHomeCartBadge()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    /**
     * Errors for the cart and product requests are ignored, so the HUD stays up if one of these
     * fails.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    override fun onAPIErrorResponse(requestId: Int) {
    }

    /**
     * Resetting currentPage and updating categoryId first makes late replies for the old category
     * or for later pages fail the check in categoryProductApi.
     */
    override fun onItemClicked(categoryId: Int) {
        this.categoryId = categoryId
        currentPage = 1
        _binding!!.searchBar.text.clear()
        (context as HomeActivity).kProgressHud?.show()
        categoryProductApi(1)
    }

    /**
     * Opens the detail screen for the tapped product in containerMainFragment.
     */
    override fun onProductClick(product: Product) {
        (requireActivity() as HomeActivity).changeFragment(
            ProductDetailFragment.productDetailFragment(product),
            fragmentName,
            R.id.containerMainFragment, true
        )
    }

    override fun onClick(v: View) {
        // The back arrow returns to SelectionFragment. The cart switches the bottom icon to order
        // status and opens checkout.
        when (v.id) {
            R.id.backImageView -> {
                (requireActivity() as HomeActivity).changeFragment(
                    SelectionFragment.selectionFragment(),
                    fragmentName,
                    R.id.containerMainFragment, false
                )
            }
            R.id.cartLayout -> {
                (context as HomeActivity).selectedBottomNavigation(R.id.bottomIconOrderStatus)
                (requireActivity() as HomeActivity).changeFragment(
                    CheckoutEcommerceFragment.checkoutEcommerceFragment(),
                    fragmentName,
                    R.id.containerMainFragment, true
                )
            }
        }
    }

    /**
     * The system back press does the same as the back arrow.
     */
    override fun onBackPressed() {
        (requireActivity() as HomeActivity).changeFragment(
            SelectionFragment.selectionFragment(),
            fragmentName,
            R.id.containerMainFragment, false
        )
    }

    /**
     * Captures categoryId when the request is sent. Example: page 2 of category 3 is pending and
     * the user taps category 5; categoryId becomes 5 and currentPage becomes 1, so the reply for
     * category 3 is dropped.
     */
    fun categoryProductApi(pageNumber: Int) {
        val requestedCategoryId = categoryId
        ecommerceCategoryProductAPIRequest.getEcommerceCategoryProduct(
            requireContext(), categoryId, pageNumber, object : APIResponseListener {
                override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                    // Only id 45 replies for the still-current category and page are used; every
                    // other reply is discarded silently.
                    if (requestId == 45 && requestedCategoryId == categoryId && pageNumber == currentPage) {
                        val data = modelObject as SpecificCategoryProductResponse
                        // Every product is stamped with the categoryId that was current when the
                        // request was sent.
                        data.products.forEachIndexed { index, product ->
                            data.products[index].ProductCategoryId = requestedCategoryId
                        }
                        // A later page is added after the products already loaded; a new layout
                        // manager and adapter are made each time.
                        categoryProductAPIResponse = if (pageNumber > 1) data.copy(products = categoryProductAPIResponse!!.products + data.products) else data
                        // The scroll position is saved before the layout manager and adapter are
                        // replaced, so an appended page keeps the user's place. Page 1 gets null
                        // and starts at the top.
                        val listState = if (pageNumber > 1) _binding!!.rvProducts.layoutManager?.onSaveInstanceState() else null
                        setupProductRecyclerView(categoryProductAPIResponse!!.products)
                        listState?.let { _binding!!.rvProducts.layoutManager?.onRestoreInstanceState(it) }
                        // Passes only this page's paging data; the totals in it bound the next
                        // load.
                        pagingScrollListener(data.paging_data)
                    }

                }

                override fun onAPIErrorResponse(requestId: Int, message: String) {
                }

                // Only this no-message error dismisses the HUD; the message variant leaves it
                // showing.
                override fun onAPIErrorResponse(requestId: Int) {
                    (activity as? HomeActivity)?.kProgressHud?.dismiss()
                }
            })
    }

    /**
     * The HUD is dismissed in both branches. An empty list hides the grid and leaves the previous
     * manager in place.
     */
    private fun setupProductRecyclerView(model: List<Product>) {
        (context as HomeActivity).kProgressHud?.dismiss()
        if (model.isNotEmpty()) {
            _binding!!.rvProducts.visibility = View.VISIBLE
            // Two vertical columns of varying height.
            manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            _binding!!.rvProducts.layoutManager = manager
            _binding!!.rvProducts.adapter =
                EcommerceProductRecyclerAdapter(requireContext(), model, this)
        } else _binding!!.rvProducts.visibility = View.GONE
    }

    private fun pagingScrollListener(pagingData: PagingModel) {
        // Each category response replaces the earlier listener with one holding its pagingData.
        _binding!!.rvProducts.clearOnScrollListeners()
        _binding!!.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms paging; flings and programmatic scrolls alone do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of laid-out views, which can include partly visible
                // rows.
                currentItems = manager.childCount
                // Takes the first visible position of span 0 only.
                scrolledItems = manager.findFirstVisibleItemPositions(null)[0]
                totalItems = manager.itemCount
                // Loads the next page only once a drag has started, the visible count plus
                // scrolledItems (the first visible position) reaches the adapter count, and both
                // the record and page totals allow more.
                if (isScrolling && currentItems + scrolledItems >= totalItems && totalItems < pagingData.total_records && currentPage < pagingData.total_pages) {
                    // load the next page
                    currentPage += 1
                    // Example: total_records 50, total_pages 3, 20 items loaded, first visible 14,
                    // 6 children. Then 6+14=20 reaches 20, 20<50 and page 1<3, so currentPage
                    // becomes 2. Clearing isScrolling stops later onScrolled calls from sending
                    // page 3 before another drag.
                    isScrolling = false
                    // currentPage is raised before the call, so this page's reply matches the
                    // check in categoryProductApi.
                    categoryProductApi(currentPage)
                }
            }
        })
    }
}
