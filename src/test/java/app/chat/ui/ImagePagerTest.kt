package app.chat.ui

import android.widget.LinearLayout
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import events.tracx.courseduduc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image pager's page change, through PageSelectedListener as the pager registers it. */
@RunWith(RobolectricTestRunner::class)
class ImagePagerTest : ChatTestSupport() {

    @Test
    fun movingToAnotherPhotoResetsSaveSelectsItsDotAndShowsIt() {
        controller.openChannelMessagesView(activity, 1L)
        val chat = openedChat()
        chat.sendPhoto(jpeg("first.jpg"))
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && chatFragment()!!.content!!.photos.size == 1 }
        chat.sendPhoto(jpeg("second.jpg"))
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && chatFragment()!!.content!!.photos.size == 2 }
        val photos = chatFragment()!!.content!!.messages.filter { it.type == "PHOTO" }
        chatFragment()!!.onMultiMessagePhotoClick(photos.last())
        waitUntil { host!!.supportFragmentManager.fragments.any { it is screens.ChatFragment } }
        val pager = host!!.supportFragmentManager.fragments.filterIsInstance<screens.ChatFragment>().single()
        val binding = pager.binding!!
        val dots = pager.requireView().findViewById<LinearLayout>(R.id.pagerIndicator)
        assertEquals(listOf(false, true), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        waitUntil { controller.analytics.events.count { it.name == "image_fullscreen_view" } == 1 }
        binding.saveButton.performClick()
        assertEquals(R.drawable.close_ic_saved, shadowOf(binding.saveIcon.drawable).createdFromResId)

        binding.viewPager.currentItem = 0
        assertEquals("Save", binding.saveText.text)
        assertEquals(R.drawable.close_ic_save, shadowOf(binding.saveIcon.drawable).createdFromResId)
        assertEquals(listOf(true, false), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        waitUntil { controller.analytics.events.count { it.name == "image_fullscreen_view" } == 2 }
        val amsterdam = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("Europe/Amsterdam") }
        assertEquals(amsterdam.format(photos.first().messageTime), controller.analytics.events.last { it.name == "image_fullscreen_view" }.properties.getString("message_time"))
    }
}
