/*
 * Extends the list-fragment binding with ProgramTabsFragment's tab bar, binding it on construction
 * and clearing it on unbind.
 */
package pro.zensatro.zensatro.screens.program.tabs;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment_ViewBinding;

public class ProgramTabsFragment_ViewBinding<T extends ProgramTabsFragment> extends BaseListFragment_ViewBinding<T> {

  @UiThread
  public ProgramTabsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.program_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() so the tab field can still be cleared, whatever the
    // parent does with this.target.
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
  }
}
