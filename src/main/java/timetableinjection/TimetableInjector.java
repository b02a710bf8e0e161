package timetableinjection;

/** What the fragment component offers TimetableFragment's Hilt base: the base checks that its component is one. */
public interface TimetableInjector {
}
