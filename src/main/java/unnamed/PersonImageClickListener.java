/*
 * Opens ImageViewDialogActivity for a person item's large image, passing item.imageUrl as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

final class PersonImageClickListener
  implements View.OnClickListener
{
  private PersonDetailAdapter adapter;
  private PersonItem item;
  
  PersonImageClickListener(PersonDetailAdapter adapter, PersonItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    // The unsized URL is passed here, not the one built for the list image.
    intent.putExtra("SourceID", this.item.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
