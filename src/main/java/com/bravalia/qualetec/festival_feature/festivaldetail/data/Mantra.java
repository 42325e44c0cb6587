package com.bravalia.qualetec.festival_feature.festivaldetail.data;

import java.io.Serializable;

/**
 * One track of a festival's music; passed to the music list as a Serializable argument.
 */
public class Mantra implements Serializable {

    public String _id;
    public String author;
    public String category;
    public String language;
    public String link;
    public String title;
    public String god;

}
