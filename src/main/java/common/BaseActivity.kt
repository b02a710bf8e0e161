package common

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base activity. [id] is the number the subclass passes (the splash passes 1, the
 * main activity's Hilt base none).
 */
open class BaseActivity(val id: Int = 0) : AppCompatActivity()
