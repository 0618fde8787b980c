package pro.zensatro.zensatro.screens.base.interfaces;

import android.content.Context;

import pro.zensatro.zensatro.support.showcase.ShowCaseLayout;

/**
 * A screen that explains itself once with an overlay.
 */
public interface ShowCase {
    ShowCaseLayout getShowCaseLayout(Context ctx);

    int getShowCaseId();
}
