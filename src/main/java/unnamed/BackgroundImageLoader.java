package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a picture off the UI thread and sets it as the view's background. */
public final class BackgroundImageLoader extends AsyncTask<Object, Object, Bitmap> {
    private final Context context;
    private final View view;
    private final String url;

    public BackgroundImageLoader(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return HttpClient.loadBitmap(context, ImageUrlBuilder.buildImageUrl(context, url, 0, 0));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap leaves the view's current background in place.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
