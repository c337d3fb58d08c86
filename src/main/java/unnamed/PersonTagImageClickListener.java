package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

/**
 * Opens a tag's image in ImageViewDialogActivity.
 */
final class PersonTagImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  private PersonTag tag;
  
  PersonTagImageClickListener(PersonDetailAdapter t, PersonTag paramPersonTag)
  {
    this.adapter = t;
    this.tag = paramPersonTag;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    // The tag image URL goes under the same "SourceID" key that row images use.
    localIntent.putExtra("SourceID", this.tag.imageUrl);
    this.adapter.activity.startActivity(localIntent);
  }
}
