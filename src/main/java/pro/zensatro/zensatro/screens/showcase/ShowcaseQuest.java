/*
 * A ShowCaseLayout overlay whose content comes from the showcase_quest layout; tapping it to
 * dismiss comes from the parent class.
 */
package pro.zensatro.zensatro.screens.showcase;

import android.content.Context;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.support.showcase.ShowCaseLayout;

public class ShowcaseQuest extends ShowCaseLayout {

    public ShowcaseQuest(Context context) {
        super(context);
        inflate(context, R.layout.showcase_quest, this);
    }
}
