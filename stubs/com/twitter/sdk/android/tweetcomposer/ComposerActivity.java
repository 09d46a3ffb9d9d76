// Stand-in for com.twitter.sdk.android.tweetcomposer.ComposerActivity of the Twitter Kit SDK (not served here): the
// tweet composer. Started for a result, it posts the tweet (text and image) to the store of the server stand-in
// (POST /twitter/statuses at the api.base.url system property) and finishes with RESULT_OK, as a sent tweet does;
// without a session, or when the store refuses, it finishes with RESULT_CANCELED.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

import com.facebook.LocalFacebook;

import org.json.JSONException;
import org.json.JSONObject;

public class ComposerActivity extends Activity {
    static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    static final String EXTRA_TEXT = "EXTRA_TEXT";

    private static boolean post(Intent intent) {
        try {
            Object image = intent.getParcelableExtra(EXTRA_IMAGE_URI);
            JSONObject tweet = new JSONObject().put("user_id", intent.getLongExtra(EXTRA_USER_ID, -1))
                    .put("text", intent.getStringExtra(EXTRA_TEXT)).put("image", image == null ? null : image.toString());
            return LocalFacebook.call("POST", "twitter/statuses", tweet) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getLongExtra(EXTRA_USER_ID, -1) != -1 && post(intent)) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private Uri imageUri;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(context, ComposerActivity.class);
            if (session != null) {
                intent.putExtra(EXTRA_USER_ID, session.getId());
            }
            intent.putExtra(EXTRA_IMAGE_URI, imageUri);
            intent.putExtra(EXTRA_TEXT, text);
            return intent;
        }
    }
}
