package nu.veldezo.event_core.feature.share_result

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment

/**
 * The share result's video page: plays the result's video file (argument "video"). Nothing in the
 * app supplies a video yet, so the pager does not show this page.
 */
class ScreenSlideShareResultVideoFragment : Fragment() {

    private var player: VideoView? = null
    private var muted = false
    private var media: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoView(requireContext()).also { view ->
            player = view
            arguments?.getString("video")?.let { view.setVideoPath(it) }
            view.setOnPreparedListener { media = it; it.applyVolume() }
        }

    /** Plays or pauses the video; [mute] silences it while it plays, or once it is prepared. */
    fun updatePlayer(play: Boolean, mute: Boolean) {
        muted = mute
        player?.run {
            if (play) start() else pause()
            if (isPlaying) media?.applyVolume()
        }
    }

    /** Silent while muted, else at full volume, on both channels. */
    private fun MediaPlayer.applyVolume() = (if (muted) 0f else 1f).let { setVolume(it, it) }
}
