/*
 * Saves the current contents of an ActionView's form fields into a Bundle, keyed by each field's
 * entry key. EditText fields store their text as a String and Spinner fields store the selected
 * position as an int. Fields with any other view are not saved, and a repeated key keeps the last
 * field's value.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3767383.view.ActionView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionStateSaver
	implements SaveStateCallback
  {
	private ActionView view;
	
    public ActionStateSaver(ActionView view)
    {
    	this.view = view;
    }

    public final void onSaveInstanceState2(Bundle paramBundle)
    {
      ArrayList localArrayList = (ArrayList) ActionView.getFields(view);
      Iterator localIterator = localArrayList.iterator();

      while (true)
      {
        if (!localIterator.hasNext())
          return;
        ActionField localActionField = (ActionField)localIterator.next();

        if ((localActionField.view instanceof EditText))
          paramBundle.putString(localActionField.entry.key, ((EditText)localActionField.view).getText().toString());
        else if ((localActionField.view instanceof Spinner))
          paramBundle.putInt(localActionField.entry.key, ((Spinner)localActionField.view).getSelectedItemPosition());
      }
    }
}
