/*
 * Opens a chat channel in its own activity: the intent helper packs the channel id and the
 * info-view flag as extras, and onCreate reads them back to build the ChatFragment that fills the
 * content area.
 */
package host

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garnoro.close.ui.chat.ChatFragment

/** The chat SDK's own screen: hosts a channel's ChatFragment (messages or info view). */
class HostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = ChatFragment.newInstance(intent.getLongExtra(ChatFragment.ARG_CHANNEL_ID, 0L), intent.getBooleanExtra(ChatFragment.ARG_INFO_VIEW, false))
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, ChatFragment.TAG).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun intent(context: Context, channelId: Long, infoView: Boolean): Intent = Intent(context, HostActivity::class.java)
            .putExtra(ChatFragment.ARG_CHANNEL_ID, channelId)
            .putExtra(ChatFragment.ARG_INFO_VIEW, infoView)
    }
}
