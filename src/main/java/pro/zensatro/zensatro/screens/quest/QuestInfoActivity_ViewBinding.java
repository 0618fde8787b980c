/*
 * Binds the info screen's title and content TextViews by id, failing if either is missing or of
 * another type; unbind() clears both references after the base binding is released.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class QuestInfoActivity_ViewBinding<T extends QuestInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public QuestInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.titleView = Utils.findRequiredViewAsType(source, R.id.quest_info_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.quest_info_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.titleView = null;
    target.contentView = null;
  }
}
