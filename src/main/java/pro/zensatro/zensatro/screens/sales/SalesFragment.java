/*
 * A ContentListFragment set up solely through its fixed constructor argument.
 */
package pro.zensatro.zensatro.screens.sales;

import pro.zensatro.zensatro.screens.content.ContentListFragment;

public class SalesFragment extends ContentListFragment {

    public SalesFragment() {
        super(432);
    }
}
