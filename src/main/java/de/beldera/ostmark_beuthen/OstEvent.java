/*
 * Holds one event's display strings, a drawable resource ID and a long time value, all set in the
 * constructor and read only through getters. With no setters, an event never changes after
 * construction; OstEventAdapter reads the fields to fill a row, and the month fragments read
 * description and date for the mail subject.
 */
package de.beldera.ostmark_beuthen;

public class OstEvent {

    private String mDay;
    private String mDate;
    private String mTime;
    private String mStatus;
    private String mDescription;
    /**
     * Passed unchanged to ImageView.setImageResource by OstEventAdapter.
     */
    private int mLogoResourceId;
    private long mNotificationTime;


    public OstEvent(String day, String date, String time, String status, String description, int logoResourceId, long notificationTime){
        mDay = day;
        mDate = date;
        mTime = time;
        mStatus = status;
        mDescription = description;
        mLogoResourceId = logoResourceId;
        mNotificationTime = notificationTime;
    }

    public String getDay(){
        return mDay;
    }
    public String getDate(){
        return mDate;
    }
    public String getTime(){
        return mTime;
    }
    public String getStatus(){
        return mStatus;
    }
    public String getDescription(){
        return mDescription;
    }
    public int getLogoResourceId(){
        return mLogoResourceId;
    }
    public long getNotificationTime() {return mNotificationTime;}

}
