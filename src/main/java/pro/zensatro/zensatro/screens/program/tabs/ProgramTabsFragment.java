/*
 * Shows the current event's programme as one tab per calendar day, listing that day's speeches.
 * Each resume reloads all speeches. update keeps only favourites when requested and rebuilds the
 * day tabs when the set of days has changed. onTabSelected then filters the selected day's
 * speeches by place, section and the "now" flag before handing them to the adapter. Filter values
 * come back from ProgramFilterActivity and are reapplied without reloading, and days must stay in
 * step with the tabs because the selected tab position indexes it.
 */
package pro.zensatro.zensatro.screens.program.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment;
import pro.zensatro.zensatro.screens.program.ProgramFilterActivity;
import pro.zensatro.zensatro.screens.program.SpeechActivity;
import pro.zensatro.zensatro.screens.program.list.SpeechAdapter;
import pro.zensatro.zensatro.support.utils.DateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramTabsFragment extends BaseListFragment<SpeechAdapter> implements TabLayout.OnTabSelectedListener {

    private static final int REQUEST_FILTER = 1;

    @BindView(R.id.program_tabs)
    TabLayout tabLayout;

    private int eventId;
    private boolean onlyFavorite;
    /**
     * Filter state; a place or section id of 0 means no restriction.
     */
    private int placeId;
    private int sectionId;
    private boolean onlyNow;
    /**
     * Speeches left after the favourites rule, across all days.
     */
    private List<Speech> speeches = new ArrayList<>();
    /**
     * Distinct days as midnight dates, in first-seen order; entry i is the label of tab i.
     */
    private List<Date> days = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_tabs;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        eventId = AccessManager.getInstance().getCurrentEventId();
        // Without arguments the whole programme is shown.
        onlyFavorite = getArguments() != null && getArguments().getBoolean(Extras.EXTRA_ONLY_FAVORITE);
        adapter = new SpeechAdapter(speech -> SpeechActivity.startActivity(getContext(), speech.getId()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the io scheduler and delivers on the main thread, where update touches the tab
        // bar and the adapter.
        compositeSubscription.add(RepositoryProvider.provideSpeechRepository().loadSpeeches(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::update, this::handleError));
    }

    private void update(List<Speech> all) {
        speeches.clear();
        List<Date> newDays = new ArrayList<>();
        for (Speech speech : all) {
            if (onlyFavorite && !speech.isFavorite()) continue;
            speeches.add(speech);
            Date day = DateUtils.resetTimeOfDate(speech.getStartDate());
            // Date.equals compares the instant, so all speeches of one day share a single midnight
            // entry.
            if (!newDays.contains(day)) newDays.add(day);
        }
        if (!newDays.equals(days)) {
            // Keeps the old selection, raising -1 (nothing selected) to 0; it is clamped below, so
            // a selected tab 3 with only 2 days left becomes tab 1.
            int selected = Math.max(0, tabLayout.getSelectedTabPosition());
            days = newDays;
            tabLayout.removeAllTabs();
            // Tabs are added unselected; the explicit select below then fires onTabSelected.
            for (Date day : days) tabLayout.addTab(tabLayout.newTab().setText(DateUtils.formatDate(day)), false);
            if (!days.isEmpty()) tabLayout.getTabAt(Math.min(selected, days.size() - 1)).select();
        }
        // Runs even when the tabs were kept, since the speeches on those same days may have
        // changed.
        onTabSelected(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is read from the tab bar, so callers may pass null as the tab.
        int position = tabLayout.getSelectedTabPosition();
        List<Speech> items = new ArrayList<>();
        for (Speech speech : speeches) {
            // All conditions must hold; a zero id or a false onlyNow switches that condition off.
            if (DateUtils.resetTimeOfDate(speech.getStartDate()).equals(days.get(position))
                    && (placeId == 0 || speech.getPlaceId() == placeId)
                    && (sectionId == 0 || speech.getSectionId() == sectionId)
                    && (!onlyNow || speech.isNow())) {
                items.add(speech);
            }
        }
        adapter.update(items);
        updateEmptyVisibility();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.program, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_program_filter) return false;
        Intent intent = new Intent(getContext(), ProgramFilterActivity.class);
        // The current filters are sent along so the filter screen can start from them.
        intent.putExtra(Extras.ExtrasSpeech.EXTRA_PLACE_ID, placeId);
        intent.putExtra(Extras.ExtrasSpeech.EXTRA_SECTION_ID, sectionId);
        intent.putExtra(Extras.ExtrasSpeech.EXTRA_ONLY_NOW, onlyNow);
        startActivityForResult(intent, REQUEST_FILTER);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen leaves the filters unchanged.
        if (requestCode != REQUEST_FILTER || resultCode != Activity.RESULT_OK) return;
        // Missing extras fall back to no filter.
        placeId = data.getIntExtra(Extras.ExtrasSpeech.EXTRA_PLACE_ID, 0);
        sectionId = data.getIntExtra(Extras.ExtrasSpeech.EXTRA_SECTION_ID, 0);
        onlyNow = data.getBooleanExtra(Extras.ExtrasSpeech.EXTRA_ONLY_NOW, false);
        onTabSelected(null);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.placeholder_program;
    }

    @Override
    public int getEmptyText() {
        return R.string.program_empty;
    }
}
