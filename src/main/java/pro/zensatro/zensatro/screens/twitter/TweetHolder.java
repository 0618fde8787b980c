/*
 * Fills one tweet view from a Tweet: author, text, local date and whether a photo exists.
 */
package pro.zensatro.zensatro.screens.twitter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.Tweet;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;
import pro.zensatro.zensatro.support.utils.StringUtils;

public class TweetHolder extends BaseViewHolder {

    @BindView(R.id.tweet_author)
    TextView authorView;
    @BindView(R.id.tweet_text)
    TextView textView;
    @BindView(R.id.tweet_date)
    TextView dateView;
    @BindView(R.id.tweet_image)
    ImageView imageView;

    public TweetHolder(View itemView) {
        super(itemView);
    }

    public void bind(Tweet tweet, boolean full) {
        authorView.setText(tweet.getAuthor());
        textView.setText(tweet.getText());
        // A false full caps the text at three lines, and true lifts the limit.
        textView.setMaxLines(full ? Integer.MAX_VALUE : 3);
        // The stored date is treated as UTC and shifted to the device zone before formatting.
        dateView.setText(DateUtils.formatDateTime(DateUtils.utcToLocal(tweet.getDate())));
        // Only the visibility is set here, based on whether the first photo URL is blank; no image
        // is loaded.
        imageView.setVisibility(StringUtils.isEmpty(tweet.getFirstPhotoUrl()) ? View.GONE : View.VISIBLE);
    }
}
