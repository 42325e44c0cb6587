/*
 * Lets the user pick a city for the profile kept in preferences. onCreate binds the layout, then
 * setupViews loads the profile JSON and fills the city list. Tapping the city view opens a dialog
 * whose list filters as the user types. Picking a city geocodes it, writes the city and location
 * back to the same preference, and reveals the continue view. The user, location and city list are
 * fields that these steps share.
 */
package com.bravalia.qualetec.account.profile.location

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.rest.user.Location
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.databinding.CityDialogBinding
import com.bravalia.qualetec.databinding.DetailTextBinding
import com.panchang.malayalamcalender.R

class SelectCityActivity : AppCompatActivity(), View.OnClickListener, CityAdapter.CityClickListener {
    private var user: UserBeeen= UserBeeen()
    private lateinit var currentLocation: Location
    private lateinit var binding: DetailTextBinding
    val searchResults: ArrayList<String> = ArrayList()
    val cities: ArrayList<String> = ArrayList()
    private lateinit var progressDialog: ProgressDialog

    private fun setupViews() {
        val sp = PreferenceUtills.getInstance(this)
        val gson = Gson()
        val userStr = sp.getStringPreference("profileobj")
        // Replaces the default UserBeeen with the stored profile, and the greeting below falls
        // back to the bare hello string when firstName is null.
        user = gson.fromJson(userStr, UserBeeen::class.java)
        binding.quaternaryText.text =
            if (user.firstName != null) getString(R.string.hello) + " " + user.firstName else getString(
                R.string.hello
            )
        currentLocation = Location()
        // This runs once per onCreate, and the list it fills is what both the dialog adapter and
        // the search filter read.
        cities.addAll(resources.getStringArray(R.array.india_top_places))
        binding.primaryText.setOnClickListener(this)
        binding.tertiaryText.setOnClickListener(this)
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
    }

    private lateinit var cityDialog: AlertDialog
    private fun showCitySearchDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val searchDialogbinding = CityDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(searchDialogbinding.root)
        cityDialog = dialogBuilder.create()
        cityDialog.show()
        val cityRecyclerView = searchDialogbinding.cityList
        // Each opening builds a new adapter over the full list, and the adapter reports taps to
        // this activity's onCityClick.
        val cityAdapter = CityAdapter(cities, this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        cityRecyclerView.layoutManager = linearLayoutManager
        cityRecyclerView.adapter = cityAdapter
        searchDialogbinding.searchEdit.addTextChangedListener(object : TextWatcher,
            CityAdapter.CityClickListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e("nothing", "nothing")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Filtering is a case-insensitive substring match. After the first keystroke,
                // searchResults is the very list the adapter shows, so it is cleared and refilled
                // in place. An empty query matches every city, and typing "ko" keeps any name that
                // contains "ko" in any case.
                searchResults.clear()
                for (i in 0..(cities.size - 1)) {
                    if (cities[i].contains(s.toString(), true)) {
                        searchResults.add(cities[i])
                    }
                }
                cityAdapter.updateCities(searchResults)
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("nothing", "nothing")
            }

            override fun onCityClick(city: String) {
                selectCity(city)
            }
        })
    }

    private fun selectCity(city: String) {
        binding.secondaryText.text = city
        // Utils.getLocationFromAddress turns the city name into a point whose longitude and
        // latitude are taken below.
        val location = Utils.getLocationFromAddress(city)
        // Stored as a two-element list: longitude, then latitude.
        currentLocation.coordinates = listOf(location.longitude, location.latitude)
        Log.e("geopositios","in : "+ currentLocation?.coordinates?.get(0))
        user.city = city
        user.location = currentLocation
        val sp = PreferenceUtills.getInstance(this)
        val gson = Gson()
        // Saving under the same profileobj key means setupViews reads back the new city and
        // location next time.
        sp.setStringPreference("profileobj", gson.toJson(user).toString())
        // cityDialog is assigned only in showCitySearchDialog, so this relies on the city having
        // been picked from that dialog.
        cityDialog.dismiss()
        binding.tertiaryText.visibility = View.VISIBLE
    }



    override fun attachBaseContext(newBase: Context?) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so strings and
        // the city array resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onClick(p0: View?) {
        // Dispatches by view id: tvCity opens the search dialog and tvContinue finishes the
        // activity; any other id is ignored.
        when (p0!!.id) {
            R.id.tvCity -> showCitySearchDialog()
            R.id.tvContinue -> finish()
        }

    }

    override fun onCityClick(city: String) {
        selectCity(city)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupViews runs, because setupViews reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_city)
        setupViews()
    }

}
