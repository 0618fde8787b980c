/*
 * Fills one invite row from an Invite: local date and time, vendor, place and a state label.
 */
package pro.zensatro.zensatro.screens.vendors.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.vendors.Invite;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;

public class InviteHolder extends BaseViewHolder {

    @BindView(R.id.invite_date)
    TextView dateView;
    @BindView(R.id.invite_vendor)
    TextView vendorView;
    @BindView(R.id.invite_place)
    public TextView placeView;
    @BindView(R.id.invite_state)
    TextView stateView;

    public InviteHolder(View itemView) {
        super(itemView);
    }

    public void bind(Invite invite) {
        // The date is stored as UTC and shifted to the device zone before formatting.
        dateView.setText(DateUtils.formatDateTime(DateUtils.utcToLocal(invite.getDate())));
        vendorView.setText(invite.getVendorName());
        placeView.setText(invite.getPlaceName());
        // The state number indexes the invite_states string array, so it must lie within that
        // array's bounds or an ArrayIndexOutOfBoundsException is thrown.
        stateView.setText(getContext().getResources().getStringArray(R.array.invite_states)[invite.getState()]);
    }
}
