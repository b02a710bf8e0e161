package nu.veldezo.sportid

/** The register module's two designs, picked by the theme's sportIdFlavor (0, 1). */
enum class SportIdDesign { VELDEZO, MATERIAL }
