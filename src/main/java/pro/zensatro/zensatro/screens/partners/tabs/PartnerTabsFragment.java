/*
 * Content list for section code 250, which MainActivity.createFragment maps to this screen.
 */
package pro.zensatro.zensatro.screens.partners.tabs;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class PartnerTabsFragment extends ContentListFragment {

    public PartnerTabsFragment() {
        super(250);
    }
}
