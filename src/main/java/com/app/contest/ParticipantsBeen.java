package com.app.contest;

import java.util.ArrayList;
import java.util.List;

/**
 * One contest entry: who entered, the entered files, the vote count and the ids of the users
 * who voted for it. The disp* fields are filled by the screens for the layouts to show.
 */
public class ParticipantsBeen {

    private String Id;
    private String name;
    private String participantId;
    private int vote;
    private List<String> users = new ArrayList<>();
    private List<File> file = new ArrayList<>();

    public String dispRank;
    public String dispVote;
    public String dispname;

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getParticipantId() {
        return participantId;
    }

    public int getVote() {
        return vote;
    }

    public List<String> getUsers() {
        return users;
    }

    public List getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "ParticipantsBeen{Id='" + Id + "', name='" + name + "', vote=" + vote + '}';
    }
}
