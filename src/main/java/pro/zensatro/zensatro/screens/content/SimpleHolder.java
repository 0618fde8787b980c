/*
 * Row holder for a two-line list item that inflates item_list_simple and sets a title and a
 * subtitle on it.
 */
package pro.zensatro.zensatro.screens.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;

public class SimpleHolder extends BaseViewHolder {

    public SimpleHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up both text views on every bind, so it needs item_title and item_subtitle to exist in
     * the row's layout.
     */
    public void bind(String title, String subtitle) {
        ((TextView) itemView.findViewById(R.id.item_title)).setText(title);
        ((TextView) itemView.findViewById(R.id.item_subtitle)).setText(subtitle);
    }

    public static SimpleHolder create(ViewGroup parent) {
        return new SimpleHolder(generateView(parent, R.layout.item_list_simple));
    }
}
