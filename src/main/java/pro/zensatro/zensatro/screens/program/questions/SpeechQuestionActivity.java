/*
 * Shows and sends audience questions for one speech, identified by the id passed in the start
 * intent. The list is always drawn from the repository cache. loadFromCache feeds the adapter, and
 * every network load, silent or user-triggered, ends by re-reading the cache, on success or error.
 * A Handler polls silently every 10 seconds while the activity is resumed. Swipe refresh, sending
 * a question and toggling a like run visible loads through showLoading and handleError. Sending
 * and liking are wrapped in AuthHelper.call. Subscriptions live in compositeSubscription, with two
 * SerialSubscriptions keeping only the latest poll and cache read.
 */
package pro.zensatro.zensatro.screens.program.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AuthHelper;
import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.repository.interfaces.SpeechRepository;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.interfaces.EmptyLayout;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.SeparatorDecoration;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

public class SpeechQuestionActivity
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, EmptyLayout, SpeechQuestionAdapter.ItemClickListener, Tracking {

    // Интервал автоматического обновления вопросов, мс
    private static final int DELAY_UPDATING = 10000;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_layout)
    public View emptyLayout;

    @BindView(R.id.empty_image)
    public ImageView emptyImage;

    @BindView(R.id.empty_text)
    public TextView emptyText;

    private Handler handler = new Handler();
    /**
     * Polls once and reschedules itself, giving a fetch every DELAY_UPDATING ms; onPause clears
     * the handler queue, which ends the chain.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            loadQuestions(false);
            // Rescheduled as soon as the load starts, not when it finishes. pollSubscription.set
            // unsubscribes whichever poll it held before.
            handler.postDelayed(runnable, DELAY_UPDATING);
        }
    };

    @BindView(R.id.send_input)
    EditText inputView;

    private SpeechQuestionAdapter adapter;

    private int speechId;

    private SpeechRepository repository;

    /**
     * The latest silent poll and the latest cache read. Each new one replaces the one before, so
     * polling keeps no finished subscriptions.
     */
    private final SerialSubscription pollSubscription = new SerialSubscription();
    private final SerialSubscription cacheSubscription = new SerialSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Falls back to 0 when the intent carries no extra; startActivity below always supplies
        // it.
        this.speechId = getIntent().getIntExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 0);

        repository = RepositoryProvider.provideSpeechRepository();
        // Registering both serials in compositeSubscription means whatever clears that composite
        // also ends the current poll and cache read.
        compositeSubscription.addAll(pollSubscription, cacheSubscription);

        swipeRefreshLayout.setOnRefreshListener(this);
        setSwipeRefreshLayoutColorScheme(swipeRefreshLayout);

        emptyImage.setImageResource(getEmptyImage());
        emptyText.setText(getEmptyText());

        adapter = new SpeechQuestionAdapter();
        adapter.setItemClickListener(this);
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SeparatorDecoration(this));
        recyclerView.setAdapter(adapter);

        updateEmpty();

        // Shows cached questions at once; the first network poll starts in onResume.
        loadFromCache();

    }

    @Override
    public void onResume() {
        super.onResume();
        // post runs the first poll right away rather than after the delay.
        handler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending callback on this handler, so polling stops until the next
        // onResume.
        handler.removeCallbacksAndMessages(null);
    }


    // Действие от Swipe-to-Refresh
    @Override
    public void onRefresh() {
        // The swipe spinner is switched off at once; progress for this load is shown through
        // showLoading instead.
        swipeRefreshLayout.setRefreshing(false);
        loadQuestions();
    }

    private void loadFromCache() {
        // set unsubscribes any earlier cache read, so only the newest one can reach the adapter.
        cacheSubscription.set(
                repository.getCachedQuestions(speechId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(questions -> {
                            adapter.update(questions);
                            updateEmptyVisibility();
                        }, this::handleError)
        );
    }

    protected void updateEmpty() {
        emptyImage.setImageResource(getEmptyImage());
        emptyText.setText(getEmptyText());
    }

    private void updateEmptyVisibility() {
        // The placeholder shows only when the adapter holds zero questions.
        emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadQuestions() {
        loadQuestions(true);
    }

    /**
     * With loading true the load is user-visible: it shows and hides progress, reports errors and
     * is kept in compositeSubscription with the others. With loading false it is the silent poll:
     * no progress, errors not reported, and it replaces the previous poll in pollSubscription.
     * Both paths re-read the cache afterward.
     */
    private void loadQuestions(boolean loading) {
        Subscription subscription =
                repository.loadQuestions(speechId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> {
                            if (loading) {
                                showLoading();
                            }
                        })
                        .doOnEach(notification -> {
                            // doOnEach fires on every notification, whether value, completion or
                            // error, so progress is hidden however the request ends.
                            if (loading) {
                                hideLoading();
                            }
                        })
                        .subscribe(
                                result -> loadFromCache(),
                                e -> {
                                    if (loading) {
                                        handleError(e);
                                    }
                                    // The cache is re-read even on failure, so the list still
                                    // shows what was stored before.
                                    loadFromCache();
                                }
                        );
        if (loading) {
            compositeSubscription.add(subscription);
        } else {
            pollSubscription.set(subscription);
        }
    }

    //region SEND

    @OnClick(R.id.send_action)
    public void onSendQuestionClick() {
        // The send runs only through AuthHelper.call, which receives this activity and send as the
        // action.
        AuthHelper.getInstance().call(
                this,
                this::send
        );
    }

    private void send() {
        String inputText = inputView.getText().toString();
        // Nothing is sent for empty input; the text is trimmed only when posted.
        if (StringUtils.isEmpty(inputText)) {
            return;
        }

        compositeSubscription.add(
                repository.postQuestion(speechId, inputText.trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .subscribe(
                                result -> {
                                    // Input is cleared only after the post succeeds. loadQuestions
                                    // then shows progress again and hides it when it ends, so this
                                    // branch needs no hideLoading.
                                    inputView.setText("");
                                    loadQuestions();
                                },
                                e -> {
                                    hideLoading();
                                    handleError(e);
                                }
                        )
        );
    }

    //endregion

    //region LIKES

    @Override
    public void onLikeClick(SpeechQuestion question) {
        AuthHelper.getInstance().call(this, () -> {
            // The new state is the opposite of the question's current flag; the repository gets 1
            // to like and 0 to unlike.
            boolean like = !question.isLiked();

            compositeSubscription.add(
                    repository.likeQuestion(question.getId(), like ? 1 : 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(this::showLoading)
                            .doOnEach(notification -> hideLoading())
                            .subscribe(
                                    result -> loadQuestions(),
                                    this::handleError
                            )
            );
        });
    }

    //endregion

    public static void startActivity(Context context, int speechId) {
        // The speech id travels as an intent extra and is read back in onCreate.
        Intent intent = new Intent(context, SpeechQuestionActivity.class);
        intent.putExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, speechId);
        context.startActivity(intent);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.placeholder_speech_questions;
    }

    @Override
    public int getEmptyText() {
        return R.string.speech_questions_empty;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_speech_questions;
    }


    @Override
    public int getSimpleName() {
        return R.string.track_speech_questions;
    }
}
