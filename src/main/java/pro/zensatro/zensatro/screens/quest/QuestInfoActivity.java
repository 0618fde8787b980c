/*
 * Shows the quest title and info text, read from the repository's cached quest data on an io
 * thread and set on the main thread; the subscription is held in compositeSubscription.
 */
package pro.zensatro.zensatro.screens.quest;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestInfoActivity extends BaseActivity implements Tracking {

    @BindView(R.id.quest_info_title)
    TextView titleView;

    @BindView(R.id.quest_info_content)
    TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        compositeSubscription.add(RepositoryProvider
                .provideQuestRepository()
                .loadFromCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Title and info both come from the same cached response, so they always
                    // belong to one quest.
                    titleView.setText(data.getTitle());
                    contentView.setText(data.getInfo());
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quest_info;
    }

    @Override
    public int getSimpleName() {
        return R.string.track_quest_info;
    }
}
