/*
 * Each provide function builds a new view model on every call, and nothing is cached here. Reuse
 * across configuration changes comes from the ViewModelProvider that the factory is handed to, as
 * in SuggestionTabFragment. ProfileViewModel and PlaceViewModel both take the
 * profileRemoteRepository property, and every other view model takes its own repository property.
 */
package com.bravalia.qualetec.kundali.ui

import com.CalendarApplication
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileViewModel
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliDashBoardViewModel
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileViewModel
import com.bravalia.qualetec.kundali.ui.profiles.PlaceViewModel
import com.bravalia.qualetec.kundali.ui.profiles.ProfileViewModel
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionViewModel

/**
 * Builds the kundali view models, each with its repository from RepositoryProvider and the app
 * instance. Used through BaseViewModelFactory.
 */
object KundaliDashboardProvider {

    /**
     * Both RepositoryProvider.INSTANCE and CalendarApplication.getInstance() are read at call
     * time. They must be ready before any view model is requested.
     */
    fun provideKundaliDashBoardViewModel() = KundaliDashBoardViewModel(
        RepositoryProvider.INSTANCE.dashboardRepository, CalendarApplication.getInstance()
    )

    /**
     * Takes the same repository property as providePlaceViewModel below.
     */
    fun provideProfileViewModel() = ProfileViewModel(
        RepositoryProvider.INSTANCE.profileRemoteRepository, CalendarApplication.getInstance()
    )

    fun providePlaceViewModel() = PlaceViewModel(
        RepositoryProvider.INSTANCE.profileRemoteRepository, CalendarApplication.getInstance()
    )

    fun provideHoroscopeDoshaViewModel() = HoroscopeDoshaViewModel(
        RepositoryProvider.INSTANCE.horoscopeDoshaRepository, CalendarApplication.getInstance()
    )

    fun provideSuggestionViewModel() = SuggestionViewModel(
        RepositoryProvider.INSTANCE.suggestionRepository, CalendarApplication.getInstance()
    )

    fun provideAboutProfileViewModel() = AboutProfileViewModel(
        RepositoryProvider.INSTANCE.aboutProfileRepository, CalendarApplication.getInstance()
    )

    fun provideMatchProfileViewModel() = MatchProfileViewModel(
        RepositoryProvider.INSTANCE.matchProfileRepository, CalendarApplication.getInstance()
    )
}
