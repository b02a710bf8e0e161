package entities;

/** Another member of a chat (table user). */
public class User {
    public long id;
    public String nickname;
}
