package nu

import androidx.appcompat.app.AppCompatActivity

/** Base of the register module's activities. */
open class BaseActivity : AppCompatActivity()
