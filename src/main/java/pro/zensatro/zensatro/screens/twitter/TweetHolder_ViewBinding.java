/*
 * Attaches TweetHolder's four text and image views from an inflated row by id and detaches them on
 * unbind, which may run only once.
 */
package pro.zensatro.zensatro.screens.twitter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class TweetHolder_ViewBinding<T extends TweetHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TweetHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each id must be present in source with the given type; the quoted text names the field
        // in the error raised otherwise.
        target.authorView = Utils.findRequiredViewAsType(source, R.id.tweet_author, "field 'authorView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tweet_text, "field 'textView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.tweet_date, "field 'dateView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.tweet_image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.authorView = null;
        target.textView = null;
        target.dateView = null;
        target.imageView = null;

        // Cleared after the fields, so any later unbind fails at the check above.
        this.target = null;
    }
}
