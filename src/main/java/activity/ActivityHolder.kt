package activity

/** An activity that hosts the app's screens (MainActivity); code that only holds one casts it back. */
interface ActivityHolder
