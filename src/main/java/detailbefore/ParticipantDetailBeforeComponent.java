package detailbefore;

/** What the fragment component offers ParticipantDetailBeforeFragment's Hilt base (it only checks the cast). */
public interface ParticipantDetailBeforeComponent {
}
