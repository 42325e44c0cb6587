/*
 * Hands out the kundali feature's repositories from one shared INSTANCE; the private constructor
 * stops any other instance from being made. Each getter builds a new repository on every call and
 * wires it to the service returned by KundaliNetworkModule.Companion.providesNetworkService().
 * Nothing is cached here, so a caller that needs the same repository across screens must keep its
 * own reference.
 */
package com.bravalia.qualetec.kundali.ui;

import com.bravalia.qualetec.kundali.data.network.KundaliNetworkModule;
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileRepository;
import com.bravalia.qualetec.kundali.ui.dashboard.KundaliRepository;
import com.bravalia.qualetec.kundali.ui.horosocopedosha.HoroscopeDoshaRepository;
import com.bravalia.qualetec.kundali.ui.matchprofile.MatchProfileRepository;
import com.bravalia.qualetec.kundali.ui.profiles.ProfileRemoteRepository;
import com.bravalia.qualetec.kundali.ui.suggestion.SuggestionRepository;

public final class RepositoryProvider {
    /**
     * Created when the class loads; the object has no fields, so its methods behave the same for
     * every caller.
     */
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    private RepositoryProvider() {}

    public final AboutProfileRepository getAboutProfileRepository() {
        return new AboutProfileRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final KundaliRepository getDashboardRepository() {
        return new KundaliRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final HoroscopeDoshaRepository getHoroscopeDoshaRepository() {
        return new HoroscopeDoshaRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final MatchProfileRepository getMatchProfileRepository() {
        return new MatchProfileRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final ProfileRemoteRepository getProfileRemoteRepository() {
        return new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    public final SuggestionRepository getSuggestionRepository() {
        return new SuggestionRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }
}
