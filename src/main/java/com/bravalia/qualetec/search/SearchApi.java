package com.bravalia.qualetec.search;

import com.bravalia.qualetec.search.data.Events;
import com.bravalia.qualetec.search.data.UserResponse;

import java.util.ArrayList;

import retrofit2.d;
import retrofit2.y.f_2;
import retrofit2.y.t;

/**
 * Both lookups take the same name and language pair; only the path differs.
 */
public interface SearchApi {
    @f_2("/api/user/find")
    d<ArrayList<UserResponse>> findUsers(@t("name") String name, @t("language") String language);

    @f_2("/api/socialevents/find")
    d<ArrayList<Events>> findEvents(@t("name") String name, @t("language") String language);
}
