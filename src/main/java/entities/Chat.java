/*
 * Only public fields and no behaviour; the code that reads and writes the table sets and reads the
 * columns directly.
 */
package entities;

import java.util.List;

/** A chat channel (table chat). */
public class Chat {
    public long id;
    public long showId;
    public long adminUserId;
    public long unreadMessages;
    public List<Long> userIds;
    public List<Long> invitedUserIds;
    public List<String> invitedPhoneNumbers;
    public String publicId;
}
