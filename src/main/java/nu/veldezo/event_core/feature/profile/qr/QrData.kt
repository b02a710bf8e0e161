package nu.veldezo.event_core.feature.profile.qr

/** What the profile's QR code encodes. */
class QrData(val content: String)
