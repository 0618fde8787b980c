/*
 * Base for the app's fragments. It inflates and binds the subclass layout, registers with EventBus
 * between onStart and onStop, reports tracked screens on resume, and cancels subscriptions when
 * the view is destroyed. Fragments implementing ShowCase get their overlay posted on resume,
 * optionally after a delay. The helpers forward to the host, which must be a BaseActivity.
 */
package pro.zensatro.zensatro.screens.base.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import pro.zensatro.zensatro.app.zensaTroApp;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.interfaces.ShowCase;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    /**
     * Milliseconds waited before the showcase once setShowcaseDelay(true) was called.
     */
    private static final int SHOWCASE_DELAY = 1000;

    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Unbinder unbinder;
    private boolean showcaseDelay;
    private final Handler showcaseHandler = new Handler();

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BaseActivity.hasSubscribeMethods(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof Tracking && ConfigurationManager.getInstance().isTrackingEnabled()) {
            zensaTroApp.getInstance().trackScreenView(getActivity(), getString(((Tracking) this).getSimpleName()));
        }
        if (this instanceof ShowCase) {
            // Posted even with no delay, so it runs after resume completes; onPause removes it if
            // the fragment leaves first.
            showcaseHandler.postDelayed(this::showShowCase, showcaseDelay ? SHOWCASE_DELAY : 0);
        }
    }

    @Override
    public void onPause() {
        // Removing all callbacks cancels a showcase that has not appeared yet.
        showcaseHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Shows the fragment's showcase over the screen, once per showcase id.
     */
    private void showShowCase() {
        ShowCase showCase = (ShowCase) this;
        // A showcase id of 3 gives the key SHOWCASE_3. The flag is stored before the overlay is
        // added, so a second call for the same id returns early.
        String key = "SHOWCASE_" + showCase.getShowCaseId();
        if (Hawk.get(key, false)) return;
        Hawk.put(key, true);
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        content.addView(showCase.getShowCaseLayout(getContext()));
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end with the view, not the fragment, because the bound views become null
        // after unbind.
        compositeSubscription.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void setShowcaseDelay(boolean showcaseDelay) {
        this.showcaseDelay = showcaseDelay;
    }

    /**
     * The cast fails if the host is not a BaseActivity. Delegates that call it without a null
     * check need the fragment attached.
     */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void hideLoading() {
        // Does nothing when the fragment has no host, so results arriving after detach are
        // dropped.
        if (getActivity() != null) getBaseActivity().hideLoading();
    }

    public void handleError(Throwable e) {
        if (getActivity() != null) getBaseActivity().handleError(e);
    }

    public void showToast(@StringRes int message) {
        getBaseActivity().showToast(message);
    }

    public void requestFocus(View view) {
        getBaseActivity().requestFocus(view);
    }

    public void setSwipeRefreshLayoutColorScheme(SwipeRefreshLayout layout) {
        getBaseActivity().setSwipeRefreshLayoutColorScheme(layout);
    }

    public int getCompatColor(@ColorRes int color) {
        return getBaseActivity().getCompatColor(color);
    }
}
