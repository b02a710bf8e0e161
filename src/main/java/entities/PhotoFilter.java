package entities;

import java.util.Date;

/** A photo filter a show offers in a chat for a time window (table photo_filter). */
public class PhotoFilter {
    public long photoFilterId;
    public int showId;
    public String name;
    public int chatId;
    public boolean active;
    public Date startDateTime;
    public Date endDateTime;
}
