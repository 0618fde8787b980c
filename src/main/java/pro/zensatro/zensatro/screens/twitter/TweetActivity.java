/*
 * Shows a single tweet passed in as a serialized extra, and lets the user open its first photo or
 * share its link. The static startActivity packs the Tweet into the intent, and onCreate reads it
 * back and hands rendering to TweetHolder. The click handlers wired by the view binding then read
 * that same stored tweet.
 */
package pro.zensatro.zensatro.screens.twitter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.models.content.Tweet;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.support.utils.IntentHelper;
import pro.zensatro.zensatro.support.utils.StringUtils;

public class TweetActivity extends BaseActivity {

    @BindView(R.id.tweet_root)
    ViewGroup rootView;
    /**
     * Set once in onCreate from the intent extra; both click handlers read it.
     */
    private Tweet tweet;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tweet;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra key must match the one that startActivity below writes.
        tweet = (Tweet) getIntent().getSerializableExtra(Extras.ExtrasTwitter.EXTRA_TWEET);

        new TweetHolder(rootView).bind(tweet, true);
    }


    public static void startActivity(Context context, Tweet tweet){

        Intent intent = new Intent(context, TweetActivity.class);
        intent.putExtra(Extras.ExtrasTwitter.EXTRA_TWEET, tweet);
        context.startActivity(intent);
    }

    @OnClick(R.id.tweet_image)
    public void onImageClick() {

        String firstPhotoUrl = tweet.getFirstPhotoUrl();

        // The photo viewer opens only when the tweet has a non-empty first photo URL; otherwise
        // the tap does nothing.
        if(StringUtils.isNonEmpty(firstPhotoUrl)){
            IntentHelper.wrapPhotoViewIntent(this, firstPhotoUrl);
        }
    }

    @OnClick(R.id.tweet_share)
    public void onShareClick() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Only the tweet's URL is shared, as plain text, with any app that handles ACTION_SEND.
        sendIntent.putExtra(Intent.EXTRA_TEXT, tweet.getUrl());
        sendIntent.setType("text/plain");

        startActivity(sendIntent);
    }
}
