/*
 * Entry screen that drills down from a list of events, to the sections of the picked event, to a
 * fragment for the picked section. One RecyclerView and one SimpleItemAdapter serve both list
 * levels, and the event field tells which level is showing. Picking a section swaps the list for a
 * fragment container, and back undoes one level at a time. If configuration requires sign-in and
 * there is no session, the screen hands off to registration instead.
 */
package pro.zensatro.zensatro.screens.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.managers.AuthHelper;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.models.content.event.Event;
import pro.zensatro.zensatro.models.content.event.EventOptions;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.ads.AdvertsFragment;
import pro.zensatro.zensatro.screens.attendees.tabs.AttendeeTabsFragment;
import pro.zensatro.zensatro.screens.authorization.RegisterOriginActivity;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.fragments.BaseFragment;
import pro.zensatro.zensatro.screens.chat.list.ChatFragment;
import pro.zensatro.zensatro.screens.consultation.list.ConsultationsFragment;
import pro.zensatro.zensatro.screens.contacts.ContactsFragment;
import pro.zensatro.zensatro.screens.interview.tabs.InterviewTabsFragment;
import pro.zensatro.zensatro.screens.map.tabs.MapTabsFragment;
import pro.zensatro.zensatro.screens.partners.tabs.PartnerTabsFragment;
import pro.zensatro.zensatro.screens.profile.ProfileActivity;
import pro.zensatro.zensatro.screens.program.list.SimpleItemAdapter;
import pro.zensatro.zensatro.screens.program.tabs.ProgramTabsFragment;
import pro.zensatro.zensatro.screens.quest.QuestFragment;
import pro.zensatro.zensatro.screens.reference.ReferenceFragment;
import pro.zensatro.zensatro.screens.sales.SalesFragment;
import pro.zensatro.zensatro.screens.selfie.SelfieFragment;
import pro.zensatro.zensatro.screens.speakers.tabs.SpeakerTabsFragment;
import pro.zensatro.zensatro.screens.twitter.TwitterFragment;
import pro.zensatro.zensatro.screens.vendors.tabs.VendorTabsFragment;
import pro.zensatro.zensatro.support.realm.RealmInt;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_list)
    RecyclerView listView;
    @BindView(R.id.main_container)
    FrameLayout fragmentContainer;

    /**
     * Events as loaded; null until the load succeeds, and the click handler indexes into it.
     */
    private List<Event> events;
    /**
     * Picked event, or null while the event list is showing; it decides what a row tap means.
     */
    private Event event;
    /**
     * Taps are read by level: with no event picked, the position indexes events; otherwise it
     * indexes the picked event's tabs, whose int value is the section code passed to showSection.
     */
    private final SimpleItemAdapter adapter = new SimpleItemAdapter(position -> {
        if (event == null) showSections(events.get(position));
        else showSection(event.getTabs().get(position).getValue());
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needAuthForVisit together with a null session means the user must register first.
        if (ConfigurationManager.getInstance().needAuthForVisit()
                && RepositoryProvider.provideUserRepository().getCurrentUserSession(null) == null) {
            startActivity(new Intent(this, RegisterOriginActivity.class));
            // finish and return stop set-up, so the list and the event load below never run for
            // this visit.
            finish();
            return;
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Loads events off the main thread. The loading indicator shows on subscribe, and doOnEach
        // hides it on every notification, including items, completion and error.
        compositeSubscription.add(RepositoryProvider.provideEventRepository()
                .loadEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnEach(notification -> hideLoading())
                .subscribe(items -> {
                    events = items;
                    showEvents();
                }, this::handleError));
    }

    private void showEvents() {
        // Resetting event puts taps back into event-list mode.
        event = null;
        setTitle(R.string.app_name);
        adapter.clear();
        for (Event item : events) adapter.add(item.getName(), null);
    }

    private void showSections(Event picked) {
        event = picked;
        // The picked event's id becomes the current event id, which section screens read when they
        // load, as in ItemsFragment.onRefresh.
        AccessManager.getInstance().setCurrentEventId(event.getId());
        setTitle(event.getName());
        adapter.clear();
        // Each tab value is a section code, and its row shows the localized name from
        // EventOptions.
        for (RealmInt tab : event.getTabs()) adapter.add(getString(EventOptions.getSectionNameStringResId(tab.getValue())), null);
    }

    private void showSection(int tab) {
        BaseFragment fragment = createFragment(tab);
        // Codes without a screen in createFragment show a toast and leave the list in place.
        if (fragment == null) {
            showToast(R.string.fragment_not_implemented);
            return;
        }
        setTitle(EventOptions.getSectionNameStringResId(tab));
        // replace drops any fragment already in main_container. Showing the container and hiding
        // the list is what onBackPressed checks to know a section is open.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        fragmentContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the base handling; the profile action opens
        // ProfileActivity through AuthHelper.call.
        if (item.getItemId() != R.id.action_profile) return super.onOptionsItemSelected(item);
        AuthHelper.getInstance().call(this, () -> startActivity(new Intent(this, ProfileActivity.class)));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back undoes one level. An open section returns to that event's section list, the section
        // list returns to the event list, and only the event list lets the activity close.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            getSupportFragmentManager().beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentById(R.id.main_container)).commit();
            fragmentContainer.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // event is non-null here because a section can only be opened from the section list.
            setTitle(event.getName());
        } else if (event != null) {
            showEvents();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps a section code to its screen, or returns null for any code not listed. 285 and 520 both
     * open ProgramTabsFragment and differ only in EXTRA_ONLY_FAVORITE (false and true). 391 and
     * 289 both open InterviewTabsFragment, on page 0 and page 1 respectively.
     */
    public static BaseFragment createFragment(int tab) {
        BaseFragment fragment = null;

        // коды разделов события
        switch (tab) {
            case 285:
                fragment = new ProgramTabsFragment();
                // The bundle variable declared in this case is reused by later cases, since the
                // whole switch shares one scope.
                Bundle bundle = new Bundle();
                bundle.putBoolean(Extras.EXTRA_ONLY_FAVORITE, false);
                fragment.setArguments(bundle);
                break;
            case 520:
                fragment = new ProgramTabsFragment();
                bundle = new Bundle();
                bundle.putBoolean(Extras.EXTRA_ONLY_FAVORITE, true);
                fragment.setArguments(bundle);
                break;
            case 300:
                fragment = new SpeakerTabsFragment();
                break;
            case 303:
                fragment = new AttendeeTabsFragment();
                break;
            case 249:
                fragment = new ContactsFragment();
                break;
            case 533:
                fragment = new TwitterFragment();
                break;
            case 364:
                fragment = new MapTabsFragment();
                break;
            case 440:
                fragment = new QuestFragment();
                break;
            case 297:
                fragment = new AdvertsFragment();
                break;
            case 534:
                fragment = new SelfieFragment();
                break;
            case 599:
                fragment = new VendorTabsFragment();
                break;
            case 250:
                fragment = new PartnerTabsFragment();
                break;
            case 330:
                fragment = new ReferenceFragment();
                break;
            case 289:
            case 391:
                InterviewTabsFragment interviewTabsFragment = null;
                bundle = new Bundle();
                if (tab == 391) {
                    bundle.putInt("START_PAGE", 0);
                } else {
                    bundle.putInt("START_PAGE", 1);
                }
                interviewTabsFragment = new InterviewTabsFragment();
                interviewTabsFragment.setArguments(bundle);
                fragment = interviewTabsFragment;
                break;
            case 432:
                fragment = new SalesFragment();
                break;
            case 488:
                fragment = new ChatFragment();
                break;
            case 461:
                fragment = new ConsultationsFragment();
                break;
            default:
                break;
        }
        return fragment;
    }
}
