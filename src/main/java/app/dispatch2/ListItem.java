package app.dispatch2;

/** An item of the app's mixed lists (e.g. the events overview). */
public abstract class ListItem {
}
