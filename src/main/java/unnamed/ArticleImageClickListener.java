package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

/** Opens an article row's picture full size. */
final class ArticleImageClickListener implements View.OnClickListener {
    private final ModulePageAdapter owner;
    private final FeedItem item;

    ArticleImageClickListener(ModulePageAdapter owner, FeedItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.context, ImageViewDialogActivity.class);
        // Reads through body.article at click time, so a feed item whose body or article is null
        // throws NullPointerException here.
        intent.putExtra("SourceID", this.item.body.article.imageUrl);
        this.owner.context.startActivity(intent);
    }
}
