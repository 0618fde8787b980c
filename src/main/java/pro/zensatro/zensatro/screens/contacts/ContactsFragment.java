/*
 * Content list for section code 249, which MainActivity.createFragment maps to this screen.
 */
package pro.zensatro.zensatro.screens.contacts;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class ContactsFragment extends ContentListFragment {

    public ContactsFragment() {
        super(249);
    }
}
