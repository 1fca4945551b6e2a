/*
 * Subclasses Gson's TypeToken so the List<PopularServicesModel> element type survives erasure
 * during deserialization.
 */
package com.valratix.gharpar.views.fragments

import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.models.PopularServicesModel

internal class PopularServicesListTypeToken : TypeToken<List<PopularServicesModel>>()
