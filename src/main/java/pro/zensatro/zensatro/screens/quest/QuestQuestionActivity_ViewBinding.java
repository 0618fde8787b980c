/*
 * Connects QuestQuestionActivity's view fields and its scan click to the views of its layout, and
 * releases them again. The constructor looks up each id in source and writes the typed view into
 * the matching field of target. unbind() sets those same fields to null and detaches the click
 * listener.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class QuestQuestionActivity_ViewBinding<T extends QuestQuestionActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept so unbind() can detach the listener it set; quest_button is a different view from the
     * quest_button_layout bound as scanButton.
     */
    private View buttonView;

    @UiThread
    public QuestQuestionActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain every one of these views.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.quest_quest, "field 'scrollView'", ScrollView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_quest, "field 'webView'", WebView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.quest_question_title, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.quest_question_content, "field 'contentView'", TextView.class);
        target.hintLayout = Utils.findRequiredView(source, R.id.quest_question_hint_layout, "field 'hintLayout'");
        target.hintView = Utils.findRequiredViewAsType(source, R.id.quest_question_hint, "field 'hintView'", TextView.class);
        target.answerLayout = Utils.findRequiredView(source, R.id.quest_question_answer_layout, "field 'answerLayout'");
        target.answerView = Utils.findRequiredViewAsType(source, R.id.quest_question_answer, "field 'answerView'", TextView.class);
        target.sectionButton = Utils.findRequiredViewAsType(source, R.id.quest_section_button, "field 'sectionButton'", TextView.class);
        target.scanButton = Utils.findRequiredView(source, R.id.quest_button_layout, "field 'scanButton'");
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'fragmentContainer'", FrameLayout.class);

        buttonView = Utils.findRequiredView(source, R.id.quest_button, "method 'onButtonClick'");
        // The debouncing wrapper drops repeated taps that arrive before the previous click has
        // been processed, so a quick double tap starts only one scan.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read before super.unbind() so the fields below are cleared on the same object,
        // whatever the base class does with this.target.
        T target = this.target;
        super.unbind();

        target.scrollView = null;
        target.webView = null;
        target.titleView = null;
        target.contentView = null;
        target.hintLayout = null;
        target.hintView = null;
        target.answerLayout = null;
        target.answerView = null;
        target.sectionButton = null;
        target.scanButton = null;
        target.fragmentContainer = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
