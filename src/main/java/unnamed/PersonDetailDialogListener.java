package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

/**
 * Maps a dialog choice to the group's actions by index.
 */
public final class PersonDetailDialogListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private ActionGroup info;
  private CharSequence[] sequences;
  private PersonDetailPageView view;
  
  public PersonDetailDialogListener(PersonDetailPageView view, ActionGroup info, Context context, CharSequence[] sequences)
  {
    this.view = view;
    this.info = info;
    this.context = context;
    this.sequences = sequences;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  // Indexes below actions.size() run that action. Index actions.size() starts the page's load
	  // task on a new thread, but only when noRetry is false.
	  if(which < this.info.actions.size())
		  ActionDispatcher.dispatch(this.context, this.info.actions.get(which), null);
	  else if(which == this.info.actions.size() && !this.info.noRetry)
	  {
          new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
	  }
  }
}
