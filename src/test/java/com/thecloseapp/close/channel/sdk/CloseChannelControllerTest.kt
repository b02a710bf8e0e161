/*
 * Drives CloseChannelController as the app calls it, against the ChatStubServer that
 * ChatTestSupport starts, with a fresh controller for each test. Each test opens a channel screen
 * and waits through openedChat or loadedChat until its content has loaded and its rows are laid
 * out. It then acts on views found by text or id and checks what shown or texts read back.
 * Background work is awaited with waitUntil, often until chatMessageQueue drains. After each
 * change, relaidOut runs pending main-looper work and lays the fragment out again so the rows
 * rebind.
 */
package com.thecloseapp.close.channel.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import com.garnoro.close.ui.chat.ChatMessageDetailFragment
import com.garnoro.close.ui.chat.PurchaseFragment
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import com.google.firebase.messaging.RemoteMessage
import app.deps.ChannelDependencies
import app.di.ServiceProvider
import enums.MessageOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import events.tracx.courseduduc.R
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat jobs, each through the controller as the app calls it, against the chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloseChannelControllerTest : ChatTestSupport() {

    @Test
    fun opensFirstChannelMessagesAndItsInfoView() {
        var opened = false
        // A null channel id opens the first channel. The success callback sets the flag, and the
        // error callback rethrows so that any failure fails the test.
        controller.openChannelMessagesView(activity, null, { opened = true }) { throw it }
        val messages = shown(openedChat())
        assertTrue(opened)
        assertTrue(messages.containsAll(listOf("Summer Run chat", "Welcome to the Summer Run chat!", "Ben", "See you at the start!")))
        // The shop product belongs to the info view, so it must not appear among the messages.
        assertTrue("Event T-shirt" !in messages)

        controller.openChannelInfoView(activity, 1L)
        val info = shown(openedChat())
        assertTrue(info.containsAll(listOf("Summer Run 2026", "Event T-shirt", "The route", "Race day")))
        assertTrue("See you at the start!" !in info)
        // chat_close must finish the host activity that openedChat built from the started intent.
        host!!.findViewById<Button>(events.tracx.courseduduc.R.id.chat_close).performClick()
        assertTrue(host!!.isFinishing)
    }

    @Test
    fun servesTheChannelDependenciesFromTheGraphItHolds() {
        // The dependencies taken from the controller's module must resolve the chat's showId to a
        // show, so the chat and show repositories share one graph.
        val dependencies = ServiceProvider(controller.module, 22).get() as ChannelDependencies
        val chats = dependencies.chatRepository
        val showId = chats.getChatInfo(chats.resolveChannelId(null)).chat.showId
        assertEquals("Summer Run 2026", dependencies.showRepository.getShow(showId).name)
        assertNotNull(dependencies.tracker)
    }

    @Test
    fun sendsTextAndPhotoThroughTheQueue() {
        controller.openChannelMessagesView(activity, 1L)
        val view = openedChat().requireView()
        view.findViewById<EditText>(events.tracx.courseduduc.R.id.chat_input).setText("Is the start at 9?")
        view.findViewById<Button>(events.tracx.courseduduc.R.id.chat_send).performClick()
        val photo = jpeg("photo.jpg")
        // The text must leave the queue before the photo is picked, so the two reach the server in
        // that order for the checks below.
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() }
        view.findViewById<Button>(events.tracx.courseduduc.R.id.chat_photo_button).performClick()
        // The photo button starts a GET_CONTENT pick, and receiveResult answers it with the JPEG
        // file's Uri as if the user had chosen it.
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(host).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && shown(loadedChat()).contains("Is the start at 9?") }

        // Ben answers; the open screen shows it on its next refresh.
        val body = """{"uuid":"m-reply","fromUserId":2,"type":"TEXT","body":"Yes, 9 sharp"}"""
        // The reply is posted straight to the server's chats/1/messages endpoint, outside the SDK,
        // so the open screen can learn of it only through its refresh.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty(CloseChannelConfig.API_URL_PROPERTY) + "chats/1/messages")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Until the refresh interval passes, the screen still shows the earlier content.
        assertTrue("Yes, 9 sharp" !in shown(loadedChat()))
        // Advancing the main looper by REFRESH_MS lets the fragment's periodic refresh run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.garnoro.close.ui.chat.ChatFragment.REFRESH_MS))
        waitUntil { shown(loadedChat()).containsAll(listOf("Ben", "Yes, 9 sharp")) }

        // A second app user (a new install) fetches both from the backend, in the order they were sent.
        newController()
        // With the controller dropped, clearing its preferences and database makes the next
        // controller start like a new install with another app user.
        activity.getSharedPreferences("close_channel", Context.MODE_PRIVATE).edit().clear().commit()
        activity.deleteDatabase("close_channel.db")
        // getMessages is a suspend call, so it runs through offMain while the main looper keeps
        // running.
        val fetched = offMain { controller.chatService.getMessages(1L) }
        // Messages from user 2 are the replies, so the remaining OTHER_USER messages are what the
        // earlier user sent, in send order.
        val sent = fetched.filter { it.origin == MessageOrigin.OTHER_USER && it.fromUserId != 2L }
        assertEquals("Is the start at 9?", sent[0].body)
        assertEquals("PHOTO", sent[1].type)
        assertTrue(sent.all { it.origin == MessageOrigin.OTHER_USER })
        // The image stored for the photo message must hold the same bytes as the picked file.
        assertTrue(photo.readBytes().contentEquals(controller.imageRepository.getImageFile(sent[1].uuid, null).readBytes()))
    }

    @Test
    fun answersSurveyAndRecoversIt() {
        controller.openChannelMessagesView(activity, 1L)
        // The survey card (ChatSurveyViewHolder): an option, a slider value and a text, then send.
        var view = openedChat().requireView()
        // The send button stays disabled until the survey has answers.
        assertTrue(!button(view, "Send answers")!!.isEnabled)
        button(view, "Yes")!!.performClick()
        view = relaidOut()
        slide(view, 6)
        view = relaidOut()
        find(view, EditText::class.java) { it.id == R.id.questionInput }!!.setText("Great expo")
        button(view, "Send answers")!!.also { assertTrue(it.isEnabled) }.performClick()
        // The Change button appears once the answers are stored as sent.
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && button(loadedChat().requireView(), "Change") != null }

        // Sent: the other option is locked. Changing the answers and then recovering them brings back what the backend holds.
        view = relaidOut()
        assertTrue(button(view, "Send answers") == null && !button(view, "No")!!.isEnabled)
        button(view, "Change")!!.performClick()
        view = relaidOut()
        slide(view, 2)
        view = relaidOut()
        // Recovering must discard the edited slider value 2 and bring back what the server holds.
        button(view, "Recover my answers")!!.performClick()
        waitUntil { button(relaidOut(), "Change") != null }
        view = relaidOut()
        // The slider's progress is the value minus one, so the stored answer 6 shows as progress
        // 5.
        assertEquals(6 - 1, find(view, SeekBar::class.java)!!.progress)
        assertEquals("Great expo", find(view, EditText::class.java) { it.id == R.id.questionInput }!!.text.toString())
        assertTrue(find(view, android.widget.RelativeLayout::class.java) { it.id == R.id.button_survey_check && it.isShown } != null)
    }

    private fun button(view: android.view.View, text: String) = find(view, Button::class.java) { it.text == text }

    private fun relaidOut(): android.view.View {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return layOut(chatFragment()!!.requireView())
    }

    /** Moves the survey's slider to the value, as a drag that ends there does. */
    private fun slide(view: android.view.View, value: Int) {
        val bar = find(view, SeekBar::class.java)!!
        // Progress is zero-based against the survey's values. onStopTrackingTouch is called
        // directly because setting progress in code does not end a drag.
        bar.progress = value - 1
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    @Test
    fun showsShopProductsPurchasedItemsAndTickets() {
        controller.openChannelInfoView(activity, 1L)
        val info = shown(openedChat())
        // The purchased items and tickets cards (ItemCollectionViewHolder): the card's text, and a page per ticket with its holder.
        assertTrue(info.containsAll(listOf("Event T-shirt", "Your Summer Run purchases", "Finish area pass", "TCK-4471", "You")))
        // The amount 20.66 only has to appear within some text, whatever surrounds it.
        assertTrue(info.any { it.contains("20.66") })

        // The product card (ShopProductHolder) opens its description.
        val rows = chatFragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(events.tracx.courseduduc.R.id.chat_info_list)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Event T-shirt" in texts(it) }.performClick()
        waitUntil { chatFragment()!!.childFragmentManager.fragments.any { it is ChatMessageDetailFragment } }
        val detail = chatFragment()!!.childFragmentManager.fragments.filterIsInstance<ChatMessageDetailFragment>().single()
        assertTrue(texts(detail.requireView()).contains("Technical shirt with the Summer Run logo"))
        // The detail is dismissed synchronously before the ticket is tapped.
        detail.dismissNow()

        // A ticket page opens the tickets on their own screen, one page each, with the code to show at the gate.
        find(chatFragment()!!.requireView(), android.widget.TextView::class.java) { it.text == "TCK-4471" }!!.let { it.parent as android.view.View }.performClick()
        // The tap above went to the parent of the code's text, the ticket page. The purchase
        // screen is ready once its adapter holds the one ticket.
        waitUntil { host!!.supportFragmentManager.fragments.any { it is PurchaseFragment && it.adapter.count == 1 } }
        val tickets = layOut(host!!.supportFragmentManager.fragments.filterIsInstance<PurchaseFragment>().single().requireView())
        assertTrue(texts(tickets).containsAll(listOf("Finish area pass", "TCK4471QR", "TCK-4471", "Access", "Gate", "B", "Opens", "10:30")))
    }

    @Test
    fun showsWebPageWidgetAndTimetableCards() {
        controller.openChannelInfoView(activity, 1L)
        val view = openedChat().requireView()
        val info = texts(view)
        assertTrue(info.containsAll(listOf("The route", "12 km through City Park", "Weather", "Race day")))
        val widget = find(view, android.webkit.WebView::class.java)!!
        // The widget card loads its URL into a WebView, and the shadow records the last URL
        // loaded.
        assertEquals("https://example.org/summer-run/weather-widget", shadowOf(widget).lastLoadedUrl)
        // The timetable card (ChatInfoViewHolder, its timetable kept through TimetableDao): its slots in order in a row,
        // and as a list once its foldout is tapped.
        val slots = info.filter { it == "Bib pick-up" || it == "12 km run" }
        assertEquals(listOf("Bib pick-up", "12 km run"), slots)
        val row = view.findViewById<android.view.View>(R.id.timetableCollapsedTimeSlotsScrollView)
        assertTrue(row.isShown)
        view.findViewById<android.view.View>(R.id.timeTableFoldout).performClick()
        val list = relaidOut().findViewById<android.view.ViewGroup>(R.id.timetableExpandedTimeSlots)
        assertTrue(list.isShown && texts(list).containsAll(listOf("Bib pick-up", "12 km run")))

        // The web page card (WebPageHolder) opens its link in the web page viewer.
        (find(view, Button::class.java) { it.text == "Show route" }!!.parent.parent as android.view.View).performClick()
        // The click above went two parents up from the Show route button, onto the card itself.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WebPageViewerActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/summer-run/route", started.getStringExtra(WebPageViewerActivity.EXTRA_URL))
    }

    @Test
    fun sharesAndSavesPhotoFromTheImagePager() {
        controller.openChannelMessagesView(activity, 1L)
        val chat = openedChat()
        // Each photo is awaited on its own, so the chat holds both photos in send order.
        chat.sendPhoto(jpeg("first.jpg"))
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && chatFragment()!!.content!!.photos.size == 1 }
        chat.sendPhoto(jpeg("second.jpg"))
        waitUntil { controller.chatMessageQueue.waitingItems().isEmpty() && chatFragment()!!.content!!.photos.size == 2 }
        // The last visible photo among the list's rows is the second photo sent, so the pager
        // opened from it must sit at index 1.
        val list = loadedChat().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(events.tracx.courseduduc.R.id.chat_messages)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.ImageView>(events.tracx.courseduduc.R.id.message_photo) }
            .last { it != null && it.visibility == android.view.View.VISIBLE }.performClick()
        waitUntil { host!!.supportFragmentManager.fragments.any { it is screens.ChatFragment } }
        val pager = host!!.supportFragmentManager.fragments.filterIsInstance<screens.ChatFragment>().single()
        val binding = pager.binding!!
        assertEquals(2, pager.items.size)
        assertEquals(1, binding.viewPager.currentItem)

        binding.saveButton.performClick()
        // Saving marks only the current page, so moving back to page 0 shows Save again.
        assertEquals("Saved", binding.saveText.text)
        assertEquals(events.tracx.courseduduc.R.drawable.close_ic_saved, shadowOf(binding.saveIcon.drawable).createdFromResId)
        binding.viewPager.currentItem = 0
        assertEquals("Save", binding.saveText.text)
        assertEquals(events.tracx.courseduduc.R.drawable.close_ic_save, shadowOf(binding.saveIcon.drawable).createdFromResId)
        // PageSelectedListener also moves the page indicator's selected dot and shows (tracks) that photo.
        val dots = pager.requireView().findViewById<android.widget.LinearLayout>(events.tracx.courseduduc.R.id.pagerIndicator)
        assertEquals(listOf(true, false), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
        // Two image_fullscreen_view events are expected, one for each page shown.
        waitUntil { controller.analytics.events.count { it.name == "image_fullscreen_view" } == 2 }

        binding.shareButton.performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        val send = shadowOf(host).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals(shared, pager.shareUri)
        val bytes = activity.contentResolver.openInputStream(shared)!!.use { it.readBytes() }
        // Page 0 is current now, so the shared Uri must read back that photo's bytes.
        assertTrue(bytes.contentEquals(java.io.File((pager.items[0] as items.ChatMessage).image!!.path!!).readBytes()))

        binding.backButton.performClick()
        waitUntil { host!!.supportFragmentManager.fragments.none { it is screens.ChatFragment } }
    }

    @Test
    fun registersPushTokenAndOpensChannelFromChatPush() {
        var registered: Boolean? = null
        // The callback receives whether registration succeeded, and the server then holds the
        // token under the controller's appUserId.
        controller.registerPushInfo("token-1", true) { registered = it }
        waitUntil { registered != null }
        assertEquals(true, registered)
        assertEquals("token-1", server.pushInfo(controller.channelService.appUserId)!!["token"])

        val push = RemoteMessage(Bundle().apply { putString("close_channel_id", "2"); putString("title", "Night Trail"); putString("body", "Start moved") })
        // A push that carries close_channel_id is turned into a notification for channel 2.
        val notification = CloseChannelNotification.from(push)!!
        notification.sendNotification(activity, Intent(activity, activity.javaClass), android.R.drawable.ic_dialog_info, 1, 0)
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertNotNull(shown)
        // The tapped intent is the one saved in the notification's PendingIntent, and parsing it
        // again must give the channel to open.
        val tapped = shadowOf(shown.contentIntent).savedIntent
        val fromTap = CloseChannelNotification.from(tapped)!!
        // The tap opens the info view or the messages view, whichever the notification asks for.
        if (fromTap.openInInfoView) controller.openChannelInfoView(activity, fromTap.channelId)
        else controller.openChannelMessagesView(activity, fromTap.channelId)
        assertTrue(shown(openedChat()).contains("Head torches are required."))
    }
}
