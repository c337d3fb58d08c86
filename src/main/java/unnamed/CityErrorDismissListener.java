package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a failed city load. */
final class CityErrorDismissListener implements DialogInterface.OnClickListener {
    CityErrorDismissListener(CityLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
