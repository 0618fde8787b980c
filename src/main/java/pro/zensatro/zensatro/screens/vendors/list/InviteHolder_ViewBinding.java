/*
 * Binds InviteHolder's four TextViews from an inflated row by id and clears them again on unbind,
 * which may run only once per binding.
 */
package pro.zensatro.zensatro.screens.vendors.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class InviteHolder_ViewBinding<T extends InviteHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InviteHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every id must be found in source as a TextView; otherwise the quoted text names the
        // field in the error.
        target.dateView = Utils.findRequiredViewAsType(source, R.id.invite_date, "field 'dateView'", TextView.class);
        target.vendorView = Utils.findRequiredViewAsType(source, R.id.invite_vendor, "field 'vendorView'", TextView.class);
        target.placeView = Utils.findRequiredViewAsType(source, R.id.invite_place, "field 'placeView'", TextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.invite_state, "field 'stateView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dateView = null;
        target.vendorView = null;
        target.placeView = null;
        target.stateView = null;

        // Set last, so a later unbind fails at the check above.
        this.target = null;
    }
}
