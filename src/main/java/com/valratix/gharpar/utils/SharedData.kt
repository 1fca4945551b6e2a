/*
 * Keeps one process-wide SharedData, reached through instance, whose bottom navigation entries
 * list is shared by all callers.
 */
package com.valratix.gharpar.utils

class SharedData {
    fun getMyBottomNavEntries(): ArrayList<String>? {
        // Creates an empty list whenever none is held, so this getter never returns null, even
        // after setMyBottomNavEntries(null).
        if (bottomNavEntries == null) {
            bottomNavEntries = ArrayList()
        }
        return bottomNavEntries
    }

    fun setMyBottomNavEntries(bottomNavEntries: ArrayList<String>?) {
        this.bottomNavEntries = bottomNavEntries
    }

    var bottomNavEntries: ArrayList<String>? = null


    companion object {

        var ourInstance: SharedData =
            SharedData()

        val instance: SharedData
            get() {
                return ourInstance
            }
    }
}
