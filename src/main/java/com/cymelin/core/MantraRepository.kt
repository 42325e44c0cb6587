/*
 * Loads gods and music from a local store and falls back to the API when the store has nothing,
 * handing results out as LiveData. getGods returns the local gods query for the uppercased
 * language. When that query is empty, it fetches from the API and inserts the results into the
 * store, so the same query emits them. loadMusic attaches one observer to the local query for a
 * request and publishes non-empty rows to musicLiveData, which callers read through
 * getMusicLiveData. Empty local music starts a fetch that inserts rows, or, with shouldFetchAlso,
 * a refresh that updates them; API errors publish null and empty API answers publish the empty
 * list.
 */
package com.cymelin.core

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.k.result.ApiErrorResponse
import com.k.result.ApiSuccessResponse
import com.lanmevo.mantra.data.ApiService
import com.lanmevo.mantra.data.LocalRepository
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import java.util.Locale

class MantraRepository (private val application: Application){
    private val apiService: ApiService = ApiService()
    private val localRepository: LocalRepository = LocalRepository(application)
    private lateinit var godModels: LiveData<List<GodModel>>
    private lateinit var musicModelsTemp: LiveData<List<MusicModel>>
    private var godsObserver: Observer<List<GodModel>>? = null
    private var musicObserver: Observer<List<MusicModel>>? = null
    /**
     * The single output of loadMusic: null means the API failed, an empty list means the API
     * returned no songs, anything else comes from the local store.
     */
    private val musicLiveData = MutableLiveData<List<MusicModel>?>()
    val tag = "Repository_CymeLin"

    fun getGods(language: String): LiveData<List<GodModel>>{
        // godsObserver is non-null only after godModels has been assigned, so this removal never
        // touches the uninitialised lateinit field.
        godsObserver?.let { godModels.removeObserver(it) }
        // The local query uses the uppercased language with Locale.ROOT so the key does not depend
        // on the device locale, while the API fetch receives the language as passed in.
        godModels = localRepository.getGodsByLanguage(language.uppercase(Locale.ROOT))
        // The previous observer is removed above, so only the latest getGods call keeps one.
        val observer = Observer<List<GodModel>> {
            // Nothing stored locally yet, so load it from the API
            if(godModels.value!!.isEmpty()){
                fetchGods(language)
            }
        }
        godsObserver = observer
        godModels.observeForever(observer)
        return godModels;
    }

    private fun fetchGods(language: String) {
        // The API result is observed forever and never returned; stored gods reach callers only
        // through the godModels query observed above.
        apiService.getGods(language)?.observeForever { result ->
            Log.e(tag, "got the api response")
            if(result is ApiErrorResponse){
                Log.e(tag, "error " + result.getErrorMessage())
            }
            if(result is ApiSuccessResponse){
                localRepository.insertGodsList(result.getData())
            }

        }
    }

    fun loadMusic(musicApiRequest: MusicApiRequest, shouldFetchAlso: Boolean){

        Log.e("getMusic", "in")
        // As in getGods, musicObserver being set guarantees musicModelsTemp was already assigned.
        musicObserver?.let { musicModelsTemp.removeObserver(it) }
        musicModelsTemp = localRepository.getMusicByRequest(musicApiRequest)
        // The previous query's observer is removed above, so only the latest request is observed.
        val observer = Observer<List<MusicModel>> {
            Log.e("getMusic", "observer")
            // Empty local data triggers an API fetch unless the online refresh below already
            // fetches (both would store the songs, so each would be listed twice); non-empty data
            // is published to musicLiveData.
            if(musicModelsTemp.value == null || musicModelsTemp.value!!.isEmpty()){
                Log.e("getMusic", "in if")
                if(!shouldFetchAlso)fetchMusic(musicApiRequest)
            }else {
                Log.e("getMusic", "in else")
                Log.e("getMusic", "in else : " + musicModelsTemp.value!!.size)
                musicLiveData.value = musicModelsTemp.value

            }
        }
        musicObserver = observer
        musicModelsTemp.observeForever(observer)
        // Checked right after attaching the observer; if no rows are available yet and
        // shouldFetchAlso is set, the refresh starts here instead of from the observer.
        if(musicModelsTemp.value == null || musicModelsTemp.value!!.isEmpty()) {
            if(shouldFetchAlso)fetchMusicFallback(musicApiRequest)
        }
    }

    fun getMusicLiveData(): MutableLiveData<List<MusicModel>?>{
        return musicLiveData
    }

    private fun fetchMusic(musicApiRequest: MusicApiRequest) {
        apiService.fetchMusic(musicApiRequest)?.observeForever { result ->
            Log.e(tag, "got the api response")
            if(result is ApiErrorResponse){
                Log.e(tag, "error " + result.getErrorMessage())
                musicLiveData.value = null
            }
            if(result is ApiSuccessResponse){
                Log.e(tag, "api response success")
                // An empty answer is published directly; a non-empty one goes to the store and
                // reaches musicLiveData through the query observer.
                if(result.getData().isEmpty()){
                    musicLiveData.value = result.getData()
                }else {
                    for(r in result.getData()){
                        // Every song is tagged with the requested god before storing, e.g. a
                        // request for god 7 stores rows with god_id 7.
                        r.god_id = musicApiRequest.god
                    }
                    localRepository.insertMusicList(result.getData())
                }
            }
        }
    }

    private fun fetchMusicFallback(musicApiRequest: MusicApiRequest) {
        apiService.fetchMusic(musicApiRequest)?.observeForever { result ->
            Log.e(tag, "got the api response")
            if(result is ApiErrorResponse){
                Log.e(tag, "error " + result.getErrorMessage())
                musicLiveData.value = null
            }
            if(result is ApiSuccessResponse){
                Log.e(tag, "api response success")
                if(result.getData().isEmpty()){
                    musicLiveData.value = result.getData()
                }else {
                    for(r in result.getData()){
                        r.god_id = musicApiRequest.god
                    }
                    // Differs from fetchMusic only in updating stored songs rather than inserting
                    // them.
                    localRepository.updateMusicList(result.getData());
                }
            }
        }
    }

    /**
     * Records where the song with this id was saved on the device.
     */
    fun markDownloaded(localPath: String, id: Long) {
        localRepository.updateMusic(localPath, id)
    }


}
