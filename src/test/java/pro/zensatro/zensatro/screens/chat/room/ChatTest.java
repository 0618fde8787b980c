/*
 * Checks the chat list, a chat room and the chat cache against the shared test server, with one
 * event and one signed-in user set up before each test. Messages are inserted straight into the
 * server store with post, load fills the repository cache synchronously, and activities are built
 * from the intents that a bare launcher activity or an earlier screen started. Several steps
 * advance the main looper clock by 10 s to trigger the periodic reload.
 */
package pro.zensatro.zensatro.screens.chat.room;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.chat.ChatMessagesData;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.attendees.AttendeeActivity;
import pro.zensatro.zensatro.screens.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.*;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        TestServer.start();
    }

    /**
     * A plain activity that only serves as the context for static startActivity helpers; its queue
     * of started intents is then read back.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).get();

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.signIn("anna@example.com", "anna1");
        AccessManager.getInstance().setCurrentEventId(1);
    }

    private static void post(int senderId, int receiverId) {
        // Gson's parser accepts this lenient JSON with unquoted keys and single quotes; readBy
        // starts empty, so no user has read the message yet.
        TestServer.server().store.add("chatMessages", new JsonParser().parse("{eventId: 1, time_utc: '2026-12-18 12:00:00', readBy: [], message: m, senderId: "
                + senderId + ", receiverId: " + receiverId + "}").getAsJsonObject());
    }

    private static void load() {
        RepositoryProvider.provideChatRepository().load(1).toBlocking().first();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String title(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getStringExtra(Extras.ExtrasChat.EXTRA_CHAT_TITLE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String rows(RecyclerView rows) {
        String shown = "";
        // Each visible row becomes title plus subtitle plus a semicolon; a row with an empty
        // subtitle contributes only its title, as in the third expected row.
        for (int i = 0; i < rows.getChildCount(); i++) shown += text(rows.getChildAt(i), R.id.item_title) + text(rows.getChildAt(i), R.id.item_subtitle) + ";";
        return shown;
    }

    /**
     * The h1000dp qualifier fixes the screen height that the row checks depend on.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void chatList() throws InterruptedException {
        MainActivity main = open("Форум 2026", R.string.section_chat);
        RecyclerView list = main.findViewById(R.id.main_container).findViewById(R.id.recycler_view);
        waitFor(() -> rows(list).equals("Общий чатНепрочитанных: 2;Борис ИвановНепрочитанных: 1;Вера Петрова;"));
        post(3, 1);
        // Advancing the clock 10 s lets the list's refresh pick up the new message, raising the
        // third row's unread count.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> rows(list).endsWith("Вера ПетроваНепрочитанных: 1;"));
        list.getChildAt(1).performClick();
        assertEquals("Борис Иванов", title(main));
    }

    @Test
    public void chatRoomReadAndSend() throws InterruptedException {
        for (int i = 0; i < 30; i++) post(2, 0);
        load();
        ChatRoomActivity.startActivity(from);
        // The room is built from the intent that startActivity placed on the launcher's queue.
        ActivityController<ChatRoomActivity> controller = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ChatRoomActivity room = controller.get();
        LinearLayoutManager layout = (LinearLayoutManager) room.recyclerView.getLayoutManager();
        idle();
        // Anna's first unread (2) on top under its day and new messages lines; 3 is hers
        assertEquals(1, layout.findFirstVisibleItemPosition());
        assertTrue(layout.getTopDecorationHeight(layout.findViewByPosition(1)) > 0);
        assertNull(layout.findViewByPosition(2).findViewById(R.id.chat_message_avatar));
        waitFor(() -> room.fab.getCount() > 0 && room.fab.getCount() < 32);
        room.fab.performClick();
        waitFor(() -> room.fab.getCount() == 0);

        // A send with an empty input is tried first and idled through before any text is typed.
        room.findViewById(R.id.send_action).performClick();
        idle();
        room.inputView.setText("Иду");
        room.findViewById(R.id.send_action).performClick();
        // After the real send the list must reach position 34, the new last row, and the store
        // holds 37 chat rows in total.
        waitFor(() -> layout.findLastVisibleItemPosition() == 34);
        assertEquals(37, TestServer.server().store.table("chatMessages").size());
        assertTrue(text(layout.findViewByPosition(34), R.id.chat_message_text).startsWith("Иду\n"));

        // Loaded from the server as soon as the room shows again, then every 10 s
        controller.pause().stop();
        post(3, 0);
        controller.restart().resume();
        // One message posted while the room was stopped appears once it resumes, bringing the
        // adapter to 36 items; the next one arrives only after 10 s of clock.
        waitFor(() -> room.recyclerView.getAdapter().getItemCount() == 36);
        post(3, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> room.recyclerView.getAdapter().getItemCount() == 37);
        controller.pause().stop();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void attendee() throws InterruptedException {
        ChatRoomActivity.startActivity(from, 3);
        // Opening a chat with chatmate 3 from the bare launcher yields the unknown-attendee title.
        assertEquals("Неизвестный участник", title(from));
        MainActivity main = open("Форум 2026", R.string.section_attendees);
        RecyclerView list = main.findViewById(R.id.main_container).findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        AttendeeActivity boris = Robolectric.buildActivity(AttendeeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> text(boris.getWindow().getDecorView(), R.id.attendee_info).equals("Разработчик\nСеверсталь\nboris@example.com\nhttps://facebook.com/boris"));
        boris.findViewById(R.id.attendee_write).performClick();
        // peek leaves the intent queued, so title can still pop it on the next line while chat
        // keeps a reference for building the room.
        Intent chat = shadowOf(boris).peekNextStartedActivity();
        assertEquals("Борис Иванов", title(boris));
        // Boris's unread message shows at once, on top under the new messages line
        ActivityController<ChatRoomActivity> controller = Robolectric.buildActivity(ChatRoomActivity.class, chat).setup();
        RecyclerView messages = controller.get().recyclerView;
        waitFor(() -> messages.getChildCount() == 1);
        assertTrue(text(messages.getChildAt(0), R.id.chat_message_text).startsWith("Есть минута?\n"));
        assertEquals(0, ((ChatMessagesAdapter) messages.getAdapter()).getNewMessagesPosition());
        // closed before it marks the message read for the next tests; idle lets EventBus deliver what it
        // posted, or a looper reset leaves its main-thread poster stuck
        controller.pause().stop().destroy();
        idle();

        AttendeeActivity.startActivity(from, 99);
        AttendeeActivity unknown = Robolectric.buildActivity(AttendeeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> unknown.getTitle().equals("Неизвестный участник"));
        unknown.findViewById(R.id.attendee_write).performClick();
        // An id with no known attendee is still passed through unchanged as the chatmate extra.
        assertEquals(99, shadowOf(unknown).getNextStartedActivity().getIntExtra(Extras.ExtrasChat.EXTRA_CHATMATE_ID, 0));
    }

    private static String read(int chatmateId, int firstUnreadId) {
        ChatMessagesData data = RepositoryProvider.provideChatRepository().getMessagesFromCache(chatmateId, firstUnreadId).toBlocking().first();
        // The result reads as message count, first unread index, first unread id and unread count,
        // separated by spaces.
        return data.getMessages().size() + " " + data.getFirstUnreadIndex() + " " + data.getFirstUnreadId() + " " + data.getUnreadCount();
    }

    @Test
    public void cacheRules() {
        load();
        // For chatmate 0 with a requested first unread of 0, the cache picks id 2 at index 1 of 4
        // messages, with 2 unread.
        assertEquals("4 1 2 2", read(0, 0));
        // Requesting id 4 moves the marker to index 3 without changing the unread count; -1 gives
        // index and id -1 while the count stays 2.
        assertEquals("4 3 4 2", read(0, 4));
        assertEquals("4 -1 -1 2", read(0, -1));
        // Chatmate 2 has one unread message with id 5; chatmate 3 has one message and nothing
        // unread, giving index -1, id 0 and count 0.
        assertEquals("1 0 5 1", read(2, 0));
        assertEquals("1 -1 0 0", read(3, 0));
        RepositoryProvider.provideChatRepository().readMessages(new Integer[]{2}, 0).toBlocking().first();
        // After id 2 is marked read for chatmate 0, the count falls to 1 and the default marker
        // moves to the next unread, id 4 at index 3.
        assertEquals("4 3 4 1", read(0, 0));
    }
}
