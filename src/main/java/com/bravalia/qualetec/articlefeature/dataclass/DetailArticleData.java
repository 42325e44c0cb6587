/*
 * Plain data holder for one article, with public fields for direct assignment and a list of its
 * related articles.
 */
package com.bravalia.qualetec.articlefeature.dataclass;

import java.util.ArrayList;
import java.util.Date;

public class DetailArticleData {

    public String _id;
    public String name;
    public String ref;
    public String description;
    public String image;
    public int position;
    public String articlecategory;
    public int __v;
    public String language;
    public String guid;
    public String notificationImage;
    public boolean notification;
    public boolean status;
    public boolean disableForAll;
    public Date publishDate;
    /**
     * Stays null unless something assigns it.
     */
    public ArrayList<RelatedArticle> relatedArticles;

}
