/*
 * Maps the field names that the kundali screens use onto layout view ids, so those screens can
 * call findViewById with a familiar name. Several names share one id: backButton and ivBack are
 * both iv_back, and five title names all resolve to tv_title.
 */
package com.bravalia.qualetec;

import com.panchang.malayalamcalender.R;

/**
 * Ids of the views the kundali screens look up by hand, under the names their code uses.
 */
public final class ViewIds {
    /**
     * Aliases such as backButton and ivBack hold the same id, so changing one layout id affects
     * every alias that points to it.
     */
    public static final int backButton = R.id.iv_back;
    public static final int ivBack = R.id.iv_back;
    public static final int titleText = R.id.tv_title;
    public static final int tvTitle = R.id.tv_title;
    public static final int headerTitle = R.id.tv_title;
    public static final int toolbarTitle = R.id.tv_title;
    public static final int title = R.id.tv_title;
    public static final int addButton = R.id.add_profile;
    public static final int addressText = R.id.tv_address;
    public static final int profileRow = R.id.profile_row;
    public static final int deleteButton = R.id.btn_delete;
    public static final int editButton = R.id.btn_edit;
    public static final int rvProfileListing = R.id.rv_profile_listing;
    public static final int searchText = R.id.search_text;
    public static final int male = R.id.male;
    public static final int female = R.id.female;
    public static final int birthPlace = R.id.edit_birth_place;
    public static final int placeList = R.id.place_list;
    public static final int viewPager = R.id.view_pager;
    public static final int tabLayout = R.id.tab_layout;

    /**
     * The private constructor means the class is never instantiated; it only holds constants.
     */
    private ViewIds() {
    }
}
