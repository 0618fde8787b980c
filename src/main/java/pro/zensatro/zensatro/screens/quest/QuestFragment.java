/*
 * Shows the current event's quest questions with pull-to-refresh, a silent reload every ten
 * seconds while resumed, and a button that either opens a QR scanner or shows the completion
 * dialog. load() asks the quest repository for the current event and, on success, calls
 * loadFromCache(), which reads the stored quest and passes its questions to update(). update()
 * refills the adapter, switches the button image and decides whether to show the one-time
 * completion dialog, using a per-event flag kept in Hawk under "PRIZE_SHOW". A scanned code is
 * decoded in onActivityResult() and passed to sendAnswer(), whose success sets requestQuestionId
 * and reloads with openQuestOnLoad, so the answered question then opens. Every subscription goes
 * into compositeSubscription.
 */
package pro.zensatro.zensatro.screens.quest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.hawk.Hawk;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.quest.QuestQuestion;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment;
import pro.zensatro.zensatro.screens.base.interfaces.ShowCase;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;
import pro.zensatro.zensatro.screens.showcase.ShowcaseQuest;
import pro.zensatro.zensatro.support.showcase.ShowCaseLayout;
import pro.zensatro.zensatro.support.widgets.SeparatorDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestFragment extends BaseListFragment<QuestQuestionAdapter> implements QuestQuestionAdapter.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, ShowCase, Tracking {

    @BindView(R.id.quest_button)
    ImageView buttonView;

    @BindView(R.id.quest_button_layout)
    ViewGroup buttonLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Handler handler = new Handler();

    /**
     * Id of the question whose answer was just accepted; sendAnswer() sets it before reloading,
     * and loadFromCache() uses it to open that question and then resets it to 0.
     */
    private int requestQuestionId;

    // Silently reloads the quest every 10 seconds while the fragment is resumed
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            load(false, false);
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * Captured once in onActivityCreated() and used only as the key into the "PRIZE_SHOW" map;
     * load() and sendAnswer() read the current event id again on each call.
     */
    private int eventId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // Per event: whether the completion dialog still has to be shown
        SparseBooleanArray shownPrizes = Hawk.get("PRIZE_SHOW", new SparseBooleanArray());
        eventId = AccessManager.getInstance().getCurrentEventId();
        // The flag is seeded with true only for an event not seen before, so a false stored after
        // the dialog was shown persists across launches.
        if (shownPrizes.indexOfKey(eventId) < 0) {
            shownPrizes.put(eventId, true);
            Hawk.put("PRIZE_SHOW", shownPrizes);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        setSwipeRefreshLayoutColorScheme(swipeRefreshLayout);
        adapter = new QuestQuestionAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SeparatorDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // Cached data fills the list at once; the network load with a visible spinner follows and
        // refreshes it again.
        loadFromCache(false);
        load(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest;
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.placeholder_quest;
    }

    @Override
    public int getEmptyText() {
        return R.string.quest_empty;
    }

    @Override
    public void onResume() {
        super.onResume();
        // post() runs the first reload right away, and the runnable then reposts itself every 10
        // seconds.
        handler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every queued callback on this handler, including the pending
        // runnable, so polling stops until onResume() posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    private void update(List<QuestQuestion> questions) {
        adapter.update(questions);
        updateEmptyVisibility();
        SparseBooleanArray shownPrizes = Hawk.get("PRIZE_SHOW");
        // While any question is unanswered the flag is set back to true, so a quest that later
        // becomes complete again (for example after a new question appears) shows the dialog once
        // more.
        if (adapter.areAllAnswered()) {
            buttonView.setImageResource(R.drawable.quest_cup_small);
        } else {
            shownPrizes.put(eventId, true);
            Hawk.put("PRIZE_SHOW", shownPrizes);
            buttonView.setImageResource(R.drawable.quest_cam);
        }
        // The dialog needs at least one question, all answered, and the flag still true; clearing
        // the flag keeps later reloads, including the ten-second poll, from showing it again.
        if (adapter.getItemCount() > 0 && adapter.areAllAnswered() && shownPrizes.get(eventId)) {
            showCompleteDialog();
            shownPrizes.put(eventId, false);
            Hawk.put("PRIZE_SHOW", shownPrizes);
        }
    }

    @Override
    protected void updateEmptyVisibility() {
        super.updateEmptyVisibility();
        // With an empty list the scan/cup button is hidden.
        buttonLayout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * openQuestOnLoad is true only on the path sendAnswer() → load(true, true); the question then
     * opens with DIALOG_COMPLETE when that answer finished the quest, otherwise with
     * DIALOG_SUCCESS.
     */
    private void loadFromCache(boolean openQuestOnLoad) {
        compositeSubscription.add(
                RepositoryProvider.provideQuestRepository()
                        .loadFromCache()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(notification -> hideLoading())
                        .subscribe(questDataResponse -> {
                            update(questDataResponse.getQuestions());
                            if (openQuestOnLoad) {
                                QuestQuestionActivity.startActivity(getContext(), requestQuestionId, adapter.areAllAnswered()
                                        ? QuestQuestionActivity.DIALOG_COMPLETE : QuestQuestionActivity.DIALOG_SUCCESS);
                                requestQuestionId = 0;
                            }
                        }, this::handleError)
        );
    }

    /**
     * The value emitted by the repository is ignored; on success the screen is refreshed by
     * reading the cache through loadFromCache().
     */
    private void load(boolean loadingVisible, boolean openQuestOnLoad) {
        int eventId = AccessManager.getInstance().getCurrentEventId();
        compositeSubscription.add(
                RepositoryProvider.provideQuestRepository()
                        .load(eventId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> {
                            // Only the initial load, pull-to-refresh and answer reloads pass true;
                            // the periodic reload passes false and stays silent.
                            if (loadingVisible) showLoading();
                        })
                        .doOnEach(notification -> hideLoading())
                        .subscribe(
                                (s) -> loadFromCache(openQuestOnLoad),
                                this::handleError
                        )
        );
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown through showLoading() by
        // load(true, false) instead.
        swipeRefreshLayout.setRefreshing(false);
        load(true, false);
    }

    @OnClick(R.id.quest_button)
    public void onButtonClick() {
        // When all questions are answered the button (showing the cup) reopens the dialog;
        // otherwise it starts the ZXing scan with QuestScannerActivity and unlocked orientation,
        // whose result arrives in onActivityResult().
        if (adapter.areAllAnswered())
            showCompleteDialog();
        else
            IntentIntegrator.forSupportFragment(this).setOrientationLocked(false).setCaptureActivity(QuestScannerActivity.class).initiateScan();
    }

    public void showCompleteDialog() {
        // Inflated without a parent because the dialog hosts the view; the cross button is the way
        // to dismiss it.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_quest_complete, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(dialogView, false).build();
        dialogView.findViewById(R.id.quest_complete_cross).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showInfo() {
        Intent intent = new Intent(getContext(), QuestInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(QuestQuestion item) {
        QuestQuestionActivity.startActivity(getContext(), item.getId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.quest, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_quest_info) {
            showInfo();
        }
        // The info item is handled but super's result is still returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for ZXing's request code are handled; a cancelled scan has no contents and
        // is ignored.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null && scanResult.getContents() != null) {
                // The QR code holds Base64-encoded JSON with the quest id and its pass
                try {
                    byte[] bytes = Base64.decode(scanResult.getContents(), Base64.DEFAULT);
                    String text = new String(bytes, "UTF-8");
                    JSONObject jsonObject = new JSONObject(text);
                    // Missing keys don't throw: optInt() gives 0 and optString() a default, and
                    // the answer is still sent.
                    int questId = jsonObject.optInt("questId");
                    String qpass = jsonObject.optString("qpass");
                    sendAnswer(questId, qpass);
                } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                    showToast(R.string.quest_wrong_qr_code);
                }
            }
        }
    }

    /**
     * Submits the scanned id and pass for the current event with a visible spinner; errors go to
     * handleError() and nothing opens.
     */
    private void sendAnswer(int questId, String qpass) {
        int eventId = AccessManager.getInstance().getCurrentEventId();
        compositeSubscription.add(
                RepositoryProvider.provideQuestRepository()
                        .answerQuest(eventId, questId, qpass)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .doOnEach(notification -> hideLoading())
                        .subscribe(
                                (data) -> {
                                    // Must be set before load() because loadFromCache() reads it
                                    // only after the reload completes.
                                    requestQuestionId = questId;
                                    load(true, true);
                                },
                                this::handleError
                        )
        );
    }

    @Override
    public ShowCaseLayout getShowCaseLayout(Context ctx) {
        return new ShowcaseQuest(ctx);
    }

    @Override
    public int getShowCaseId() {
        return R.id.id_showcase_quest;
    }

    @Override
    public int getSimpleName() {
        return R.string.track_quest;
    }
}
