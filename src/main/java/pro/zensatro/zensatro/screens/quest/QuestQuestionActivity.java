/*
 * Shows one quest question for the current event and lets the user answer it by scanning a QR
 * code. Each resume refreshes the event's quests through the quest repository, then reads the
 * question with questionId from the repository cache into question, and init() fills the views
 * from it. Both steps run on the io scheduler and deliver on the main thread. A scanned code is
 * decoded into a quest id and a pass and sent as an answer; on success the screen reloads for that
 * id and shows the timed success dialog. A linked section can be opened in place inside
 * main_container, and back closes it before leaving the screen.
 */
package pro.zensatro.zensatro.screens.quest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.event.EventOptions;
import pro.zensatro.zensatro.models.content.quest.QuestQuestion;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.fragments.BaseFragment;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;
import pro.zensatro.zensatro.screens.main.MainActivity;
import pro.zensatro.zensatro.support.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestQuestionActivity extends BaseActivity implements Tracking {

    /**
     * Values of the EXTRA_DIALOG_TYPE extra read by showDialogIfNeeded(). DIALOG_NONE is also the
     * default when the extra is absent, and any value other than the other two shows nothing.
     */
    public static final int DIALOG_NONE = -1;
    public static final int DIALOG_SUCCESS = 0;
    public static final int DIALOG_COMPLETE = 1;
    public static final String URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
    /**
     * Milliseconds the success dialog stays up before showSuccessDialog() dismisses it by itself.
     */
    private static final int SUCCESS_DIALOG_DELAY = 2000;

    @BindView(R.id.web_quest)
    WebView webView;
    @BindView(R.id.quest_quest)
    ScrollView scrollView;
    @BindView(R.id.quest_question_title)
    TextView titleView;
    @BindView(R.id.quest_question_content)
    TextView contentView;
    @BindView(R.id.quest_question_hint_layout)
    View hintLayout;
    @BindView(R.id.quest_question_hint)
    TextView hintView;
    @BindView(R.id.quest_question_answer_layout)
    View answerLayout;
    @BindView(R.id.quest_question_answer)
    TextView answerView;
    @BindView(R.id.quest_section_button)
    TextView sectionButton;
    @BindView(R.id.quest_button_layout)
    View scanButton;
    @BindView(R.id.main_container)
    FrameLayout fragmentContainer;

    /**
     * Set only by loadFromCache(), so it is null until the first cache read finishes; init() and
     * showFragment() read it without a check.
     */
    private QuestQuestion question;
    /**
     * Toolbar title saved by showFragment() and put back by onBackPressed() when the section
     * fragment is closed.
     */
    private String toolbarTitle;
    /**
     * Id looked up in the cache by loadFromCache(). It starts from the launch extra (0 if absent)
     * and is replaced by the quest id from a scanned code once that answer is accepted.
     */
    private int questionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quest_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionId = getIntent().getIntExtra(Extras.ExtrasQuest.EXTRA_QUESTION_ID, 0);
        showDialogIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the scanner, so the views show the
        // latest answered state; false means no success dialog afterwards.
        load(false);
    }

    private void showDialogIfNeeded() {
        int dialog = getIntent().getIntExtra(Extras.ExtrasQuest.EXTRA_DIALOG_TYPE, DIALOG_NONE);
        if (dialog == DIALOG_COMPLETE) {
            showCompleteDialog();
        } else if (dialog == DIALOG_SUCCESS) {
            showSuccessDialog();
        }
    }

    /**
     * The success dialog closes on a tap on its content, or by itself after SUCCESS_DIALOG_DELAY
     * ms.
     */
    public void showSuccessDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_quest_success, null);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
            .customView(dialogView, false)
            .build();
        dialogView.setOnClickListener(v -> dialog.dismiss());

        Handler handler = new Handler();
        Runnable hideDialog = () -> {
            if (dialog.isShowing()) dialog.dismiss();
        };
        // Clearing the handler on any dismissal means a dialog closed by a tap leaves no pending
        // runnable; hideDialog also checks isShowing() in case it still runs.
        dialog.setOnDismissListener(d -> handler.removeCallbacksAndMessages(null));
        dialog.show();
        handler.postDelayed(hideDialog, SUCCESS_DIALOG_DELAY);
    }

    /**
     * Unlike the success dialog this one has no timer; its cross button dismisses it.
     */
    public void showCompleteDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_quest_complete, null);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
            .customView(dialogView, false)
            .build();
        dialogView.findViewById(R.id.quest_complete_cross).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Second stage of load(): reads the question for the current questionId from the cache, stores
     * it and renders it. complete is true only on the path from an accepted scan, which then adds
     * the success dialog.
     */
    private void loadFromCache(boolean complete) {
        compositeSubscription.add(RepositoryProvider.provideQuestRepository()
            .loadObjectFromCache(questionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(objectResponse -> {
                question = objectResponse;
                init();
                if (complete) showSuccessDialog();
            }));
    }

    /**
     * Renders question into the views, branching on two flags: isAnswered() == 1 and
     * hasLinkedTab().
     */
    private void init() {
        boolean isLink = Pattern.compile(URL_REGEX)
            .matcher(question.getDesc())
            .find();

        // The web view replaces the scroll view only when the description is a bare link and the
        // question is answered; an unanswered link question shows the link as plain text.
        if (isLink && question.isAnswered() == 1) {
            WebSettings webSettings = webView.getSettings();
            // JavaScript is on and media may start without a user gesture, so the linked page can
            // play right away.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webView.loadUrl(question.getDesc());
            webView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        titleView.setText(question.getName());
        String description = question.getDesc();
        // An empty description hides the text view instead of leaving blank space; the hint
        // follows the same rule.
        if (StringUtils.isEmpty(description)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(description);
        }

        String hint = question.getHelp();
        if (StringUtils.isEmpty(hint)) {
            hintLayout.setVisibility(View.GONE);
        } else {
            hintLayout.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        }

        if (question.isAnswered() == 1) {
            answerLayout.setVisibility(View.VISIBLE);
            answerView.setText(question.getAnswer());
        } else {
            answerLayout.setVisibility(View.GONE);
        }

        if (question.hasLinkedTab()) {
            sectionButton.setVisibility(View.VISIBLE);
            int tab = question.getLinkedTab();
            // The label is the section's name put into quest_section_template; section 289 uses
            // the surveys title instead of its own section name.
            String sectionName = getString(EventOptions.getSectionNameStringResId(tab));
            // для раздела 289 показываем заголовок опросов
            if (tab == 289) {
                sectionName = getBaseContext().getString(R.string.interview_tabs_surveys_title);
            }
            sectionButton.setText(getString(R.string.quest_section_template, sectionName));
            // tab is captured at render time; the click passes false to setShowcaseDelay() through
            // showFragment().
            sectionButton.setOnClickListener(v -> showFragment(tab, false));
        } else {
            sectionButton.setVisibility(View.GONE);
        }

        // Scanning is offered only for an unanswered question without a linked section: an
        // answered one hides it, and a linked section gets the section button instead.
        scanButton.setVisibility(question.isAnswered() != 1 && !question.hasLinkedTab() ? View.VISIBLE : View.GONE);
    }

    public static void startActivity(Context context, int questionId) {
        startActivity(context, questionId, DIALOG_NONE);
    }

    /**
     * dialogType is read back by showDialogIfNeeded(), which acts only on DIALOG_SUCCESS and
     * DIALOG_COMPLETE.
     */
    public static void startActivity(Context context, int questionId, int dialogType) {
        Intent intent = new Intent(context, QuestQuestionActivity.class);
        intent.putExtra(Extras.ExtrasQuest.EXTRA_QUESTION_ID, questionId);
        intent.putExtra(Extras.ExtrasQuest.EXTRA_DIALOG_TYPE, dialogType);
        context.startActivity(intent);
    }

    @OnClick(R.id.quest_button)
    public void onButtonClick() {
        // Starts a ZXing scan in QuestScannerActivity with orientation left unlocked; the result
        // comes back through onActivityResult() under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(QuestScannerActivity.class);
        integrator.initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Other request codes are left to the base class. A cancelled scan yields null contents
        // and is ignored without a message.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (scanResult != null && scanResult.getContents() != null) {
                try {
                    // The code must hold Base64 of a UTF-8 JSON object. For example, Base64 of
                    // {"questId":7,"qpass":"k"} leads to sendAnswer(7, "k"); a missing questId
                    // becomes 0 and a missing qpass an empty string through optInt and optString.
                    byte[] bytes = Base64.decode(scanResult.getContents(), Base64.DEFAULT);
                    String json = new String(bytes, "UTF-8");
                    JSONObject jsonObject = new JSONObject(json);
                    sendAnswer(jsonObject.optInt("questId"), jsonObject.optString("qpass"));
                } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                    showToast(R.string.quest_wrong_qr_code);
                }
            }
        }
    }

    /**
     * Sends the scanned pass for questId within the current event, with the loading indicator up
     * while the request runs. On success the screen switches to questId, which may differ from the
     * question it was opened with, and reloads with the success dialog; failures go to
     * handleError().
     */
    private void sendAnswer(int questId, String qpass) {
        int eventId = AccessManager.getInstance().getCurrentEventId();
        compositeSubscription.add(RepositoryProvider.provideQuestRepository()
            .answerQuest(eventId, questId, qpass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::showLoading)
            .doOnEach(notification -> hideLoading())
            .subscribe(resp -> {
                questionId = questId;
                load(true);
            }, this::handleError));
    }

    /**
     * Показываем фрагмент, где должен проходить квест
     */
    public void showFragment(final int tab, boolean inShowcase) {
        // MainActivity.createFragment(tab) builds the section fragment; a null result means there
        // is no fragment for that tab, and only a toast is shown.
        BaseFragment fragment = MainActivity.createFragment(tab);

        getToolbarSpinner().setVisibility(View.GONE);
        // The current title is saved before it is replaced so onBackPressed() can restore it; the
        // new title comes from question's linked tab.
        toolbarTitle = toolbar.getTitle().toString();
        toolbar.setTitle(getString(EventOptions.getSectionNameStringResId(question.getLinkedTab())));

        if (fragment != null) {
            fragment.setShowcaseDelay(inShowcase);
            // replace() swaps out any fragment already in main_container. The transaction is not
            // added to the back stack, so back is handled by onBackPressed() through the
            // container's visibility.
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment).commit();
            fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            showToast(R.string.fragment_not_implemented);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible fragment container means a section is open: back hides it, restores the title
        // and reloads instead of leaving.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            toolbar.setTitle(toolbarTitle);
            load(false);
        } else {
            // Loading a blank page replaces whatever the web view shows, stopping that page before
            // the activity goes away.
            webView.loadUrl("about:blank");
            super.onBackPressed();
        }
    }

    /**
     * First stage of every refresh: reloads the current event's quests through the repository,
     * then hands the same complete flag to loadFromCache(). The response itself is unused; only
     * its arrival triggers the cache read.
     */
    private void load(boolean complete) {
        int eventId = AccessManager.getInstance().getCurrentEventId();
        compositeSubscription.add(RepositoryProvider.provideQuestRepository()
            .load(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::showLoading)
            .doOnEach(notification -> hideLoading())
            .subscribe(resp -> {
                loadFromCache(complete);
            }, this::handleError));
    }

    @Override
    public int getSimpleName() {
        return R.string.track_quest_question;
    }

}
