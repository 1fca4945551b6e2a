package com.valratix.gharpar.common

import com.valratix.gharpar.network.ApiInterface
import com.valratix.gharpar.network.RetrofitInstanceBuilder

/** The one API client every request class goes through. */
val API_INSTANCE: ApiInterface = RetrofitInstanceBuilder.getInstance()
