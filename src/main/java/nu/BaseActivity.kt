package nu


/**
 * Base of the register module's activities: a Hilt activity (main.BaseActivity), as its graph hosts the
 * Hilt fragment EmailValidationFragment.
 */
open class BaseActivity : main.BaseActivity()
