/*
 * A ContentListFragment built with the fixed constructor argument 297.
 */
package pro.zensatro.zensatro.screens.ads;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class AdvertsFragment extends ContentListFragment {

    public AdvertsFragment() {
        super(297);
    }
}
