package viewholders

/**
 * The app-wide singleton the events overview and the event filter sheet are given by their Hilt
 * bases (one instance for the app); nothing in their code reads it yet.
 */
class BaseViewHolder
