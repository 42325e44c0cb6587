package com.bravalia.qualetec.dailyshare.data.model.request

/**
 * Body of the daily-status category list request.
 */
class CategoryRequest(var language: String)
