/*
 * Content list for section code 364, which MainActivity.createFragment maps to this screen.
 */
package pro.zensatro.zensatro.screens.map.tabs;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class MapTabsFragment extends ContentListFragment {

    public MapTabsFragment() {
        super(364);
    }
}
