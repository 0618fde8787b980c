/*
 * Two-tab pager screen. The first tab lists questionnaires as section 391 content, and the second
 * lists surveys from the interview repository. An optional START_PAGE argument picks the tab shown
 * first; MainActivity sets it to 0 for code 391 and to 1 for code 289.
 */
package pro.zensatro.zensatro.screens.interview.tabs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.interview.Survey;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.fragments.BaseFragment;
import pro.zensatro.zensatro.screens.content.ContentListFragment;
import pro.zensatro.zensatro.screens.content.ItemsFragment;
import pro.zensatro.zensatro.screens.content.SimpleHolder;

import rx.Observable;

public class InterviewTabsFragment extends BaseFragment {

    /**
     * Tab titles in page order. Its length sets the page count, so it must stay in step with
     * getItem.
     */
    private static final int[] TITLES = {R.string.interview_tabs_questionnaires_title, R.string.interview_tabs_surveys_title};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interview_tabs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.interview_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields a Surveys page; with two titles, that means
                // position 1.
                return position == 0 ? new Questionnaires() : new Surveys();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) view.findViewById(R.id.interview_tabs)).setupWithViewPager(viewPager);
        // Without arguments the pager stays on its first page. With arguments but no START_PAGE,
        // getInt returns 0, which is also the first page.
        if (getArguments() != null) viewPager.setCurrentItem(getArguments().getInt("START_PAGE"));
    }

    public static class Questionnaires extends ContentListFragment {

        public Questionnaires() {
            super(391);
        }
    }

    /**
     * Survey list for the current event, shown in the same two-line rows as content items and
     * loaded through ItemsFragment's refresh cycle.
     */
    public static class Surveys extends ItemsFragment<Survey, SimpleHolder> {

        @Override
        protected Observable<List<Survey>> load(int eventId) {
            return RepositoryProvider.provideInterviewRepository().loadSurveys(eventId);
        }

        @Override
        protected SimpleHolder createHolder(ViewGroup parent) {
            return SimpleHolder.create(parent);
        }

        @Override
        protected void bind(SimpleHolder holder, Survey item) {
            holder.bind(item.getName(), item.getDesc());
        }
    }
}
