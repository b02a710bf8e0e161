package notificationsdi;

/** What the fragment component offers NotificationsFragment's Hilt base: the base checks that its component is one. */
public interface NotificationsFragmentInjector {
}
