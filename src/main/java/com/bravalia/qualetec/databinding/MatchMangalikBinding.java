/*
 * Exposes the views of the mangalik match screen along with three bound values: the match details
 * and the two profiles being compared. The static inflate methods build it from
 * fragment_match_mangalik and cast the result to this type. The caller then supplies data through
 * the three abstract setters, and the subclass decides how the values reach the views. Public
 * fields give direct access to the name, score, range, status, result and summary texts, the two
 * photo progress bars and the loader layout.
 */
package com.bravalia.qualetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.kundali.data.local.models.Profile;
import com.bravalia.qualetec.kundali.data.network.models.response.MatchMangalikDetails;
import com.panchang.malayalamcalender.R;

public abstract class MatchMangalikBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loader;

    protected MatchMangalikDetails mMatchDetails;
    protected Profile mMaleProfile;
    protected Profile mFemaleProfile;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout profilesLayout;

    @NonNull
    public final TextView maleNameText;

    @NonNull
    public final TextView femaleNameText;

    @NonNull
    public final ProgressBar malePhotoProgress;

    @NonNull
    public final ProgressBar femalePhotoProgress;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rangeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView summaryText;

    /**
     * Takes twenty views in layout order, followed by the loader as the last argument, and stores
     * twelve of them in the public fields. Eleven of the parameters are TextViews, so swapping two
     * in a call still compiles but attaches the wrong view to a field; the argument order must
     * match the caller exactly.
     */
    protected MatchMangalikBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView headerText,
            RelativeLayout headerLayout,
            LinearLayout profilesLayout,
            RelativeLayout leftLayout,
            RelativeLayout centerLayout,
            RelativeLayout rightLayout,
            TextView maleNameText,
            TextView femaleNameText,
            ConstraintLayout detailsLayout,
            ProgressBar malePhotoProgress,
            ProgressBar femalePhotoProgress,
            ConstraintLayout footerLayout,
            TextView scoreText,
            TextView rangeText,
            TextView statusText,
            TextView resultText,
            TextView footerText,
            TextView bottomText,
            TextView summaryText, LinearLayout loader) {

        super(bindingComponent, root, localFieldCount);
        this.loader = loader;

        this.headerText = headerText;
        this.profilesLayout = profilesLayout;
        this.maleNameText = maleNameText;
        this.femaleNameText = femaleNameText;
        this.malePhotoProgress = malePhotoProgress;
        this.femalePhotoProgress = femalePhotoProgress;
        this.scoreText = scoreText;
        this.rangeText = rangeText;
        this.statusText = statusText;
        this.resultText = resultText;
        this.summaryText = summaryText;
    }

    public abstract void setMatchDetails(@Nullable MatchMangalikDetails MatchDetails);

    /**
     * Male and female profiles are set separately, so the screen may hold one profile while the
     * other is still null.
     */
    public abstract void setMaleProfile(@Nullable Profile MaleProfile);

    public abstract void setFemaleProfile(@Nullable Profile FemaleProfile);

    /**
     * Convenience overload that uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static MatchMangalikBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_match_mangalik and casts the result. The cast succeeds only while that
     * layout is declared as a data binding layout for this class.
     */
    @NonNull
    @Deprecated
    public static MatchMangalikBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return (MatchMangalikBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_mangalik, root, attachToRoot, bindingComponent);
    }
}
