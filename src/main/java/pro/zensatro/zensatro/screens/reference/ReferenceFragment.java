/*
 * A ContentListFragment configured only by the fixed number passed to its constructor.
 */
package pro.zensatro.zensatro.screens.reference;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class ReferenceFragment extends ContentListFragment {

    public ReferenceFragment() {
        super(330);
    }
}
