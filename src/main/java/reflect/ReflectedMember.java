package reflect;

/** A member found by reflection (SortingComparator's kind 26 orders them by name). */
public interface ReflectedMember {
}
