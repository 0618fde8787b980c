/*
 * Connects ChatRoomActivity to its layout. It looks up the recycler, input and scroll-button views
 * into the activity's fields and routes taps on the scroll button and the send button to
 * onFabClick and onSendClick. unbind() reverses this by nulling the fields and removing both
 * listeners, so the views stop referring to the activity.
 */
package pro.zensatro.zensatro.screens.chat.room;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;
import pro.zensatro.zensatro.support.widgets.CounterFab;

public class ChatRoomActivity_ViewBinding<T extends ChatRoomActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * These are kept only so unbind can detach the click listeners.
     */
    private View fabView;
    private View sendView;

    @UiThread
    public ChatRoomActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The findRequired calls throw if the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.send_input, "field 'inputView'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.chat_scroll_fab, "field 'fab' and method 'onFabClick'");
        target.fab = Utils.castView(view, R.id.chat_scroll_fab, "field 'fab'", CounterFab.class);

        fabView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick();
            }
        });

        // The send button has no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.send_action, "method 'onSendClick'");

        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
        target.inputView = null;
        target.fab = null;

        fabView.setOnClickListener(null);
        fabView = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
