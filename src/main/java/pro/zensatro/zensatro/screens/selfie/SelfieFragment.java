/*
 * Reuses ContentListFragment unchanged, differing only in its constructor argument.
 */
package pro.zensatro.zensatro.screens.selfie;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class SelfieFragment extends ContentListFragment {

    public SelfieFragment() {
        super(534);
    }
}
