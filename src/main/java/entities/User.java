package entities;

import java.util.Date;

/** Another member of a chat (table user). */
public class User {
    public long id;
    public String nickname;
    public String phoneNumberCountryCode;
    public String phoneNumber;
    public Date userProfileImageUpdatedAt;
    /** The user's own picture (its url), when it has one. */
    public String picture;

    public User() {
    }

    public User(long id, String nickname, String phoneNumberCountryCode, String phoneNumber, Date userProfileImageUpdatedAt) {
        this.id = id;
        this.nickname = nickname;
        this.phoneNumberCountryCode = phoneNumberCountryCode;
        this.phoneNumber = phoneNumber;
        this.userProfileImageUpdatedAt = userProfileImageUpdatedAt;
    }
}
