package nu

/** The accent colour of the register screens; null keeps the themed tints. */
class AccentColor(val color: Int?)
