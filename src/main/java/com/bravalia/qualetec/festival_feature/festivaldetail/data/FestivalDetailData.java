package com.bravalia.qualetec.festival_feature.festivaldetail.data;

import com.bravalia.qualetec.articlefeature.dataclass.DetailArticleData;

import java.util.ArrayList;

/**
 * Plain public-field holder for one festival: its article, related articles, daily-status
 * categories, upcoming festivals and its bhajans, mantras and shlokas.
 */
public class FestivalDetailData {

    public String _id;
    public String name;
    public String image;
    public DetailArticleData article;
    public ArrayList<RelatedArticle> relatedArticles;
    public ArrayList<DailyStatusCategory> dailyStatusCategory;
    public ArrayList<UpcomingFestival> upcomingFestival;
    public ArrayList<Bhajan> bhajans;
    public ArrayList<Mantra> mantras;
    public ArrayList<Shloka> shlokas;

}
