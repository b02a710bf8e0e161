package entities;

import java.util.Date;

/** The show (event) a chat belongs to (table show). */
public class Show {
    public long id;
    public long publisherId;
    public String name;
    public String eventType;
    public String chatNickname;
    public Date startDateTime;
    public Date endDateTime;
    public boolean displayStartDateTime;
    public String venue;
    public String optInText;
    public String optOutText;
    public boolean useServerSms;
    public String smsInvitationMessage;
    public String chatMessageBackgroundColor;
    public String chatMessageTextColor;
    public boolean inviteFriendsEnabled;
    public String publicId;
    /** The zone the show's times are shown in (the JSON's id, e.g. "Europe/Amsterdam"); without one, the device's. */
    public java.util.TimeZone timeZone;
}
