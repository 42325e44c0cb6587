package com.bravalia.qualetec.account.profile.connection

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.account.rest.user.ResponseFollow
import com.bravalia.qualetec.databinding.ActivityFollowersBinding
import com.panchang.malayalamcalender.R

class FollowersActivity : AppCompatActivity() {
    lateinit var binding: ActivityFollowersBinding
    lateinit var followersAdapter: FollowAdapter

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityFollowersBinding>(
            this, R.layout.activity_followers
        )
        // initViews must run after binding is set and before updateFollows below, because both it
        // and the adapter are lateinit and would throw if read uninitialized.
        initViews()
        // A missing "datalist" extra yields null and shows the empty view; an extra that is not a
        // List throws ClassCastException here, while element types are not checked by this cast.
        val datalist=intent.getSerializableExtra("datalist") as List<ResponseFollow>?
        val title=intent.getStringExtra("title")
        binding.titleText.text=title

        // Only null reaches the empty view: an empty list still shows the content view, with zero
        // rows in the adapter.
        datalist?.let {
            Log.e("ollowersActivity","in "+it.size)
            // Logs just the first entry's userName, and only when the list is non-empty and that
            // name is non-null.
            it.firstOrNull()?.userName?.let {
                Log.e("ollowersActivity",it)
            }
            binding.contentView.visibility=View.VISIBLE
            binding.loadingView.visibility=View.GONE
            binding.emptyView.visibility=View.GONE
            followersAdapter.updateFollows(it)
        } ?: run {
            binding.contentView.visibility=View.GONE
            binding.loadingView.visibility=View.GONE
            binding.emptyView.visibility=View.VISIBLE
        }
    }

    private fun initViews() {
        // The adapter is attached here before any data exists, so the list is filled later through
        // updateFollows.
        followersAdapter = FollowAdapter(
            null,
            DefaultConnectionListener.INSTANCE
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = followersAdapter
        binding.backButton.setOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        finish()
    }

}
