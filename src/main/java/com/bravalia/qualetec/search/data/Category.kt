package com.bravalia.qualetec.search.data

/**
 * Holds one category's id, name, image, language and short name, all nullable, with status
 * defaulting to false.
 */
data class Category(
         var _id: String? = null,

    var categoryName: String? = null,
    var image: String? = null,
    var language: String? = null,
    var shortName: String? = null,
    var status: Boolean = false
)
