package com.valratix.gharpar.apis_request

import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.models.PopularServicesModel

/**
 * A helper class for handling type-safe deserialization of a list of `PopularServicesModel`
 * objects using Gson's `TypeToken`.
 *
 * This class is used to retrieve the type information for deserializing JSON responses
 * into a list of `PopularServicesModel`.
 */
class PopularServiceListType : TypeToken<List<PopularServicesModel?>?>()
