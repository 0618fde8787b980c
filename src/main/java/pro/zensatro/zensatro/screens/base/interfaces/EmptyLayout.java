package pro.zensatro.zensatro.screens.base.interfaces;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * What a list shows while it has no items.
 */
public interface EmptyLayout {
    @DrawableRes
    int getEmptyImage();

    @StringRes
    int getEmptyText();
}
