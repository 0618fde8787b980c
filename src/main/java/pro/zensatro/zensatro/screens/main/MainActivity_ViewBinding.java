/*
 * Binds the main activity's list and fragment container views onto its fields after the parent
 * activity binding runs, and clears both on unbind.
 */
package pro.zensatro.zensatro.screens.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.listView = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'listView'", RecyclerView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() runs, so the fields below are cleared on the same
        // activity the parent unbound.
        T target = this.target;
        super.unbind();

        target.listView = null;
        target.fragmentContainer = null;
    }
}
