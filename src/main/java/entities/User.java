package entities;

import java.util.Date;

/** Another member of a chat (table user). */
public class User {
    public long id;
    public String nickname;
    public String phoneNumberCountryCode;
    public String phoneNumber;
    public Date userProfileImageUpdatedAt;
}
