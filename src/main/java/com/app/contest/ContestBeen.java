package com.app.contest;

/**
 * One contest as the server sends it. Dates are ISO text ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); the
 * disp* fields are filled by the screens for the layouts to show.
 */
public class ContestBeen {

    public String Id;
    public String title;
    public String rules;
    public String startdate;
    public String enddate;
    public String registrationEndDate;
    public String votingEndDate;
    public String winnerAnnouncingDate;
    public int numberofwinners;
    public String winningPrizeDetails;

    public String dispStartDate;
    public String dispEndDate;
    public String dispregistrationEndDate;
    public String dispvotingEndDate;
    public String dispwinnerAnnouncingTime;
    public String dispNumberOfWinners;

    @Override
    public String toString() {
        return "ContestBeen{Id='" + Id + "', title='" + title + "', startdate='" + startdate + "', enddate='" + enddate + "'}";
    }
}
