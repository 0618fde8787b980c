/*
 * Binds the filter screen's three filter views to its fields and routes clicks on four views to
 * its handlers. The place and section filters both fill a field and take clicks, while the OK and
 * clear buttons only take clicks and are never stored on the activity. unbind() clears the three
 * fields, then removes the four listeners through the views kept here.
 */
package pro.zensatro.zensatro.screens.program;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;
import pro.zensatro.zensatro.support.widgets.filters.SwitchFilterView;
import pro.zensatro.zensatro.support.widgets.filters.TextFilterView;

public class ProgramFilterActivity_ViewBinding<T extends ProgramFilterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these four fields is kept only so unbind() can remove the listener of one click view;
   * the assignments below show which view each holds.
   */
  private View view2131296451;
  private View view2131296450;
  private View view2131296449;
  private View view2131296446;

  @UiThread
  public ProgramFilterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each clickable view is found once as a plain View, so the same object is cast into the field
    // and receives the debouncing listener.
    View view;
    view = Utils.findRequiredView(source, R.id.filters_place, "field 'placeFilterView' and method 'onPlaceFilterClick'");
    target.placeFilterView = Utils.castView(view, R.id.filters_place, "field 'placeFilterView'", TextFilterView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_section, "field 'sectionFilterView' and method 'onSectionFilterClick'");
    target.sectionFilterView = Utils.castView(view, R.id.filters_section, "field 'sectionFilterView'", TextFilterView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectionFilterClick();
      }
    });
    target.nowFilterView = Utils.findRequiredViewAsType(source, R.id.filters_now, "field 'nowFilterView'", SwitchFilterView.class);
    // OK has no field on the activity, so only the click view is looked up, and its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.filters_ok, "method 'onOkClick'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_clear, "method 'onClearClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  /**
   * Call once per binding; afterwards the three fields and the four stored click views are null.
   */
  @Override
  public void unbind() {
    ProgramFilterActivity target = this.target;
    super.unbind();

    target.placeFilterView = null;
    target.sectionFilterView = null;
    target.nowFilterView = null;

    // Each listener captures the target activity, so it is removed before the view reference is
    // dropped.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
