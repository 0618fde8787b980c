/*
 * Connects SpeechQuestionActivity to its layout with ButterKnife. The constructor looks up six
 * views by id and assigns them to the activity's fields, then wires the send button to
 * onSendQuestionClick. unbind reverses each step.
 */
package pro.zensatro.zensatro.screens.program.questions;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class SpeechQuestionActivity_ViewBinding<T extends SpeechQuestionActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View sendActionView;

    @UiThread
    public SpeechQuestionActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an error naming the field if the view is missing or of another
        // type, so a layout lacking one of these ids cannot bind.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.send_input, "field 'inputView'", EditText.class);

        sendActionView = Utils.findRequiredView(source, R.id.send_action, "method 'onSendQuestionClick'");
        // DebouncingOnClickListener filters out clicks that arrive in quick succession before
        // calling the activity.
        sendActionView.setOnClickListener(
                new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View source) {
                        target.onSendQuestionClick();
                    }
                }
        );
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the fields below can still be
        // cleared afterward.
        T target = this.target;

        super.unbind();

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.inputView = null;

        // Detaching the listener stops the view from keeping a reference to the activity through
        // this binding.
        sendActionView.setOnClickListener(null);
        sendActionView = null;
    }
}
