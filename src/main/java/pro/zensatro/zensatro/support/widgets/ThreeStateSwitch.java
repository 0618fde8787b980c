/*
 * A two-sided switch that can be on (left selected), off (right selected) or unset (neither side
 * selected). Tapping a side stores the value, tells the listener and updates the selection.
 * setChecked changes the value and the selection without notifying anyone. Both constructors call
 * init, which inflates the layout into this frame and binds it with ButterKnife.
 */
package pro.zensatro.zensatro.support.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;

@SuppressLint("ViewConstructor")
public class ThreeStateSwitch extends FrameLayout{

    @BindView(R.id.switch_left)
    TextView leftView;
    @BindView(R.id.switch_right)
    TextView rightView;

    /**
     * Null until a side is tapped or setChecked is given a value; null means neither side is
     * selected.
     */
    private Boolean isChecked;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;



    public ThreeStateSwitch(@NonNull Context context){
        super(context);
        init();
    }


    public ThreeStateSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        init();
    }


    protected void init(){

        // The layout is attached to this view, so the returned root is the switch itself, and
        // ButterKnife finds both sides inside it.
        ButterKnife.bind(this, inflate());
    }


    /**
     * Protected like init, so a subclass can inflate another layout, as long as that layout
     * contains switch_left and switch_right.
     */
    protected View inflate(){

        return LayoutInflater.from(getContext()).inflate(R.layout.view_three_state_switch, this, true);
    }


    @OnClick(R.id.switch_left)
    void onLeftClick(){

        isChecked = true;
        notifyValueChanged();
        updateViewState();
    }


    @OnClick(R.id.switch_right)
    void onRightClick(){

        isChecked = false;
        notifyValueChanged();
        updateViewState();
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        leftView.setEnabled(enabled);
        rightView.setEnabled(enabled);
    }


    private void notifyValueChanged(){

        if(onCheckedChangeListener != null){
            // The button argument is always null, so a listener must not rely on it. isChecked is
            // non-null here because both callers set it just before.
            onCheckedChangeListener.onCheckedChanged(null, isChecked);
        }
    }


    private void updateViewState(){

        // For example, true selects only the left side, false selects only the right, and null
        // clears both.
        leftView.setSelected(isChecked != null && isChecked);
        rightView.setSelected(isChecked != null && !isChecked);
    }


    /**
     * Unlike a tap, this does not call the listener.
     */
    public void setChecked(Boolean checked) {

        isChecked = checked;
        updateViewState();
    }


    public Boolean isChecked() {
        return isChecked;
    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
