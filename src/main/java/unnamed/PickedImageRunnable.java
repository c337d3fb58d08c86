/*
 * Turns the camera's output file into a selected picture. It reads the file through the content
 * resolver, decodes a downsampled bitmap, inserts it into the media store and asks the media
 * scanner to scan it. The resulting media id goes to the front of the selected pictures, and the
 * count, the adapter and the album with its checks are refreshed. The progress dialog is dismissed
 * at the end or on failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.ralrotra.client3767383.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class PickedImageRunnable
  implements Runnable
{
  private AlbumActivityResultListener listener;
  
  PickedImageRunnable(AlbumActivityResultListener albumActivityResultListener)
  {
	this.listener = albumActivityResultListener;
  }
  
  @Override
  public final void run()
  {
    Uri uri = null;
    try
    {
      // A failure here only shows a toast; uri stays null and the rest of the steps are skipped.
      uri = Uri.fromFile(new File(WeShopAlbumView.getCameraFilePath(this.listener.albumView)));
    }
    catch (Exception localException2)
    {
    	Toast.makeText(WeShopAlbumView.getHostActivity(this.listener.albumView), localException2.getMessage(), Toast.LENGTH_LONG).show();
        localException2.printStackTrace();
    }
    if(uri!=null)
    {
      try
      {
        ContentResolver localContentResolver = WeShopAlbumView.getHostActivity(this.listener.albumView).getContentResolver();
        InputStream localInputStream = localContentResolver.openInputStream(Uri.parse(uri.toString()));
    	  byte[] myBytes = WeShopAlbumView.readBytes(this.listener.albumView, localInputStream, 3500000);
		  BitmapFactory.Options op = new BitmapFactory.Options();    
       
		  // Larger inputs decode at a higher sample size: 9,000,000 bytes gives 3 and 5,000,000
		  // bytes gives 2. Exactly 8388608 bytes leaves the default, which decodes at full size.
		  if (myBytes.length > 8388608) {
	           op.inSampleSize = 3;
	       } else  if (myBytes.length < 8388608) {
	            op.inSampleSize = 2;
	        } else if (myBytes.length < 4194304) {
	           op.inSampleSize = 1;               
	        }
	       Bitmap bt = BitmapFactory.decodeByteArray(myBytes, 0, myBytes.length, op);
      // store the photo in the media library and refresh the gallery
      Uri uri2 = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getHostActivity(this.listener.albumView).getContentResolver(), bt, "", ""));
      // The scan URI joins the external storage directory with the media-store URI's path, and
      // parseId then reads its last path segment as the numeric media id.
      Uri localUri2 = Uri.parse("file://" + Environment.getExternalStorageDirectory() + uri2.getPath());
      WeShopAlbumView.getHostActivity(this.listener.albumView).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri2));
      String strMediaID = ContentUris.parseId(localUri2) + "";
      // The bitmap is recycled only after insertImage has written it.
      bt.recycle();
      AlbumPhotoItem photoItem = new AlbumPhotoItem();
      photoItem.id = ""+strMediaID;
      photoItem.type = 1;
      photoItem.deleteFlag = 0;
      WeShopAlbumView.getSelectedPics(this.listener.albumView).add(0, photoItem);
      WeShopAlbumView.setSelectedCount(this.listener.albumView, WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1);
      WeShopAlbumView.getCountText(this.listener.albumView).setText(WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1 + "/9");
      WeShopAlbumView.getSelectedAdapter(this.listener.albumView).notifyDataSetChanged();
      // The album is reloaded from getAlbumSource, and refreshChecks receives the new album
      // together with the selected list, so the checks follow the new contents.
      WeShopAlbumView.setAlbum(this.listener.albumView, WeShopAlbumView.loadAlbum(this.listener.albumView, WeShopAlbumView.getAlbumSource(this.listener.albumView)));
      WeShopAlbumView.refreshChecks(this.listener.albumView, WeShopAlbumView.getAlbum(this.listener.albumView), WeShopAlbumView.getSelectedPics(this.listener.albumView));
      WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      }
      catch(Exception e)
      {
    	  // Any failure while reading, decoding or inserting shows its message as a toast and
    	  // dismisses the dialog. If the failure came before the add, the selection is unchanged.
    	  Toast.makeText(WeShopAlbumView.getHostActivity(this.listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
    	  WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      }
    } 
  }
}
