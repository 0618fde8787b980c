/*
 * Content list for section code 461, which MainActivity.createFragment maps to this screen.
 */
package pro.zensatro.zensatro.screens.consultation.list;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class ConsultationsFragment extends ContentListFragment {

    public ConsultationsFragment() {
        super(461);
    }
}
