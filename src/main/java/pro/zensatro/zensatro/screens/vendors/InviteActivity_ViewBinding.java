/*
 * Binds InviteActivity's fields to its layout with ButterKnife and routes taps on the accept and
 * reject views to onAcceptClick and onRejectClick. The constructor looks up every required id and
 * casts each view to its field's type. It also keeps its own references to the two clickable
 * views. unbind nulls the activity's fields and removes those two listeners, after
 * BaseActivity_ViewBinding has done its own part in each step.
 */
package pro.zensatro.zensatro.screens.vendors;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class InviteActivity_ViewBinding<T extends InviteActivity> extends BaseActivity_ViewBinding<T> {


    /**
     * Kept apart from the activity's acceptView and rejectView fields, so the listeners can still
     * be removed after those fields are cleared.
     */
    private View acceptClickView, rejectClickView;

    @UiThread
    public InviteActivity_ViewBinding(T target, View view) {
        super(target, view);


        // Each lookup fails if the id is missing or the view is not of the named class; the quoted
        // text names the field in that error.
        target.container = Utils.findRequiredViewAsType(view, R.id.invite_container, "field 'container'", ViewGroup.class);
        target.dateView = Utils.findRequiredViewAsType(view, R.id.invite_date, "field 'dateView'", TextView.class);
        target.vendorView = Utils.findRequiredViewAsType(view, R.id.invite_vendor, "field 'vendorView'", TextView.class);
        target.placeView = Utils.findRequiredViewAsType(view, R.id.invite_place, "field 'placeView'", TextView.class);


        View acceptView = Utils.findRequiredView(view, R.id.invite_action_accept, "field 'acceptView' and method 'onAcceptClick'");
        // This view serves both as a field and as a click target, so it is looked up once and then
        // cast.
        target.acceptView = Utils.castView(acceptView, R.id.invite_action_accept, "field 'acceptView'", TextView.class);
        acceptClickView = acceptView;
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onAcceptClick(); }
        });


        View rejectView = Utils.findRequiredView(view, R.id.invite_action_reject, "field 'rejectView' and method 'onRejectClick'");
        target.rejectView = Utils.castView(rejectView, R.id.invite_action_reject, "field 'rejectView'", TextView.class);
        rejectClickView = rejectView;
        rejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onRejectClick(); }
        });


        // Bound without a click listener, because InviteActivity attaches itself to this field as
        // a TextWatcher.
        target.commentView = Utils.findRequiredViewAsType(view, R.id.invite_comment, "field 'commentView'", EditText.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable after super.unbind() runs.
        T target = this.target;

        super.unbind();

        target.container = null;
        target.dateView = null;
        target.vendorView = null;
        target.placeView = null;
        target.acceptView = null;
        target.rejectView = null;
        target.commentView = null;

        acceptClickView.setOnClickListener(null);
        acceptClickView = null;
        rejectClickView.setOnClickListener(null);
        rejectClickView = null;
    }
}
