package environment

/** Flags of the build: this build is a release build, so the development-only settings stay hidden. */
object BuildFlags {
    @JvmField
    var isDevelopment: Boolean = false
}
