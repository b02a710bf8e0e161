package app.config

/** The timestamp (epoch milliseconds) the sync requests send. */
fun currentTime(): Long = System.currentTimeMillis()

/** Where the REST API and the GPS host are; the system properties point a run at another machine. */
object ApiHosts {
    const val API_PROPERTY = "courseduduc.api.url"
    const val GPS_PROPERTY = "courseduduc.gps.url"

    @JvmStatic
    fun api(): String = System.getProperty(API_PROPERTY) ?: "https://api.service.example/v1/"

    @JvmStatic
    fun gps(): String = System.getProperty(GPS_PROPERTY) ?: "https://gps.service.example/"
}
