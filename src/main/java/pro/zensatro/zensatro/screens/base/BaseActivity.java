/*
 * Common base for the app's activities. It sets the layout a subclass names, binds its views and
 * toolbar, and ties cleanup to the lifecycle. EventBus registration spans onStart to onStop, and
 * screen tracking runs on each resume. Subscriptions held in compositeSubscription are cleared on
 * destroy. Subclasses and their fragments share its loading dialog, error toast and focus helpers.
 */
package pro.zensatro.zensatro.screens.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.app.zensaTroApp;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Subclasses add their subscriptions here; clear in onDestroy unsubscribes them all, so no
     * callback reaches destroyed views.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    private MaterialDialog progressDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife binds, and the toolbar must be bound
        // before it becomes the action bar.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hasSubscribeMethods(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus refuses to register an object without @Subscribe methods.
     */
    public static boolean hasSubscribeMethods(Object target) {
        // getMethods lists only public methods, inherited ones included, so only public @Subscribe
        // handlers count.
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported only for screens implementing Tracking, under the string their getSimpleName
        // resource gives, and only when the configuration enables tracking.
        if (this instanceof Tracking && ConfigurationManager.getInstance().isTrackingEnabled()) {
            zensaTroApp.getInstance().trackScreenView(this, getString(((Tracking) this).getSimpleName()));
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before unbinding, so a late result cannot reach views that
        // were just set to null.
        compositeSubscription.clear();
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showLoading() {
        // Built once as an indeterminate dialog and reused afterwards; it is not shown while the
        // activity is finishing.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).build();
        }
        if (!isFinishing()) progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void handleError(Throwable e) {
        e.printStackTrace();
        String message = e.getMessage();
        // Exceptions without a message fall back to the generic unknown-error text.
        Toast.makeText(this, message == null ? getString(R.string.error_unknown) : message, Toast.LENGTH_LONG).show();
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void requestFocus(View view) {
        if (view.requestFocus()) {
            // The keyboard is forced visible only when the view actually took focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void setSwipeRefreshLayoutColorScheme(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.main_red);
    }

    public int getCompatColor(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    public Spinner getToolbarSpinner() {
        return toolbar.findViewById(R.id.toolbar_spinner);
    }
}
