/*
 * Connects SpeechHolder's view fields to the views of one inflated row and disconnects them again.
 * The constructor looks up each view in source by id, and unbind sets every field back to null so
 * the holder keeps no views. Each binding can be unbound only once.
 */
package pro.zensatro.zensatro.screens.program.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class SpeechHolder_ViewBinding<T extends SpeechHolder> implements Unbinder {
    /**
     * Becomes null once unbind has run, and that null is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public SpeechHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source; the quoted text names the field in the
        // error raised when it is missing.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.speech_title, "field 'titleView'", TextView.class);
        // groupIcon, the three layout fields and bottomDivider are kept as plain View without a
        // cast, while the other fields are cast to TextView or ImageView.
        target.groupIcon = Utils.findRequiredView(source, R.id.speech_title_group, "field 'groupIcon'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.speech_time, "field 'timeView'", TextView.class);
        target.speakersLayout = Utils.findRequiredView(source, R.id.speech_speakers_layout, "field 'speakersLayout'");
        target.speakersLineView = Utils.findRequiredViewAsType(source, R.id.speech_speakers_line, "field 'speakersLineView'", TextView.class);
        target.moderatorsLayout = Utils.findRequiredView(source, R.id.speech_moderators_layout, "field 'moderatorsLayout'");
        target.moderatorsLineView = Utils.findRequiredViewAsType(source, R.id.speech_moderators_line, "field 'moderatorsLineView'", TextView.class);
        target.hallLayout = Utils.findRequiredView(source, R.id.speech_hall_layout, "field 'hallLayout'");
        target.hallView = Utils.findRequiredViewAsType(source, R.id.speech_hall, "field 'hallView'", TextView.class);
        target.parallelCountView = Utils.findRequiredViewAsType(source, R.id.speech_parallel_count, "field 'parallelCountView'", TextView.class);
        target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.speech_favorite_icon, "field 'favoriteIcon'", ImageView.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.speech_bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.groupIcon = null;
        target.timeView = null;
        target.speakersLayout = null;
        target.speakersLineView = null;
        target.moderatorsLayout = null;
        target.moderatorsLineView = null;
        target.hallLayout = null;
        target.hallView = null;
        target.parallelCountView = null;
        target.favoriteIcon = null;
        target.bottomDivider = null;

        // Cleared after the fields, so the check above trips on any later call.
        this.target = null;
    }
}
