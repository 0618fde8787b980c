/*
 * Re-runs a caller-supplied check every time a TextView's text has changed, ignoring the before
 * and during callbacks.
 */
package pro.zensatro.zensatro.support.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Runs the validator after each edit.
 */
public class ValidateTextWatcher implements TextWatcher {

    public interface Validator {
        boolean validate();
    }

    private final Validator validator;

    public ValidateTextWatcher(Validator validator) {
        this.validator = validator;
    }

    /**
     * Each call attaches another watcher, so binding the same view twice runs the check twice per
     * edit.
     */
    public static void bindWatcher(TextView view, Validator validator) {
        view.addTextChangedListener(new ValidateTextWatcher(validator));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The returned boolean is discarded; any visible effect has to come from the validator
        // itself.
        validator.validate();
    }
}
