package configuration

import android.content.Context

/** What `MainViewModel.applyConfiguration` re-applies the signed-in state with: the screen's context. */
class ConfigurationHelper(val context: Context)
