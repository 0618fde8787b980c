package pro.zensatro.zensatro.screens.base.interfaces;

import android.support.annotation.StringRes;

/**
 * A screen reported to analytics under the name of this string.
 */
public interface Tracking {
    @StringRes
    int getSimpleName();
}
