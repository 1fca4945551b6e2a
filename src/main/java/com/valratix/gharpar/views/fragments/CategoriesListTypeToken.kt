/*
 * Subclasses Gson's TypeToken so the List<ServiceCategoriesModel> element type survives erasure
 * during deserialization.
 */
package com.valratix.gharpar.views.fragments

import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.models.ServiceCategoriesModel

internal class CategoriesListTypeToken : TypeToken<List<ServiceCategoriesModel>>()
