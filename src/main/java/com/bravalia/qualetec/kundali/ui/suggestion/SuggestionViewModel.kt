/*
 * Loads four kinds of suggestions for the selected profile (gem, puja, rudraksha, sadhesati) and
 * publishes each through its own LiveData. Every load follows the same path: read the profile's
 * cached suggestion row, publish the matching cached field if present, otherwise call the
 * repository's network method. On success the result is merged into the shared row under a lock,
 * then published. On failure it goes to errorModel from the base class.
 */
package com.bravalia.qualetec.kundali.ui.suggestion

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.kundali.common.BaseAndroidViewModel
import com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal
import com.bravalia.qualetec.kundali.data.network.models.response.BasicGemDetails
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.PoojaSuggesion
import com.bravalia.qualetec.kundali.data.network.models.response.RudhrakshaSuggestion
import com.bravalia.qualetec.kundali.data.network.models.response.SadhesatiSuggestion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuggestionViewModel(private var repository: SuggestionRepository, app: Application) :
    BaseAndroidViewModel(app) {
    /**
     * The JvmName renames the lazy property's generated private getter, which would otherwise
     * clash on the JVM with the public getter function of the same name below. The same applies to
     * the next three holders.
     */
    @get:JvmName("pujaSuggestionHolder")
    private val pujaSuggestion by lazy {
        MutableLiveData<PoojaSuggesion>()
    }

    @get:JvmName("basicGemDetailsHolder")
    private val basicGemDetails by lazy {
        MutableLiveData<BasicGemDetails>()
    }

    @get:JvmName("basicRudhrakshaSuggestionHolder")
    private val basicRudhrakshaSuggestion by lazy {
        MutableLiveData<RudhrakshaSuggestion>()
    }

    @get:JvmName("sandeshatiDetailsHolder")
    private val sandeshatiDetails by lazy {
        MutableLiveData<SadhesatiSuggestion>()
    }

    // Shared by all instances: each suggestion tab gets its own view model but they write the same row.
    private companion object {
        /**
         * A Mutex is not reentrant, so code inside withLock must never take cacheLock again or it
         * suspends forever.
         */
        val cacheLock = Mutex()
    }

    init {
        // The init block reads the persisted locale once, when the view model is constructed.
        var localePers = LocaleHelper.getPersistedData(app)
        setPersistedData(localePers)
    }

    fun getBasicGemDetails(): MutableLiveData<BasicGemDetails> {
        return basicGemDetails
    }

    fun getBasicRudhrakshaSuggestion(): MutableLiveData<RudhrakshaSuggestion> {
        return basicRudhrakshaSuggestion
    }

    /**
     * Fetches the gem suggestion. A rudraksha or sadhesati load also updates the selected profile,
     * but this one does not.
     */
    fun loadGemSuggestion() {
        viewModelScope.launch {
            val prof = repository.getSelectedProfile2()
            val local = repository.providePoojaSuggestionLocal(prof)
            // If no row exists for the profile, local is null and the method falls through to the
            // network, the same as when the row exists but has no gem field.
            if (local?.gemSuggestion != null) {
                Log.d("from cache", "gem details")
                basicGemDetails.setValue(local?.gemSuggestion)
                return@launch
            }
            val result = repository.provideGemSuggestion(prof)
            when (result) {
                is Either.Right -> {
                    // The row is read again inside the lock rather than reusing local, because
                    // another load may have saved its own field since then. Example: the puja load
                    // stores poojaSuggestions while the gem request is in flight. The fresh read
                    // keeps poojaSuggestions and adds gemSuggestion. Writing the stale copy back
                    // would have dropped poojaSuggestions.
                    cacheLock.withLock {
                        // With no row yet, an empty PoojaSuggestionsLocal is created, so the first
                        // successful load produces a row holding only its own field.
                        val localCache = repository.providePoojaSuggestionLocal(prof) ?: PoojaSuggestionsLocal()
                        localCache.gemSuggestion = result.response
                        repository.insertPoojaSuggestion(prof, localCache)
                    }
                    // The value is published only after the lock is released, so observers see
                    // data that is already saved.
                    basicGemDetails.setValue(result.response)
                }
                is Either.Left -> {
                    // On failure nothing is cached, so the next call tries the network again.
                    errorModel.value = result.error
                }
            }
        }
    }

    fun getPujaSuggestion(): MutableLiveData<PoojaSuggesion> {
        return pujaSuggestion
    }

    /**
     * Fetches the puja suggestion using the same cache-then-network steps as the gem load.
     */
    fun loadPujaSuggestion() {
        viewModelScope.launch {

            val prof = repository.getSelectedProfile2()

            val local = repository.providePoojaSuggestionLocal(prof)

            if (local?.poojaSuggestions != null) {
                pujaSuggestion.setValue(local?.poojaSuggestions)
                return@launch
            }

            val result = repository.providePujaSuggestion(prof)
            when (result) {
                is Either.Right -> {
                    cacheLock.withLock {
                        var localCache = repository.providePoojaSuggestionLocal(prof) ?: PoojaSuggestionsLocal()
                        localCache.poojaSuggestions = result.response
                        repository.insertPoojaSuggestion(prof, localCache)
                    }
                    pujaSuggestion.setValue(result.response)
                }
                is Either.Left -> {
                    errorModel.value = result.error
                }
            }
        }
    }


    fun getRepository(): SuggestionRepository {
        return repository
    }

    // The locale value is accepted but not stored.
    fun setPersistedData(data: String) {
    }

    /**
     * Fetches the rudraksha suggestion the same way.
     */
    fun loadRudrakshaSuggestion() {
        viewModelScope.launch {
            val prof = repository.getSelectedProfile2()
            val local = repository.providePoojaSuggestionLocal(prof)
            if (local?.rudhrakshaSuggestion != null) {
                basicRudhrakshaSuggestion.setValue(local?.rudhrakshaSuggestion)
                return@launch
            }
            val result = repository.provideRudhrakshaSuggestion(prof)
            when (result) {

                is Either.Right -> {
                    cacheLock.withLock {
                        val localCache = repository.providePoojaSuggestionLocal(prof) ?: PoojaSuggestionsLocal()
                        localCache.rudhrakshaSuggestion = result.response
                        repository.insertPoojaSuggestion(prof, localCache)
                    }
                    // Only a fresh network success reaches this call. A cache hit returns earlier
                    // without updating the profile.
                    repository.updateSelectedProfile(prof)
                    basicRudhrakshaSuggestion.setValue(result.response)
                }
                is Either.Left -> {
                    errorModel.value = result.error
                }
            }
        }
    }

    /**
     * Fetches the sadhesati suggestion the same way. It also updates the selected profile after a
     * successful network fetch.
     */
    fun loadSadhesatiSuggestion() {
        viewModelScope.launch {
            val prof = repository.getSelectedProfile2()
            val local = repository.providePoojaSuggestionLocal(prof)
            if (local?.sadhesatiSuggestion != null) {
                sandeshatiDetails.setValue(local?.sadhesatiSuggestion)
                return@launch
            }
            val result = repository.provideSadhesatiSuggestion(prof)
            when (result) {
                is Either.Right -> {
                    cacheLock.withLock {
                        val localCache = repository.providePoojaSuggestionLocal(prof) ?: PoojaSuggestionsLocal()
                        localCache.sadhesatiSuggestion = result.response
                        repository.insertPoojaSuggestion(prof, localCache)
                    }
                    repository.updateSelectedProfile(prof)
                    sandeshatiDetails.setValue(result.response)
                }
                is Either.Left -> {
                    errorModel.value = result.error
                }
            }
        }
    }

    /**
     * Returns the holder filled by loadSadhesatiSuggestion. It stays empty until that load
     * publishes a value.
     */
    fun getSandeshatiDetails(): MutableLiveData<SadhesatiSuggestion> {
        return sandeshatiDetails
    }
}
