package app.dispatch2;

/** A kind of unit the settings let the user choose (e.g. the distance unit). */
public interface UnitType {
}
