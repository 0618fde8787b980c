/*
 * Loads the current event's speakers once, when the activity is created, and shows each one as a
 * name and company row in a SimpleItemAdapter. Loading runs on the io scheduler and results arrive
 * on the main thread, where the adapter is refilled and the empty placeholder is updated.
 */
package pro.zensatro.zensatro.screens.speakers.tabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.users.Speaker;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment;
import pro.zensatro.zensatro.screens.program.list.SimpleItemAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeakerTabsFragment extends BaseListFragment<SimpleItemAdapter> {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null listener leaves the rows not clickable.
        adapter = new SimpleItemAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        compositeSubscription.add(RepositoryProvider.provideSpeechRepository()
                .loadSpeakers(AccessManager.getInstance().getCurrentEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(speakers -> {
                    // Cleared first so a repeated emission replaces the rows instead of adding to
                    // them; each add notifies the adapter, so n speakers cause n + 1 refreshes.
                    adapter.clear();
                    for (Speaker speaker : speakers) adapter.add(speaker.getName(), speaker.getCompany());
                    updateEmptyVisibility();
                }, this::handleError));
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.placeholder_speakers;
    }

    @Override
    public int getEmptyText() {
        return R.string.speakers_empty;
    }
}
