/*
 * Looks up QuestFragment's three views by id from the inflated layout, failing if any is missing
 * or of the wrong type, and sends taps on quest_button to onButtonClick() through a debouncing
 * listener. unbind() clears the fields and removes that listener.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment_ViewBinding;

public class QuestFragment_ViewBinding<T extends QuestFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * Kept so unbind() can detach the click listener from the same view.
   */
  private View questButtonView;

  @UiThread
  public QuestFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.quest_button, "field 'buttonView' and method 'onButtonClick'");
    target.buttonView = Utils.castView(view, R.id.quest_button, "field 'buttonView'", ImageView.class);
    questButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.quest_button_layout, "field 'buttonLayout'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, and the fields are cleared through
    // it.
    T target = this.target;
    super.unbind();

    target.buttonView = null;
    target.buttonLayout = null;
    target.swipeRefreshLayout = null;

    questButtonView.setOnClickListener(null);
    questButtonView = null;
  }
}
