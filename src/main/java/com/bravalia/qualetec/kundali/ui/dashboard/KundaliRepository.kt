/*
 * Keeps a KundaliApiService privately and declares no members beyond those inherited from
 * BaseRepository.
 */
package com.bravalia.qualetec.kundali.ui.dashboard

import com.bravalia.qualetec.kundali.common.BaseRepository
import com.bravalia.qualetec.kundali.data.network.KundaliApiService

class KundaliRepository(
    private val apiService: KundaliApiService,
) : BaseRepository() {

}
