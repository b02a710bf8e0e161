package entities;

import java.util.List;

/** A chat channel (table chat). */
public class Chat {
    public long id;
    public long showId;
    public Long adminUserId;
    public long unreadMessages;
    public List<Long> userIds;
    public String publicId;
}
