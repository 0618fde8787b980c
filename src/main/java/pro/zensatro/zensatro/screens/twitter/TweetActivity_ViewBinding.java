/*
 * Connects TweetActivity to its layout through ButterKnife. The constructor finds the root view
 * and routes taps on the image and share views to the activity's handlers. unbind clears the root
 * field and removes both listeners.
 */
package pro.zensatro.zensatro.screens.twitter;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class TweetActivity_ViewBinding<T extends TweetActivity> extends BaseActivity_ViewBinding<T> {


    /**
     * Kept here so unbind can detach the click listeners from the same views it attached them to.
     */
    private View imageView, shareView;

    @UiThread
    public TweetActivity_ViewBinding(final T target, View view) {
        super(target, view);
        // A required lookup fails if the id is missing, so the layout must contain tweet_root,
        // tweet_image and tweet_share.
        target.rootView = Utils.findRequiredViewAsType(view, R.id.tweet_root, "field 'rootView'", ViewGroup.class);

        View view0 = Utils.findRequiredView(view, R.id.tweet_image, "method 'onImageClick'");
        imageView = view0;
        // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens the photo viewer
        // only once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onImageClick(); }
        });

        View view1 = Utils.findRequiredView(view, R.id.tweet_share, "method 'onShareClick'");
        shareView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onShareClick(); }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, so the target's fields can still be cleared after
        // super.unbind() runs.
        T target = this.target;
        super.unbind();

        target.rootView = null;

        imageView.setOnClickListener(null);
        imageView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
