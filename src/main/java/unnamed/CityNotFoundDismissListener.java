package unnamed;

import android.content.DialogInterface;

/** Closes the dialog saying a city has no areas to choose. */
final class CityNotFoundDismissListener implements DialogInterface.OnClickListener {
    CityNotFoundDismissListener(CityLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
