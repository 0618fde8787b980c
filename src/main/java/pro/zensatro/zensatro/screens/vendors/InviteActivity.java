/*
 * Shows one vendor invite and lets the user accept or reject it with a comment. The invite id
 * arrives as an intent extra, and each onResume re-reads the invite from the repository cache and
 * binds it through InviteHolder. Accepting or rejecting sends the state and the comment, then
 * reloads the vendor data for the current event. The screen closes only after that reload emits.
 * All subscriptions go into the base activity's compositeSubscription. The reject button is
 * enabled only while the comment holds non-blank text.
 */
package pro.zensatro.zensatro.screens.vendors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.vendors.Invite;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.repository.interfaces.VendorRepository;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.map.MapActivity;
import pro.zensatro.zensatro.screens.vendors.list.InviteHolder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements TextWatcher itself, so it can watch the comment field without a separate listener
 * object.
 */
public class InviteActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.invite_container)
    ViewGroup container;


    @BindView(R.id.invite_date)
    TextView dateView;
    @BindView(R.id.invite_vendor)
    TextView vendorView;
    @BindView(R.id.invite_place)
    TextView placeView;
    @BindView(R.id.invite_action_accept)
    TextView acceptView;
    @BindView(R.id.invite_action_reject)
    TextView rejectView;
    @BindView(R.id.invite_comment)
    EditText commentView;

    private VendorRepository repository;
    /**
     * Defaults to 0 when the intent carries no invite id.
     */
    private int inviteId;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inviteId = getIntent().getIntExtra(Extras.ExtrasVendors.EXTRA_INVITE_ID, 0);
        repository = RepositoryProvider.provideVendorRepository();
        // The activity itself receives comment edits; see onTextChanged.
        commentView.addTextChangedListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the invite after returning from another screen, such
        // as the map.
        loadFromCache();
    }


    private void loadFromCache(){

        compositeSubscription.add(
                repository.getCachedObject(inviteId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::initInvite,
                                this::handleError
                        )
        );
    }


    /**
     * Binds a new InviteHolder over the container. It also makes the holder's place view open the
     * map for the invite's vendor and place.
     */
    private void initInvite(Invite invite){

        InviteHolder holder = new InviteHolder(container);
        holder.bind(invite);
        holder.placeView.setOnClickListener(
                v -> MapActivity.startActivity(this, invite.getVendorId(), invite.getPlaceId())
        );
    }


    @OnClick(R.id.invite_action_accept)
    void onAcceptClick(){

        // 1 = accepted
        setState(1);
    }


    @OnClick(R.id.invite_action_reject)
    void onRejectClick(){

        // 2 = rejected
        setState(2);
    }


    private void setState(int state){

        String comment = commentView.getText().toString();

        // The request runs on the io scheduler, and the loading indicator shows when it is
        // subscribed. On failure the indicator is hidden before the error is handled. On success
        // it stays visible for updateAndFinish to hide.
        compositeSubscription.add(
                repository.setState(inviteId, state, comment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .subscribe(
                                aVoid -> updateAndFinish(),
                                throwable -> {
                                    hideLoading();
                                    handleError(throwable);
                                }
                        )
        );
    }


    /**
     * Reloads repository data for the event id held by AccessManager, then finishes. If the reload
     * fails, the activity stays open and the error is handled.
     */
    private void updateAndFinish(){

        int eventId = AccessManager.getInstance().getCurrentEventId();

        // doOnEach fires for every notification (an item, completion or error), so the indicator
        // shown in setState is hidden however the reload ends. finish runs for each emitted item,
        // so a reload that completes without emitting leaves the screen open.
        compositeSubscription.add(
                repository.load(eventId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(notification -> hideLoading())
                        .subscribe(
                                aVoid -> finish(),
                                this::handleError
                        )
        );
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // For example, "   " trims to an empty string, so reject stays disabled; " ok " trims to
        // "ok", length 2, so reject is enabled. The accept button is never touched here.
        rejectView.setEnabled(s.toString().trim().length() > 0);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }


    public static void startActivity(Context context, int inviteId){

        startActivity(context, inviteId, false);
    }


    /**
     * When fromExternal is true, the code adds FLAG_ACTIVITY_NEW_TASK. Android needs this flag
     * when an activity is started from a context that is not itself an activity.
     */
    public static void startActivity(Context context, int inviteId, boolean fromExternal){

        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra(Extras.ExtrasVendors.EXTRA_INVITE_ID, inviteId);

        if(fromExternal){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
