/*
 * Shows one chat conversation, or the general chat when the chatmate id is 0, and sends the user's
 * messages. Messages are always read from the repository cache: onCreate loads them and jumps to
 * the first unread one, and each ChatMessagesLoadedEvent for this chatmate loads them again,
 * either following the bottom or keeping the position. A scroll listener marks messages as read in
 * the adapter as they come into view and queues their ids. Once scrolling has paused for 300 ms,
 * the queued ids go to the repository, whose answer sets the unread count on the scroll button. A
 * busy flag under a lock lets only one send run at a time.
 */
package pro.zensatro.zensatro.screens.chat.room;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.events.ChatMessagesLoadedEvent;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.repository.interfaces.ChatRepository;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.CounterFab;
import pro.zensatro.zensatro.support.widgets.chat.ChatNewMessagesDecoration;
import pro.zensatro.zensatro.support.widgets.chat.StickyHeaderDecoration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomActivity extends BaseActivity implements Tracking {

    /**
     * Scroll targets after a cache load: stay put, jump to the last message, animate to it, or put
     * the first unread message at the top.
     */
    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_BOTTOM = 1;
    private static final int SCROLL_BOTTOM_SMOOTH = 2;
    private static final int SCROLL_FIRST_UNREAD = 3;

    /**
     * Source retention means it only lets lint check the int arguments passed to loadFromCache.
     */
    @IntDef({SCROLL_NONE, SCROLL_BOTTOM, SCROLL_BOTTOM_SMOOTH, SCROLL_FIRST_UNREAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollBehavior {
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.send_input)
    EditText inputView;
    @BindView(R.id.chat_scroll_fab)
    CounterFab fab;

    private LinearLayoutManager layoutManager;
    private ChatMessagesAdapter adapter;
    private ChatRepository repository;

    private int chatmateId;
    /**
     * The count last shown on the fab; a fresh load compares against it to decide on the
     * notification sound.
     */
    private int unreadCount;
    /**
     * Passed to the cache query. It is 0 until the opening load sets it, and -1 after a successful
     * send.
     */
    private int firstUnreadId;
    /**
     * -1 means no start is chosen, and the scroll listener then starts at the first fully visible
     * item.
     */
    private int startReadPosition = -1;

    /**
     * Ids of messages already marked read in the adapter but not yet reported to the repository.
     */
    private final List<Integer> idsForRead = Collections.synchronizedList(new ArrayList<>());
    private final Object lock = new Object();
    /**
     * True while a send is in flight; it is checked and set only under lock.
     */
    private volatile boolean busy;
    /**
     * Created with the activity on the main thread, so the runnables posted to it run there.
     */
    private Handler handler = new Handler();
    /**
     * Reloads the chats as soon as the room is shown and then every 10 seconds; the loaded event then
     * reloads this chat.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // The emitted chats are dropped; only the load itself matters here.
            compositeSubscription.add(repository.load(AccessManager.getInstance().getCurrentEventId())
                    .subscribeOn(Schedulers.io())
                    .subscribe(chats -> {}, Throwable::printStackTrace));
            // Re-posting itself keeps the poll going until onPause removes it.
            handler.postDelayed(this, 10000);
        }
    };

    public static void startActivity(Context context, Attendee attendee) {
        startActivity(context, attendee.getId(), false);
    }

    public static void startActivity(Context context, int attendeeId) {
        startActivity(context, attendeeId, false);
    }

    public static void startActivity(Context context, int attendeeId, boolean clearBackStack) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        // A cached attendee gives the title. Otherwise a background load starts (a failed one is only
        // logged), but this launch still shows the unknown-user title.
        Attendee attendee = RepositoryProvider.provideAttendeeRepository().getCachedObjectSync(attendeeId);

        intent.putExtra(Extras.ExtrasChat.EXTRA_CHATMATE_ID, attendeeId);

        if (attendee == null) {
            RepositoryProvider.provideAttendeeRepository().load(AccessManager.getInstance().getCurrentEventId(), attendeeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loaded -> {}, Throwable::printStackTrace);
        }

        String title = attendee == null ? context.getString(R.string.chat_unknown_user) : attendee.getName();
        intent.putExtra(Extras.ExtrasChat.EXTRA_CHAT_TITLE, title);

        // NEW_TASK with CLEAR_TASK drops the back stack, so the room is the task's only screen;
        // NEW_TASK also lets this start from a context that is not an Activity.
        if (clearBackStack)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChatRoomActivity.class);

        // Chatmate id 0 selects the general chat, which getSimpleName also reports as the common
        // chat.
        intent.putExtra(Extras.ExtrasChat.EXTRA_CHATMATE_ID, 0);
        intent.putExtra(Extras.ExtrasChat.EXTRA_CHAT_TITLE, context.getString(R.string.chat_general_title));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra falls back to 0, the general chat.
        chatmateId = getIntent().getIntExtra(Extras.ExtrasChat.EXTRA_CHATMATE_ID, 0);
        setTitle(getIntent().getStringExtra(Extras.ExtrasChat.EXTRA_CHAT_TITLE));

        repository = RepositoryProvider.provideChatRepository();
        adapter = new ChatMessagesAdapter();
        // Item ids are message ids, so views keep their identity across notifyDataSetChanged.
        adapter.setHasStableIds(true);

        layoutManager = new LinearLayoutManager(this);
        // Items fill from the bottom, so a short conversation sits next to the input.
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        // Both decorations read the adapter: one draws the day headers, the other the new-messages
        // marker.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        recyclerView.addItemDecoration(new ChatNewMessagesDecoration(adapter));
        recyclerView.setAdapter(adapter);
        inputView.requestFocus();

        // The read-tracking scroll listener is in place before the first load arrives.
        initReadMessagesObservable();

        // Opening load: it takes the first unread id from the result and scrolls to the first
        // unread message.
        loadFromCache(SCROLL_FIRST_UNREAD, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the poll right away on resume, and onPause cancels it, so no polling runs
        // while the screen is paused.
        handler.post(poll);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(poll);
    }

    @OnClick(R.id.chat_scroll_fab)
    public void onFabClick() {
        // Records where reading starts before the jump, so the next onScrolled marks every message
        // from here to the bottom, not only those visible after it.
        startReadPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void initReadMessagesObservable() {
        // The scroll listener is added when the subscription below is made, and each onScrolled
        // emits one item.
        Observable<Void> observable = Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Example: 10 items with 3 to 7 fully visible give start 3 and lastUnreadIndex
                    // min(8, 9) = 8, so items 3 to 8 are marked, including the partly visible one
                    // below.
                    if (startReadPosition == -1)
                        startReadPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                    int lastUnreadIndex = layoutManager.findLastCompletelyVisibleItemPosition();
                    lastUnreadIndex = Math.min(lastUnreadIndex + 1, adapter.getItemCount() - 1);

                    for (int i = startReadPosition; i <= lastUnreadIndex; i++) {
                        // This check skips marking when the start is -1, which covers no fully
                        // visible item and an empty list.
                        if (startReadPosition >= 0 && !adapter.isMessageRead(i)) {
                            int chatMessageId = (int) adapter.getItemId(i);
                            // Each id is queued only once, because the item is flagged read right
                            // after.
                            idsForRead.add(chatMessageId);
                            adapter.setMessageRead(i);
                        }
                    }

                    // Reset so the next scroll starts from whatever is then fully visible.
                    startReadPosition = -1;
                    subscriber.onNext(null);

                    // With 10 items, a last fully visible position of 7 gives 8 < 9 and shows the
                    // fab, while 8 gives 9 and hides it.
                    if (lastUnreadIndex < adapter.getItemCount() - 1) {
                        handler.post(() -> fab.show());
                    } else {
                        handler.post(() -> fab.hide());
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            // This single emission on subscribe causes one read report before any scroll.
            subscriber.onNext(null);
        });

        // debounce waits for 300 ms without scroll events, then readMessages runs on the main
        // thread with everything queued so far; onBackpressureLatest keeps only the newest pending
        // emission.
        compositeSubscription.add(observable.debounce(300, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> readMessages(), this::handleError));
    }

    private void readMessages() {
        // Snapshot of the queued ids; the list is cleared when the request is subscribed.
        Integer[] ids = idsForRead.toArray(new Integer[idsForRead.size()]);

        // The repository's answer becomes the new unread count on the fab.
        compositeSubscription.add(repository.readMessages(ids, chatmateId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(idsForRead::clear)
                .subscribe(this::updateUnreadCount, this::handleError));
    }

    private void loadFromCache(@ScrollBehavior int scrollBehavior, boolean showProgress) {
        // showProgress only decides whether the spinner appears; hideLoading runs on every
        // notification, whether success or error.
        compositeSubscription.add(repository.getMessagesFromCache(chatmateId, firstUnreadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (showProgress) showLoading();
                })
                .doOnEach(ignored -> hideLoading())
                .subscribe(chatMessagesData -> {
                    if (scrollBehavior == SCROLL_FIRST_UNREAD) {
                        // Only the opening load reads firstUnreadId from the result, and later
                        // reloads reuse it.
                        firstUnreadId = chatMessagesData.getFirstUnreadId();
                    }

                    adapter.update(chatMessagesData);

                    int unreadCount = chatMessagesData.getUnreadCount();
                    // Example: a shown count of 2 and a new count of 3 play the sound, while the
                    // opening load never does.
                    if (unreadCount > this.unreadCount && scrollBehavior != SCROLL_FIRST_UNREAD) {
                        playNotificationSound();
                    }
                    updateUnreadCount(unreadCount);

                    if (scrollBehavior == SCROLL_BOTTOM || scrollBehavior == SCROLL_BOTTOM_SMOOTH) {
                        int position = chatMessagesData.getMessages().size() - 1;
                        if (position >= 0) {
                            if (scrollBehavior == SCROLL_BOTTOM) {
                                recyclerView.scrollToPosition(position);
                            } else {
                                recyclerView.smoothScrollToPosition(position);
                            }
                        }
                    } else if (scrollBehavior == SCROLL_FIRST_UNREAD) {
                        int position = chatMessagesData.getFirstUnreadIndex();

                        // -1 means no unread message, so the view opens at the last one.
                        if (position == -1)
                            position = chatMessagesData.getMessages().size() - 1;

                        // Offset 0 puts the target item at the top edge of the list.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }, this::handleError));
    }

    private void updateUnreadCount(int count) {
        fab.setCount(count);
        unreadCount = count;
    }

    @OnClick(R.id.send_action)
    public void onSendClick() {
        String text = inputView.getText().toString();

        // Empty input does nothing, and the text is trimmed before sending.
        if (StringUtils.isEmpty(text)) return;

        // Checking and setting in one locked step makes a second tap during a running send return
        // early.
        synchronized (lock) {
            if (busy) return;
            busy = true;
        }

        compositeSubscription.add(repository.send(chatmateId,
                StringUtils.trimMessage(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(ignored -> {
                    inputView.setText("");
                    // Clears the first-unread id the cache query receives.
                    firstUnreadId = -1;

                    // The reload shows and then hides the spinner, which also ends the one shown
                    // for the send.
                    loadFromCache(SCROLL_BOTTOM, true);
                    releaseSending();
                }, error -> {
                    handleError(error);
                    // On error no reload runs, so the spinner is hidden here.
                    hideLoading();
                    releaseSending();
                }));
    }

    private void releaseSending() {
        synchronized (lock) {
            busy = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesLoaded(ChatMessagesLoadedEvent event) {
        // Events for other chats are ignored. A room that shows no message yet opens at the first
        // unread one, as the first cache read does. Otherwise the view follows new messages only if
        // the last item was already fully visible; otherwise the position is kept.
        if (event.getChatmateId() == chatmateId) {
            // Read before the reload, so it reflects the list the user was looking at.
            int lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();

            loadFromCache(adapter.getItemCount() == 0 ? SCROLL_FIRST_UNREAD
                    : lastVisibleItemPos == adapter.getItemCount() - 1 ? SCROLL_BOTTOM_SMOOTH : SCROLL_NONE, false);
        }
    }

    private void playNotificationSound() {
        // Any failure here is only printed, so the sound is best-effort.
        try {
            Uri uriNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), uriNotification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSimpleName() {
        // String resource that names the screen for tracking.
        return chatmateId == 0 ? R.string.track_common_chat : R.string.track_private_chat;
    }
}
