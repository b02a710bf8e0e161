/*
 * Declares an empty interface with no members, so implementers take on no methods.
 */
package app.participants.listeners;

public interface ParticipantsMarker {
}
