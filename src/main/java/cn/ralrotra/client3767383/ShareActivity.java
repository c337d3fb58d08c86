/*
 * Shows a share preview and sends it as plain text through the system chooser. onCreate reads the
 * extras, builds the picture address with ImageUrlBuilder, and shows or hides the picture. send
 * joins the typed words with the title, description and picture address, then closes the screen.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ImageUrlBuilder;

/**
 * Shares what its intent carries ("Title", and "ImageURL" and "Description" when there are):
 * shows it, takes the user's own words, and hands all of it to the app the user picks.
 */
public class ShareActivity extends Activity {
    private String title;
    private String imageUrl;
    private String description;
    private EditText words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        title = getIntent().getStringExtra("Title");
        // Width and height 0 are passed to buildImageUrl; a null or empty result hides the picture
        // below.
        imageUrl = ImageUrlBuilder.buildImageUrl(this, getIntent().getStringExtra("ImageURL"), 0, 0);
        description = getIntent().getStringExtra("Description");
        ((TextView) findViewById(R.id.share_title)).setText(title);
        ((TextView) findViewById(R.id.share_description)).setText(description);
        ImageView image = (ImageView) findViewById(R.id.share_image);
        // Both null and an empty address count as no picture.
        if (imageUrl == null || imageUrl.equals("")) {
            image.setVisibility(View.GONE);
        } else {
            new ImageLoader(this).loadImage(this, imageUrl, image, null, 0, 0, null, 0);
        }
        words = (EditText) findViewById(R.id.share_words);
        findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Example: words " hi ", title "T", no description and picture "u" give "hi\nT\nu". With
        // no words, the text starts at the title with no leading newline.
        StringBuilder text = new StringBuilder(words.getText().toString().trim());
        for (String part : new String[] {title, description, imageUrl}) {
            if (part != null && !part.equals("")) {
                // A newline goes only between parts, never before the first one, and null or empty
                // parts are skipped.
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(send, getString(R.string.share_chooser)));
        // Finishing right after startActivity closes this screen whether or not the user picks an
        // app.
        finish();
    }
}
