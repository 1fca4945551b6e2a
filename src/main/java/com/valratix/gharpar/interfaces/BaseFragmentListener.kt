/*
 * A marker interface with no members, so implementing it requires nothing.
 */
package com.valratix.gharpar.interfaces

interface BaseFragmentListener {
    }
