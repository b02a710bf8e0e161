package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import nu.veldezo.sportid.register.RegisterActivity

/** Opens the account screen (`RegisterActivity`); the result is whether it finished with RESULT_OK. */
class LaunchHelper : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(context, RegisterActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
