/*
 * Opens ImageViewDialogActivity for a person tag's image, passing tag.imageUrl as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

final class PersonTagImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  /**
   * The tag is captured at bind time, so a click shows the tag the row displayed then.
   */
  private PersonTag tag;
  
  PersonTagImageClickListener(PersonDetailAdapter adapter, PersonTag tag)
  {
    this.adapter = adapter;
    this.tag = tag;
  }
  
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.tag.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
