package com.bravalia.qualetec.articlefeature.dataclass;

import java.util.ArrayList;

/**
 * Response of the article category list.
 */
public class data {

    public ArrayList<Articles> data;

}
