package customtabs

/** The Custom Tabs browser package that AppUtils.openInCustomTab found, kept for the next link. */
object ViewBindings {
    @JvmStatic
    var customTabsPackage: String? = null
}
